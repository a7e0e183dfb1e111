// Stand-in for the Localytics SDK FirebaseService: the FirebaseMessagingService the app's push service extends.
package com.localytics.androidx;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseService extends FirebaseMessagingService {
}
