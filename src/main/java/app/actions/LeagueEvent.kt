/*
 * Base for recorded events, holding type, name and a timestamp formatted at construction as
 * dd/MM/yyyy HH:mm:ss in the default locale.
 */
package app.actions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class LeagueEvent(
    val type: EventType2,
    val timestamp: String = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(Date()),
    private val leagueId: String? = null,
    val name: String
) {

    abstract fun serialize(): String

    companion object
}
