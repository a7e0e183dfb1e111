/*
 * Handles sign-in through DspAuthApi. Password login, refresh and social code exchange each send
 * the same fixed domain, client id, scope and redirect with their own grant type, and map the
 * response to UserAuthInfo through ResponseMapper. For social login, one of the build*AuthRequest
 * methods first produces an AppAuth authorization request for a fixed policy, and the code and
 * PKCE verifier from that flow are then passed to loginWithSocial. logout2 calls the logout
 * endpoint for a given policy and returns the raw response.
 */
package app.loginpolicy

import android.net.Uri
import app.network.ResponseMapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.UserAuthInfo
import dsp.api.DspAuthApi
import io.reactivex.Single
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import retrofit2.Response
import java.util.HashMap
import javax.inject.Inject

class DspTokenService @Inject constructor(
    private val dspOauthApi: DspAuthApi
) {

    /**
     * Always uses the fixed background-password policy rather than one supplied by the caller, and
     * asks for an id_token response type.
     */
    fun loginWithEmail(email: String, password: String): Single<UserAuthInfo> {
        Logger.d("WARNING_TOKEN: getTokenFromEmail()")

        return dspOauthApi.loginWithPassword(
            DSP_OAUTH_DOMAIN,
            DSP_POLICY_BACKGROUND_PASSWORD,
            "password",
            DSP_CLIENT_ID,
            scope,
            DSP_REDIRECTION,
            email,
            password,
            "id_token"
        ).flatMap { ResponseMapper.mapResponse(it) }
    }

    /**
     * Unlike loginWithEmail, the policy comes from the caller, so this one method can refresh
     * tokens for any login policy.
     */
    fun refreshAccessToken(refreshToken: String, policy: String): Single<UserAuthInfo> {
        Logger.d("WARNING_TOKEN: getTokenByRefresh()")

        return dspOauthApi.refreshAuthToken(
            DSP_OAUTH_DOMAIN,
            policy,
            "refresh_token",
            DSP_CLIENT_ID,
            scope,
            DSP_REDIRECTION,
            refreshToken,
            "id_token"
        ).flatMap { ResponseMapper.mapResponse(it) }
    }

    /**
     * If either the exchange or the mapping fails, the request details are recorded as Crashlytics
     * custom keys and the original error is re-emitted unchanged.
     */
    fun loginWithSocial(policy: String, code: String, codeVerifier: String): Single<UserAuthInfo> {
        Logger.d("WARNING_TOKEN: getTokenBySocial()")

        return dspOauthApi.exchangeAuthCode(
            DSP_OAUTH_DOMAIN,
            policy,
            "authorization_code",
            DSP_CLIENT_ID,
            scope,
            DSP_REDIRECTION,
            code,
            codeVerifier,
            "id_token"
        ).flatMap { ResponseMapper.mapResponse(it) }
            .onErrorResumeNext {
                logTokenRequest(policy, code, codeVerifier)
                Single.error(it)
            }
    }

    fun buildAppleAuthRequest(): Single<AuthorizationRequest> =
        buildAuthorizationRequest(DSP_POLICY_APPLE)

    fun buildFacebookAuthRequest(): Single<AuthorizationRequest> =
        buildAuthorizationRequest(DSP_POLICY_FACEBOOK)

    fun buildGoogleAuthRequest(): Single<AuthorizationRequest> =
        buildAuthorizationRequest(DSP_POLICY_GOOGLE)

    fun logout2(policy: String): Single<Response<Void>> {
        Logger.d("WARNING_TOKEN: logout()")

        return dspOauthApi.logout(
            DSP_OAUTH_DOMAIN,
            policy
        )
    }

    /**
     * Both endpoints are built from the domain constant. The policy goes in the extra p parameter
     * with a fixed nonce, and prompt=login asks the provider to authenticate again. The request is
     * built as soon as this is called and is only wrapped in Single.just.
     */
    private fun buildAuthorizationRequest(policy: String): Single<AuthorizationRequest> {
        val config = AuthorizationServiceConfiguration(
            Uri.parse("https://login.example/$DSP_OAUTH_DOMAIN/oauth2/v2.0/authorize"),
            Uri.parse("https://login.example/$DSP_OAUTH_DOMAIN/oauth2/v2.0/token")
        )

        val additional = HashMap<String, String>().apply {
            this["p"] = policy
            this["nonce"] = "defaultNonce"
        }

        return AuthorizationRequest.Builder(
            config,
            DSP_CLIENT_ID,
            ResponseTypeValues.CODE,
            Uri.parse(DSP_REDIRECTION)
        ).setScope(scope)
            .setPrompt("login")
            .setAdditionalParameters(additional)
            .build().let { Single.just(it) }
    }

    // The auth code and PKCE verifier are secrets, so only their lengths are reported
    private fun logTokenRequest(
        policy: String,
        code: String,
        codeVerifier: String
    ) {
        FirebaseCrashlytics.getInstance().setCustomKey("DSP_TOKEN_REQUEST_POLICY", policy)
        FirebaseCrashlytics.getInstance().setCustomKey("DSP_TOKEN_REQUEST_AUTH_CODE", code.length)
        FirebaseCrashlytics.getInstance().setCustomKey("DSP_TOKEN_REQUEST_CODE_VERIFIER", codeVerifier.length)
    }

    companion object {
        private const val DSP_OAUTH_DOMAIN = "b2c-tenant.example"
        private const val DSP_CLIENT_ID = "YOUR_CLIENT_ID"
        private const val DSP_REDIRECTION = "authredirect://com.example.app"
        private const val DSP_POLICY_BACKGROUND_PASSWORD = "B2C_1A_ResourceOwnerv2"
        private const val DSP_POLICY_APPLE = "B2C_1A_SignUpSignIn_Apple_Fantasy"
        private const val DSP_POLICY_FACEBOOK = "B2C_1A_SignUpSignIn_FB_NL"
        private const val DSP_POLICY_GOOGLE = "B2C_1A_SignUpSignIn_GL_NL"

        /**
         * Computed once: openid, the client id and offline_access, joined by spaces; under OpenID
         * Connect, offline_access is the scope that requests a refresh token.
         */
        private val scope = String.format(
            "openid %s offline_access",
            DSP_CLIENT_ID
        )
    }
}
