// Stand-in for the XPopup library (com.lxj.xpopup): a centred popup with a title and a list of texts; tapping a
// row hands its position and text over and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public CenterListPopupView(@NonNull Context context, CharSequence title, String[] data,
                               OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected View createImplView() {
        LinearLayout panel = PopupViews.panel(getContext());
        TextView titleView = PopupViews.text(panel, 18);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView row = PopupViews.text(panel, 16);
            row.setText(data[i]);
            // This stub always closes the popup after a tap; in XPopup, whether it closes depends
            // on the popup's autoDismiss option.
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
        }
        return panel;
    }
}
