// Stand-in for play-services-gcm GcmNetworkManager: keeps the scheduled tasks in a map by service and tag (nothing runs them).
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class GcmNetworkManager {
    private static GcmNetworkManager instance;
    private final Map<String, OneoffTask> tasks = new HashMap<>();

    private GcmNetworkManager() {
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) instance = new GcmNetworkManager();
        return instance;
    }

    /** A task whose service and tag are already scheduled replaces it only with setUpdateCurrent(true). */
    public synchronized void schedule(OneoffTask task) {
        String key = task.serviceName + "/" + task.tag;
        if (task.updateCurrent || !tasks.containsKey(key)) tasks.put(key, task);
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        tasks.remove(service.getName() + "/" + tag);
    }
}
