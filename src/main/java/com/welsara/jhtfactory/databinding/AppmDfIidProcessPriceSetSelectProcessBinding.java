/*
 * Wraps a view tree inflated from R.layout.appm_df_iid_process_price_set_select_process: a
 * LinearLayout root plus nine children, among them a CleanEditText and a MaxHeightRecyclerView.
 * The inflate overloads build the tree and pass it to bind. bind resolves each child by id and
 * either returns a fully populated instance or throws NullPointerException with the name of the
 * first absent id.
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
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmDfIidProcessPriceSetSelectProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allIv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final CleanEditText inputEt;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final TextView titleTv;

  private AppmDfIidProcessPriceSetSelectProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allIv, @NonNull TextView cancelTv, @NonNull ImageView closeIv,
      @NonNull TextView ensureTv, @NonNull CleanEditText inputEt, @NonNull LinearLayout inputLl,
      @NonNull LinearLayout layoutBottom, @NonNull MaxHeightRecyclerView rv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allIv = allIv;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.inputEt = inputEt;
    this.inputLl = inputLl;
    this.layoutBottom = layoutBottom;
    this.rv = rv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfIidProcessPriceSetSelectProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfIidProcessPriceSetSelectProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; false defers adding to the next
    // step, which runs when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.appm_df_iid_process_price_set_select_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfIidProcessPriceSetSelectProcessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run from all_iv to title_tv; if input_et and rv are both absent, the break comes
    // at input_et and the message names it, never rv.
    missingId: {
      id = R.id.all_iv;
      ImageView allIv = ViewBindings.findChildViewById(rootView, id);
      if (allIv == null) {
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

      id = R.id.input_et;
      // The found view is cast to CleanEditText on assignment, so a view with id input_et of a
      // different class throws ClassCastException instead of reaching the missing-id path.
      CleanEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.input_ll;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, after the lookups, so a root of another type passes
      // every search and then fails with ClassCastException.
      return new AppmDfIidProcessPriceSetSelectProcessBinding((LinearLayout) rootView, allIv,
          cancelTv, closeIv, ensureTv, inputEt, inputLl, layoutBottom, rv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
