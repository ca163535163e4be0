/*
 * Binds the item_textview layout: a LinearLayout root that also serves as the content field, plus
 * one TextView under the tv_date_top id. Both inflate overloads route into bind, which looks up
 * the date view and throws with its resource name if it is absent.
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

public final class ItemTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * content refers to the same object as rootView, so getRoot and content return one view under
   * two names.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvDateTop;

  private ItemTextviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView tvDateTop) {
    this.rootView = rootView;
    this.content = content;
    this.tvDateTop = tvDateTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned; it is added to the parent below only on
    // request.
    View root = inflater.inflate(R.layout.item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content view; only the date view is looked up.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the date view is checked.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tv_date_top;
      TextView tvDateTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTop == null) {
        break missingId;
      }

      // rootView and content are passed as the same view, cast twice.
      return new ItemTextviewBinding((LinearLayout) rootView, content, tvDateTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
