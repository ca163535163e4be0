/*
 * Gives typed access to the LinearLayout root of layout appm_item_bao_gong_title and four views
 * inside it. Inflating through either overload, or calling bind on an existing root, checks every
 * required id up front. The result is a binding whose fields are all non-null, or else a
 * NullPointerException that names the first missing id.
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

public final class AppmItemBaoGongTitleBinding implements ViewBinding {
  /**
   * Private and final; callers reach it through getRoot.
   */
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

  private AppmItemBaoGongTitleBinding(@NonNull LinearLayout rootView,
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
  public static AppmItemBaoGongTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's root itself. It is then
    // added by hand, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongTitleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Because id is reassigned before each lookup, it always names the lookup that failed when a
    // break leaves this block. If only iid_iv is missing, the message names iid_iv.
    missingId: {
      id = R.id.auto_fill_tv;
      TextView autoFillTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoFillTv == null) {
        break missingId;
      }

      id = R.id.iid_color_tv;
      TextView iidColorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iidColorTv == null) {
        break missingId;
      }

      id = R.id.iid_iv;
      ImageView iidIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iidIv == null) {
        break missingId;
      }

      id = R.id.iid_number_tv;
      TextView iidNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iidNumberTv == null) {
        break missingId;
      }

      // Reached only after all four checks pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AppmItemBaoGongTitleBinding((LinearLayout) rootView, autoFillTv, iidColorTv, iidIv,
          iidNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
