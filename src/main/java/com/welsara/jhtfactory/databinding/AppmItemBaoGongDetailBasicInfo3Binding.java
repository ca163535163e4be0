/*
 * Binds the two-view row R.layout.appm_item_bao_gong_detail_basic_info3, exposing item_basic_name
 * and item_basic_value as TextView fields. inflate creates the row and delegates to bind, which
 * finds both views below the root in that order and throws, naming the first one that is absent.
 * The root is cast to LinearLayout, so the layout's top view must be one.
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

public final class AppmItemBaoGongDetailBasicInfo3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBasicName;

  @NonNull
  public final TextView itemBasicValue;

  /**
   * Private and unchecked; bind calls it only after both lookups have returned non-null views.
   */
  private AppmItemBaoGongDetailBasicInfo3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBasicName, @NonNull TextView itemBasicValue) {
    this.rootView = rootView;
    this.itemBasicName = itemBasicName;
    this.itemBasicValue = itemBasicValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongDetailBasicInfo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongDetailBasicInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the add happens below so that bind receives the row
    // root rather than the parent.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_detail_basic_info3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongDetailBasicInfo3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if item_basic_name is missing, the break fires before item_basic_value is looked
    // up, and the message names item_basic_name even when both views are absent.
    missingId: {
      id = R.id.item_basic_name;
      TextView itemBasicName = ViewBindings.findChildViewById(rootView, id);
      if (itemBasicName == null) {
        break missingId;
      }

      id = R.id.item_basic_value;
      TextView itemBasicValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBasicValue == null) {
        break missingId;
      }

      return new AppmItemBaoGongDetailBasicInfo3Binding((LinearLayout) rootView, itemBasicName,
          itemBasicValue);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
