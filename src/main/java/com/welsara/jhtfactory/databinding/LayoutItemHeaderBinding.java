/*
 * Binds the layout_item_header layout to its LinearLayout root, a KitView and two MTextView
 * children. The inflate overloads inflate the layout and pass its root to bind, and bind can also
 * take a root inflated elsewhere. bind looks up the three children in a fixed order and throws for
 * the first one it cannot find. Only a binding whose three fields are all non-null is ever
 * returned.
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

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;
import com.welsara.jhtfactory.widget.KitView;

public final class LayoutItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KitView kitview;

  @NonNull
  public final MTextView tvIId;

  @NonNull
  public final MTextView tvName;

  private LayoutItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull KitView kitview,
      @NonNull MTextView tvIId, @NonNull MTextView tvName) {
    this.rootView = rootView;
    this.kitview = kitview;
    this.tvIId = tvIId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so parent only shapes layout parameters;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // kitview is checked first, so if it and a later child are both missing, the message names
      // kitview.
      id = R.id.kitview;
      // The found view is cast to KitView at this assignment, so a view of another class with this
      // id throws ClassCastException.
      KitView kitview = ViewBindings.findChildViewById(rootView, id);
      if (kitview == null) {
        break missingId;
      }

      id = R.id.tv_i_id;
      MTextView tvIId = ViewBindings.findChildViewById(rootView, id);
      if (tvIId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new LayoutItemHeaderBinding((LinearLayout) rootView, kitview, tvIId, tvName);
    }
    // Example: with kitview and tv_i_id present but tv_name absent, id equals R.id.tv_name at the
    // break, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
