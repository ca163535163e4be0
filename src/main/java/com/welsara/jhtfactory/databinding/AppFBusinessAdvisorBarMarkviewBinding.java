/*
 * Inflates a layout whose root is a LinearLayout holding one TextView, and keeps both for direct
 * access. Both inflate overloads end in bind. bind finds the TextView under the root and throws a
 * NullPointerException naming its resource if it is absent, so a returned binding holds only
 * non-null views.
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

public final class AppFBusinessAdvisorBarMarkviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  private AppFBusinessAdvisorBarMarkviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFBusinessAdvisorBarMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFBusinessAdvisorBarMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_f_business_advisor_bar_markview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFBusinessAdvisorBarMarkviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new AppFBusinessAdvisorBarMarkviewBinding((LinearLayout) rootView, tv1);
    }
    // getResourceName yields a full name in the form package:id/tv_1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
