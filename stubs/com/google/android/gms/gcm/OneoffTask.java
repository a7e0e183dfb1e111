// Stand-in for play-services-gcm OneoffTask: a one-off task and the settings it is scheduled with.
package com.google.android.gms.gcm;

import android.os.Bundle;

public final class OneoffTask {
    final String serviceName;
    final String tag;
    final boolean updateCurrent;
    final long windowStartSeconds;
    final long windowEndSeconds;
    final int requiredNetwork;
    final boolean requiresCharging;
    final Bundle extras;

    private OneoffTask(Builder builder) {
        serviceName = builder.service == null ? null : builder.service.getName();
        tag = builder.tag;
        updateCurrent = builder.updateCurrent;
        windowStartSeconds = builder.windowStartSeconds;
        windowEndSeconds = builder.windowEndSeconds;
        requiredNetwork = builder.requiredNetwork;
        requiresCharging = builder.requiresCharging;
        extras = builder.extras;
    }

    public static final class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private boolean updateCurrent;
        private long windowStartSeconds;
        private long windowEndSeconds;
        private int requiredNetwork;
        private boolean requiresCharging;
        private Bundle extras;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            this.windowStartSeconds = windowStartSeconds;
            this.windowEndSeconds = windowEndSeconds;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public OneoffTask build() {
            // Only a missing service or tag is rejected here. The real builder also rejects a task
            // with no execution window, or one whose window start is not before its end.
            if (service == null || tag == null) throw new IllegalArgumentException("A task needs a service and a tag");
            return new OneoffTask(this);
        }
    }
}
