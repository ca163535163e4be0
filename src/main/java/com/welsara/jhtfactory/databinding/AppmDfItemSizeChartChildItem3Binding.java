/*
 * Binds appm_df_item_size_chart_child_item3, whose LinearLayout root is itself exposed as
 * childNameItemLl alongside a single name label. Because there is only one child to find, bind
 * does one lookup and throws straight away if it is missing, rather than breaking out of a
 * labelled block. inflate creates the view and passes it to bind.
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

public final class AppmDfItemSizeChartChildItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout childNameItemLl;

  @NonNull
  public final TextView childNameItemTv;

  private AppmDfItemSizeChartChildItem3Binding(@NonNull LinearLayout rootView,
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
  public static AppmDfItemSizeChartChildItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemSizeChartChildItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the item root, which bind treats as both rootView and childNameItemLl.
    View root = inflater.inflate(R.layout.appm_df_item_size_chart_child_item3, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemSizeChartChildItem3Binding bind(@NonNull View rootView) {
    // Only one lookup can fail, so id is set once and reported directly.
    int id;
    // The root layout itself is the child name item container.
    LinearLayout childNameItemLl = (LinearLayout) rootView;
    id = R.id.child_name_item_tv;
    TextView childNameItemTv = ViewBindings.findChildViewById(rootView, id);
    if (childNameItemTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both root arguments are the same view, cast twice.
    return new AppmDfItemSizeChartChildItem3Binding((LinearLayout) rootView, childNameItemLl,
        childNameItemTv);
  }
}
