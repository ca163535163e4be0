/*
 * Binds the appm_f_main layout, whose root is a ConstraintLayout, to ten public fields: four
 * TextViews, two LinearLayouts, a RelativeLayout, an ImageView, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the view tree and passes its root to bind. bind resolves
 * every child by id and either returns a binding holding all of them or throws, naming the first
 * id it could not find. The fields are final and set only by the private constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmFMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which hands it back typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayInfoGreetingTv;

  @NonNull
  public final LinearLayout dayInfoLl;

  @NonNull
  public final TextView dayInfoTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ImageView updateAppVersionIv;

  @NonNull
  public final RelativeLayout updateAppVersionRl;

  @NonNull
  public final TextView userInfoGroupTv;

  @NonNull
  public final LinearLayout userInfoLl;

  @NonNull
  public final TextView userInfoNameTv;

  private AppmFMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayInfoGreetingTv, @NonNull LinearLayout dayInfoLl,
      @NonNull TextView dayInfoTv, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull ImageView updateAppVersionIv, @NonNull RelativeLayout updateAppVersionRl,
      @NonNull TextView userInfoGroupTv, @NonNull LinearLayout userInfoLl,
      @NonNull TextView userInfoNameTv) {
    this.rootView = rootView;
    this.dayInfoGreetingTv = dayInfoGreetingTv;
    this.dayInfoLl = dayInfoLl;
    this.dayInfoTv = dayInfoTv;
    this.rv = rv;
    this.srl = srl;
    this.updateAppVersionIv = updateAppVersionIv;
    this.updateAppVersionRl = updateAppVersionRl;
    this.userInfoGroupTv = userInfoGroupTv;
    this.userInfoLl = userInfoLl;
    this.userInfoNameTv = userInfoNameTv;
  }

  /**
   * The narrower return type overrides ViewBinding's View-returning getRoot, so callers get
   * ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached, so
    // the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view is attached by the next branch,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_f_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if
      // update_app_version_rl were absent, the six views found before it would be dropped, id
      // would hold R.id.update_app_version_rl when control breaks out, and the three user_info ids
      // would never be checked.
      id = R.id.day_info_greeting_tv;
      TextView dayInfoGreetingTv = ViewBindings.findChildViewById(rootView, id);
      if (dayInfoGreetingTv == null) {
        break missingId;
      }

      id = R.id.day_info_ll;
      LinearLayout dayInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (dayInfoLl == null) {
        break missingId;
      }

      id = R.id.day_info_tv;
      TextView dayInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (dayInfoTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.update_app_version_iv;
      ImageView updateAppVersionIv = ViewBindings.findChildViewById(rootView, id);
      if (updateAppVersionIv == null) {
        break missingId;
      }

      id = R.id.update_app_version_rl;
      RelativeLayout updateAppVersionRl = ViewBindings.findChildViewById(rootView, id);
      if (updateAppVersionRl == null) {
        break missingId;
      }

      id = R.id.user_info_group_tv;
      TextView userInfoGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroupTv == null) {
        break missingId;
      }

      id = R.id.user_info_ll;
      LinearLayout userInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLl == null) {
        break missingId;
      }

      id = R.id.user_info_name_tv;
      TextView userInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameTv == null) {
        break missingId;
      }

      // Every lookup has returned a view by this point, so each field is non-null; the cast
      // requires the root passed in to be a ConstraintLayout.
      return new AppmFMainBinding((ConstraintLayout) rootView, dayInfoGreetingTv, dayInfoLl,
          dayInfoTv, rv, srl, updateAppVersionIv, updateAppVersionRl, userInfoGroupTv, userInfoLl,
          userInfoNameTv);
    }
    // Only one id is reported per call, even when several views are missing, because the search
    // stopped at the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
