// Stand-in for the XPopup library (com.lxj.xpopup): an attached popup whose content sits beside the anchor
// view, on its right (on its left when there is no room), top edges aligned.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeByAnchor(View impl, Rect anchor) {
        int x = anchor.right + impl.getMeasuredWidth() <= getWidth() ? anchor.right
                : anchor.left - impl.getMeasuredWidth();
        moveImpl(impl, x, anchor.top);
    }
}
