/*
 * Reads the current settings once, replaces only selectedCountryCode, null included, and writes
 * the copy back, so every other setting keeps its stored value.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.CountryCode
import dev.ellezo.wwc.domain.repository.AppSettingsRepository
import kotlinx.coroutines.flow.first

class UpdateSelectedCountryUseCaseImpl(
    private val repository: AppSettingsRepository
) : UpdateSelectedCountryUseCase {

    override suspend operator fun invoke(countryCode: CountryCode?) {
        val settings = repository.getAppSettings().first()
        repository.updateAppSettings(settings.copy(selectedCountryCode = countryCode))
    }
}
