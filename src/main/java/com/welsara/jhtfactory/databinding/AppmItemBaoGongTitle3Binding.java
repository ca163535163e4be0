/*
 * Holds the LinearLayout root of layout appm_item_bao_gong_title3 and four child views found by
 * id. The inflate overloads inflate that layout and pass its root to bind. bind either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find.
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

public final class AppmItemBaoGongTitle3Binding implements ViewBinding {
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
   * Only bind invokes this, after each of the four lookups has returned a non-null view.
   */
  private AppmItemBaoGongTitle3Binding(@NonNull LinearLayout rootView,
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
  public static AppmItemBaoGongTitle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongTitle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below so that bind
    // receives the inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_title3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongTitle3Binding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in the order auto_fill_tv, iid_color_tv, iid_iv, iid_number_tv. The first null
    // result breaks out with id still set to that lookup's id.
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

      return new AppmItemBaoGongTitle3Binding((LinearLayout) rootView, autoFillTv, iidColorTv,
          iidIv, iidNumberTv);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
