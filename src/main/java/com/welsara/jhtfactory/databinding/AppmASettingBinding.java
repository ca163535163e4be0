/*
 * Binds the settings layout, a LinearLayout root, to a typed final field for its single required
 * SwitchCompat. Both inflate overloads end in bind, which either finds the switch and builds the
 * binding or throws naming its id.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmASettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat lossPrintSw;

  private AppmASettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat lossPrintSw) {
    this.rootView = rootView;
    this.lossPrintSw = lossPrintSw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmASettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmASettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmASettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.loss_print_sw;
      SwitchCompat lossPrintSw = ViewBindings.findChildViewById(rootView, id);
      if (lossPrintSw == null) {
        break missingId;
      }

      return new AppmASettingBinding((LinearLayout) rootView, lossPrintSw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
