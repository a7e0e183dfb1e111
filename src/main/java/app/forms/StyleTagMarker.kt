/*
 * Wraps a match as "$[#!match$[" so toHtmlStyledText can isolate it.
 */
package app.forms

internal object StyleTagMarker: (MatchResult) -> CharSequence {
    override fun invoke(matchResult: MatchResult): CharSequence {
        return "$[#!${matchResult.value}$["
    }
}
