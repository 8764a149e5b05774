/*
 * Contract for history storage: an observable list of entries, plus suspending add, clear-all and
 * single-entry remove.
 */
package dev.ellezo.wwc.domain.repository

import dev.ellezo.wwc.domain.models.History
import kotlinx.coroutines.flow.Flow

interface HistoryRepository {
    fun observeHistory(): Flow<List<History>>
    suspend fun addHistory(history: History)
    suspend fun clearHistory()
    suspend fun removeHistory(history: History)
}
