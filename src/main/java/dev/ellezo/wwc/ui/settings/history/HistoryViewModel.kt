/*
 * Hands the page the history flow as the use case gives it, and turns taps into deletes launched
 * in viewModelScope, so the composable's callbacks never suspend.
 */
package dev.ellezo.wwc.ui.settings.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.ellezo.wwc.domain.models.History
import dev.ellezo.wwc.domain.usecase.ClearHistoryUseCase
import dev.ellezo.wwc.domain.usecase.DeleteHistoryUseCase
import dev.ellezo.wwc.domain.usecase.ObserveHistoryUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class HistoryViewModel(
    observeHistory: ObserveHistoryUseCase,
    private val deleteHistory: DeleteHistoryUseCase,
    private val clearHistory: ClearHistoryUseCase,
) : ViewModel() {
    /**
     * Newest first, as the repository keeps it.
     */
    val history: Flow<List<History>> = observeHistory()

    /**
     * The write runs in the background; the page changes only when the history flow emits again.
     */
    fun onDelete(history: History) {
        viewModelScope.launch { deleteHistory(history) }
    }

    fun onDeleteAll() {
        viewModelScope.launch { clearHistory() }
    }
}
