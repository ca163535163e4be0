/*
 * Binds the appm_item_log_action layout to four TextViews and a RelativeLayout, all beneath a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up the five ids in order and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemLogActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCreater;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as RelativeLayout; if the view with id view_point is another class, the assignment from
   * the generic findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout viewPoint;

  private AppmItemLogActionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvCreater, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull RelativeLayout viewPoint) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvCreater = tvCreater;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemLogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemLogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the addView below is the only place the view joins the
    // parent.
    View root = inflater.inflate(R.layout.appm_item_log_action, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemLogActionBinding bind(@NonNull View rootView) {
    // Updated before each search so it names the lookup that failed when the block is left early.
    int id;
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_creater;
      TextView tvCreater = ViewBindings.findChildViewById(rootView, id);
      if (tvCreater == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_point;
      RelativeLayout viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppmItemLogActionBinding((LinearLayout) rootView, tvAction, tvCreater, tvDate,
          tvTime, viewPoint);
    }
    // Example: with tv_action and tv_creater present but tv_date absent, id is R.id.tv_date and
    // the message reports that name; tv_time and view_point are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
