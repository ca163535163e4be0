/*
 * Binds layout appm_item_bf_info_edit_bt, exposing its LinearLayout root and three TextViews found
 * by id. The inflate overloads inflate that layout and then call bind. bind checks each id in turn
 * and builds the binding only when all three views are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing one.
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

public final class AppmItemBfInfoEditBtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editBtOptionTv;

  @NonNull
  public final TextView editBtShowNameTv;

  @NonNull
  public final TextView editBtShowValueTv;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private AppmItemBfInfoEditBtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editBtOptionTv, @NonNull TextView editBtShowNameTv,
      @NonNull TextView editBtShowValueTv) {
    this.rootView = rootView;
    this.editBtOptionTv = editBtOptionTv;
    this.editBtShowNameTv = editBtShowNameTv;
    this.editBtShowValueTv = editBtShowValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBfInfoEditBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBfInfoEditBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.appm_item_bf_info_edit_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBfInfoEditBtBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // If edit_bt_option_tv and edit_bt_show_name_tv are found but edit_bt_show_value_tv is not, id
    // is left at edit_bt_show_value_tv and the error names it.
    missingId: {
      id = R.id.edit_bt_option_tv;
      TextView editBtOptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editBtOptionTv == null) {
        break missingId;
      }

      id = R.id.edit_bt_show_name_tv;
      TextView editBtShowNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editBtShowNameTv == null) {
        break missingId;
      }

      id = R.id.edit_bt_show_value_tv;
      TextView editBtShowValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editBtShowValueTv == null) {
        break missingId;
      }

      // All three child arguments are TextViews, so only their position ties each one to its
      // field.
      return new AppmItemBfInfoEditBtBinding((LinearLayout) rootView, editBtOptionTv,
          editBtShowNameTv, editBtShowValueTv);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
