// Stand-in for the XPopup library (com.lxj.xpopup): a centred popup with a title, a text, and cancel and confirm
// buttons; with a layout of the app, its views with ids tv_title, tv_content, tv_cancel and tv_confirm are used.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        View view;
        TextView titleView;
        TextView contentView;
        TextView cancelView;
        TextView confirmView;
        if (bindLayoutId != 0) {
            view = super.createImplView();
            titleView = PopupViews.find(view, "tv_title");
            contentView = PopupViews.find(view, "tv_content");
            cancelView = PopupViews.find(view, "tv_cancel");
            confirmView = PopupViews.find(view, "tv_confirm");
        } else {
            LinearLayout panel = PopupViews.panel(getContext());
            titleView = PopupViews.text(panel, 18);
            contentView = PopupViews.text(panel, 15);
            addInput(panel);
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            panel.addView(buttons);
            cancelView = PopupViews.text(buttons, 16);
            confirmView = PopupViews.text(buttons, 16);
            confirmView.setTextColor(XPopup.getPrimaryColor());
            view = panel;
        }
        bindInput(view);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        // This stub falls back to fixed Chinese button texts; XPopup takes its defaults from
        // string resources, so they follow the device language.
        cancelView.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        cancelView.setVisibility(isHideCancel ? GONE : VISIBLE);
        confirmView.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        // Here the popup always closes after confirm; in XPopup, closing after confirm depends on
        // the autoDismiss option.
        confirmView.setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });
        return view;
    }

    /** Adds the input field to the built panel; this popup has none. */
    protected void addInput(LinearLayout panel) {
    }

    /** Finds and fills the input field; this popup has none. */
    protected void bindInput(View view) {
    }

    protected void onConfirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
