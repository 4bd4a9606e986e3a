/*
 * Contract for one bridge call: execute takes the parameter string and returns a result string,
 * and may throw JSONException.
 */
package com.dalvotix.android.ui.fragment.web.event;

import org.json.JSONException;

public interface IEvent {

    String execute(String params) throws JSONException;
}
