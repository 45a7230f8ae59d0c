/*
 * Exposes the thirty-nine keys of key_board_char_view as public MaterialButton fields: key0 to
 * key9, keyA to keyZ, keyCase, keyConfirmBtn and keyDel. The class only looks the buttons up. What
 * each key types, and what keyCase switches, is left to whoever sets listeners on these fields.
 * Both inflate overloads hand the new tree to bind. bind looks up each id in a fixed order and
 * builds the binding only after every key is found, so callers never see a binding with an absent
 * key.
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
 * Keys of key_board_char_view: digits, letters, case, delete and confirm; every key is a
 * MaterialButton and all are required.
 */
public final class KeyBoardCharViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields run in string order of their ids. This is why keyCase and keyConfirmBtn sit after keyC
   * and keyDel sits after keyD, instead of being grouped after the letters.
   */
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
  public final MaterialButton keyA;

  @NonNull
  public final MaterialButton keyB;

  @NonNull
  public final MaterialButton keyC;

  /**
   * keyCase is one key like the others. Which letter case the keys produce depends on listener
   * code outside this binding.
   */
  @NonNull
  public final MaterialButton keyCase;

  /**
   * This keyboard names its confirm key keyConfirmBtn, while the cash keypad's binding uses
   * keyConfirm. Code handling both keyboards must use each class's own field name.
   */
  @NonNull
  public final MaterialButton keyConfirmBtn;

  @NonNull
  public final MaterialButton keyD;

  @NonNull
  public final MaterialButton keyDel;

  @NonNull
  public final MaterialButton keyE;

  @NonNull
  public final MaterialButton keyF;

  @NonNull
  public final MaterialButton keyG;

  @NonNull
  public final MaterialButton keyH;

  @NonNull
  public final MaterialButton keyI;

  @NonNull
  public final MaterialButton keyJ;

  @NonNull
  public final MaterialButton keyK;

  @NonNull
  public final MaterialButton keyL;

  @NonNull
  public final MaterialButton keyM;

  @NonNull
  public final MaterialButton keyN;

  @NonNull
  public final MaterialButton keyO;

  @NonNull
  public final MaterialButton keyP;

  @NonNull
  public final MaterialButton keyQ;

  @NonNull
  public final MaterialButton keyR;

  @NonNull
  public final MaterialButton keyS;

  @NonNull
  public final MaterialButton keyT;

  @NonNull
  public final MaterialButton keyU;

  @NonNull
  public final MaterialButton keyV;

  @NonNull
  public final MaterialButton keyW;

  @NonNull
  public final MaterialButton keyX;

  @NonNull
  public final MaterialButton keyY;

  @NonNull
  public final MaterialButton keyZ;

  /**
   * Thirty-nine MaterialButton parameters follow the root, in the same order as the fields.
   * Because they share one type, a misplaced argument still compiles and binds a key to the wrong
   * field, for example keyD landing in keyDel.
   */
  private KeyBoardCharViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton key0,
      @NonNull MaterialButton key1, @NonNull MaterialButton key2, @NonNull MaterialButton key3,
      @NonNull MaterialButton key4, @NonNull MaterialButton key5, @NonNull MaterialButton key6,
      @NonNull MaterialButton key7, @NonNull MaterialButton key8, @NonNull MaterialButton key9,
      @NonNull MaterialButton keyA, @NonNull MaterialButton keyB, @NonNull MaterialButton keyC,
      @NonNull MaterialButton keyCase, @NonNull MaterialButton keyConfirmBtn,
      @NonNull MaterialButton keyD, @NonNull MaterialButton keyDel, @NonNull MaterialButton keyE,
      @NonNull MaterialButton keyF, @NonNull MaterialButton keyG, @NonNull MaterialButton keyH,
      @NonNull MaterialButton keyI, @NonNull MaterialButton keyJ, @NonNull MaterialButton keyK,
      @NonNull MaterialButton keyL, @NonNull MaterialButton keyM, @NonNull MaterialButton keyN,
      @NonNull MaterialButton keyO, @NonNull MaterialButton keyP, @NonNull MaterialButton keyQ,
      @NonNull MaterialButton keyR, @NonNull MaterialButton keyS, @NonNull MaterialButton keyT,
      @NonNull MaterialButton keyU, @NonNull MaterialButton keyV, @NonNull MaterialButton keyW,
      @NonNull MaterialButton keyX, @NonNull MaterialButton keyY, @NonNull MaterialButton keyZ) {
    this.rootView = rootView;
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
    this.keyA = keyA;
    this.keyB = keyB;
    this.keyC = keyC;
    this.keyCase = keyCase;
    this.keyConfirmBtn = keyConfirmBtn;
    this.keyD = keyD;
    this.keyDel = keyDel;
    this.keyE = keyE;
    this.keyF = keyF;
    this.keyG = keyG;
    this.keyH = keyH;
    this.keyI = keyI;
    this.keyJ = keyJ;
    this.keyK = keyK;
    this.keyL = keyL;
    this.keyM = keyM;
    this.keyN = keyN;
    this.keyO = keyO;
    this.keyP = keyP;
    this.keyQ = keyQ;
    this.keyR = keyR;
    this.keyS = keyS;
    this.keyT = keyT;
    this.keyU = keyU;
    this.keyV = keyV;
    this.keyW = keyW;
    this.keyX = keyX;
    this.keyY = keyY;
    this.keyZ = keyZ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no layout params from a container.
   */
  @NonNull
  public static KeyBoardCharViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyBoardCharViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. false keeps the returned view the
    // keyboard's own root rather than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.key_board_char_view, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyBoardCharViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the key that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor
    // call. With keyCase and keyQ both absent, keyCase is reported because it comes earlier in the
    // order.
    missingId: {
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

      id = R.id.keyA;
      MaterialButton keyA = ViewBindings.findChildViewById(rootView, id);
      if (keyA == null) {
        break missingId;
      }

      id = R.id.keyB;
      MaterialButton keyB = ViewBindings.findChildViewById(rootView, id);
      if (keyB == null) {
        break missingId;
      }

      id = R.id.keyC;
      MaterialButton keyC = ViewBindings.findChildViewById(rootView, id);
      if (keyC == null) {
        break missingId;
      }

      id = R.id.keyCase;
      MaterialButton keyCase = ViewBindings.findChildViewById(rootView, id);
      if (keyCase == null) {
        break missingId;
      }

      // Looked up between keyCase and keyD by string order, so a missing confirm key is reported
      // before any absence among keyD to keyZ.
      id = R.id.keyConfirmBtn;
      MaterialButton keyConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (keyConfirmBtn == null) {
        break missingId;
      }

      id = R.id.keyD;
      MaterialButton keyD = ViewBindings.findChildViewById(rootView, id);
      if (keyD == null) {
        break missingId;
      }

      id = R.id.keyDel;
      MaterialButton keyDel = ViewBindings.findChildViewById(rootView, id);
      if (keyDel == null) {
        break missingId;
      }

      id = R.id.keyE;
      MaterialButton keyE = ViewBindings.findChildViewById(rootView, id);
      if (keyE == null) {
        break missingId;
      }

      id = R.id.keyF;
      MaterialButton keyF = ViewBindings.findChildViewById(rootView, id);
      if (keyF == null) {
        break missingId;
      }

      id = R.id.keyG;
      MaterialButton keyG = ViewBindings.findChildViewById(rootView, id);
      if (keyG == null) {
        break missingId;
      }

      id = R.id.keyH;
      MaterialButton keyH = ViewBindings.findChildViewById(rootView, id);
      if (keyH == null) {
        break missingId;
      }

      id = R.id.keyI;
      MaterialButton keyI = ViewBindings.findChildViewById(rootView, id);
      if (keyI == null) {
        break missingId;
      }

      id = R.id.keyJ;
      MaterialButton keyJ = ViewBindings.findChildViewById(rootView, id);
      if (keyJ == null) {
        break missingId;
      }

      id = R.id.keyK;
      MaterialButton keyK = ViewBindings.findChildViewById(rootView, id);
      if (keyK == null) {
        break missingId;
      }

      id = R.id.keyL;
      MaterialButton keyL = ViewBindings.findChildViewById(rootView, id);
      if (keyL == null) {
        break missingId;
      }

      id = R.id.keyM;
      MaterialButton keyM = ViewBindings.findChildViewById(rootView, id);
      if (keyM == null) {
        break missingId;
      }

      id = R.id.keyN;
      MaterialButton keyN = ViewBindings.findChildViewById(rootView, id);
      if (keyN == null) {
        break missingId;
      }

      id = R.id.keyO;
      MaterialButton keyO = ViewBindings.findChildViewById(rootView, id);
      if (keyO == null) {
        break missingId;
      }

      id = R.id.keyP;
      MaterialButton keyP = ViewBindings.findChildViewById(rootView, id);
      if (keyP == null) {
        break missingId;
      }

      id = R.id.keyQ;
      MaterialButton keyQ = ViewBindings.findChildViewById(rootView, id);
      if (keyQ == null) {
        break missingId;
      }

      id = R.id.keyR;
      MaterialButton keyR = ViewBindings.findChildViewById(rootView, id);
      if (keyR == null) {
        break missingId;
      }

      id = R.id.keyS;
      MaterialButton keyS = ViewBindings.findChildViewById(rootView, id);
      if (keyS == null) {
        break missingId;
      }

      id = R.id.keyT;
      MaterialButton keyT = ViewBindings.findChildViewById(rootView, id);
      if (keyT == null) {
        break missingId;
      }

      id = R.id.keyU;
      MaterialButton keyU = ViewBindings.findChildViewById(rootView, id);
      if (keyU == null) {
        break missingId;
      }

      id = R.id.keyV;
      MaterialButton keyV = ViewBindings.findChildViewById(rootView, id);
      if (keyV == null) {
        break missingId;
      }

      id = R.id.keyW;
      MaterialButton keyW = ViewBindings.findChildViewById(rootView, id);
      if (keyW == null) {
        break missingId;
      }

      id = R.id.keyX;
      MaterialButton keyX = ViewBindings.findChildViewById(rootView, id);
      if (keyX == null) {
        break missingId;
      }

      id = R.id.keyY;
      MaterialButton keyY = ViewBindings.findChildViewById(rootView, id);
      if (keyY == null) {
        break missingId;
      }

      // keyZ is the last lookup, so reaching the return below means all thirty-nine ids were
      // found.
      id = R.id.keyZ;
      MaterialButton keyZ = ViewBindings.findChildViewById(rootView, id);
      if (keyZ == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every key
      // exists.
      return new KeyBoardCharViewBinding((LinearLayout) rootView, key0, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyA, keyB, keyC, keyCase, keyConfirmBtn, keyD, keyDel,
          keyE, keyF, keyG, keyH, keyI, keyJ, keyK, keyL, keyM, keyN, keyO, keyP, keyQ, keyR, keyS,
          keyT, keyU, keyV, keyW, keyX, keyY, keyZ);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the message shows,
    // for example, id/keyM rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
