/*
 * Binds the dialog_spec_goods_create layout, which has a ConstraintLayout root, to eight public
 * view fields, among them two RecyclerViews, a CommKeyBoardView2 and a ButtonGroup. inflate builds
 * the tree and passes the root to bind. bind resolves each child by ID in field order and builds
 * the holder, or throws naming the first ID it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;
import com.zalsano.retail.weidget.CommKeyBoardView2;

public final class DialogSpecGoodsCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  /**
   * Declared as a TextView, not a MaterialButton like specChooseBtn.
   */
  @NonNull
  public final TextView delBtn;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final CommKeyBoardView2 keyBoardView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialButton specChooseBtn;

  /**
   * Separate from goodsRv and from DialogSpecGoodsBinding.specRv: each binding resolves this ID
   * only inside the root it was given.
   */
  @NonNull
  public final RecyclerView specRv;

  @NonNull
  public final TextView textView32;

  /**
   * Private, and bind is the only caller, passing views in this parameter order. goodsRv and
   * specRv share a type, so swapping them in bind would still compile.
   */
  private DialogSpecGoodsCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull TextView delBtn, @NonNull RecyclerView goodsRv,
      @NonNull CommKeyBoardView2 keyBoardView, @NonNull LinearLayout linearLayout,
      @NonNull MaterialButton specChooseBtn, @NonNull RecyclerView specRv,
      @NonNull TextView textView32) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.delBtn = delBtn;
    this.goodsRv = goodsRv;
    this.keyBoardView = keyBoardView;
    this.linearLayout = linearLayout;
    this.specChooseBtn = specChooseBtn;
    this.specRv = specRv;
    this.textView32 = textView32;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecGoodsCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecGoodsCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the new root, which bind casts to
    // ConstraintLayout. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_spec_goods_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecGoodsCreateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out with id naming that view; for example, if linearLayout is
    // absent, the later specChooseBtn, specRv and textView32 lookups are skipped.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.delBtn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.keyBoardView;
      CommKeyBoardView2 keyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.specChooseBtn;
      MaterialButton specChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (specChooseBtn == null) {
        break missingId;
      }

      id = R.id.specRv;
      RecyclerView specRv = ViewBindings.findChildViewById(rootView, id);
      if (specRv == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      // Reached only when all eight children exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogSpecGoodsCreateBinding((ConstraintLayout) rootView, buttonGroup, delBtn,
          goodsRv, keyBoardView, linearLayout, specChooseBtn, specRv, textView32);
    }
    // getResourceName gives the package:id/name form, for example a name ending in id/delBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
