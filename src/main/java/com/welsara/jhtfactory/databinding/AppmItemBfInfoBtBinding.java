/*
 * Binds layout appm_item_bf_info_bt, whose root LinearLayout is also exposed as btOptionLl, and
 * its one child TextView. Both inflate overloads end in bind, which throws a NullPointerException
 * naming bt_option_tv if that view is absent.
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

import com.welsara.jhtfactory.R;

public final class AppmItemBfInfoBtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns, so changes through either field affect both.
   */
  @NonNull
  public final LinearLayout btOptionLl;

  @NonNull
  public final TextView btOptionTv;

  private AppmItemBfInfoBtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btOptionLl, @NonNull TextView btOptionTv) {
    this.rootView = rootView;
    this.btOptionLl = btOptionLl;
    this.btOptionTv = btOptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBfInfoBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBfInfoBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_item_bf_info_bt, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBfInfoBtBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Only bt_option_tv is looked up, so it is the only id the error path can report. A root that
    // is not a LinearLayout fails earlier with ClassCastException.
    missingId: {
      // The root layout itself serves as btOptionLl.
      LinearLayout btOptionLl = (LinearLayout) rootView;

      id = R.id.bt_option_tv;
      TextView btOptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btOptionTv == null) {
        break missingId;
      }

      return new AppmItemBfInfoBtBinding((LinearLayout) rootView, btOptionLl, btOptionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
