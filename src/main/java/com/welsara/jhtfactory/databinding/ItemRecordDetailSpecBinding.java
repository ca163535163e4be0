/*
 * Binds the item_record_detail_spec layout to a fixed set of eleven typed child views plus its
 * LinearLayout root. inflate creates the view tree and delegates to bind. bind fetches each child
 * by ID in a fixed order and passes them all to the private constructor once every lookup has
 * succeeded. A tree missing any of these views makes bind throw a NullPointerException carrying
 * the resource name of the first absent ID, so a returned binding never has an unset field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class ItemRecordDetailSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivIid;

  @NonNull
  public final LinearLayout layoutIid;

  @NonNull
  public final LinearLayout layoutIidMsg;

  @NonNull
  public final LinearLayout layoutPcMsg;

  @NonNull
  public final TextView tvIid;

  @NonNull
  public final TextView tvIidName;

  @NonNull
  public final TextView tvPcDate;

  @NonNull
  public final TextView tvPcid;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTip;

  private ItemRecordDetailSpecBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoods,
      @NonNull ImageView ivIid, @NonNull LinearLayout layoutIid, @NonNull LinearLayout layoutIidMsg,
      @NonNull LinearLayout layoutPcMsg, @NonNull TextView tvIid, @NonNull TextView tvIidName,
      @NonNull TextView tvPcDate, @NonNull TextView tvPcid, @NonNull TextView tvSpec,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.ivIid = ivIid;
    this.layoutIid = layoutIid;
    this.layoutIidMsg = layoutIidMsg;
    this.layoutPcMsg = layoutPcMsg;
    this.tvIid = tvIid;
    this.tvIidName = tvIidName;
    this.tvPcDate = tvPcDate;
    this.tvPcid = tvPcid;
    this.tvSpec = tvSpec;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the returned root has
   * no parent.
   */
  @NonNull
  public static ItemRecordDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only serves as the inflater's source of layout parameters here;
    // adding the view to it happens in the next step.
    View root = inflater.inflate(R.layout.item_record_detail_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDetailSpecBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the last ID tried.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and changing that order changes which ID
      // is reported when several are missing. For example, with iv_iid and tv_tip both absent,
      // iv_iid is named.
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_iid;
      ImageView ivIid = ViewBindings.findChildViewById(rootView, id);
      if (ivIid == null) {
        break missingId;
      }

      id = R.id.layout_iid;
      LinearLayout layoutIid = ViewBindings.findChildViewById(rootView, id);
      if (layoutIid == null) {
        break missingId;
      }

      id = R.id.layout_iid_msg;
      LinearLayout layoutIidMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutIidMsg == null) {
        break missingId;
      }

      id = R.id.layout_pc_msg;
      LinearLayout layoutPcMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPcMsg == null) {
        break missingId;
      }

      id = R.id.tv_iid;
      TextView tvIid = ViewBindings.findChildViewById(rootView, id);
      if (tvIid == null) {
        break missingId;
      }

      id = R.id.tv_iid_name;
      TextView tvIidName = ViewBindings.findChildViewById(rootView, id);
      if (tvIidName == null) {
        break missingId;
      }

      id = R.id.tv_pc_date;
      TextView tvPcDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPcDate == null) {
        break missingId;
      }

      id = R.id.tv_pcid;
      TextView tvPcid = ViewBindings.findChildViewById(rootView, id);
      if (tvPcid == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All eleven views are known to be non-null here; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemRecordDetailSpecBinding((LinearLayout) rootView, ivGoods, ivIid, layoutIid,
          layoutIidMsg, layoutPcMsg, tvIid, tvIidName, tvPcDate, tvPcid, tvSpec, tvTip);
    }
    // getResourceName gives the package:type/entry form, so for a missing tv_pcid the message ends
    // in "id/tv_pcid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
