/*
 * Wraps the layout_footer_room layout, whose root is a Space, and holds no child references. The
 * inflate overloads inflate the layout and pass its root to bind, which only checks it and casts
 * it.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsara.jhtfactory.R;

public final class LayoutFooterRoomBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private LayoutFooterRoomBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_footer_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterRoomBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, so without this check a null root would pass the cast and
    // yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Space.
    return new LayoutFooterRoomBinding((Space) rootView);
  }
}
