/*
 * Gives typed access to the four children of the filter-sort click item under a LinearLayout root:
 * a TextView, two ImageViews and an MTextView. The inflate methods create the root view and hand
 * it to bind. bind looks up click_tv, close_iv, option_iv and type_name in that order. The first
 * lookup that returns null stops the search and throws a NullPointerException naming that id, so
 * no binding is ever built with a missing field.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class AppmItemProductionOrderFilterSortClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final MTextView typeName;

  private AppmItemProductionOrderFilterSortClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clickTv, @NonNull ImageView closeIv, @NonNull ImageView optionIv,
      @NonNull MTextView typeName) {
    this.rootView = rootView;
    this.clickTv = clickTv;
    this.closeIv = closeIv;
    this.optionIv = optionIv;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortClickBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortClickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters. Attaching is done afterwards so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.appm_item_production_order_filter_sort_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortClickBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and id is overwritten before each one, so the error names
    // the first missing child. For example, if both close_iv and option_iv are absent, only
    // close_iv is reported.
    missingId: {
      id = R.id.click_tv;
      TextView clickTv = ViewBindings.findChildViewById(rootView, id);
      if (clickTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.option_iv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.type_name;
      MTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast only after all four children have been found. A root of the wrong type
      // therefore shows up as a ClassCastException, not as a missing-view error.
      return new AppmItemProductionOrderFilterSortClickBinding((LinearLayout) rootView, clickTv,
          closeIv, optionIv, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
