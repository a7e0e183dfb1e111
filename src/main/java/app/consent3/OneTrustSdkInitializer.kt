/*
 * Wraps the callback-based OneTrust headless SDK start in an RxJava Single. initSdk builds SDK
 * params tied to the user identifier. On subscription it creates a new OTPublishersHeadlessSDK and
 * calls startSDK. InitCallback then turns the SDK's success or failure callback into the emitter's
 * success or error.
 */
package app.consent3

import android.content.Context
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.OneTrustSDKException
import com.onetrust.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject

/**
 * Initializes the OneTrust SDK for a user with the given domain settings.
 */
class OneTrustSdkInitializer @Inject constructor(
  private val context: Context,
) {


  companion object {
  }

  /**
   * Passes the string "false" to shouldCreateProfile and attaches profile sync params built from
   * the user identifier.
   */
  private fun buildSdkParams(userIdentifier: String): OTSdkParams = OTSdkParams.SdkParamsBuilder
    .newInstance()
    .shouldCreateProfile("false")
    .setProfileSyncParams(
      buildProfileSyncParams(userIdentifier = userIdentifier))
    .build()

  private fun buildProfileSyncParams(userIdentifier: String): OTProfileSyncParams = OTProfileSyncParams
    .OTProfileSyncParamsBuilder
    .newInstance()
    .setIdentifier(userIdentifier)
    .build()

  fun initSdk(userIdentifier: String,
              domainUrl: String,
              domainId: String,
              languageCode: String
  ): Single<OperationState> {

    // Nothing runs until subscription. Each subscriber starts a fresh SDK instance, and the Single
    // stays pending until InitCallback emits.
    val initSingle = Single.create<OperationState> { emitter ->
      OTPublishersHeadlessSDK(context).startSDK(
        domainUrl,
        domainId,
        languageCode,
        buildSdkParams(userIdentifier),
        InitCallback(emitter, userIdentifier, domainUrl, domainId, languageCode)
      )
    }

    return initSingle
      .doOnSubscribe {
        Logger.i("WARNING_ONETRUST -> initSdk()")
      }

  }

  class InitCallback(
    private val emitter: SingleEmitter<OperationState>,
    private val userIdentifier: String,
    private val domainUrl: String,
    private val domainId: String,
    private val languageCode: String)
    : OTCallback {
    override fun onFailure(otErrorResponse: OTResponse) {
      Logger.i("WARNING_ONETRUST --> initSdk() --> onFailure")


      // The message carries every input plus the SDK response code and message, so a failure can
      // be traced to the exact call.
      val ex = OneTrustSDKException(
        """${InitCallback::class.java.simpleName} - initSdk(userIdentifier: $userIdentifier, domainUrl: $domainUrl, domainId: $domainId, languageCode: $languageCode) - Failed to init OneTrust SDK : ${otErrorResponse.responseCode} - ${otErrorResponse.responseMessage}""".trimIndent())

      emitter.onError(ex)
    }

    override fun onSuccess(otSuccessResponse: OTResponse) {
      Logger.i("WARNING_ONETRUST --> initSdk() --> OnSuccess")

      // The success response is not inspected; only OperationState.SUCCESS is emitted.
      emitter.onSuccess(OperationState.SUCCESS)
    }
  }

}
