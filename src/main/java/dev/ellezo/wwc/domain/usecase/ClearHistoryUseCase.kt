/*
 * Contract for removing every stored history entry in one suspending call.
 */
package dev.ellezo.wwc.domain.usecase

interface ClearHistoryUseCase {
    suspend operator fun invoke()
}
