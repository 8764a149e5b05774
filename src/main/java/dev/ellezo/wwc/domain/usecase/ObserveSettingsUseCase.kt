/*
 * Contract exposing the complete app settings object as a flow.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.AppSettings
import kotlinx.coroutines.flow.Flow

interface ObserveSettingsUseCase {
    operator fun invoke(): Flow<AppSettings>
}
