/*
 * Inflates the dialog_refund_detail layout, whose root is a LinearLayout, and binds its
 * ButtonGroup and RecyclerView to final fields. Bind finds both children in turn and returns a
 * binding, or throws naming the first that is missing.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogRefundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup refundDetailBtnGroup;

  @NonNull
  public final RecyclerView refundTypeRv;

  /**
   * Only called from bind with both views already found.
   */
  private DialogRefundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonGroup refundDetailBtnGroup, @NonNull RecyclerView refundTypeRv) {
    this.rootView = rootView;
    this.refundDetailBtnGroup = refundDetailBtnGroup;
    this.refundTypeRv = refundTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add the detached root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_refund_detail, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If refundDetailBtnGroup is absent, the block exits before refundTypeRv is searched, and id
    // still names the button group.
    missingId: {
      id = R.id.refundDetailBtnGroup;
      ButtonGroup refundDetailBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailBtnGroup == null) {
        break missingId;
      }

      id = R.id.refundTypeRv;
      RecyclerView refundTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeRv == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException at this cast.
      return new DialogRefundDetailBinding((LinearLayout) rootView, refundDetailBtnGroup,
          refundTypeRv);
    }
    // Gives the exception the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
