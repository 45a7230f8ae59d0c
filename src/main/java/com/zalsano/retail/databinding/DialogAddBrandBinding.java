/*
 * Binds the dialog_add_brand layout, exposing a ButtonGroup, the nameEt EditText and the
 * textView57 TextView under a ConstraintLayout root. inflate hands the inflated root to bind,
 * which looks the three views up by ID and builds the binding, or throws a NullPointerException
 * naming the first ID not found.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogAddBrandBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ButtonGroup buttonGroup;

    public final EditText nameEt;

    public final TextView textView57;

    private DialogAddBrandBinding(ConstraintLayout rootView, ButtonGroup buttonGroup,
            EditText nameEt, TextView textView57) {
        this.rootView = rootView;
        this.buttonGroup = buttonGroup;
        this.nameEt = nameEt;
        this.textView57 = textView57;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAddBrandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAddBrandBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the root here. When attachToParent is true, the addView
        // below does it, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_add_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAddBrandBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonGroup;
            ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = R.id.nameEt;
            // nameEt must be an EditText or a subclass of it. Another view type under this ID
            // throws ClassCastException at this assignment rather than the missing-view exception.
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.textView57;
            TextView textView57 = ViewBindings.findChildViewById(rootView, id);
            if (textView57 == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of the layout, or it throws
            // ClassCastException.
            return new DialogAddBrandBinding((ConstraintLayout) rootView, buttonGroup, nameEt,
                    textView57);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
