/*
 * Starts the consent SDK for a user by combining the config provider's domain URL and domain id,
 * then passing them with the user identifier and language code to the SDK initializer.
 */
package app.consent3

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConsentRepository @Inject constructor(
  private val memoryDataSource: OneTrustConfigProvider,
  private val remoteDataSource: OneTrustSdkInitializer
) {

  fun loadConsent(userIdentifier: String,
                  languageCode: String): Single<OperationState> {

    val domainUrlSingle = memoryDataSource.domainUrl()
    val domainIdSingle = memoryDataSource.domainId()

    val zipped = Single.zip(domainUrlSingle, domainIdSingle) {
      domainUrl, domainId -> remoteDataSource.initSdk(userIdentifier = userIdentifier, domainUrl = domainUrl, domainId = domainId, languageCode = languageCode)
    }

    // zip yields a nested Single, and flatMap subscribes to it, so the SDK starts only after both
    // config values have been emitted.
    return zipped
      .flatMap { it }

  }

}
