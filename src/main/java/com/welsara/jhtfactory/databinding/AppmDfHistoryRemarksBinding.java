/*
 * Binds the appm_df_history_remarks layout, whose root is a LinearLayout, to seven typed child
 * views. The inflate overloads create the tree and pass it to bind. bind resolves each child in
 * turn and throws on the first missing id, so a binding exists only when every field is set.
 * Callers reach the layout's root through getRoot and its children through the public final
 * fields.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmDfHistoryRemarksBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and kept private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextInputLayout etil;

  /**
   * bind fetches this with a typed lookup. If the layout declares an unrelated view class under
   * history_rv, bind fails with a ClassCastException at that lookup, not with the missing-view
   * exception.
   */
  @NonNull
  public final MaxHeightRecyclerView historyRv;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Called only from bind, after all seven lookups succeed. The parameters are positional, so
   * their order must match the argument order in bind.
   */
  private AppmDfHistoryRemarksBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageView closeIv, @NonNull TextView ensureTv, @NonNull EditText et,
      @NonNull TextInputLayout etil, @NonNull MaxHeightRecyclerView historyRv,
      @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.et = et;
    this.etil = etil;
    this.historyRv = historyRv;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfHistoryRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the caller must pass a parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static AppmDfHistoryRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself. A non-null parent
    // is still used to build that root's LayoutParams.
    View root = inflater.inflate(R.layout.appm_df_history_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfHistoryRemarksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Seven lookups run in the order written. The first null breaks out with id left at that
    // view's id, and the return at the end of the block is reached only if all seven succeed.
    missingId: {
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

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.etil;
      TextInputLayout etil = ViewBindings.findChildViewById(rootView, id);
      if (etil == null) {
        break missingId;
      }

      id = R.id.history_rv;
      MaxHeightRecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, as the return type of getRoot assumes.
      return new AppmDfHistoryRemarksBinding((LinearLayout) rootView, cancelTv, closeIv, ensureTv,
          et, etil, historyRv, layoutBottom);
    }
    // Turns the numeric id of the first absent view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
