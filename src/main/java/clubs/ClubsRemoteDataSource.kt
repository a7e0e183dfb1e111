/*
 * Fetches clubs from FantasyApi and maps the Clubs response into a plain list, so a null clubs
 * field becomes an empty list.
 */
package clubs

import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.Club
import com.zenvivex.laligafantasy.business.model.entities.Clubs
import io.reactivex.Single
import javax.inject.Inject

class ClubsRemoteDataSource @Inject constructor(private val api: FantasyApi): RemoteDataSource<List<Club>>(){
    override fun fetch(): Single<List<Club>> {
        return this.api.getClubs()
            .map(ClubListExtractor)
    }

    /**
     * A stateless object, so the same mapper instance is reused on every fetch.
     */
    private object ClubListExtractor: (Clubs) -> List<Club>{
        override fun invoke(clubs: Clubs): List<Club> {
            return clubs.clubs ?: emptyList()
        }
    }
}
