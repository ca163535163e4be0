/*
 * Inflates or wraps the appm_df_bao_gong3_select_process layout and exposes eleven required views,
 * under a ConstraintLayout root, as final public fields. The no-parent inflate delegates to the
 * parent-aware one, which inflates detached, optionally adds the root to the parent itself, and
 * hands it to bind. bind checks the ids one after another from bottom_v to title_v. The first
 * lookup that yields null stops the chain and becomes a NullPointerException carrying that id's
 * resource name, so later ids are never checked. Only a fully resolved set reaches the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmDfBaoGong3SelectProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomV;

  @NonNull
  public final LinearLayout closeLl;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView reportDetailUserLogTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final CleanEditText searchEt;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View titleV;

  /**
   * Private so that instances only come from bind, which guarantees every argument is non-null.
   */
  private AppmDfBaoGong3SelectProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomV, @NonNull LinearLayout closeLl, @NonNull TextView closeTv,
      @NonNull ImageView picIv, @NonNull TextView reportDetailUserLogTv,
      @NonNull MaxHeightRecyclerView rv, @NonNull CleanEditText searchEt,
      @NonNull LinearLayout searchLl, @NonNull RelativeLayout titleRl, @NonNull TextView titleTv,
      @NonNull View titleV) {
    this.rootView = rootView;
    this.bottomV = bottomV;
    this.closeLl = closeLl;
    this.closeTv = closeTv;
    this.picIv = picIv;
    this.reportDetailUserLogTv = reportDetailUserLogTv;
    this.rv = rv;
    this.searchEt = searchEt;
    this.searchLl = searchLl;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.titleV = titleV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfBaoGong3SelectProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfBaoGong3SelectProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container.
    // Attaching is left to addView below so that the returned view is the new root, not the
    // parent.
    View root = inflater.inflate(R.layout.appm_df_bao_gong3_select_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfBaoGong3SelectProcessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.bottom_v;
      // findChildViewById searches the root's children and their subtrees, not the root view
      // itself, and returns null if the root is not a ViewGroup.
      View bottomV = ViewBindings.findChildViewById(rootView, id);
      if (bottomV == null) {
        break missingId;
      }

      id = R.id.close_ll;
      LinearLayout closeLl = ViewBindings.findChildViewById(rootView, id);
      if (closeLl == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.report_detail_user_log_tv;
      TextView reportDetailUserLogTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailUserLogTv == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_et;
      CleanEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_v;
      View titleV = ViewBindings.findChildViewById(rootView, id);
      if (titleV == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all eleven lookups have succeeded.
      return new AppmDfBaoGong3SelectProcessBinding((ConstraintLayout) rootView, bottomV, closeLl,
          closeTv, picIv, reportDetailUserLogTv, rv, searchEt, searchLl, titleRl, titleTv, titleV);
    }
    // id still holds the value tried last. For example, if bottom_v and close_ll resolve but
    // close_tv does not, the message names close_tv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
