package com.dalvotix.android.utils.gtpush;

import com.igexin.sdk.PushService;

/**
 * GeTui user push service, started by the SDK in its own process (see the manifest).
 */
public class DemoPushService extends PushService {

}
