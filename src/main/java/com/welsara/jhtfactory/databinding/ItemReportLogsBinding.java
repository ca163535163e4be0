/*
 * Binds the item_report_logs layout, a LinearLayout root with two TextView children, to typed
 * fields. Both inflate overloads hand the inflated root to bind. bind casts the root, looks up
 * tv_content and then tv_date, and either returns the binding or throws, naming the first id it
 * could not find.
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

public final class ItemReportLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and layoutContent return one view.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ItemReportLogsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps root, not parent, as the view given to bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast first, so a root that is not a LinearLayout throws ClassCastException before
   * any child is looked up. tv_content is checked before tv_date, which decides the id reported
   * when both are absent.
   */
  @NonNull
  public static ItemReportLogsBinding bind(@NonNull View rootView) {
    // The root view itself is the layout_content container.
    LinearLayout layoutContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_content;;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemReportLogsBinding((LinearLayout) rootView, layoutContent, tvContent, tvDate);
    }
    // id holds whichever of tv_content or tv_date was being looked up when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
