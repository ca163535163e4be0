/*
 * Binds layout_sky_qty, a LinearLayout root that holds one required KeyBordView, which bind finds
 * by id and exposes as a public final field beside getRoot().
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

import com.welsara.basemodule.widget.KeyBordView;
import com.welsara.jhtfactory.R;

public final class LayoutSkyQtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its name with its class. Where both could be meant, Java reads the simple
   * name as this field and treats it as the type only in declarations.
   */
  @NonNull
  public final KeyBordView KeyBordView;

  private LayoutSkyQtyBinding(@NonNull LinearLayout rootView,
      @NonNull KeyBordView KeyBordView) {
    this.rootView = rootView;
    this.KeyBordView = KeyBordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkyQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkyQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_sky_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkyQtyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // With only one lookup, id can only hold R.id.KeyBordView when the throw below runs.
    missingId: {
      id = R.id.KeyBordView;
      KeyBordView KeyBordView = ViewBindings.findChildViewById(rootView, id);
      if (KeyBordView == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new LayoutSkyQtyBinding((LinearLayout) rootView, KeyBordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
