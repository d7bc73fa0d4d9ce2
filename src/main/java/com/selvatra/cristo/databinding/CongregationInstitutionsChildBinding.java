/*
 * Wraps the root of an inflated congregation_institutions_child layout, which has no child views
 * bound by id, so the binding holds only that root. The inflate methods inflate the layout and
 * pass the result to bind, which checks the root for null and casts it to ConstraintLayout.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvatra.cristo.R;

/**
 * A view binding class for the layout file {@code congregation_institutions_child.xml}.
 */
public final class CongregationInstitutionsChildBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private CongregationInstitutionsChildBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongregationInstitutionsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongregationInstitutionsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.congregation_institutions_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongregationInstitutionsChildBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message rootView, even though the
    // parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new CongregationInstitutionsChildBinding((ConstraintLayout) rootView);
  }
}
