/*
 * Builds the RemoteViews pairs that a push notification displays, returned as a
 * NotificationRemoteViewHolder whose first slot holds the collapsed or small view and whose second
 * holds the expanded or big view. The public create overloads send demo notifications to a path
 * that takes images from bundled drawables and local images, and all others to a path that
 * downloads bitmaps and applies the stored personalisation schema to text. In both paths, carousel
 * notifications get an image view with left and right buttons whose pending intents carry the
 * neighbouring index, so each button press rebuilds the views for a new position. Other types
 * become a single banner view, or rich small and big views when a content is marked RICH_IMAGE.
 */
package com.selvario.pushsdk.business

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.NotificationRemoteViewHolder
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.extentions.replacements
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent
import java.util.Locale

internal class NotificationRemoteViewFactoryImpl constructor(
    private val context: Context,
    private val pushDataStore: PushDataStore,
    private val fileUtilsService: FileUtilsService,
    private val notificationBitmapService: NotificationBitmapService,
    private val notificationPendingIntentProvider: NotificationPendingIntentProvider
) : NotificationRemoteViewFactory {
    /**
     * Resolves the banner from app resources instead of the network: the URL's file name is
     * lowercased and ".png" is removed, so "Promo_Banner.png" becomes the drawable name
     * "promo_banner" in this package. The non-null assertion means a drawable with that name must
     * exist. With a null URL it returns an empty holder, because that call matches the class
     * constructor rather than this function.
     */
    private suspend fun LocalRemoteViewHolder(bannerUrl: String?): NotificationRemoteViewHolder {
        val bannerView = RemoteViews(context.packageName, R.layout.pushsdk_view_notiifcation_banner)
        if (bannerUrl == null) {
            return NotificationRemoteViewHolder(null, null)
        }
        val imageName = fileUtilsService.getFileName(bannerUrl).lowercase(Locale.ROOT)
        val res = context.resources
        val imageRef = res.getIdentifier(imageName.replace(".png", ""), "drawable", context.packageName)
        val drawable = ContextCompat.getDrawable(context, imageRef)!!
        val bitmap = notificationBitmapService.drawableToBitmap(drawable)
        bannerView.setImageViewBitmap(R.id.image_push, bitmap)
        return NotificationRemoteViewHolder(bannerView, null)
    }

    /**
     * Shares its name with the holder class, so calls with one String argument reach this function
     * while two-argument calls build the holder directly. The single URL is fetched through
     * getBitmaps, and the first result is put in the banner view.
     */
    private suspend fun NotificationRemoteViewHolder(bannerUrl: String?): NotificationRemoteViewHolder {
        val bannerView = RemoteViews(context.packageName, R.layout.pushsdk_view_notiifcation_banner)
        if (bannerUrl == null) {
            return NotificationRemoteViewHolder(null, null)
        }

        val bitmaps = notificationBitmapService.getBitmaps(listOf(bannerUrl))
        // Takes the first entry of the returned list, so getBitmaps must return at least one
        // bitmap for the one URL given.
        bannerView.setImageViewBitmap(R.id.image_push, bitmaps[0])
        return NotificationRemoteViewHolder(bannerView, null)
    }

    /**
     * Attaches a click intent that opens targetUrl when the given view is tapped.
     */
    private fun addOpenLinkPendingIntent(
        remoteViews: RemoteViews,
        targetUrl: String,
        viewId: Int,
        notification: Notification
    ) {
        // This check reads the notification's own targetUrl, not the targetUrl argument, so a
        // notification whose targetUrl is this literal string gets no open-link handler on any
        // view.
        if (notification.targetUrl == "<br>") {
            return
        }

        remoteViews.setOnClickPendingIntent(
            viewId, notificationPendingIntentProvider.getOpenLinkPendingIntent(context, targetUrl, notification)
        )
    }

    /**
     * Demo counterpart of createNotification: text is expanded without a personalisation schema,
     * and carousel images come from getLocalImages rather than from the content URLs.
     */
    private suspend fun createLocalNotification(
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int
    ): NotificationRemoteViewHolder {
        val imageUrls: List<String>
        val bitmaps: List<Bitmap>

        when (notification.type) {
            Notification.Type.CAROUSEL -> {
                // The URLs are kept only for their count, which sets where the carousel wraps; the
                // bitmaps come from a separate local source, so carouselIndex must be valid for
                // both the bitmaps and the contents.
                imageUrls = notification.contents.map { content -> content.downloadUrl }
                bitmaps = notificationBitmapService.getLocalImages()
            }

            Notification.Type.STANDARD -> {
                val imageUrl = notification.contents.firstOrNull()?.downloadUrl
                return LocalRemoteViewHolder(imageUrl)
            }

			Notification.Type.POLL -> {
				// Unlike STANDARD, only contents whose media type is IMAGE are considered, so a
				// poll without an image content gives an empty holder.
				val imageUrl = notification.contents.filter{it.mediaType==NotificationContent.MediaType.IMAGE}
					.firstOrNull()?.downloadUrl
				return LocalRemoteViewHolder(imageUrl)
			}

			Notification.Type.VIDEO -> {
				val imageUrl = notification.contents.filter{it.mediaType== NotificationContent.MediaType.IMAGE}
					.firstOrNull()?.downloadUrl
				return LocalRemoteViewHolder(imageUrl)
            }

            Notification.Type.INAPP -> {
                val imageUrl = notification.contents.firstOrNull()?.downloadUrl
                return LocalRemoteViewHolder(imageUrl)
            }
        }

        // With no images there is nothing to page through, so both views are left null.
        if (bitmaps.isEmpty()) {
            return NotificationRemoteViewHolder(null, null)
        }

        val expandedView = RemoteViews(context.packageName, R.layout.pushsdk_carousel_view)
        expandedView.setImageViewBitmap(R.id.carouselImageView, bitmaps[carouselIndex])

        val collapsedView =
            RemoteViews(context.packageName, R.layout.pushsdk_collapsed_carousel_view)
        collapsedView.setTextViewText(
            R.id.notification_title, notification.title.replacements(notification.replacements)
        )
        collapsedView.setTextViewText(
            R.id.notification_message, notification.message.replacements(notification.replacements)
        )


        // Neighbouring carousel positions, wrapping around at both ends
        val imageUrlCount = imageUrls.size
        // For 3 images at index 0, next is 1 and previous is (0 + 2) % 3 = 2; at index 2, next
        // wraps to 0. Adding count - 1 instead of subtracting 1 keeps the result non-negative.
        val nextCarouselIndex = (carouselIndex + 1) % imageUrlCount
        val previousCarouselIndex = (carouselIndex + (imageUrlCount - 1)) % imageUrlCount

        val collapsedUrl = notification.targetUrl
        // Tapping the collapsed carousel opens the notification-level targetUrl, while tapping the
        // expanded image opens the current slide's own button URL.
        if (collapsedUrl != null) {
            addOpenLinkPendingIntent(
                collapsedView, collapsedUrl.replacements(notification.replacements), R.id.carouselCollapsedView, notification
            )
        }

        addOpenLinkPendingIntent(
            expandedView,
            getTargetUrl(notification, carouselIndex).replacements(notification.replacements),
            R.id.carouselImageView,
            notification
        )
        // Each arrow carries the index it moves to, so the notification can be rebuilt at that
        // position under the same notificationId.
        expandedView.setOnClickPendingIntent(
            R.id.rightButton, notificationPendingIntentProvider.getButtonPendingIntent(
                context, notification, notificationId, nextCarouselIndex
            )
        )
        expandedView.setOnClickPendingIntent(
            R.id.leftButton, notificationPendingIntentProvider.getButtonPendingIntent(
                context, notification, notificationId, previousCarouselIndex
            )
        )

        return NotificationRemoteViewHolder(collapsedView, expandedView)
    }

    private suspend fun createNotification(
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int
    ): NotificationRemoteViewHolder {
        // Read once and used for every text and URL replacement below, so all views in one build
        // share the same schema.
        val personalisationSchema = pushDataStore.getPersonalisationSchema()

        val imageUrls: List<String>
        val bitmaps: List<Bitmap>
        when (notification.type) {
            Notification.Type.CAROUSEL -> {
                imageUrls = notification.contents.map { content -> content.downloadUrl }
                bitmaps = notificationBitmapService.getBitmaps(imageUrls)
            }

            // POLL and STANDARD share this branch, so here a poll uses the first content of any
            // media type, not the first IMAGE content used in the demo path.
            Notification.Type.POLL, Notification.Type.STANDARD-> {
                val imageUrl = notification.contents.firstOrNull()?.downloadUrl

                // Only the presence of a RICH_IMAGE content chooses the rich layout; the picture
                // itself comes from the first content's downloadUrl.
                val richImageContent =
                    notification.contents.firstOrNull { content -> content.presentation == NotificationContent.PresentationType.RICH_IMAGE }
                return if (richImageContent != null) {
                    val bigView = RemoteViews(
                        context.packageName, R.layout.pushsdk_view_notifcation_rich_image
                    )
                    bigView.setTextViewText(
                        R.id.notification_title,
                        notification.title.replacements(notification.replacements, personalisationSchema
                        )
                    )
                    bigView.setTextViewText(
                        R.id.notification_message,
                        notification.message.replacements(notification.replacements, personalisationSchema
                        )
                    )

                    val smallView = RemoteViews(
                        context.packageName, R.layout.pushsdk_view_notification_rich_small
                    )
                    smallView.setTextViewText(
                        R.id.notification_title,
                        notification.title.replacements(notification.replacements, personalisationSchema
                        )
                    )
                    smallView.setTextViewText(
                        R.id.notification_message,
                        notification.message.replacements(notification.replacements, personalisationSchema
                        )
                    )

                    // Without a URL both rich views keep their text but show no image.
                    if (imageUrl != null) {
                        val bitmap = notificationBitmapService.getBitmaps(listOf(imageUrl))
                        smallView.setImageViewBitmap(R.id.rich_image, bitmap[0])
                        bigView.setImageViewBitmap(R.id.rich_image, bitmap[0])
                    }
                    NotificationRemoteViewHolder(smallView, bigView)
                } else {
                    // Without rich content this falls back to the plain banner function, which
                    // returns an empty holder when there are no contents.
                    NotificationRemoteViewHolder(imageUrl)
                }
            }

            Notification.Type.VIDEO -> {
                val imageUrl = notification.contents.filter{it.mediaType== NotificationContent.MediaType.IMAGE}
                    .firstOrNull()?.downloadUrl
                return NotificationRemoteViewHolder(imageUrl)
            }

            Notification.Type.INAPP -> {
                val imageUrl = notification.contents.firstOrNull()?.downloadUrl
                return NotificationRemoteViewHolder(imageUrl)
            }
        }

        // An empty bitmap list, for example from empty contents, returns before the modulo below
        // would divide by a zero count.
        if (bitmaps.isEmpty()) {
            return NotificationRemoteViewHolder(null, null)
        }

        val expandedView = RemoteViews(context.packageName, R.layout.pushsdk_carousel_view)
        // carouselIndex must be below the number of returned bitmaps, and getTargetUrl further
        // down also indexes the contents with it.
        expandedView.setImageViewBitmap(R.id.carouselImageView, bitmaps[carouselIndex])

        val collapsedView =
            RemoteViews(context.packageName, R.layout.pushsdk_collapsed_carousel_view)
        collapsedView.setTextViewText(
            R.id.notification_title,
            notification.title.replacements(notification.replacements, personalisationSchema)
        )
        collapsedView.setTextViewText(
            R.id.notification_message,
            notification.message.replacements(notification.replacements, personalisationSchema)
        )


        // Neighbouring carousel positions, wrapping around at both ends
        val imageUrlCount = imageUrls.size
        val nextCarouselIndex = (carouselIndex + 1) % imageUrlCount
        val previousCarouselIndex = (carouselIndex + (imageUrlCount - 1)) % imageUrlCount

        val collapsedUrl = notification.targetUrl
        if (collapsedUrl != null) {
            addOpenLinkPendingIntent(
                collapsedView,
                collapsedUrl.replacements(notification.replacements, personalisationSchema),
                R.id.carouselCollapsedView,
                notification
            )
        }

        addOpenLinkPendingIntent(
            expandedView,
            getTargetUrl(notification, carouselIndex).replacements(
                notification.replacements,
                personalisationSchema
            ),
            R.id.carouselImageView,
            notification
        )

        expandedView.setOnClickPendingIntent(
            R.id.rightButton, notificationPendingIntentProvider.getButtonPendingIntent(
                context, notification, notificationId, nextCarouselIndex
            )
        )
        expandedView.setOnClickPendingIntent(
            R.id.leftButton, notificationPendingIntentProvider.getButtonPendingIntent(
                context, notification, notificationId, previousCarouselIndex
            )
        )

        return NotificationRemoteViewHolder(collapsedView, expandedView)
    }

    /**
     * Returns the URL of the first button on the slide at carouselIndex; first() throws
     * NoSuchElementException if that content has no buttons.
     */
    private fun getTargetUrl(notification: Notification, carouselIndex: Int): String {
        return notification.contents[carouselIndex].options.buttons.first().url
    }

    override suspend fun create(
        notification: Notification, notificationId: Int
    ): NotificationRemoteViewHolder {
        // A new notification always opens at carousel position 0.
        return if (!notification.isDemo) {
            createNotification(notification, notificationId, 0)
        } else {
            createLocalNotification(notification, notificationId, 0)
        }
    }

    /**
     * Same routing as the overload above, but starts at a given carousel position.
     */
    override suspend fun create(
        notification: Notification, notificationId: Int, carouselIndex: Int
    ): NotificationRemoteViewHolder {
        return if (!notification.isDemo) {
            createNotification(notification, notificationId, carouselIndex)
        } else {
            createLocalNotification(notification, notificationId, carouselIndex)
        }
    }
}
