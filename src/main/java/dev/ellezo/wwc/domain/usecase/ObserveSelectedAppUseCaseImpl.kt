/*
 * Maps each emitted settings object to its defaultApp. It emits on every settings emission, even
 * when defaultApp stays the same.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.repository.AppSettingsRepository
import kotlinx.coroutines.flow.map

class ObserveSelectedAppUseCaseImpl(
    private val repository: AppSettingsRepository
) : ObserveSelectedAppUseCase {

    override operator fun invoke() = repository.getAppSettings().map { it.defaultApp }
}
