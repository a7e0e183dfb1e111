/*
 * Displays an in-app message, passed as JSON in the launching intent's "InAppData" extra, as an
 * alert dialog and reports its progress through the injected view model. onCreate parses the item,
 * reports "opened", shows the dialog, then passes the item's id with true to
 * updateInAppMessageViewedStatus. Each dialog button finishes the activity and reports "viewed";
 * the positive button also opens the target URL and reports "link_opened".
 */
package com.selvario.pushsdk.appcomponents

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.InAppItem
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

@SuppressLint("Registered")
class StandardInAppActivity : BaseActivity() {

    private lateinit var inAppData: String
    private val inAppMessageViewModel: InAppMessageViewModel by inject(InAppMessageViewModel::class.java)
    private val gson: Gson by inject(Gson::class.java)

    /**
     * Method to display In AppMessage Dialog Box.
     *
     * @param inAppItem
     */
    private fun showStandardInAppMessage(inAppItem: InAppItem) {
        val defaultCloseCtaText = getString(R.string.close)
        // Use the Builder class for convenient dialog construction
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(inAppItem.title)
        builder.setMessage(inAppItem.message)
        // The dialog cannot be dismissed by back press or an outside tap, so the user must press a
        // button, which is where the events are sent.
        builder.setCancelable(false)

        // Uses the localized close string when the item has no closeLabel.
        builder.setNegativeButton(
            inAppItem.closeLabel ?: defaultCloseCtaText
        ) { dialog, _ ->
            lifecycleScope.launch {
                dialog.dismiss()
                finish()
                inAppMessageViewModel.onNotificationEvent(
                    pushID = inAppItem.id,
                    downloadStatus = "viewed"
                )
            }
        }

        // The positive button is added only when both the target URL and its label are non-empty;
        // otherwise the dialog offers only the close button.
        if (!inAppItem.targetUrl.isNullOrEmpty() && !inAppItem.ctaLabel.isNullOrEmpty()) {
            builder.setPositiveButton(
                inAppItem.ctaLabel
            ) { dialog, _ ->
                lifecycleScope.launch {
                    dialog.dismiss()
                    finish()
                    inAppItem.targetUrl?.let {
                        inAppMessageViewModel.openUrl(url = it)
                    }
                    // This path sends "link_opened" with the clicked URL, then "viewed", whereas
                    // the close button sends only "viewed".
                    inAppMessageViewModel.onNotificationEvent(
                        pushID = inAppItem.id,
                        downloadStatus = "link_opened",
                        clickedUrl = inAppItem.targetUrl
                    )
                    inAppMessageViewModel.onNotificationEvent(
                        pushID = inAppItem.id,
                        downloadStatus = "viewed"
                    )
                }
            }
        }

        val ad: Dialog = builder.create()
        if (!ad.isShowing) {
            ad.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Handle incoming intents
        val intent: Intent? = getIntent()
        if (intent != null) {
            // Without extras or an "InAppData" string, onCreate returns early, so no event is sent
            // and no dialog is shown.
            val extras = intent.extras ?: return
            // Retrieve the intent data, render a standard InApp message
            inAppData = extras.getString("InAppData") ?: return
            val inAppItem: InAppItem = gson.fromJson(inAppData, InAppItem::class.java)
            inAppMessageViewModel.onNotificationEvent(pushID = inAppItem.id, downloadStatus = "opened")
            showStandardInAppMessage(inAppItem)
            inAppMessageViewModel.updateInAppMessageViewedStatus(listOf(inAppItem.id), true)
        }
    }

}
