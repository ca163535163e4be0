/*
 * Binds the appm_item_bao_gong_detail_title layout to typed fields for its LinearLayout root and
 * four children: autoFillTv, iidColorTv, iidIv and iidNumberTv. Inflation and binding both end in
 * bind. bind finds each child by id and constructs the binding only when none is missing;
 * otherwise it throws with the name of the first absent id.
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

public final class AppmItemBaoGongDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoFillTv;

  @NonNull
  public final TextView iidColorTv;

  /**
   * The one ImageView among the bound children; the view with id iid_iv in the layout must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView iidIv;

  @NonNull
  public final TextView iidNumberTv;

  /**
   * Reached only from bind, so every stored reference has passed a null check.
   */
  private AppmItemBaoGongDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoFillTv, @NonNull TextView iidColorTv, @NonNull ImageView iidIv,
      @NonNull TextView iidNumberTv) {
    this.rootView = rootView;
    this.autoFillTv = autoFillTv;
    this.iidColorTv = iidColorTv;
    this.iidIv = iidIv;
    this.iidNumberTv = iidNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the row; the inflater never attaches the
    // row here, leaving that choice to attachToParent.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongDetailTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If iid_iv is the only id absent, the first two lookups succeed, the third breaks out with id
    // equal to R.id.iid_iv, and the message ends in id/iid_iv.
    missingId: {
      id = R.id.auto_fill_tv;
      TextView autoFillTv = ViewBindings.findChildViewById(rootView, id);
      if (autoFillTv == null) {
        break missingId;
      }

      id = R.id.iid_color_tv;
      TextView iidColorTv = ViewBindings.findChildViewById(rootView, id);
      if (iidColorTv == null) {
        break missingId;
      }

      id = R.id.iid_iv;
      ImageView iidIv = ViewBindings.findChildViewById(rootView, id);
      if (iidIv == null) {
        break missingId;
      }

      id = R.id.iid_number_tv;
      TextView iidNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (iidNumberTv == null) {
        break missingId;
      }

      return new AppmItemBaoGongDetailTitleBinding((LinearLayout) rootView, autoFillTv, iidColorTv,
          iidIv, iidNumberTv);
    }
    // Resolves the id as it stood at the break, which is always the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
