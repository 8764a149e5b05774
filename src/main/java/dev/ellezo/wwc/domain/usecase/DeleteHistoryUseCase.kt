/*
 * Contract for removing one given history entry through a suspending call.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.History

interface DeleteHistoryUseCase {
    suspend operator fun invoke(history: History)
}
