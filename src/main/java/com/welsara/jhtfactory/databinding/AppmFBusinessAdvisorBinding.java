/*
 * Binds a layout whose root is a NestedScrollView and gives direct fields for 24 child views: 14
 * TextViews, 4 LinearLayouts, a ConstraintLayout Barrier, two SegmentTabLayouts, a BarChart, a
 * LineChart and a MyPieChart. inflate reads the layout and hands the root to bind. bind fetches
 * every id in one fixed sequence and constructs the object only when all 24 are present; otherwise
 * it throws with the first absent id's name.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.welsara.basemodule.widget.chart.MyPieChart;
import com.welsara.jhtfactory.R;

public final class AppmFBusinessAdvisorBinding implements ViewBinding {
  /**
   * The root is typed as NestedScrollView, the type getRoot returns; bind casts the passed root to
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier positions other views inside a ConstraintLayout, but it is still a View found by id,
   * so a layout without info_br fails bind like any other missing child.
   */
  @NonNull
  public final Barrier infoBr;

  @NonNull
  public final LinearLayout infoMonthDataLl;

  @NonNull
  public final TextView infoWeekDataTv;

  @NonNull
  public final TextView infoWeekMonthTv;

  @NonNull
  public final LinearLayout lossQtyLl;

  @NonNull
  public final TextView lossQtyStrTv;

  @NonNull
  public final TextView lossQtyTv;

  @NonNull
  public final LinearLayout newProductLl;

  @NonNull
  public final TextView newProductStrTv;

  @NonNull
  public final TextView newProductTv;

  /**
   * Chart and tab fields are only located here. Nothing in this class gives them data, tabs or
   * listeners, so they show whatever the layout defines until a caller configures them.
   */
  @NonNull
  public final BarChart processingPlantAnalysisBarChart;

  @NonNull
  public final MyPieChart processingPlantAnalysisPieChart;

  @NonNull
  public final SegmentTabLayout processingPlantAnalysisTabLayout;

  @NonNull
  public final TextView productionScheduleStrTv;

  @NonNull
  public final TextView productionScheduleTv;

  @NonNull
  public final LineChart productionTrendsChart;

  @NonNull
  public final SegmentTabLayout productionTrendsTabLayout;

  @NonNull
  public final TextView qtyStrTv;

  @NonNull
  public final TextView qtyTv;

  @NonNull
  public final LinearLayout singleProductLl;

  @NonNull
  public final TextView singleProductStrTv;

  @NonNull
  public final TextView singleProductTv;

  @NonNull
  public final TextView stockInStrTv;

  @NonNull
  public final TextView stockInTv;

  /**
   * The argument order must match the order in which bind passes its locals. Many neighbouring
   * parameters share the type TextView, so a swap would still compile.
   */
  private AppmFBusinessAdvisorBinding(@NonNull NestedScrollView rootView, @NonNull Barrier infoBr,
      @NonNull LinearLayout infoMonthDataLl, @NonNull TextView infoWeekDataTv,
      @NonNull TextView infoWeekMonthTv, @NonNull LinearLayout lossQtyLl,
      @NonNull TextView lossQtyStrTv, @NonNull TextView lossQtyTv, @NonNull LinearLayout newProductLl,
      @NonNull TextView newProductStrTv, @NonNull TextView newProductTv,
      @NonNull BarChart processingPlantAnalysisBarChart,
      @NonNull MyPieChart processingPlantAnalysisPieChart,
      @NonNull SegmentTabLayout processingPlantAnalysisTabLayout,
      @NonNull TextView productionScheduleStrTv, @NonNull TextView productionScheduleTv,
      @NonNull LineChart productionTrendsChart,
      @NonNull SegmentTabLayout productionTrendsTabLayout, @NonNull TextView qtyStrTv,
      @NonNull TextView qtyTv, @NonNull LinearLayout singleProductLl,
      @NonNull TextView singleProductStrTv, @NonNull TextView singleProductTv,
      @NonNull TextView stockInStrTv, @NonNull TextView stockInTv) {
    this.rootView = rootView;
    this.infoBr = infoBr;
    this.infoMonthDataLl = infoMonthDataLl;
    this.infoWeekDataTv = infoWeekDataTv;
    this.infoWeekMonthTv = infoWeekMonthTv;
    this.lossQtyLl = lossQtyLl;
    this.lossQtyStrTv = lossQtyStrTv;
    this.lossQtyTv = lossQtyTv;
    this.newProductLl = newProductLl;
    this.newProductStrTv = newProductStrTv;
    this.newProductTv = newProductTv;
    this.processingPlantAnalysisBarChart = processingPlantAnalysisBarChart;
    this.processingPlantAnalysisPieChart = processingPlantAnalysisPieChart;
    this.processingPlantAnalysisTabLayout = processingPlantAnalysisTabLayout;
    this.productionScheduleStrTv = productionScheduleStrTv;
    this.productionScheduleTv = productionScheduleTv;
    this.productionTrendsChart = productionTrendsChart;
    this.productionTrendsTabLayout = productionTrendsTabLayout;
    this.qtyStrTv = qtyStrTv;
    this.qtyTv = qtyTv;
    this.singleProductLl = singleProductLl;
    this.singleProductStrTv = singleProductStrTv;
    this.singleProductTv = singleProductTv;
    this.stockInStrTv = stockInStrTv;
    this.stockInTv = stockInTv;
  }

  /**
   * Returns the root that was passed to bind, the same instance on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds; the result's root has no container yet.
   */
  @NonNull
  public static AppmFBusinessAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFBusinessAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching is forced off here so that the inflater
    // returns the scroll view itself, which bind needs, and attaching is done by addView instead.
    // A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.appm_f_business_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFBusinessAdvisorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step writes id before its lookup, so after any break id holds exactly the failing id,
    // and the later lookups in the sequence are skipped.
    missingId: {
      // info_br is checked first, so a layout missing it along with other views reports info_br.
      id = R.id.info_br;
      Barrier infoBr = ViewBindings.findChildViewById(rootView, id);
      if (infoBr == null) {
        break missingId;
      }

      id = R.id.info_month_data_ll;
      LinearLayout infoMonthDataLl = ViewBindings.findChildViewById(rootView, id);
      if (infoMonthDataLl == null) {
        break missingId;
      }

      id = R.id.info_week_data_tv;
      TextView infoWeekDataTv = ViewBindings.findChildViewById(rootView, id);
      if (infoWeekDataTv == null) {
        break missingId;
      }

      id = R.id.info_week_month_tv;
      TextView infoWeekMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (infoWeekMonthTv == null) {
        break missingId;
      }

      id = R.id.loss_qty_ll;
      LinearLayout lossQtyLl = ViewBindings.findChildViewById(rootView, id);
      if (lossQtyLl == null) {
        break missingId;
      }

      id = R.id.loss_qty_str_tv;
      TextView lossQtyStrTv = ViewBindings.findChildViewById(rootView, id);
      if (lossQtyStrTv == null) {
        break missingId;
      }

      id = R.id.loss_qty_tv;
      TextView lossQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (lossQtyTv == null) {
        break missingId;
      }

      id = R.id.new_product_ll;
      LinearLayout newProductLl = ViewBindings.findChildViewById(rootView, id);
      if (newProductLl == null) {
        break missingId;
      }

      id = R.id.new_product_str_tv;
      TextView newProductStrTv = ViewBindings.findChildViewById(rootView, id);
      if (newProductStrTv == null) {
        break missingId;
      }

      id = R.id.new_product_tv;
      TextView newProductTv = ViewBindings.findChildViewById(rootView, id);
      if (newProductTv == null) {
        break missingId;
      }

      // Charts are fetched by declared type. If the view with this id is not a BarChart, the
      // assignment throws ClassCastException instead of reaching the missing-view message.
      id = R.id.processing_plant_analysis_bar_chart;
      BarChart processingPlantAnalysisBarChart = ViewBindings.findChildViewById(rootView, id);
      if (processingPlantAnalysisBarChart == null) {
        break missingId;
      }

      id = R.id.processing_plant_analysis_pie_chart;
      MyPieChart processingPlantAnalysisPieChart = ViewBindings.findChildViewById(rootView, id);
      if (processingPlantAnalysisPieChart == null) {
        break missingId;
      }

      // processingPlantAnalysisTabLayout and productionTrendsTabLayout share the SegmentTabLayout
      // type, so their distinct ids are the only thing keeping the two apart.
      id = R.id.processing_plant_analysis_tab_layout;
      SegmentTabLayout processingPlantAnalysisTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingPlantAnalysisTabLayout == null) {
        break missingId;
      }

      id = R.id.production_schedule_str_tv;
      TextView productionScheduleStrTv = ViewBindings.findChildViewById(rootView, id);
      if (productionScheduleStrTv == null) {
        break missingId;
      }

      id = R.id.production_schedule_tv;
      TextView productionScheduleTv = ViewBindings.findChildViewById(rootView, id);
      if (productionScheduleTv == null) {
        break missingId;
      }

      id = R.id.production_trends_chart;
      LineChart productionTrendsChart = ViewBindings.findChildViewById(rootView, id);
      if (productionTrendsChart == null) {
        break missingId;
      }

      id = R.id.production_trends_tab_layout;
      SegmentTabLayout productionTrendsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (productionTrendsTabLayout == null) {
        break missingId;
      }

      id = R.id.qty_str_tv;
      TextView qtyStrTv = ViewBindings.findChildViewById(rootView, id);
      if (qtyStrTv == null) {
        break missingId;
      }

      id = R.id.qty_tv;
      TextView qtyTv = ViewBindings.findChildViewById(rootView, id);
      if (qtyTv == null) {
        break missingId;
      }

      id = R.id.single_product_ll;
      LinearLayout singleProductLl = ViewBindings.findChildViewById(rootView, id);
      if (singleProductLl == null) {
        break missingId;
      }

      id = R.id.single_product_str_tv;
      TextView singleProductStrTv = ViewBindings.findChildViewById(rootView, id);
      if (singleProductStrTv == null) {
        break missingId;
      }

      id = R.id.single_product_tv;
      TextView singleProductTv = ViewBindings.findChildViewById(rootView, id);
      if (singleProductTv == null) {
        break missingId;
      }

      id = R.id.stock_in_str_tv;
      TextView stockInStrTv = ViewBindings.findChildViewById(rootView, id);
      if (stockInStrTv == null) {
        break missingId;
      }

      // stock_in_tv is the last of the 24 lookups; control reaches the return only when it
      // succeeds.
      id = R.id.stock_in_tv;
      TextView stockInTv = ViewBindings.findChildViewById(rootView, id);
      if (stockInTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView or a subclass; otherwise
      // ClassCastException is thrown after all lookups have passed.
      return new AppmFBusinessAdvisorBinding((NestedScrollView) rootView, infoBr, infoMonthDataLl,
          infoWeekDataTv, infoWeekMonthTv, lossQtyLl, lossQtyStrTv, lossQtyTv, newProductLl,
          newProductStrTv, newProductTv, processingPlantAnalysisBarChart,
          processingPlantAnalysisPieChart, processingPlantAnalysisTabLayout, productionScheduleStrTv,
          productionScheduleTv, productionTrendsChart, productionTrendsTabLayout, qtyStrTv, qtyTv,
          singleProductLl, singleProductStrTv, singleProductTv, stockInStrTv, stockInTv);
    }
    // getResourceName yields the id's package-qualified name. For example, a missing
    // stock_in_str_tv gives a message ending in id/stock_in_str_tv after the prefix text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
