/*
 * Returns the repository's history flow as it is, with no filtering or mapping applied.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.repository.HistoryRepository

class ObserveHistoryUseCaseImpl(
    private val repository: HistoryRepository
) : ObserveHistoryUseCase {

    override operator fun invoke() = repository.observeHistory()
}
