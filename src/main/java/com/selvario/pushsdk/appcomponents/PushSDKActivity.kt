/*
 * Routes a tapped notification to the screen its intent asks for. onCreate reads the push id and
 * URL extras, starts loading the notification contents and collects them to post a
 * NOTIFICATION_TAPPED event on success. It then dispatches on the intent-type ordinal to a
 * carousel, video, poll, URL or the app's launcher activity. An unknown type reports "opened" and
 * removes the task.
 */
package com.selvario.pushsdk.appcomponents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.data.EventType
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import org.koin.java.KoinJavaComponent.inject

class PushSDKActivity : AppCompatActivity(R.layout.activity_pushsdk) {
    private val viewModel by inject<PushSDKActivityViewModel>(PushSDKActivityViewModel::class.java)

    private lateinit var pushId: String
    private lateinit var clickedUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Missing extras become empty strings, so pushId and clickedUrl are initialized before
            // any branch reads them.
            pushId = intent.getStringExtra("NotificationPendingIntent.EventPushId") ?: ""
            clickedUrl = intent.getStringExtra("NotificationPendingIntent.Url") ?: ""

            viewModel.getNotificationContents(pushId)
            collectNotificationContents()

            // The type is sent as an enum ordinal, and with no extra it defaults to NONE's
            // ordinal, so a plain intent opens the launcher activity.
            val action = intent.getIntExtra(
                "NotificationPendingIntent.IntentType",
                NotificationPendingIntentProvider.Type.NONE.ordinal
            )
            when ( action ) {
                NotificationPendingIntentProvider.Type.CAROUSEL_SHOW.ordinal -> showCarousel()
                NotificationPendingIntentProvider.Type.VIDEO_SHOW.ordinal -> showVideo()
                NotificationPendingIntentProvider.Type.POLL_SHOW.ordinal -> showPoll()
                NotificationPendingIntentProvider.Type.OPEN_URL.ordinal -> showUrl()
                NotificationPendingIntentProvider.Type.NONE.ordinal -> showLauncherActivity()
                else -> exit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showCarousel() {
        val intent = Intent(this, CarouselActivity::class.java)
        intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
        startActivity(intent)
        finish()
    }

    private fun showVideo() {
        val intent = Intent(this, VideoActivity::class.java)
        intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
        startActivity(intent)
        finish()
    }

    private fun showPoll() {
        checkConnection()

        // Defaults to true, so the poll shows in PollActivity unless the extra is false. In that
        // case this activity reports "opened" itself and passes the URL to the view model.
        val useEmbeddedWebView = intent.getBooleanExtra(
            "NotificationPendingIntent.UseEmbeddedWebView",
            true
        )

        if (useEmbeddedWebView) {
            val intent = Intent(this, PollActivity::class.java)
            intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
            intent.putExtra("NotificationPendingIntent.Url", clickedUrl)
            startActivity(intent)
            finish()
        }
        else {
            viewModel.onNotificationEvent(pushId, "opened")
            viewModel.openUrl(
                this,
                url = clickedUrl,
                pushId = pushId
            )
        }
    }

    private fun showUrl() {
        checkConnection()
        viewModel.onNotificationEvent(pushId, "opened")
        // A URL made only of spaces fails isNotBlank, so it is logged and the activity finishes
        // without opening anything.
        if (clickedUrl.isNotEmpty() && clickedUrl.isNotBlank()) {
            viewModel.openUrl(
                this,
                url = clickedUrl,
                pushId = pushId
            )
        }
        else {
            PushLog.i("There is no url to show")
            finish()
        }
    }

    private fun exit() {
        viewModel.onNotificationEvent(pushId, "opened")
        finishAndRemoveTask()
    }

    /**
     * finish() does not return from the caller, so the calling method keeps running after the
     * toast.
     */
    private fun checkConnection() {
        if (!viewModel.isNetworkAvailable()) {
            Toast.makeText(this, R.string.check_network_connection, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun getLauncherIntent(context: Context): Intent {
        val packageManager = context.packageManager
        val packageName = context.packageName
        // Throws if the package has no launch intent, and onCreate's catch prints the exception.
        return packageManager.getLaunchIntentForPackage(packageName)!!
    }

    private fun showLauncherActivity() {
        startActivity(getLauncherIntent(this))
        finish()
    }

    private fun collectNotificationContents() {
        // Collection pauses whenever the activity drops below started. Only Success states post
        // the tapped event, and every other state is ignored.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect {
                when(it) {
                    is DataState.Success -> viewModel.postData(EventType.NOTIFICATION_TAPPED, it.data)
                    else -> {}
                }
            }
        }
    }
}
