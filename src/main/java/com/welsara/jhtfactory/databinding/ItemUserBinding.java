/*
 * Binds the item_user layout to its LinearLayout root and two MTextView children, tv_login_id and
 * tv_name. Both inflate overloads end in bind, and bind can also be called on a root inflated
 * elsewhere. bind throws unless both children are present, so the public fields are never null.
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

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tvLoginId;

  @NonNull
  public final MTextView tvName;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull MTextView tvLoginId,
      @NonNull MTextView tvName) {
    this.rootView = rootView;
    this.tvLoginId = tvLoginId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only for layout parameters;
    // attachToParent set to true with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_login_id;
      MTextView tvLoginId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout raises
      // ClassCastException here.
      return new ItemUserBinding((LinearLayout) rootView, tvLoginId, tvName);
    }
    // id holds the last id tried, which is the one that was not found; for a missing tv_login_id
    // the lookup of tv_name is never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
