/*
 * Wraps the appm_a_process_manager_title_item layout: a LinearLayout root whose titleItemLl,
 * ImageView and TextView children become fields. The inflate overloads inflate the layout, attach
 * it only when asked, and pass the root to bind. bind finds the three children in order and
 * constructs the binding only if none is missing.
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

public final class AppmAProcessManagerTitleItemBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleItemLl;

  @NonNull
  public final ImageView titleItemNameIv;

  @NonNull
  public final TextView titleItemNameTv;

  /**
   * Reached only through bind, so all three views are already known to be non-null.
   */
  private AppmAProcessManagerTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleItemLl, @NonNull ImageView titleItemNameIv,
      @NonNull TextView titleItemNameTv) {
    this.rootView = rootView;
    this.titleItemLl = titleItemLl;
    this.titleItemNameIv = titleItemNameIv;
    this.titleItemNameTv = titleItemNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProcessManagerTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProcessManagerTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root. A parent, when present, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.appm_a_process_manager_title_item, parent, false);
    // A null parent with attachToParent true fails here, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProcessManagerTitleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.title_item_ll;
      LinearLayout titleItemLl = ViewBindings.findChildViewById(rootView, id);
      if (titleItemLl == null) {
        break missingId;
      }

      id = R.id.title_item_name_iv;
      ImageView titleItemNameIv = ViewBindings.findChildViewById(rootView, id);
      if (titleItemNameIv == null) {
        break missingId;
      }

      id = R.id.title_item_name_tv;
      TextView titleItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleItemNameTv == null) {
        break missingId;
      }

      // Building happens only after the title_item_ll, title_item_name_iv and title_item_name_tv
      // lookups all succeed. The root cast comes last.
      return new AppmAProcessManagerTitleItemBinding((LinearLayout) rootView, titleItemLl,
          titleItemNameIv, titleItemNameTv);
    }
    // Only a break reaches this line. If title_item_name_iv and title_item_name_tv are both
    // missing, the message names title_item_name_iv, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
