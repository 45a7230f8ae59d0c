// Stand-in for the XPopup library (com.lxj.xpopup): a popup whose content drops down under the anchor view
// (XPopup.Builder.atView) across the whole width; the shadow covers only the screen below the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeImpl(LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
    }

    @Override
    protected void placeByAnchor(View impl, Rect anchor) {
        shadowTop = anchor.bottom;
        impl.layout(0, anchor.bottom, getWidth(), anchor.bottom + impl.getMeasuredHeight());
    }
}
