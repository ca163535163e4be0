/*
 * Binds appm_df_item_size_chart_child_item, a LinearLayout root exposed both as the binding root
 * and as childNameItemLl, plus one name label. inflate creates the view and calls bind. bind casts
 * the root and looks up child_name_tv's counterpart child_name_item_tv, throwing with its resource
 * name if absent. Apart from its layout it matches AppmDfItemSizeChartChildItem3Binding.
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

public final class AppmDfItemSizeChartChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout childNameItemLl;

  @NonNull
  public final TextView childNameItemTv;

  private AppmDfItemSizeChartChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childNameItemLl, @NonNull TextView childNameItemTv) {
    this.rootView = rootView;
    this.childNameItemLl = childNameItemLl;
    this.childNameItemTv = childNameItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemSizeChartChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemSizeChartChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, which bind needs.
    View root = inflater.inflate(R.layout.appm_df_item_size_chart_child_item, parent, false);
    if (attachToParent) {
      // parent is used here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemSizeChartChildItemBinding bind(@NonNull View rootView) {
    // A single required child means one check, so no labelled block is needed.
    int id;
    // The root layout itself is the child name item container.
    LinearLayout childNameItemLl = (LinearLayout) rootView;
    id = R.id.child_name_item_tv;
    TextView childNameItemTv = ViewBindings.findChildViewById(rootView, id);
    if (childNameItemTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and childNameItemLl are the same view, cast to LinearLayout twice.
    return new AppmDfItemSizeChartChildItemBinding((LinearLayout) rootView, childNameItemLl,
        childNameItemTv);
  }
}
