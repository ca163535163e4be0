/*
 * Wraps the appm_f_production_order_detail_basic layout, whose root is a NestedScrollView, and
 * holds nine of its child views as final fields so callers reach them without repeated lookups.
 * Both inflate overloads inflate the layout and pass the root to bind. bind can also be called
 * directly on a root that is already inflated. bind resolves each required child by resource id
 * and builds the instance through the private constructor, and any child it cannot find aborts
 * construction with an exception that names that id.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.UploadPicView;
import com.welsara.jhtfactory.R;

public final class AppmFProductionOrderDetailBasicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView infoRv;

  @NonNull
  public final ImageView ivProcessDescription;

  @NonNull
  public final LinearLayout picLl;

  @NonNull
  public final UploadPicView picUpload;

  @NonNull
  public final LinearLayout processDescriptionLl;

  @NonNull
  public final TextView processDescriptionMoreTv;

  @NonNull
  public final TextView processDescriptionTv;

  @NonNull
  public final LinearLayout remarkLl;

  @NonNull
  public final TextView remarkTv;

  /**
   * Private, so bind is the only way to build an instance, and every field is therefore a found,
   * non-null view.
   */
  private AppmFProductionOrderDetailBasicBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView infoRv, @NonNull ImageView ivProcessDescription,
      @NonNull LinearLayout picLl, @NonNull UploadPicView picUpload,
      @NonNull LinearLayout processDescriptionLl, @NonNull TextView processDescriptionMoreTv,
      @NonNull TextView processDescriptionTv, @NonNull LinearLayout remarkLl,
      @NonNull TextView remarkTv) {
    this.rootView = rootView;
    this.infoRv = infoRv;
    this.ivProcessDescription = ivProcessDescription;
    this.picLl = picLl;
    this.picUpload = picUpload;
    this.processDescriptionLl = processDescriptionLl;
    this.processDescriptionMoreTv = processDescriptionMoreTv;
    this.processDescriptionTv = processDescriptionTv;
    this.remarkLl = remarkLl;
    this.remarkTv = remarkTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFProductionOrderDetailBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent layout
    // params, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFProductionOrderDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching is then done by hand.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.appm_f_production_order_detail_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFProductionOrderDetailBasicBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id holding the first view not
    // found. The success path returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.info_rv;
      RecyclerView infoRv = ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.iv_process_description;
      ImageView ivProcessDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessDescription == null) {
        break missingId;
      }

      id = R.id.pic_ll;
      LinearLayout picLl = ViewBindings.findChildViewById(rootView, id);
      if (picLl == null) {
        break missingId;
      }

      id = R.id.pic_upload;
      UploadPicView picUpload = ViewBindings.findChildViewById(rootView, id);
      if (picUpload == null) {
        break missingId;
      }

      id = R.id.process_description_ll;
      LinearLayout processDescriptionLl = ViewBindings.findChildViewById(rootView, id);
      if (processDescriptionLl == null) {
        break missingId;
      }

      id = R.id.process_description_more_tv;
      TextView processDescriptionMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (processDescriptionMoreTv == null) {
        break missingId;
      }

      id = R.id.process_description_tv;
      TextView processDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (processDescriptionTv == null) {
        break missingId;
      }

      id = R.id.remark_ll;
      LinearLayout remarkLl = ViewBindings.findChildViewById(rootView, id);
      if (remarkLl == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView, for example when bind is
      // handed a child view instead of the layout root.
      return new AppmFProductionOrderDetailBasicBinding((NestedScrollView) rootView, infoRv,
          ivProcessDescription, picLl, picUpload, processDescriptionLl, processDescriptionMoreTv,
          processDescriptionTv, remarkLl, remarkTv);
    }
    // getResourceName yields a package:type/entry name, so a missing remark_tv gives a message
    // ending in id/remark_tv. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
