/*
 * Exposes consent reads and updates as a singleton that forwards each call unchanged to
 * ConsentRemoteDataSource, adding no caching, mapping or error handling.
 */
package app.consent

import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injector reuses one instance, which holds no state beyond the data source.
 */
@Singleton
class ConsentRepository @Inject constructor(
    private val dataSource: ConsentRemoteDataSource
) {

    fun getFanConsents(): Single<List<EvtaZa>> = dataSource.fetchFanConsents()

    fun getAllFanConsents(): Single<List<EvtaZa>> = dataSource.fetchAllFanConsents()

    fun getGuestConsents(): Single<List<EvtaZa>> = dataSource.fetchGuestConsents()

    fun getAllGuestConsents(): Single<List<EvtaZa>> = dataSource.fetchAllGuestConsents()

    fun updateConsents(
        consents: List<EvtaZa>
    ): Single<OperationState> = dataSource.updateConsents(consents)
}
