/*
 * Maps each settings emission to selectedCountryCode and passes null through. It re-emits on any
 * settings emission, since nothing filters out repeats.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.repository.AppSettingsRepository
import kotlinx.coroutines.flow.map

class ObserveSelectedCountryUseCaseImpl(
    private val repository: AppSettingsRepository
) : ObserveSelectedCountryUseCase {

    override operator fun invoke() = repository.getAppSettings().map { it.selectedCountryCode }
}
