/*
 * Binds the single-choice filter item: a RecyclerView for the options and an MTextView title under
 * a LinearLayout root. Both inflate paths end in bind. bind resolves child_rv, then type_name, and
 * throws on the first one it cannot find, so any binding it returns has both fields set. The class
 * only passes references along; it configures none of the views.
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

public final class AppmItemProductionOrderFilterSortRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final MTextView typeName;

  private AppmItemProductionOrderFilterSortRadioBinding(@NonNull LinearLayout rootView,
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
  public static AppmItemProductionOrderFilterSortRadioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload returns a detached view, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.appm_item_production_order_filter_sort_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortRadioBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup, so the message names child_rv if the list is
    // missing, or type_name otherwise.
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

      // The cast to LinearLayout happens only after both children are found and throws
      // ClassCastException if the root is of another type.
      return new AppmItemProductionOrderFilterSortRadioBinding((LinearLayout) rootView, childRv,
          typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
