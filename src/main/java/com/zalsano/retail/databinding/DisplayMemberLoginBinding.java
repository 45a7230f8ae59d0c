/*
 * Binds the display_member_login layout, a ConstraintLayout root with two images, a KeyBoardView
 * and an EditText, held as final fields. Besides the inflate overloads, DiaplayK2miniBinding calls
 * bind directly on the view included under R.id.memberLayout. A missing child here therefore makes
 * that outer bind fail with this class's message. Lookups run in field order and stop at the first
 * absent id.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;
import com.zalsano.retail.weidget.KeyBoardView;

public final class DisplayMemberLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView imageView2;

  /**
   * KeyBoardView is a project widget; bind only finds and stores it.
   */
  @NonNull
  public final KeyBoardView keyBoardView;

  @NonNull
  public final EditText memberAccountEt;

  private DisplayMemberLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView imageView2,
      @NonNull KeyBoardView keyBoardView, @NonNull EditText memberAccountEt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imageView2 = imageView2;
    this.keyBoardView = keyBoardView;
    this.memberAccountEt = memberAccountEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayMemberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayMemberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the return value. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.display_member_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayMemberLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in id.
    int id;
    // Only a full pass through the four lookups reaches the constructor. Any break lands at the
    // resource-name lookup below the block.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.keyBoardView;
      KeyBoardView keyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardView == null) {
        break missingId;
      }

      id = R.id.memberAccountEt;
      EditText memberAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (memberAccountEt == null) {
        break missingId;
      }

      // When bound from an include, the included view itself must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new DisplayMemberLoginBinding((ConstraintLayout) rootView, closeBtn, imageView2,
          keyBoardView, memberAccountEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
