/*
 * Holds typed references to the production search layout, a RelativeLayout root with eight
 * required views inside it: a search MTextView, an MEditText, a close ImageView, a LinearLayout, a
 * RecyclerView, two TextViews and a background View. The inflate overloads load the layout and
 * hand the root to bind. bind finds each view by ID in a fixed order and throws on the first one
 * that is absent, so every public field of a built instance is non-null.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

/**
 * View binding for {@code R.layout.layout_production_search}.
 */
public final class LayoutProductionSearchBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView btnSearch;

  @NonNull
  public final MEditText edSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layout0;

  @NonNull
  public final RecyclerView rvSpinner;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewBg;

  private LayoutProductionSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull MTextView btnSearch, @NonNull MEditText edSearch, @NonNull ImageView ivClose,
      @NonNull LinearLayout layout0,
      @NonNull RecyclerView rvSpinner, @NonNull TextView tvLeft, @NonNull TextView tvTip,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.ivClose = ivClose;
    this.layout0 = layout0;
    this.rvSpinner = rvSpinner;
    this.tvLeft = tvLeft;
    this.tvTip = tvTip;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params. addView below
    // does the attaching when asked, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_production_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductionSearchBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block sends any failed lookup straight to the error path after it. Reaching the
    // return means all eight views were found beneath rootView, whose own ID is not searched.
    missingId: {
      id = R.id.btn_search;
      MTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ed_search;
      MEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_0;
      LinearLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.rv_spinner;
      // The local's declared type fixes the expected class. If the view with this ID is not a
      // RecyclerView, the assignment throws ClassCastException instead of reporting the view as
      // missing.
      RecyclerView rvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rvSpinner == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. It runs only after every lookup
      // has succeeded, so a root of another type throws ClassCastException here.
      return new LayoutProductionSearchBinding((RelativeLayout) rootView, btnSearch, edSearch,
          ivClose, layout0, rvSpinner, tvLeft, tvTip, viewBg);
    }
    // The lookup order decides which ID is reported; for example, if both tv_left and tv_tip are
    // absent, the message names tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
