/*
 * Gives typed access to the views of R.layout.camera_scan_add_sku under a ConstraintLayout root,
 * including a ViewfinderView, a FrameLayout named previewView, an EditText, and a nested
 * LayoutScanSkuBinding for the view under layout_sku. inflate builds the tree and calls bind. bind
 * resolves twelve ids in a fixed order, wraps the layout_sku view in its own binding as soon as it
 * is found, and throws on the first absent id. Only a complete set reaches the private
 * constructor.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;
import com.king.view.viewfinderview.ViewfinderView;

public final class CameraScanAddSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFeipiaoInput;

  @NonNull
  public final LinearLayout btnQtyType;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final LinearLayout layoutBottomTip;

  /**
   * Holds the nested binding built from the layout_sku view, not the view itself. Its own fields
   * give access to that subtree.
   */
  @NonNull
  public final LayoutScanSkuBinding layoutSku;

  @NonNull
  public final FrameLayout previewView;

  /**
   * Declared as a plain View, so any view class under scan_tttt_v satisfies the lookup.
   */
  @NonNull
  public final View scanTtttV;

  @NonNull
  public final TextView tvQtyType;

  /**
   * Must be a ViewfinderView or subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private CameraScanAddSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFeipiaoInput, @NonNull LinearLayout btnQtyType,
      @NonNull EditText edInput, @NonNull TextView hintTv, @NonNull ImageView iconScan,
      @NonNull ImageView ivFlashlight, @NonNull LinearLayout layoutBottomTip,
      @NonNull LayoutScanSkuBinding layoutSku, @NonNull FrameLayout previewView,
      @NonNull View scanTtttV, @NonNull TextView tvQtyType,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.btnFeipiaoInput = btnFeipiaoInput;
    this.btnQtyType = btnQtyType;
    this.edInput = edInput;
    this.hintTv = hintTv;
    this.iconScan = iconScan;
    this.ivFlashlight = ivFlashlight;
    this.layoutBottomTip = layoutBottomTip;
    this.layoutSku = layoutSku;
    this.previewView = previewView;
    this.scanTtttV = scanTtttV;
    this.tvQtyType = tvQtyType;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanAddSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CameraScanAddSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the ConstraintLayout root that bind casts. The
    // parent, if any, still provides LayoutParams.
    View root = inflater.inflate(R.layout.camera_scan_add_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanAddSkuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break exits with id holding the failed lookup. For example, if tv_qty_type is missing,
    // every earlier view, including the nested layout_sku binding, has already been resolved
    // before the exception.
    missingId: {
      id = R.id.btn_feipiao_input;
      TextView btnFeipiaoInput = ViewBindings.findChildViewById(rootView, id);
      if (btnFeipiaoInput == null) {
        break missingId;
      }

      id = R.id.btn_qty_type;
      LinearLayout btnQtyType = ViewBindings.findChildViewById(rootView, id);
      if (btnQtyType == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.icon_scan;
      ImageView iconScan = ViewBindings.findChildViewById(rootView, id);
      if (iconScan == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.layout_bottom_tip;
      LinearLayout layoutBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTip == null) {
        break missingId;
      }

      id = R.id.layout_sku;
      // Looked up as a plain View because the field keeps a binding for it, not a typed view.
      View layoutSku = ViewBindings.findChildViewById(rootView, id);
      if (layoutSku == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup and before previewView is searched, so
      // whatever it does on its subtree happens before the later ids are checked.
      LayoutScanSkuBinding binding_layoutSku = LayoutScanSkuBinding.bind(layoutSku);

      id = R.id.previewView;
      FrameLayout previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_tttt_v;
      View scanTtttV = ViewBindings.findChildViewById(rootView, id);
      if (scanTtttV == null) {
        break missingId;
      }

      id = R.id.tv_qty_type;
      TextView tvQtyType = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyType == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new CameraScanAddSkuBinding((ConstraintLayout) rootView, btnFeipiaoInput, btnQtyType,
          edInput, hintTv, iconScan, ivFlashlight, layoutBottomTip, binding_layoutSku, previewView,
          scanTtttV, tvQtyType, viewfinderView);
    }
    // The missing id is reported by full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
