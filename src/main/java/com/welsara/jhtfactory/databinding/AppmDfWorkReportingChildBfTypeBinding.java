/*
 * Binds a LinearLayout-rooted layout containing two TextViews, three LinearLayouts and two plain
 * View references, and exposes each as a final field. Callers either inflate, which reads the
 * layout without attaching it and then binds, or call bind on an existing root. bind resolves the
 * seven ids in declaration order and builds the object only when all of them exist.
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

public final class AppmDfWorkReportingChildBfTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bV;

  @NonNull
  public final TextView leftButtonTv;

  @NonNull
  public final LinearLayout notRemindLl;

  @NonNull
  public final TextView rightButtonTv;

  @NonNull
  public final LinearLayout type0;

  @NonNull
  public final LinearLayout type1;

  @NonNull
  public final View v;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private AppmDfWorkReportingChildBfTypeBinding(@NonNull LinearLayout rootView, @NonNull View bV,
      @NonNull TextView leftButtonTv, @NonNull LinearLayout notRemindLl,
      @NonNull TextView rightButtonTv, @NonNull LinearLayout type0, @NonNull LinearLayout type1,
      @NonNull View v) {
    this.rootView = rootView;
    this.bV = bV;
    this.leftButtonTv = leftButtonTv;
    this.notRemindLl = notRemindLl;
    this.rightButtonTv = rightButtonTv;
    this.type0 = type0;
    this.type1 = type1;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfWorkReportingChildBfTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfWorkReportingChildBfTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can take layout params from it. Attaching happens below
    // through addView, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.appm_df_work_reporting_child_bf_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfWorkReportingChildBfTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The block exits only by return or by break. Falling out of it means id names the first
    // missing view, and any views after it in the list are not looked up.
    missingId: {
      id = R.id.b_v;
      View bV = ViewBindings.findChildViewById(rootView, id);
      if (bV == null) {
        break missingId;
      }

      id = R.id.left_button_tv;
      TextView leftButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonTv == null) {
        break missingId;
      }

      id = R.id.not_remind_ll;
      LinearLayout notRemindLl = ViewBindings.findChildViewById(rootView, id);
      if (notRemindLl == null) {
        break missingId;
      }

      id = R.id.right_button_tv;
      TextView rightButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonTv == null) {
        break missingId;
      }

      id = R.id.type_0;
      LinearLayout type0 = ViewBindings.findChildViewById(rootView, id);
      if (type0 == null) {
        break missingId;
      }

      id = R.id.type_1;
      LinearLayout type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all seven children were
      // found.
      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      return new AppmDfWorkReportingChildBfTypeBinding((LinearLayout) rootView, bV, leftButtonTv,
          notRemindLl, rightButtonTv, type0, type1, v);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message. The message reports only the first absent view, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
