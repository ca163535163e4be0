/*
 * Binds the min/max filter item: two CleanEditText fields, eet and set, plus an MTextView, all
 * under a LinearLayout root. The inflate methods create the root and pass it to bind. bind
 * resolves eet, set and type_name in that order and throws on the first id it cannot find, so a
 * returned binding always has all three fields set. The fields are final and are set once in the
 * private constructor.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmItemProductionOrderFilterSortMinMaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CleanEditText eet;

  @NonNull
  public final CleanEditText set;

  @NonNull
  public final MTextView typeName;

  private AppmItemProductionOrderFilterSortMinMaxBinding(@NonNull LinearLayout rootView,
      @NonNull CleanEditText eet, @NonNull CleanEditText set, @NonNull MTextView typeName) {
    this.rootView = rootView;
    this.eet = eet;
    this.set = set;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortMinMaxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload returns a detached view, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortMinMaxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_item_production_order_filter_sort_min_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortMinMaxBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed. If set is missing, eet has already been
    // found but is discarded, and the message names set.
    missingId: {
      id = R.id.eet;
      CleanEditText eet = ViewBindings.findChildViewById(rootView, id);
      if (eet == null) {
        break missingId;
      }

      id = R.id.set;
      CleanEditText set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.type_name;
      MTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast only once every child exists; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AppmItemProductionOrderFilterSortMinMaxBinding((LinearLayout) rootView, eet, set,
          typeName);
    }
    // The numeric id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
