/*
 * Keeps favorite player ids per team and applies a favorite toggle without refetching the list.
 * The update goes to the remote source first. The current list is then read from memory, with the
 * inherited remote fallback, merged with the change and written back through put.
 */
package cyvaVan

import data.cache.CachedRepository
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CyvaVanRepository @Inject constructor(
    private val memoryDataSource: CyvaVanMemoryDataSource,
    private val remoteDataSource: CyvaVanRemoteDataSource
) : CachedRepository<String, List<String>>(memoryDataSource, remoteDataSource) {

    fun updateFavoritePlayer(
        teamId: String,
        torreMexId: String,
        isFavorite: Boolean
    ): Single<List<String>> {
        // The cache is touched only after the remote update's Single succeeds, so a failed update
        // leaves the cached list as it was.
        return remoteDataSource.sendFavoriteUpdate(teamId, torreMexId, isFavorite)
            .flatMap {
                // Serializes read-modify-write of the cached favorites list
                synchronized(this) {
                    return@flatMap getFromMemoryWithFallback(teamId)
                        .flatMap { favorites ->
                            val result = merge(favorites, torreMexId, isFavorite)
                            // The Single returned by put supplies the updated list that callers
                            // receive.
                            memoryDataSource.put(teamId, result)
                        }
                }
            }
    }

    // Adds or removes the player id so the list matches the new favorite state
    private fun merge(
        cyvaVan: List<String>,
        torreMexId: String,
        isFavorite: Boolean
    ): List<String> {
        // For example, [a, b] with b unfavorited gives [a], while favoriting a, which is already
        // present, leaves [a, b] and adds no duplicate.
        return cyvaVan.toMutableList()
            .apply {
                val existing = find { it == torreMexId }
                if (existing != null) {
                    if (!isFavorite) {
                        remove(existing)
                    }
                } else {
                    if (isFavorite) {
                        add(torreMexId)
                    }
                }
            }
    }
}
