/*
 * Binds the appm_item_bao_gong_detail_title3 layout to its LinearLayout root and four child views:
 * three TextViews and one ImageView. It uses the same four ids, in the same lookup order, as the
 * binding for appm_item_bao_gong_detail_title, and differs only in which layout it inflates. Both
 * inflate overloads hand the new view to bind, which checks every id before constructing.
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

public final class AppmItemBaoGongDetailTitle3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoFillTv;

  @NonNull
  public final TextView iidColorTv;

  @NonNull
  public final ImageView iidIv;

  @NonNull
  public final TextView iidNumberTv;

  /**
   * Private, so only bind creates instances, after confirming all four views exist.
   */
  private AppmItemBaoGongDetailTitle3Binding(@NonNull LinearLayout rootView,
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
  public static AppmItemBaoGongDetailTitle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongDetailTitle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so the returned view is the row itself; when
    // requested, the row is added to the parent by hand on the next lines.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_detail_title3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongDetailTitle3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both auto_fill_tv and any later id reports
      // auto_fill_tv.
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

      // A ClassCastException here means the layout root is not a LinearLayout, even though every
      // child id was found.
      return new AppmItemBaoGongDetailTitle3Binding((LinearLayout) rootView, autoFillTv, iidColorTv,
          iidIv, iidNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, naming the absent id, rather than leaving a null field to fail at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
