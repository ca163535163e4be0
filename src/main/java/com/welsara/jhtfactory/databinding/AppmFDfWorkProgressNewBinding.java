/*
 * Binds the appm_f_df_work_progress_new layout to typed references: a LinearLayout root holding
 * three TextViews, a RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind.
 * bind is the only caller of the private constructor, so any instance it returns has all five
 * children set. Code that already holds an inflated view can call bind directly and skip
 * inflation.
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

public final class AppmFDfWorkProgressNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bfTv;

  @NonNull
  public final TextView iidTv;

  @NonNull
  public final TextView processSheetTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private, so an instance exists only after bind has found every child. That is why the public
   * fields can be marked non-null.
   */
  private AppmFDfWorkProgressNewBinding(@NonNull LinearLayout rootView, @NonNull TextView bfTv,
      @NonNull TextView iidTv, @NonNull TextView processSheetTv, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.bfTv = bfTv;
    this.iidTv = iidTv;
    this.processSheetTv = processSheetTv;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFDfWorkProgressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFDfWorkProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false keeps it from
    // attaching the view. Attaching is done on the next line instead, so attachToParent set to
    // true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.appm_f_df_work_progress_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFDfWorkProgressNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The IDs are checked in order: bf_tv, iid_tv, process_sheet_tv, rv, srl. If several are
    // absent, only the first one is named.
    missingId: {
      id = R.id.bf_tv;
      TextView bfTv = ViewBindings.findChildViewById(rootView, id);
      if (bfTv == null) {
        break missingId;
      }

      id = R.id.iid_tv;
      TextView iidTv = ViewBindings.findChildViewById(rootView, id);
      if (iidTv == null) {
        break missingId;
      }

      id = R.id.process_sheet_tv;
      TextView processSheetTv = ViewBindings.findChildViewById(rootView, id);
      if (processSheetTv == null) {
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

      // Reached only when all five lookups returned non-null. The cast requires the layout's root
      // to be a LinearLayout; any other root type throws ClassCastException here.
      return new AppmFDfWorkProgressNewBinding((LinearLayout) rootView, bfTv, iidTv,
          processSheetTv, rv, srl);
    }
    // id still holds the ID assigned just before the break. For example, if bf_tv is found but
    // iid_tv is not, the message names iid_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
