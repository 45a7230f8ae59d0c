/*
 * Binds the fragment_dian_pay layout to typed references for six children of mixed widget types,
 * including a ConstraintLayout Layer helper and an EditText, all under a ConstraintLayout root.
 * Both inflate overloads end in bind. bind resolves the children one at a time in field order, and
 * it either returns a fully populated instance or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

@SuppressWarnings("all")
public final class FragmentDianPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  /**
   * Layer is a ConstraintLayout helper, yet it is looked up by id like the widgets, and its
   * absence fails bind just as a missing widget does.
   */
  @NonNull
  public final Layer layer8;

  @NonNull
  public final EditText payCodeEt;

  @NonNull
  public final ImageView scanTipIv;

  @NonNull
  public final TextView textView159;

  @NonNull
  public final TextView writerOffBtn;

  private FragmentDianPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull Layer layer8, @NonNull EditText payCodeEt, @NonNull ImageView scanTipIv,
      @NonNull TextView textView159, @NonNull TextView writerOffBtn) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.layer8 = layer8;
    this.payCodeEt = payCodeEt;
    this.scanTipIv = scanTipIv;
    this.textView159 = textView159;
    this.writerOffBtn = writerOffBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDianPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDianPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dian_pay, parent, false);
    // Attaching by hand after inflating with false makes the inflate call return the layout's own
    // root rather than parent, and bind needs that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDianPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.layer8;
      Layer layer8 = ViewBindings.findChildViewById(rootView, id);
      if (layer8 == null) {
        break missingId;
      }

      id = R.id.payCodeEt;
      EditText payCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (payCodeEt == null) {
        break missingId;
      }

      id = R.id.scanTipIv;
      ImageView scanTipIv = ViewBindings.findChildViewById(rootView, id);
      if (scanTipIv == null) {
        break missingId;
      }

      id = R.id.textView159;
      TextView textView159 = ViewBindings.findChildViewById(rootView, id);
      if (textView159 == null) {
        break missingId;
      }

      id = R.id.writerOffBtn;
      TextView writerOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (writerOffBtn == null) {
        break missingId;
      }

      return new FragmentDianPayBinding((ConstraintLayout) rootView, amountTv, layer8, payCodeEt,
          scanTipIv, textView159, writerOffBtn);
    }
    // id still holds the last id tried, so the message names the first child missing in lookup
    // order; for example, if payCodeEt is absent, amountTv and layer8 were found and the message
    // names payCodeEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
