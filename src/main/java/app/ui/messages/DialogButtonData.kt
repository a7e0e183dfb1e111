/*
 * Pairs a label string with a no-argument callback for a dialog button.
 */
package app.ui.messages

data class DialogButtonData(
    val text: String,
    val action: () -> Unit,
)
