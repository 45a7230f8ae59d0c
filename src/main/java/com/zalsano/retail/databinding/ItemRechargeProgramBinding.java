/*
 * Holds the ConstraintLayout root of item_recharge_program and five TextViews under it. Callers
 * get an instance from inflate, which inflates detached and can then attach, or from bind on an
 * existing view. Both paths rely on bind confirming that every child exists before construction.
 * Nothing is reassigned after construction.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemRechargeProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creditTv;

  @NonNull
  public final TextView giveIntegralTv;

  @NonNull
  public final TextView rechargeRangeTv;

  /**
   * textView169 and textView170 are required just like the named children. Removing either id from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextView textView169;

  @NonNull
  public final TextView textView170;

  private ItemRechargeProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditTv, @NonNull TextView giveIntegralTv,
      @NonNull TextView rechargeRangeTv, @NonNull TextView textView169,
      @NonNull TextView textView170) {
    this.rootView = rootView;
    this.creditTv = creditTv;
    this.giveIntegralTv = giveIntegralTv;
    this.rechargeRangeTv = rechargeRangeTv;
    this.textView169 = textView169;
    this.textView170 = textView170;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_recharge_program, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeProgramBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in the order creditTv, giveIntegralTv, rechargeRangeTv, textView169,
    // textView170. If giveIntegralTv and textView170 are both absent, the message names only
    // giveIntegralTv.
    missingId: {
      id = R.id.creditTv;
      TextView creditTv = ViewBindings.findChildViewById(rootView, id);
      if (creditTv == null) {
        break missingId;
      }

      id = R.id.giveIntegralTv;
      TextView giveIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (giveIntegralTv == null) {
        break missingId;
      }

      id = R.id.rechargeRangeTv;
      TextView rechargeRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRangeTv == null) {
        break missingId;
      }

      id = R.id.textView169;
      TextView textView169 = ViewBindings.findChildViewById(rootView, id);
      if (textView169 == null) {
        break missingId;
      }

      id = R.id.textView170;
      TextView textView170 = ViewBindings.findChildViewById(rootView, id);
      if (textView170 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ItemRechargeProgramBinding((ConstraintLayout) rootView, creditTv, giveIntegralTv,
          rechargeRangeTv, textView169, textView170);
    }
    // Converts the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
