/*
 * Binds the views of the fragment_label layout, whose root is a ConstraintLayout, to typed fields.
 * The inflate methods build the layout and pass its root to bind. bind resolves every required id
 * in a fixed order and only then calls the private constructor. A missing id stops the lookups at
 * that point and ends in a NullPointerException naming it. An unexpected view class or root type
 * ends in a ClassCastException instead.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;
import com.zalsano.retail.weidget.ReSpinner;

/**
 * All fields are final and assigned once by the private constructor. bind is its only caller, so
 * any instance holds a non-null reference for every listed view.
 */
public final class FragmentLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView checkedGoodsNumTv;

  @NonNull
  public final ReSpinner chooseTypeSp;

  @NonNull
  public final TextView chosePrinterBtn;

  @NonNull
  public final TextView copiesTv;

  /**
   * Flow is a ConstraintLayout virtual layout helper that arranges referenced views and draws
   * nothing itself, yet bind still requires it to be present.
   */
  @NonNull
  public final Flow flow8;

  @NonNull
  public final CheckBox isJinCb;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView plusCopiesBtn;

  @NonNull
  public final ButtonGroup printerBtn;

  @NonNull
  public final ImageView reduceCopiesBtn;

  /**
   * Bound only as a view; nothing here sets an adapter or layout manager, so the caller must
   * supply them before it can show items.
   */
  @NonNull
  public final RecyclerView templateRv;

  @NonNull
  public final TextView textView133;

  @NonNull
  public final TextView titleTv;

  /**
   * Argument order follows the field order, sorted by name. Neighbours share types, such as the
   * four LinearLayouts and the two ImageViews, so a reorder would still compile but bind the wrong
   * views.
   */
  private FragmentLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull TextView checkedGoodsNumTv, @NonNull ReSpinner chooseTypeSp,
      @NonNull TextView chosePrinterBtn, @NonNull TextView copiesTv, @NonNull Flow flow8,
      @NonNull CheckBox isJinCb, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull ImageView plusCopiesBtn,
      @NonNull ButtonGroup printerBtn, @NonNull ImageView reduceCopiesBtn,
      @NonNull RecyclerView templateRv, @NonNull TextView textView133, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkedGoodsNumTv = checkedGoodsNumTv;
    this.chooseTypeSp = chooseTypeSp;
    this.chosePrinterBtn = chosePrinterBtn;
    this.copiesTv = copiesTv;
    this.flow8 = flow8;
    this.isJinCb = isJinCb;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.plusCopiesBtn = plusCopiesBtn;
    this.printerBtn = printerBtn;
    this.reduceCopiesBtn = reduceCopiesBtn;
    this.templateRv = templateRv;
    this.textView133 = textView133;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind needs, while
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_label, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip past the constructor call straight to the
    // error at the end.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkedGoodsNumTv;
      TextView checkedGoodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (checkedGoodsNumTv == null) {
        break missingId;
      }

      id = R.id.chooseTypeSp;
      ReSpinner chooseTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeSp == null) {
        break missingId;
      }

      id = R.id.chosePrinterBtn;
      TextView chosePrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (chosePrinterBtn == null) {
        break missingId;
      }

      id = R.id.copiesTv;
      TextView copiesTv = ViewBindings.findChildViewById(rootView, id);
      if (copiesTv == null) {
        break missingId;
      }

      id = R.id.flow8;
      Flow flow8 = ViewBindings.findChildViewById(rootView, id);
      if (flow8 == null) {
        break missingId;
      }

      id = R.id.isJinCb;
      // The declared type drives the cast, so a view with this id that is not a CheckBox throws
      // ClassCastException instead of breaking out.
      CheckBox isJinCb = ViewBindings.findChildViewById(rootView, id);
      if (isJinCb == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.plusCopiesBtn;
      ImageView plusCopiesBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusCopiesBtn == null) {
        break missingId;
      }

      id = R.id.printerBtn;
      ButtonGroup printerBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerBtn == null) {
        break missingId;
      }

      id = R.id.reduceCopiesBtn;
      ImageView reduceCopiesBtn = ViewBindings.findChildViewById(rootView, id);
      if (reduceCopiesBtn == null) {
        break missingId;
      }

      id = R.id.templateRv;
      RecyclerView templateRv = ViewBindings.findChildViewById(rootView, id);
      if (templateRv == null) {
        break missingId;
      }

      id = R.id.textView133;
      TextView textView133 = ViewBindings.findChildViewById(rootView, id);
      if (textView133 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a wrong root
      // type is reported after the id checks pass.
      return new FragmentLabelBinding((ConstraintLayout) rootView, backBtn, checkedGoodsNumTv,
          chooseTypeSp, chosePrinterBtn, copiesTv, flow8, isJinCb, linearLayout4, linearLayout5,
          linearLayout6, linearLayout7, plusCopiesBtn, printerBtn, reduceCopiesBtn, templateRv,
          textView133, titleTv);
    }
    // id was last set just before the failing lookup, so the message names the first absent view
    // in sorted order; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
