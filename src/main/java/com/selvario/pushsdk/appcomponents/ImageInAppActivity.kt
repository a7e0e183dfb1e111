package com.selvario.pushsdk.appcomponents

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.google.gson.Gson
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.InAppItem
import com.selvario.pushsdk.datasource.network.entity.OPTIONS
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/**
 * ImageInAppActivity handles the display of in-app messages that contains only image content.
 * The activity is responsible for loading the image, handling user interactions (like clicks), and tracking message events.
 * It parses the incoming JSON data to determine the message content, aligns the layout accordingly, and logs the viewed status of the message.
 */
internal class ImageInAppActivity : BaseActivity() {
    internal val inAppMessageViewModel: InAppMessageViewModel by inject(InAppMessageViewModel::class.java)
    private val gson: Gson by inject(Gson::class.java)
    private val imageLoader: ImageLoader by inject(ImageLoader::class.java)
    private lateinit var imageView: ImageView
    private lateinit var closeButton: ImageButton
    private lateinit var inAppData: String

    /**
     * The close button is made visible only after the image loads successfully. Start and error
     * callbacks change nothing.
     */
    private val target = object : Target {
        override fun onStart(placeholder: Drawable?) {
            super.onStart(placeholder)
        }

        override fun onSuccess(result: Drawable) {
            super.onSuccess(result)
            imageView.setImageDrawable(result)
            closeButton.visibility = View.VISIBLE
        }

        override fun onError(error: Drawable?) {
            super.onError(error)
        }
    }

    /**
     * Displays the in-app message with the given `inAppItem` parameters, including layout alignment,
     * button handling, and tracking user interaction.
     */
    private fun showImageInAppMessage(inAppItem: InAppItem) {
        when (inAppItem.alignment) {
            // With no alignment the activity closes. It returns before findViewById so no views
            // are looked up without a content view.
            null -> {
                finish()
                return
            }

            OPTIONS.CENTER -> {
                setContentView(R.layout.pushsdk_in_app_layout)
            }

            OPTIONS.TOP -> {
                setContentView(R.layout.push_sdk_in_app_layout_top)
            }

            OPTIONS.BOTTOM -> {
                setContentView(R.layout.push_sdk_in_app_layout_bottom)
            }

            // Fullscreen reuses the centre layout.
            OPTIONS.FULLSCREEN -> {
                setContentView(R.layout.pushsdk_in_app_layout)
            }
        }
        imageView = findViewById<ImageView>(R.id.image)!!
        closeButton = findViewById<ImageButton>(R.id.close)!!
        closeButton.setOnClickListener {
            // Closing records only "viewed", with no link.
            lifecycleScope.launch {
                finish()
                inAppMessageViewModel.onNotificationEvent(inAppItem.id, "viewed", null)
            }
        }
        imageView.setOnClickListener {
            lifecycleScope.launch {
                // Image clicks do nothing without a target URL. With one, they record
                // "link_opened" with that URL and then "viewed".
                inAppItem.targetUrl?.let {
                    finish()
                    inAppMessageViewModel.openUrl(it)
                    inAppMessageViewModel.onNotificationEvent(inAppItem.id, "link_opened", inAppItem.targetUrl)
                    inAppMessageViewModel.onNotificationEvent(inAppItem.id, "viewed", null)
                }
            }
        }
        // Any exception while building or queueing the request closes the activity.
        try {
            if (inAppItem.downloadUrl == null) {
                finish()
            }
            val request = ImageRequest.Builder(this)
                .data(inAppItem.downloadUrl)
                .target(target)
                .build()
            lifecycleScope.launch {
                // enqueue returns at once. The loaded drawable arrives later through target.
                imageLoader.enqueue(request)
            }
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Called when the activity is created. Retrieves the incoming JSON string containing the in-app message data,
     * deserializes it into an `InAppItem` object, and triggers the display of the message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent() ?: return
        val bundle = intent.extras ?: return
        // A missing intent, extras or "InAppData" string stops here, before any event is recorded.
        inAppData = bundle.getString("InAppData") ?: return
        val inAppItem = gson.fromJson(inAppData, InAppItem::class.java)
        // "opened" is recorded before any layout is set. The viewed status below is updated once
        // display is set up, not when the image finishes loading.
        inAppMessageViewModel.onNotificationEvent(inAppItem.id, "opened", null)
        showImageInAppMessage(inAppItem)
        inAppMessageViewModel.updateInAppMessageViewedStatus(listOf(inAppItem.id), true)
    }
}
