/*
 * Inflates a LinearLayout-rooted layout and exposes eleven child views: eight TextViews, two
 * LinearLayouts and one RecyclerView. Every entry point funnels into bind, which resolves the
 * children in field order. bind throws a NullPointerException with the resource name of the first
 * child it cannot find; otherwise it builds the binding through the private constructor, so the
 * fields never hold null.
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

public final class AppmABaoGongDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout contextLl;

  @NonNull
  public final TextView detailDateTv;

  @NonNull
  public final TextView detailIidTv;

  @NonNull
  public final TextView detailSalaryTv;

  @NonNull
  public final TextView detailWorkerTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView processNameTv;

  @NonNull
  public final TextView processStatusTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RecyclerView rv;

  /**
   * Arguments are positional and most of them share a type, so reordering them compiles but binds
   * the wrong views.
   */
  private AppmABaoGongDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLl,
      @NonNull LinearLayout contextLl, @NonNull TextView detailDateTv,
      @NonNull TextView detailIidTv, @NonNull TextView detailSalaryTv,
      @NonNull TextView detailWorkerTv, @NonNull TextView leftTv, @NonNull TextView processNameTv,
      @NonNull TextView processStatusTv, @NonNull TextView rightTv, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.contextLl = contextLl;
    this.detailDateTv = detailDateTv;
    this.detailIidTv = detailIidTv;
    this.detailSalaryTv = detailSalaryTv;
    this.detailWorkerTv = detailWorkerTv;
    this.leftTv = leftTv;
    this.processNameTv = processNameTv;
    this.processStatusTv = processStatusTv;
    this.rightTv = rightTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout, narrower than the View the ViewBinding interface requires,
    // so callers get LinearLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static AppmABaoGongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root is returned
    // detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmABaoGongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_bao_gong_detail, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmABaoGongDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // bottom_ll is checked first. If it and later views are all missing, only bottom_ll appears
      // in the exception.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.context_ll;
      LinearLayout contextLl = ViewBindings.findChildViewById(rootView, id);
      if (contextLl == null) {
        break missingId;
      }

      id = R.id.detail_date_tv;
      TextView detailDateTv = ViewBindings.findChildViewById(rootView, id);
      if (detailDateTv == null) {
        break missingId;
      }

      id = R.id.detail_iid_tv;
      TextView detailIidTv = ViewBindings.findChildViewById(rootView, id);
      if (detailIidTv == null) {
        break missingId;
      }

      id = R.id.detail_salary_tv;
      TextView detailSalaryTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSalaryTv == null) {
        break missingId;
      }

      id = R.id.detail_worker_tv;
      TextView detailWorkerTv = ViewBindings.findChildViewById(rootView, id);
      if (detailWorkerTv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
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

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The RecyclerView is looked up last, so a layout missing only rv passes ten lookups before
      // failing.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException if bind was given a root of another type.
      return new AppmABaoGongDetailBinding((LinearLayout) rootView, bottomLl, contextLl,
          detailDateTv, detailIidTv, detailSalaryTv, detailWorkerTv, leftTv, processNameTv,
          processStatusTv, rightTv, rv);
    }
    // getResourceName turns the numeric id into package:id/name, giving for example Missing
    // required view with ID: <package>:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
