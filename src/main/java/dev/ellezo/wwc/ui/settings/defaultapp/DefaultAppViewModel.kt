/*
 * Exposes the stored app choice as a flow and saves a new choice in a coroutine on viewModelScope,
 * so the caller doesn't wait for the write.
 */
package dev.ellezo.wwc.ui.settings.defaultapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.domain.usecase.ObserveSelectedAppUseCase
import dev.ellezo.wwc.domain.usecase.UpdateSelectedAppUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DefaultAppViewModel(
    observeSelectedApp: ObserveSelectedAppUseCase,
    private val updateSelectedApp: UpdateSelectedAppUseCase,
) : ViewModel() {
    val selectedApp: Flow<DefaultApp> = observeSelectedApp()

    fun onAppSelected(app: DefaultApp) {
        viewModelScope.launch { updateSelectedApp(app) }
    }
}
