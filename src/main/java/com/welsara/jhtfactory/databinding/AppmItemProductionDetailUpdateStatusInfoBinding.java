/*
 * Binds the appm_item_production_detail_update_status_info layout: two LinearLayouts, three text
 * views and an EditText inside a LinearLayout root. Both inflate overloads finish in bind, which
 * checks the six children in sequence. bind returns a binding only when all six are found and
 * otherwise throws with the first missing id's resource name. The binding holds view references
 * only; reading or writing their content is left to callers.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemProductionDetailUpdateStatusInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container distinct from the root, found by R.id.initial_status_ll.
   */
  @NonNull
  public final LinearLayout initialStatusLl;

  @NonNull
  public final TextView initialStatusTv;

  @NonNull
  public final TextView linkTv;

  /**
   * The one editable field in this layout; the binding reads no text from it.
   */
  @NonNull
  public final EditText monitorDayEt;

  @NonNull
  public final LinearLayout remarkLl;

  @NonNull
  public final TextView remarkTv;

  private AppmItemProductionDetailUpdateStatusInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout initialStatusLl, @NonNull TextView initialStatusTv,
      @NonNull TextView linkTv, @NonNull EditText monitorDayEt, @NonNull LinearLayout remarkLl,
      @NonNull TextView remarkTv) {
    this.rootView = rootView;
    this.initialStatusLl = initialStatusLl;
    this.initialStatusTv = initialStatusTv;
    this.linkTv = linkTv;
    this.monitorDayEt = monitorDayEt;
    this.remarkLl = remarkLl;
    this.remarkTv = remarkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailUpdateStatusInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailUpdateStatusInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root correct layout params without adding it. addView below
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_item_production_detail_update_status_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailUpdateStatusInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Six lookups in the order initial_status_ll, initial_status_tv, link_tv, monitor_day_et,
    // remark_ll, remark_tv. For example, with monitor_day_et and remark_tv both absent, the
    // exception names monitor_day_et.
    missingId: {
      id = R.id.initial_status_ll;
      LinearLayout initialStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (initialStatusLl == null) {
        break missingId;
      }

      id = R.id.initial_status_tv;
      TextView initialStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (initialStatusTv == null) {
        break missingId;
      }

      id = R.id.link_tv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.monitor_day_et;
      EditText monitorDayEt = ViewBindings.findChildViewById(rootView, id);
      if (monitorDayEt == null) {
        break missingId;
      }

      id = R.id.remark_ll;
      LinearLayout remarkLl = ViewBindings.findChildViewById(rootView, id);
      if (remarkLl == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppmItemProductionDetailUpdateStatusInfoBinding((LinearLayout) rootView,
          initialStatusLl, initialStatusTv, linkTv, monitorDayEt, remarkLl, remarkTv);
    }
    // id still holds whichever of the six lookups broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
