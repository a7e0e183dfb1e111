// Stand-in for play-services-gcm GcmTaskService: the service type a scheduled task names.
package com.google.android.gms.gcm;

import android.app.Service;

public abstract class GcmTaskService extends Service {
}
