/*
 * Wraps the item_goods layout, whose root is a ConstraintLayout, and exposes seven typed children.
 * They are a ShapeableImageView, five TextViews and a nested LinearLayout. Callers reach bind
 * either through inflate, which builds the tree first, or directly with an existing root. bind
 * resolves all seven children in a fixed order and constructs the binding only when every one is
 * present, so no public field can be null. If a child is missing, the resulting exception names
 * its resource.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zalsano.retail.R;

public final class ItemGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView goodsImageIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNoTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView removeBtn;

  /**
   * Typed as a LinearLayout, a container whose own children are not bound here. The layout element
   * with this ID must be a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout soldOutLayout;

  @NonNull
  public final TextView specTv;

  /**
   * Private, so every instance comes from bind, after each view has passed its null check.
   */
  private ItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView goodsImageIv, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsNoTv, @NonNull TextView priceTv, @NonNull TextView removeBtn,
      @NonNull LinearLayout soldOutLayout, @NonNull TextView specTv) {
    this.rootView = rootView;
    this.goodsImageIv = goodsImageIv;
    this.goodsNameTv = goodsNameTv;
    this.goodsNoTv = goodsNoTv;
    this.priceTv = priceTv;
    this.removeBtn = removeBtn;
    this.soldOutLayout = soldOutLayout;
    this.specTv = specTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the root's layout params. Attachment is handled by the addView step, so the
    // value passed to bind is the row root and not the parent.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // id is stored before each lookup so that the throw below can name the view that failed.
      // Checks stop at the first miss in this order. With goodsNoTv and specTv both absent, only
      // goodsNoTv is reported.
      id = R.id.goodsImageIv;
      ShapeableImageView goodsImageIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageIv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsNoTv;
      TextView goodsNoTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNoTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.soldOutLayout;
      LinearLayout soldOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldOutLayout == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = ViewBindings.findChildViewById(rootView, id);
      if (specTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGoodsBinding((ConstraintLayout) rootView, goodsImageIv, goodsNameTv,
          goodsNoTv, priceTv, removeBtn, soldOutLayout, specTv);
    }
    // Maps the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
