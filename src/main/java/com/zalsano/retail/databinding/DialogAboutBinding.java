/*
 * Binds the dialog_about layout: a ConstraintLayout root holding a ButtonGroup, the Flow helper
 * flow10, the TextView titleTv and six SingleLineItemView items (deviceModel, deviceSn,
 * languageBtn, softVersion, sysVersion, uploadLogBtn). The inflate overloads inflate the layout
 * and delegate to bind, which resolves the nine views by ID in field order and hands them to the
 * private constructor. The binding stores them in final fields and keeps no other state.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;
import com.zalsano.retail.weidget.SingleLineItemView;

public final class DialogAboutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * ButtonGroup comes from the com.zalsano.general package, while SingleLineItemView comes
     * from the retail package. The layout must use these exact classes for the casts in bind to
     * succeed.
     */
    public final ButtonGroup buttonGroup;

    public final SingleLineItemView deviceModel;

    public final SingleLineItemView deviceSn;

    /**
     * flow10 is a ConstraintLayout Flow helper, which is a View, so it must be present under the
     * root with this ID like the other children.
     */
    public final Flow flow10;

    public final SingleLineItemView languageBtn;

    public final SingleLineItemView softVersion;

    public final SingleLineItemView sysVersion;

    public final TextView titleTv;

    public final SingleLineItemView uploadLogBtn;

    private DialogAboutBinding(ConstraintLayout rootView, ButtonGroup buttonGroup,
            SingleLineItemView deviceModel, SingleLineItemView deviceSn, Flow flow10,
            SingleLineItemView languageBtn, SingleLineItemView softVersion,
            SingleLineItemView sysVersion, TextView titleTv, SingleLineItemView uploadLogBtn) {
        this.rootView = rootView;
        this.buttonGroup = buttonGroup;
        this.deviceModel = deviceModel;
        this.deviceSn = deviceSn;
        this.flow10 = flow10;
        this.languageBtn = languageBtn;
        this.softVersion = softVersion;
        this.sysVersion = sysVersion;
        this.titleTv = titleTv;
        this.uploadLogBtn = uploadLogBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the dialog root itself. The parent only
        // contributes layout parameters, and adding the root to it happens through addView when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.dialog_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAboutBinding bind(View rootView) {
        int id;
        // Lookups run from buttonGroup through uploadLogBtn. A missing view breaks out of the
        // labeled block with id set to its ID, so if deviceSn and sysVersion were both absent the
        // message would name deviceSn.
        missingId: {
            id = R.id.buttonGroup;
            ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = R.id.deviceModel;
            // A view found under this ID that is not a SingleLineItemView throws
            // ClassCastException at the assignment, because the generic lookup result is cast to
            // the declared type.
            SingleLineItemView deviceModel = ViewBindings.findChildViewById(rootView, id);
            if (deviceModel == null) {
                break missingId;
            }

            id = R.id.deviceSn;
            SingleLineItemView deviceSn = ViewBindings.findChildViewById(rootView, id);
            if (deviceSn == null) {
                break missingId;
            }

            id = R.id.flow10;
            Flow flow10 = ViewBindings.findChildViewById(rootView, id);
            if (flow10 == null) {
                break missingId;
            }

            id = R.id.languageBtn;
            SingleLineItemView languageBtn = ViewBindings.findChildViewById(rootView, id);
            if (languageBtn == null) {
                break missingId;
            }

            id = R.id.softVersion;
            SingleLineItemView softVersion = ViewBindings.findChildViewById(rootView, id);
            if (softVersion == null) {
                break missingId;
            }

            id = R.id.sysVersion;
            SingleLineItemView sysVersion = ViewBindings.findChildViewById(rootView, id);
            if (sysVersion == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.uploadLogBtn;
            SingleLineItemView uploadLogBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadLogBtn == null) {
                break missingId;
            }

            // Reached once all nine views are found. The root must be a ConstraintLayout, or this
            // cast throws ClassCastException.
            return new DialogAboutBinding((ConstraintLayout) rootView, buttonGroup, deviceModel,
                    deviceSn, flow10, languageBtn, softVersion, sysVersion, titleTv, uploadLogBtn);
        }
        // getResourceName expands the numeric ID to package:type/entry form, giving a readable
        // name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
