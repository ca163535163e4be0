/*
 * Binds one row of the appm_item_bao_gong_detail_remark3_item layout, exposing three TextViews as
 * nameTv, remarkTv and timeTv. The inflate overloads create the row and pass it to bind, which
 * resolves name_tv, remark_tv and time_tv in that order and throws on the first absent one. The
 * row itself must be a LinearLayout, since bind casts it before calling the private constructor.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemBaoGongDetailRemark3ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView timeTv;

  private AppmItemBaoGongDetailRemark3ItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv, @NonNull TextView remarkTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.remarkTv = remarkTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongDetailRemark3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongDetailRemark3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row gets layout params from the parent but stays detached. A
    // RecyclerView requires that state for a view returned from onCreateViewHolder.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_detail_remark3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongDetailRemark3ItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported. A row missing both remark_tv and time_tv fails
    // with remark_tv, because the block exits at that null before time_tv is searched.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new AppmItemBaoGongDetailRemark3ItemBinding((LinearLayout) rootView, nameTv, remarkTv,
          timeTv);
    }
    // Runs only after a break. getResourceName resolves the failing ID through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
