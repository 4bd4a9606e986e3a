/*
 * A JSON-bridge event that ignores its data and always returns null.
 */
package com.dalvotix.android.ui.fragment.web.event;

public class UndefinedEvent extends Event {

    public UndefinedEvent() {
    }

    @Override
    public String execute(String data) {
        return null;
    }
}
