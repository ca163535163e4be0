/*
 * Binds the time-range filter item, which has four children under a LinearLayout root: a
 * CleanTextView eet, a TextView set, a LinearLayout typeLl and an MTextView title. Here eet is a
 * text view, not an edit field, unlike the min/max binding with the same field name. Inflation
 * ends in bind, which resolves eet, set, type_ll and type_name in that order and throws on the
 * first one that is missing.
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

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.mytext.CleanTextView;
import com.welsara.jhtfactory.R;

public final class AppmItemProductionOrderFilterSortTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CleanTextView eet;

  @NonNull
  public final TextView set;

  /**
   * Unlike itemOrderStatusLl in the order-status binding, this inner LinearLayout is found by id,
   * so it is a distinct child and not the root.
   */
  @NonNull
  public final LinearLayout typeLl;

  @NonNull
  public final MTextView typeName;

  private AppmItemProductionOrderFilterSortTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CleanTextView eet, @NonNull TextView set, @NonNull LinearLayout typeLl,
      @NonNull MTextView typeName) {
    this.rootView = rootView;
    this.eet = eet;
    this.set = set;
    this.typeLl = typeLl;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload returns a detached view, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true fails at the addView call below.
    View root = inflater.inflate(R.layout.appm_item_production_order_filter_sort_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortTimeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The four lookups run in a fixed order, and id is overwritten before each one. For example,
    // if type_ll and type_name are both absent, only type_ll is named in the error.
    missingId: {
      id = R.id.eet;
      CleanTextView eet = ViewBindings.findChildViewById(rootView, id);
      if (eet == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.type_ll;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      id = R.id.type_name;
      MTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast after all four children are found; a root of another type throws
      // ClassCastException.
      return new AppmItemProductionOrderFilterSortTimeBinding((LinearLayout) rootView, eet, set,
          typeLl, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
