/*
 * Routes a tapped notification to the screen it should open. onCreate reads the push id, the URL
 * and an intent-type ordinal from the extras, and a missing id or URL becomes an empty string. It
 * starts loading the notification contents and posts a NOTIFICATION_TAPPED event each time they
 * arrive as a Success. It then dispatches on the type to the carousel, video, poll, URL or
 * launcher branch. Most branches start another activity and finish this one.
 */
package com.selvario.pushsdk.appcomponents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.data.EventType
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog

class DemoPushSDKActivity : AppCompatActivity(R.layout.activity_pushsdk) {

    private lateinit var clickedUrl: String
    private lateinit var pushId: String
    internal val viewModel: PushSDKActivityViewModel by inject(PushSDKActivityViewModel::class.java)

    /**
     * finish() here does not return from the caller, so showPoll and showUrl continue past this
     * check.
     */
    private fun checkConnection() {
        if (!viewModel.isNetworkAvailable()) {
            Toast.makeText(this, R.string.check_network_connection, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun collectNotificationContents() {
        lifecycleScope.launch {
            viewModel.stateFlow.collect {
                if (it is DataState.Success) {
                    viewModel.postData(EventType.NOTIFICATION_TAPPED, it.data)
                }
            }
        }
    }

    private fun exit() {
        finish()
    }

    private fun getLauncherIntent(context: Context) =
        context.packageManager.getLaunchIntentForPackage(context.packageName)!!

    private fun showCarousel() {
        val intent = Intent(this, DemoCarouselActivity::class.java)
        intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
        startActivity(intent)
        finish()
    }

    private fun showLauncherActivity() {
        startActivity(getLauncherIntent(this))
        finish()
    }

    private fun showPoll() {

        checkConnection()

        // The extra defaults to true, so the embedded poll screen is used unless the sender passes
        // false. With false, the URL is opened through the view model and this activity is not
        // finished here.
        val useEmbeddedWebView = intent.getBooleanExtra("NotificationPendingIntent.UseEmbeddedWebView", true)

        if (useEmbeddedWebView) {
            val intent = Intent(this, DemoPollActivity::class.java)
            intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
            intent.putExtra("NotificationPendingIntent.Url", clickedUrl)
            startActivity(intent)
            finish()
        } else {
            viewModel.openUrl(this, clickedUrl, pushId, true, true)
        }
    }

    private fun showUrl() {

        checkConnection()

        // isBlank is also true for an empty string, so a URL of "  " ends here too.
        if (clickedUrl.isEmpty() || clickedUrl.isBlank()) {
            PushLog.i("There is no url to show")
            finish()
            return   // Do nothing, activity will just be closed
        }

        // If we get here -> it opens a web page, url should not be null
        viewModel.openUrl(this, clickedUrl, pushId, false, true)
    }

    private fun showVideo() {
        val intent = Intent(this, DemoVideoActivity::class.java)
        intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Missing extras become "", so the lateinit fields are always set before any branch
            // uses them.
            pushId = intent.getStringExtra("NotificationPendingIntent.EventPushId") ?:""
            clickedUrl = intent.getStringExtra("NotificationPendingIntent.Url") ?: ""
            viewModel.getNotificationContents(pushId)
            collectNotificationContents()

            val type = NotificationPendingIntentProvider.Type.NONE
            // The extra is compared by enum ordinal. A missing extra defaults to NONE's ordinal
            // and opens the launcher, and any ordinal that is not listed exits.
            when (intent.getIntExtra("NotificationPendingIntent.IntentType", type.ordinal)) {
                NotificationPendingIntentProvider.Type.CAROUSEL_SHOW.ordinal -> showCarousel()
                NotificationPendingIntentProvider.Type.VIDEO_SHOW.ordinal -> showVideo()
                NotificationPendingIntentProvider.Type.POLL_SHOW.ordinal -> showPoll()
                NotificationPendingIntentProvider.Type.OPEN_URL.ordinal -> showUrl()
                type.ordinal -> showLauncherActivity()
                else -> exit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
