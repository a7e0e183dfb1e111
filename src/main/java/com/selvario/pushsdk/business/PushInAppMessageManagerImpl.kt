/*
 * Shows a stored in-app message inside a host Activity, either as an image layout or as a
 * non-cancelable AlertDialog. Titles, labels and target URLs are passed through replacements,
 * using the message's own replacements and the personalisation schema from PushDataStore. Close
 * and link actions finish the activity, mark the message viewed in NotificationDao and report
 * events through EventRepository. Link actions also open the resolved URL with BrowserService.
 * Click handlers do this work in GlobalScope coroutines, so it is not bound to the activity's
 * lifecycle.
 */
package com.selvario.pushsdk.business

import android.app.Activity
import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.selvario.pushsdk.R
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.extentions.replacements
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.network.entity.OPTIONS
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds only its injected collaborators and keeps no mutable state between calls.
 */
internal class PushInAppMessageManagerImpl(
    private val notificationDao: NotificationDao,
    private val eventRepository: EventRepository,
    private val fileUtilsService: FileUtilsService,
    private val pushDataStore: PushDataStore,
    private val browserService: BrowserService
) : PushInAppMessageManager {


    override suspend fun showImageInAppMessage(
        activity: Activity,
        message: com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
    ) {
        // FULLSCREEN and CENTER share one layout. A null alignment finishes the activity instead
        // of setting a layout.
        when (message.alignment) {
            OPTIONS.FULLSCREEN,
            OPTIONS.CENTER -> activity.setContentView(R.layout.pushsdk_in_app_layout)
            OPTIONS.BOTTOM -> activity.setContentView(R.layout.push_sdk_in_app_layout_bottom)
            OPTIONS.TOP -> activity.setContentView(R.layout.push_sdk_in_app_layout_top)
            null -> activity.finish()
        }

        // These lookups only work after setContentView, so every layout chosen above must define
        // the image and close ids.
        val imageView = activity.findViewById<View>(R.id.image) as ImageView
        val closeButton = activity.findViewById<View>(R.id.close) as ImageButton

        // The schema and replacements are read once here and captured by both click listeners
        // below.
        val personalisations = pushDataStore.getPersonalisationSchema()
        val replacements = message.replacements

        closeButton.setOnClickListener {
            GlobalScope.launch {
                activity.finish()
                eventRepository.sendNotificationDownloadEvent(message.id, "viewed", null)
                notificationDao.updateInAppMessageViewedStatus(listOf(message.id), true)
            }
        }

        imageView.setOnClickListener {
            GlobalScope.launch {
                // With no targetUrl the image click does nothing, and the message is not marked
                // viewed.
                val targetLink = message.targetUrl ?: return@launch

                val stringWithReplacements =
                    targetLink.replacements(replacements,personalisations)
                // A link click sends two events: link_opened with the resolved URL, then viewed.
                activity.finish()
                notificationDao.updateInAppMessageViewedStatus(listOf(message.id), true)
                browserService.openUrl(stringWithReplacements)
                eventRepository.sendNotificationDownloadEvent(
                    message.id,
                    "link_opened",
                    stringWithReplacements
                )
                eventRepository.sendNotificationDownloadEvent(message.id, "viewed", null)
            }
        }


        try {
            // The image is expected to be cached already under cacheDir/InApp_Images, named from
            // the download URL.
            val fileName = message.downloadUrl?.let { fileUtilsService.getFileName(it) }
            val contentUri = BitmapFactory.decodeFile(
                File(
                    File(activity.cacheDir, "InApp_Images"),
                    fileName
                ).absolutePath
            )

            // decodeFile returns null when the file is missing or cannot be decoded.
            if (contentUri == null) {
                activity.finish()
            }
            imageView.setImageBitmap(contentUri)
            // The close button is made visible only once a bitmap has been set.
            closeButton.visibility = View.VISIBLE
        } catch (e: Exception) {
            // Any failure while locating or decoding the image ends the activity rather than
            // propagating to the caller.
            activity.finish()
        }

    }

    override suspend fun showStandardInAppMessage(
        activity: Activity,
        message: com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
    ) {

        val personalisations = pushDataStore.getPersonalisationSchema()
        val replacements = message.replacements
        // The default label is the close string resource. It is replaced only when closeLabel
        // resolves to a non-null value.
        var messageButtonText = activity.getString(R.string.close)
        val builder = AlertDialog.Builder(activity)

        builder.setTitle(message.title?.replacements(replacements,personalisations))
        builder.setMessage(message.message?.replacements(replacements,personalisations))
        // With cancel disabled, the dialog can only be left through its buttons, and each button
        // records the viewed state.
        builder.setCancelable(false)

        if(message.closeLabel!=null){
            val replacement = (message.closeLabel).replacements(message.replacements,personalisations)
            if (replacement != null) {
                messageButtonText = replacement
            }
        }

        builder.setNegativeButton(messageButtonText) { dialog, _ ->
            GlobalScope.launch {
                dialog.dismiss()
                activity.finish()
                eventRepository.sendNotificationDownloadEvent(message.id, "viewed", null)
                notificationDao.updateInAppMessageViewedStatus(listOf(message.id), true)
            }
        }

        // The positive button appears only when both targetUrl and ctaLabel are non-empty. The URL
        // is resolved once, when the dialog is built.
        if (!(message.targetUrl.isNullOrEmpty())
            && !(message.ctaLabel.isNullOrEmpty())) {

            val stringWithReplacements =
                (message.targetUrl).replacements(replacements,personalisations)

            builder.setPositiveButton(
                (message.ctaLabel).replacements(message.replacements,personalisations),
                { dialog, _ ->
                    GlobalScope.launch {
                        dialog.dismiss()
                        activity.finish()
                        notificationDao.updateInAppMessageViewedStatus(listOf(message.id), true)
                        browserService.openUrl(stringWithReplacements)
                        eventRepository.sendNotificationDownloadEvent(
                            message.id,
                            "link_opened",
                            stringWithReplacements
                        )
                        eventRepository.sendNotificationDownloadEvent(message.id, "viewed", null)
                    }
                })
        }

        val dialog = builder.create()

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

}
