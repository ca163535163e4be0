/*
 * Binds the appm_item_production_detail_item_header_title layout, whose LinearLayout root holds
 * one required text view. Both inflate overloads end in bind, which finds that view by id or
 * throws with its resource name.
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

public final class AppmItemProductionDetailItemHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitleTv;

  private AppmItemProductionDetailItemHeaderTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTitleTv) {
    this.rootView = rootView;
    this.headerTitleTv = headerTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailItemHeaderTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailItemHeaderTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root takes layout params from it. If attachToParent is true while
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.appm_item_production_detail_item_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailItemHeaderTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // There is a single lookup, so any failure here reports header_title_tv.
    missingId: {
      id = R.id.header_title_tv;
      TextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppmItemProductionDetailItemHeaderTitleBinding((LinearLayout) rootView,
          headerTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
