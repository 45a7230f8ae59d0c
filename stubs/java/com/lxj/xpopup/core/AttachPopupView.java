// Stand-in for the XPopup library (com.lxj.xpopup): a popup whose content hangs under the view given by
// XPopup.Builder.atView (above it when there is no room below), kept inside the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeImpl(LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void placeByAnchor(View impl, Rect anchor) {
        int y = anchor.bottom + impl.getMeasuredHeight() <= getHeight() ? anchor.bottom
                : Math.max(0, anchor.top - impl.getMeasuredHeight());
        moveImpl(impl, anchor.left, y);
    }

    /** Lays the content out at x, y, moved back inside the popup where it would stick out. */
    protected void moveImpl(View impl, int x, int y) {
        x = Math.max(0, Math.min(x, getWidth() - impl.getMeasuredWidth()));
        y = Math.max(0, Math.min(y, getHeight() - impl.getMeasuredHeight()));
        impl.layout(x, y, x + impl.getMeasuredWidth(), y + impl.getMeasuredHeight());
    }
}
