/*
 * Holds typed references to the ten required child views of the dialog_scale_goods layout, plus
 * its ConstraintLayout root. Every path into the class ends in bind: the one-argument inflate
 * delegates with no parent, the three-argument inflate inflates and optionally attaches, and bind
 * resolves each id in turn. The object exists only once all ten lookups have succeeded, so no
 * field is ever null afterwards.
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

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogScaleGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialButton clearBtn;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ButtonGroup scaleButtonGroup;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final EditText widgetEt;

  private DialogScaleGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull MaterialButton clearBtn, @NonNull TextView goodsNameTv, @NonNull TextView priceTv,
      @NonNull ButtonGroup scaleButtonGroup, @NonNull TextView textView30,
      @NonNull TextView textView64, @NonNull TextView textView70, @NonNull TextView textView72,
      @NonNull EditText widgetEt) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.clearBtn = clearBtn;
    this.goodsNameTv = goodsNameTv;
    this.priceTv = priceTv;
    this.scaleButtonGroup = scaleButtonGroup;
    this.textView30 = textView30;
    this.textView64 = textView64;
    this.textView70 = textView70;
    this.textView72 = textView72;
    this.widgetEt = widgetEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the view is added by hand below so that the
    // value handed to bind is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_scale_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break from any of the ten checks leaves id
    // set to the view that came back null.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      MaterialButton clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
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

      id = R.id.scaleButtonGroup;
      ButtonGroup scaleButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (scaleButtonGroup == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.widgetEt;
      EditText widgetEt = ViewBindings.findChildViewById(rootView, id);
      if (widgetEt == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogScaleGoodsBinding((ConstraintLayout) rootView, amountTv, clearBtn,
          goodsNameTv, priceTv, scaleButtonGroup, textView30, textView64, textView70, textView72,
          widgetEt);
    }
    // getResourceName turns the numeric id back into its resource name for the message. For
    // example, a missing widgetEt gives an exception ending in package:id/widgetEt. The
    // NullPointerException signals a layout that lacks a view this class requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
