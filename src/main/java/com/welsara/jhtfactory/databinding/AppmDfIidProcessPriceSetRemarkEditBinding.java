/*
 * Binds the appm_df_iid_process_price_set_remark_edit layout, a LinearLayout root, to eight typed
 * children. These include a CleanEditText from the base module and a TextInputLayout. Both inflate
 * overloads create the tree and pass it to bind, which looks up the children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Only a fully resolved tree
 * produces a binding, so the public fields are never null.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmDfIidProcessPriceSetRemarkEditBinding implements ViewBinding {
  /**
   * The LinearLayout root handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bV;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextInputLayout etil;

  @NonNull
  public final TextView saveTv;

  /**
   * Looked up with its concrete type, so the layout must declare CleanEditText, or a subclass of
   * it, under title_et; any other class causes a ClassCastException in bind.
   */
  @NonNull
  public final CleanEditText titleEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View v;

  /**
   * Receives the eight children by position from bind. Two parameters are plain Views and two are
   * TextViews, so the argument order in bind must stay aligned with this list.
   */
  private AppmDfIidProcessPriceSetRemarkEditBinding(@NonNull LinearLayout rootView,
      @NonNull View bV, @NonNull TextView cancelTv, @NonNull EditText et,
      @NonNull TextInputLayout etil, @NonNull TextView saveTv, @NonNull CleanEditText titleEt,
      @NonNull TextView titleTv, @NonNull View v) {
    this.rootView = rootView;
    this.bV = bV;
    this.cancelTv = cancelTv;
    this.et = et;
    this.etil = etil;
    this.saveTv = saveTv;
    this.titleEt = titleEt;
    this.titleTv = titleTv;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfIidProcessPriceSetRemarkEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfIidProcessPriceSetRemarkEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the layout root, not the parent, is returned to bind. A
    // true attachToParent then adds the root to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.appm_df_iid_process_price_set_remark_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfIidProcessPriceSetRemarkEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Eight lookups run in the order written. The first null breaks out of the block with id set
    // to that view's id, which skips the return and leads to the throw below. For example, if
    // save_tv and title_tv are both missing, the break happens at the fifth lookup, so the message
    // names save_tv.
    missingId: {
      id = R.id.b_v;
      View bV = ViewBindings.findChildViewById(rootView, id);
      if (bV == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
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

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title_et;
      CleanEditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a LinearLayout, or this cast
      // throws a ClassCastException.
      return new AppmDfIidProcessPriceSetRemarkEditBinding((LinearLayout) rootView, bV, cancelTv,
          et, etil, saveTv, titleEt, titleTv, v);
    }
    // Converts the id that caused the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
