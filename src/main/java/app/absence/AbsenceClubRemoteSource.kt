/*
 * Supplies the absence club list from the remote API by delegating fetch to the API client's
 * absence-club call.
 */
package app.absence

import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.AbsenceClub
import javax.inject.Inject

class AbsenceClubRemoteSource @Inject constructor(
    private val api: FantasyApi
) : RemoteDataSource<List<AbsenceClub>>() {
    override fun fetch() = api.getAbsenceClubs()
}
