/*
 * Binds the fragment_order layout. inflate builds its view tree and passes the root to bind, which
 * finds six required child views by id, casts the root to ConstraintLayout and stores everything
 * in final fields. The first failed lookup stops binding with a NullPointerException naming that
 * id, so every field of a built instance is non-null.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass under this id binds, but callers see only
   * TextView methods.
   */
  @NonNull
  public final TextView endTimeBtn;

  @NonNull
  public final EditText orderSearchEt;

  @NonNull
  public final Spinner orderTypeSp;

  @NonNull
  public final RecyclerView ordersRv;

  @NonNull
  public final TextView spaceView;

  @NonNull
  public final TextView startTimeBtn;

  /**
   * Only bind calls this private constructor, and only after all six lookups succeeded.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTimeBtn,
      @NonNull EditText orderSearchEt, @NonNull Spinner orderTypeSp, @NonNull RecyclerView ordersRv,
      @NonNull TextView spaceView, @NonNull TextView startTimeBtn) {
    this.rootView = rootView;
    this.endTimeBtn = endTimeBtn;
    this.orderSearchEt = orderSearchEt;
    this.orderTypeSp = orderTypeSp;
    this.ordersRv = ordersRv;
    this.spaceView = spaceView;
    this.startTimeBtn = startTimeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // Requires a non-null parent here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.endTimeBtn;
      // A view under this id of another class fails the inferred cast with ClassCastException, not
      // with the missing-view message.
      TextView endTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (endTimeBtn == null) {
        break missingId;
      }

      id = R.id.orderSearchEt;
      EditText orderSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchEt == null) {
        break missingId;
      }

      id = R.id.orderTypeSp;
      Spinner orderTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSp == null) {
        break missingId;
      }

      id = R.id.ordersRv;
      RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
      if (ordersRv == null) {
        break missingId;
      }

      id = R.id.spaceView;
      TextView spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.startTimeBtn;
      TextView startTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTimeBtn == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new FragmentOrderBinding((ConstraintLayout) rootView, endTimeBtn, orderSearchEt,
          orderTypeSp, ordersRv, spaceView, startTimeBtn);
    }
    // Names the view in the message, e.g. "com.zalsano.retail:id/ordersRv", instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // If orderTypeSp is missing, the ordersRv, spaceView and startTimeBtn lookups never run and
    // only orderTypeSp is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
