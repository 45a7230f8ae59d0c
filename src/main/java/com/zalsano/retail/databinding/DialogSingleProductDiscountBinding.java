/*
 * Binds the dialog_single_product_discount layout, whose root is a LinearLayoutCompat, to eighteen
 * public view fields: ten TextViews, four AppCompatEditText fields, an ImageView, a
 * MaterialButton, a ShapeableImageView and a SimpleKeyBoardView. inflate builds the view tree and
 * hands its root to bind. bind resolves the children by ID in declaration order and either
 * constructs the holder or throws, naming the first ID it could not find. All fields are final, so
 * a holder keeps the same view references once it is built.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalsano.retail.R;
import com.zalsano.retail.weidget.SimpleKeyBoardView;

public final class DialogSingleProductDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView DisVipPriceTv;

  @NonNull
  public final ImageView disCloseBtn;

  @NonNull
  public final MaterialButton disDelBtn;

  @NonNull
  public final ShapeableImageView disGoodsImg;

  /**
   * Declared as a TextView, unlike the four AppCompatEditText fields, so callers get only TextView
   * methods here unless they cast.
   */
  @NonNull
  public final TextView disGoodsNameEt;

  @NonNull
  public final AppCompatEditText disNowPriceEt;

  @NonNull
  public final TextView disStockTv;

  @NonNull
  public final AppCompatEditText disTotalMoneyEt;

  @NonNull
  public final AppCompatEditText discountEt;

  @NonNull
  public final SimpleKeyBoardView keyBoard;

  @NonNull
  public final AppCompatEditText numEt;

  @NonNull
  public final TextView retailPriceTv;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  /**
   * Private, so instances come only from bind, after every view has been found. bind's argument
   * order must match this parameter list: most parameters share the TextView or AppCompatEditText
   * type, so a swap would still compile.
   */
  private DialogSingleProductDiscountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView DisVipPriceTv, @NonNull ImageView disCloseBtn,
      @NonNull MaterialButton disDelBtn, @NonNull ShapeableImageView disGoodsImg,
      @NonNull TextView disGoodsNameEt, @NonNull AppCompatEditText disNowPriceEt,
      @NonNull TextView disStockTv, @NonNull AppCompatEditText disTotalMoneyEt,
      @NonNull AppCompatEditText discountEt, @NonNull SimpleKeyBoardView keyBoard,
      @NonNull AppCompatEditText numEt, @NonNull TextView retailPriceTv,
      @NonNull TextView textView101, @NonNull TextView textView102, @NonNull TextView textView103,
      @NonNull TextView textView104, @NonNull TextView textView107, @NonNull TextView textView108) {
    this.rootView = rootView;
    this.DisVipPriceTv = DisVipPriceTv;
    this.disCloseBtn = disCloseBtn;
    this.disDelBtn = disDelBtn;
    this.disGoodsImg = disGoodsImg;
    this.disGoodsNameEt = disGoodsNameEt;
    this.disNowPriceEt = disNowPriceEt;
    this.disStockTv = disStockTv;
    this.disTotalMoneyEt = disTotalMoneyEt;
    this.discountEt = discountEt;
    this.keyBoard = keyBoard;
    this.numEt = numEt;
    this.retailPriceTv = retailPriceTv;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.textView107 = textView107;
    this.textView108 = textView108;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleProductDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleProductDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root rather than parent, which
    // bind needs for its LinearLayoutCompat cast. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_single_product_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleProductDiscountBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each break jumps past the return to the throw, with id set to the failed lookup. For
    // example, if keyBoard is absent, id is R.id.keyBoard and the views after it are never
    // searched.
    missingId: {
      id = R.id.DisVipPriceTv;
      TextView DisVipPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (DisVipPriceTv == null) {
        break missingId;
      }

      id = R.id.disCloseBtn;
      ImageView disCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (disCloseBtn == null) {
        break missingId;
      }

      id = R.id.disDelBtn;
      MaterialButton disDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (disDelBtn == null) {
        break missingId;
      }

      id = R.id.disGoodsImg;
      ShapeableImageView disGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (disGoodsImg == null) {
        break missingId;
      }

      id = R.id.disGoodsNameEt;
      TextView disGoodsNameEt = ViewBindings.findChildViewById(rootView, id);
      if (disGoodsNameEt == null) {
        break missingId;
      }

      id = R.id.disNowPriceEt;
      AppCompatEditText disNowPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (disNowPriceEt == null) {
        break missingId;
      }

      id = R.id.disStockTv;
      TextView disStockTv = ViewBindings.findChildViewById(rootView, id);
      if (disStockTv == null) {
        break missingId;
      }

      id = R.id.disTotalMoneyEt;
      AppCompatEditText disTotalMoneyEt = ViewBindings.findChildViewById(rootView, id);
      if (disTotalMoneyEt == null) {
        break missingId;
      }

      id = R.id.discountEt;
      AppCompatEditText discountEt = ViewBindings.findChildViewById(rootView, id);
      if (discountEt == null) {
        break missingId;
      }

      id = R.id.keyBoard;
      // findChildViewById is generic, so a view of another class under this ID fails here with
      // ClassCastException. It does not yield null and so never reaches the missing-view message.
      SimpleKeyBoardView keyBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyBoard == null) {
        break missingId;
      }

      id = R.id.numEt;
      AppCompatEditText numEt = ViewBindings.findChildViewById(rootView, id);
      if (numEt == null) {
        break missingId;
      }

      id = R.id.retailPriceTv;
      TextView retailPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (retailPriceTv == null) {
        break missingId;
      }

      // The numbered TextViews bound here are 101 to 104, 107 and 108; there are no fields for 105
      // or 106.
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

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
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

      // The cast requires rootView to be a LinearLayoutCompat; any other root type throws
      // ClassCastException even when all eighteen children were found.
      return new DialogSingleProductDiscountBinding((LinearLayoutCompat) rootView, DisVipPriceTv,
          disCloseBtn, disDelBtn, disGoodsImg, disGoodsNameEt, disNowPriceEt, disStockTv,
          disTotalMoneyEt, discountEt, keyBoard, numEt, retailPriceTv, textView101, textView102,
          textView103, textView104, textView107, textView108);
    }
    // getResourceName renders id in package:id/name form, so the exception text names the layout
    // ID, for example one ending in id/numEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
