/*
 * Keeps gatekeeper flags per app id in concurrent maps, keyed within each app by flag name.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    private val appGateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     * Returns null for an unknown app id.
     */
    fun getGateKeepers(appId: String) = appGateKeepers[appId]?.map { it.value }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // A new map is filled and then swapped in whole. If names repeat, the last entry wins.
        appGateKeepers[appId] = ConcurrentHashMap<String, GateKeeper>().apply {
            gateKeeperList.forEach {
                set(it.name, it)
            }
        }
    }
}
