/*
 * Wraps a layout whose root is a single TextView and has no children to look up. bind casts the
 * given view and stores it as both the root and tv, so getRoot() and tv are the same object.
 * inflate either leaves the view detached or adds it to the parent, and then binds it.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsara.jhtfactory.R;

public final class AppmItemProductionOrderFilterSortChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private AppmItemProductionOrderFilterSortChildBinding(@NonNull TextView rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be created for the root. Attaching
    // happens separately, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appm_item_production_order_filter_sort_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortChildBinding bind(@NonNull View rootView) {
    // This method does no id lookup that would fail first, so the root is checked here; a null
    // root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView.
    TextView tv = (TextView) rootView;

    return new AppmItemProductionOrderFilterSortChildBinding((TextView) rootView, tv);
  }
}
