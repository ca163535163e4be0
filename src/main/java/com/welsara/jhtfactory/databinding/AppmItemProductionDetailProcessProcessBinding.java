/*
 * Binds the appm_item_production_detail_process_process layout: one image and four text views
 * beneath a LinearLayout root. Callers get an instance by inflating or by passing an existing root
 * to bind. Both paths end in bind, which looks up the five children in a fixed order and throws on
 * the first absent one. All fields are final, so a binding always refers to the same views.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemProductionDetailProcessProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.option_iv; it is the first lookup in bind, so its absence is reported
   * before any text view's.
   */
  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final TextView processDataTv;

  @NonNull
  public final TextView processNameTv;

  @NonNull
  public final TextView processStatusTv;

  @NonNull
  public final TextView processTimeTv;

  private AppmItemProductionDetailProcessProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionIv, @NonNull TextView processDataTv,
      @NonNull TextView processNameTv, @NonNull TextView processStatusTv,
      @NonNull TextView processTimeTv) {
    this.rootView = rootView;
    this.optionIv = optionIv;
    this.processDataTv = processDataTv;
    this.processNameTv = processNameTv;
    this.processStatusTv = processStatusTv;
    this.processTimeTv = processTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailProcessProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailProcessProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is left to the explicit addView below.
    // Requesting attachment with a null parent throws there.
    View root = inflater.inflate(R.layout.appm_item_production_detail_process_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailProcessProcessBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Order is option_iv, process_data_tv, process_name_tv, process_status_tv, process_time_tv. If
    // process_name_tv and process_time_tv are both missing, the message names process_name_tv.
    missingId: {
      id = R.id.option_iv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.process_data_tv;
      TextView processDataTv = ViewBindings.findChildViewById(rootView, id);
      if (processDataTv == null) {
        break missingId;
      }

      id = R.id.process_name_tv;
      TextView processNameTv = ViewBindings.findChildViewById(rootView, id);
      if (processNameTv == null) {
        break missingId;
      }

      id = R.id.process_status_tv;
      TextView processStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (processStatusTv == null) {
        break missingId;
      }

      id = R.id.process_time_tv;
      TextView processTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (processTimeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new AppmItemProductionDetailProcessProcessBinding((LinearLayout) rootView, optionIv,
          processDataTv, processNameTv, processStatusTv, processTimeTv);
    }
    // Reached only by a break; id holds the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
