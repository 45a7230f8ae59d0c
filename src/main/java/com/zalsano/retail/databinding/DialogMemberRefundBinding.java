/*
 * Inflates or wraps the dialog_member_refund layout and keeps its root ConstraintLayout and
 * twenty-five required child views in final fields. The required views include a Guideline and
 * four plain Views. Both inflate overloads pass the inflated root to bind, which looks up each
 * child in a fixed order. bind stops with an exception at the first absent child, so no partly
 * filled binding is ever built. The private constructor only stores what bind found.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * 会员退款
 */
public final class DialogMemberRefundBinding implements ViewBinding {
  /**
   * Holds the view given to bind after the ConstraintLayout cast; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner appCompatSpinner;

  @NonNull
  public final ImageView closeBtn;

  /**
   * A Guideline only helps position other views, but it is still required here. Removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline18;

  /**
   * Declared as LinearLayout, so the view under this id must be a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView memberBalanceTv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView memberPhoneTv;

  /**
   * This binding sets no adapter or layout manager. A RecyclerView left without a layout manager
   * lays out no items.
   */
  @NonNull
  public final RecyclerView recordRv;

  /**
   * This field and refundGiveAmountEt share the EditText type, so only their position in the
   * constructor call decides which view each field gets.
   */
  @NonNull
  public final EditText refundAmountEt;

  @NonNull
  public final ButtonGroup refundBtnGroup;

  @NonNull
  public final EditText refundGiveAmountEt;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView textView168;

  @NonNull
  public final TextView textView171;

  @NonNull
  public final TextView textView172;

  @NonNull
  public final TextView textView173;

  @NonNull
  public final TextView textView174;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView titleTv;

  /**
   * view9 to view12 are typed as plain View, so any view class with these ids is accepted.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view9;

  /**
   * Parameters are positional, and many are TextView, EditText or View. Swapping two of the same
   * type compiles but binds the wrong views, so this order must match the call in bind.
   */
  private DialogMemberRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner appCompatSpinner, @NonNull ImageView closeBtn,
      @NonNull Guideline guideline18, @NonNull LinearLayout linearLayout8,
      @NonNull TextView memberBalanceTv, @NonNull TextView memberNameTv,
      @NonNull TextView memberPhoneTv, @NonNull RecyclerView recordRv,
      @NonNull EditText refundAmountEt, @NonNull ButtonGroup refundBtnGroup,
      @NonNull EditText refundGiveAmountEt, @NonNull ShapeableImageView shapeableImageView,
      @NonNull TextView textView168, @NonNull TextView textView171, @NonNull TextView textView172,
      @NonNull TextView textView173, @NonNull TextView textView174, @NonNull TextView textView46,
      @NonNull TextView textView50, @NonNull TextView textView51, @NonNull TextView titleTv,
      @NonNull View view10, @NonNull View view11, @NonNull View view12, @NonNull View view9) {
    this.rootView = rootView;
    this.appCompatSpinner = appCompatSpinner;
    this.closeBtn = closeBtn;
    this.guideline18 = guideline18;
    this.linearLayout8 = linearLayout8;
    this.memberBalanceTv = memberBalanceTv;
    this.memberNameTv = memberNameTv;
    this.memberPhoneTv = memberPhoneTv;
    this.recordRv = recordRv;
    this.refundAmountEt = refundAmountEt;
    this.refundBtnGroup = refundBtnGroup;
    this.refundGiveAmountEt = refundGiveAmountEt;
    this.shapeableImageView = shapeableImageView;
    this.textView168 = textView168;
    this.textView171 = textView171;
    this.textView172 = textView172;
    this.textView173 = textView173;
    this.textView174 = textView174;
    this.textView46 = textView46;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.titleTv = titleTv;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view9 = view9;
  }

  /**
   * Returns the root stored at bind time, the same object the inflate overloads produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container until it is added
   * to one.
   */
  @NonNull
  public static DialogMemberRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false, so the parent only shapes the root's layout parameters. Attaching
    // happens below, and the returned root is always the layout root.
    View root = inflater.inflate(R.layout.dialog_member_refund, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberRefundBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup, so after a break it still names the view that failed.
    missingId: {
      id = R.id.appCompatSpinner;
      // The generic return is cast to the declared type at this assignment. A view with this id
      // but another class throws ClassCastException here, not the missing-view error.
      AppCompatSpinner appCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (appCompatSpinner == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Even though a Guideline is not drawn, a missing guideline18 ends bind the same way as any
      // other view.
      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.memberBalanceTv;
      TextView memberBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBalanceTv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.memberPhoneTv;
      TextView memberPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneTv == null) {
        break missingId;
      }

      id = R.id.recordRv;
      RecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
      if (recordRv == null) {
        break missingId;
      }

      id = R.id.refundAmountEt;
      EditText refundAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountEt == null) {
        break missingId;
      }

      id = R.id.refundBtnGroup;
      ButtonGroup refundBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (refundBtnGroup == null) {
        break missingId;
      }

      id = R.id.refundGiveAmountEt;
      EditText refundGiveAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (refundGiveAmountEt == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.textView168;
      TextView textView168 = ViewBindings.findChildViewById(rootView, id);
      if (textView168 == null) {
        break missingId;
      }

      id = R.id.textView171;
      TextView textView171 = ViewBindings.findChildViewById(rootView, id);
      if (textView171 == null) {
        break missingId;
      }

      id = R.id.textView172;
      TextView textView172 = ViewBindings.findChildViewById(rootView, id);
      if (textView172 == null) {
        break missingId;
      }

      id = R.id.textView173;
      TextView textView173 = ViewBindings.findChildViewById(rootView, id);
      if (textView173 == null) {
        break missingId;
      }

      id = R.id.textView174;
      TextView textView174 = ViewBindings.findChildViewById(rootView, id);
      if (textView174 == null) {
        break missingId;
      }

      // Lookups run in the string order of the names, so textView46 is checked after textView174.
      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // view9 is checked last because "view9" sorts after "view12". If both are absent, the error
      // names view12.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The root cast throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogMemberRefundBinding((ConstraintLayout) rootView, appCompatSpinner, closeBtn,
          guideline18, linearLayout8, memberBalanceTv, memberNameTv, memberPhoneTv, recordRv,
          refundAmountEt, refundBtnGroup, refundGiveAmountEt, shapeableImageView, textView168,
          textView171, textView172, textView173, textView174, textView46, textView50, textView51,
          titleTv, view10, view11, view12, view9);
    }
    // Example: if appCompatSpinner and closeBtn are both absent, the first break happens at
    // appCompatSpinner, so only its name, in package:id/appCompatSpinner form, appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
