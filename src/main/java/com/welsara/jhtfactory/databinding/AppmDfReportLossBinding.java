/*
 * Wraps the LinearLayout inflated from appm_df_report_loss and keeps typed references to eighteen
 * views under it: eleven TextViews, a RelativeLayout, two LinearLayouts, an EditText and two
 * MaxCleanEditText inputs. The one-argument inflate calls the three-argument one, which inflates
 * the tree detached, attaches it only when asked, and hands it to bind. bind looks the eighteen
 * ids up in field order and stops at the first it cannot find, throwing a NullPointerException
 * that names it, so the private constructor only ever receives non-null views. Callers read the
 * public fields and use getRoot for the whole layout.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.myedittext.clean.MaxCleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmDfReportLossBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, narrower than the View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and set once in the constructor from lookups that passed their
   * null checks, so none is null.
   */
  @NonNull
  public final TextView bundleNumberStrTv;

  @NonNull
  public final TextView bundleNumberTv;

  @NonNull
  public final TextView leftButtonTv;

  /**
   * Declared as MaxCleanEditText, as is repayNumberEt; bind's assignments cast to that class, so
   * the layout must hold that class or a subclass under these ids.
   */
  @NonNull
  public final MaxCleanEditText lossNumberEt;

  @NonNull
  public final LinearLayout lossNumberLl;

  @NonNull
  public final TextView lossNumberStrTv;

  @NonNull
  public final TextView numberStrTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView processNameStrTv;

  @NonNull
  public final TextView processNameTv;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final TextView remarkStrTv;

  @NonNull
  public final MaxCleanEditText repayNumberEt;

  @NonNull
  public final LinearLayout repayNumberLl;

  @NonNull
  public final TextView repayNumberStrTv;

  @NonNull
  public final TextView rightButtonTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters follow the same order as the lookups in bind; two arguments of the same type
   * swapped here would still compile, so the order has to be kept in step with bind.
   */
  private AppmDfReportLossBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bundleNumberStrTv, @NonNull TextView bundleNumberTv,
      @NonNull TextView leftButtonTv, @NonNull MaxCleanEditText lossNumberEt,
      @NonNull LinearLayout lossNumberLl, @NonNull TextView lossNumberStrTv,
      @NonNull TextView numberStrTv, @NonNull TextView numberTv, @NonNull TextView processNameStrTv,
      @NonNull TextView processNameTv, @NonNull EditText remarkEt, @NonNull TextView remarkStrTv,
      @NonNull MaxCleanEditText repayNumberEt, @NonNull LinearLayout repayNumberLl,
      @NonNull TextView repayNumberStrTv, @NonNull TextView rightButtonTv,
      @NonNull RelativeLayout titleRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bundleNumberStrTv = bundleNumberStrTv;
    this.bundleNumberTv = bundleNumberTv;
    this.leftButtonTv = leftButtonTv;
    this.lossNumberEt = lossNumberEt;
    this.lossNumberLl = lossNumberLl;
    this.lossNumberStrTv = lossNumberStrTv;
    this.numberStrTv = numberStrTv;
    this.numberTv = numberTv;
    this.processNameStrTv = processNameStrTv;
    this.processNameTv = processNameTv;
    this.remarkEt = remarkEt;
    this.remarkStrTv = remarkStrTv;
    this.repayNumberEt = repayNumberEt;
    this.repayNumberLl = repayNumberLl;
    this.repayNumberStrTv = repayNumberStrTv;
    this.rightButtonTv = rightButtonTv;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfReportLossBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its XML layout size is not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfReportLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than the parent; a
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.appm_df_report_loss, parent, false);
    // Attaching calls addView on parent, so a true flag needs a non-null parent or a
    // NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfReportLossBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the missing view's id.
    int id;
    // Eighteen lookups run in field order, and none runs after the first failure: if title_rl is
    // absent, title_tv is never checked, and the message names title_rl even when both are
    // missing.
    missingId: {
      id = R.id.bundle_number_str_tv;
      TextView bundleNumberStrTv = ViewBindings.findChildViewById(rootView, id);
      if (bundleNumberStrTv == null) {
        break missingId;
      }

      id = R.id.bundle_number_tv;
      TextView bundleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (bundleNumberTv == null) {
        break missingId;
      }

      id = R.id.left_button_tv;
      TextView leftButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonTv == null) {
        break missingId;
      }

      id = R.id.loss_number_et;
      // The assignment casts the found view to MaxCleanEditText, so a view of another class with
      // this id throws ClassCastException instead of leaving the block.
      MaxCleanEditText lossNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberEt == null) {
        break missingId;
      }

      id = R.id.loss_number_ll;
      LinearLayout lossNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberLl == null) {
        break missingId;
      }

      id = R.id.loss_number_str_tv;
      TextView lossNumberStrTv = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberStrTv == null) {
        break missingId;
      }

      id = R.id.number_str_tv;
      TextView numberStrTv = ViewBindings.findChildViewById(rootView, id);
      if (numberStrTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.process_name_str_tv;
      TextView processNameStrTv = ViewBindings.findChildViewById(rootView, id);
      if (processNameStrTv == null) {
        break missingId;
      }

      id = R.id.process_name_tv;
      TextView processNameTv = ViewBindings.findChildViewById(rootView, id);
      if (processNameTv == null) {
        break missingId;
      }

      id = R.id.remark_et;
      // remark_et only needs to be an EditText or a subclass, unlike the two number inputs.
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.remark_str_tv;
      TextView remarkStrTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkStrTv == null) {
        break missingId;
      }

      id = R.id.repay_number_et;
      MaxCleanEditText repayNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (repayNumberEt == null) {
        break missingId;
      }

      id = R.id.repay_number_ll;
      LinearLayout repayNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (repayNumberLl == null) {
        break missingId;
      }

      id = R.id.repay_number_str_tv;
      TextView repayNumberStrTv = ViewBindings.findChildViewById(rootView, id);
      if (repayNumberStrTv == null) {
        break missingId;
      }

      id = R.id.right_button_tv;
      TextView rightButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonTv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all eighteen views are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new AppmDfReportLossBinding((LinearLayout) rootView, bundleNumberStrTv, bundleNumberTv,
          leftButtonTv, lossNumberEt, lossNumberLl, lossNumberStrTv, numberStrTv, numberTv,
          processNameStrTv, processNameTv, remarkEt, remarkStrTv, repayNumberEt, repayNumberLl,
          repayNumberStrTv, rightButtonTv, titleRl, titleTv);
    }
    // For example "com.welsara.jhtfactory:id/title_tv" when only the title text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so the message always names exactly one id, the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
