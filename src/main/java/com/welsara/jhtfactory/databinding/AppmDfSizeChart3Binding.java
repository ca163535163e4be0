/*
 * Holds typed references to the views of R.layout.appm_df_size_chart3: a LinearLayout root with a
 * close ImageView, two TextViews, a HorizontalRecyclerView, a SwipeHorizontalScrollView, a
 * RecyclerView and a LinearLayout. inflate builds the view tree and hands it to bind, while bind
 * can also wrap an existing tree. bind looks up all seven ids in order and either returns a
 * binding with every field filled or throws a NullPointerException naming the first id it could
 * not find.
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

import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class AppmDfSizeChart3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView noInfoTv;

  @NonNull
  public final HorizontalRecyclerView rv;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  @NonNull
  public final RecyclerView titleItemRv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleNameTv;

  private AppmDfSizeChart3Binding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView noInfoTv, @NonNull HorizontalRecyclerView rv,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView, @NonNull RecyclerView titleItemRv,
      @NonNull LinearLayout titleLl, @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.noInfoTv = noInfoTv;
    this.rv = rv;
    this.swipeHorizontalView = swipeHorizontalView;
    this.titleItemRv = titleItemRv;
    this.titleLl = titleLl;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfSizeChart3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams and the root is
    // not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfSizeChart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root; with true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.appm_df_size_chart3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfSizeChart3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when one fails it still holds the id that was missing;
    // the id swipeHorizontalView is camel case, unlike the others, and must match the XML exactly.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.no_info_tv;
      TextView noInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (noInfoTv == null) {
        break missingId;
      }

      id = R.id.rv;
      HorizontalRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.title_item_rv;
      RecyclerView titleItemRv = ViewBindings.findChildViewById(rootView, id);
      if (titleItemRv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException is
      // thrown after the seven lookups succeed.
      return new AppmDfSizeChart3Binding((LinearLayout) rootView, closeIv, noInfoTv, rv,
          swipeHorizontalView, titleItemRv, titleLl, titleNameTv);
    }
    // The numeric id is mapped to its resource name so the message shows which view is absent,
    // ending in a form such as id/no_info_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
