/*
 * Binds twenty-four views of the appm_a_production_order_detail layout to public fields, among
 * them a CommonTabLayout, a SmartRefreshLayout, a RecyclerView and three Space views. inflate
 * builds the layout from the given LayoutInflater and hands its root to bind, and bind can also be
 * called on a tree built elsewhere. bind fetches each id in a fixed order and creates the binding
 * only if none is missing, so no field of a constructed instance is null. The root must be a
 * LinearLayout, and getRoot returns it unchanged.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private; since all fields are final, a
 * binding always refers to the views of the one tree it was bound to.
 */
public final class AppmAProductionOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountStatusTv;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * The three Space fields are bound like any other view, so each needs its id in the layout even
   * though a Space draws nothing; removing one from the layout makes bind throw.
   */
  @NonNull
  public final Space bottomS1;

  @NonNull
  public final Space bottomS2;

  @NonNull
  public final Space bottomS3;

  @NonNull
  public final CommonTabLayout ctl;

  @NonNull
  public final TextView cutStatusTv;

  @NonNull
  public final TextView deliveryDateStrTv;

  @NonNull
  public final TextView deliveryDateTv;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView iidNameTv;

  @NonNull
  public final TextView iidTv;

  @NonNull
  public final TextView leftEnsureTv;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final TextView pcbidTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView preOrderStatusTv;

  @NonNull
  public final TextView productionStatusTv;

  @NonNull
  public final ImageView remainingTimeIv;

  @NonNull
  public final TextView remainingTimeTv;

  @NonNull
  public final TextView rightEnsureTv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView tagRv;

  /**
   * The parameter order must match the call in bind. Swapping two parameters of the same type,
   * such as the left and right ensure TextViews, would still compile but would connect the wrong
   * views.
   */
  private AppmAProductionOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountStatusTv, @NonNull LinearLayout bottomLl, @NonNull Space bottomS1,
      @NonNull Space bottomS2, @NonNull Space bottomS3, @NonNull CommonTabLayout ctl,
      @NonNull TextView cutStatusTv, @NonNull TextView deliveryDateStrTv,
      @NonNull TextView deliveryDateTv, @NonNull LinearLayout editLl, @NonNull FrameLayout fl,
      @NonNull TextView iidNameTv, @NonNull TextView iidTv, @NonNull TextView leftEnsureTv,
      @NonNull LinearLayout moreLl, @NonNull TextView pcbidTv, @NonNull ImageView picIv,
      @NonNull TextView preOrderStatusTv, @NonNull TextView productionStatusTv,
      @NonNull ImageView remainingTimeIv, @NonNull TextView remainingTimeTv,
      @NonNull TextView rightEnsureTv, @NonNull SmartRefreshLayout srl,
      @NonNull RecyclerView tagRv) {
    this.rootView = rootView;
    this.accountStatusTv = accountStatusTv;
    this.bottomLl = bottomLl;
    this.bottomS1 = bottomS1;
    this.bottomS2 = bottomS2;
    this.bottomS3 = bottomS3;
    this.ctl = ctl;
    this.cutStatusTv = cutStatusTv;
    this.deliveryDateStrTv = deliveryDateStrTv;
    this.deliveryDateTv = deliveryDateTv;
    this.editLl = editLl;
    this.fl = fl;
    this.iidNameTv = iidNameTv;
    this.iidTv = iidTv;
    this.leftEnsureTv = leftEnsureTv;
    this.moreLl = moreLl;
    this.pcbidTv = pcbidTv;
    this.picIv = picIv;
    this.preOrderStatusTv = preOrderStatusTv;
    this.productionStatusTv = productionStatusTv;
    this.remainingTimeIv = remainingTimeIv;
    this.remainingTimeTv = remainingTimeTv;
    this.rightEnsureTv = rightEnsureTv;
    this.srl = srl;
    this.tagRv = tagRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProductionOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the returned root has no layout parameters
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProductionOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself, so bind always receives the layout's root and
    // not the parent; with attachToParent true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.appm_a_production_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProductionOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break out of this labeled block skips straight to building the error, and id stays at the
    // first view not found. For example, a layout missing only tag_rv passes the first 23 checks
    // and reports tag_rv.
    missingId: {
      id = R.id.account_status_tv;
      TextView accountStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusTv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.bottom_s1;
      // The Space type of the local variable makes a view with this id but a different class fail
      // with ClassCastException instead of being bound.
      Space bottomS1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomS1 == null) {
        break missingId;
      }

      id = R.id.bottom_s2;
      Space bottomS2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomS2 == null) {
        break missingId;
      }

      id = R.id.bottom_s3;
      Space bottomS3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomS3 == null) {
        break missingId;
      }

      id = R.id.ctl;
      CommonTabLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.cut_status_tv;
      TextView cutStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (cutStatusTv == null) {
        break missingId;
      }

      id = R.id.delivery_date_str_tv;
      TextView deliveryDateStrTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateStrTv == null) {
        break missingId;
      }

      id = R.id.delivery_date_tv;
      TextView deliveryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTv == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iid_name_tv;
      TextView iidNameTv = ViewBindings.findChildViewById(rootView, id);
      if (iidNameTv == null) {
        break missingId;
      }

      id = R.id.iid_tv;
      TextView iidTv = ViewBindings.findChildViewById(rootView, id);
      if (iidTv == null) {
        break missingId;
      }

      id = R.id.left_ensure_tv;
      TextView leftEnsureTv = ViewBindings.findChildViewById(rootView, id);
      if (leftEnsureTv == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.pcbid_tv;
      TextView pcbidTv = ViewBindings.findChildViewById(rootView, id);
      if (pcbidTv == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.pre_order_status_tv;
      TextView preOrderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (preOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.production_status_tv;
      TextView productionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (productionStatusTv == null) {
        break missingId;
      }

      id = R.id.remaining_time_iv;
      ImageView remainingTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeIv == null) {
        break missingId;
      }

      id = R.id.remaining_time_tv;
      TextView remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTv == null) {
        break missingId;
      }

      id = R.id.right_ensure_tv;
      TextView rightEnsureTv = ViewBindings.findChildViewById(rootView, id);
      if (rightEnsureTv == null) {
        break missingId;
      }

      id = R.id.srl;
      // SmartRefreshLayout comes from an external library; the lookup needs a view with this id
      // whose class is compatible with it.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view; the cast requires rootView itself to
      // be a LinearLayout, and the argument order must stay in line with the constructor.
      return new AppmAProductionOrderDetailBinding((LinearLayout) rootView, accountStatusTv,
          bottomLl, bottomS1, bottomS2, bottomS3, ctl, cutStatusTv, deliveryDateStrTv,
          deliveryDateTv, editLl, fl, iidNameTv, iidTv, leftEnsureTv, moreLl, pcbidTv, picIv,
          preOrderStatusTv, productionStatusTv, remainingTimeIv, remainingTimeTv, rightEnsureTv,
          srl, tagRv);
    }
    // getResourceName gives the full resource name of the failed id, which is added to the message
    // of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
