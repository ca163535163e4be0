/*
 * Binds the remark item layout, a LinearLayout root with a show switch, a content label, delete
 * and edit icons and a title label, each held in a public final field. inflate builds the view
 * tree and hands it to bind. bind resolves the five children by id in the order can_show_sw,
 * content_tv, del_iv, edit_iv, title_tv and throws on the first one it cannot find.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmDfItemIidProcessPriceSetRemarkBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat canShowSw;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView titleTv;

  private AppmDfItemIidProcessPriceSetRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat canShowSw, @NonNull TextView contentTv, @NonNull ImageView delIv,
      @NonNull ImageView editIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.canShowSw = canShowSw;
    this.contentTv = contentTv;
    this.delIv = delIv;
    this.editIv = editIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetRemarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller is left to add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetRemarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the binding always wraps the inflated item root and
    // never the parent.
    View root = inflater.inflate(R.layout.appm_df_item_iid_process_price_set_remark, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetRemarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.can_show_sw;
      SwitchCompat canShowSw = ViewBindings.findChildViewById(rootView, id);
      if (canShowSw == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_iv;
      ImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AppmDfItemIidProcessPriceSetRemarkBinding((LinearLayout) rootView, canShowSw,
          contentTv, delIv, editIv, titleTv);
    }
    // getResourceName turns the numeric id into its full name, so a missing del_iv is reported in
    // the form package:id/del_iv rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
