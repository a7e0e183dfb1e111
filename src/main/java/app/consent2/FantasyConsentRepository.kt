/*
 * Gives callers consents as plain lists. Both reads go through the remote data source and are
 * unwrapped from the FantasyConsents wrapper by a stateless mapper object. Saves pass straight
 * through unchanged. As a @Singleton, one instance is shared within its injection scope.
 */
package app.consent2

import com.zenvivex.laligafantasy.business.model.entities.FantasyConsents
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FantasyConsentRepository @Inject constructor(
    private val remoteDataSource: FantasyConsentRemoteDataSource
) {

    fun getAllConsents(): Single<List<FantasyConsent>> {
        return remoteDataSource.getAllConsents().map(AllConsentsMapper)
    }

    fun getConsentsBySponsor(sponsorId: String): Single<List<FantasyConsent>> {
        return remoteDataSource.getConsentsBySponsor(sponsorId).map(SponsorConsentsMapper)
    }

    /**
     * No mapping here, because the data source already builds the status payload and turns the
     * response into an OperationState.
     */
    fun saveConsents(sponsorId: Int, fantasyConsents: List<FantasyConsent>): Single<OperationState> {
        return remoteDataSource.saveConsents(sponsorId, fantasyConsents)
    }
}

/**
 * Stateless, so one shared object serves every call. It returns the wrapper's fantasyConsents list
 * as is, with no filtering or reordering.
 */
private object AllConsentsMapper: Function<FantasyConsents, List<FantasyConsent>> {
    override fun apply(t: FantasyConsents): List<FantasyConsent> {
        return t.fantasyConsents
    }
}

/**
 * Does the same as AllConsentsMapper but is used only on the sponsor read path, so changing one
 * leaves the other read unaffected.
 */
private object SponsorConsentsMapper: Function<FantasyConsents, List<FantasyConsent>> {
    override fun apply(t: FantasyConsents): List<FantasyConsent> {
        return t.fantasyConsents
    }
}
