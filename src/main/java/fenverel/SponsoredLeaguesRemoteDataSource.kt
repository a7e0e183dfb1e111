/*
 * Remote source for the sponsored leagues list. Its fetch passes straight through to
 * FantasticApi.getSponsoredLeagues for the cached repository to use.
 */
package fenverel

import app.api.FantasticApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import javax.inject.Inject

class SponsoredLeaguesRemoteDataSource @Inject constructor(
        private val api: FantasticApi
) : RemoteDataSource<List<FantasticFenveRel>>() {

    override fun fetch() = api.getSponsoredLeagues()

}
