/*
 * Gives typed access to the views of the pop_handle_add_goods_filter layout, a LinearLayout root
 * holding two MTextView controls, three CleanEditText inputs and one TextView. inflate builds the
 * tree from the layout and passes its root to bind. bind looks up the six children by ID in
 * declared order, then either constructs the binding or throws, naming the first ID it did not
 * find.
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

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class PopHandleAddGoodsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final MTextView btnReset;

  @NonNull
  public final CleanEditText edName;

  @NonNull
  public final CleanEditText edSkuId;

  @NonNull
  public final CleanEditText edSpec;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind and every field is non-null once an instance exists.
   */
  private PopHandleAddGoodsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView btnCommit, @NonNull MTextView btnReset, @NonNull CleanEditText edName,
      @NonNull CleanEditText edSkuId, @NonNull CleanEditText edSpec, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.edName = edName;
    this.edSkuId = edSkuId;
    this.edSpec = edSpec;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHandleAddGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHandleAddGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Passing true here would make LayoutInflater
    // return the parent rather than the new root, so attaching happens separately below.
    View root = inflater.inflate(R.layout.pop_handle_add_goods_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHandleAddGoodsFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id keeps the ID being searched so the error path can name it. If ed_sku_id is absent, the
      // message names ed_sku_id, and ed_spec and tv_status are never checked.
      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ed_name;
      CleanEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_sku_id;
      CleanEditText edSkuId = ViewBindings.findChildViewById(rootView, id);
      if (edSkuId == null) {
        break missingId;
      }

      id = R.id.ed_spec;
      CleanEditText edSpec = ViewBindings.findChildViewById(rootView, id);
      if (edSpec == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException here.
      return new PopHandleAddGoodsFilterBinding((LinearLayout) rootView, btnCommit, btnReset,
          edName, edSkuId, edSpec, tvStatus);
    }
    // Converts the failing numeric ID into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
