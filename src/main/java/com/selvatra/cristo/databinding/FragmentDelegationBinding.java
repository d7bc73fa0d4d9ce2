/*
 * Inflates or wraps the R.layout.fragment_delegation tree and keeps typed references to its root
 * and five child views, one of them wrapped in a SearchLayoutBinding. Both inflate overloads end
 * in bind, the only place views are looked up, so a binding object exists only once every required
 * view was found. The fields are final and refer to the live views.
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

public final class FragmentDelegationBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableDelegationList;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idbottomMenus;

  /**
   * Holds the SearchLayoutBinding that bind builds from the view with id withSearchLayout, not
   * that view itself.
   */
  @NonNull
  public final SearchLayoutBinding withSearchLayout;

  private FragmentDelegationBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableDelegationList, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull LinearLayout idbottomMenus,
      @NonNull SearchLayoutBinding withSearchLayout) {
    this.rootView = rootView;
    this.expandableDelegationList = expandableDelegationList;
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
  public static FragmentDelegationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelegationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below, so the method returns
    // the layout's own root rather than the parent; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_delegation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelegationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.expandableDelegationList;
      ExpandableListView expandableDelegationList = ViewBindings.findChildViewById(rootView, id);
      if (expandableDelegationList == null) {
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
      // Typed as plain View because only the binding built from it is stored.
      View withSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (withSearchLayout == null) {
        break missingId;
      }
      SearchLayoutBinding binding_withSearchLayout = SearchLayoutBinding.bind(withSearchLayout);

      // The cast requires the bound root to be a RelativeLayout, and it runs only after all five
      // lookups succeeded.
      return new FragmentDelegationBinding((RelativeLayout) rootView, expandableDelegationList,
          idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, binding_withSearchLayout);
    }
    // Only a break reaches here, with id holding the lookup that returned null, so the message
    // names the resource, for example package:id/idBottomHomeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
