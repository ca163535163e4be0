/*
 * Binds the appm_item_work_reporting_process layout: an ImageView and a TextView under a
 * LinearLayout root are looked up once and kept as final fields. Callers use inflate to create the
 * views or bind to wrap views already inflated, and both paths go through the same checks.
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

public final class AppmItemWorkReportingProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView nameTv;

  private AppmItemWorkReportingProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemWorkReportingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemWorkReportingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is this layout's root rather than the
    // parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.appm_item_work_reporting_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemWorkReportingProcessBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent the message names close_iv, not
      // name_tv.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new AppmItemWorkReportingProcessBinding((LinearLayout) rootView, closeIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
