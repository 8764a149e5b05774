/*
 * Contract for replacing the stored app settings with a whole object.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.AppSettings

interface UpdateSettingsUseCase {
    suspend operator fun invoke(appSettings: AppSettings)
}
