/*
 * Binds the appm_a_piece_rate3 layout, rooted at a LinearLayout, to eight child views: two
 * RecyclerViews, a SmartRefreshLayout, two LinearLayouts, an ImageView and two TextViews. inflate
 * creates the layout detached, adds it to the parent only when attachToParent is set, and
 * delegates to bind. bind looks the ids up in field order and constructs the instance once all
 * eight are found; otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmAPieceRate3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dateRv;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rv;

  /**
   * Must be a SmartRefreshLayout or a subclass in the layout; otherwise the assignment to this
   * type in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ImageView totalQtyIv;

  @NonNull
  public final LinearLayout totalQtyLl;

  @NonNull
  public final TextView totalQtyTv;

  @NonNull
  public final TextView totalSalaryTv;

  /**
   * Private; bind is the only caller and passes only non-null views, so every field of a returned
   * instance is set.
   */
  private AppmAPieceRate3Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView dateRv,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull ImageView totalQtyIv,
      @NonNull LinearLayout totalQtyLl, @NonNull TextView totalQtyTv,
      @NonNull TextView totalSalaryTv) {
    this.rootView = rootView;
    this.dateRv = dateRv;
    this.layoutBottom = layoutBottom;
    this.rv = rv;
    this.srl = srl;
    this.totalQtyIv = totalQtyIv;
    this.totalQtyLl = totalQtyLl;
    this.totalQtyTv = totalQtyTv;
    this.totalSalaryTv = totalSalaryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container, and the caller must attach the root itself.
   */
  @NonNull
  public static AppmAPieceRate3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAPieceRate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.appm_a_piece_rate3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with date_rv and layout_bottom present but rv missing, the third check breaks out. id
   * then holds R.id.rv, and the thrown message ends with that resource's full name.
   */
  @NonNull
  public static AppmAPieceRate3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.date_rv;
      RecyclerView dateRv = ViewBindings.findChildViewById(rootView, id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.total_qty_iv;
      ImageView totalQtyIv = ViewBindings.findChildViewById(rootView, id);
      if (totalQtyIv == null) {
        break missingId;
      }

      id = R.id.total_qty_ll;
      LinearLayout totalQtyLl = ViewBindings.findChildViewById(rootView, id);
      if (totalQtyLl == null) {
        break missingId;
      }

      id = R.id.total_qty_tv;
      TextView totalQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalQtyTv == null) {
        break missingId;
      }

      id = R.id.total_salary_tv;
      TextView totalSalaryTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSalaryTv == null) {
        break missingId;
      }

      return new AppmAPieceRate3Binding((LinearLayout) rootView, dateRv, layoutBottom, rv, srl,
          totalQtyIv, totalQtyLl, totalQtyTv, totalSalaryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
