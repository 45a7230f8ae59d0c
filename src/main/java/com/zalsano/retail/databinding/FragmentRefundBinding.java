/*
 * Wraps the fragment_refund layout, binding seven child views by id, plus the ConstraintLayout
 * root, into final fields. inflate creates the tree and defers to bind, and bind may also be
 * called directly on an already inflated view. Either way, the first child not found ends binding
 * with an exception that names it.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class FragmentRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allCheckbox;

  /**
   * Typed ImageView here, while the other bindings declare their backBtn as TextView. Each binding
   * checks only its own layout, so in this layout backBtn must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final MaterialButton refundBtn;

  @NonNull
  public final TextView refundTotalAmountTv;

  @NonNull
  public final TextView refundTotalNumTv;

  @NonNull
  public final TextView textView36;

  private FragmentRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allCheckbox, @NonNull ImageView backBtn, @NonNull RecyclerView goodsRv,
      @NonNull MaterialButton refundBtn, @NonNull TextView refundTotalAmountTv,
      @NonNull TextView refundTotalNumTv, @NonNull TextView textView36) {
    this.rootView = rootView;
    this.allCheckbox = allCheckbox;
    this.backBtn = backBtn;
    this.goodsRv = goodsRv;
    this.refundBtn = refundBtn;
    this.refundTotalAmountTv = refundTotalAmountTv;
    this.refundTotalNumTv = refundTotalNumTv;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result stands alone until the caller adds getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refund, parent, false);
    // addView runs after inflation and before bind. If bind then throws, the root stays attached
    // to the parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.allCheckbox;
      // Every lookup searches beneath rootView, and the chain ends at the first null. For a layout
      // missing only refundBtn, allCheckbox, backBtn and goodsRv are found, then id is
      // R.id.refundBtn when the break jumps to the throw.
      CheckBox allCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      MaterialButton refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.refundTotalAmountTv;
      TextView refundTotalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTotalAmountTv == null) {
        break missingId;
      }

      id = R.id.refundTotalNumTv;
      TextView refundTotalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTotalNumTv == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      // The root's type is checked only here, by the cast, after all seven lookups have succeeded.
      return new FragmentRefundBinding((ConstraintLayout) rootView, allCheckbox, backBtn, goodsRv,
          refundBtn, refundTotalAmountTv, refundTotalNumTv, textView36);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
