/*
 * Binds R.layout.activity_production_card_process_manager, whose LinearLayout root holds an
 * MLinearLayout, an MTextView, a LinearLayout, a RecyclerView and an included sub-layout. inflate
 * builds the tree and passes it to bind, which finds the ids in order. For layout_search, bind
 * hands the found view to LayoutProductionSearchBinding.bind, so the views nested under it are
 * reached through the layoutSearch field rather than through fields of this class.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class ActivityProductionCardProcessManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MLinearLayout btnAdd;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds the nested binding, not a view; that binding was built from the view with id
   * layout_search.
   */
  @NonNull
  public final LayoutProductionSearchBinding layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityProductionCardProcessManagerBinding(@NonNull LinearLayout rootView,
      @NonNull MLinearLayout btnAdd, @NonNull MTextView btnCommit,
      @NonNull LinearLayout layoutContent, @NonNull LayoutProductionSearchBinding layoutSearch,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCommit = btnCommit;
    this.layoutContent = layoutContent;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionCardProcessManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionCardProcessManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the parent, when given, only shapes the root's layout
    // params. Attaching is left to addView, which throws on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_production_card_process_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionCardProcessManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_add;
      MLinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // Looked up as a plain View with no cast to a layout class, because it is only handed on to
      // the nested binding.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Runs before recyclerView is looked up, so any exception thrown by the nested bind
      // propagates from here and stops the remaining lookups.
      LayoutProductionSearchBinding binding_layoutSearch = LayoutProductionSearchBinding.bind(layoutSearch);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new ActivityProductionCardProcessManagerBinding((LinearLayout) rootView, btnAdd,
          btnCommit, layoutContent, binding_layoutSearch, recyclerView);
    }
    // Only the outer lookups set id. For example, if btn_add and btn_commit are found but
    // layout_content is absent, the message carries the resource name of R.id.layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
