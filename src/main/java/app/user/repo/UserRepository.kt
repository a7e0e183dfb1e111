package app.user.repo

import app.loginpolicy.AuthRepository
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.entities.UserDsp
import com.zenvivex.laligafantasy.business.model.entities.UserFantasy
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.UpdateUserException
import com.zenvivex.laligafantasy.business.model.errors.UserDspAliasAlreadyInUseException
import io.reactivex.Single
import java.io.File
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Repository used to retrieve [User] objects as well as update
 * its attributes.
 *
 * @property dspRemoteDataSource the [DspUserRepository] instance
 * @property fantasyRemoteDataSource the [UserFantasyRepository] instance
 * @property memoryDataSource the [UserMemoryDataSource] instance
 * @property sharedPrefsDataSource the [UserCache] instance
 */
@Singleton
class UserRepository @Inject constructor(
        private val dspRemoteDataSource: DspUserRepository,
        private val fantasyRemoteDataSource: UserFantasyRepository,
        private val memoryDataSource: UserMemoryDataSource,
        private val authInfoRepository: AuthRepository,
        private val sharedPrefsDataSource: UserCache
) {

    /**
     * One permit, so only one caller at a time can reload the user after a memory miss. The
     * acquire call blocks whichever thread delivers the memory error until the current holder's
     * cleanup action releases the permit.
     */
    private val refreshSemaphore: Semaphore = Semaphore(1)

    companion object

    /**
     * Resolves the DSP user id of the given [User], falling back to the id
     * taken from the auth info, or an empty string if none can be found.
     */
    private fun resolveDspUserId(user: User): Single<String> {
        // The policy fallback runs only if this Single errors. Any error in the fallback ends as
        // "", so the returned Single emits an empty string instead of failing.
        return Single.just(user.dspUserId)
                .onErrorResumeNext {
                    authInfoRepository.getCachedPolicy()
                            .flatMap {
                                // An empty policy gives "", which makes loadUserByDspId skip both
                                // caches.
                                if (it.isEmpty()) {
                                    Single.just("")
                                } else {
                                    wrapDspUserId(it)
                                }
                            }
                }.onErrorReturnItem("")
    }

    private fun wrapDspUserId(dspUserId: String) = Single.just(dspUserId)

    /**
     * Allows you to setup a caching expiration for the [User]
     * objects until they expire and have to be retrieved again.
     * @param cacheExpirationTimeInMillis cache expiration in milliseconds
     *
     * @return [OperationState.SUCCESS]
     */
    fun setCacheExpiration(
            cacheExpirationTimeInMillis: Long? = null
    ): Single<OperationState> {
        // A null argument leaves both expirations unchanged, but the avatar flag is still copied.
        cacheExpirationTimeInMillis?.let {
            memoryDataSource.setExpiration(it)
            sharedPrefsDataSource.setDefaultTtl(it)
        }
        // A null flag from shared prefs throws here, synchronously from this call rather than as a
        // Single error. The stored flag is copied into memory so both sources agree.
        val wasAvatarChanged = sharedPrefsDataSource.getWasAvatarChanged()!!
        memoryDataSource.setWasAvatarChanged(wasAvatarChanged)
        return Single.just(OperationState.SUCCESS)
    }

    /**
     * Removes all the in-memory and shared prefs for user
     * @return [OperationState.SUCCESS]
     */
    fun clearCaches(): Single<OperationState> {
        memoryDataSource.clear()
        sharedPrefsDataSource.removeUser()
        return Single.just(OperationState.SUCCESS)
    }

    /**
     * Sends a request to the backend to sync the user names
     * of the user accounts
     * @param user the [User] object representing the user
     * @return true if the alias was updated, false otherwise
     */
    private fun syncDspAlias(
            user: User
    ): Single<Boolean> {
        // No request is sent when there is no fantasy id, the aliases already match or the DSP
        // alias is blank. The null check covers the fantasyUserId!! below.
        return if (user.fantasyUserId == null ||
                user.areAliasesTheSame() || user.isDspAliasBlank
        ) {
            Single.just(false)
        } else {
            // Any successful response maps to true, whatever it carries, and an error fails the
            // whole sync.
            fantasyRemoteDataSource.updateAlias(
                    userId = user.fantasyUserId!!,
                    alias = user.dspAlias!!
            )
                    .map { true }
        }
    }

    /**
     * Sends a request to the backend to sync the avatars
     * of the user accounts
     * @param user the [User] object representing the user
     * @return true if the avatar was updated, false otherwise
     */
    private fun syncDspAvatar(
            user: User
    ): Single<Boolean> {
        // No request is sent without a fantasy id, with matching avatars or without a DSP avatar.
        // A successful update always yields true.
        return if (user.fantasyUserId == null || user.areAvatarsTheSame() || !user.hasDspAvatar()) {
            Single.just(false)
        } else {
            fantasyRemoteDataSource.updateAvatar(
                    userId = user.fantasyUserId!!,
                    avatarUrl = user.dspAvatarUrl!!
            ).map { true }
        }
    }

    /**
     * Mark the avatar as not pending to ask the user to change it.
     *
     * @return [OperationState.SUCCESS]
     */
    fun markAsCompleted(): Single<OperationState> {
        // Both stores are set, so after the memory source is lost the flag is restored from shared
        // prefs by setCacheExpiration.
        memoryDataSource.setWasAvatarChanged(true)
        sharedPrefsDataSource.setWasAvatarChanged(true)
        return Single.just(OperationState.SUCCESS)
    }

    /**
     * Sends a request to the back end to update the
     * user email.
     * @return [OperationState.SUCCESS]
     */
    fun requestEmailChange(email: String): Single<OperationState> {
        return fantasyRemoteDataSource.prepareUserByEmail(email)
    }

    /**
     * Retrieve the user information using the backend Fantasy API.
     * @return [OperationState]
     */
    fun refreshFantasyData(): Single<OperationState> {
        return fantasyRemoteDataSource.prepareUser()
    }

    /**
     * Fetches user data from the remote data source.
     *
     * This function retrieves user information from a combined source (DSP and fantasy),
     * synchronizes user updates if necessary, and loads the user data by DSP ID.
     *
     * The process involves the following steps:
     * - Fetches the combined user data.
     * - Synchronizes any detected updates with the remote data source.
     * - Loads the user data based on the unique DSP ID.
     *
     * @return A `Single<User>` stream that emits the fully loaded `User` object.
     * @throws Throwable if any error occurs during fetching, synchronization, or loading.
     */
    private fun fetchUser(): Single<User> {
        // DSP and fantasy fetch errors become empty objects, so the combined fetch does not fail
        // on them. Errors from the sync requests and from caching still reach the caller.
        return fetchCombinedUser()
                .flatMap { user ->
                    syncUserUpdates(user)
                            .flatMap { wasSomethingUpdated ->
                                if (wasSomethingUpdated) {
                                    // After a remote alias or avatar update, the caches are
                                    // dropped and the combined user is fetched again, so the
                                    // stored user carries the new values. The refetched user is
                                    // not synced a second time.
                                    clearCaches().flatMap { fetchCombinedUser() }
                                } else {
                                    Single.just(user)
                                }
                            }
                }
                .flatMap { user -> loadUserByDspId(user) }
    }

    /**
     * Sends the given email and password to the DSP remote data source.
     *
     * @param email the email.
     * @param password the password.
     * @return A `Single<OperationState>` that emits the result of the request.
     */
    fun loginDsp(email: String, password: String): Single<OperationState> {
        return authInfoRepository.loginWithPassword(email, password).map { OperationState.SUCCESS }
    }

    /** Signs up a new DSP account by e-mail; the result and errors come from the DSP source. */
    fun registerUser(email: String, password: String): Single<OperationState> {
        return dspRemoteDataSource.registerByEmail(email, password)
    }

    /**
     * Fetches user data from the remote DSP data source.
     *
     * In case of any exceptions or errors during the fetch
     * operation, it returns an empty `UserDsp` object instead.
     *
     * @return A `Single<UserDsp>` stream that emits the user data or an empty `UserDsp` object
     * in case of an error.
     */
    private fun fetchUserDsp(): Single<UserDsp> {
        // Any error becomes an empty UserDsp, so the zip in fetchCombinedUser does not fail
        // because of this source.
        return dspRemoteDataSource.getUserDsp()
                .onErrorReturnItem(UserDsp())
    }

    /**
     * Fetches user data from the remote fantasy data source.
     *
     * This function retrieves user information from the fantasy data source and returns
     * it as a `UserFantasy` object. In case of any exceptions or errors during the fetch
     * operation, it returns an empty `UserFantasy` object instead.
     *
     * @return A `Single<UserFantasy>` stream that emits the user data or an empty `UserFantasy` object
     * in case of an error.
     */
    private fun fetchUserFantasy(): Single<UserFantasy> {
        // Any error becomes an empty UserFantasy, so the combined user may have one empty half.
        return fantasyRemoteDataSource.getUserFantasy()
                .onErrorReturnItem(UserFantasy())
    }

    /**
     * Fetches combined user data from two different sources: DSP and fantasy.
     *
     * This function combines the results from the [fetchUserDsp] and [fetchUserFantasy]
     * functions into a single `User` object.
     *
     * @return A `Single<User>` stream that emits the combined user object.
     */
    private fun fetchCombinedUser(): Single<User> {
        // Both requests are subscribed together, and the User is built only after both have
        // emitted.
        return Single.zip(fetchUserDsp(), fetchUserFantasy()) { dspUser, fantasyUser ->
            User(dspUser, fantasyUser)
        }
    }

    /**
     * Sends a request to the backend to update the current user.
     *
     * This function sends a request to the backend to update the current user.
     * The user to be updated is the [UserDsp] entity.
     *
     * @param userDsp The [UserDsp] entity to be updated.
     * @return The updated [OperationState].
     */
    fun updateDspUser(userDsp: UserDsp): Single<OperationState> {
        // The lock is held only while updateUser returns its Single. Work done on subscription
        // runs after the lock is released.
        synchronized(this) {
            return dspRemoteDataSource.updateUser(userDsp)
        }
    }

    /**
     * Sends a request to the DSP backend for the given email.
     *
     * @param email the email.
     * @return A `Single<OperationState>` that emits the result of the request.
     */
    fun checkDspEmail(
            email: String
    ): Single<OperationState> {
        return dspRemoteDataSource.sendPasswordRecovery(email)
    }

    /**
     * Attempts to update the alias for the identity.
     *
     * Prior to the update there is a check in the back-end that verifies if the alias
     * is in use or not.
     * @param alias the alias.
     * @return the result of the update, or an error with [UserDspAliasAlreadyInUseException]
     * if the alias is already in use.
     */
    fun updateDspAlias(
            alias: String
    ): Single<OperationState> {
        // The update request is sent only when the availability check emits true. False becomes
        // UserDspAliasAlreadyInUseException, and an error from the check propagates as is.
        return dspRemoteDataSource.checkAliasAvailability(alias)
                .flatMap { isAvailable ->
                    if (isAvailable) {
                        dspRemoteDataSource.updateAlias(alias)
                    } else {
                        Single.error(UserDspAliasAlreadyInUseException())
                    }
                }
    }

    /**
     * Sends a request to the backend to update the "country" from the
     * [User.userDsp] property
     *
     * @param userDspCountry the "country" to update
     */
    fun updateDspCountry(userDspCountry: String?): Single<OperationState> {
        // The country is set on the userDsp of the emitted User before the request is sent, and it
        // stays set even if the request fails. A null userDsp skips the assignment and leads to
        // UpdateUserException, as does an empty one.
        return getCurrentUser()
                .flatMap { user ->
                    user.userDsp?.country = userDspCountry
                    if (user.userDsp != null && !user.userDsp!!.isEmpty()) {
                        updateDspUser(user.userDsp!!)
                    } else Single.error(UpdateUserException())
                }
    }

    /**
     * Sends a request to the backend to update the "mobileNumber" from the
     * [User.userDsp] property
     *
     * @param userDspPhoneNumber the "mobileNumber"  to update
     */
    fun updateDspMobileNumber(userDspPhoneNumber: String?): Single<OperationState> {
        // Same rules as updateDspCountry: the number is set before sending, and a null or empty
        // userDsp gives UpdateUserException.
        return getCurrentUser()
                .flatMap { user ->
                    user.userDsp?.mobileNumber = userDspPhoneNumber

                    if (user.userDsp != null && !user.userDsp!!.isEmpty()) {
                        updateDspUser(user.userDsp!!)
                    } else Single.error(UpdateUserException())
                }
    }

    /**
     * Sends a request to the backend to update the user avatar within the user
     * dsp.
     */
    fun updateDspAvatar(file: File): Single<OperationState> {
        // The body is always labelled image/png, whatever the file contains.
        val requestFile = file.asRequestBody("image/png".toMediaTypeOrNull())
        return dspRemoteDataSource.updateUserRaw(requestFile)
    }

    /**
     * Updates the user's region in the fantasy system.
     *
     * This function sends a request to the fantasy API to update the region of the user
     * identified by the provided [regionId].
     *
     * @param regionId The ID of the region to set for the user.
     * @return A `Single<OperationState>` that emits the result of the region update operation.
     */
    fun updateFantasyRegion(
            regionId: Int
    ): Single<OperationState> {
        return fantasyRemoteDataSource.updateRegion(regionId)
    }

    /**
     * Updates the user's country in the fantasy system.
     *
     * This function sends a request to the fantasy API to update the country of the user
     * to the provided [country].
     *
     * @param country The country to set for the user.
     * @return A `Single<OperationState>` that emits the result of the country update operation.
     */
    fun updateFantasyCountry(
            country: String
    ): Single<OperationState> {
        return fantasyRemoteDataSource.updateCountry(country)
    }

    /**
     * Loads the complete user by DSP ID and caches it in memory and shared preferences.
     *
     * This function retrieves the DSP user ID associated with the provided
     * [user] and caches the user data in both memory and shared preferences for efficient access.
     *
     * The process involves the following steps:
     * - If the DSP ID is empty, return the original user without further processing.
     * - Cache the user in the in-memory data source.
     * - Cache the user in the shared preferences data source.
     * - Combine the results of both caching operations and return the [User] object.
     *
     * @param user The user object to be cached.
     * @return [Single] A stream that emits either the original user if the DSP ID is empty,
     * or the user retrieved after caching operations.
     */
    private fun loadUserByDspId(
            user: User
    ): Single<User> {
        // With an empty key, the user is returned without being written to either cache.
        return resolveDspUserId(user).flatMap { key ->
            if (key.isEmpty()) {
                Single.just(user)
            } else {
                // Both saves run on the io scheduler in parallel. The result is the original user,
                // not what the caches emit, and a failure in either save fails the load.
                val memorySave = memoryDataSource.cacheUser(user)
                        .subscribeOn(SchedulerProvider.io())
                val sharedPrefsSave = sharedPrefsDataSource.saveUser(key, user)
                        .subscribeOn(SchedulerProvider.io())
                Single.zip(memorySave, sharedPrefsSave, { _, _ -> user })
            }
        }
    }

    /**
     * Initiates the anonymization process for a user account.
     *
     * This function requests the anonymization of a user account based on the provided
     * criteria and comments.
     *
     * @param anonymizeAttributes A list of attributes to be anonymized.
     * @param extendedProperties A list of extended properties related to the user.
     * @param externalIdentities A list of external identity providers or metadata.
     * @param anonymizeComments An optional comment for the anonymization process.
     * @return A `Single<OperationState>` that emits the result of the anonymization request.
     */
    fun anonymizeUser(
            anonymizeAttributes: List<String>,
            extendedProperties: List<String>,
            externalIdentities: List<String>,
            anonymizeComments: String?
    ): Single<OperationState> {
        return dspRemoteDataSource.deleteUser(
                anonymizeAttributes,
                extendedProperties,
                externalIdentities,
                anonymizeComments
        )
    }

    /**
     * Synchronizes user updates between DSP and other systems.
     *
     * This function coordinates the synchronization of alias and avatar updates between DSP and other systems.
     * It performs the alias and avatar synchronization operations concurrently and combines their results.
     *
     * The process involves the following steps:
     * - Synchronize the DSP alias using the [syncDspAlias] function.
     * - Synchronize the DSP avatar using the [syncDspAvatar] function.
     * - Combine the results of both synchronization operations using `Single.zip`.
     *
     * @param user The user object containing the alias and avatar information to be synchronized.
     * @return A `Single<Boolean>` stream that emits `true` if any updates were made (either alias or avatar),
     *         otherwise `false`.
     */
    private fun syncUserUpdates(user: User): Single<Boolean> {
        // Each sync is subscribed on the io scheduler, so the alias and avatar requests run
        // concurrently.
        val aliasSync = syncDspAlias(user).subscribeOn(SchedulerProvider.io())
        val avatarSync = syncDspAvatar(user).subscribeOn(SchedulerProvider.io())

        // Emits true if either update was sent, and fails if either request fails.
        return Single.zip(
                aliasSync,
                avatarSync
        ) { wasAliasUpdated, wasAvatarUpdated ->
            wasAliasUpdated || wasAvatarUpdated
        }
    }

    /**
     * Retrieves the current user using multiple sources with fallback strategies.
     *
     * This function attempts to retrieve the current user from various sources:
     * - In-memory data source.
     * - Shared preferences data source.
     * - Remote data source (fallback option).
     * This chain of fallbacks ensures that the user is retrieved from the most appropriate source available,
     * reducing the dependency on a single data source.
     *
     * The process follows these steps:
     * - Attempt to retrieve the user from the in-memory data source.
     * - If that fails, attempt to retrieve the user from the shared preferences data source.
     * - If that fails, fetch the user from the remote data source using the DSP ID.
     *
     * In case of errors during any of these steps, fallback mechanisms are used to try alternate sources.
     *
     * @return [Single] A stream that emits the [User] object.
     */
    fun getCurrentUser(): Single<User> {
        // A memory hit returns at once without touching the semaphore.
        return memoryDataSource.getUser()
                .onErrorResumeNext {
                    // Only one caller at a time reloads the user; the permit is released by the cleanup action.
                    // Uninterruptibly: a caller disposed while waiting must not end in an undeliverable
                    // InterruptedException.
                    refreshSemaphore.acquireUninterruptibly()
                    // Memory is read again after the permit is taken. A caller that waited then
                    // receives the user the previous holder cached, because both the shared-prefs
                    // path and fetchUser write to memory, instead of loading it again.
                    RxExtensions.doFinally(
                            memoryDataSource.getUser()
                                    .onErrorResumeNext {
                                        authInfoRepository.getCachedPolicy()
                                                .flatMap {
                                                    if (it.isEmpty()) {
                                                        // With no cached policy, an empty User is emitted
                                                        // rather than an error. Callers that need userDsp
                                                        // then fail with UpdateUserException when it is null
                                                        // or empty.
                                                        Single.just(User())
                                                    } else {
                                                        wrapDspUserId(it).flatMap { key ->
                                                            sharedPrefsDataSource.getUser(key)
                                                                    .flatMap {
                                                                        // An empty user stored in shared prefs counts as a
                                                                        // miss and triggers the full remote fetch. A
                                                                        // non-empty one is copied into memory and emitted
                                                                        // from there.
                                                                        if (it.isEmpty()) {
                                                                            fetchUser()
                                                                        } else {
                                                                            memoryDataSource.cacheUser(it)
                                                                        }
                                                                    }
                                                        }
                                                    }
                                                }
                                    }
                    ) {
                        refreshSemaphore.release()
                    }
                }
    }
}
