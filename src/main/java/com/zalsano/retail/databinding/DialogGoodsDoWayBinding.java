/*
 * Binds the dialog_goods_do_way layout: a ConstraintLayout holding a ButtonGroup, a close button,
 * a list, an image view and five text views. inflate creates the view tree and passes it to bind.
 * bind looks up all nine ids in declaration order and either returns a fully populated binding or
 * throws, naming the first missing id. Instances only hold references to the views and change none
 * of them.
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

public final class DialogGoodsDoWayBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView doWayPriceTv;

  @NonNull
  public final RecyclerView doWayRv;

  /**
   * An ImageFilterView from the ConstraintLayout utils rather than a plain ImageView, so the view
   * with this id must be of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageFilterView goodsImageIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView retailPriceTv;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView104;

  private DialogGoodsDoWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn,
      @NonNull TextView doWayPriceTv, @NonNull RecyclerView doWayRv,
      @NonNull ImageFilterView goodsImageIv, @NonNull TextView goodsNameTv,
      @NonNull TextView retailPriceTv, @NonNull TextView textView102,
      @NonNull TextView textView104) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.doWayPriceTv = doWayPriceTv;
    this.doWayRv = doWayRv;
    this.goodsImageIv = goodsImageIv;
    this.goodsNameTv = goodsNameTv;
    this.retailPriceTv = retailPriceTv;
    this.textView102 = textView102;
    this.textView104 = textView104;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsDoWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the longer overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsDoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind expects;
    // any parent only provides layout params.
    View root = inflater.inflate(R.layout.dialog_goods_do_way, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsDoWayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup share the single throw after it. Leaving the
    // block normally is impossible because it ends in a return.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.doWayPriceTv;
      TextView doWayPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (doWayPriceTv == null) {
        break missingId;
      }

      id = R.id.doWayRv;
      RecyclerView doWayRv = ViewBindings.findChildViewById(rootView, id);
      if (doWayRv == null) {
        break missingId;
      }

      id = R.id.goodsImageIv;
      ImageFilterView goodsImageIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageIv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.retailPriceTv;
      TextView retailPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (retailPriceTv == null) {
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

      return new DialogGoodsDoWayBinding((ConstraintLayout) rootView, buttonGroup, closeBtn,
          doWayPriceTv, doWayRv, goodsImageIv, goodsNameTv, retailPriceTv, textView102,
          textView104);
    }
    // For example, if goodsImageIv is missing, the four earlier lookups succeed, id is left as
    // R.id.goodsImageIv and its resource name ends the message; goodsNameTv and the later views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
