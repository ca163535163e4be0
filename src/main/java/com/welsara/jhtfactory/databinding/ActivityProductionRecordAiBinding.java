/*
 * Binds R.layout.activity_production_record_ai, two MTextView views and an MRecyclerView under a
 * LinearLayout root, to final fields. inflate builds the tree and passes it to bind. bind resolves
 * btn_record, btn_record_wait_confirm and rv_content in that order and returns an instance only
 * when all three exist.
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

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.maxheight.MRecyclerView;
import com.welsara.jhtfactory.R;

public final class ActivityProductionRecordAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnRecord;

  @NonNull
  public final MTextView btnRecordWaitConfirm;

  /**
   * Typed as MRecyclerView, while ActivityProductionRecordBinding types the same id rv_content as
   * HorizontalRecyclerView. Binding a tree from the other layout therefore fails with
   * ClassCastException at this lookup.
   */
  @NonNull
  public final MRecyclerView rvContent;

  private ActivityProductionRecordAiBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView btnRecord, @NonNull MTextView btnRecordWaitConfirm,
      @NonNull MRecyclerView rvContent) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.btnRecordWaitConfirm = btnRecordWaitConfirm;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionRecordAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionRecordAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; the addView below attaches, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_production_record_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionRecordAiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_record;
      MTextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record_wait_confirm;
      MTextView btnRecordWaitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordWaitConfirm == null) {
        break missingId;
      }

      id = R.id.rv_content;
      MRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new ActivityProductionRecordAiBinding((LinearLayout) rootView, btnRecord,
          btnRecordWaitConfirm, rvContent);
    }
    // Only the first missing id is reported. For example, if btn_record is absent, the first check
    // breaks out and the message names btn_record, even if the other two are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
