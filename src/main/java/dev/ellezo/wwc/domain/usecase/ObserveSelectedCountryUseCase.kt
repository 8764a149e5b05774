/*
 * Contract exposing the selected country code as a flow; null values are allowed.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.CountryCode
import kotlinx.coroutines.flow.Flow

interface ObserveSelectedCountryUseCase {
    operator fun invoke(): Flow<CountryCode?>
}
