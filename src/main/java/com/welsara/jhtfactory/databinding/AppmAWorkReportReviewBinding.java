/*
 * Holds typed references to the views of the appm_a_work_report_review layout: a date row and a
 * status row with their text views, a filter row, and a list with a SmartRefreshLayout
 * pull-to-refresh container. Both inflate methods inflate that layout and pass the result to bind.
 * bind is also the entry point for a view tree inflated elsewhere. bind resolves every listed view
 * or throws, so an instance exists only when all seven children were found, and its fields never
 * change afterwards.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmAWorkReportReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  private AppmAWorkReportReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateLl,
      @NonNull TextView dateTv, @NonNull LinearLayout filterLl, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull LinearLayout statusLl, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.dateLl = dateLl;
    this.dateTv = dateTv;
    this.filterLl = filterLl;
    this.rv = rv;
    this.srl = srl;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAWorkReportReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAWorkReportReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attachToRoot is always false
    // and attaching happens through the explicit addView, so parent may be null unless
    // attachToParent is true, where addView would throw.
    View root = inflater.inflate(R.layout.appm_a_work_report_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAWorkReportReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a null result that breaks out of this labelled block
    // leaves id naming the missing view; for example, if date_ll and date_tv are found but
    // filter_ll is not, the exception below names filter_ll.
    missingId: {
      id = R.id.date_ll;
      LinearLayout dateLl = ViewBindings.findChildViewById(rootView, id);
      if (dateLl == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The cast requires the root element itself to be a LinearLayout; any other root fails here
      // with ClassCastException even when all children exist.
      return new AppmAWorkReportReviewBinding((LinearLayout) rootView, dateLl, dateTv, filterLl,
          rv, srl, statusLl, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
