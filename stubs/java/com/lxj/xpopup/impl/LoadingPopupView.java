// Stand-in for the XPopup library (com.lxj.xpopup): a centred popup with a spinning progress wheel and a
// title; with a layout of the app, its view with id tv_title gets the title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    /**
     * Only Spinner is defined in this stub; XPopup's Style also has ProgressBar.
     */
    public enum Style {
        Spinner
    }

    private final int bindLayoutId;
    /**
     * The title is fixed once the popup is built, while XPopup's LoadingPopupView also has
     * setTitle to change it later.
     */
    private final CharSequence title;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId, CharSequence title) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        TextView titleView;
        View view;
        if (bindLayoutId != 0) {
            view = super.createImplView();
            titleView = PopupViews.find(view, "tv_title");
        } else {
            LinearLayout panel = PopupViews.panel(getContext());
            panel.setGravity(Gravity.CENTER_HORIZONTAL);
            panel.setMinimumWidth(0);
            panel.addView(new ProgressBar(getContext()));
            titleView = PopupViews.text(panel, 15);
            view = panel;
        }
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        return view;
    }
}
