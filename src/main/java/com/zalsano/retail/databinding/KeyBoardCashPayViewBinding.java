/*
 * Gives callers direct handles to the nineteen buttons of key_board_cash_pay_view: key0 to key9,
 * key00, key10, key20, key50, key100 and the clear, confirm, delete and point keys. The class
 * attaches no listeners and holds no input; it only maps ids to buttons, and callers wire behavior
 * onto the public fields. Every instance is built by bind, whether it is reached from an inflate
 * overload or called on a tree the caller already has. bind checks the ids one after another and
 * stops at the first absent one, so a partly matching layout never yields a binding.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

/**
 * Keys of key_board_cash_pay_view, the cash keypad; every key is a MaterialButton and all are
 * required.
 */
public final class KeyBoardCashPayViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to LinearLayout, so a layout whose top element is another type
   * fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are in string order of their ids (key0, key00, key1, key10, key100, key2 ...), not
   * numeric order. The constructor parameters and the bind lookups follow the same sequence.
   */
  @NonNull
  public final MaterialButton key0;

  @NonNull
  public final MaterialButton key00;

  @NonNull
  public final MaterialButton key1;

  @NonNull
  public final MaterialButton key10;

  @NonNull
  public final MaterialButton key100;

  @NonNull
  public final MaterialButton key2;

  @NonNull
  public final MaterialButton key20;

  @NonNull
  public final MaterialButton key3;

  @NonNull
  public final MaterialButton key4;

  @NonNull
  public final MaterialButton key5;

  @NonNull
  public final MaterialButton key50;

  @NonNull
  public final MaterialButton key6;

  @NonNull
  public final MaterialButton key7;

  @NonNull
  public final MaterialButton key8;

  @NonNull
  public final MaterialButton key9;

  @NonNull
  public final MaterialButton keyClear;

  @NonNull
  public final MaterialButton keyConfirm;

  @NonNull
  public final MaterialButton keyDel;

  @NonNull
  public final MaterialButton keyPoint;

  /**
   * All parameters but the root share the type MaterialButton. Swapping two arguments here or in
   * bind would still compile and would quietly attach one key's handler to another key, so order
   * must match the fields exactly.
   */
  private KeyBoardCashPayViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton key0,
      @NonNull MaterialButton key00, @NonNull MaterialButton key1, @NonNull MaterialButton key10,
      @NonNull MaterialButton key100, @NonNull MaterialButton key2, @NonNull MaterialButton key20,
      @NonNull MaterialButton key3, @NonNull MaterialButton key4, @NonNull MaterialButton key5,
      @NonNull MaterialButton key50, @NonNull MaterialButton key6, @NonNull MaterialButton key7,
      @NonNull MaterialButton key8, @NonNull MaterialButton key9, @NonNull MaterialButton keyClear,
      @NonNull MaterialButton keyConfirm, @NonNull MaterialButton keyDel,
      @NonNull MaterialButton keyPoint) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key00 = key00;
    this.key1 = key1;
    this.key10 = key10;
    this.key100 = key100;
    this.key2 = key2;
    this.key20 = key20;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key50 = key50;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyClear = keyClear;
    this.keyConfirm = keyConfirm;
    this.keyDel = keyDel;
    this.keyPoint = keyPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against any
   * container.
   */
  @NonNull
  public static KeyBoardCashPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyBoardCashPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the keypad's own root, which bind casts and searches.
    // Attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.key_board_cash_pay_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyBoardCashPayViewBinding bind(@NonNull View rootView) {
    // Still holds the failing id when the block is left by a break.
    int id;
    // Any null lookup breaks out of this labeled block to the throw. If key50 and keyDel are both
    // absent, key50 is reported because it is looked up first.
    missingId: {
      id = R.id.key0;
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key00;
      MaterialButton key00 = ViewBindings.findChildViewById(rootView, id);
      if (key00 == null) {
        break missingId;
      }

      id = R.id.key1;
      MaterialButton key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key10;
      MaterialButton key10 = ViewBindings.findChildViewById(rootView, id);
      if (key10 == null) {
        break missingId;
      }

      id = R.id.key100;
      MaterialButton key100 = ViewBindings.findChildViewById(rootView, id);
      if (key100 == null) {
        break missingId;
      }

      id = R.id.key2;
      MaterialButton key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key20;
      MaterialButton key20 = ViewBindings.findChildViewById(rootView, id);
      if (key20 == null) {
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

      id = R.id.key50;
      MaterialButton key50 = ViewBindings.findChildViewById(rootView, id);
      if (key50 == null) {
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

      id = R.id.keyClear;
      MaterialButton keyClear = ViewBindings.findChildViewById(rootView, id);
      if (keyClear == null) {
        break missingId;
      }

      id = R.id.keyConfirm;
      MaterialButton keyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (keyConfirm == null) {
        break missingId;
      }

      id = R.id.keyDel;
      MaterialButton keyDel = ViewBindings.findChildViewById(rootView, id);
      if (keyDel == null) {
        break missingId;
      }

      id = R.id.keyPoint;
      MaterialButton keyPoint = ViewBindings.findChildViewById(rootView, id);
      if (keyPoint == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new KeyBoardCashPayViewBinding((LinearLayout) rootView, key0, key00, key1, key10,
          key100, key2, key20, key3, key4, key5, key50, key6, key7, key8, key9, keyClear,
          keyConfirm, keyDel, keyPoint);
    }
    // getResourceName maps the numeric id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
