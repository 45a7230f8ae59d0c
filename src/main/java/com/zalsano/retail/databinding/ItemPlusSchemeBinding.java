/*
 * Gives typed access to the item_plus_scheme layout, whose root is a ConstraintLayout containing a
 * nested ConstraintLayout, four Guidelines and three TextViews. The inflate methods build the view
 * tree and pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind finds all
 * eight children by id before creating the holder, and throws a NullPointerException naming the
 * first id it could not find.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemPlusSchemeBinding implements ViewBinding {
  /**
   * rootView is the view passed to bind, while constraintLayout is a separate child found by id
   * beneath it, even though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final TextView schemeAmountTv;

  @NonNull
  public final TextView schemeNameTv;

  @NonNull
  public final TextView textView48;

  private ItemPlusSchemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull TextView schemeAmountTv, @NonNull TextView schemeNameTv,
      @NonNull TextView textView48) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.schemeAmountTv = schemeAmountTv;
    this.schemeNameTv = schemeNameTv;
    this.textView48 = textView48;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlusSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlusSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and attached afterwards so that bind always receives the
    // layout's own root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_plus_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlusSchemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so when the break fires, id identifies the
      // missing view. For example, a layout lacking guideline13 yields a message naming
      // guideline13, and the four later ids are not searched.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline12;
      // Guideline is a View subclass, so it is found the same way as the text views, and a missing
      // guideline fails bind just as a missing TextView does.
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.schemeAmountTv;
      TextView schemeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (schemeAmountTv == null) {
        break missingId;
      }

      id = R.id.schemeNameTv;
      TextView schemeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (schemeNameTv == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new ItemPlusSchemeBinding((ConstraintLayout) rootView, constraintLayout, guideline12,
          guideline13, guideline14, guideline15, schemeAmountTv, schemeNameTv, textView48);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
