/*
 * Exposes the stored history list as a flow and changes it by handing copy-based transforms to the
 * data store's update call, so each change rewrites the whole list.
 */
package dev.ellezo.wwc.data.repository

import dev.ellezo.wwc.data.datasource.AppDataStore
import dev.ellezo.wwc.domain.models.History
import dev.ellezo.wwc.domain.repository.HistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HistoryRepositoryImpl(
    private val dataSource: AppDataStore
) : HistoryRepository {

    override fun observeHistory(): Flow<List<History>> {
        return dataSource.appLocalData.map { it.history }
    }

    override suspend fun addHistory(history: History) = dataSource.updateAppLocalData { data ->
        val newList = data.history.toMutableList().apply {
            add(history)
        }.sortedByDescending { it.timestamp }
        data.copy(history = newList)
    }

    override suspend fun removeHistory(history: History) = dataSource.updateAppLocalData { data ->
        val newList = data.history.toMutableList().apply {
            // Drops only the first equal entry; with no match, the list is saved unchanged.
            remove(history)
        }
        data.copy(history = newList)
    }

    override suspend fun clearHistory() = dataSource.updateAppLocalData { data ->
        data.copy(history = emptyList())
    }
}
