/*
 * Binds the fragment_congregation_institution layout, holding its expandable list, the two bottom
 * menu buttons and their container, and an included search layout wrapped in its own
 * SearchLayoutBinding. inflate builds the tree detached and passes the root to bind. bind resolves
 * five ids in order and throws a NullPointerException naming the first one it cannot find.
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

public final class FragmentCongregationInstitutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableInstituionList;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idbottomMenus;

  /**
   * Holds the nested binding for the view with id withSearchLayout, so inner search views are
   * reached through it.
   */
  @NonNull
  public final SearchLayoutBinding withSearchLayout;

  private FragmentCongregationInstitutionBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableInstituionList, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull LinearLayout idbottomMenus,
      @NonNull SearchLayoutBinding withSearchLayout) {
    this.rootView = rootView;
    this.expandableInstituionList = expandableInstituionList;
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
  public static FragmentCongregationInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCongregationInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back for bind. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_congregation_institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCongregationInstitutionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Finishing the
    // block means all five were found.
    missingId: {
      id = R.id.expandableInstituionList;
      ExpandableListView expandableInstituionList = ViewBindings.findChildViewById(rootView, id);
      if (expandableInstituionList == null) {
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
      // Kept as a plain View and handed to SearchLayoutBinding.bind, which resolves the included
      // layout's children.
      View withSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (withSearchLayout == null) {
        break missingId;
      }
      SearchLayoutBinding binding_withSearchLayout = SearchLayoutBinding.bind(withSearchLayout);

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new FragmentCongregationInstitutionBinding((RelativeLayout) rootView,
          expandableInstituionList, idBottomHomeBtn, idBottomMenuBtn, idbottomMenus,
          binding_withSearchLayout);
    }
    // Only reached by a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
