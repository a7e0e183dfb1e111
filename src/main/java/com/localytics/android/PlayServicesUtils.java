/*
 * Decides at class-load time which optional Google Play and install-referrer libraries are
 * present, and caches each answer in a static flag. Background tasks are scheduled or cancelled
 * through GcmNetworkManager only when four conditions hold: the GCM class loads, Play Services
 * reports success on the device, the task service is declared in the manifest directly or through
 * a subclass, and the places background service is enabled in configuration. Attribution
 * collection opens an asynchronous connection to the install referrer service. It hands back
 * either the referrer string or a retryable flag through the caller's callbacks.
 */
package com.localytics.android;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

class PlayServicesUtils {

    /**
     * Each flag is computed once, during static initialization, so a library added or removed
     * later in the process is not noticed.
     */
    private static final boolean GCM_IN_CLASSPATH = doesClassExist("com.google.android.gms.gcm.GcmNetworkManager");

    private static final boolean FCM_IN_CLASSPATH = doesClassExist("com.google.firebase.iid.FirebaseInstanceId");

    private static final boolean LOCATION_IN_CLASSPATH = doesClassExist("com.google.android.gms.location.LocationServices");

    private static final boolean ADVERTISING_IN_CLASSPATH = doesClassExist("com.google.android.gms.ads.identifier.AdvertisingIdClient");

    private static final boolean ATTRIBUTION_IN_CLASSPATH = doesClassExist("com.android.installreferrer.api.InstallReferrerClient");

    /**
     * Class.forName also initializes the class, and catching Throwable turns linkage errors as
     * well as ClassNotFoundException into false instead of a crash.
     */
    private static boolean doesClassExist(final String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * The classpath check short-circuits, so the on-device Play Services query only runs when the
     * GCM class is loadable.
     */
    private static boolean canUseGCMNetworkManager(final Context context) {
        return GCM_IN_CLASSPATH && isPlayServicesAvailableOnDevice(context);
    }

    static void cancelBackgroundTask(final Context context, final String taskTag, final Class<? extends GcmTaskService> taskClass, final Logger logger) {
        final boolean isPlacesBackgroundServiceEnabled = LocalyticsConfiguration.getInstance().isPlacesBackgroundServiceEnabled();
        // If any condition fails, cancelling is a silent no-op with no log, unlike scheduling.
        if (canUseGCMNetworkManager(context) && isServiceInManifest(context, taskClass, logger) && isPlacesBackgroundServiceEnabled) {
            GcmNetworkManager.getInstance(context).cancelTask(taskTag, taskClass);
        }
    }

    /**
     * Returns at once; the callbacks run later from the listener. If the library is absent or
     * reading the referrer throws, neither callback is invoked and only a log line is written.
     */
    static void collectAttributionId(final Context context, final Logger logger, final LocalyticsConsumer<String> onSuccess, final LocalyticsConsumer<Boolean> onFailure) {
        if (!isAttributionAvailable()) {
            logger.log(Logger.LogLevel.DEBUG, "The Android InstallReferrer library is unavailable, suppressing check for Attribution ID");
        } else {
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerServiceDisconnected() {
                }

                @Override
                public void onInstallReferrerSetupFinished(int responseCode){
                    // 0 means the referrer service connected successfully
                    if (responseCode == 0) {
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            String googleInstallReferrer = response.getInstallReferrer();
                            onSuccess.consume(googleInstallReferrer);
                        } catch (Throwable throwable) {
                            logger.log(Logger.LogLevel.ERROR, "Failed to collect attribution id with error", throwable);
                        }
                    } else {
                        logger.log(Logger.LogLevel.DEBUG, "Failed to collect attribution id");
                        // Only -1 and 1, the library's service-disconnected and
                        // service-unavailable codes, are reported as retryable; any other non-zero
                        // code yields onFailure(false).
                        boolean isRetryable = responseCode == -1 || responseCode == 1;
                        onFailure.consume(isRetryable);
                    }
                    // Reached after the success, caught-exception and failure branches alike, so
                    // the connection is closed once setup finishes.
                    referrerClient.endConnection();
                }
            });
        }
    }

    static boolean isAdvertisingAvailable() {
        return ADVERTISING_IN_CLASSPATH;
    }

    static boolean isAttributionAvailable() {
        return ATTRIBUTION_IN_CLASSPATH;
    }

    static boolean isFCMAvailable() {
        return FCM_IN_CLASSPATH;
    }

    static boolean isGCMAvailable() {
        return GCM_IN_CLASSPATH;
    }

    static boolean isLocationAvailable() {
        return LOCATION_IN_CLASSPATH;
    }

    private static boolean isPlayServicesAvailableOnDevice(final Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @SuppressWarnings("rawtypes")
    private static boolean isServiceInManifest(final Context context, final Class service, final Logger logger) {
        // The canonical name is matched against the manifest both as a declared service and as the
        // parent of a declared subclass, so either form satisfies the check.
        final String  serviceName=service.getCanonicalName();
        return ManifestUtil.isServiceInManifest(context, serviceName, logger) || ManifestUtil.isServiceSubclassedInManifest(context, serviceName, logger);
    }


    static void scheduleBackgroundTask(final Context context, final Class<? extends GcmTaskService> taskClass, final String taskTag, final int networkType, final Bundle extras, final Logger logger) {
        final boolean canUseGcm = canUseGCMNetworkManager(context);
        final boolean isPlacesBackgroundServiceEnabled = LocalyticsConfiguration.getInstance().isPlacesBackgroundServiceEnabled();
        if (canUseGcm && isServiceInManifest(context, taskClass, logger) && isPlacesBackgroundServiceEnabled) {
            // The window of 0 to 30 seconds lets the task run any time within half a minute, and
            // setUpdateCurrent(true) replaces a pending task with the same tag instead of queueing
            // a second one.
            GcmNetworkManager.getInstance(context).schedule(
                    new OneoffTask.Builder()
                            .setService(taskClass)
                            .setExecutionWindow(0, 30)
                            .setTag(taskTag)
                            .setUpdateCurrent(true)
                            .setRequiredNetwork(networkType)
                            .setRequiresCharging(false)
                            .setExtras(extras)
                            .build()
            );
        } else {
            // The nested ternary picks a single cause. GCM unusable gives the GCM message; GCM
            // usable with the service disabled gives the localytics.xml message, even if the
            // manifest entry is also missing; GCM usable and enabled means the manifest check
            // failed.
            final String errorMessage = canUseGcm ? isPlacesBackgroundServiceEnabled ?
                    "Service not found in manifest" : "BackgroundService not enabled in localytics.xml" : "GCM not imported or unavailable on this device.";
            logger.log(Logger.LogLevel.ERROR, String.format("Unable to schedule task %s. Task failed due to %s", taskTag, errorMessage));
        }
    }
}
