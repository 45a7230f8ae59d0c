/*
 * Wraps the dialog_no_code layout in the same way as the other bindings. inflate creates the tree
 * and passes its root to bind, and bind looks up fourteen child views in order. bind then builds
 * the holder or throws an exception naming the first id that is missing. The bound root must be a
 * ConstraintLayout.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * Holds the root plus fourteen child-view references. All of them are final and set once in the
 * private constructor.
 */
public final class DialogNoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Typed as TextView, so callers get only TextView methods through this field even if the layout
   * places a subclass there.
   */
  @NonNull
  public final TextView noCodeNameEt;

  @NonNull
  public final EditText noCodePriceEt;

  @NonNull
  public final EditText noCodeWeightEt;

  /**
   * Setting this Group's visibility applies to every view the layout lists under it.
   */
  @NonNull
  public final Group noCodeWeightGroup;

  @NonNull
  public final RadioButton noWeightRb;

  /**
   * Both noWeightRb and weightRb are bound separately from this group. Callers can read the
   * checked id from the group or query each button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final RadioButton weightRb;

  /**
   * Reachable only through bind, which has already confirmed that every argument is non-null.
   */
  private DialogNoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn, @NonNull TextView noCodeNameEt,
      @NonNull EditText noCodePriceEt, @NonNull EditText noCodeWeightEt,
      @NonNull Group noCodeWeightGroup, @NonNull RadioButton noWeightRb,
      @NonNull RadioGroup radioGroup, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull RadioButton weightRb) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.noCodeNameEt = noCodeNameEt;
    this.noCodePriceEt = noCodePriceEt;
    this.noCodeWeightEt = noCodeWeightEt;
    this.noCodeWeightGroup = noCodeWeightGroup;
    this.noWeightRb = noWeightRb;
    this.radioGroup = radioGroup;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.weightRb = weightRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is the layout root
    // that bind expects. Attaching, if requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_no_code, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw below. The return inside the block is
    // the only successful exit.
    missingId: {
      id = R.id.buttonGroup;
      // A view found with the wrong type throws ClassCastException at this assignment rather than
      // giving null.
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.noCodeNameEt;
      TextView noCodeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (noCodeNameEt == null) {
        break missingId;
      }

      id = R.id.noCodePriceEt;
      EditText noCodePriceEt = ViewBindings.findChildViewById(rootView, id);
      if (noCodePriceEt == null) {
        break missingId;
      }

      id = R.id.noCodeWeightEt;
      EditText noCodeWeightEt = ViewBindings.findChildViewById(rootView, id);
      if (noCodeWeightEt == null) {
        break missingId;
      }

      id = R.id.noCodeWeightGroup;
      Group noCodeWeightGroup = ViewBindings.findChildViewById(rootView, id);
      if (noCodeWeightGroup == null) {
        break missingId;
      }

      id = R.id.noWeightRb;
      RadioButton noWeightRb = ViewBindings.findChildViewById(rootView, id);
      if (noWeightRb == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.weightRb;
      RadioButton weightRb = ViewBindings.findChildViewById(rootView, id);
      if (weightRb == null) {
        break missingId;
      }

      // Casting the root happens last, so a root of another type surfaces only after every child
      // has been found.
      return new DialogNoCodeBinding((ConstraintLayout) rootView, buttonGroup, closeBtn,
          noCodeNameEt, noCodePriceEt, noCodeWeightEt, noCodeWeightGroup, noWeightRb, radioGroup,
          textView10, textView11, textView7, textView8, textView9, weightRb);
    }
    // id is left at the first lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
