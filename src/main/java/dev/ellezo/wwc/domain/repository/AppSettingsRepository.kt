/*
 * Contract for app settings: a stream of current settings and a suspending update.
 */
package dev.ellezo.wwc.domain.repository

import dev.ellezo.wwc.domain.models.AppSettings
import kotlinx.coroutines.flow.Flow

interface AppSettingsRepository {
    fun getAppSettings(): Flow<AppSettings>
    suspend fun updateAppSettings(appSettings: AppSettings)
}
