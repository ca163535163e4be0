/*
 * Binds R.layout.activity_record_detail, whose LinearLayout root holds four MTextView views, two
 * LinearLayout views, a RelativeLayout and two MRecycleView2 lists, to final fields. inflate
 * builds the tree and hands it to bind. bind checks the nine ids in declaration order and builds
 * the object only when all are present. Otherwise it throws, naming the first id it could not
 * find. Fields are final, so an instance stays tied to the tree it was bound to.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.maxheight.MRecycleView2;
import com.welsara.jhtfactory.R;

public final class ActivityRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCancelConfirm;

  @NonNull
  public final MTextView btnCheckLog;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final MTextView btnConfirm;

  /**
   * Declared as LinearLayout; the lookup casts to that type, so btn_edit and btn_more must be
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final RelativeLayout layoutGoods;

  /**
   * Both lists share the MRecycleView2 type. The id rv_content is also used in the record layouts
   * with other types, but each lookup only searches the tree passed to bind.
   */
  @NonNull
  public final MRecycleView2 rvContent;

  @NonNull
  public final MRecycleView2 rvSpec;

  private ActivityRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView btnCancelConfirm, @NonNull MTextView btnCheckLog,
      @NonNull MTextView btnCommit, @NonNull MTextView btnConfirm, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout btnMore, @NonNull RelativeLayout layoutGoods,
      @NonNull MRecycleView2 rvContent, @NonNull MRecycleView2 rvSpec) {
    this.rootView = rootView;
    this.btnCancelConfirm = btnCancelConfirm;
    this.btnCheckLog = btnCheckLog;
    this.btnCommit = btnCommit;
    this.btnConfirm = btnConfirm;
    this.btnEdit = btnEdit;
    this.btnMore = btnMore;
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
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. addView attaches afterwards and throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // findChildViewById skips the root itself and searches its descendants, so every one of
      // these ids must sit below the root.
      id = R.id.btn_cancel_confirm;
      MTextView btnCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelConfirm == null) {
        break missingId;
      }

      id = R.id.btn_check_log;
      MTextView btnCheckLog = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLog == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_more;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.layout_goods;
      RelativeLayout layoutGoods = ViewBindings.findChildViewById(rootView, id);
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

      // The cast needs the layout's top view to be a LinearLayout; otherwise it throws
      // ClassCastException even though all nine lookups succeeded.
      return new ActivityRecordDetailBinding((LinearLayout) rootView, btnCancelConfirm, btnCheckLog,
          btnCommit, btnConfirm, btnEdit, btnMore, layoutGoods, rvContent, rvSpec);
    }
    // For example, if the first eight views exist but rv_spec does not, id is R.id.rv_spec and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
