/*
 * Binds the appm_df_item_size_chart_title_item3 layout to typed fields: inflate builds the view
 * tree and passes it to bind, which resolves the single required child by id and wraps it along
 * with the root. The root LinearLayout doubles as nameItemLl, so the binding holds two references
 * to one object.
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

public final class AppmDfItemSizeChartTitleItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nameItemLl;

  @NonNull
  public final TextView nameItemTv;

  private AppmDfItemSizeChartTitleItem3Binding(@NonNull LinearLayout rootView,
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
  public static AppmDfItemSizeChartTitleItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemSizeChartTitleItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching waits for the next step.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.appm_df_item_size_chart_title_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemSizeChartTitleItem3Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that failed to resolve.
    int id;
    missingId: {
      // No lookup happens here because the root itself serves as nameItemLl, so getRoot() and
      // nameItemLl return the same object. A root that is not a LinearLayout fails this cast with
      // a ClassCastException.
      LinearLayout nameItemLl = (LinearLayout) rootView;

      id = R.id.name_item_tv;
      TextView nameItemTv = ViewBindings.findChildViewById(rootView, id);
      if (nameItemTv == null) {
        break missingId;
      }

      return new AppmDfItemSizeChartTitleItem3Binding((LinearLayout) rootView, nameItemLl,
          nameItemTv);
    }
    // This line is reached only through the break, and getResourceName turns the failed id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
