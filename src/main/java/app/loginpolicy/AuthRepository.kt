/*
 * Keeps the user's tokens and login policy in a memory store backed by shared preferences, and
 * hands out valid auth info, refreshing or clearing it as expiry requires. Reads try memory first
 * and, on a miss, take a semaphore and check memory again before loading from preferences and
 * filling memory. Logins and token refreshes stamp expiry times on the new auth info and write it
 * to preferences, then to memory. Invalidation clears both stores for auth info and for the
 * policy, and logout reads the policy before clearing it and calling the remote logout.
 */
package app.loginpolicy

import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.UserAuthInfo
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.AuthInfoAccessTokenExpiredException
import com.zenvivex.laligafantasy.business.model.errors.AuthInfoRefreshTokenExpiredException
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton
import net.openid.appauth.AuthorizationRequest

/**
 * Single-scoped, so the three semaphores below are shared by every caller that gets this instance
 * through injection.
 */
@Singleton
class AuthRepository @Inject constructor(
    private val remoteDataSource: DspTokenService,
    private val authInfoSharedPrefsDataSource: UserAuthStorage,
    private val loginPolicySharedPreferencesDataSource: LoginPolicyRepository,
    private val authInfoMemoryDataSource: AccessTokenRepository,
    private val loginPolicyMemoryDataSource: SessionStringRepository,
) {

    companion object {
        private const val DEFAULT_ACCESS_TOKEN_EXPIRE = 86400L // 1 day
        private const val DEFAULT_REFRESH_TOKEN_EXPIRE = 7776000L // 90 days
        /**
         * Policy recorded for email and password logins, both in policy storage and on the stored
         * auth info.
         */
        private const val YALLA_POLICY = "B2C_1A_ResourceOwnerv2"
    }

    // Each semaphore serialises one kind of storage update: loading auth info, refreshing tokens, and login policy
    private val fetchSemaphore = Semaphore(1)
    private val refreshSemaphore = Semaphore(1)
    /**
     * Besides login writes, this lock also guards the fallback read in getLoginPolicy.
     */
    private val loginSemaphore = Semaphore(1)

    /**
     * Checks run in order: a missing record or access token comes first, then a valid access
     * token, then a valid refresh token. Both failure branches wait for invalidateAll to finish
     * and then throw from map, so callers get the error only after storage is cleared.
     */
    private fun ensureValidAuthInfo(optionalCachedAuthInfo: UserAuthInfo?): Single<UserAuthInfo> {
        return if (optionalCachedAuthInfo == null || optionalCachedAuthInfo.accessToken == null) {
            Logger.d("WARNING_TOKEN --> KO -> TOKEN LOST")
            invalidateAll().map<UserAuthInfo> {
                throw AuthInfoAccessTokenExpiredException()
            }
        } else if (optionalCachedAuthInfo.isAuthTokenValid()) {
            Logger.d("WARNING_TOKEN --> OK -> FROM MEMORY")
            Single.just(optionalCachedAuthInfo)
        } else if (optionalCachedAuthInfo.isRefreshTokenValid()) {
            Logger.d("WARNING_TOKEN --> KO -> TOKEN EXPIRED -> REFRESH TOKEN")
            refreshAuthInfo()
        } else {
            Logger.d("WARNING_TOKEN --> KO -> TOKEN EXPIRED -> REFRESH TOKEN EXPIRED")
            invalidateAll().map<UserAuthInfo> {
                throw AuthInfoRefreshTokenExpiredException()
            }
        }
    }

    // Reading user info from memory -> shared preferences (if no memory, under the fetch lock)
    private fun loadAuthInfoWithFallback(): Single<UserAuthInfo> {
        return authInfoMemoryDataSource.get()
                .onErrorResumeNext {
                    // acquire blocks the current thread until another fallback load holding the
                    // lock finishes. The lock is released in doFinally on the guarded chain, so it
                    // is freed on success, error or dispose.
                    fetchSemaphore.acquire()
                    loadAuthInfoWithFallbackGuarded()
                        .doFinally { fetchSemaphore.release() }
                }
    }

    /**
     * Memory is checked a second time under the lock because an earlier holder may already have
     * filled it, which avoids a second read from preferences.
     */
    private fun loadAuthInfoWithFallbackGuarded(): Single<UserAuthInfo> {
        return authInfoMemoryDataSource.get()
            .onErrorResumeNext {
                // The value emitted by put is the result, so memory and the returned info stay the
                // same.
                authInfoSharedPrefsDataSource.getUserAuthInfo()
                    .flatMap(authInfoMemoryDataSource::put)
            }
    }

    /**
     * Public entry point: loads from memory or preferences, then applies the validity rules of
     * ensureValidAuthInfo.
     */
    fun getAuthInfo(): Single<UserAuthInfo> {
        return loadAuthInfoWithFallback().flatMap(this::ensureValidAuthInfo)
    }

    /**
     * Runs only when the access token has expired but the refresh token has not. The refresh
     * request uses the stored refresh token and policy, and the refreshed info is stored with the
     * value emitted by savePolicy.
     */
    private fun refreshAuthInfo(): Single<UserAuthInfo> {
        return loadAuthInfoWithFallback().flatMap { optionalCachedAuthInfo ->
            refreshSemaphore.acquire()
            remoteDataSource
                .refreshAccessToken(optionalCachedAuthInfo.refreshToken!!, optionalCachedAuthInfo.policy!!)
                .flatMap { newAuthInfo ->
                    optionalCachedAuthInfo.policy?.let { policy ->
                        loginPolicySharedPreferencesDataSource.savePolicy(policy).flatMap {
                            storeAuthInfo(newAuthInfo, it)
                        }
                    }
                }
                .doFinally { refreshSemaphore.release() }
        }
    }

    /**
     * Both clears are subscribed on the background scheduler, and zip emits SUCCESS only after
     * each of them has emitted.
     */
    fun invalidateAll(): Single<OperationState> {
        val authInfoInvalidationSingle = invalidateUserAuthInfoData().subscribeOn(SchedulerProvider.background())
        val loginPolicyInvalidationSingle = invalidateLoginPolicyData().subscribeOn(SchedulerProvider.background())

        return Single.zip(authInfoInvalidationSingle, loginPolicyInvalidationSingle) { _, _ -> OperationState.SUCCESS }
            .doOnSubscribe { Logger.d("WARNING_TOKEN --> invalidateAll") }
    }

    /**
     * Storage is cleared as soon as this method is called; the returned Single only reports
     * SUCCESS.
     */
    fun invalidateUserAuthInfoData(): Single<OperationState> {
        Logger.d("WARNING_TOKEN --> invalidateUserAuthInfoData")
        authInfoSharedPrefsDataSource.clearUserAuthInfo()
        authInfoMemoryDataSource.clear()
        return Single.just(OperationState.SUCCESS)
    }

    fun invalidateLoginPolicyData(): Single<OperationState> {
        Logger.d("WARNING_TOKEN --> invalidateJustLoginPolicyData")
        loginPolicySharedPreferencesDataSource.clearPolicy()
        loginPolicyMemoryDataSource.clear()
        return Single.just(OperationState.SUCCESS)
    }

    /*
    LOGIN METHODS
     */
    fun loginWithPassword(email: String, password: String): Single<UserAuthInfo> {
        // The login lock is taken only after the remote login emits, and it covers both the policy
        // save and storeAuthInfo.
        return remoteDataSource.loginWithEmail(email, password).flatMap { authInfo ->
            loginSemaphore.acquire()
            loginPolicySharedPreferencesDataSource.savePolicy(YALLA_POLICY).flatMap {
                storeAuthInfo(authInfo, YALLA_POLICY)
            }.doFinally { loginSemaphore.release() }
        }
    }

    /**
     * Here the policy is set only on the stored auth info; policy storage is not written.
     */
    fun loginWithSocial(policy: String, code: String, codeVerifier: String): Single<UserAuthInfo> {
        return remoteDataSource.loginWithSocial(policy, code, codeVerifier).flatMap { authInfo ->
            loginSemaphore.acquire()
            storeAuthInfo(authInfo, policy)
                .doFinally { loginSemaphore.release() }
        }
    }

    /**
     * The auth request is built before the lock is taken. The policy is then saved under the lock,
     * and the request is emitted unchanged.
     */
    private fun saveLoginPolicy(
        policy: String,
        loginMethod: () -> Single<AuthorizationRequest>
    ): Single<AuthorizationRequest> {
        return loginMethod().flatMap { newAuthRequest ->
            loginSemaphore.acquire()
            loginPolicySharedPreferencesDataSource.savePolicy(policy)
                .map { newAuthRequest }
                .doFinally { loginSemaphore.release() }
        }
    }

    /**
     * Each social builder pairs its remote request with its own fixed policy string.
     */
    fun loginWithApple(): Single<AuthorizationRequest> {
        return saveLoginPolicy("B2C_1A_SignUpSignIn_Apple_Fantasy") {
            remoteDataSource.buildAppleAuthRequest()
        }
    }

    fun loginWithFacebook(): Single<AuthorizationRequest> {
        return saveLoginPolicy("B2C_1A_SignUpSignIn_FB_NL") {
            remoteDataSource.buildFacebookAuthRequest()
        }
    }

    fun loginWithGoogle(): Single<AuthorizationRequest> {
        return saveLoginPolicy("B2C_1A_SignUpSignIn_GL_NL") {
            remoteDataSource.buildGoogleAuthRequest()
        }
    }

    /**
     * Mutates newAuthInfo in place, then writes it to preferences before memory, so memory holds
     * only what was persisted.
     */
    private fun storeAuthInfo(newAuthInfo: UserAuthInfo, policy: String): Single<UserAuthInfo> {
        newAuthInfo.policy = policy
        setTokenExpiry(newAuthInfo)
        return authInfoSharedPrefsDataSource.saveUserAuthInfo(newAuthInfo)
            .flatMap(authInfoMemoryDataSource::put)
    }

    /**
     * Works in epoch seconds, and a zero lifetime takes the default. For example, with now = 1000,
     * expiresIn = 0 gives expiresOn = 87400, while expiresIn = 3600 gives 4600.
     */
    private fun setTokenExpiry(authInfo: UserAuthInfo) {
        val now = System.currentTimeMillis() / 1000
        val accessTokenExpiry =
            (if (authInfo.expiresIn == 0L) DEFAULT_ACCESS_TOKEN_EXPIRE else authInfo.expiresIn) + now
        val refreshTokenExpiry =
            now + (if (authInfo.refreshTokenExpiresIn == 0L) DEFAULT_REFRESH_TOKEN_EXPIRE else authInfo.refreshTokenExpiresIn)
        authInfo.expiresOn = accessTokenExpiry
        authInfo.refreshTokenExpiresOn = refreshTokenExpiry
    }

    /*
    LOGOUT METHODS
     */
    fun logout(): Single<OperationState> {
        // The policy is read first, because invalidateLoginPolicyData clears it before logout2 is
        // called with it. Stored auth info is not cleared here.
        return getLoginPolicy().flatMap { loginPolicy ->
            invalidateLoginPolicyData()
            remoteDataSource.logout2(loginPolicy)
        }.map {
            OperationState.SUCCESS
        }.onErrorReturnItem(OperationState.FAILED)
    }

    fun getCachedPolicy(): Single<String> {
        return authInfoMemoryDataSource.fetchToken()
    }

    /**
     * Uses the same memory, then lock, then recheck pattern as loadAuthInfoWithFallback, with the
     * login semaphore. The release is passed as the action to RxExtensions.doOnDisposeAction
     * rather than doFinally.
     */
    fun getLoginPolicy(): Single<String> {
        return loginPolicyMemoryDataSource.get()
            .onErrorResumeNext {
                loginSemaphore.acquire()
                RxExtensions.doOnDisposeAction(
                    loginPolicyMemoryDataSource.get()
                        .onErrorResumeNext {
                            loginPolicySharedPreferencesDataSource.getPolicy()
                                .flatMap {
                                    loginPolicyMemoryDataSource.put(it)
                                }
                        }
                ) {
                    loginSemaphore.release()
                }
            }
    }

}
