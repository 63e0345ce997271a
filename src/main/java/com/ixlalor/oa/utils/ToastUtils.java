/*
 * Shows messages through one shared Toast with a custom layout. init inflates the layout once,
 * keeps its text and icon views, and stores the context and layout id. The show methods post to a
 * main-thread Handler, which fills those shared views and shows the same Toast instance. init must
 * run first, because the overloads taking resource ids read mContext, and the layout must contain
 * toastTxv and imgFlag.
 */
package com.ixlalor.oa.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlalor.oa.R;

/**
 * 自定义的toast
 *
 */
public class ToastUtils {
    private static final String LOG_TAG = "ToastUtils";

    /**
     * Bound to the main Looper, so the posted view updates run on the UI thread whichever thread
     * calls show.
     */
    static final Handler mHandle = new Handler(Looper.getMainLooper());
    private static Toast toast;
    private static Context mContext;
    private static int mResId;
    private static TextView mTvMessage;
    private static ImageView mImgFlag;

    /**
     * @param layoutId 自定义toast的布局id
     */
    public static void init(int layoutId, Context context) {
        mContext = context;
        mResId = layoutId;
        // Only the first call builds the toast; later calls only replace mContext and mResId.
        if (null == toast) {
            LayoutInflater inflate = (LayoutInflater)
                    context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflate.inflate(layoutId, null);
            mTvMessage = v.findViewById(R.id.toastTxv);
            mImgFlag = v.findViewById(R.id.imgFlag);
            toast = new Toast(context);
            toast.setView(v);
        }
    }

    public static void showToast(final String message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            Log.d(LOG_TAG,"打印消息为空");
        } else {
            // If no toast exists yet, init is called again with the stored id and context.
            if (null == toast) {
                init(mResId, mContext);
            }
            mHandle.post(() -> {
                // Clears any queued hideToastTask so it cannot cancel the toast about to be shown.
                mHandle.removeCallbacks(hideToastTask);
                toast.setDuration(duration);
                mTvMessage.setText(message);
                // The icon view is shared, so an icon left visible by showToastWithIcon is hidden
                // again here.
                mImgFlag.setVisibility(View.GONE);
                toast.show();
            });
        }
    }

    /**
     * @param message 文字信息
     */
    public static void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showToastWithIcon(final String message, final int duration, final Drawable drawable) {
        if (TextUtils.isEmpty(message)) {
           Log.d(LOG_TAG,"打印消息为空");
        } else {
            if (null == toast) {
                init(mResId, mContext);
            }
            mHandle.post(() -> {
                mHandle.removeCallbacks(hideToastTask);
                toast.setDuration(duration);
                mTvMessage.setText(message);
                mImgFlag.setImageDrawable(drawable);
                // The drawable captured by the lambda is applied on the main thread, then the icon
                // is made visible.
                mImgFlag.setVisibility(View.VISIBLE);
                toast.show();
            });
        }
    }

    public static void showToast(int msgId, int duration) {
        // The string is resolved through the context given to init; an empty result is logged and
        // dropped like any empty message.
        showToast(mContext.getString(msgId), duration);
    }

    /**
     * @param message 文字信息
     * @param drawableId   资源图片id
     */
    public static void showToastWithIcon(String message, int drawableId) {
        // The drawable is loaded on the calling thread before the show is posted.
        showToastWithIcon(message, Toast.LENGTH_SHORT, mContext.getResources().getDrawable(drawableId));
    }

    public static void showToastWithIcon(String message, Drawable drawable) {
        showToastWithIcon(message, Toast.LENGTH_SHORT, drawable);
    }

    public static void showToast(int msgId) {
        showToast(mContext.getString(msgId));
    }



    /**
     * Cancels the shared toast if one exists; the show methods remove it from mHandle's queue
     * before showing.
     */
    private static final Runnable hideToastTask = new Runnable() {
        public void run() {
            if (null != toast)
                toast.cancel();
        }
    };

}
