/*
 * Wraps the activity_bao_gong3 layout: inflate expands R.layout.activity_bao_gong3 and passes the
 * root to bind, which looks up 24 child views by id and hands them to the private constructor.
 * Callers get one object with a typed public field per view, plus getRoot for the top
 * LinearLayout. bind either finds every view or throws, so a returned binding never holds a null
 * field. bind can also be called directly on a tree the caller inflated, as long as its root is a
 * LinearLayout that contains all the ids.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;
import com.welsara.jhtfactory.widget.KitView3;

/**
 * The fields are final and set once, so a binding stays tied to the single tree it was built from;
 * a re-inflated layout needs a new binding.
 */
public final class ActivityBaoGong3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artTv;

  @NonNull
  public final LinearLayout btnChooseProcess;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final MTextView btnMore;

  @NonNull
  public final ImageView ivProcess;

  @NonNull
  public final KitView3 kitview;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LinearLayout llBfId;

  @NonNull
  public final View picDotV;

  @NonNull
  public final RelativeLayout picRl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View remarkDotV;

  @NonNull
  public final RelativeLayout remarkRl;

  @NonNull
  public final LinearLayout topBackBtn;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvBfId;

  @NonNull
  public final TextView tvIid;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvProcessAlias;

  @NonNull
  public final TextView tvStrPcId;

  @NonNull
  public final ImageView warehouseClickIv;

  @NonNull
  public final LinearLayout warehouseClickLl;

  @NonNull
  public final TextView warehouseClickTv;

  @NonNull
  public final LinearLayout warehouseLl;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument.
   */
  private ActivityBaoGong3Binding(@NonNull LinearLayout rootView, @NonNull TextView artTv,
      @NonNull LinearLayout btnChooseProcess, @NonNull MTextView btnCommit,
      @NonNull MTextView btnMore, @NonNull ImageView ivProcess, @NonNull KitView3 kitview,
      @NonNull View lineTitle, @NonNull LinearLayout llBfId, @NonNull View picDotV,
      @NonNull RelativeLayout picRl, @NonNull RecyclerView recyclerView, @NonNull View remarkDotV,
      @NonNull RelativeLayout remarkRl, @NonNull LinearLayout topBackBtn,
      @NonNull TextView topTitle, @NonNull TextView tvBfId, @NonNull TextView tvIid,
      @NonNull TextView tvProcess, @NonNull TextView tvProcessAlias, @NonNull TextView tvStrPcId,
      @NonNull ImageView warehouseClickIv, @NonNull LinearLayout warehouseClickLl,
      @NonNull TextView warehouseClickTv, @NonNull LinearLayout warehouseLl) {
    this.rootView = rootView;
    this.artTv = artTv;
    this.btnChooseProcess = btnChooseProcess;
    this.btnCommit = btnCommit;
    this.btnMore = btnMore;
    this.ivProcess = ivProcess;
    this.kitview = kitview;
    this.lineTitle = lineTitle;
    this.llBfId = llBfId;
    this.picDotV = picDotV;
    this.picRl = picRl;
    this.recyclerView = recyclerView;
    this.remarkDotV = remarkDotV;
    this.remarkRl = remarkRl;
    this.topBackBtn = topBackBtn;
    this.topTitle = topTitle;
    this.tvBfId = tvBfId;
    this.tvIid = tvIid;
    this.tvProcess = tvProcess;
    this.tvProcessAlias = tvProcessAlias;
    this.tvStrPcId = tvStrPcId;
    this.warehouseClickIv = warehouseClickIv;
    this.warehouseClickLl = warehouseClickLl;
    this.warehouseClickTv = warehouseClickTv;
    this.warehouseLl = warehouseLl;
  }

  /**
   * Returns the same LinearLayout on each call; when inflate was called without attaching, this is
   * the view the caller must place itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no LayoutParams from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityBaoGong3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaoGong3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attachToParent is true. With attaching, LayoutInflater
    // would return the parent rather than the inflated view, and bind needs the layout's own root.
    // Passing parent still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_bao_gong3, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved in a fixed order, art_tv first and warehouse_ll last. Each local is typed,
   * so a view whose class does not match its field throws ClassCastException at the assignment
   * rather than returning null.
   */
  @NonNull
  public static ActivityBaoGong3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // and can be named in the exception.
    int id;
    // The labeled block is the single exit for every failed lookup: each null check breaks out of
    // it, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.art_tv;
      TextView artTv = ViewBindings.findChildViewById(rootView, id);
      if (artTv == null) {
        break missingId;
      }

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
      KitView3 kitview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.pic_dot_v;
      View picDotV = ViewBindings.findChildViewById(rootView, id);
      if (picDotV == null) {
        break missingId;
      }

      id = R.id.pic_rl;
      RelativeLayout picRl = ViewBindings.findChildViewById(rootView, id);
      if (picRl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remark_dot_v;
      View remarkDotV = ViewBindings.findChildViewById(rootView, id);
      if (remarkDotV == null) {
        break missingId;
      }

      id = R.id.remark_rl;
      RelativeLayout remarkRl = ViewBindings.findChildViewById(rootView, id);
      if (remarkRl == null) {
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

      id = R.id.tv_iid;
      TextView tvIid = ViewBindings.findChildViewById(rootView, id);
      if (tvIid == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_process_alias;
      TextView tvProcessAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessAlias == null) {
        break missingId;
      }

      id = R.id.tv_str_pc_id;
      TextView tvStrPcId = ViewBindings.findChildViewById(rootView, id);
      if (tvStrPcId == null) {
        break missingId;
      }

      id = R.id.warehouse_click_iv;
      ImageView warehouseClickIv = ViewBindings.findChildViewById(rootView, id);
      if (warehouseClickIv == null) {
        break missingId;
      }

      id = R.id.warehouse_click_ll;
      LinearLayout warehouseClickLl = ViewBindings.findChildViewById(rootView, id);
      if (warehouseClickLl == null) {
        break missingId;
      }

      id = R.id.warehouse_click_tv;
      TextView warehouseClickTv = ViewBindings.findChildViewById(rootView, id);
      if (warehouseClickTv == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 24 views were found.
      id = R.id.warehouse_ll;
      LinearLayout warehouseLl = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLl == null) {
        break missingId;
      }

      // The cast assumes the top of the tree is a LinearLayout. Any other root class throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityBaoGong3Binding((LinearLayout) rootView, artTv, btnChooseProcess, btnCommit,
          btnMore, ivProcess, kitview, lineTitle, llBfId, picDotV, picRl, recyclerView, remarkDotV,
          remarkRl, topBackBtn, topTitle, tvBfId, tvIid, tvProcess, tvProcessAlias, tvStrPcId,
          warehouseClickIv, warehouseClickLl, warehouseClickTv, warehouseLl);
    }
    // Example: if art_tv and btn_choose_process are found but btn_commit is not, id still equals
    // R.id.btn_commit, and getResourceName returns it in the form package:id/btn_commit.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lost or renamed a view therefore fails at bind time, with the id in the
    // message, rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
