/*
 * Wraps the appm_a_process_manager_title_item_child layout: a LinearLayout root whose itemChildRl
 * and itemChildTv children become fields. The inflate overloads hand the inflated root to bind,
 * which returns a binding only when both children are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmAProcessManagerTitleItemChildBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot, and the type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemChildRl;

  @NonNull
  public final TextView itemChildTv;

  /**
   * Only bind calls this, after both lookups have returned views.
   */
  private AppmAProcessManagerTitleItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemChildRl, @NonNull TextView itemChildTv) {
    this.rootView = rootView;
    this.itemChildRl = itemChildRl;
    this.itemChildTv = itemChildTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProcessManagerTitleItemChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProcessManagerTitleItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the item root. A given parent still shapes the
    // layout parameters.
    View root = inflater.inflate(R.layout.appm_a_process_manager_title_item_child, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProcessManagerTitleItemChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_child_rl;
      RelativeLayout itemChildRl = ViewBindings.findChildViewById(rootView, id);
      if (itemChildRl == null) {
        break missingId;
      }

      id = R.id.item_child_tv;
      TextView itemChildTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChildTv == null) {
        break missingId;
      }

      // The root is cast only once both children are found. Otherwise control leaves the block at
      // a break before the cast.
      return new AppmAProcessManagerTitleItemChildBinding((LinearLayout) rootView, itemChildRl,
          itemChildTv);
    }
    // If item_child_rl is missing, id still holds R.id.item_child_rl and that name is reported.
    // item_child_tv is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
