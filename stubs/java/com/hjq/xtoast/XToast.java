// Stand-in for XToast of getActivity's XToast library (com.hjq.xtoast): a toast-like window of the activity,
// built from a layout, shown with WindowManager over the activity's windows, closed by cancel() or after its duration.
package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {
    private final Activity activity;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private int duration;
    private boolean showing;
    private final Runnable cancelTask = this::cancel;

    public XToast(Activity activity) {
        this.activity = activity;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    public X setContentView(int layoutId) {
        contentView = LayoutInflater.from(activity).inflate(layoutId, null, false);
        return (X) this;
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return (X) this;
    }

    /** Milliseconds; 0 keeps the toast until cancel(). */
    public X setDuration(int duration) {
        this.duration = duration;
        return (X) this;
    }

    /** true lets touches outside the toast reach the windows behind it. */
    public X setOutsideTouchable(boolean touchable) {
        if (touchable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        return (X) this;
    }

    public X setBackgroundDimAmount(float amount) {
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = amount;
        return (X) this;
    }

    public X setImageDrawable(int viewId, int drawableId) {
        ((ImageView) contentView.findViewById(viewId)).setImageResource(drawableId);
        return (X) this;
    }

    public X setText(int viewId, CharSequence text) {
        ((TextView) contentView.findViewById(viewId)).setText(text);
        return (X) this;
    }

    public X setOnClickListener(int viewId, OnClickListener<? extends View> listener) {
        contentView.findViewById(viewId).setOnClickListener(v -> ((OnClickListener<View>) listener).onClick(this, v));
        return (X) this;
    }

    /**
     * In this stub, show() on a toast that is already showing does nothing, so setters called
     * after the first show() take no effect; XToast applies the changed parameters to the shown
     * window.
     */
    public X show() {
        if (!showing && !activity.isFinishing()) {
            activity.getWindowManager().addView(contentView, params);
            showing = true;
            if (duration > 0) {
                contentView.postDelayed(cancelTask, duration);
            }
        }
        return (X) this;
    }

    public void cancel() {
        if (showing) {
            contentView.removeCallbacks(cancelTask);
            activity.getWindowManager().removeViewImmediate(contentView);
            showing = false;
        }
    }

    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }
}
