/*
 * Wraps the scale goods layout with typed references to its two buttons, search field and list.
 * The inflate methods build the view tree and pass it to bind, which finds each child by id in a
 * fixed order and throws, naming the first one missing. getRoot returns the ConstraintLayout root
 * that bind received.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class FragmentScaleGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clearBtn;

  /**
   * Declared as EditText, so a view with this id of another class fails in bind with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditText goodsSearchEt;

  @NonNull
  public final MaterialButton transBtn;

  @NonNull
  public final RecyclerView transGoodsRv;

  private FragmentScaleGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clearBtn, @NonNull EditText goodsSearchEt,
      @NonNull MaterialButton transBtn, @NonNull RecyclerView transGoodsRv) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.goodsSearchEt = goodsSearchEt;
    this.transBtn = transBtn;
    this.transGoodsRv = transGoodsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScaleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScaleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; the attach happens on the next
    // lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scale_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScaleGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run clearBtn, goodsSearchEt, transBtn, transGoodsRv. The first null breaks out with
    // id left at that view, so if both buttons were missing, only clearBtn is reported.
    missingId: {
      id = R.id.clearBtn;
      MaterialButton clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.goodsSearchEt;
      EditText goodsSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchEt == null) {
        break missingId;
      }

      id = R.id.transBtn;
      MaterialButton transBtn = ViewBindings.findChildViewById(rootView, id);
      if (transBtn == null) {
        break missingId;
      }

      id = R.id.transGoodsRv;
      RecyclerView transGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (transGoodsRv == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentScaleGoodsBinding((ConstraintLayout) rootView, clearBtn, goodsSearchEt,
          transBtn, transGoodsRv);
    }
    // Builds the message from the id's resource name; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
