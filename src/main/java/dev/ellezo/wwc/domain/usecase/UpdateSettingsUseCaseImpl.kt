/*
 * Passes the given settings straight to the repository, so what is stored is replaced with no
 * merging of earlier values.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.AppSettings
import dev.ellezo.wwc.domain.repository.AppSettingsRepository

class UpdateSettingsUseCaseImpl(
    private val repository: AppSettingsRepository
) : UpdateSettingsUseCase {

    override suspend operator fun invoke(appSettings: AppSettings) = repository.updateAppSettings(appSettings)
}
