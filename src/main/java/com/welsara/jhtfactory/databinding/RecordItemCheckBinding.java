/*
 * Binds the record_item_check layout, an MLinearLayout root holding a SlideSwitch with id swich.
 * inflate creates the view detached, adds it to parent only when asked, and then hands it to bind.
 * bind either finds the switch and builds the binding, or throws with the missing resource name.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.SlideSwitch;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.jhtfactory.R;

/**
 * A view Binding class for the resource record_item_check.xml
 */
@SuppressWarnings("ALL")
public final class RecordItemCheckBinding implements ViewBinding {
  @NonNull
  private final MLinearLayout rootView;

  @NonNull
  public final SlideSwitch swich;

  private RecordItemCheckBinding(@NonNull MLinearLayout rootView, @NonNull SlideSwitch swich) {
    this.rootView = rootView;
    this.swich = swich;
  }

  @Override
  @NonNull
  public MLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.record_item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemCheckBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one shared error path, with id still
    // holding the ID that was not found; success returns from inside the block.
    missingId: {
      id = R.id.swich;
      SlideSwitch swich = ViewBindings.findChildViewById(rootView, id);
      if (swich == null) {
        break missingId;
      }

      return new RecordItemCheckBinding((MLinearLayout) rootView, swich);
    }
    // The resource name of the missing ID goes into the exception message so the broken layout
    // entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
