/*
 * Wraps the dialog_report_logs layout, with just two children under a LinearLayout root: the
 * closeIv image and a MaxHeightRecyclerView. inflate passes the tree to bind, which requires both
 * IDs and throws otherwise, so the fields of a returned binding are never null.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class DialogReportLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  private DialogReportLogsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull MaxHeightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is inflated detached and with no layout params from a container.
   */
  @NonNull
  public static DialogReportLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens by hand after inflation, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogReportLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportLogsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which names its ID.
    int id;
    // close_iv is checked before recyclerView, so if both are absent the message names close_iv.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogReportLogsBinding((LinearLayout) rootView, closeIv, recyclerView);
    }
    // Resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
