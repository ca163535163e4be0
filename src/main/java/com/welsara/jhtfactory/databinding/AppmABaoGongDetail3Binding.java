/*
 * Inflates a LinearLayout-rooted layout and holds sixteen child views from it: eight TextViews,
 * two RecyclerViews, three LinearLayouts, two Spaces and an ImageView. Callers get a binding
 * through either inflate overload or by handing an already inflated view to bind. Every path ends
 * in bind, so every field is non-null once construction returns. bind checks the ids one at a time
 * in the order the fields are declared and reports only the first missing one.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmABaoGongDetail3Binding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. It is never searched for by id, only cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView basicInfoRv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final Space bottomS1;

  @NonNull
  public final Space bottomS2;

  @NonNull
  public final LinearLayout contextLl;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final TextView processIdTv;

  @NonNull
  public final TextView processNameTv;

  @NonNull
  public final TextView processStatusTv;

  @NonNull
  public final TextView processTypeTv;

  @NonNull
  public final TextView reportTypeTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView settleStatusTv;

  @NonNull
  public final ImageView statusIv;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. Arguments must follow the field order, because several share a type and a swap would
   * still compile.
   */
  private AppmABaoGongDetail3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView basicInfoRv, @NonNull LinearLayout bottomLl, @NonNull Space bottomS1,
      @NonNull Space bottomS2, @NonNull LinearLayout contextLl, @NonNull TextView leftTv,
      @NonNull LinearLayout moreLl, @NonNull TextView processIdTv,
      @NonNull TextView processNameTv, @NonNull TextView processStatusTv,
      @NonNull TextView processTypeTv, @NonNull TextView reportTypeTv, @NonNull TextView rightTv,
      @NonNull RecyclerView rv, @NonNull TextView settleStatusTv, @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.basicInfoRv = basicInfoRv;
    this.bottomLl = bottomLl;
    this.bottomS1 = bottomS1;
    this.bottomS2 = bottomS2;
    this.contextLl = contextLl;
    this.leftTv = leftTv;
    this.moreLl = moreLl;
    this.processIdTv = processIdTv;
    this.processNameTv = processNameTv;
    this.processStatusTv = processStatusTv;
    this.processTypeTv = processTypeTv;
    this.reportTypeTv = reportTypeTv;
    this.rightTv = rightTv;
    this.rv = rv;
    this.settleStatusTv = settleStatusTv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the layout was inflated into, the view a caller places in its
    // container.
    return rootView;
  }

  @NonNull
  public static AppmABaoGongDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmABaoGongDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the root once, while still
    // letting the inflater resolve its layout params against parent.
    View root = inflater.inflate(R.layout.appm_a_bao_gong_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmABaoGongDetail3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.basic_info_rv;
      // findChildViewById searches the views beneath rootView, and assigning its result to a
      // RecyclerView casts it. An id that names a view of another type therefore fails with
      // ClassCastException rather than the missing-view error.
      RecyclerView basicInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoRv == null) {
        break missingId;
      }

      // Each step first stores the id and then searches, so whenever a break happens id already
      // names the view that was not found.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.bottom_s1;
      Space bottomS1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomS1 == null) {
        break missingId;
      }

      id = R.id.bottom_s2;
      Space bottomS2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomS2 == null) {
        break missingId;
      }

      id = R.id.context_ll;
      LinearLayout contextLl = ViewBindings.findChildViewById(rootView, id);
      if (contextLl == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.process_id_tv;
      TextView processIdTv = ViewBindings.findChildViewById(rootView, id);
      if (processIdTv == null) {
        break missingId;
      }

      id = R.id.process_name_tv;
      TextView processNameTv = ViewBindings.findChildViewById(rootView, id);
      if (processNameTv == null) {
        break missingId;
      }

      id = R.id.process_status_tv;
      TextView processStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (processStatusTv == null) {
        break missingId;
      }

      id = R.id.process_type_tv;
      TextView processTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (processTypeTv == null) {
        break missingId;
      }

      id = R.id.report_type_tv;
      TextView reportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.settle_status_tv;
      TextView settleStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (settleStatusTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast to LinearLayout throws
      // ClassCastException for a root of any other type.
      return new AppmABaoGongDetail3Binding((LinearLayout) rootView, basicInfoRv, bottomLl,
          bottomS1, bottomS2, contextLl, leftTv, moreLl, processIdTv, processNameTv,
          processStatusTv, processTypeTv, reportTypeTv, rightTv, rv, settleStatusTv, statusIv);
    }
    // id holds the last value assigned before the break, which is the first missing view. For
    // example, a layout lacking only status_iv passes fifteen checks and then reports status_iv,
    // since it is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
