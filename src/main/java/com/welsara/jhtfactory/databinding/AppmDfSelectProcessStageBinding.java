/*
 * Binds the layout R.layout.appm_df_select_process_stage, rooted in a ConstraintLayout, to
 * fourteen public final view fields, among them two MaxHeightRecyclerView lists, a CleanEditText
 * search box, title and button TextViews, and several layouts and plain Views. Both inflate
 * overloads inflate the layout and delegate to bind, which finds every required child by id in a
 * fixed order and constructs the binding only once all are present. When one is absent, bind
 * throws a NullPointerException naming that view, so callers can rely on every field being
 * non-null.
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

public final class AppmDfSelectProcessStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final View bottomV;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout centerLl;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final MaxHeightRecyclerView leftRv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView reportDetailUserLogTv;

  @NonNull
  public final MaxHeightRecyclerView rightRv;

  @NonNull
  public final CleanEditText searchEt;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topV;

  private AppmDfSelectProcessStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull View bottomV, @NonNull TextView cancelTv,
      @NonNull LinearLayout centerLl, @NonNull TextView ensureTv,
      @NonNull MaxHeightRecyclerView leftRv, @NonNull ImageView picIv,
      @NonNull TextView reportDetailUserLogTv, @NonNull MaxHeightRecyclerView rightRv,
      @NonNull CleanEditText searchEt, @NonNull LinearLayout searchLl,
      @NonNull RelativeLayout titleRl, @NonNull TextView titleTv, @NonNull View topV) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.bottomV = bottomV;
    this.cancelTv = cancelTv;
    this.centerLl = centerLl;
    this.ensureTv = ensureTv;
    this.leftRv = leftRv;
    this.picIv = picIv;
    this.reportDetailUserLogTv = reportDetailUserLogTv;
    this.rightRv = rightRv;
    this.searchEt = searchEt;
    this.searchLl = searchLl;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.topV = topV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfSelectProcessStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into LayoutParams and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfSelectProcessStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller wants attachment, since LayoutInflater would
    // then return parent; bind must receive the ConstraintLayout root itself.
    View root = inflater.inflate(R.layout.appm_df_select_process_stage, parent, false);
    if (attachToParent) {
      // Attaching by hand requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfSelectProcessStageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from bottom_ll to top_v, and id is updated before each one, so on a failure id
    // names the first missing view in that order; if both cancel_tv and search_et were absent, the
    // message would name cancel_tv.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.bottom_v;
      View bottomV = ViewBindings.findChildViewById(rootView, id);
      if (bottomV == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.center_ll;
      LinearLayout centerLl = ViewBindings.findChildViewById(rootView, id);
      if (centerLl == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.left_rv;
      MaxHeightRecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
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

      id = R.id.right_rv;
      MaxHeightRecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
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

      id = R.id.top_v;
      View topV = ViewBindings.findChildViewById(rootView, id);
      if (topV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown even though all fourteen children were found.
      return new AppmDfSelectProcessStageBinding((ConstraintLayout) rootView, bottomLl, bottomV,
          cancelTv, centerLl, ensureTv, leftRv, picIv, reportDetailUserLogTv, rightRv, searchEt,
          searchLl, titleRl, titleTv, topV);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // view, ending in a form such as id/cancel_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
