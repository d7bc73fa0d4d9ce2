/*
 * Wraps an inflated fragment_birth_day_list tree in one object whose final fields point straight
 * at its required children. Callers can then reach those views without further lookups. Both
 * inflate overloads end in bind. bind fetches each child in a fixed order and passes them all to
 * the private constructor. If any child is absent, bind throws rather than returning a partly
 * filled binding.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Holds the views of fragment_birth_day_list. The header and the tabs are included layouts,
 * exposed as their own bindings.
 */
public final class FragmentBirthDayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchLayoutBinding actionBar;

  @NonNull
  public final RecyclerView bitthdayRecycler;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView ordinationRecycler;

  @NonNull
  public final CustomTabsLayoutBinding tabs;

  private FragmentBirthDayListBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchLayoutBinding actionBar, @NonNull RecyclerView bitthdayRecycler,
      @NonNull TextView noData, @NonNull RecyclerView ordinationRecycler,
      @NonNull CustomTabsLayoutBinding tabs) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bitthdayRecycler = bitthdayRecycler;
    this.noData = noData;
    this.ordinationRecycler = ordinationRecycler;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthDayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching. The root comes back detached, and no parent's layout
    // params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added afterwards, so
    // parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_birth_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthDayListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. A break out of this labelled block therefore leaves id naming
    // the first view that was not found, and the views after it are never searched.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included header is found as a plain View and handed to its own binding's bind. That
      // bind checks the header's own children and may throw its own error.
      SearchLayoutBinding binding_actionBar = SearchLayoutBinding.bind(actionBar);

      id = R.id.bitthdayRecycler;
      RecyclerView bitthdayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bitthdayRecycler == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.ordinationRecycler;
      RecyclerView ordinationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordinationRecycler == null) {
        break missingId;
      }

      id = R.id.tabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      CustomTabsLayoutBinding binding_tabs = CustomTabsLayoutBinding.bind(tabs);

      // The cast requires the layout's root to be a RelativeLayout. Any other root throws
      // ClassCastException here.
      return new FragmentBirthDayListBinding((RelativeLayout) rootView, binding_actionBar,
          bitthdayRecycler, noData, ordinationRecycler, binding_tabs);
    }
    // Reached only through a break. getResourceName turns the id into a full name such as
    // com.selvatra.cristo:id/no_data, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
