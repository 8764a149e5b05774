/*
 * Contract for saving or clearing the default country code in settings.
 */
package dev.ellezo.wwc.domain.usecase

import dev.ellezo.wwc.domain.models.CountryCode

interface UpdateSelectedCountryUseCase {
    /**
     * Null clears the default code.
     */
    suspend operator fun invoke(countryCode: CountryCode?)
}
