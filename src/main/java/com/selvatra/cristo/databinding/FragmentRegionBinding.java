/*
 * Binds R.layout.fragment_region to an object that exposes an ExpandableListView, the bottom menu
 * views and a nested SearchLayoutBinding for an included search layout. inflate builds the tree
 * and hands it to bind. bind resolves each id in order, throws on the first one that is missing,
 * and otherwise builds the instance through the private constructor.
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

public final class FragmentRegionBinding implements ViewBinding {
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
   * Holds a binding rather than a view: bind finds the root view of the included layout and wraps
   * it with SearchLayoutBinding.bind.
   */
  @NonNull
  public final SearchLayoutBinding withSearchLayout;

  private FragmentRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableViceProvinceList,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull LinearLayout idbottomMenus, @NonNull SearchLayoutBinding withSearchLayout) {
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
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params without adding
    // the view; the addView below throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out with id set to the failing id, so reaching the code after this
    // block always means a required view was missing.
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
      // Fetched as a plain View because only its presence is checked here; its own children are
      // bound in the next step.
      View withSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (withSearchLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so SearchLayoutBinding.bind always receives the found
      // view, never null.
      SearchLayoutBinding binding_withSearchLayout = SearchLayoutBinding.bind(withSearchLayout);

      // Requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentRegionBinding((RelativeLayout) rootView, expandableViceProvinceList,
          idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, binding_withSearchLayout);
    }
    // Names the failing id, e.g. a missing expandableViceProvinceList gives a message ending in
    // id/expandableViceProvinceList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
