package com.selvario.pushsdk;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Content Listener that receives updates when push content is available
 */
public interface PushSDKContentListener {
    /**
     * Called when new push content is available
     * @param pushes The pushes available
     */
    void onContentAvailable(ArrayList<HashMap<String, String>> pushes);

    /**
     * Called when content has been downloaded
     */
    void onContentDownloaded(boolean isDownloaded);

    /**
     * Called when a notification has been received
     */
    void onNotificationReceived();

    /**
     * Supplies an empty body for onNotificationReceived, so implementers can delegate to it. The
     * other two callbacks have no default.
     */
    final class DefaultImpls {
        public static void onNotificationReceived(PushSDKContentListener pushSDKContentListener) {
        }
    }
}
