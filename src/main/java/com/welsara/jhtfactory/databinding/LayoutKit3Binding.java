/*
 * Binds the layout_kit3 layout to its LinearLayout root and a single FlowLayout child. The inflate
 * overloads inflate the layout and then call bind, and bind also accepts a root inflated
 * elsewhere. bind throws if the flowlayout child is missing, so the public field is never null.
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

public final class LayoutKit3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowlayout;

  private LayoutKit3Binding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowlayout) {
    this.rootView = rootView;
    this.flowlayout = flowlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKit3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKit3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_kit3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKit3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.flowlayout;
      // If the view with this id is not a FlowLayout, the assignment throws ClassCastException
      // rather than breaking out.
      FlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutKit3Binding((LinearLayout) rootView, flowlayout);
    }
    // Only one child is looked up, so any failure reaching this line names flowlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
