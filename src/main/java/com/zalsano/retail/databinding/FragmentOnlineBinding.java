/*
 * Binds the fragment_online layout's two fragment containers, one guideline, a radio group and two
 * radio buttons to typed final fields. It follows the same path as the other bindings: inflate
 * builds the tree, bind looks up the six required children in order, and the private constructor
 * stores them. A missing child ends the lookups at once and throws a NullPointerException naming
 * that id.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class FragmentOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FragmentContainerView hosts child fragments; bind requires both containers to be present, but
   * this class adds no fragments to them.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FragmentContainerView containerOrder;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final RadioButton mallRb;

  /**
   * mallRb and takeOutRb are found separately by id, so bind does not check that they sit inside
   * this RadioGroup.
   */
  @NonNull
  public final RadioGroup orderRG;

  @NonNull
  public final RadioButton takeOutRb;

  private FragmentOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull FragmentContainerView containerOrder,
      @NonNull Guideline guideline19, @NonNull RadioButton mallRb, @NonNull RadioGroup orderRG,
      @NonNull RadioButton takeOutRb) {
    this.rootView = rootView;
    this.container = container;
    this.containerOrder = containerOrder;
    this.guideline19 = guideline19;
    this.mallRb = mallRb;
    this.orderRG = orderRG;
    this.takeOutRb = takeOutRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup so the error names the first absent view; if container is
    // missing, for example, the rest are never searched.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerOrder;
      FragmentContainerView containerOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerOrder == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.mallRb;
      RadioButton mallRb = ViewBindings.findChildViewById(rootView, id);
      if (mallRb == null) {
        break missingId;
      }

      id = R.id.orderRG;
      RadioGroup orderRG = ViewBindings.findChildViewById(rootView, id);
      if (orderRG == null) {
        break missingId;
      }

      id = R.id.takeOutRb;
      RadioButton takeOutRb = ViewBindings.findChildViewById(rootView, id);
      if (takeOutRb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all six
      // children were found.
      return new FragmentOnlineBinding((ConstraintLayout) rootView, container, containerOrder,
          guideline19, mallRb, orderRG, takeOutRb);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
