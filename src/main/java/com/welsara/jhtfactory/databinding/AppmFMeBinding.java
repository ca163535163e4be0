/*
 * Binds appm_f_me, a layout rooted at a LinearLayout, to eleven public fields: four LinearLayouts,
 * three TextViews, two RecyclerViews, a SmartRefreshLayout and an MTextView. inflate creates the
 * tree from the layout resource and always finishes in bind. bind looks up each child by id in a
 * fixed order, so a binding exists only when all eleven are present. The root and children are
 * held in final fields set once by the private constructor, and getRoot returns that same root.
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

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmFMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appVersionLl;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final LinearLayout personSetLl;

  @NonNull
  public final RecyclerView reportDateRv;

  @NonNull
  public final RecyclerView reportInfoRv;

  @NonNull
  public final LinearLayout reportLl;

  @NonNull
  public final LinearLayout salaryLl;

  @NonNull
  public final TextView salaryStrTv;

  @NonNull
  public final TextView salaryTv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MTextView viewNew;

  /**
   * Called only from bind, after all eleven lookups have succeeded, so none of these arguments can
   * be null.
   */
  private AppmFMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appVersionLl,
      @NonNull TextView appVersionTv, @NonNull LinearLayout personSetLl,
      @NonNull RecyclerView reportDateRv, @NonNull RecyclerView reportInfoRv,
      @NonNull LinearLayout reportLl, @NonNull LinearLayout salaryLl,
      @NonNull TextView salaryStrTv, @NonNull TextView salaryTv, @NonNull SmartRefreshLayout srl,
      @NonNull MTextView viewNew) {
    this.rootView = rootView;
    this.appVersionLl = appVersionLl;
    this.appVersionTv = appVersionTv;
    this.personSetLl = personSetLl;
    this.reportDateRv = reportDateRv;
    this.reportInfoRv = reportInfoRv;
    this.reportLl = reportLl;
    this.salaryLl = salaryLl;
    this.salaryStrTv = salaryStrTv;
    this.salaryTv = salaryTv;
    this.srl = srl;
    this.viewNew = viewNew;
  }

  /**
   * Returns the LinearLayout stored at construction, the same object that inflate created or bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFMeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so no container layout params are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed to the inflater only for layout params, with attachToRoot false;
    // attaching happens by hand below when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.appm_f_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFMeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      // The first lookup is app_version_ll and the last is view_new. A null at any step breaks out
      // with id still set to that step's id, so a layout lacking salary_tv reports salary_tv and
      // never looks up srl or view_new.
      id = R.id.app_version_ll;
      LinearLayout appVersionLl = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLl == null) {
        break missingId;
      }

      id = R.id.app_version_tv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.person_set_ll;
      LinearLayout personSetLl = ViewBindings.findChildViewById(rootView, id);
      if (personSetLl == null) {
        break missingId;
      }

      id = R.id.report_date_rv;
      RecyclerView reportDateRv = ViewBindings.findChildViewById(rootView, id);
      if (reportDateRv == null) {
        break missingId;
      }

      id = R.id.report_info_rv;
      RecyclerView reportInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (reportInfoRv == null) {
        break missingId;
      }

      id = R.id.report_ll;
      LinearLayout reportLl = ViewBindings.findChildViewById(rootView, id);
      if (reportLl == null) {
        break missingId;
      }

      id = R.id.salary_ll;
      LinearLayout salaryLl = ViewBindings.findChildViewById(rootView, id);
      if (salaryLl == null) {
        break missingId;
      }

      id = R.id.salary_str_tv;
      TextView salaryStrTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryStrTv == null) {
        break missingId;
      }

      id = R.id.salary_tv;
      TextView salaryTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryTv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.view_new;
      // findChildViewById is generic, so the result is cast to MTextView where it is assigned; a
      // view of another type under this id raises ClassCastException rather than yielding null.
      MTextView viewNew = ViewBindings.findChildViewById(rootView, id);
      if (viewNew == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before a binding is returned.
      return new AppmFMeBinding((LinearLayout) rootView, appVersionLl, appVersionTv, personSetLl,
          reportDateRv, reportInfoRv, reportLl, salaryLl, salaryStrTv, salaryTv, srl, viewNew);
    }
    // The resource name for id is looked up only on the failure path, so a successful bind never
    // resolves names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
