/*
 * Supplies the remote side of the sponsor cache by asking FantasticApi for the whole sponsor list
 * on each fetch.
 */
package app.sponsor

import app.api.FantasticApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import io.reactivex.Single
import javax.inject.Inject

class SponsorRemoteDataSource @Inject constructor(
        private val api: FantasticApi
) : RemoteDataSource<List<FantasticSponsor>>() {

    public override fun fetch(): Single<List<FantasticSponsor>> {
        return api.getSponsors()
    }

}
