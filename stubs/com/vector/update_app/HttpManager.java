// Stand-in for UpdateAppManager (com.vector.update_app.HttpManager): the HTTP client the app gives
// the update manager. Callbacks are expected on the main thread.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    /** GET with params as the query. */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    /** Saves url's body as path/fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onResponse(File file);

        void onError(String error);
    }
}
