/*
 * Binds one appm_df_history_remarks_item layout: a LinearLayout root with name, remark and time
 * TextViews and a nested RecyclerView. The three-argument inflate with attachToParent false lets a
 * parent supply LayoutParams without adding the view to it. bind then resolves the four children
 * and throws on the first one that is missing.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmDfHistoryRemarksItemBinding implements ViewBinding {
  /**
   * The LinearLayout root of the item, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView remarkTv;

  /**
   * A nested RecyclerView. No adapter or layout manager is set here, and a RecyclerView shows
   * nothing until both are attached by the caller.
   */
  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView timeTv;

  /**
   * Reached only from bind; the four children are passed by position, and three of them are
   * TextViews.
   */
  private AppmDfHistoryRemarksItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv, @NonNull TextView remarkTv, @NonNull RecyclerView tagRv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.remarkTv = remarkTv;
    this.tagRv = tagRv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfHistoryRemarksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfHistoryRemarksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_history_remarks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfHistoryRemarksItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Lookups run in the order name, remark, tag, time. For example, a layout lacking both tag_rv
    // and time_tv reports tag_rv, because the break happens at the third lookup.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new AppmDfHistoryRemarksItemBinding((LinearLayout) rootView, nameTv, remarkTv, tagRv,
          timeTv);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
