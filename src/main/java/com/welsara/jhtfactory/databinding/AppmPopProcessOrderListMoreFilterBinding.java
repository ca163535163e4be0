/*
 * Gives typed access to the ten child views of R.layout.appm_pop_process_order_list_more_filter
 * under a LinearLayout root: three CleanEditText inputs, two CleanTextView values, two MTextView
 * controls and three LinearLayout rows. inflate builds the tree and calls bind. bind resolves each
 * id in a fixed order, stops at the first one that is absent, and otherwise passes all ten to the
 * private constructor. The fields are final, so an instance always refers to the tree it was built
 * from.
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
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.basemodule.widget.mytext.CleanTextView;
import com.welsara.jhtfactory.R;

/**
 * 流程单-更多筛选
 */
public final class AppmPopProcessOrderListMoreFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three CleanEditText fields need views of that class or a subclass under their ids. Any
   * other class fails with ClassCastException in bind rather than with the missing-view message.
   */
  @NonNull
  public final CleanEditText bedWaveEt;

  @NonNull
  public final CleanEditText colorSpecEt;

  /**
   * Typed as MTextView here, though other bindings in this package type their ensure_tv as
   * TextView. Each binding casts to its own declared type.
   */
  @NonNull
  public final MTextView ensureTv;

  @NonNull
  public final CleanEditText fromidEt;

  @NonNull
  public final LinearLayout fromidLl;

  @NonNull
  public final LinearLayout hjLl;

  @NonNull
  public final CleanTextView hjTv;

  @NonNull
  public final LinearLayout hjhzsLl;

  @NonNull
  public final CleanTextView hjhzsTv;

  @NonNull
  public final MTextView resetTv;

  private AppmPopProcessOrderListMoreFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CleanEditText bedWaveEt, @NonNull CleanEditText colorSpecEt,
      @NonNull MTextView ensureTv, @NonNull CleanEditText fromidEt, @NonNull LinearLayout fromidLl,
      @NonNull LinearLayout hjLl, @NonNull CleanTextView hjTv, @NonNull LinearLayout hjhzsLl,
      @NonNull CleanTextView hjhzsTv, @NonNull MTextView resetTv) {
    this.rootView = rootView;
    this.bedWaveEt = bedWaveEt;
    this.colorSpecEt = colorSpecEt;
    this.ensureTv = ensureTv;
    this.fromidEt = fromidEt;
    this.fromidLl = fromidLl;
    this.hjLl = hjLl;
    this.hjTv = hjTv;
    this.hjhzsLl = hjhzsLl;
    this.hjhzsTv = hjhzsTv;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmPopProcessOrderListMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static AppmPopProcessOrderListMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the parent given lets the root get LayoutParams for
    // that container. It also makes inflate return the root itself, which bind needs.
    View root = inflater.inflate(R.layout.appm_pop_process_order_list_more_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmPopProcessOrderListMoreFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any of the ten checks jumps past the return with id set to the failed lookup.
    // For instance, a missing hj_tv reports hj_tv even if hjhzs_ll and later ids are also absent,
    // because those are never searched.
    missingId: {
      id = R.id.bed_wave_et;
      CleanEditText bedWaveEt = ViewBindings.findChildViewById(rootView, id);
      if (bedWaveEt == null) {
        break missingId;
      }

      id = R.id.color_spec_et;
      CleanEditText colorSpecEt = ViewBindings.findChildViewById(rootView, id);
      if (colorSpecEt == null) {
        break missingId;
      }

      // R.id constants are shared app-wide, so ensure_tv and reset_tv name views in several
      // layouts. Each lookup searches only under this rootView.
      id = R.id.ensure_tv;
      MTextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.fromid_et;
      CleanEditText fromidEt = ViewBindings.findChildViewById(rootView, id);
      if (fromidEt == null) {
        break missingId;
      }

      id = R.id.fromid_ll;
      LinearLayout fromidLl = ViewBindings.findChildViewById(rootView, id);
      if (fromidLl == null) {
        break missingId;
      }

      id = R.id.hj_ll;
      LinearLayout hjLl = ViewBindings.findChildViewById(rootView, id);
      if (hjLl == null) {
        break missingId;
      }

      id = R.id.hj_tv;
      CleanTextView hjTv = ViewBindings.findChildViewById(rootView, id);
      if (hjTv == null) {
        break missingId;
      }

      id = R.id.hjhzs_ll;
      LinearLayout hjhzsLl = ViewBindings.findChildViewById(rootView, id);
      if (hjhzsLl == null) {
        break missingId;
      }

      id = R.id.hjhzs_tv;
      CleanTextView hjhzsTv = ViewBindings.findChildViewById(rootView, id);
      if (hjhzsTv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      MTextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new AppmPopProcessOrderListMoreFilterBinding((LinearLayout) rootView, bedWaveEt,
          colorSpecEt, ensureTv, fromidEt, fromidLl, hjLl, hjTv, hjhzsLl, hjhzsTv, resetTv);
    }
    // The exception message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
