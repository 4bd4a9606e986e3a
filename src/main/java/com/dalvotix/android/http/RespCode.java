package com.dalvotix.android.http;

/**
 * Status code strings: one for success, the rest for session conflicts, invalid sessions and
 * missing rights.
 */
public interface RespCode {
    String SUC_CODE = "SUCCESS";            // 接口成功
    String ERROR_EXISTS_SESSION = "EXISTS_SESSION";         // 已经登陆过其他设备
    String ERROR_REPLACED_SESSION = "REPLACED_SESSION";     // 在其他设备已登陆
    String ERROR_INVALID_SESSION = "INVALID_SESSION" ;          // SESSION 无效
    String ERROR_RIGHT_ERROR = "RIGHT_ERROR";         // 权限错误
}
