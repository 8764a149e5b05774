/*
 * Contract for saving a newly chosen default app through a suspending call.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.DefaultApp

interface UpdateSelectedAppUseCase {
    suspend operator fun invoke(selectedApp: DefaultApp)
}
