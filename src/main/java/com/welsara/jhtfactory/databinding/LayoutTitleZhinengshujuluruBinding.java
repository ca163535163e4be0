/*
 * Binds layout_title_zhinengshujuluru. inflate builds the tree, and bind fetches a
 * SwipeHorizontalScrollView and two title text views by id, then stores them with the LinearLayout
 * root in an instance whose fields never change. If any of the three ids is missing, bind throws
 * rather than return a binding.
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

import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class LayoutTitleZhinengshujuluruBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  @NonNull
  public final TextView tvTitleAmount;

  @NonNull
  public final TextView tvTitlePrice;

  private LayoutTitleZhinengshujuluruBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView,
      @NonNull TextView tvTitleAmount, @NonNull TextView tvTitlePrice) {
    this.rootView = rootView;
    this.swipeHorizontalView = swipeHorizontalView;
    this.tvTitleAmount = tvTitleAmount;
    this.tvTitlePrice = tvTitlePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleZhinengshujuluruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleZhinengshujuluruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is deferred so the view
    // returned is the root itself, not the parent.
    View root = inflater.inflate(R.layout.layout_title_zhinengshujuluru, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleZhinengshujuluruBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // The three lookups run in order, and the first null breaks out with id set to that view's id.
    // With tv_title_amount absent, tv_title_price is not searched.
    missingId: {
      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.tv_title_amount;
      TextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      return new LayoutTitleZhinengshujuluruBinding((LinearLayout) rootView, swipeHorizontalView,
          tvTitleAmount, tvTitlePrice);
    }
    // getResourceName maps the int id to its package:id/name form for the message. The exception
    // thrown is a NullPointerException, so callers that catch only other exception types do not
    // see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
