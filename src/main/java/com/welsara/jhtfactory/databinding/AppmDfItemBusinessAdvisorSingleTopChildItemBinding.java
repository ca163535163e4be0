/*
 * Binds a small item view from R.layout.appm_df_item_business_advisor_single_top_child_item. Its
 * LinearLayout root is itself exposed as childNameItemLl, alongside one child TextView. bind needs
 * a single id lookup, for child_name_item_tv, and throws NullPointerException with that resource
 * name if the view is absent.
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

public final class AppmDfItemBusinessAdvisorSingleTopChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childNameItemLl;

  @NonNull
  public final TextView childNameItemTv;

  private AppmDfItemBusinessAdvisorSingleTopChildItemBinding(@NonNull LinearLayout rootView,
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
  public static AppmDfItemBusinessAdvisorSingleTopChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemBusinessAdvisorSingleTopChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_item_business_advisor_single_top_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemBusinessAdvisorSingleTopChildItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root doubles as childNameItemLl, so rootView and this field refer to the same object;
      // this cast runs before any lookup and throws ClassCastException for a root that is not a
      // LinearLayout.
      LinearLayout childNameItemLl = (LinearLayout) rootView;

      id = R.id.child_name_item_tv;
      // The search covers only descendants of the root, so the TextView must sit below the
      // LinearLayout rather than be the root.
      TextView childNameItemTv = ViewBindings.findChildViewById(rootView, id);
      if (childNameItemTv == null) {
        break missingId;
      }

      return new AppmDfItemBusinessAdvisorSingleTopChildItemBinding((LinearLayout) rootView,
          childNameItemLl, childNameItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
