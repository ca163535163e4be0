/*
 * Binds the views of the activity_bf_take_back layout to typed fields, including the layout root
 * again under the name main. inflate builds the tree from that layout and passes its root to bind.
 * bind looks up thirteen child views by id and throws a NullPointerException naming the first one
 * missing. bind takes main straight from the root without a lookup. The root must be a
 * LinearLayout for both the main cast and the final cast to succeed.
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

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class ActivityBfTakeBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final MEditText edQty;

  @NonNull
  public final MLinearLayout layoutChooseFactory;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvBfNo;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvFactory2;

  @NonNull
  public final TextView tvIId;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvProduceNo;

  @NonNull
  public final TextView tvQtyBacked;

  @NonNull
  public final TextView tvQtyOut;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSuite;

  /**
   * The constructor is private, so each field has passed the null check in bind. main and rootView
   * receive the same reference.
   */
  private ActivityBfTakeBackBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCommit,
      @NonNull MEditText edQty, @NonNull MLinearLayout layoutChooseFactory,
      @NonNull LinearLayout main, @NonNull TextView tvBfNo, @NonNull TextView tvFactory,
      @NonNull TextView tvFactory2, @NonNull TextView tvIId, @NonNull TextView tvProcess,
      @NonNull TextView tvProduceNo, @NonNull TextView tvQtyBacked, @NonNull TextView tvQtyOut,
      @NonNull TextView tvSpec, @NonNull TextView tvSuite) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.edQty = edQty;
    this.layoutChooseFactory = layoutChooseFactory;
    this.main = main;
    this.tvBfNo = tvBfNo;
    this.tvFactory = tvFactory;
    this.tvFactory2 = tvFactory2;
    this.tvIId = tvIId;
    this.tvProcess = tvProcess;
    this.tvProduceNo = tvProduceNo;
    this.tvQtyBacked = tvQtyBacked;
    this.tvQtyOut = tvQtyOut;
    this.tvSpec = tvSpec;
    this.tvSuite = tvSuite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBfTakeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBfTakeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so it can generate the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_bf_take_back, parent, false);
    // Attaching by hand keeps the layout root as the value given to bind. It requires a non-null
    // parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBfTakeBackBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before every lookup, so a break always reports the view being searched at
      // that moment.
      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ed_qty;
      MEditText edQty = ViewBindings.findChildViewById(rootView, id);
      if (edQty == null) {
        break missingId;
      }

      id = R.id.layout_choose_factory;
      MLinearLayout layoutChooseFactory = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseFactory == null) {
        break missingId;
      }

      // There is no null check because rootView is a non-null parameter. The cast comes after the
      // first three lookups, so a non-LinearLayout root that is also missing btn_commit reports
      // the missing view, not a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      // Example: if the three views above exist but tv_bf_no does not, main is already assigned,
      // id becomes R.id.tv_bf_no, and the break skips the ten later lookups.
      id = R.id.tv_bf_no;
      TextView tvBfNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBfNo == null) {
        break missingId;
      }

      id = R.id.tv_factory;
      TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tv_factory2;
      TextView tvFactory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory2 == null) {
        break missingId;
      }

      id = R.id.tv_i_id;
      TextView tvIId = ViewBindings.findChildViewById(rootView, id);
      if (tvIId == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_produce_no;
      TextView tvProduceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceNo == null) {
        break missingId;
      }

      id = R.id.tv_qty_backed;
      TextView tvQtyBacked = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyBacked == null) {
        break missingId;
      }

      id = R.id.tv_qty_out;
      TextView tvQtyOut = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOut == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_suite;
      TextView tvSuite = ViewBindings.findChildViewById(rootView, id);
      if (tvSuite == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as main, so getRoot() and main refer to
      // the same view.
      return new ActivityBfTakeBackBinding((LinearLayout) rootView, btnCommit, edQty,
          layoutChooseFactory, main, tvBfNo, tvFactory, tvFactory2, tvIId, tvProcess, tvProduceNo,
          tvQtyBacked, tvQtyOut, tvSpec, tvSuite);
    }
    // The id left over from the failed lookup is turned back into its resource name, so the
    // exception text names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
