/*
 * Binds the view_my_work_reporting_records_scan layout: a LinearLayout root with two RadioButtons,
 * radio_bf and radio_order. inflate creates the view detached, optionally adds it to parent, then
 * calls bind. bind resolves both buttons by ID and builds the binding, or throws naming the first
 * one it could not find.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

/**
 * A view Binding class for the resource view_my_work_reporting_records_scan.xml
 */
@SuppressWarnings("ALL")
public final class ViewMyWorkReportingRecordsScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioBf;

  @NonNull
  public final RadioButton radioOrder;

  private ViewMyWorkReportingRecordsScanBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioBf, @NonNull RadioButton radioOrder) {
    this.rootView = rootView;
    this.radioBf = radioBf;
    this.radioOrder = radioOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyWorkReportingRecordsScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyWorkReportingRecordsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root correct layout params from parent while
    // keeping the root as the returned view.
    View root = inflater.inflate(R.layout.view_my_work_reporting_records_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyWorkReportingRecordsScanBinding bind(@NonNull View rootView) {
    // Lookup order is radio_bf then radio_order; whichever fails first leaves its ID in id for the
    // error message below.
    int id;
    missingId: {
      id = R.id.radio_bf;
      // findChildViewById searches the root's descendants, so both radio buttons must sit inside
      // this layout's root.
      RadioButton radioBf = ViewBindings.findChildViewById(rootView, id);
      if (radioBf == null) {
        break missingId;
      }

      id = R.id.radio_order;
      RadioButton radioOrder = ViewBindings.findChildViewById(rootView, id);
      if (radioOrder == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the root must be a LinearLayout for this cast
      // to succeed.
      return new ViewMyWorkReportingRecordsScanBinding((LinearLayout) rootView, radioBf,
          radioOrder);
    }
    // Converting the numeric ID to its resource name makes the exception message point to the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
