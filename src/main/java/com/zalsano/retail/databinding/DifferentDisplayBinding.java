/*
 * Binds the different_display layout's root ConstraintLayout and twelve child views to typed
 * fields. An inflate overload inflates the layout and passes its root to bind. bind finds each
 * child by id in a fixed order and calls the private constructor only once all twelve have been
 * found. The first id with no view ends the search in a NullPointerException that names it. No
 * child is wrapped in a nested binding, so every field is a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;
import com.youth.banner.Banner;

public final class DifferentDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the com.youth.banner library. bind finds this view like the other children
   * and stores it without configuring it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final LinearLayout displayCartLayout;

  @NonNull
  public final LinearLayout memberInfoLayout;

  @NonNull
  public final TextView memberIntegralTv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView memberPhoneTv;

  @NonNull
  public final TextView receivableAmount;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView totalDisAmountTv;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView totalPriceTv;

  /**
   * Private, so every instance comes from bind with all twelve fields filled.
   */
  private DifferentDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView cartRv, @NonNull LinearLayout displayCartLayout,
      @NonNull LinearLayout memberInfoLayout, @NonNull TextView memberIntegralTv,
      @NonNull TextView memberNameTv, @NonNull TextView memberPhoneTv,
      @NonNull TextView receivableAmount, @NonNull TextView storeNameTv,
      @NonNull TextView totalDisAmountTv, @NonNull TextView totalNumTv,
      @NonNull TextView totalPriceTv) {
    this.rootView = rootView;
    this.banner = banner;
    this.cartRv = cartRv;
    this.displayCartLayout = displayCartLayout;
    this.memberInfoLayout = memberInfoLayout;
    this.memberIntegralTv = memberIntegralTv;
    this.memberNameTv = memberNameTv;
    this.memberPhoneTv = memberPhoneTv;
    this.receivableAmount = receivableAmount;
    this.storeNameTv = storeNameTv;
    this.totalDisAmountTv = totalDisAmountTv;
    this.totalNumTv = totalNumTv;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DifferentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DifferentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root rather than parent, so bind receives
    // the view it expects while parent still supplies layout params.
    View root = inflater.inflate(R.layout.different_display, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DifferentDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in id.
    int id;
    // Each break below jumps past the return statement, so the constructor runs only after the
    // last lookup succeeds.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches beneath rootView, and a null result means no descendant has
      // this id.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cartRv;
      RecyclerView cartRv = ViewBindings.findChildViewById(rootView, id);
      if (cartRv == null) {
        break missingId;
      }

      id = R.id.displayCartLayout;
      LinearLayout displayCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayCartLayout == null) {
        break missingId;
      }

      id = R.id.memberInfoLayout;
      LinearLayout memberInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoLayout == null) {
        break missingId;
      }

      id = R.id.memberIntegralTv;
      TextView memberIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (memberIntegralTv == null) {
        break missingId;
      }

      // DiaplayK2miniBinding uses the same id name for one of its fields. Each lookup is limited
      // to its own rootView, so the two do not clash.
      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.memberPhoneTv;
      TextView memberPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneTv == null) {
        break missingId;
      }

      id = R.id.receivableAmount;
      TextView receivableAmount = ViewBindings.findChildViewById(rootView, id);
      if (receivableAmount == null) {
        break missingId;
      }

      id = R.id.storeNameTv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.totalDisAmountTv;
      TextView totalDisAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDisAmountTv == null) {
        break missingId;
      }

      id = R.id.totalNumTv;
      TextView totalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTv == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even though every
      // child was found.
      return new DifferentDisplayBinding((ConstraintLayout) rootView, banner, cartRv,
          displayCartLayout, memberInfoLayout, memberIntegralTv, memberNameTv, memberPhoneTv,
          receivableAmount, storeNameTv, totalDisAmountTv, totalNumTv, totalPriceTv);
    }
    // For example, the id totalPriceTv resolves to com.zalsano.retail:id/totalPriceTv, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the id, as resolved on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
