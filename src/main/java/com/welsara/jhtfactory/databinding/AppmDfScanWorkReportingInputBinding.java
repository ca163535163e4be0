/*
 * Wraps the layout R.layout.appm_df_scan_work_reporting_input, whose root is a FrameLayout, in an
 * object with one public final field per required child: three TextViews used as buttons or tabs,
 * three CleanEditText inputs, two LinearLayouts and two plain Views. Callers get a binding from
 * either inflate overload, which inflates and then calls bind, or from bind on a tree they already
 * have. bind resolves all eleven ids before building the object, so a returned binding never holds
 * a null view, and a layout lacking any of them fails at bind time instead of on first use.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmDfScanWorkReportingInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bV;

  @NonNull
  public final TextView leftButtonTv;

  @NonNull
  public final CleanEditText meEt;

  @NonNull
  public final LinearLayout meLl;

  @NonNull
  public final CleanEditText otherCoIdEt;

  @NonNull
  public final CleanEditText otherIdEt;

  @NonNull
  public final LinearLayout otherLl;

  @NonNull
  public final TextView rightButtonTv;

  @NonNull
  public final TextView tabMeTv;

  @NonNull
  public final TextView tabOtherTv;

  @NonNull
  public final View v;

  private AppmDfScanWorkReportingInputBinding(@NonNull FrameLayout rootView, @NonNull View bV,
      @NonNull TextView leftButtonTv, @NonNull CleanEditText meEt, @NonNull LinearLayout meLl,
      @NonNull CleanEditText otherCoIdEt, @NonNull CleanEditText otherIdEt,
      @NonNull LinearLayout otherLl, @NonNull TextView rightButtonTv, @NonNull TextView tabMeTv,
      @NonNull TextView tabOtherTv, @NonNull View v) {
    this.rootView = rootView;
    this.bV = bV;
    this.leftButtonTv = leftButtonTv;
    this.meEt = meEt;
    this.meLl = meLl;
    this.otherCoIdEt = otherCoIdEt;
    this.otherIdEt = otherIdEt;
    this.otherLl = otherLl;
    this.rightButtonTv = rightButtonTv;
    this.tabMeTv = tabMeTv;
    this.tabOtherTv = tabOtherTv;
    this.v = v;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfScanWorkReportingInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML attributes and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfScanWorkReportingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams can be built; attachToRoot is false
    // because a true value would make inflate return parent, not the FrameLayout root bind needs.
    View root = inflater.inflate(R.layout.appm_df_scan_work_reporting_input, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfScanWorkReportingInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so leaving the block early leaves id set to the
    // first absent view; if both me_et and other_id_et were missing, only me_et would be reported,
    // since me_et is checked first.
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

      id = R.id.me_et;
      CleanEditText meEt = ViewBindings.findChildViewById(rootView, id);
      if (meEt == null) {
        break missingId;
      }

      id = R.id.me_ll;
      LinearLayout meLl = ViewBindings.findChildViewById(rootView, id);
      if (meLl == null) {
        break missingId;
      }

      id = R.id.other_co_id_et;
      CleanEditText otherCoIdEt = ViewBindings.findChildViewById(rootView, id);
      if (otherCoIdEt == null) {
        break missingId;
      }

      id = R.id.other_id_et;
      CleanEditText otherIdEt = ViewBindings.findChildViewById(rootView, id);
      if (otherIdEt == null) {
        break missingId;
      }

      id = R.id.other_ll;
      LinearLayout otherLl = ViewBindings.findChildViewById(rootView, id);
      if (otherLl == null) {
        break missingId;
      }

      id = R.id.right_button_tv;
      TextView rightButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonTv == null) {
        break missingId;
      }

      id = R.id.tab_me_tv;
      TextView tabMeTv = ViewBindings.findChildViewById(rootView, id);
      if (tabMeTv == null) {
        break missingId;
      }

      id = R.id.tab_other_tv;
      TextView tabOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (tabOtherTv == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all eleven lookups have already succeeded.
      return new AppmDfScanWorkReportingInputBinding((FrameLayout) rootView, bV, leftButtonTv,
          meEt, meLl, otherCoIdEt, otherIdEt, otherLl, rightButtonTv, tabMeTv, tabOtherTv, v);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends with
    // something like id/me_et instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
