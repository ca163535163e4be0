/*
 * Holds typed references to four views of the appm_a_work_reporting_log layout: a title text, an
 * attribute text, a close image and a list. Inflating goes through bind, which checks each view by
 * id and builds the binding only when all four are present, otherwise throwing with the missing
 * id's name.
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

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmAWorkReportingLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attrTv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Same R.id.rv constant that the other bindings type as RecyclerView, declared here as
   * MaxHeightRecyclerView; the declared type follows this layout's element, not the id.
   */
  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final TextView titleTv;

  private AppmAWorkReportingLogBinding(@NonNull LinearLayout rootView, @NonNull TextView attrTv,
      @NonNull ImageView closeIv, @NonNull MaxHeightRecyclerView rv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attrTv = attrTv;
    this.closeIv = closeIv;
    this.rv = rv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAWorkReportingLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAWorkReportingLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.appm_a_work_reporting_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAWorkReportingLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attr_tv;
      TextView attrTv = ViewBindings.findChildViewById(rootView, id);
      if (attrTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all four checks pass; the root cast still needs the layout's outermost
      // element to be a LinearLayout.
      return new AppmAWorkReportingLogBinding((LinearLayout) rootView, attrTv, closeIv, rv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
