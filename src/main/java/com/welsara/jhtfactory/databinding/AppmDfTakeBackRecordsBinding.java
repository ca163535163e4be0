/*
 * Binds R.layout.appm_df_take_back_records, whose root is a LinearLayout, to five public final
 * fields: a bottom LinearLayout, cancel and ensure TextViews, a close ImageView and a
 * MaxHeightRecyclerView. Both inflate overloads inflate the layout and delegate to bind, which
 * finds the five children by id in a fixed order. A binding is returned only when all five are
 * found; otherwise bind throws a NullPointerException naming the first missing one.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmDfTakeBackRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  private AppmDfTakeBackRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView cancelTv, @NonNull ImageView closeIv,
      @NonNull TextView ensureTv, @NonNull MaxHeightRecyclerView rv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfTakeBackRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no LayoutParams from its XML attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfTakeBackRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent, which is what
    // bind needs; attaching then happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_df_take_back_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfTakeBackRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on failure it holds the first missing view in check order;
    // if both cancel_tv and rv were absent, cancel_tv would be reported.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new AppmDfTakeBackRecordsBinding((LinearLayout) rootView, bottomLl, cancelTv, closeIv,
          ensureTv, rv);
    }
    // The failing id is turned into its resource name so the message reads like id/cancel_tv
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
