/*
 * Binds the dialog_add_category layout under a ConstraintLayout root: a ButtonGroup named
 * addCateBtnGroup, the categoryTv TextView, the nameEt EditText, and three TextViews named
 * textView57, textView65 and textView79. Both inflate overloads end in bind, which resolves the
 * six views by ID in field order and passes them to the private constructor. The result holds them
 * in final fields and keeps no other state.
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

public final class DialogAddCategoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ButtonGroup addCateBtnGroup;

    public final TextView categoryTv;

    public final EditText nameEt;

    public final TextView textView57;

    public final TextView textView65;

    public final TextView textView79;

    private DialogAddCategoryBinding(ConstraintLayout rootView, ButtonGroup addCateBtnGroup,
            TextView categoryTv, EditText nameEt, TextView textView57, TextView textView65,
            TextView textView79) {
        this.rootView = rootView;
        this.addCateBtnGroup = addCateBtnGroup;
        this.categoryTv = categoryTv;
        this.nameEt = nameEt;
        this.textView57 = textView57;
        this.textView65 = textView65;
        this.textView79 = textView79;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAddCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAddCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, which
        // bind needs. Attaching happens through addView when attachToParent is true, and a null
        // parent then throws.
        View root = inflater.inflate(R.layout.dialog_add_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAddCategoryBinding bind(View rootView) {
        int id;
        // Each break leaves id set to the view that was not found. With textView65 and textView79
        // both absent, the message names textView65, the earlier lookup.
        missingId: {
            id = R.id.addCateBtnGroup;
            ButtonGroup addCateBtnGroup = ViewBindings.findChildViewById(rootView, id);
            if (addCateBtnGroup == null) {
                break missingId;
            }

            id = R.id.categoryTv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.nameEt;
            // Unlike the surrounding TextView lookups, this one expects an EditText. A plain
            // TextView under nameEt throws ClassCastException at the assignment.
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.textView57;
            TextView textView57 = ViewBindings.findChildViewById(rootView, id);
            if (textView57 == null) {
                break missingId;
            }

            id = R.id.textView65;
            TextView textView65 = ViewBindings.findChildViewById(rootView, id);
            if (textView65 == null) {
                break missingId;
            }

            id = R.id.textView79;
            TextView textView79 = ViewBindings.findChildViewById(rootView, id);
            if (textView79 == null) {
                break missingId;
            }

            return new DialogAddCategoryBinding((ConstraintLayout) rootView, addCateBtnGroup,
                    categoryTv, nameEt, textView57, textView65, textView79);
        }
        // The message carries the full resource name of the missing view, in package:type/entry
        // form, rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
