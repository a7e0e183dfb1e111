package app.dialogs

import app.forms.getString2
import com.zenvivex.laligafantasy.R

class PhoneValidator {

    enum class PhoneError {
        PHONE_FORMAT_OK,
        PHONE_HAS_MINIMUM_DIGITS,
        PHONE_HAS_NOT_VALID_START_DIGITS,
        PHONE_HAS_NOT_VALID_SIZE,
    }

    // Dial code, allowed leading digits and allowed length of a national number.
    private enum class PhoneCountry(
        val dialCode: String,
        val startDigits: List<String>,
        val sizeRange: IntRange = PHONE_LENGTH_RANGE,
    ) {
        /**
         * Entries without an explicit sizeRange use PHONE_LENGTH_RANGE, which means exactly 9
         * characters.
         */
        SPAIN("+34", listOf("6", "7", "8")),
        PORTUGAL("+351", listOf("9")),
        BELGIUM("+32", listOf("4")),
        LUXEMBOURG("+352", listOf("6")),
        ISRAEL("+972", listOf("5")),
        HUNGARY("+36", listOf("20", "30", "70")),
        /**
         * In validate Indonesia accepts 10 or 11 characters. In validateIndonesianPhone only 11
         * passes.
         */
        INDONESIA("+62", listOf("8"), 10..11),
    }

