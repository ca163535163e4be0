/*
 * Binds the layout_kit layout to its LinearLayout root and one FlowLayout child. Both inflate
 * overloads end in bind, which can also wrap an already inflated root. bind checks for flowlayout
 * before building the holder and throws when it is absent.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.FlowLayout;
import com.welsara.jhtfactory.R;

public final class LayoutKitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowlayout;

  private LayoutKitBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowlayout) {
    this.rootView = rootView;
    this.flowlayout = flowlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only affects layout parameters, and the attach step
    // below throws if parent is null.
    View root = inflater.inflate(R.layout.layout_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.flowlayout;
      // The assignment casts the result to FlowLayout, so a view of a different class under this
      // id throws ClassCastException.
      FlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      // Built only once flowlayout is found; the root must be a LinearLayout or the cast throws.
      return new LayoutKitBinding((LinearLayout) rootView, flowlayout);
    }
    // id can only be R.id.flowlayout here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
