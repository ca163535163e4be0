/*
 * Holds typed references to the base-message section of a record layout: a LinearLayout root with
 * eleven required views inside it. These are four LinearLayout containers, two MEditText fields, a
 * GridLayout, a FlowLayout and three MTextViews. The inflate overloads load the layout and call
 * bind, which resolves each view by ID. bind either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it could not find. Callers read the public final fields
 * directly, and these references never change after construction.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.FlowLayout;
import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

/**
 * View binding for {@code R.layout.layout_record_basemsg}.
 */
public final class LayoutRecordBasemsgBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a LinearLayout, so code using it gets only the LinearLayout and View
   * methods, such as setOnClickListener on the whole container.
   */
  @NonNull
  public final LinearLayout btnShowSupplierSkuId;

  @NonNull
  public final MEditText edPriceFill;

  @NonNull
  public final MEditText edQtyFill;

  @NonNull
  public final GridLayout gridlayout;

  @NonNull
  public final LinearLayout isShowQtyDataLl;

  @NonNull
  public final LinearLayout layoutFill;

  @NonNull
  public final LinearLayout layoutFilterAndFill;

  @NonNull
  public final FlowLayout layoutFlow;

  @NonNull
  public final MTextView tvChooseColor;

  @NonNull
  public final MTextView tvChooseSize;

  @NonNull
  public final MTextView tvFillQtyPrice;

  private LayoutRecordBasemsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnShowSupplierSkuId, @NonNull MEditText edPriceFill,
      @NonNull MEditText edQtyFill, @NonNull GridLayout gridlayout,
      @NonNull LinearLayout isShowQtyDataLl, @NonNull LinearLayout layoutFill,
      @NonNull LinearLayout layoutFilterAndFill, @NonNull FlowLayout layoutFlow,
      @NonNull MTextView tvChooseColor, @NonNull MTextView tvChooseSize,
      @NonNull MTextView tvFillQtyPrice) {
    this.rootView = rootView;
    this.btnShowSupplierSkuId = btnShowSupplierSkuId;
    this.edPriceFill = edPriceFill;
    this.edQtyFill = edQtyFill;
    this.gridlayout = gridlayout;
    this.isShowQtyDataLl = isShowQtyDataLl;
    this.layoutFill = layoutFill;
    this.layoutFilterAndFill = layoutFilterAndFill;
    this.layoutFlow = layoutFlow;
    this.tvChooseColor = tvChooseColor;
    this.tvChooseSize = tvChooseSize;
    this.tvFillQtyPrice = tvFillQtyPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordBasemsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params stay unset until the caller attaches the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordBasemsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation. The inflater borrows parent only for layout params,
    // and addView below runs just when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_record_basemsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordBasemsgBinding bind(@NonNull View rootView) {

    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks
    // out, the code after the block still knows which view was missing. When several views are
    // absent, the order of lookups decides which ID is reported.
    missingId: {
      id = R.id.btn_show_supplier_sku_id;
      LinearLayout btnShowSupplierSkuId = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSupplierSkuId == null) {
        break missingId;
      }

      id = R.id.ed_price_fill;
      MEditText edPriceFill = ViewBindings.findChildViewById(rootView, id);
      if (edPriceFill == null) {
        break missingId;
      }

      id = R.id.ed_qty_fill;
      MEditText edQtyFill = ViewBindings.findChildViewById(rootView, id);
      if (edQtyFill == null) {
        break missingId;
      }

      id = R.id.gridlayout;
      // The generic lookup is cast to the declared GridLayout. A view of another class under this
      // ID throws ClassCastException rather than being reported as missing.
      GridLayout gridlayout = ViewBindings.findChildViewById(rootView, id);
      if (gridlayout == null) {
        break missingId;
      }

      id = R.id.is_show_qty_data_ll;
      LinearLayout isShowQtyDataLl = ViewBindings.findChildViewById(rootView, id);
      if (isShowQtyDataLl == null) {
        break missingId;
      }

      id = R.id.layout_fill;
      LinearLayout layoutFill = ViewBindings.findChildViewById(rootView, id);
      if (layoutFill == null) {
        break missingId;
      }

      id = R.id.layout_filter_and_fill;
      LinearLayout layoutFilterAndFill = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterAndFill == null) {
        break missingId;
      }

      id = R.id.layout_flow;
      FlowLayout layoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlow == null) {
        break missingId;
      }

      id = R.id.tv_choose_color;
      MTextView tvChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseColor == null) {
        break missingId;
      }

      id = R.id.tv_choose_size;
      MTextView tvChooseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSize == null) {
        break missingId;
      }

      id = R.id.tv_fill_qty_price;
      MTextView tvFillQtyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFillQtyPrice == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. The cast also requires the
      // layout's root element to be a LinearLayout.
      return new LayoutRecordBasemsgBinding((LinearLayout) rootView, btnShowSupplierSkuId,
          edPriceFill, edQtyFill, gridlayout, isShowQtyDataLl, layoutFill, layoutFilterAndFill,
          layoutFlow, tvChooseColor, tvChooseSize, tvFillQtyPrice);
    }
    // For example, if layout_flow is the first absent ID, id equals R.id.layout_flow here and the
    // message ends in "id/layout_flow". tv_choose_color and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
