package sponsors

import app.api.FantasyApi
import app.repository.CachedRepository
import app.repository.MemoryDataSource
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.Sponsor
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SponsorsMemoryDataSource @Inject constructor() : MemoryDataSource<List<Sponsor>>()

class SponsorsRemoteDataSource @Inject constructor(private val api: FantasyApi) : RemoteDataSource<List<Sponsor>>() {
    override fun fetch(): Single<List<Sponsor>> = api.getSponsors()
}

/**
 * The league sponsors list; the user's region decides it, so it is cleared when the region changes.
 */
@Singleton
class SponsorsRepository @Inject constructor(
    memoryDataSource: SponsorsMemoryDataSource,
    remoteDataSource: SponsorsRemoteDataSource
) : CachedRepository<List<Sponsor>>(memoryDataSource, remoteDataSource)
