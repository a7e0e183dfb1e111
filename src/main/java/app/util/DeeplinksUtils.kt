/*
 * Builds a shareable invite link for joining a private league and delivers it through an RxJava
 * Single. generateDeeplink wraps emitDeeplink in Single.create. That fills an AppsFlyer
 * LinkGenerator with the channel, navigation type code, league token and link-preview title,
 * description and image, then starts generation. DeeplinkResponseListener later completes the same
 * emitter with the link or a DeeplinkGenerationException.
 */
package app.util

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.errors.DeeplinkGenerationException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject

data class DeeplinksUtils @Inject constructor(private val context: Context) {

    fun generateDeeplink(leagueToken: String, leagueName: String): Single<String> {
        // Nothing runs until subscription, and each subscriber starts a new link request.
        return Single.create { singleEmitter -> emitDeeplink(leagueToken, leagueName, singleEmitter) }
    }

    companion object {
        private fun DeeplinksUtils.emitDeeplink(
            leagueToken: String,
            leagueName: String,
            singleEmitter: SingleEmitter<String>
        ) {
            // The title is formatted with an empty argument, so any placeholder in it is filled
            // with nothing.
            val title = String.format(context.getString(R.string.deeplink_title), "")
            val description =
                String.format("%s %s", context.getString(R.string.deeplink_link_join), leagueName)

            val linkGenerator = ShareInviteHelper.generateInviteUrl(context)

            with(linkGenerator) {
                setChannel("Android")
                addParameters(
                    mapOf(
                        "type" to AutoNavigationTypes.JOIN_PRIVATE_LEAGUE.code,
                        "leagueToken" to leagueToken,
                        "af_og_title" to title,
                        "af_og_description" to description,
                        "af_og_image" to "https://assets.fantasy.example/app_icon.png",
                    )
                )
            }

            // Generation is asynchronous, and the emitter is completed only from the listener
            // callbacks.
            linkGenerator.generateLink(
                context,
                DeeplinkResponseListener(singleEmitter)
            )
        }
    }

    class DeeplinkResponseListener(private val singleEmitter: SingleEmitter<String>) :
        LinkGenerator.ResponseListener {

        override fun onResponse(link: String) {
            singleEmitter.onSuccess(link)
        }

        override fun onResponseError(error: String) {
            singleEmitter.onError(DeeplinkGenerationException(error))
        }
    }

}
