/*
 * Binds the filter-sort set item, which exposes a single TextView, nameTv, under a LinearLayout
 * root. The inflate methods create the root view and pass it to bind. bind looks up name_tv and
 * either returns the binding or throws, naming that id. With only one lookup, any failure always
 * names name_tv.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemProductionOrderFilterSortSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  private AppmItemProductionOrderFilterSortSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent, so the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.appm_item_production_order_filter_sort_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortSetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a break here always leaves id equal to R.id.name_tv.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new AppmItemProductionOrderFilterSortSetBinding((LinearLayout) rootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
