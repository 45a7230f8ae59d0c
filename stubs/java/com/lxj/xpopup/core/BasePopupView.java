// Stand-in for the XPopup library (com.lxj.xpopup): the popup every kind extends. The content (getImplLayoutId)
// is shown over the activity in a full-screen window of its own (a Dialog), or in view mode inside the activity's
// decor view, on a shadow; onCreate, onShow and onDismiss reach the subclass, and the popup is a LifecycleOwner
// that is started while shown.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    /** The shadow covers the popup from this height down. */
    protected int shadowTop;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final Paint shadowPaint = new Paint();
    private View implView;
    private Dialog dialog;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        shadowPaint.setColor(0x7F000000);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** In pixels; 0 sets no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** In pixels; 0 keeps the content's own width. */
    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    /** The content; the built-in popups without a layout make it in code. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Where the content sits in the popup: centred unless a kind says otherwise. */
    protected void placeImpl(LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    /** Moves the laid-out content next to the anchor view (rect in this view's coordinates); kinds that attach do. */
    protected void placeByAnchor(View impl, Rect anchor) {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (implView == null) {
            implView = createImplView();
            LayoutParams params = implView.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) implView.getLayoutParams()
                    : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            placeImpl(params);
            addView(implView, params);
            onCreate();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        showing = true;
        Activity activity = activity(getContext());
        if (popupInfo.isViewMode) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            if (dialog == null) {
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(this);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                if (!popupInfo.hasStatusBar) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                if (!popupInfo.isRequestFocus) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                dialog.setCancelable(popupInfo.dismissOnBackPressed);
                dialog.setOnCancelListener(d -> dismiss());
            }
            dialog.show();
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // The subclass's onShow and the callback's onShow run here at once, while XPopup calls
        // them only after its show animation has ended.
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (popupInfo.isViewMode) {
            ((ViewGroup) getParent()).removeView(this);
        } else {
            dialog.dismiss();
        }
        // This stub never reports the dismissal to popupInfo.xPopupCallback, while XPopup calls
        // the callback's onDismiss.
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (implView == null) {
            return;
        }
        int width = getPopupWidth() > 0 ? getPopupWidth() : implView.getMeasuredWidth();
        if (getMaxWidth() > 0) {
            width = Math.min(width, getMaxWidth());
        }
        if (width != implView.getMeasuredWidth()) {
            implView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (implView != null && anchor != null) {
            int[] at = new int[2];
            int[] self = new int[2];
            anchor.getLocationOnScreen(at);
            getLocationOnScreen(self);
            int x = at[0] - self[0];
            int y = at[1] - self[1];
            placeByAnchor(implView, new Rect(x, y, x + anchor.getWidth(), y + anchor.getHeight()));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            canvas.drawRect(0, shadowTop, getWidth(), getHeight(), shadowPaint);
        }
        super.dispatchDraw(canvas);
    }

    /** A touch outside the content dismisses the popup if asked; with click-through it also goes on below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = implView == null || event.getX() < implView.getLeft() || event.getX() > implView.getRight()
                || event.getY() < implView.getTop() || event.getY() > implView.getBottom();
        if (!outside) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) {
            post(this::dismiss);
        }
        return !popupInfo.isClickThrough;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
