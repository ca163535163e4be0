/*
 * Holds typed references to the views of the appm_a_iid_process_price_set layout, whose root must
 * be a LinearLayout. Either inflate overload inflates that layout and hands its root to bind. bind
 * looks up each of the eighteen child ids in turn and builds the instance only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id that was not found. All
 * references are final and fixed at bind time, and they are not refreshed if the view tree changes
 * later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmAIidProcessPriceSetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final LinearLayout addProcessLl;

  @NonNull
  public final LinearLayout addSuiteLl;

  /**
   * This is the only ConstraintLayout field. The found view is assigned straight to this type, so
   * the layout must declare empty_ll on a ConstraintLayout or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout emptyLl;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final LinearLayout goodsInfoLl;

  @NonNull
  public final ImageView icEmptyStatusIv;

  @NonNull
  public final TextView icEmptyStatusTv;

  @NonNull
  public final TextView iidStrTv;

  @NonNull
  public final TextView iidTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nameStrTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView nodeRv;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final RecyclerView statusRv;

  @NonNull
  public final RecyclerView suiteRv;

  /**
   * Private, so instances come only from bind. It stores the arguments without checks because bind
   * has already rejected null for every view.
   */
  private AppmAIidProcessPriceSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLl,
      @NonNull LinearLayout addProcessLl, @NonNull LinearLayout addSuiteLl,
      @NonNull ConstraintLayout emptyLl, @NonNull TextView ensureTv,
      @NonNull LinearLayout goodsInfoLl, @NonNull ImageView icEmptyStatusIv,
      @NonNull TextView icEmptyStatusTv, @NonNull TextView iidStrTv, @NonNull TextView iidTv,
      @NonNull ImageView iv, @NonNull ImageView moreIv, @NonNull TextView nameStrTv,
      @NonNull TextView nameTv, @NonNull RecyclerView nodeRv, @NonNull LinearLayout statusLl,
      @NonNull RecyclerView statusRv, @NonNull RecyclerView suiteRv) {
    this.rootView = rootView;
    this.addLl = addLl;
    this.addProcessLl = addProcessLl;
    this.addSuiteLl = addSuiteLl;
    this.emptyLl = emptyLl;
    this.ensureTv = ensureTv;
    this.goodsInfoLl = goodsInfoLl;
    this.icEmptyStatusIv = icEmptyStatusIv;
    this.icEmptyStatusTv = icEmptyStatusTv;
    this.iidStrTv = iidStrTv;
    this.iidTv = iidTv;
    this.iv = iv;
    this.moreIv = moreIv;
    this.nameStrTv = nameStrTv;
    this.nameTv = nameTv;
    this.nodeRv = nodeRv;
    this.statusLl = statusLl;
    this.statusRv = statusRv;
    this.suiteRv = suiteRv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AppmAIidProcessPriceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAIidProcessPriceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies LayoutParams and the inflater returns the
    // layout's own root. With true it would return the parent, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.appm_a_iid_process_price_set, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order, so only the first missing one is reported even when several are
   * absent. findChildViewById searches below rootView, so each id must sit on a descendant rather
   * than on the root itself.
   */
  @NonNull
  public static AppmAIidProcessPriceSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.add_ll;
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.add_process_ll;
      LinearLayout addProcessLl = ViewBindings.findChildViewById(rootView, id);
      if (addProcessLl == null) {
        break missingId;
      }

      id = R.id.add_suite_ll;
      LinearLayout addSuiteLl = ViewBindings.findChildViewById(rootView, id);
      if (addSuiteLl == null) {
        break missingId;
      }

      id = R.id.empty_ll;
      ConstraintLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.goods_info_ll;
      LinearLayout goodsInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoLl == null) {
        break missingId;
      }

      id = R.id.ic_empty_status_iv;
      ImageView icEmptyStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyStatusIv == null) {
        break missingId;
      }

      id = R.id.ic_empty_status_tv;
      TextView icEmptyStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyStatusTv == null) {
        break missingId;
      }

      id = R.id.iid_str_tv;
      TextView iidStrTv = ViewBindings.findChildViewById(rootView, id);
      if (iidStrTv == null) {
        break missingId;
      }

      id = R.id.iid_tv;
      TextView iidTv = ViewBindings.findChildViewById(rootView, id);
      if (iidTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.name_str_tv;
      TextView nameStrTv = ViewBindings.findChildViewById(rootView, id);
      if (nameStrTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.node_rv;
      RecyclerView nodeRv = ViewBindings.findChildViewById(rootView, id);
      if (nodeRv == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_rv;
      RecyclerView statusRv = ViewBindings.findChildViewById(rootView, id);
      if (statusRv == null) {
        break missingId;
      }

      id = R.id.suite_rv;
      RecyclerView suiteRv = ViewBindings.findChildViewById(rootView, id);
      if (suiteRv == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout. A view of another type throws
      // ClassCastException here, after all lookups have passed.
      return new AppmAIidProcessPriceSetBinding((LinearLayout) rootView, addLl, addProcessLl,
          addSuiteLl, emptyLl, ensureTv, goodsInfoLl, icEmptyStatusIv, icEmptyStatusTv, iidStrTv,
          iidTv, iv, moreIv, nameStrTv, nameTv, nodeRv, statusLl, statusRv, suiteRv);
    }
    // Example: if add_ll through empty_ll are found but ensure_tv is not, id still holds
    // R.id.ensure_tv. getResourceName then yields a name of the form package:id/ensure_tv for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
