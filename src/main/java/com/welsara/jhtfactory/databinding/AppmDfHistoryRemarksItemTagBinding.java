/*
 * Binds appm_df_history_remarks_item_tag, a layout whose root is itself a TextView. Because there
 * are no children to look up, bind has no missing-view path. It only checks for null, then casts
 * the root.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsara.jhtfactory.R;

public final class AppmDfHistoryRemarksItemTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView; both fields point at the inflated root.
   */
  @NonNull
  public final TextView itemTagTv;

  private AppmDfHistoryRemarksItemTagBinding(@NonNull TextView rootView,
      @NonNull TextView itemTagTv) {
    this.rootView = rootView;
    this.itemTagTv = itemTagTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfHistoryRemarksItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfHistoryRemarksItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_history_remarks_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfHistoryRemarksItemTagBinding bind(@NonNull View rootView) {
    // This null check is the only failure that bind reports with a message. A root that is not a
    // TextView fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the only bound view, so it is cast rather than searched for.
    TextView itemTagTv = (TextView) rootView;

    return new AppmDfHistoryRemarksItemTagBinding((TextView) rootView, itemTagTv);
  }
}
