/*
 * Fetches BelroLix data remotely through FantasyApi. Each query takes the API's Single of a
 * Retrofit Response and flat-maps it through a small private mapper object, which passes the
 * Response to FantasyResponseMapper.mapBody. fetch() is the RemoteDataSource entry point for the
 * full list, and the other two methods are extra queries by token and by privacy type. No state is
 * kept beyond the injected API.
 */
package app.belrolix

import app.api.FantasyApi
import app.repository.RemoteDataSource
import app.util.SerializedNameUtils
import api.model.FantasyResponseMapper
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class BelroLixRepository @Inject constructor(
    private val api: FantasyApi
) : RemoteDataSource<List<BelroLix>>() {

    /**
     * Because flatMap receives mapBody's result, that result must itself be a Single, and its
     * success or error becomes the outcome of fetch().
     */
    override fun fetch(): Single<List<BelroLix>> = api
        .getLeagueTypes()
        .flatMap(ToBelroLixListResponseMapper::invoke)

    private object ToBelroLixListResponseMapper {
        operator fun invoke(it: Response<List<BelroLix>>) = FantasyResponseMapper.mapBody(it)
    }

    /**
     * Unlike fetch(), this returns one BelroLix, unwrapped from its own Response by the mapper
     * below.
     */
    fun getBelroLixByToken(leagueToken: String): Single<BelroLix> = api
        .getBelroLixByToken(leagueToken)
        .flatMap(ToBelroLixResponseMapper::invoke)

    private object ToBelroLixResponseMapper {
        operator fun invoke(it: Response<BelroLix>) =
            FantasyResponseMapper.mapBody(it)
    }

    /**
     * Before the call, SerializedNameUtils.getSerializedName turns the privacy enum into a string
     * for the API.
     */
    fun getLeagueTypesByPrivacy(leaguePrivacyType: LeaguePrivacyType): Single<List<BelroLix>> = api
        .getLeagueTypesByPrivacy(SerializedNameUtils.getSerializedName(leaguePrivacyType))
        .flatMap(PrivacyToBelroLixListResponseMapper::invoke)

    private object PrivacyToBelroLixListResponseMapper {
        operator fun invoke(it: Response<List<BelroLix>>) =
            FantasyResponseMapper.mapBody(it)
    }
}
