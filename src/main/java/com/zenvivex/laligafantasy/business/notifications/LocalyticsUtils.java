package com.zenvivex.laligafantasy.business.notifications;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.User;
import com.localytics.androidx.Customer;
import com.localytics.androidx.Localytics;

import kotlin.jvm.internal.Intrinsics;

import i.a.a.a.d_2;

/**
 *
 * Localytics wrapper
 *
 * Methods:
 *      - logoutCurrentSessionFromLocalytics: tag user as logged out
 *      - sendGuestToLocalytics: Send to localytics with guest id
 *      - sendUserToLocalytics: Send to Localytics with user id
 *
 * */

public final class LocalyticsUtils {

    /**
     * Login method label sent for both signed-in users and guests.
     */
    private static final String NATIVE = "Native";
    private static final int AUDIENCE_GROUPS = 100;

    private LocalyticsUtils() {
    }


    public static final LocalyticsUtils INSTANCE = new LocalyticsUtils();

    public final void sendUserToLocalytics(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        String dspId = null;
        String fantasyId = null;

        if (user.getUserFantasy() != null) {
            fantasyId = user.getUserFantasy().getId();
        }
        if (user.getUserDsp() != null) {
            dspId = user.getUserDsp().getId();
        }

        // Nothing is sent unless a fantasy id exists and d_2.f returns true for it.
        // Integer.parseInt still throws NumberFormatException for a non-numeric id or one outside
        // int range.
        if (fantasyId != null && d_2.f(fantasyId)) {
            // Each user is assigned to an audience based on the value
            // of his Fantasy ID. The value is in the range 0-99.
            int batchOf100 = Integer.parseInt(fantasyId) % AUDIENCE_GROUPS;

            // Set the user's DSP id
            Localytics.setCustomerId(dspId);
            // Assign the user to an audience
            Localytics.setProfileAttribute("Batch Of 100", batchOf100);

            Customer customer = new Customer.Builder()
                    .setCustomerId(dspId)
                    .build();
            Localytics.tagCustomerLoggedIn(customer, NATIVE, null);
            Logger.Companion.d("WARNING_LOCALYTICS --> User sent");
        }
    }


    /**
     * Passes null attributes to the logout tag.
     */
    public final void logoutCurrentSessionFromLocalytics() {
        Localytics.tagCustomerLoggedOut(null);
        Logger.Companion.d("WARNING_LOCALYTICS --> User logged out");
    }


    public final void sendGuestToLocalytics(String guestId) {
        Intrinsics.checkNotNullParameter(guestId, "guestId");
        Customer customer = new Customer.Builder()
                .setCustomerId(guestId)
                .build();

        Localytics.tagCustomerLoggedIn(customer, NATIVE, null);
        Logger.Companion.d("WARNING_LOCALYTICS --> Guest sent");
    }

    /**
     * The key is set to 1 here, and removeNotification deletes the attribute instead of storing 0.
     */
    public final void addNotification(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Localytics.setProfileAttribute(key, 1L);
    }

    public final void removeNotification(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Localytics.deleteProfileAttribute(key);
    }
}
