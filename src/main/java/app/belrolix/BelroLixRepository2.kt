package app.belrolix

import app.repository.CachedRepository
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Being a singleton in its injection scope, the one semaphore below is shared by every caller, so
 * the remote fetches guarded in these methods run one at a time.
 */
@Singleton
class BelroLixRepository2 @Inject constructor(
    remoteDataSource: BelroLixRepository,
    memoryDataSource: LeagueTypesMemoryDataSource
) : CachedRepository<List<BelroLix>>(memoryDataSource, remoteDataSource) {

    /**
     * Both sources are kept as fields as well as handed to the superclass, so this class can call
     * their specific lookups such as getBelroLixBySponsorId and getLeagueTypesByPrivacy.
     */
    private val remoteSource = remoteDataSource
    private val memorySource = memoryDataSource

    /*
     * Fetch data protection
     */

    private val fetchLock2 = Semaphore(1)

    /**
     * Goes straight to the remote source with no cache lookup and no lock.
     */
    fun getByToken(leagueToken: String): Single<BelroLix> {
        return remoteSource.getBelroLixByToken(leagueToken)
    }

    fun getById(belroLixId: Int?): Single<BelroLix> {
        return memorySource.getBelroLixBySponsorId(belroLixId)
                .onErrorResumeNext {
                    // The semaphore is taken only after a cache miss, and acquire blocks the
                    // thread that delivered that error until the holder releases; a caller that
                    // waited can then find in the cache the list the previous holder stored and
                    // skip the remote fetch.
                    fetchLock2.acquire()
                    // Check the cache again once the lock is held before fetching remotely
                    RxExtensions.doOnFinish(
                        memorySource.getBelroLixBySponsorId(belroLixId)
                                .onErrorResumeNext {
                                    remoteSource.fetch()
                                            .flatMap { leagueTypes ->
                                                memorySource.put(leagueTypes)
                                                // The full fetched list is cached, but only the
                                                // entry whose sponsor id matches is emitted, or a
                                                // not-found error if none does.
                                                extractBySponsorId(leagueTypes, belroLixId)
                                            }
                                }
                    ) {
                        // This is the release step handed to doOnFinish. Every acquire in
                        // this class has one such release.
                        fetchLock2.release()
                    }
                }

    }

    fun getByIdAndPrivacy(
        belroLixId: Int?,
        leaguePrivacyType: LeaguePrivacyType
    ): Single<BelroLix> {
        return memorySource.getBelroLixBySponsorId(belroLixId)
                .onErrorResumeNext {
                    fetchLock2.acquire()
                    RxExtensions.doOnFinish(
                        memorySource.getBelroLixBySponsorId(belroLixId)
                                .onErrorResumeNext {
                                    // Unlike getById, the remote call is narrowed to one privacy
                                    // type, so what is put in the cache is that type's list.
                                    remoteSource.getLeagueTypesByPrivacy(leaguePrivacyType)
                                            .flatMap { leagueTypes ->
                                                memorySource.put(leagueTypes)
                                                extractBySponsorId(leagueTypes, belroLixId)
                                            }

                                }
                    ) {
                        fetchLock2.release()
                    }
                }
    }

    fun listByPrivacy(leaguePrivacyType: LeaguePrivacyType): Single<List<BelroLix>> {
        // Here the lock is taken eagerly when the method is called, before any subscription and
        // without first checking the cache; the emitted list is whatever memorySource.put returns.
        fetchLock2.acquire()
        return RxExtensions.doOnFinish(
            remoteSource.getLeagueTypesByPrivacy(leaguePrivacyType)
                    .flatMap(memorySource::put)
        ) { fetchLock2.release() }
    }

    fun getBySponsorId(saasSponsorId: Int?): Single<BelroLix> {
        // The cache is searched with getBelroLixById, and the fetched list is matched on id.
        return memorySource.getBelroLixById(saasSponsorId)
                .onErrorResumeNext {
                    fetchLock2.acquire()
                    // Same double check as getById: the cache is read again once the lock is held.
                    RxExtensions.doOnFinish(
                        memorySource.getBelroLixById(saasSponsorId)
                                .onErrorResumeNext {
                                    remoteSource.fetch()
                                            .flatMap { leagueTypes ->
                                                memorySource.put(leagueTypes)
                                                extractById(leagueTypes, saasSponsorId)
                                            }
                                }
                    ) {
                        fetchLock2.release()
                    }
                }
    }

    private fun extractById(
        leagueTypes: List<BelroLix>,
        belroLixId: Int?
    ): Single<BelroLix> {
        // Ids are compared as strings: 7 matches an entry with id "7", and a null argument becomes
        // "null", matching only an entry whose id is literally that text.
        return leagueTypes.firstOrNull { it.id == belroLixId.toString() }
                ?.let { Single.just(it) }
                ?: Single.error(
                    FantasyElementNotFoundException(
                        "${javaClass.simpleName} -> extractBelroLixById($leagueTypes, $belroLixId)"
                    )
                )
    }

    private fun extractBySponsorId(
        leagueTypes: List<BelroLix>,
        sponsorId: Int?
    ): Single<BelroLix> {
        // Compared with ==, so a null sponsorId matches the first entry with no sponsor or a null
        // sponsor id.
        return leagueTypes.firstOrNull { it.sponsor?.id == sponsorId }
                ?.let { Single.just(it) }
                ?: Single.error(
                    FantasyElementNotFoundException(
                        "${javaClass.simpleName} -> extractBelroLixBySponsorId($leagueTypes, $sponsorId)"
                    )
                )
    }

    companion object

}
