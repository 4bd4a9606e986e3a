package com.dalvotix.android.net;

import com.dalvotix.android.http.entity.Result;

/**
 * The server's envelope {respCode, respMsg, data} as the transcode calls name it.
 */
public class BaseHttpResult<T> extends Result<T> {
}
