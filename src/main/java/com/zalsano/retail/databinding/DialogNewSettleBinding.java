/*
 * Wraps the dialog_new_settle layout so callers reach its child views through final fields instead
 * of repeated lookups. inflate builds the view tree and passes its root to bind. bind resolves
 * every required id in a fixed order, then either builds the holder through the private
 * constructor or throws an exception naming the first id it could not find. Each instance only
 * holds references into the one tree it was bound against, and that tree's root must be a
 * ConstraintLayout.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

/**
 * Holds the root plus 37 child-view references. Every field is set once in the constructor and
 * never reassigned, so a binding stays tied to the tree it was created from.
 */
public final class DialogNewSettleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout, so
   * callers can use ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final MaterialButton cashPayBtn;

  /**
   * Only the container view is held here; nothing in this class adds or replaces a fragment inside
   * it.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final MaterialButton couponPayBtn;

  @NonNull
  public final MaterialButton dianPayBtn;

  @NonNull
  public final TextView disAmountTv;

  /**
   * A ConstraintLayout Group applies its visibility to every view the layout lists under it, so
   * hiding this hides that whole set at once.
   */
  @NonNull
  public final Group guideGroup;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final TextView guideNameTv;

  @NonNull
  public final TextView guideNoTv;

  /**
   * Guidelines are invisible positioning helpers; they are held here only so their position can be
   * changed at run time.
   */
  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialButton integralPayBtn;

  /**
   * A Layer is a ConstraintLayout helper that can move, rotate or scale the views it references as
   * one unit.
   */
  @NonNull
  public final Layer layer7;

  @NonNull
  public final TextView memberBalanceTv;

  /**
   * Works like guideGroup: its visibility is applied to every view the layout lists under it.
   */
  @NonNull
  public final Group memberGroup;

  @NonNull
  public final ConstraintLayout memberLayout;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final MaterialButton morePayBtn;

  @NonNull
  public final ImageView noGoodsAdIv;

  @NonNull
  public final TextView originalAmountTv;

  @NonNull
  public final TextView outstandingAmountTv;

  @NonNull
  public final MaterialButton remarkBtn;

  @NonNull
  public final MaterialButton storedCardPayBtn;

  /**
   * These labels are bound only because they carry ids, yet bind still requires each of them to
   * exist.
   */
  @NonNull
  public final TextView textView145;

  @NonNull
  public final TextView textView146;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView153;

  @NonNull
  public final TextView textView154;

  @NonNull
  public final TextView textView155;

  @NonNull
  public final TextView textView156;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final MaterialButton wholeCancelBtn;

  @NonNull
  public final MaterialButton wholeDisBtn;

  /**
   * Private, so bind is the only way to create an instance and every argument has already been
   * checked for null there; the constructor itself checks nothing.
   */
  private DialogNewSettleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull MaterialButton cashPayBtn,
      @NonNull FragmentContainerView container, @NonNull MaterialButton couponPayBtn,
      @NonNull MaterialButton dianPayBtn, @NonNull TextView disAmountTv, @NonNull Group guideGroup,
      @NonNull ConstraintLayout guideLayout, @NonNull TextView guideNameTv,
      @NonNull TextView guideNoTv, @NonNull Guideline guideline34, @NonNull Guideline guideline35,
      @NonNull ImageView imageView3, @NonNull MaterialButton integralPayBtn, @NonNull Layer layer7,
      @NonNull TextView memberBalanceTv, @NonNull Group memberGroup,
      @NonNull ConstraintLayout memberLayout, @NonNull TextView memberNameTv,
      @NonNull MaterialButton morePayBtn, @NonNull ImageView noGoodsAdIv,
      @NonNull TextView originalAmountTv, @NonNull TextView outstandingAmountTv,
      @NonNull MaterialButton remarkBtn, @NonNull MaterialButton storedCardPayBtn,
      @NonNull TextView textView145, @NonNull TextView textView146, @NonNull TextView textView148,
      @NonNull TextView textView151, @NonNull TextView textView152, @NonNull TextView textView153,
      @NonNull TextView textView154, @NonNull TextView textView155, @NonNull TextView textView156,
      @NonNull TextView textView157, @NonNull MaterialButton wholeCancelBtn,
      @NonNull MaterialButton wholeDisBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cashPayBtn = cashPayBtn;
    this.container = container;
    this.couponPayBtn = couponPayBtn;
    this.dianPayBtn = dianPayBtn;
    this.disAmountTv = disAmountTv;
    this.guideGroup = guideGroup;
    this.guideLayout = guideLayout;
    this.guideNameTv = guideNameTv;
    this.guideNoTv = guideNoTv;
    this.guideline34 = guideline34;
    this.guideline35 = guideline35;
    this.imageView3 = imageView3;
    this.integralPayBtn = integralPayBtn;
    this.layer7 = layer7;
    this.memberBalanceTv = memberBalanceTv;
    this.memberGroup = memberGroup;
    this.memberLayout = memberLayout;
    this.memberNameTv = memberNameTv;
    this.morePayBtn = morePayBtn;
    this.noGoodsAdIv = noGoodsAdIv;
    this.originalAmountTv = originalAmountTv;
    this.outstandingAmountTv = outstandingAmountTv;
    this.remarkBtn = remarkBtn;
    this.storedCardPayBtn = storedCardPayBtn;
    this.textView145 = textView145;
    this.textView146 = textView146;
    this.textView148 = textView148;
    this.textView151 = textView151;
    this.textView152 = textView152;
    this.textView153 = textView153;
    this.textView154 = textView154;
    this.textView155 = textView155;
    this.textView156 = textView156;
    this.textView157 = textView157;
    this.wholeCancelBtn = wholeCancelBtn;
    this.wholeDisBtn = wholeDisBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; this is the view to hand to a dialog or window
    // as its content.
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and the root's layout parameters are not resolved
   * against a container; the caller must add the root somewhere itself.
   */
  @NonNull
  public static DialogNewSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the call returns the layout's
    // own root rather than the parent. The parent is still passed so that the root's layout
    // parameters are built for that container.
    View root = inflater.inflate(R.layout.dialog_new_settle, parent, false);
    // When attachToParent is true, parent must not be null despite the annotation, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, such as by a dialog, as long as it is this layout's root.
   * Either every required view is found or nothing is returned.
   */
  @NonNull
  public static DialogNewSettleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Control therefore
    // only reaches the code after the block when some view is missing.
    missingId: {
      id = R.id.backBtn;
      // Searches beneath rootView and returns null when the id is absent. The result is cast to
      // the variable's type, so a view of the wrong type in the layout throws ClassCastException
      // here instead of giving null.
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cashPayBtn;
      MaterialButton cashPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashPayBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.couponPayBtn;
      MaterialButton couponPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponPayBtn == null) {
        break missingId;
      }

      id = R.id.dianPayBtn;
      MaterialButton dianPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (dianPayBtn == null) {
        break missingId;
      }

      id = R.id.disAmountTv;
      TextView disAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmountTv == null) {
        break missingId;
      }

      id = R.id.guideGroup;
      // Helpers such as Group, Guideline and Layer carry ids like ordinary views, so they are
      // found the same way and are just as required.
      Group guideGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideGroup == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideNameTv;
      TextView guideNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guideNameTv == null) {
        break missingId;
      }

      id = R.id.guideNoTv;
      TextView guideNoTv = ViewBindings.findChildViewById(rootView, id);
      if (guideNoTv == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = ViewBindings.findChildViewById(rootView, id);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.integralPayBtn;
      MaterialButton integralPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (integralPayBtn == null) {
        break missingId;
      }

      id = R.id.layer7;
      Layer layer7 = ViewBindings.findChildViewById(rootView, id);
      if (layer7 == null) {
        break missingId;
      }

      id = R.id.memberBalanceTv;
      TextView memberBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBalanceTv == null) {
        break missingId;
      }

      id = R.id.memberGroup;
      Group memberGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberGroup == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      ConstraintLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.morePayBtn;
      MaterialButton morePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (morePayBtn == null) {
        break missingId;
      }

      id = R.id.noGoodsAdIv;
      ImageView noGoodsAdIv = ViewBindings.findChildViewById(rootView, id);
      if (noGoodsAdIv == null) {
        break missingId;
      }

      id = R.id.originalAmountTv;
      TextView originalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (originalAmountTv == null) {
        break missingId;
      }

      id = R.id.outstandingAmountTv;
      TextView outstandingAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (outstandingAmountTv == null) {
        break missingId;
      }

      id = R.id.remarkBtn;
      MaterialButton remarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (remarkBtn == null) {
        break missingId;
      }

      id = R.id.storedCardPayBtn;
      MaterialButton storedCardPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (storedCardPayBtn == null) {
        break missingId;
      }

      id = R.id.textView145;
      TextView textView145 = ViewBindings.findChildViewById(rootView, id);
      if (textView145 == null) {
        break missingId;
      }

      id = R.id.textView146;
      TextView textView146 = ViewBindings.findChildViewById(rootView, id);
      if (textView146 == null) {
        break missingId;
      }

      id = R.id.textView148;
      TextView textView148 = ViewBindings.findChildViewById(rootView, id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView151;
      TextView textView151 = ViewBindings.findChildViewById(rootView, id);
      if (textView151 == null) {
        break missingId;
      }

      id = R.id.textView152;
      TextView textView152 = ViewBindings.findChildViewById(rootView, id);
      if (textView152 == null) {
        break missingId;
      }

      id = R.id.textView153;
      TextView textView153 = ViewBindings.findChildViewById(rootView, id);
      if (textView153 == null) {
        break missingId;
      }

      id = R.id.textView154;
      TextView textView154 = ViewBindings.findChildViewById(rootView, id);
      if (textView154 == null) {
        break missingId;
      }

      id = R.id.textView155;
      TextView textView155 = ViewBindings.findChildViewById(rootView, id);
      if (textView155 == null) {
        break missingId;
      }

      id = R.id.textView156;
      TextView textView156 = ViewBindings.findChildViewById(rootView, id);
      if (textView156 == null) {
        break missingId;
      }

      id = R.id.textView157;
      TextView textView157 = ViewBindings.findChildViewById(rootView, id);
      if (textView157 == null) {
        break missingId;
      }

      id = R.id.wholeCancelBtn;
      MaterialButton wholeCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (wholeCancelBtn == null) {
        break missingId;
      }

      id = R.id.wholeDisBtn;
      MaterialButton wholeDisBtn = ViewBindings.findChildViewById(rootView, id);
      if (wholeDisBtn == null) {
        break missingId;
      }

      // The root cast happens only after all 37 children are found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // message.
      return new DialogNewSettleBinding((ConstraintLayout) rootView, backBtn, cashPayBtn, container,
          couponPayBtn, dianPayBtn, disAmountTv, guideGroup, guideLayout, guideNameTv, guideNoTv,
          guideline34, guideline35, imageView3, integralPayBtn, layer7, memberBalanceTv,
          memberGroup, memberLayout, memberNameTv, morePayBtn, noGoodsAdIv, originalAmountTv,
          outstandingAmountTv, remarkBtn, storedCardPayBtn, textView145, textView146, textView148,
          textView151, textView152, textView153, textView154, textView155, textView156, textView157,
          wholeCancelBtn, wholeDisBtn);
    }
    // id still holds the lookup that failed. For example, if cashPayBtn is absent, the loop breaks
    // with id equal to R.id.cashPayBtn, and getResourceName returns its full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
