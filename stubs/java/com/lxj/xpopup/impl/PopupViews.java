// Stand-in for the XPopup library (com.lxj.xpopup): builds the views of the built-in popups in code, and finds
// the views of a layout the app gives them by their id names.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PopupViews {
    private PopupViews() {
    }

    /** A white rounded panel whose rows stack downwards. */
    static LinearLayout panel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 16);
        panel.setPadding(pad, pad, pad, pad);
        panel.setMinimumWidth(dp(context, 280));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 10));
        panel.setBackground(background);
        panel.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return panel;
    }

    /** A text added to parent. */
    static TextView text(ViewGroup parent, float sizeSp) {
        TextView text = new TextView(parent.getContext());
        text.setTextSize(sizeSp);
        text.setTextColor(0xFF333333);
        int pad = dp(parent.getContext(), 8);
        text.setPadding(pad, pad, pad, pad);
        parent.addView(text);
        return text;
    }

    /** The view of root with the app's id of that name, or null. */
    static <V extends View> V find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
