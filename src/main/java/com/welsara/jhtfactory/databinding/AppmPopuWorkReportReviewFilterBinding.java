/*
 * Gives typed access to five child views of R.layout.appm_popu_work_report_review_filter under a
 * LinearLayout root: three CleanEditText inputs and two TextViews. inflate builds the tree and
 * calls bind. bind checks ensure_tv, iid_et, name_et, pcb_et and reset_tv in that order and throws
 * NullPointerException naming the first missing one. Only when all five are found does it build
 * the binding through the private constructor.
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

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmPopuWorkReportReviewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ensureTv;

  /**
   * iidEt, nameEt and pcbEt must each be a CleanEditText or subclass. Any other view class under
   * those ids throws ClassCastException in bind, not the missing-view exception.
   */
  @NonNull
  public final CleanEditText iidEt;

  @NonNull
  public final CleanEditText nameEt;

  @NonNull
  public final CleanEditText pcbEt;

  @NonNull
  public final TextView resetTv;

  private AppmPopuWorkReportReviewFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ensureTv, @NonNull CleanEditText iidEt, @NonNull CleanEditText nameEt,
      @NonNull CleanEditText pcbEt, @NonNull TextView resetTv) {
    this.rootView = rootView;
    this.ensureTv = ensureTv;
    this.iidEt = iidEt;
    this.nameEt = nameEt;
    this.pcbEt = pcbEt;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmPopuWorkReportReviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static AppmPopuWorkReportReviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, which bind then searches. The
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.appm_popu_work_report_review_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmPopuWorkReportReviewFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Example: if name_et and reset_tv are both absent, lookup stops at name_et, the third check,
    // and the message names name_et.
    missingId: {
      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.iid_et;
      CleanEditText iidEt = ViewBindings.findChildViewById(rootView, id);
      if (iidEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      CleanEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.pcb_et;
      CleanEditText pcbEt = ViewBindings.findChildViewById(rootView, id);
      if (pcbEt == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AppmPopuWorkReportReviewFilterBinding((LinearLayout) rootView, ensureTv, iidEt,
          nameEt, pcbEt, resetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
