/*
 * Binds the item_scale layout: a ConstraintLayout root and thirteen views under it. These are two
 * ImageViews, nine TextViews, a Guideline and a Layer. inflate creates the tree and calls bind.
 * bind looks up each child by id in field order and throws on the first one missing, naming it.
 * The Guideline and the Layer are ConstraintLayout helpers rather than content views, yet bind
 * requires them like the rest, so removing either from the layout breaks binding. The instance is
 * immutable once built.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under this id must be an ImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView checkedRb;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView goodsNameStatusTv;

  /**
   * A Guideline only positions other children and draws nothing. It is held here because bind
   * requires it to be present.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final TextView ipTv;

  /**
   * A ConstraintLayout Layer helper that groups the views it references. Like the Guideline, it is
   * required by bind.
   */
  @NonNull
  public final Layer layer3;

  @NonNull
  public final TextView portTv;

  @NonNull
  public final TextView seriesNameTv;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView74;

  private ItemScaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkedRb,
      @NonNull ImageView delBtn, @NonNull TextView descTv, @NonNull TextView goodsNameStatusTv,
      @NonNull Guideline guideline10, @NonNull TextView ipTv, @NonNull Layer layer3,
      @NonNull TextView portTv, @NonNull TextView seriesNameTv, @NonNull TextView textView69,
      @NonNull TextView textView71, @NonNull TextView textView73, @NonNull TextView textView74) {
    this.rootView = rootView;
    this.checkedRb = checkedRb;
    this.delBtn = delBtn;
    this.descTv = descTv;
    this.goodsNameStatusTv = goodsNameStatusTv;
    this.guideline10 = guideline10;
    this.ipTv = ipTv;
    this.layer3 = layer3;
    this.portTv = portTv;
    this.seriesNameTv = seriesNameTv;
    this.textView69 = textView69;
    this.textView71 = textView71;
    this.textView73 = textView73;
    this.textView74 = textView74;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_scale, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // All thirteen lookups share one failure exit and run in field order. If guideline10 and ipTv
    // are both absent, guideline10 comes first, so it is the one reported.
    missingId: {
      id = R.id.checkedRb;
      ImageView checkedRb = ViewBindings.findChildViewById(rootView, id);
      if (checkedRb == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.goodsNameStatusTv;
      TextView goodsNameStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameStatusTv == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.ipTv;
      TextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.layer3;
      Layer layer3 = ViewBindings.findChildViewById(rootView, id);
      if (layer3 == null) {
        break missingId;
      }

      id = R.id.portTv;
      TextView portTv = ViewBindings.findChildViewById(rootView, id);
      if (portTv == null) {
        break missingId;
      }

      id = R.id.seriesNameTv;
      TextView seriesNameTv = ViewBindings.findChildViewById(rootView, id);
      if (seriesNameTv == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ItemScaleBinding((ConstraintLayout) rootView, checkedRb, delBtn, descTv,
          goodsNameStatusTv, guideline10, ipTv, layer3, portTv, seriesNameTv, textView69, textView71,
          textView73, textView74);
    }
    // Converts the last assigned id into its resource name, so the message names the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
