/*
 * Binds the appm_df_item_size_chart_title_item layout: inflate creates the view tree and delegates
 * to bind, which checks for the name_item_tv child and then builds the binding. The LinearLayout
 * root is stored twice, as rootView and as nameItemLl, so both getRoot() and nameItemLl give the
 * same view.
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

public final class AppmDfItemSizeChartTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nameItemLl;

  @NonNull
  public final TextView nameItemTv;

  private AppmDfItemSizeChartTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nameItemLl, @NonNull TextView nameItemTv) {
    this.rootView = rootView;
    this.nameItemLl = nameItemLl;
    this.nameItemTv = nameItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemSizeChartTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemSizeChartTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the parent's layout params without adding the
    // view yet. The addView below does the attaching, so a null parent combined with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.appm_df_item_size_chart_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemSizeChartTitleItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that failed to resolve.
    int id;
    missingId: {
      // The root is reused as nameItemLl instead of being searched for. The cast throws
      // ClassCastException when the inflated root is some other ViewGroup.
      LinearLayout nameItemLl = (LinearLayout) rootView;

      id = R.id.name_item_tv;
      // The TextView is only searched for under rootView. If no view carries this id, control
      // breaks out to the error path with id still set to name_item_tv.
      TextView nameItemTv = ViewBindings.findChildViewById(rootView, id);
      if (nameItemTv == null) {
        break missingId;
      }

      return new AppmDfItemSizeChartTitleItemBinding((LinearLayout) rootView, nameItemLl,
          nameItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
