/*
 * Holds optional collapsed and expanded RemoteViews for one notification; either may be null.
 */
package com.selvario.pushsdk.business.data

import android.widget.RemoteViews

data class NotificationRemoteViewHolder(
    val contentView: RemoteViews?,
    val contentBigView: RemoteViews?
)
