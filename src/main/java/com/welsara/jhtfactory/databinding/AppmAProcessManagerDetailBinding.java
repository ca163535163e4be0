/*
 * Wraps the views of the appm_a_process_manager_detail layout as typed fields. These are four
 * SwitchCompat toggles, two edit fields from basemodule, two TextViews, a LinearLayout and one
 * plain View. The inflate overloads inflate the layout, attach it only if asked, and then call
 * bind. bind checks each child in declaration order and builds the binding only when all of them
 * are present. The result is that callers can use every field without null checks.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.basemodule.widget.myedittext.clean.MaxCleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmAProcessManagerDetailBinding implements ViewBinding {
  /**
   * Must be a LinearLayout because of the cast in bind. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat backSw;

  @NonNull
  public final LinearLayout bindAccountLl;

  @NonNull
  public final TextView bindAccountTv;

  @NonNull
  public final SwitchCompat enabledSw;

  /**
   * Declared as plain View, so any view class that carries R.id.no_edit_v satisfies bind.
   */
  @NonNull
  public final View noEditV;

  /**
   * The cast to MaxCleanEditText happens when bind assigns the lookup result. A different view
   * class under price_et throws ClassCastException and does not raise the missing-view error.
   */
  @NonNull
  public final MaxCleanEditText priceEt;

  @NonNull
  public final CleanEditText processNameEt;

  @NonNull
  public final SwitchCompat reportSw;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final SwitchCompat scrapSw;

  /**
   * Reachable only through bind, which has already rejected null for each of the ten views.
   */
  private AppmAProcessManagerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat backSw, @NonNull LinearLayout bindAccountLl,
      @NonNull TextView bindAccountTv, @NonNull SwitchCompat enabledSw, @NonNull View noEditV,
      @NonNull MaxCleanEditText priceEt, @NonNull CleanEditText processNameEt,
      @NonNull SwitchCompat reportSw, @NonNull TextView saveTv, @NonNull SwitchCompat scrapSw) {
    this.rootView = rootView;
    this.backSw = backSw;
    this.bindAccountLl = bindAccountLl;
    this.bindAccountTv = bindAccountTv;
    this.enabledSw = enabledSw;
    this.noEditV = noEditV;
    this.priceEt = priceEt;
    this.processNameEt = processNameEt;
    this.reportSw = reportSw;
    this.saveTv = saveTv;
    this.scrapSw = scrapSw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProcessManagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProcessManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which is what bind expects. The
    // parent, if given, is still used for layout parameters.
    View root = inflater.inflate(R.layout.appm_a_process_manager_detail, parent, false);
    // A true value with a null parent fails at addView. Attachment happens before bind, so the
    // view stays in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProcessManagerDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back_sw;
      SwitchCompat backSw = ViewBindings.findChildViewById(rootView, id);
      if (backSw == null) {
        break missingId;
      }

      id = R.id.bind_account_ll;
      LinearLayout bindAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountLl == null) {
        break missingId;
      }

      id = R.id.bind_account_tv;
      TextView bindAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountTv == null) {
        break missingId;
      }

      id = R.id.enabled_sw;
      SwitchCompat enabledSw = ViewBindings.findChildViewById(rootView, id);
      if (enabledSw == null) {
        break missingId;
      }

      id = R.id.no_edit_v;
      View noEditV = ViewBindings.findChildViewById(rootView, id);
      if (noEditV == null) {
        break missingId;
      }

      id = R.id.price_et;
      MaxCleanEditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.process_name_et;
      CleanEditText processNameEt = ViewBindings.findChildViewById(rootView, id);
      if (processNameEt == null) {
        break missingId;
      }

      id = R.id.report_sw;
      SwitchCompat reportSw = ViewBindings.findChildViewById(rootView, id);
      if (reportSw == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.scrap_sw;
      SwitchCompat scrapSw = ViewBindings.findChildViewById(rootView, id);
      if (scrapSw == null) {
        break missingId;
      }

      // Construction, including the LinearLayout cast, happens only after all ten lookups have
      // passed.
      return new AppmAProcessManagerDetailBinding((LinearLayout) rootView, backSw, bindAccountLl,
          bindAccountTv, enabledSw, noEditV, priceEt, processNameEt, reportSw, saveTv, scrapSw);
    }
    // Reached only by a break. For example, with back_sw present but bind_account_ll missing, id
    // holds R.id.bind_account_ll and that name is reported, even if later views such as save_tv
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
