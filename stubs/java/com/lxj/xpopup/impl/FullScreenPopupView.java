// Stand-in for the XPopup library (com.lxj.xpopup): a popup whose content fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeImpl(LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
