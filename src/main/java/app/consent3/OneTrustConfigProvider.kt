/*
 * Supplies the OneTrust domain id and domain URL as lazy Singles. Each value is chosen only when
 * its Single is subscribed, by asking AppStoreNavigator whether this is the PRO release. The id
 * differs between PRO and other builds.
 */
package app.consent3

import app.util.AppStoreNavigator
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

private const val ONETRUST_DOMAIN_ID = "YOUR_ONETRUST_DOMAIN_ID"
private const val ONETRUST_DOMAIN_ID_TEST = "YOUR_ONETRUST_DOMAIN_ID-test"
private const val ONETRUST_DOMAIN_URL = "cdn.cookielaw.org"

@Singleton
class OneTrustConfigProvider @Inject constructor() {

  fun domainId(): Single<String> = Single.fromCallable { resolveDomainId() }

  fun domainUrl(): Single<String> = Single.fromCallable { resolveDomainUrl() }

  companion object {
    private fun resolveDomainId(): String =
      when {
        // The PRO release gets the production id, and any other build gets the id ending in -test.
        AppStoreNavigator.isProRelease(app.util.AppStoreNavigator.BuildType.PRO) -> ONETRUST_DOMAIN_ID
        else -> ONETRUST_DOMAIN_ID_TEST
      }

    // The build type is checked, but every build uses the same host.
    private fun resolveDomainUrl(): String =
      when {
        AppStoreNavigator.isProRelease(app.util.AppStoreNavigator.BuildType.PRO) -> ONETRUST_DOMAIN_URL
        else -> ONETRUST_DOMAIN_URL
      }
  }
}
