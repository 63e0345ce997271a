/*
 * Builds a one-button message dialog from a fixed themed layout. The Builder inflates the layout
 * and sizes the window in its constructor, setMsg and setButton fill the views, and create wires
 * the button and hands the message view to the dialog so that AlertDialog.setMsg can change the
 * text after creation.
 */
package com.ixlalor.oa.widgets.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixlalor.oa.R;

public class AlertDialog extends Dialog {

    /**
     * Null until Builder.create assigns it, so setMsg on a dialog not made by the builder does
     * nothing.
     */
    private TextView mMessage;

    public AlertDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void setMsg(String msg) {
        if (mMessage != null) {
            mMessage.setText(msg);
        }
    }

    public static final class Builder {

        private AlertDialog mAlertDialog;
        private View        mView;
        private TextView    mMessage;
        private Button      mBtnOk;
        private View.OnClickListener mListener;

        public Builder(Context context) {
            // The dialog is created here, so each Builder yields one dialog instance, and calling
            // create twice returns the same object.
            mAlertDialog = new AlertDialog(context, R.style.propmt_dialog_style);
            mView = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null, false);
            mAlertDialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mMessage = (TextView) mView.findViewById(R.id.dialog_msg);
            mBtnOk = (Button) mView.findViewById(R.id.dialog_BtnOk);

            // Centered, 70% of the screen width, height 60% of that width
            Window window = mAlertDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Example: a screen 1080 pixels wide gives width 756 and height (int) 453.6 = 453.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
            params.height = (int) (params.width * 0.6);
            window.setAttributes(params);
        }

        public Builder setMsg(String msg) {
            mMessage.setText(msg);
            return this;
        }

        public Builder setButton(@NonNull String text, View.OnClickListener listener) {
            mBtnOk.setText(text);
            // Only stored here; create attaches it through the button's click handler.
            mListener = listener;
            return this;
        }

        public AlertDialog create() {
            // A click always dismisses first, then calls the listener if one was set, so a null
            // listener just closes the dialog.
            mBtnOk.setOnClickListener(v -> {
                mAlertDialog.dismiss();
                if (mListener != null) {
                    mListener.onClick(v);
                }
            });

            mAlertDialog.mMessage = mMessage;
            // Replaces the content added in the constructor with the same inflated view.
            mAlertDialog.setContentView(mView);
            mAlertDialog.setCancelable(true);
            // The back key can still cancel the dialog, but touches outside it cannot.
            mAlertDialog.setCanceledOnTouchOutside(false);
            return mAlertDialog;
        }
    }
}
