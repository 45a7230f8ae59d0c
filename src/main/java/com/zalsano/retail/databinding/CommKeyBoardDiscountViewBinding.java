/*
 * Binds the comm_key_board_discount_view layout: a ConstraintLayout root holding a Flow helper and
 * the MaterialButtons key0 to key9, keyDel and keyPoint. The inflate overloads inflate the layout
 * and call bind, which resolves thirteen views by ID in a fixed order and passes them to the
 * private constructor. The binding keeps them in final public fields and has no other state, so
 * callers reach the root through getRoot and the buttons through the fields.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class CommKeyBoardDiscountViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Flow is a ConstraintLayout helper that positions the views it references. It is itself a
     * View with an ID, so bind looks it up like the buttons and fails the same way if it is
     * absent.
     */
    public final Flow flow;

    public final MaterialButton key0;

    public final MaterialButton key1;

    public final MaterialButton key2;

    public final MaterialButton key3;

    public final MaterialButton key4;

    public final MaterialButton key5;

    public final MaterialButton key6;

    public final MaterialButton key7;

    public final MaterialButton key8;

    public final MaterialButton key9;

    public final MaterialButton keyDel;

    public final MaterialButton keyPoint;

    private CommKeyBoardDiscountViewBinding(ConstraintLayout rootView, Flow flow,
            MaterialButton key0, MaterialButton key1, MaterialButton key2, MaterialButton key3,
            MaterialButton key4, MaterialButton key5, MaterialButton key6, MaterialButton key7,
            MaterialButton key8, MaterialButton key9, MaterialButton keyDel,
            MaterialButton keyPoint) {
        this.rootView = rootView;
        this.flow = flow;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyDel = keyDel;
        this.keyPoint = keyPoint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CommKeyBoardDiscountViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommKeyBoardDiscountViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false here, the parent only supplies layout parameters for the
        // root. Attaching is done by the addView call below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.comm_key_board_discount_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommKeyBoardDiscountViewBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup so that, on a break, it holds the view that was not
        // found. The order below decides which ID is reported when several are missing; for
        // example, flow is reported before key0.
        missingId: {
            id = R.id.flow;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.key0;
            // A view with this ID that is not a MaterialButton makes the assignment throw
            // ClassCastException instead of reaching the null check, because findChildViewById
            // returns an inferred generic type.
            MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
            if (key0 == null) {
                break missingId;
            }

            id = R.id.key1;
            MaterialButton key1 = ViewBindings.findChildViewById(rootView, id);
            if (key1 == null) {
                break missingId;
            }

            id = R.id.key2;
            MaterialButton key2 = ViewBindings.findChildViewById(rootView, id);
            if (key2 == null) {
                break missingId;
            }

            id = R.id.key3;
            MaterialButton key3 = ViewBindings.findChildViewById(rootView, id);
            if (key3 == null) {
                break missingId;
            }

            id = R.id.key4;
            MaterialButton key4 = ViewBindings.findChildViewById(rootView, id);
            if (key4 == null) {
                break missingId;
            }

            id = R.id.key5;
            MaterialButton key5 = ViewBindings.findChildViewById(rootView, id);
            if (key5 == null) {
                break missingId;
            }

            id = R.id.key6;
            MaterialButton key6 = ViewBindings.findChildViewById(rootView, id);
            if (key6 == null) {
                break missingId;
            }

            id = R.id.key7;
            MaterialButton key7 = ViewBindings.findChildViewById(rootView, id);
            if (key7 == null) {
                break missingId;
            }

            id = R.id.key8;
            MaterialButton key8 = ViewBindings.findChildViewById(rootView, id);
            if (key8 == null) {
                break missingId;
            }

            id = R.id.key9;
            MaterialButton key9 = ViewBindings.findChildViewById(rootView, id);
            if (key9 == null) {
                break missingId;
            }

            id = R.id.keyDel;
            MaterialButton keyDel = ViewBindings.findChildViewById(rootView, id);
            if (keyDel == null) {
                break missingId;
            }

            id = R.id.keyPoint;
            MaterialButton keyPoint = ViewBindings.findChildViewById(rootView, id);
            if (keyPoint == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The root cast still throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new CommKeyBoardDiscountViewBinding((ConstraintLayout) rootView, flow, key0,
                    key1, key2, key3, key4, key5, key6, key7, key8, key9, keyDel, keyPoint);
        }
        // getResourceName turns the numeric ID into its full resource name in package:type/entry
        // form, so the message ends with the name of the missing key rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
