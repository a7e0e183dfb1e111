// Stand-in for the Localytics SDK: no analytics server; keeps the customer id and the profile attributes in memory.
package com.localytics.androidx;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Localytics {
    private static final String LOCAL_AUTHENTICATION_TOKEN = UUID.randomUUID().toString();
    private static final Map<String, Long> profileAttributes = new HashMap<>();
    private static String customerId;

    private Localytics() {
    }

    /** There is no server to report received pushes to. */
    public static void tagPushReceivedEvent(Map<String, String> data) {
    }

    /** The token of this process, carried by push intents. */
    public static String getLocalAuthenticationToken() {
        return LOCAL_AUTHENTICATION_TOKEN;
    }

    public static synchronized void setCustomerId(String id) {
        customerId = id;
    }

    public static synchronized void setProfileAttribute(String key, long value) {
        profileAttributes.put(key, value);
    }

    public static synchronized void deleteProfileAttribute(String key) {
        profileAttributes.remove(key);
    }

    public static synchronized void tagCustomerLoggedIn(Customer customer, String methodName, Map<String, String> attributes) {
        customerId = customer.getCustomerId();
    }

    public static synchronized void tagCustomerLoggedOut(Map<String, String> attributes) {
        customerId = null;
    }
}
