// Stand-in for UpdateAppManager (com.vector.update_app.UpdateCallback): the app's side of an
// update check: parseJson turns the server's answer into an UpdateAppBean; onAfter runs last.
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    protected void onAfter() {
    }
}