    companion object {

        private val PHONE_LENGTH_RANGE = (9..9)

        // Function to get the error message based on the country code.
        fun getPhoneErrorMessage(prefix: String): String {
            // Any prefix not listed, including an empty one, gets the Spain message.
            return when (prefix) {
                PhoneCountry.SPAIN.dialCode -> getString2(R.string.requirements_phone_error_spain)
                PhoneCountry.PORTUGAL.dialCode -> getString2(R.string.requirements_phone_error_portugal)
                PhoneCountry.BELGIUM.dialCode -> getString2(R.string.requirements_phone_error_belgium)
                PhoneCountry.LUXEMBOURG.dialCode -> getString2(R.string.requirements_phone_error_luxembourg)
                PhoneCountry.ISRAEL.dialCode -> getString2(R.string.requirements_phone_error_israel)
                PhoneCountry.HUNGARY.dialCode -> getString2(R.string.requirements_phone_error_hungary)
                PhoneCountry.INDONESIA.dialCode -> getString2(R.string.requirements_phone_error_indonesia)
                else -> getString2(R.string.requirements_phone_error_spain)
            }
        }

        // Check if the phone number starts with any of the provided digits.
        private fun startsWithAny(
            startDigits: List<String>,
            phoneNumber: String,
        ): Boolean {
            // Each allowed prefix is compared with the same number of leading characters, so
            // two-digit entries like "20" work. A number shorter than the entry never matches.
            return startDigits.any {
                it == phoneNumber.take(it.length)
            }
        }

        // Check if the phone number length is within a specific range.
        private fun hasLengthInRange(
            sizeRange: IntRange,
            phoneNumber: String,
        ): Boolean {
            // Length counts characters, not digits, so spaces or a leading "+" in phoneNumber
            // count too.
            return phoneNumber.length in sizeRange
        }

        // Check if the phone number has at least a minimum number of digits.
        private fun hasMinimumLength(
            sizeRange: IntRange,
            phoneNumber: String,
        ): Boolean {
            return phoneNumber.length >= sizeRange.first
        }

        // Check if the phone number has exactly a maximum number of digits.
        private fun hasExactLength(
            sizeRange: IntRange,
            phoneNumber: String,
        ): Boolean {
            // Only the range's upper bound counts: for Indonesia (10..11) only 11 passes.
            return phoneNumber.length == sizeRange.last
        }

        // Validate a phone number based on a country descriptor.
        // For countries like Spain and Portugal, we check the start digits and size.
        private fun validateStartDigitsAndSize(
            phoneCountryDescriptor: PhoneCountry,
            phoneNumber: String,
        ): PhoneError {
            // Start digits are checked before size, so a number wrong in both reports
            // PHONE_HAS_NOT_VALID_START_DIGITS.
            val startsWithRequiredDigits = startsWithAny(
                startDigits = phoneCountryDescriptor.startDigits,
                phoneNumber = phoneNumber
            )

            if (!startsWithRequiredDigits) {
                return PhoneError.PHONE_HAS_NOT_VALID_START_DIGITS
            }

            val hasValidSize = hasLengthInRange(
                sizeRange = phoneCountryDescriptor.sizeRange,
                phoneNumber = phoneNumber
            )

            if (!hasValidSize) {
                return PhoneError.PHONE_HAS_NOT_VALID_SIZE
            }

            return PhoneError.PHONE_FORMAT_OK
        }

        // Validate phone numbers for countries where only a minimum number of digits is required.
        // For example, Indonesia requires at least 10 digits.
        private fun validateMinimumDigits(
            phoneCountryDescriptor: PhoneCountry,
            phoneNumber: String,
        ): PhoneError {
            val hasMinimumDigits = hasMinimumLength(
                sizeRange = phoneCountryDescriptor.sizeRange,
                phoneNumber = phoneNumber
            )
            val hasExactDigits = hasExactLength(
                sizeRange = phoneCountryDescriptor.sizeRange,
                phoneNumber = phoneNumber
            )

            // For Indonesia, 11 characters gives PHONE_FORMAT_OK, and 10 or 12 and more gives
            // PHONE_HAS_MINIMUM_DIGITS. Under 10 gives PHONE_HAS_NOT_VALID_SIZE. Start digits are
            // not checked on this path.
            return when {
                hasMinimumDigits && hasExactDigits -> PhoneError.PHONE_FORMAT_OK
                hasMinimumDigits -> PhoneError.PHONE_HAS_MINIMUM_DIGITS
                else -> PhoneError.PHONE_HAS_NOT_VALID_SIZE
            }
        }

        // Main validation function that delegates to specific rules based on the country code.
        fun validate(prefix: String, phoneNumber: String): PhoneError {
            // The prefix must equal a dial code exactly, so "34" or "+34 " fall through to the
            // else branch.
            return when (prefix) {
                PhoneCountry.SPAIN.dialCode -> {
                    validateStartDigitsAndSize(
                        phoneCountryDescriptor = PhoneCountry.SPAIN,
                        phoneNumber = phoneNumber
                    )
                }

                PhoneCountry.PORTUGAL.dialCode -> {
                    validateStartDigitsAndSize(
                        phoneCountryDescriptor = PhoneCountry.PORTUGAL,
                        phoneNumber = phoneNumber
                    )
                }

                PhoneCountry.BELGIUM.dialCode -> {
                    validateStartDigitsAndSize(
                        phoneCountryDescriptor = PhoneCountry.BELGIUM,
                        phoneNumber = phoneNumber
                    )
                }

                PhoneCountry.LUXEMBOURG.dialCode -> {
                    validateStartDigitsAndSize(
                        phoneCountryDescriptor = PhoneCountry.LUXEMBOURG,
                        phoneNumber = phoneNumber
                    )
                }

                PhoneCountry.ISRAEL.dialCode -> {
                    // Israel requires the number to start with '5'
                    validateStartDigitsAndSize(
                        phoneCountryDescriptor = PhoneCountry.ISRAEL,
                        phoneNumber = phoneNumber
                    )
                }

                PhoneCountry.HUNGARY.dialCode -> {
                    // Hungary requires the number to start with one of 20, 30, or 70.
                    validateStartDigitsAndSize(
                        phoneCountryDescriptor = PhoneCountry.HUNGARY,
                        phoneNumber = phoneNumber
                    )
                }

                PhoneCountry.INDONESIA.dialCode -> {
                    // Indonesia requires the number to start with '8'
                    validateStartDigitsAndSize(
                        phoneCountryDescriptor = PhoneCountry.INDONESIA,
                        phoneNumber = phoneNumber
                    )
                }

                else -> {
                    // Unlisted prefixes only need exactly 9 characters, with no leading-digit
                    // check.
                    val hasValidSize = hasLengthInRange(
                        sizeRange = PHONE_LENGTH_RANGE,
                        phoneNumber = phoneNumber
                    )

                    if (!hasValidSize) PhoneError.PHONE_HAS_NOT_VALID_SIZE else PhoneError.PHONE_FORMAT_OK
                }
            }
        }

        // Function to validate Indonesian phone numbers (minimum 10 digits check)
        fun validateIndonesianPhone(prefix: String, phoneNumber: String): PhoneError {
            // Only Indonesia takes the minimum-digit path. Every other prefix gives the same
            // result as validate.
            return if (prefix == PhoneCountry.INDONESIA.dialCode)
                validateMinimumDigits(PhoneCountry.INDONESIA, phoneNumber)
            else
                validate(prefix, phoneNumber)  // Use the main validate function for other countries
        }
    }
}
