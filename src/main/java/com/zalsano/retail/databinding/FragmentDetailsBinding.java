/*
 * Binds a layout whose ConstraintLayout root contains a FragmentContainerView, start and end time
 * TextViews, an order search EditText, an order type Spinner, an orders RecyclerView, a
 * SmartRefreshLayout and a Guideline. inflate inflates the layout and hands its root to bind. bind
 * must find all eight children before the private constructor stores them as public final fields.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalsano.retail.R;

/**
 * @noinspection ALL
 */
public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holding this reference adds no fragment to the container; it only gives access to the view
   * found under this id.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView endTimeBtn;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final EditText orderSearchEt;

  @NonNull
  public final Spinner orderTypeSp;

  @NonNull
  public final RecyclerView ordersRv;

  /**
   * A pull-to-refresh container from the SmartRefreshLayout library. It is looked up by id like
   * the other views, so it must be a descendant of the root rather than the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView startTimeBtn;

  private FragmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull TextView endTimeBtn,
      @NonNull Guideline guideline19, @NonNull EditText orderSearchEt, @NonNull Spinner orderTypeSp,
      @NonNull RecyclerView ordersRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView startTimeBtn) {
    this.rootView = rootView;
    this.container = container;
    this.endTimeBtn = endTimeBtn;
    this.guideline19 = guideline19;
    this.orderSearchEt = orderSearchEt;
    this.orderTypeSp = orderTypeSp;
    this.ordersRv = ordersRv;
    this.refreshLayout = refreshLayout;
    this.startTimeBtn = startTimeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root is detached and carries no
   * parent-resolved layout parameters.
   */
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. When attaching is
    // requested it goes through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.endTimeBtn;
      TextView endTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (endTimeBtn == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.orderSearchEt;
      EditText orderSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchEt == null) {
        break missingId;
      }

      id = R.id.orderTypeSp;
      Spinner orderTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSp == null) {
        break missingId;
      }

      id = R.id.ordersRv;
      RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
      if (ordersRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast to SmartRefreshLayout happens on assignment, so a different view class under this
      // id throws a ClassCastException instead of reaching the null check.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.startTimeBtn;
      TextView startTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTimeBtn == null) {
        break missingId;
      }

      return new FragmentDetailsBinding((ConstraintLayout) rootView, container, endTimeBtn,
          guideline19, orderSearchEt, orderTypeSp, ordersRv, refreshLayout, startTimeBtn);
    }
    // Lookups stop at the first null. In the order above, a layout missing both orderTypeSp and
    // startTimeBtn therefore reports only orderTypeSp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
