// Stand-in for the GeTui push SDK's PushService, the base of the app's own push service. The
// connection to the push server is not served here; the service only has to exist.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
