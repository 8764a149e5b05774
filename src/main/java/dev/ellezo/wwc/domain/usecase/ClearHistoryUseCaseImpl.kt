/*
 * Clears all history by handing the call straight to the history repository.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.repository.HistoryRepository

class ClearHistoryUseCaseImpl(
    private val repository: HistoryRepository
) : ClearHistoryUseCase {

    override suspend operator fun invoke() = repository.clearHistory()
}
