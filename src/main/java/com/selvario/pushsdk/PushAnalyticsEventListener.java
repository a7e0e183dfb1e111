package com.selvario.pushsdk;

import com.selvario.pushsdk.business.data.PushEvent;

/**
 * The Interface PushAnalyticsEventListener.
 */
public interface PushAnalyticsEventListener {
  
  /**
   * Called when an analytics event has occurred
   */
  public void onPushAnalyticsEvent(PushEvent event);
}
