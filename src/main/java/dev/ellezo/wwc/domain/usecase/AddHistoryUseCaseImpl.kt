/*
 * Builds a history entry with the next id after the highest stored one and saves it through the
 * repository.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.History
import dev.ellezo.wwc.domain.repository.HistoryRepository
import kotlinx.coroutines.flow.firstOrNull

class AddHistoryUseCaseImpl(
    private val repository: HistoryRepository
) : AddHistoryUseCase {

    /**
     * The ids come from the first list the flow emits. Stored ids 3 and 7 give 8. An empty list
     * gives 1, and so does a flow that ends without emitting.
     */
    override suspend fun invoke(number: String, timestamp: Long) {
        // Next id follows the highest stored one, starting at 1
        val id = repository.observeHistory()
            .firstOrNull()
            ?.maxByOrNull { it.id }
            ?.id
            ?.plus(1)
            ?: 1

        val history = History(
            id = id,
            number = number,
            timestamp = timestamp,
        )
        repository.addHistory(history)
    }
}
