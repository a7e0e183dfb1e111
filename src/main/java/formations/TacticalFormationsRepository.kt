package formations

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation
import data.cache.CachedRepository
import data.cache.MemoryDataSource
import data.cache.RemoteDataSource
import io.reactivex.Single
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TacticalFormationsMemoryDataSource @Inject constructor() : MemoryDataSource<String, List<TacticalFormation>>()

/**
 * The key is the formations option sent to the server.
 */
class TacticalFormationsRemoteDataSource @Inject constructor(
    private val api: FantasyApi
) : RemoteDataSource<String, List<TacticalFormation>>() {
    override fun get(key: String): Single<List<TacticalFormation>> =
        api.getTacticalFormations(key).flatMap { response ->
            val body = response.body()
            if (response.isSuccessful && body != null) Single.just(body) else Single.error(HttpException(response))
        }
}

/**
 * Formations are fetched once per option and then served from memory.
 */
@Singleton
class TacticalFormationsRepository @Inject constructor(
    memoryDataSource: TacticalFormationsMemoryDataSource,
    remoteDataSource: TacticalFormationsRemoteDataSource
) : CachedRepository<String, List<TacticalFormation>>(memoryDataSource, remoteDataSource) {

    // Standard and premium formations together; those missing from the standard list are the premium ones.
    // (zipped, not nested: the cache keeps its permit until the first value has been passed on)
    fun getTacticalFormations(): Single<List<TacticalFormation>> =
        Single.zip(getFromMemoryWithFallback(OPTION_ALL), getStandardTacticalFormations()) { all, standard -> all.onEach { it.isPremium = it !in standard } }

    fun getStandardTacticalFormations(): Single<List<TacticalFormation>> = getFromMemoryWithFallback(OPTION_STANDARD)

    companion object {
        const val OPTION_ALL = "all"
        const val OPTION_STANDARD = "standard"
    }
}
