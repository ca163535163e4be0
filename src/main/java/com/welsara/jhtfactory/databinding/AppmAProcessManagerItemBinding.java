/*
 * Wraps the four child views of the appm_a_process_manager_item layout, plus its LinearLayout
 * root, as typed fields. The inflate overloads produce the root and then delegate to bind. bind
 * finds each child by id and constructs the binding only when all of them exist, so no field of
 * the result is null. It throws with the first missing id otherwise.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class AppmAProcessManagerItemBinding implements ViewBinding {
  /**
   * Exposed by getRoot. It has to be a LinearLayout for the cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final RelativeLayout itemSelectRl;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  /**
   * Only bind calls this, and only with views it has already found.
   */
  private AppmAProcessManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNameTv, @NonNull RecyclerView itemRv,
      @NonNull RelativeLayout itemSelectRl,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
    this.rootView = rootView;
    this.itemNameTv = itemNameTv;
    this.itemRv = itemRv;
    this.itemSelectRl = itemSelectRl;
    this.swipeHorizontalView = swipeHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProcessManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item root is returned detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProcessManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out here, so the inflater returns the item's own root for bind. A
    // given parent still decides the layout parameters.
    View root = inflater.inflate(R.layout.appm_a_process_manager_item, parent, false);
    // Needs a non-null parent when true. The view is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProcessManagerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_rv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.item_select_rl;
      RelativeLayout itemSelectRl = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectRl == null) {
        break missingId;
      }

      // The processing manager screen's binding uses the same id. Because the lookup is limited to
      // this root, each binding finds only its own view.
      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // The LinearLayout cast is done last, so a root of the wrong type is detected only when all
      // four children exist.
      return new AppmAProcessManagerItemBinding((LinearLayout) rootView, itemNameTv, itemRv,
          itemSelectRl, swipeHorizontalView);
    }
    // The id left by the last failed lookup is turned into its resource name. For example, if
    // item_rv and swipeHorizontalView are both missing, item_rv comes first and is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
