// Stand-in for UpdateAppManager (com.vector.update_app.listener.IUpdateDialogFragmentListener):
// told when the user declines the offered update.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
