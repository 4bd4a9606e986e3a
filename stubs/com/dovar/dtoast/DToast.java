// Stand-in for DToast (com.dovar.dtoast.DToast): a short android.widget.Toast with a custom view.
// The Toast is built and shown on the main thread (posted there when show() is called from
// another thread); a view that still has a parent is taken out of it first. cancel() cancels
// the toast shown last.
package com.dovar.dtoast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class DToast {
    private static Toast sLast;

    private final Context mContext;
    private View mView;
    private int mGravity = -1;
    private int mXOffset;
    private int mYOffset;

    private DToast(Context context) {
        mContext = context;
    }

    public static DToast make(Context context) {
        return new DToast(context);
    }

    public DToast setView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mView = view;
        return this;
    }

    public DToast setGravity(int gravity, int xOffset, int yOffset) {
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
        return this;
    }

    public void show() {
        Runnable show = () -> {
            Toast toast = new Toast(mContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(mView);
            if (mGravity != -1) {
                toast.setGravity(mGravity, mXOffset, mYOffset);
            }
            toast.show();
            sLast = toast;
        };
        runOnMain(show);
    }

    public static void cancel() {
        runOnMain(() -> {
            if (sLast != null) {
                sLast.cancel();
                sLast = null;
            }
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
