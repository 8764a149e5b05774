/*
 * Contract exposing the chosen default app as a flow of values.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.DefaultApp
import kotlinx.coroutines.flow.Flow

interface ObserveSelectedAppUseCase {
    operator fun invoke(): Flow<DefaultApp>
}
