/*
 * Binds the appm_item_production_detail_item_item layout, a LinearLayout root holding a single
 * text view. inflate creates the view and hands it to bind, which fetches item_name_tv or throws
 * naming it.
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

public final class AppmItemProductionDetailItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under this root only; the same id used in another layout is bound separately
   * there.
   */
  @NonNull
  public final TextView itemNameTv;

  private AppmItemProductionDetailItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNameTv) {
    this.rootView = rootView;
    this.itemNameTv = itemNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailItemItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailItemItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the add below is the only attach step, done once and only
    // when asked.
    View root = inflater.inflate(R.layout.appm_item_production_detail_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailItemItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Only one lookup is made, so a thrown message always names item_name_tv.
    missingId: {
      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppmItemProductionDetailItemItemBinding((LinearLayout) rootView, itemNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
