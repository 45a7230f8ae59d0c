/*
 * Binds the fragment_order_member_detail layout to typed, non-null references for its root
 * ConstraintLayout and twenty-seven child views. Both inflate overloads end in bind, and callers
 * can also hand an already inflated root to bind directly. bind looks up every required child by
 * id in a fixed order and calls the private constructor only after all of them were found. The
 * fields are final and set once, and getRoot returns the same root that bind received.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing which
 * layout this class wraps.
 */
public final class FragmentOrderMemberDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root it receives, which lets
   * getRoot return the narrower type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view found under the root by the id of the same name. None
   * can be null, because bind leaves before construction whenever a lookup fails.
   */
  @NonNull
  public final TextView actualAmountTv;

  @NonNull
  public final TextView amountTitleTv;

  @NonNull
  public final LinearLayout cashierInfoLayout;

  @NonNull
  public final TextView cashierNameTv;

  /**
   * Flow and Layer are ConstraintLayout helper widgets that act on the views they reference, yet
   * bind still requires them like any other child.
   */
  @NonNull
  public final Flow flow3;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layer2;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView memberPhoneTv;

  @NonNull
  public final TextView memberTypeTv;

  @NonNull
  public final ButtonGroup orderDetailBtnGroup;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout orderStatusLayout;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final LinearLayout orderTimeLayout;

  @NonNull
  public final LinearLayout orderTypeLayout;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView payTypeTitleTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView timeTv;

  /**
   * Typed only as View, so any widget class carrying this id in the layout satisfies bind.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without checks
   * and relies on bind having verified each one.
   */
  private FragmentOrderMemberDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualAmountTv, @NonNull TextView amountTitleTv,
      @NonNull LinearLayout cashierInfoLayout, @NonNull TextView cashierNameTv,
      @NonNull Flow flow3, @NonNull RecyclerView goodsRv, @NonNull Layer layer,
      @NonNull Layer layer2, @NonNull TextView memberNameTv, @NonNull TextView memberPhoneTv,
      @NonNull TextView memberTypeTv, @NonNull ButtonGroup orderDetailBtnGroup,
      @NonNull TextView orderNoTv, @NonNull LinearLayout orderStatusLayout,
      @NonNull TextView orderStatusTv, @NonNull LinearLayout orderTimeLayout,
      @NonNull LinearLayout orderTypeLayout, @NonNull TextView orderTypeTv,
      @NonNull TextView payTypeTitleTv, @NonNull TextView payTypeTv, @NonNull TextView textView36,
      @NonNull TextView textView40, @NonNull TextView textView47, @NonNull TextView textView65,
      @NonNull TextView textView66, @NonNull TextView timeTv, @NonNull View view2) {
    this.rootView = rootView;
    this.actualAmountTv = actualAmountTv;
    this.amountTitleTv = amountTitleTv;
    this.cashierInfoLayout = cashierInfoLayout;
    this.cashierNameTv = cashierNameTv;
    this.flow3 = flow3;
    this.goodsRv = goodsRv;
    this.layer = layer;
    this.layer2 = layer2;
    this.memberNameTv = memberNameTv;
    this.memberPhoneTv = memberPhoneTv;
    this.memberTypeTv = memberTypeTv;
    this.orderDetailBtnGroup = orderDetailBtnGroup;
    this.orderNoTv = orderNoTv;
    this.orderStatusLayout = orderStatusLayout;
    this.orderStatusTv = orderStatusTv;
    this.orderTimeLayout = orderTimeLayout;
    this.orderTypeLayout = orderTypeLayout;
    this.orderTypeTv = orderTypeTv;
    this.payTypeTitleTv = payTypeTitleTv;
    this.payTypeTv = payTypeTv;
    this.textView36 = textView36;
    this.textView40 = textView40;
    this.textView47 = textView47;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.timeTv = timeTv;
    this.view2 = view2;
  }

  /**
   * Returns the same ConstraintLayout object passed to bind, so attaching it elsewhere moves the
   * very views the fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root element's layout attributes into layout
    // params, and nothing is attached. The caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout root rather than the parent. A
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_order_member_detail, parent, false);
    // Attaching happens here by hand after inflating. Passing true with a null parent throws
    // NullPointerException at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent when bind runs, so a missing child throws with the root
    // left attached.
    return bind(root);
  }

  /**
   * Expects a root whose children are already in place. It does no inflation and throws rather
   * than returning null when the layout does not match.
   */
  @NonNull
  public static FragmentOrderMemberDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    // The labeled block works like a chain of nested checks: each failed lookup jumps past the
    // return straight to the error path below.
    missingId: {
      // Setting id before each lookup is what lets the error path name the right child. If
      // actualAmountTv and cashierNameTv were both absent, the block exits here with id still
      // R.id.actualAmountTv, and cashierNameTv is never looked up.
      id = R.id.actualAmountTv;
      TextView actualAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountTv == null) {
        break missingId;
      }

      id = R.id.amountTitleTv;
      TextView amountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleTv == null) {
        break missingId;
      }

      id = R.id.cashierInfoLayout;
      LinearLayout cashierInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierInfoLayout == null) {
        break missingId;
      }

      id = R.id.cashierNameTv;
      TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameTv == null) {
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

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layer2;
      Layer layer2 = ViewBindings.findChildViewById(rootView, id);
      if (layer2 == null) {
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

      id = R.id.orderDetailBtnGroup;
      ButtonGroup orderDetailBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBtnGroup == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderStatusLayout;
      LinearLayout orderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTimeLayout;
      LinearLayout orderTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeLayout;
      LinearLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.payTypeTitleTv;
      TextView payTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Because it comes
      // after every lookup, a missing child is reported before a wrong root type.
      return new FragmentOrderMemberDetailBinding((ConstraintLayout) rootView, actualAmountTv,
          amountTitleTv, cashierInfoLayout, cashierNameTv, flow3, goodsRv, layer, layer2,
          memberNameTv, memberPhoneTv, memberTypeTv, orderDetailBtnGroup, orderNoTv,
          orderStatusLayout, orderStatusTv, orderTimeLayout, orderTypeLayout, orderTypeTv,
          payTypeTitleTv, payTypeTv, textView36, textView40, textView47, textView65, textView66,
          timeTv, view2);
    }
    // The id is turned into a name only on failure, since the name is needed just for the message.
    // getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child is named, so after that child is restored to the layout a later
    // check may fail next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
