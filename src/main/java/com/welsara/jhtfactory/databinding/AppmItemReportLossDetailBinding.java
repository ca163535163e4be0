/*
 * Binds the loss-report detail item, which exposes one TextView, nameTv, under a LinearLayout
 * root. The inflate methods create the root view and pass it to bind. bind looks up name_tv and
 * either returns the binding or throws a NullPointerException naming that id.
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

public final class AppmItemReportLossDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  private AppmItemReportLossDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemReportLossDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the returned view is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemReportLossDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.appm_item_report_loss_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemReportLossDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, a failure always reports name_tv.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AppmItemReportLossDetailBinding((LinearLayout) rootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
