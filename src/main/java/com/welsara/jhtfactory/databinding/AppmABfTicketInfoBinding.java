/*
 * Inflates a LinearLayout-rooted layout and exposes twenty of its child views, including two
 * CleanEditText fields, a SmartRefreshLayout, two RecyclerViews and several plain View, ImageView
 * and TextView children. Both inflate overloads defer to bind, which looks up each id in field
 * order. bind stops at the first absent view and throws a NullPointerException carrying that
 * view's resource name. Only a fully resolved tree reaches the private constructor, so all twenty
 * public fields are non-null. Because the fields are final, rebinding means calling bind again and
 * getting a new object.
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

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmABfTicketInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ensureOlTv;

  @NonNull
  public final TextView ensureScanTv;

  @NonNull
  public final LinearLayout infoV;

  @NonNull
  public final RecyclerView leftRv;

  /**
   * Both manual search inputs use CleanEditText from the base module rather than a platform
   * widget.
   */
  @NonNull
  public final CleanEditText manualSearchBundleEt;

  @NonNull
  public final TextView manualSearchBundleStrTv;

  @NonNull
  public final ImageView manualSearchCloseIv;

  @NonNull
  public final TextView manualSearchEnsureTv;

  /**
   * Declared as plain View, so bind accepts any view class under manual_search_mask_v and checks
   * only that it is present.
   */
  @NonNull
  public final View manualSearchMaskV;

  @NonNull
  public final CleanEditText manualSearchPcidEt;

  @NonNull
  public final TextView manualSearchPcidStrTv;

  @NonNull
  public final LinearLayout manualSearchV;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final View remarkDotV;

  @NonNull
  public final RelativeLayout remarkRl;

  @NonNull
  public final RecyclerView rightRv;

  /**
   * The lookup for this field casts to SmartRefreshLayout from the refresh library, so the layout
   * must use that class for sfl.
   */
  @NonNull
  public final SmartRefreshLayout sfl;

  @NonNull
  public final LinearLayout topBackBtn;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Takes twenty-one positional arguments, most of them sharing a type with a neighbour. bind
   * passes them in declaration order, and any change to the field list has to be mirrored there.
   */
  private AppmABfTicketInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView ensureOlTv,
      @NonNull TextView ensureScanTv, @NonNull LinearLayout infoV, @NonNull RecyclerView leftRv,
      @NonNull CleanEditText manualSearchBundleEt, @NonNull TextView manualSearchBundleStrTv,
      @NonNull ImageView manualSearchCloseIv, @NonNull TextView manualSearchEnsureTv,
      @NonNull View manualSearchMaskV, @NonNull CleanEditText manualSearchPcidEt,
      @NonNull TextView manualSearchPcidStrTv, @NonNull LinearLayout manualSearchV,
      @NonNull ImageView moreIv, @NonNull View remarkDotV, @NonNull RelativeLayout remarkRl,
      @NonNull RecyclerView rightRv, @NonNull SmartRefreshLayout sfl,
      @NonNull LinearLayout topBackBtn, @NonNull TextView topTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ensureOlTv = ensureOlTv;
    this.ensureScanTv = ensureScanTv;
    this.infoV = infoV;
    this.leftRv = leftRv;
    this.manualSearchBundleEt = manualSearchBundleEt;
    this.manualSearchBundleStrTv = manualSearchBundleStrTv;
    this.manualSearchCloseIv = manualSearchCloseIv;
    this.manualSearchEnsureTv = manualSearchEnsureTv;
    this.manualSearchMaskV = manualSearchMaskV;
    this.manualSearchPcidEt = manualSearchPcidEt;
    this.manualSearchPcidStrTv = manualSearchPcidStrTv;
    this.manualSearchV = manualSearchV;
    this.moreIv = moreIv;
    this.remarkDotV = remarkDotV;
    this.remarkRl = remarkRl;
    this.rightRv = rightRv;
    this.sfl = sfl;
    this.topBackBtn = topBackBtn;
    this.topTitle = topTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmABfTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmABfTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater set the root's layout params from parent.
    // addView then adds the root only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.appm_a_bf_ticket_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmABfTicketInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order. For example, a layout lacking both info_v and tv_tip reports
    // info_v, the third check, and never reaches tv_tip.
    missingId: {
      id = R.id.ensure_ol_tv;
      TextView ensureOlTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureOlTv == null) {
        break missingId;
      }

      id = R.id.ensure_scan_tv;
      TextView ensureScanTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureScanTv == null) {
        break missingId;
      }

      id = R.id.info_v;
      LinearLayout infoV = ViewBindings.findChildViewById(rootView, id);
      if (infoV == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.manual_search_bundle_et;
      // The result is cast to CleanEditText when assigned. A different view class under
      // manual_search_bundle_et throws ClassCastException instead of the missing-view error.
      CleanEditText manualSearchBundleEt = ViewBindings.findChildViewById(rootView, id);
      if (manualSearchBundleEt == null) {
        break missingId;
      }

      id = R.id.manual_search_bundle_str_tv;
      TextView manualSearchBundleStrTv = ViewBindings.findChildViewById(rootView, id);
      if (manualSearchBundleStrTv == null) {
        break missingId;
      }

      id = R.id.manual_search_close_iv;
      ImageView manualSearchCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (manualSearchCloseIv == null) {
        break missingId;
      }

      id = R.id.manual_search_ensure_tv;
      TextView manualSearchEnsureTv = ViewBindings.findChildViewById(rootView, id);
      if (manualSearchEnsureTv == null) {
        break missingId;
      }

      id = R.id.manual_search_mask_v;
      View manualSearchMaskV = ViewBindings.findChildViewById(rootView, id);
      if (manualSearchMaskV == null) {
        break missingId;
      }

      id = R.id.manual_search_pcid_et;
      CleanEditText manualSearchPcidEt = ViewBindings.findChildViewById(rootView, id);
      if (manualSearchPcidEt == null) {
        break missingId;
      }

      id = R.id.manual_search_pcid_str_tv;
      TextView manualSearchPcidStrTv = ViewBindings.findChildViewById(rootView, id);
      if (manualSearchPcidStrTv == null) {
        break missingId;
      }

      id = R.id.manual_search_v;
      LinearLayout manualSearchV = ViewBindings.findChildViewById(rootView, id);
      if (manualSearchV == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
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

      id = R.id.right_rv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.sfl;
      SmartRefreshLayout sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }

      // top_back_btn is bound as a LinearLayout. A layout that uses another class for this id
      // fails the cast on assignment.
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout. Handing bind any other root
      // throws ClassCastException, but only after all twenty child lookups have passed.
      return new AppmABfTicketInfoBinding((LinearLayout) rootView, ensureOlTv, ensureScanTv,
          infoV, leftRv, manualSearchBundleEt, manualSearchBundleStrTv, manualSearchCloseIv,
          manualSearchEnsureTv, manualSearchMaskV, manualSearchPcidEt, manualSearchPcidStrTv,
          manualSearchV, moreIv, remarkDotV, remarkRl, rightRv, sfl, topBackBtn, topTitle, tvTip);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view. For example, it reads Missing required view with ID: <package>:id/tv_tip when
    // only tv_tip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
