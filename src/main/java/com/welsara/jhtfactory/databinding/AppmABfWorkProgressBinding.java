/*
 * Wraps the appm_a_bf_work_progress layout in a holder exposing its root LinearLayout and the
 * FrameLayout with id fl. Both inflate overloads end in bind, which finds fl below the root or
 * throws, so any instance holds non-null views.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmABfWorkProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  private AppmABfWorkProgressBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmABfWorkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmABfWorkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_bf_work_progress, parent, false);
    // Inflating with attachToRoot false still lets parent supply layout params; when the root is
    // added here instead, parent must be non-null whenever attachToParent is true, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmABfWorkProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new AppmABfWorkProgressBinding((LinearLayout) rootView, fl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
