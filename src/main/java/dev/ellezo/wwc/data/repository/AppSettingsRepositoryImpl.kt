package dev.ellezo.wwc.data.repository

import dev.ellezo.wwc.data.datasource.AppDataStore
import dev.ellezo.wwc.domain.models.AppSettings
import dev.ellezo.wwc.domain.repository.AppSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppSettingsRepositoryImpl(
    private val dataSource: AppDataStore
) : AppSettingsRepository {

    /**
     * Every stored emission is mapped, dropping version and history from what settings callers
     * see.
     */
    override fun getAppSettings(): Flow<AppSettings> =
        dataSource.appLocalData.map { AppSettings(it.selectedCountryCode, it.defaultApp) }

    override suspend fun updateAppSettings(appSettings: AppSettings) {
        // Copies the stored value within the update so version and history are kept; only the two
        // settings fields are replaced.
        dataSource.updateAppLocalData { data ->
            data.copy(
                selectedCountryCode = appSettings.selectedCountryCode,
                defaultApp = appSettings.defaultApp
            )
        }
    }
}
