/*
 * Binds the report filter layout: one of the inflate overloads creates the view tree, and bind
 * looks up the two buttons, the five text inputs and the user row by id, then hands them to the
 * private constructor. Callers reach the root through getRoot() and the children through the
 * public final fields, which never change once built. If any required id is absent from the tree,
 * bind throws instead of returning a partly filled binding.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.ClearEditText;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class LayoutReportFilterBinding implements ViewBinding {
  /**
   * Kept private, so getRoot() is the only way to reach the root. It is typed LinearLayout because
   * bind casts the given view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnClose;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final CleanEditText edBedWave;

  @NonNull
  public final ClearEditText edBundle;

  @NonNull
  public final CleanEditText edIId;

  @NonNull
  public final CleanEditText edStrPcId;

  @NonNull
  public final CleanEditText edUser;

  @NonNull
  public final LinearLayout layoutUser;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutReportFilterBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnClose,
      @NonNull MTextView btnCommit, @NonNull CleanEditText edBedWave,
      @NonNull ClearEditText edBundle, @NonNull CleanEditText edIId,
      @NonNull CleanEditText edStrPcId, @NonNull CleanEditText edUser,
      @NonNull LinearLayout layoutUser) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCommit = btnCommit;
    this.edBedWave = edBedWave;
    this.edBundle = edBundle;
    this.edIId = edIId;
    this.edStrPcId = edStrPcId;
    this.edUser = edUser;
    this.layoutUser = layoutUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is left to the next step. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_report_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportFilterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view and the
    // later ids are never checked. For example, if ed_bundle is absent, the three ids after it are
    // skipped and the message names ed_bundle.
    missingId: {
      id = R.id.btn_close;
      MTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ed_bed_wave;
      CleanEditText edBedWave = ViewBindings.findChildViewById(rootView, id);
      if (edBedWave == null) {
        break missingId;
      }

      id = R.id.ed_bundle;
      ClearEditText edBundle = ViewBindings.findChildViewById(rootView, id);
      if (edBundle == null) {
        break missingId;
      }

      id = R.id.ed_i_id;
      CleanEditText edIId = ViewBindings.findChildViewById(rootView, id);
      if (edIId == null) {
        break missingId;
      }

      id = R.id.ed_str_pc_id;
      CleanEditText edStrPcId = ViewBindings.findChildViewById(rootView, id);
      if (edStrPcId == null) {
        break missingId;
      }

      id = R.id.ed_user;
      CleanEditText edUser = ViewBindings.findChildViewById(rootView, id);
      if (edUser == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new LayoutReportFilterBinding((LinearLayout) rootView, btnClose, btnCommit,
          edBedWave, edBundle, edIId, edStrPcId, edUser, layoutUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
