/*
 * No-op AppDataStore whose flow emits one default AppSettings per collection and which discards
 * every update.
 */
package dev.ellezo.wwc.core.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object FakeAppDataStore : AppDataStore {
    override val appSettings: Flow<AppSettings> get() = flowOf(AppSettings())

    override suspend fun updateAppSettings(appSettings: AppSettings) {}
}
