// Stand-in for UpdateAppManager (com.vector.update_app.listener.ExceptionHandler): told of a failed
// check or download.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
