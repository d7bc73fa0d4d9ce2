/*
 * Gives typed access to the views of the fragment_parish layout: an expandable list, two bottom
 * images with their LinearLayout container, and a nested search layout binding. Both inflate
 * methods pass the new tree to bind. bind finds the five required children in order and throws if
 * any is absent, so a returned binding has every field set for its whole life.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class FragmentParishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableViceProvinceList;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idbottomMenus;

  /**
   * A nested binding made by SearchLayoutBinding.bind over the view with id withSearchLayout. The
   * children of the include are reached through it.
   */
  @NonNull
  public final SearchLayoutBinding withSearchLayout;

  private FragmentParishBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableViceProvinceList, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull LinearLayout idbottomMenus,
      @NonNull SearchLayoutBinding withSearchLayout) {
    this.rootView = rootView;
    this.expandableViceProvinceList = expandableViceProvinceList;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.withSearchLayout = withSearchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_parish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in field order, and the first null ends the block. For example, if only
    // idbottomMenus is absent, the message names idbottomMenus even though both images were found.
    missingId: {
      id = R.id.expandableViceProvinceList;
      ExpandableListView expandableViceProvinceList = ViewBindings.findChildViewById(rootView, id);
      if (expandableViceProvinceList == null) {
        break missingId;
      }

      id = R.id.idBottomHomeBtn;
      ImageView idBottomHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomHomeBtn == null) {
        break missingId;
      }

      id = R.id.idBottomMenuBtn;
      ImageView idBottomMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomMenuBtn == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.withSearchLayout;
      View withSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (withSearchLayout == null) {
        break missingId;
      }
      // The nested bind runs before this binding is built, so a failure inside it also stops this
      // bind.
      SearchLayoutBinding binding_withSearchLayout = SearchLayoutBinding.bind(withSearchLayout);

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new FragmentParishBinding((RelativeLayout) rootView, expandableViceProvinceList,
          idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, binding_withSearchLayout);
    }
    // Turns the numeric id into its resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
