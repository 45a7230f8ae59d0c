/*
 * Binds the dialog_spec_goods layout, which has a ConstraintLayout root, to thirteen public view
 * fields: nine TextViews, a ButtonGroup, an ImageView, an ImageFilterView and a RecyclerView.
 * inflate creates the tree and passes the root to bind. bind looks up every child by ID in field
 * order, then either builds the final-field holder or throws with the name of the first missing
 * ID. Callers that already have the root view can call bind directly.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogSpecGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView retailPriceTv;

  @NonNull
  public final ButtonGroup specBtnGroup;

  @NonNull
  public final ImageView specCloseBtn;

  /**
   * Typed as ImageFilterView rather than a plain ImageView like specCloseBtn, so its extra
   * setters, such as setRoundPercent, are available without a cast.
   */
  @NonNull
  public final ImageFilterView specGoodsImg;

  @NonNull
  public final TextView specGoodsNameTv;

  @NonNull
  public final RecyclerView specRv;

  @NonNull
  public final TextView specStockTv;

  @NonNull
  public final TextView specVipPriceTv;

  /**
   * This layout binds textView101, 102, 104, 107 and 108; unlike the single-product discount
   * binding, it has no textView103.
   */
  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  /**
   * Private and reached only from bind. Nine of the parameters are TextViews, so a swapped
   * argument in bind would compile yet attach the wrong view.
   */
  private DialogSpecGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView retailPriceTv, @NonNull ButtonGroup specBtnGroup,
      @NonNull ImageView specCloseBtn, @NonNull ImageFilterView specGoodsImg,
      @NonNull TextView specGoodsNameTv, @NonNull RecyclerView specRv,
      @NonNull TextView specStockTv, @NonNull TextView specVipPriceTv,
      @NonNull TextView textView101, @NonNull TextView textView102, @NonNull TextView textView104,
      @NonNull TextView textView107, @NonNull TextView textView108) {
    this.rootView = rootView;
    this.retailPriceTv = retailPriceTv;
    this.specBtnGroup = specBtnGroup;
    this.specCloseBtn = specCloseBtn;
    this.specGoodsImg = specGoodsImg;
    this.specGoodsNameTv = specGoodsNameTv;
    this.specRv = specRv;
    this.specStockTv = specStockTv;
    this.specVipPriceTv = specVipPriceTv;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView104 = textView104;
    this.textView107 = textView107;
    this.textView108 = textView108;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the root stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new ConstraintLayout instead of
    // parent, which bind then casts. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_spec_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is overwritten before each lookup, so whichever break fires leaves it naming the view
    // that was not found; for example, a missing specRv leaves id as R.id.specRv.
    missingId: {
      id = R.id.retailPriceTv;
      TextView retailPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (retailPriceTv == null) {
        break missingId;
      }

      id = R.id.specBtnGroup;
      ButtonGroup specBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (specBtnGroup == null) {
        break missingId;
      }

      id = R.id.specCloseBtn;
      ImageView specCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (specCloseBtn == null) {
        break missingId;
      }

      id = R.id.specGoodsImg;
      ImageFilterView specGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (specGoodsImg == null) {
        break missingId;
      }

      id = R.id.specGoodsNameTv;
      TextView specGoodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specGoodsNameTv == null) {
        break missingId;
      }

      id = R.id.specRv;
      // If a view of another class sits under this ID, the generic findChildViewById result fails
      // its cast with ClassCastException and does not fall through to the missing-view path.
      RecyclerView specRv = ViewBindings.findChildViewById(rootView, id);
      if (specRv == null) {
        break missingId;
      }

      id = R.id.specStockTv;
      TextView specStockTv = ViewBindings.findChildViewById(rootView, id);
      if (specStockTv == null) {
        break missingId;
      }

      id = R.id.specVipPriceTv;
      TextView specVipPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (specVipPriceTv == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeed; the ConstraintLayout cast still throws
      // ClassCastException for a root of another type.
      return new DialogSpecGoodsBinding((ConstraintLayout) rootView, retailPriceTv, specBtnGroup,
          specCloseBtn, specGoodsImg, specGoodsNameTv, specRv, specStockTv, specVipPriceTv,
          textView101, textView102, textView104, textView107, textView108);
    }
    // The message uses the package:id/name resource name, for example one ending in id/specRv,
    // rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
