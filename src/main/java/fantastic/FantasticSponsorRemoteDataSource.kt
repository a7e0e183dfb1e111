/*
 * Fetches the game sponsor list from FantasticApi, returning the API's Single unchanged; unlike
 * the calendar source, fetch takes no key.
 */
package fantastic

import app.api.FantasticApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import io.reactivex.Single
import javax.inject.Inject

class FantasticSponsorRemoteDataSource
@Inject
constructor(private val api: FantasticApi) :
    RemoteDataSource<List<FantasticSponsor>>() {

    override fun fetch(): Single<List<FantasticSponsor>> {
        return api.getGameSponsors()
    }
}
