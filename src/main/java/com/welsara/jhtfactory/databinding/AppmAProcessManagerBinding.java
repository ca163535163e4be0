/*
 * Wraps the views of the appm_a_process_manager layout as typed fields, ten children in all.
 * Several of them are widget classes from basemodule: HorizontalRecyclerView, CleanEditText and
 * SwipeHorizontalScrollView. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then hand the root to bind. bind finds each child by id in a fixed order and only
 * then calls the private constructor. Every field of a binding that has been returned is therefore
 * set. A single missing child stops the whole bind with an exception that names that child's id.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmAProcessManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addProcessLl;

  @NonNull
  public final TextView bindAccountTv;

  @NonNull
  public final LinearLayout onlyShowEnabledLl;

  /**
   * Typed as HorizontalRecyclerView and not as plain RecyclerView, so bind accepts only that class
   * for R.id.rv in this layout.
   */
  @NonNull
  public final HorizontalRecyclerView rv;

  @NonNull
  public final CleanEditText searchEt;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  @NonNull
  public final RecyclerView titleItemRv;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final RelativeLayout titleSelectRl;

  /**
   * Called only from bind, after all ten lookups have returned non-null views. The assignments
   * simply keep those references.
   */
  private AppmAProcessManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addProcessLl, @NonNull TextView bindAccountTv,
      @NonNull LinearLayout onlyShowEnabledLl, @NonNull HorizontalRecyclerView rv,
      @NonNull CleanEditText searchEt, @NonNull SmartRefreshLayout srl,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView, @NonNull RecyclerView titleItemRv,
      @NonNull TextView titleNameTv, @NonNull RelativeLayout titleSelectRl) {
    this.rootView = rootView;
    this.addProcessLl = addProcessLl;
    this.bindAccountTv = bindAccountTv;
    this.onlyShowEnabledLl = onlyShowEnabledLl;
    this.rv = rv;
    this.searchEt = searchEt;
    this.srl = srl;
    this.swipeHorizontalView = swipeHorizontalView;
    this.titleItemRv = titleItemRv;
    this.titleNameTv = titleNameTv;
    this.titleSelectRl = titleSelectRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProcessManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The root's layout parameters then have to be set by
    // whatever later adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProcessManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // needs. When a parent is given, it still shapes the layout parameters.
    View root = inflater.inflate(R.layout.appm_a_process_manager, parent, false);
    // Requires a non-null parent when true. Attaching happens before bind, so the view is already
    // in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProcessManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.add_process_ll;
      LinearLayout addProcessLl = ViewBindings.findChildViewById(rootView, id);
      if (addProcessLl == null) {
        break missingId;
      }

      id = R.id.bind_account_tv;
      TextView bindAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountTv == null) {
        break missingId;
      }

      id = R.id.only_show_enabled_ll;
      LinearLayout onlyShowEnabledLl = ViewBindings.findChildViewById(rootView, id);
      if (onlyShowEnabledLl == null) {
        break missingId;
      }

      // Other bindings also look up R.id.rv. The search is limited to this root, so views with the
      // same id in other inflated layouts are never picked up.
      id = R.id.rv;
      // findChildViewById is generic, so the cast to HorizontalRecyclerView happens at this
      // assignment. A view with this id of some other class throws ClassCastException and skips
      // the missing-id message.
      HorizontalRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_et;
      CleanEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The id is camel-case, unlike its neighbours, and must match the layout exactly as written.
      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.title_item_rv;
      RecyclerView titleItemRv = ViewBindings.findChildViewById(rootView, id);
      if (titleItemRv == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.title_select_rl;
      RelativeLayout titleSelectRl = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectRl == null) {
        break missingId;
      }

      // Casting the root only after all lookups means a wrong root type is reported only when
      // every child has been found.
      return new AppmAProcessManagerBinding((LinearLayout) rootView, addProcessLl, bindAccountTv,
          onlyShowEnabledLl, rv, searchEt, srl, swipeHorizontalView, titleItemRv, titleNameTv,
          titleSelectRl);
    }
    // Runs only after a break. For example, if search_et and title_name_tv are both missing,
    // search_et is checked first, so its resource name is the one that appears in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
