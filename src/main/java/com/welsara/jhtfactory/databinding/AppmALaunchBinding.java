/*
 * Binds the appm_a_launch layout, whose root must be a ConstraintLayout, to typed references for
 * its two child views. inflate builds the layout and passes its root to bind. bind looks up
 * brand_iv and then permission_tip_view, and returns an instance only if both exist; a missing one
 * ends in a NullPointerException naming its resource.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;
import com.welsara.jhtfactory.widget.PermissionTipsView;

public final class AppmALaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandIv;

  /**
   * The found view is assigned directly to PermissionTipsView, so permission_tip_view must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PermissionTipsView permissionTipView;

  private AppmALaunchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brandIv,
      @NonNull PermissionTipsView permissionTipView) {
    this.rootView = rootView;
    this.brandIv = brandIv;
    this.permissionTipView = permissionTipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmALaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmALaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root rather than the
    // parent. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.appm_a_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmALaunchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.brand_iv;
      ImageView brandIv = ViewBindings.findChildViewById(rootView, id);
      if (brandIv == null) {
        break missingId;
      }

      id = R.id.permission_tip_view;
      PermissionTipsView permissionTipView = ViewBindings.findChildViewById(rootView, id);
      if (permissionTipView == null) {
        break missingId;
      }

      return new AppmALaunchBinding((ConstraintLayout) rootView, brandIv, permissionTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
