/*
 * Holds typed references to the views of the display_settle layout, so callers can reach each view
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind, or
 * a caller can pass an existing tree to bind directly. bind looks up each of the thirteen child
 * views by ID and constructs the holder only after all of them are found. Every field is final, so
 * a binding never changes after construction, and the root must be a ConstraintLayout.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class DisplaySettleBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RadioButton codePayBtn;

  @NonNull
  public final EditText codePayEt;

  @NonNull
  public final TextView disAmountTv;

  @NonNull
  public final RadioButton facePayBtn;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RadioGroup payTypeRg;

  @NonNull
  public final TextView shutDownTv;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final View view2;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found and is non-null.
   */
  private DisplaySettleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RadioButton codePayBtn, @NonNull EditText codePayEt, @NonNull TextView disAmountTv,
      @NonNull RadioButton facePayBtn, @NonNull TextView moneyTv, @NonNull RadioGroup payTypeRg,
      @NonNull TextView shutDownTv, @NonNull TextView textView5, @NonNull TextView textView9,
      @NonNull TextView totalAmountTv, @NonNull TextView totalNumTv, @NonNull View view2) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.codePayBtn = codePayBtn;
    this.codePayEt = codePayEt;
    this.disAmountTv = disAmountTv;
    this.facePayBtn = facePayBtn;
    this.moneyTv = moneyTv;
    this.payTypeRg = payTypeRg;
    this.shutDownTv = shutDownTv;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.totalAmountTv = totalAmountTv;
    this.totalNumTv = totalNumTv;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplaySettleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplaySettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The addView below then does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.display_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplaySettleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this labeled block leaves id
    // naming the first view that was not found. Checks run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.closeBtn;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the ID.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.codePayBtn;
      RadioButton codePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (codePayBtn == null) {
        break missingId;
      }

      id = R.id.codePayEt;
      EditText codePayEt = ViewBindings.findChildViewById(rootView, id);
      if (codePayEt == null) {
        break missingId;
      }

      id = R.id.disAmountTv;
      TextView disAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmountTv == null) {
        break missingId;
      }

      id = R.id.facePayBtn;
      RadioButton facePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (facePayBtn == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.payTypeRg;
      RadioGroup payTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRg == null) {
        break missingId;
      }

      id = R.id.shutDownTv;
      TextView shutDownTv = ViewBindings.findChildViewById(rootView, id);
      if (shutDownTv == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.totalNumTv;
      TextView totalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. It runs
      // only after all thirteen lookups succeed.
      return new DisplaySettleBinding((ConstraintLayout) rootView, closeBtn, codePayBtn, codePayEt,
          disAmountTv, facePayBtn, moneyTv, payTypeRg, shutDownTv, textView5, textView9,
          totalAmountTv, totalNumTv, view2);
    }
    // Example: if codePayEt is absent, the block exits with id equal to R.id.codePayEt.
    // getResourceName then gives a name of the form package:id/codePayEt, and the exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
