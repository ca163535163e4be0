/*
 * Binds the record_item layout, whose root view is itself the only view, so getRoot and
 * tvRecordItem return the same MTextView. Callers either inflate the layout or wrap an existing
 * view, and both routes end in bind.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

/**
 * A view Binding class for the resource record_item.xml
 */
@SuppressWarnings("ALL")
public final class RecordItemBinding implements ViewBinding {
  @NonNull
  private final MTextView rootView;

  @NonNull
  public final MTextView tvRecordItem;

  private RecordItemBinding(@NonNull MTextView rootView,
      @NonNull MTextView tvRecordItem) {
    this.rootView = rootView;
    this.tvRecordItem = tvRecordItem;
  }

  @Override
  @NonNull
  public MTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params and still returns the
    // layout root, so bind gets the MTextView itself; attaching happens by hand afterwards only
    // when requested.
    View root = inflater.inflate(R.layout.record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the text view; a root of another type fails
    // here with ClassCastException.
    MTextView tvRecordItem = (MTextView) rootView;

    return new RecordItemBinding((MTextView) rootView, tvRecordItem);
  }
}
