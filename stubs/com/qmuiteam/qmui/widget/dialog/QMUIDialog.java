// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialog): an android.app.Dialog built
// in code by MessageDialogBuilder: a title, a message and a row of action Buttons (text = the
// action's name). A click calls the action's listener only; the listener dismisses the dialog
// if it wants to. Its window has no title bar through the QMUI_Dialog style (stubs/res).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class MessageDialogBuilder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private final List<CharSequence> mActionNames = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> mActionListeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            mContext = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence name, QMUIDialogAction.ActionListener listener) {
            mActionNames.add(name);
            mActionListeners.add(listener);
            return this;
        }

        public QMUIDialog create(int style) {
            final QMUIDialog dialog = new QMUIDialog(mContext, style);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            // An empty but non-null title still gets a TextView here, while QMUI skips a title of
            // length zero.
            if (mTitle != null) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                root.addView(title);
            }
            if (mMessage != null) {
                // The message is added directly, without the wrapping scroll view QMUI puts around
                // a long message.
                TextView message = new TextView(mContext);
                message.setText(mMessage);
                message.setPadding(0, pad / 2, 0, 0);
                root.addView(message);
            }
            LinearLayout actions = new LinearLayout(mContext);
            actions.setGravity(Gravity.END);
            actions.setPadding(0, pad / 2, 0, 0);
            for (int i = 0; i < mActionNames.size(); i++) {
                final int index = i;
                final QMUIDialogAction.ActionListener listener = mActionListeners.get(i);
                // Each action is a plain platform Button in a right-aligned row, not QMUI's styled
                // action view.
                Button button = new Button(mContext);
                button.setText(mActionNames.get(i));
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(dialog, index);
                    }
                });
                actions.addView(button);
            }
            root.addView(actions);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
