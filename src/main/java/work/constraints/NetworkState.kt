/*
 * Holds four network flags; toString prints them with is-prefixed names, for example
 * NetworkState(isConnected=true, isValidated=false, isMetered=true, isNotRoaming=true).
 */
package work.constraints

data class NetworkState(
    val connected: Boolean,
    val validated: Boolean,
    val metered: Boolean,
    val notRoaming: Boolean,
) {
    override fun toString(): String {
        return "NetworkState(" +
                "isConnected=$connected, " +
                "isValidated=$validated, " +
                "isMetered=$metered, " +
                "isNotRoaming=$notRoaming" +
                ")"
    }
}
