/*
 * Wraps the item_purchase_goods layout: a LinearLayout root with four TextViews and three
 * EditTexts for editable entries. The inflate overloads build the tree and call bind, which looks
 * up all seven children by id and builds the holder only if each is found. A missing id ends bind
 * with a NullPointerException whose message is that id's resource name. The holder keeps only
 * references and reads no text.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemPurchaseGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView barcodeTv;

  /**
   * Held as EditText rather than TextView, so the view with this id must be an EditText or a
   * subclass of it, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EditText giveNumTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final EditText goodsNumTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final EditText purchasePriceTv;

  private ItemPurchaseGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView barcodeTv, @NonNull EditText giveNumTv, @NonNull TextView goodsNameTv,
      @NonNull EditText goodsNumTv, @NonNull TextView numberTv,
      @NonNull EditText purchasePriceTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.barcodeTv = barcodeTv;
    this.giveNumTv = giveNumTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.numberTv = numberTv;
    this.purchasePriceTv = purchasePriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used here. Adding to parent is done separately so that bind
    // is handed the inflated root and not parent.
    View root = inflater.inflate(R.layout.item_purchase_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each search, so it names the view being looked for when a break
      // leaves the block. With amountTv and barcodeTv present and giveNumTv absent, the error
      // names giveNumTv.
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.barcodeTv;
      TextView barcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.giveNumTv;
      EditText giveNumTv = ViewBindings.findChildViewById(rootView, id);
      if (giveNumTv == null) {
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

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.purchasePriceTv;
      EditText purchasePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (purchasePriceTv == null) {
        break missingId;
      }

      return new ItemPurchaseGoodsBinding((LinearLayout) rootView, amountTv, barcodeTv, giveNumTv,
          goodsNameTv, goodsNumTv, numberTv, purchasePriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
