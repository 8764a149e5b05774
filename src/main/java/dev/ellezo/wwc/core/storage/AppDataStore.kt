/*
 * Exposes app settings as a flow and a suspending call that replaces them.
 */
package dev.ellezo.wwc.core.storage

import kotlinx.coroutines.flow.Flow

interface AppDataStore {
    val appSettings: Flow<AppSettings>

    suspend fun updateAppSettings(appSettings: AppSettings)
}

internal const val DataStoreFileName: String = "app_settings.json"
