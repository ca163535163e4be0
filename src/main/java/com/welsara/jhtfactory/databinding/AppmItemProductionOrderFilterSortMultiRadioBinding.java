/*
 * Binds the multi-choice filter item, which holds a RecyclerView list and an MTextView title under
 * a LinearLayout root. It has the same children and lookup order as the single-choice radio
 * binding in this package, but it inflates its own layout resource. bind finds child_rv and then
 * type_name and throws a NullPointerException naming the first one that is absent. This binding
 * only exposes the RecyclerView; the list's contents are filled in elsewhere.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class AppmItemProductionOrderFilterSortMultiRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final MTextView typeName;

  private AppmItemProductionOrderFilterSortMultiRadioBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRv, @NonNull MTextView typeName) {
    this.rootView = rootView;
    this.childRv = childRv;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortMultiRadioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent, so the returned view is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortMultiRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.appm_item_production_order_filter_sort_multi_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortMultiRadioBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // If child_rv is missing, the search stops before type_name, and the error names child_rv.
    missingId: {
      id = R.id.child_rv;
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.type_name;
      MTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new AppmItemProductionOrderFilterSortMultiRadioBinding((LinearLayout) rootView, childRv,
          typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
