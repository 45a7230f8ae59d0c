/*
 * Gives typed access to the views of the activity_web layout. Both inflate overloads inflate the
 * layout and hand the root to bind, which looks up the back button, title bar, title text and web
 * view by ID and passes them to the private constructor. The resulting object holds final
 * references and keeps no other state. The WebView field is the class imported from
 * com.tencent.smtt.sdk, not android.webkit.WebView.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView backBtn;

    public final ConstraintLayout titleBar;

    public final TextView titleTv;

    public final WebView webView;

    private ActivityWebBinding(LinearLayout rootView, ImageView backBtn, ConstraintLayout titleBar,
            TextView titleTv, WebView webView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.titleBar = titleBar;
        this.titleTv = titleTv;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater even when attachToParent is true, so the parent only
        // supplies layout parameters and the inflated root itself is returned. Attaching is done
        // by hand below, and a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id still holding
        // the ID that was not found. Lookups run in field order, so with both titleTv and webView
        // absent the message names titleTv.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.titleBar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebBinding((LinearLayout) rootView, backBtn, titleBar, titleTv,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
