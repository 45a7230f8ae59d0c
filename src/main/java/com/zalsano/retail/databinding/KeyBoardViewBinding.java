/*
 * Gives typed access to the views of the key_board_view layout: fourteen MaterialButtons (digits,
 * delete, clear, confirm) and one Flow helper, all in final fields. Callers either inflate, which
 * builds the tree unattached and optionally adds it to a parent, or call bind on a root they
 * already have. bind checks each child id in turn, starting with clearBtn and ending with keyDel.
 * At the first miss it throws a NullPointerException naming that id. Only when all are present is
 * the private constructor called with the root cast to ConstraintLayout.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class KeyBoardViewBinding implements ViewBinding {
  /**
   * Private, so callers get the root through getRoot rather than the field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clearBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  /**
   * Unlike the other key bindings, the Flow helper here has the id flow, so its field is simply
   * named flow.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final MaterialButton key0;

  @NonNull
  public final MaterialButton key1;

  @NonNull
  public final MaterialButton key2;

  @NonNull
  public final MaterialButton key3;

  @NonNull
  public final MaterialButton key4;

  @NonNull
  public final MaterialButton key5;

  @NonNull
  public final MaterialButton key6;

  @NonNull
  public final MaterialButton key7;

  @NonNull
  public final MaterialButton key8;

  @NonNull
  public final MaterialButton key9;

  @NonNull
  public final MaterialButton keyDel;

  /**
   * Reachable only from bind, which guarantees that no argument is null.
   */
  private KeyBoardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clearBtn, @NonNull MaterialButton confirmBtn, @NonNull Flow flow,
      @NonNull MaterialButton key0, @NonNull MaterialButton key1, @NonNull MaterialButton key2,
      @NonNull MaterialButton key3, @NonNull MaterialButton key4, @NonNull MaterialButton key5,
      @NonNull MaterialButton key6, @NonNull MaterialButton key7, @NonNull MaterialButton key8,
      @NonNull MaterialButton key9, @NonNull MaterialButton keyDel) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.confirmBtn = confirmBtn;
    this.flow = flow;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyDel = keyDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free to be added anywhere
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyBoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater; attaching happens separately below, so that bind runs
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.key_board_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since nothing checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyBoardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break jumps straight to the code after this block; reaching the return inside means no
    // break was taken.
    missingId: {
      // The lookup order decides which id is reported when several are missing: with both clearBtn
      // and key5 absent, only clearBtn is named.
      id = R.id.clearBtn;
      MaterialButton clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.key0;
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      MaterialButton key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      MaterialButton key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      MaterialButton key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      MaterialButton key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      MaterialButton key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      MaterialButton key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      MaterialButton key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      MaterialButton key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      MaterialButton key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyDel;
      MaterialButton keyDel = ViewBindings.findChildViewById(rootView, id);
      if (keyDel == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the cast is the last point that can fail, with
      // ClassCastException for a root of another type.
      return new KeyBoardViewBinding((ConstraintLayout) rootView, clearBtn, confirmBtn, flow, key0,
          key1, key2, key3, key4, key5, key6, key7, key8, key9, keyDel);
    }
    // id is definitely assigned here because each break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
