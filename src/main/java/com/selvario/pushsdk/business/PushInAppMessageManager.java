package com.selvario.pushsdk.business;

import android.app.Activity;

import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Shows in-app messages
 */
public interface PushInAppMessageManager {

    /**
     * Shows an image {@link InAppMessage}
     * @param activity The current activity to present the message on
     * @param imagePush The image {@link InAppMessage}
     */
    public Object showImageInAppMessage(final Activity activity,
                                        final InAppMessage imagePush,
                                        final Continuation<? super Unit> continuation);

    /**
     * Shows a standard {@link InAppMessage}
     * @param activity The current activity to present the message on
     * @param message The {@link InAppMessage} object
     */
    public Object showStandardInAppMessage(final Activity activity,
                                           final InAppMessage message,
                                           final Continuation<? super Unit> continuation);

}
