/*
 * Binds the confirm_toast_layout layout, giving typed access to its cancelBtn, confirmBtn,
 * contentTv and titleTv text views under a ConstraintLayout root. inflate calls bind on the
 * inflated root, and bind looks the four views up by ID before building the immutable binding.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ConfirmToastLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * cancelBtn and confirmBtn are declared as TextView, so the layout may use any TextView
     * subclass for them while callers see only TextView methods.
     */
    public final TextView cancelBtn;

    public final TextView confirmBtn;

    public final TextView contentTv;

    public final TextView titleTv;

    private ConfirmToastLayoutBinding(ConstraintLayout rootView, TextView cancelBtn,
            TextView confirmBtn, TextView contentTv, TextView titleTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.contentTv = contentTv;
        this.titleTv = titleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConfirmToastLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfirmToastLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the root itself is returned to bind. With
        // attachToParent true the root is added by hand, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.confirm_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmToastLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // The first failed lookup leaves id at that view's ID and exits the block. For a
            // layout lacking confirmBtn, id equals R.id.confirmBtn and the thrown message names
            // it.
            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ConfirmToastLayoutBinding((ConstraintLayout) rootView, cancelBtn,
                    confirmBtn, contentTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
