/*
 * Contract exposing the stored history list as a flow for callers to collect.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.History
import kotlinx.coroutines.flow.Flow

interface ObserveHistoryUseCase {
    operator fun invoke(): Flow<List<History>>
}
