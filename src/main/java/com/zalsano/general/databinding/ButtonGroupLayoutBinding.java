/*
 * Binds the button_group_layout view tree: inflate builds the views from the layout and hands the
 * root to bind, which looks up both buttons by id and wraps them with the root. Callers reach the
 * root through getRoot and the buttons through the public fields.
 */
package com.zalsano.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.R;

/**
 * Binding for button_group_layout as the general module sees it (com.zalsano.general.R, the same
 * ids): two MaterialButtons under a LinearLayout root, both required.
 */
public final class ButtonGroupLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton leftBtn;

    public final MaterialButton rightBtn;

    private ButtonGroupLayoutBinding(LinearLayout rootView, MaterialButton leftBtn,
            MaterialButton rightBtn) {
        this.rootView = rootView;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonGroupLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonGroupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards lets the one-argument
        // inflate pass a null parent; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.button_group_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonGroupLayoutBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the missing view's id, so the
        // exception names that view, for example leftBtn when it is absent.
        missingId: {
            id = R.id.leftBtn;
            MaterialButton leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }

            id = R.id.rightBtn;
            MaterialButton rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            // A root of any other class than LinearLayout throws ClassCastException here.
            return new ButtonGroupLayoutBinding((LinearLayout) rootView, leftBtn, rightBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
