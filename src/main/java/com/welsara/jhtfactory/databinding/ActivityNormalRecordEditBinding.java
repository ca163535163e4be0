/*
 * Maps the activity_normal_record_edit layout onto five typed fields: two MTextView buttons, a
 * LinearLayout under layout_goods, and two MRecycleView2 lists. inflate builds the tree and passes
 * its LinearLayout root to bind. bind looks up each id in field order and throws a
 * NullPointerException that names the first id not found. An instance is immutable and only hands
 * out the views.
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
import com.welsara.basemodule.widget.maxheight.MRecycleView2;
import com.welsara.jhtfactory.R;

public final class ActivityNormalRecordEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MTextView btnRecord;
  @NonNull
  public final MTextView btnRecordWaitConfirm;
  @NonNull
  public final LinearLayout layoutGoods;
  /**
   * rvContent and rvSpec share a type but are bound to separate ids, rv_content and rv_spec, so
   * each field gets its own list.
   */
  @NonNull
  public final MRecycleView2 rvContent;
  @NonNull
  public final MRecycleView2 rvSpec;
  private ActivityNormalRecordEditBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView btnRecord, @NonNull MTextView btnRecordWaitConfirm,
      @NonNull LinearLayout layoutGoods, @NonNull MRecycleView2 rvContent,
      @NonNull MRecycleView2 rvSpec) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.btnRecordWaitConfirm = btnRecordWaitConfirm;
    this.layoutGoods = layoutGoods;
    this.rvContent = rvContent;
    this.rvSpec = rvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalRecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalRecordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here even when attachToParent is true, so the returned root is the
    // layout's own LinearLayout; the parent is added to afterwards and must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_normal_record_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalRecordEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any of the five lookups exit straight to the error path with id still
    // naming the view it was looking for.
    missingId: {
      id = R.id.btn_record;
      MTextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      // If btn_record is found but btn_record_wait_confirm is not, the break leaves id set to
      // btn_record_wait_confirm and that name is reported.
      id = R.id.btn_record_wait_confirm;
      MTextView btnRecordWaitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordWaitConfirm == null) {
        break missingId;
      }

      id = R.id.layout_goods;
      LinearLayout layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.rv_content;
      MRecycleView2 rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_spec;
      MRecycleView2 rvSpec = ViewBindings.findChildViewById(rootView, id);
      if (rvSpec == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast to LinearLayout throws ClassCastException
      // for a root of another type.
      return new ActivityNormalRecordEditBinding((LinearLayout) rootView, btnRecord,
          btnRecordWaitConfirm, layoutGoods, rvContent, rvSpec);
    }
    // Turning the id into its resource name makes the missing view identifiable in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
