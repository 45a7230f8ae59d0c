/*
 * Wraps the item_allot_order layout, a LinearLayout root, in fields for six TextViews and a nested
 * ConstraintLayout. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id and creates the instance through the private constructor. A missing
 * child raises NullPointerException naming the first absent id, and nothing is built.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemAllotOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auditBtn;

  /**
   * The only child typed as ConstraintLayout. The assignment in bind fails with ClassCastException
   * if the view with this id is another class.
   */
  @NonNull
  public final ConstraintLayout auditLayout;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView timeTv;

  private ItemAllotOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView auditBtn,
      @NonNull ConstraintLayout auditLayout, @NonNull TextView moneyTv, @NonNull TextView numberTv,
      @NonNull TextView orderNoTv, @NonNull TextView storeNameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.auditBtn = auditBtn;
    this.auditLayout = auditLayout;
    this.moneyTv = moneyTv;
    this.numberTv = numberTv;
    this.orderNoTv = orderNoTv;
    this.storeNameTv = storeNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllotOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes produce no LayoutParams, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllotOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root. Attaching
    // is a separate step below.
    View root = inflater.inflate(R.layout.item_allot_order, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    // The view is added before bind, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllotOrderBinding bind(@NonNull View rootView) {
    int id;
    // Falling off the end of this labeled block is impossible except by break, which means some
    // lookup returned null.
    missingId: {
      id = R.id.auditBtn;
      TextView auditBtn = ViewBindings.findChildViewById(rootView, id);
      if (auditBtn == null) {
        break missingId;
      }

      id = R.id.auditLayout;
      ConstraintLayout auditLayout = ViewBindings.findChildViewById(rootView, id);
      if (auditLayout == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.storeNameTv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Every child was found. The cast then requires the root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new ItemAllotOrderBinding((LinearLayout) rootView, auditBtn, auditLayout, moneyTv,
          numberTv, orderNoTv, storeNameTv, timeTv);
    }
    // Example: if auditBtn is found but auditLayout is not, id holds auditLayout's id, and the
    // message shows its package:type/entry name ending in id/auditLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
