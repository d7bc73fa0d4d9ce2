/*
 * Binds R.layout.fragment_vice_province, exposing the same field set as the region binding: an
 * ExpandableListView, the bottom menu views and a nested SearchLayoutBinding for the included
 * search layout. inflate creates the tree and passes it to bind. bind checks each id in order,
 * throws on the first miss, and otherwise builds the instance through the private constructor.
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

public final class FragmentViceProvinceBinding implements ViewBinding {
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
   * A nested binding, built by passing the included layout's root view to
   * SearchLayoutBinding.bind.
   */
  @NonNull
  public final SearchLayoutBinding withSearchLayout;

  private FragmentViceProvinceBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentViceProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViceProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only informs layout params; the explicit addView below
    // attaches it, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_vice_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViceProvinceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // On a failed lookup, control breaks here with id set to the failing id; only failures reach
    // the code after the block.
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
      // Found as a plain View; its own children are resolved by SearchLayoutBinding.bind in the
      // next step.
      View withSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (withSearchLayout == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always gets a found view.
      SearchLayoutBinding binding_withSearchLayout = SearchLayoutBinding.bind(withSearchLayout);

      // Needs the layout's root element to be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new FragmentViceProvinceBinding((RelativeLayout) rootView,
          expandableViceProvinceList, idBottomHomeBtn, idBottomMenuBtn, idbottomMenus,
          binding_withSearchLayout);
    }
    // Reports the failing id by resource name, e.g. a missing withSearchLayout gives a message
    // ending in id/withSearchLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
