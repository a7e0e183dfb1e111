package app.dialogs

class PasswordValidator {

    enum class PasswordError {
        PASSWORD_HAS_NOT_VALID_SIZE,
        PASSWORD_HAS_NOT_LOWERCASE,
        PASSWORD_HAS_NOT_UPPERCASE,
        PASSWORD_HAS_NOT_NUMBER,
        PASSWORD_HAS_NOT_SYMBOL,
        PASSWORD_HAS_USERNAME,
    }

    companion object {

        /**
         * Inclusive on both ends: 8 and 15 characters both pass.
         */
        private val PASSWORD_LENGTH_RANGE = (8..15)

        // Check if the password contains at least one lowercase letter
        private fun hasLowercase(password: CharSequence): Boolean {
            return password.any { it.isLowerCase() }
        }

        // Check if the password is between 8 and 15 characters long
        private fun hasValidLength(password: CharSequence): Boolean {
            return password.length in PASSWORD_LENGTH_RANGE
        }

        // Check if the password contains at least one uppercase letter
        private fun hasUppercase(password: CharSequence): Boolean {
            return password.any { it.isUpperCase() }
        }

        // Check if the password contains at least one digit
        private fun hasDigit(password: CharSequence): Boolean {
            return password.any { it.isDigit() }
        }

        // Check if the password contains at least one symbol
        private fun hasSymbol(password: CharSequence): Boolean {
            // Any character that is not a letter or digit counts as a symbol, including a space.
            return password.any { !it.isLetterOrDigit() }
        }

        // Check if the password contains the username (from the email)
        private fun containsUsername(email: CharSequence, password: CharSequence): Boolean {
            // The username is everything before the first '@', or the whole email when there is no
            // '@'.
            val username = email.takeWhile {
                it != '@'
            }

            return username.isNotEmpty() && password.contains(username)
        }

        // Public function to validate a password based on all rules
        fun validate(email: CharSequence, password: CharSequence): List<PasswordError> {
            val errors = mutableListOf<PasswordError>()

            if (!hasValidLength(password)) {
                errors.add(PasswordError.PASSWORD_HAS_NOT_VALID_SIZE)
            }

            if (!hasLowercase(password)) {
                errors.add(PasswordError.PASSWORD_HAS_NOT_LOWERCASE)
            }

            if (!hasUppercase(password)) {
                errors.add(PasswordError.PASSWORD_HAS_NOT_UPPERCASE)
            }

            if (!hasDigit(password)) {
                errors.add(PasswordError.PASSWORD_HAS_NOT_NUMBER)
            }

            if (!hasSymbol(password)) {
                errors.add(PasswordError.PASSWORD_HAS_NOT_SYMBOL)
            }

            if (containsUsername(email, password)) {
                errors.add(PasswordError.PASSWORD_HAS_USERNAME)
            }

            return errors
        }
    }
}
