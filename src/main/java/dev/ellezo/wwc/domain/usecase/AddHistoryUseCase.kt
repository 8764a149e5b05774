/*
 * Contract for recording a number in history, stamped with the call-time clock by default.
 */
package dev.ellezo.wwc.domain.usecase

interface AddHistoryUseCase {
    suspend operator fun invoke(number: String, timestamp: Long = System.currentTimeMillis())
}
