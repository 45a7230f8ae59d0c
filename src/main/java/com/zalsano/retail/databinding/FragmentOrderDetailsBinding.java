/*
 * Binds the fragment_order_details layout, which holds text views, two RecyclerViews and the
 * ConstraintLayout helpers Flow, Layer and Group. The inflate overloads build the tree and pass
 * its root to bind. bind finds each required child by id in a fixed order, casts the root to
 * ConstraintLayout and passes all of them to the private constructor. A null lookup stops binding
 * with a NullPointerException naming the first missing id. The helpers are exposed like ordinary
 * views, so callers can, for example, change a Group's visibility through its field.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to ConstraintLayout; getRoot returns it, and it is what a
   * caller attaches to the screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is written once by the constructor and is non-null, since bind never
   * builds an instance with a missing view.
   */
  @NonNull
  public final TextView actualAmountTv;

  @NonNull
  public final TextView allAmountTv;

  @NonNull
  public final TextView amountTitleTv;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final TextView cashAmountTv;

  @NonNull
  public final TextView cashierNameTv;

  @NonNull
  public final TextView changeAmountTv;

  /**
   * A second RecyclerView alongside goodsRv, found under its own id; the two are distinct objects
   * and are configured separately.
   */
  @NonNull
  public final RecyclerView combinationRv;

  @NonNull
  public final TextView disAmountTv;

  @NonNull
  public final Flow flow3;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView integralUsedTv;

  /**
   * Layer is a ConstraintLayout helper that acts on the views it references; bind only finds it by
   * id and touches none of those views.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layer2;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to every view it references, so
   * setting it shows or hides several views at once.
   */
  @NonNull
  public final Group memberLayoutGroup;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView memberPhoneTv;

  @NonNull
  public final TextView memberTypeTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView originalOrderNoTv;

  @NonNull
  public final TextView payTypeTv;

  /**
   * Same kind of Group as memberLayoutGroup; its referenced views come from the layout, not from
   * this class.
   */
  @NonNull
  public final Group receiveCashGroup;

  @NonNull
  public final Group refundOrderGroup;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView timeTv;

  /**
   * Typed as plain View, so any view class under this id binds, and callers get only View methods.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final TextView wipeOffTv;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null;
   * parameters follow the field order.
   */
  private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualAmountTv, @NonNull TextView allAmountTv,
      @NonNull TextView amountTitleTv, @NonNull ButtonGroup buttonGroup,
      @NonNull TextView cashAmountTv, @NonNull TextView cashierNameTv,
      @NonNull TextView changeAmountTv, @NonNull RecyclerView combinationRv,
      @NonNull TextView disAmountTv, @NonNull Flow flow3, @NonNull RecyclerView goodsRv,
      @NonNull TextView integralUsedTv, @NonNull Layer layer, @NonNull Layer layer2,
      @NonNull Group memberLayoutGroup, @NonNull TextView memberNameTv,
      @NonNull TextView memberPhoneTv, @NonNull TextView memberTypeTv,
      @NonNull TextView orderNoTv, @NonNull TextView orderStatusTv, @NonNull TextView orderTypeTv,
      @NonNull TextView originalOrderNoTv, @NonNull TextView payTypeTv,
      @NonNull Group receiveCashGroup, @NonNull Group refundOrderGroup,
      @NonNull TextView textView36, @NonNull TextView textView47, @NonNull TextView textView66,
      @NonNull TextView timeTv, @NonNull View view2, @NonNull TextView wipeOffTv) {
    this.rootView = rootView;
    this.actualAmountTv = actualAmountTv;
    this.allAmountTv = allAmountTv;
    this.amountTitleTv = amountTitleTv;
    this.buttonGroup = buttonGroup;
    this.cashAmountTv = cashAmountTv;
    this.cashierNameTv = cashierNameTv;
    this.changeAmountTv = changeAmountTv;
    this.combinationRv = combinationRv;
    this.disAmountTv = disAmountTv;
    this.flow3 = flow3;
    this.goodsRv = goodsRv;
    this.integralUsedTv = integralUsedTv;
    this.layer = layer;
    this.layer2 = layer2;
    this.memberLayoutGroup = memberLayoutGroup;
    this.memberNameTv = memberNameTv;
    this.memberPhoneTv = memberPhoneTv;
    this.memberTypeTv = memberTypeTv;
    this.orderNoTv = orderNoTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTypeTv = orderTypeTv;
    this.originalOrderNoTv = originalOrderNoTv;
    this.payTypeTv = payTypeTv;
    this.receiveCashGroup = receiveCashGroup;
    this.refundOrderGroup = refundOrderGroup;
    this.textView36 = textView36;
    this.textView47 = textView47;
    this.textView66 = textView66;
    this.timeTv = timeTv;
    this.view2 = view2;
    this.wipeOffTv = wipeOffTv;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so no cast is needed for constraint-specific
   * calls.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout params and stays detached until the caller
   * adds getRoot().
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because true would make LayoutInflater return the parent,
    // and bind would then search and cast the wrong view; a parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated fragment_order_details tree; nothing is stored until all lookups
   * pass.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.actualAmountTv;
      TextView actualAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountTv == null) {
        break missingId;
      }

      id = R.id.allAmountTv;
      TextView allAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (allAmountTv == null) {
        break missingId;
      }

      id = R.id.amountTitleTv;
      TextView amountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleTv == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.cashAmountTv;
      TextView cashAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (cashAmountTv == null) {
        break missingId;
      }

      id = R.id.cashierNameTv;
      TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameTv == null) {
        break missingId;
      }

      id = R.id.changeAmountTv;
      TextView changeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAmountTv == null) {
        break missingId;
      }

      id = R.id.combinationRv;
      RecyclerView combinationRv = ViewBindings.findChildViewById(rootView, id);
      if (combinationRv == null) {
        break missingId;
      }

      id = R.id.disAmountTv;
      TextView disAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmountTv == null) {
        break missingId;
      }

      id = R.id.flow3;
      Flow flow3 = ViewBindings.findChildViewById(rootView, id);
      if (flow3 == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.integralUsedTv;
      TextView integralUsedTv = ViewBindings.findChildViewById(rootView, id);
      if (integralUsedTv == null) {
        break missingId;
      }

      id = R.id.layer;
      // The type parameter of findChildViewById is taken from the variable, so a view with id
      // layer that is not a Layer throws ClassCastException at this assignment instead of breaking
      // out.
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layer2;
      Layer layer2 = ViewBindings.findChildViewById(rootView, id);
      if (layer2 == null) {
        break missingId;
      }

      id = R.id.memberLayoutGroup;
      // Group is found like any view, and a missing group stops binding just as a missing text
      // view does.
      Group memberLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberLayoutGroup == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.memberPhoneTv;
      TextView memberPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneTv == null) {
        break missingId;
      }

      id = R.id.memberTypeTv;
      TextView memberTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.originalOrderNoTv;
      TextView originalOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (originalOrderNoTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.receiveCashGroup;
      Group receiveCashGroup = ViewBindings.findChildViewById(rootView, id);
      if (receiveCashGroup == null) {
        break missingId;
      }

      id = R.id.refundOrderGroup;
      Group refundOrderGroup = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderGroup == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wipeOffTv;
      TextView wipeOffTv = ViewBindings.findChildViewById(rootView, id);
      if (wipeOffTv == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; most are TextView, so swapping two would compile
      // and silently bind the wrong view. The root cast is reached only after every lookup, so a
      // root of another type yields ClassCastException rather than the missing-view message.
      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, actualAmountTv,
          allAmountTv, amountTitleTv, buttonGroup, cashAmountTv, cashierNameTv, changeAmountTv,
          combinationRv, disAmountTv, flow3, goodsRv, integralUsedTv, layer, layer2,
          memberLayoutGroup, memberNameTv, memberPhoneTv, memberTypeTv, orderNoTv, orderStatusTv,
          orderTypeTv, originalOrderNoTv, payTypeTv, receiveCashGroup, refundOrderGroup, textView36,
          textView47, textView66, timeTv, view2, wipeOffTv);
    }
    // Resolves the id to a name such as "com.zalsano.retail:id/wipeOffTv", so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is named: with both layer and wipeOffTv absent, the message names layer,
    // and later lookups such as wipeOffTv never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
