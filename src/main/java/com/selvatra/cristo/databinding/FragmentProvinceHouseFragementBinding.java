/*
 * Gives typed access to the fragment_province_house_fragement layout, whose root is a LinearLayout
 * holding an included action bar and an expandable list. Both inflate paths end in bind. bind
 * wraps the action bar view in its own LayoutActionbarBinding before it looks up the list, and
 * throws with the resource name of the first absent id.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class FragmentProvinceHouseFragementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the view with id actionbar. Its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutActionbarBinding actionbar;

  @NonNull
  public final ExpandableListView expandableHouseList;

  private FragmentProvinceHouseFragementBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionbarBinding actionbar,
      @NonNull ExpandableListView expandableHouseList) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.expandableHouseList = expandableHouseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvinceHouseFragementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvinceHouseFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params without adding
    // it. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_province_house_fragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvinceHouseFragementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // Bound before the list lookup. If the action bar view is absent, the list is never checked
      // and the message names actionbar.
      LayoutActionbarBinding binding_actionbar = LayoutActionbarBinding.bind(actionbar);

      id = R.id.expandableHouseList;
      ExpandableListView expandableHouseList = ViewBindings.findChildViewById(rootView, id);
      if (expandableHouseList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new FragmentProvinceHouseFragementBinding((LinearLayout) rootView, binding_actionbar,
          expandableHouseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
