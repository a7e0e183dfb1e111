package app.forms

/**
 * Blank counts as no text: null, empty or only whitespace.
 */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()

fun CharSequence?.hasNoText(): Boolean = isNullOrBlank()

fun String?.isPresent(): Boolean = !isNullOrBlank()

fun String?.isMissing(): Boolean = isNullOrBlank()
