/*
 * Returns the repository's settings flow directly, so collectors get every AppSettings emission
 * unchanged.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.repository.AppSettingsRepository

class ObserveSettingsUseCaseImpl(
    private val repository: AppSettingsRepository
) : ObserveSettingsUseCase {

    override operator fun invoke() = repository.getAppSettings()
}
