// Stand-in for Google Ad Manager AdManagerAdRequest: keeps the custom targeting and the network extras it is built with.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {
    private final Bundle customTargeting;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdManagerAdRequest(Builder builder) {
        customTargeting = new Bundle(builder.customTargeting);
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /**
         * Only the single-value form exists here; the real builder also takes a List of values for
         * one key.
         */
        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
