/*
 * Changes only the chosen messenger app: it takes the current settings once with first(), copies
 * them with the new defaultApp and writes the whole object back.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.domain.repository.AppSettingsRepository
import kotlinx.coroutines.flow.first

class UpdateSelectedAppUseCaseImpl(
    private val repository: AppSettingsRepository
) : UpdateSelectedAppUseCase {

    override suspend operator fun invoke(selectedApp: DefaultApp) {
        val settings = repository.getAppSettings().first()
        repository.updateAppSettings(settings.copy(defaultApp = selectedApp))
    }
}
