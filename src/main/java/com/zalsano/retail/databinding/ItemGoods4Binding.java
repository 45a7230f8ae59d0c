/*
 * Wraps the item_goods4 layout, whose root is a ConstraintLayout, and exposes eight children as
 * typed fields. The children are three untyped Views, two TextViews, an EditText and two
 * ShapeableImageViews. Both inflate overloads end in bind, which resolves all eight children in a
 * fixed order before it constructs the object. If any child is absent, bind throws and never
 * returns a partial binding. No state is shared beyond the final fields, which are set once in the
 * constructor.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalsano.retail.R;

public final class ItemGoods4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bLine;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final EditText goodsNumTv;

  @NonNull
  public final View hLine;

  @NonNull
  public final ShapeableImageView pullBtn;

  @NonNull
  public final ShapeableImageView pushBtn;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final View tLine;

  /**
   * Private, so instances come only from bind, after every argument has passed a null check.
   */
  private ItemGoods4Binding(@NonNull ConstraintLayout rootView, @NonNull View bLine,
      @NonNull TextView goodsNameTv, @NonNull EditText goodsNumTv, @NonNull View hLine,
      @NonNull ShapeableImageView pullBtn, @NonNull ShapeableImageView pushBtn,
      @NonNull TextView symbol, @NonNull View tLine) {
    this.rootView = rootView;
    this.bLine = bLine;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.hLine = hLine;
    this.pullBtn = pullBtn;
    this.pushBtn = pushBtn;
    this.symbol = symbol;
    this.tLine = tLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoods4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoods4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment is left to the addView step below. As a
    // result, bind always receives the row root and not the parent.
    View root = inflater.inflate(R.layout.item_goods4, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoods4Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // id is updated before each lookup so that the throw below can name the view that failed.
      // Only the first failure in this order is reported. If both pullBtn and tLine are missing,
      // the break fires at pullBtn and tLine is never checked.
      id = R.id.bLine;
      View bLine = ViewBindings.findChildViewById(rootView, id);
      if (bLine == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsNumTv;
      EditText goodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.pullBtn;
      ShapeableImageView pullBtn = ViewBindings.findChildViewById(rootView, id);
      if (pullBtn == null) {
        break missingId;
      }

      id = R.id.pushBtn;
      ShapeableImageView pushBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushBtn == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tLine;
      View tLine = ViewBindings.findChildViewById(rootView, id);
      if (tLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemGoods4Binding((ConstraintLayout) rootView, bLine, goodsNameTv, goodsNumTv,
          hLine, pullBtn, pushBtn, symbol, tLine);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
