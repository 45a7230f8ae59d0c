/*
 * Binds the dialog_check_inve layout: its ConstraintLayout root and four required children become
 * final typed fields. inflate builds the view tree and, when asked, attaches it to a parent before
 * passing it to bind. bind can also be handed an existing tree. It checks the children one by one
 * and either returns a complete binding or throws for the first one that is missing.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogCheckInveBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot only, and it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView titleTv;

  private DialogCheckInveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn, @NonNull RecyclerView goodsRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.goodsRv = goodsRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInveBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attachment, so the caller must add getRoot
    // to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the root view rather than the
    // parent. bind then receives the layout's own root either way. parent is dereferenced only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_inve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // id is reassigned before every lookup, so it always matches the child last searched for.
    // Example: if goodsRv is absent, the first two lookups succeed, the third breaks, and the
    // message names goodsRv.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This line is reached only with four non-null children. The cast throws ClassCastException
      // when the root is not a ConstraintLayout.
      return new DialogCheckInveBinding((ConstraintLayout) rootView, buttonGroup, closeBtn, goodsRv,
          titleTv);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
