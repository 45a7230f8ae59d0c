/*
 * Binds the item_first_goods_category layout, a LinearLayout with three TextViews: addChildBtn,
 * expandBtn and nameTv. inflate builds the tree and calls bind, which looks the three up by id in
 * that order. bind throws naming the first one absent; otherwise it returns a holder whose final
 * fields never change.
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

public final class ItemFirstGoodsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addChildBtn;

  @NonNull
  public final TextView expandBtn;

  @NonNull
  public final TextView nameTv;

  private ItemFirstGoodsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addChildBtn, @NonNull TextView expandBtn, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.addChildBtn = addChildBtn;
    this.expandBtn = expandBtn;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, and with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_first_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstGoodsCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search; if expandBtn and nameTv are both missing, the message
    // names expandBtn.
    missingId: {
      id = R.id.addChildBtn;
      TextView addChildBtn = ViewBindings.findChildViewById(rootView, id);
      if (addChildBtn == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      TextView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and otherwise it throws ClassCastException.
      return new ItemFirstGoodsCategoryBinding((LinearLayout) rootView, addChildBtn, expandBtn,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
