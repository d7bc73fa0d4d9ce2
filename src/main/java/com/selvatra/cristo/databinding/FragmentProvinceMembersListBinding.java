/*
 * Wraps an inflated fragment_province_members_list tree so its required children can be used
 * through final fields. Both inflate overloads end in bind. bind finds each child in a set order,
 * binds the included search bar through its own class, and builds the binding with the private
 * constructor. If a child is absent, bind throws instead, naming the first one missing.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Binding for fragment_province_members_list: the search bar, the member list, the no-data text and the
 * bottom home and menu buttons.
 */
public final class FragmentProvinceMembersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchLayoutBinding actionBar;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final RecyclerView memberListRecycler;

  @NonNull
  public final TextView noData;

  /**
   * Private, so every instance has passed bind's checks and none of its fields is null.
   */
  private FragmentProvinceMembersListBinding(@NonNull RelativeLayout rootView, @NonNull SearchLayoutBinding actionBar, @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn, @NonNull RecyclerView memberListRecycler, @NonNull TextView noData) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.memberListRecycler = memberListRecycler;
    this.noData = noData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvinceMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvinceMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. A true attachToParent adds it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_province_members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvinceMembersListBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup. On a break it names the first missing view, and later
    // views go unchecked.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // SearchLayoutBinding.bind checks the search bar's own children and may throw before the
      // bottom buttons are looked up.
      SearchLayoutBinding binding_actionBar = SearchLayoutBinding.bind(actionBar);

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

      id = R.id.memberListRecycler;
      RecyclerView memberListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberListRecycler == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException follows.
      return new FragmentProvinceMembersListBinding((RelativeLayout) rootView, binding_actionBar, idBottomHomeBtn, idBottomMenuBtn, memberListRecycler, noData);
    }
    // Reached only after a break. A missing list, for example, gives a message ending in
    // id/memberListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
