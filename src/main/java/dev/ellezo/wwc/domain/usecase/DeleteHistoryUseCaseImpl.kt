/*
 * Deletes one history entry by passing it unchanged to the repository's removeHistory. How the
 * entry is matched is left to that repository.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.History
import dev.ellezo.wwc.domain.repository.HistoryRepository

class DeleteHistoryUseCaseImpl(
    private val repository: HistoryRepository
) : DeleteHistoryUseCase {

    override suspend operator fun invoke(history: History) = repository.removeHistory(history)
}
