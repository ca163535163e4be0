/*
 * Binds an item view from R.layout.appm_df_item_business_advisor_single_top_title_item and exposes
 * its LinearLayout root a second time as nameItemLl, together with a single TextView child.
 * inflate optionally adds the root to a parent and then calls bind. bind performs one id lookup
 * and either returns the binding or throws NullPointerException.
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

public final class AppmDfItemBusinessAdvisorSingleTopTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nameItemLl;

  @NonNull
  public final TextView nameItemTv;

  private AppmDfItemBusinessAdvisorSingleTopTitleItemBinding(@NonNull LinearLayout rootView,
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
  public static AppmDfItemBusinessAdvisorSingleTopTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemBusinessAdvisorSingleTopTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true the next lines add it, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.appm_df_item_business_advisor_single_top_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemBusinessAdvisorSingleTopTitleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      // No lookup is done for nameItemLl because it is the root itself, cast once here and again
      // when passed as rootView.
      LinearLayout nameItemLl = (LinearLayout) rootView;

      id = R.id.name_item_tv;
      TextView nameItemTv = ViewBindings.findChildViewById(rootView, id);
      if (nameItemTv == null) {
        break missingId;
      }

      return new AppmDfItemBusinessAdvisorSingleTopTitleItemBinding((LinearLayout) rootView,
          nameItemLl, nameItemTv);
    }
    // Only name_item_tv can be missing, so the message always ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
