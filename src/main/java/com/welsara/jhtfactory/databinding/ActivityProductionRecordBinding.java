/*
 * Binds R.layout.activity_production_record, two MTextView views and a HorizontalRecyclerView
 * under a LinearLayout root, to final fields. inflate builds the tree and passes it to bind. bind
 * resolves btn_record, btn_record_wait_confirm and rv_content in that order and either returns a
 * complete instance or throws, naming the first id it could not find.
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
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView;
import com.welsara.jhtfactory.R;

public final class ActivityProductionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnRecord;

  @NonNull
  public final MTextView btnRecordWaitConfirm;

  /**
   * The same id rv_content is typed MRecyclerView in ActivityProductionRecordAiBinding, so each
   * class fits only trees whose rv_content has its own type.
   */
  @NonNull
  public final HorizontalRecyclerView rvContent;

  private ActivityProductionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView btnRecord, @NonNull MTextView btnRecordWaitConfirm,
      @NonNull HorizontalRecyclerView rvContent) {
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
  public static ActivityProductionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; the separate addView does the attaching and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_production_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionRecordBinding bind(@NonNull View rootView) {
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
      // A view with this id of another class throws ClassCastException here instead of being
      // reported as missing.
      HorizontalRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new ActivityProductionRecordBinding((LinearLayout) rootView, btnRecord,
          btnRecordWaitConfirm, rvContent);
    }
    // For example, if both buttons exist but rv_content does not, id is R.id.rv_content when the
    // break happens, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
