/*
 * Binds the activity_bao_gong layout: inflate expands R.layout.activity_bao_gong and passes the
 * root to bind, which locates 13 child views by id and builds the binding through the private
 * constructor. Either every lookup succeeds and all public fields are non-null, or bind throws and
 * names the first missing id. Its kitview field is typed KitView, while ActivityBaoGong3Binding
 * types the field with the same id as KitView3.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;
import com.welsara.jhtfactory.widget.KitView;

/**
 * Final references into one inflated tree, set once by the constructor.
 */
public final class ActivityBaoGongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnChooseProcess;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final MTextView btnMore;

  @NonNull
  public final ImageView ivProcess;

  @NonNull
  public final KitView kitview;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LinearLayout llBfId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topBackBtn;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvBfId;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvStrPcId;

  /**
   * Only reachable from bind, after each argument has passed its null check.
   */
  private ActivityBaoGongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnChooseProcess, @NonNull MTextView btnCommit,
      @NonNull MTextView btnMore, @NonNull ImageView ivProcess, @NonNull KitView kitview,
      @NonNull View lineTitle, @NonNull LinearLayout llBfId, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topBackBtn, @NonNull TextView topTitle, @NonNull TextView tvBfId,
      @NonNull TextView tvProcess, @NonNull TextView tvStrPcId) {
    this.rootView = rootView;
    this.btnChooseProcess = btnChooseProcess;
    this.btnCommit = btnCommit;
    this.btnMore = btnMore;
    this.ivProcess = ivProcess;
    this.kitview = kitview;
    this.lineTitle = lineTitle;
    this.llBfId = llBfId;
    this.recyclerView = recyclerView;
    this.topBackBtn = topBackBtn;
    this.topTitle = topTitle;
    this.tvBfId = tvBfId;
    this.tvProcess = tvProcess;
    this.tvStrPcId = tvStrPcId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the LinearLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static ActivityBaoGongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container LayoutParams and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaoGongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects. With
    // true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_bao_gong, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; a null parent throws on
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaoGongBinding bind(@NonNull View rootView) {
    // Outlives the break, so the failing id is still known after the block.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the block, so only the earliest missing
      // view is reported. For example, if both btn_more and tv_process are missing, the message
      // names btn_more.
      id = R.id.btn_choose_process;
      LinearLayout btnChooseProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseProcess == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_more;
      MTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_process;
      ImageView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.kitview;
      KitView kitview = ViewBindings.findChildViewById(rootView, id);
      if (kitview == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.ll_bf_id;
      LinearLayout llBfId = ViewBindings.findChildViewById(rootView, id);
      if (llBfId == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_back_btn;
      LinearLayout topBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBackBtn == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_bf_id;
      TextView tvBfId = ViewBindings.findChildViewById(rootView, id);
      if (tvBfId == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_str_pc_id;
      TextView tvStrPcId = ViewBindings.findChildViewById(rootView, id);
      if (tvStrPcId == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other class throws ClassCastException
      // even though every child was found.
      return new ActivityBaoGongBinding((LinearLayout) rootView, btnChooseProcess, btnCommit,
          btnMore, ivProcess, kitview, lineTitle, llBfId, recyclerView, topBackBtn, topTitle,
          tvBfId, tvProcess, tvStrPcId);
    }
    // Turns the failing numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
