/*
 * Binds fragment_province_head_details: an expandable list, a no-data text, two bottom image
 * buttons and an included search bar. The inflate overloads inflate the layout and hand the root
 * to bind. bind resolves each child in order, binds the search bar through SearchLayoutBinding,
 * and gives everything to the private constructor. A missing child makes bind throw, naming the
 * child's id.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Typed view references for fragment_province_head_details: the head members list with its search bar and bottom bar.
 */
public final class FragmentProvinceHeadDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableProvinceHeadList;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final TextView noData;

  @NonNull
  public final SearchLayoutBinding withsearchLayout;

  private FragmentProvinceHeadDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableProvinceHeadList, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull TextView noData,
      @NonNull SearchLayoutBinding withsearchLayout) {
    this.rootView = rootView;
    this.expandableProvinceHeadList = expandableProvinceHeadList;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.noData = noData;
    this.withsearchLayout = withsearchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvinceHeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvinceHeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_province_head_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvinceHeadDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.expandableProvinceHeadList;
      ExpandableListView expandableProvinceHeadList = ViewBindings.findChildViewById(rootView, id);
      if (expandableProvinceHeadList == null) {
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

      // The empty-state text uses the id noData here, and the layout must match that id exactly.
      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.withsearchLayout;
      View withsearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (withsearchLayout == null) {
        break missingId;
      }
      // The search bar's inner views are checked by its own bind, which throws separately if one
      // is missing.
      SearchLayoutBinding binding_withsearchLayout = SearchLayoutBinding.bind(withsearchLayout);

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new FragmentProvinceHeadDetailsBinding((RelativeLayout) rootView,
          expandableProvinceHeadList, idBottomHomeBtn, idBottomMenuBtn, noData,
          binding_withsearchLayout);
    }
    // Only reached through a break. The message carries the full name of the missing id, for
    // example one ending in id/noData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
