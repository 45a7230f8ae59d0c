/*
 * Binds the item_order_member_detail layout, a LinearLayout with four TextViews, into a holder
 * with one final field per view. Callers either go through inflate, which inflates without
 * attaching, optionally adds the root to parent and then calls bind, or call bind directly on a
 * view they already have. bind fails fast with a NullPointerException naming the first id not
 * found, so every field of a returned holder is non-null.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemOrderMemberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giveAmountTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView totalAmountTv;

  private ItemOrderMemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giveAmountTv, @NonNull TextView goodsNameTv, @NonNull TextView priceTv,
      @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.giveAmountTv = giveAmountTv;
    this.goodsNameTv = goodsNameTv;
    this.priceTv = priceTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root pick up layout params suited to parent
    // without being added. The addView call below then attaches it when asked.
    View root = inflater.inflate(R.layout.item_order_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMemberDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The four ids are searched in this order. With giveAmountTv present but goodsNameTv absent,
      // id still holds R.id.goodsNameTv at the break, and that name is reported.
      id = R.id.giveAmountTv;
      TextView giveAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (giveAmountTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      return new ItemOrderMemberDetailBinding((LinearLayout) rootView, giveAmountTv, goodsNameTv,
          priceTv, totalAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
