/*
 * Gives typed access to the views of the dialog_number_input layout: an ImageView closeBtn, an
 * EditText, a CommonKeyBoardView and three TextViews under a ConstraintLayout root. Both inflate
 * overloads inflate that layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. The constructor is private, so these static methods are the only way to
 * obtain an instance. bind finds every child by ID and throws if any is missing, so each public
 * field of a built instance is non-null.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;
import com.zalsano.retail.weidget.CommonKeyBoardView;

public final class DialogNumberInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText editEt;

  @NonNull
  public final CommonKeyBoardView keyBoardView;

  @NonNull
  public final TextView textView175;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  private DialogNumberInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull EditText editEt, @NonNull CommonKeyBoardView keyBoardView,
      @NonNull TextView textView175, @NonNull TextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.editEt = editEt;
    this.keyBoardView = keyBoardView;
    this.textView175 = textView175;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is not attached and receives no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because LayoutInflater then returns the inflated
    // root itself rather than parent, which is what bind needs. parent still supplies layout
    // parameters, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.dialog_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching, so a null result breaks out with id naming
    // the first absent view in this order; if editEt and tipsTv were both absent, only editEt
    // would be reported.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.editEt;
      EditText editEt = ViewBindings.findChildViewById(rootView, id);
      if (editEt == null) {
        break missingId;
      }

      id = R.id.keyBoardView;
      CommonKeyBoardView keyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardView == null) {
        break missingId;
      }

      id = R.id.textView175;
      TextView textView175 = ViewBindings.findChildViewById(rootView, id);
      if (textView175 == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new DialogNumberInputBinding((ConstraintLayout) rootView, closeBtn, editEt,
          keyBoardView, textView175, tipsTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
