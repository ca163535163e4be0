/*
 * Binds R.layout.activity_produce_card_list, whose LinearLayout root holds two MLinearLayout
 * views, a RecyclerView, a SmartRefreshLayout and two TextViews, to final fields. inflate builds
 * the tree and hands it to bind. bind resolves the six ids in declaration order and either returns
 * a fully populated instance or throws, naming the first id it could not find. Each call to bind
 * makes a new object over the tree it is given.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProduceCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MLinearLayout layoutCard;

  @NonNull
  public final MLinearLayout layoutMoreFilter;

  /**
   * The field name follows the id R.id.recyclerView, which is camel case, unlike the other ids
   * here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvMoreFilter;

  private ActivityProduceCardListBinding(@NonNull LinearLayout rootView,
      @NonNull MLinearLayout layoutCard, @NonNull MLinearLayout layoutMoreFilter,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvCard, @NonNull TextView tvMoreFilter) {
    this.rootView = rootView;
    this.layoutCard = layoutCard;
    this.layoutMoreFilter = layoutMoreFilter;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.tvCard = tvCard;
    this.tvMoreFilter = tvMoreFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProduceCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the root comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProduceCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while the explicit addView below does the attaching. addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_produce_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProduceCardListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.layout_card;
      MLinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_more_filter;
      MLinearLayout layoutMoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      // The declared type of the local decides the cast, so a view with this id that is not a
      // SmartRefreshLayout throws ClassCastException here instead of yielding null.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_more_filter;
      TextView tvMoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFilter == null) {
        break missingId;
      }

      // Casting rootView needs the layout's top view to be a LinearLayout.
      return new ActivityProduceCardListBinding((LinearLayout) rootView, layoutCard,
          layoutMoreFilter, recyclerView, srl, tvCard, tvMoreFilter);
    }
    // For example, if every view except tv_more_filter exists, the last lookup breaks out with id
    // equal to R.id.tv_more_filter, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
