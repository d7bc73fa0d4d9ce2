/*
 * Inflates or wraps the R.layout.fragment_delegation_members tree and keeps its LinearLayout root,
 * a nested LayoutActionbarBinding, a RecyclerView and a TextView. Both inflate overloads end in
 * bind, which checks each required view in order and builds the object only when all three were
 * found.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class FragmentDelegationMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionbarBinding actionbar;

  @NonNull
  public final RecyclerView delegationMembersRecyclerView;

  @NonNull
  public final TextView noData;

  private FragmentDelegationMembersBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionbarBinding actionbar,
      @NonNull RecyclerView delegationMembersRecyclerView, @NonNull TextView noData) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.delegationMembersRecyclerView = delegationMembersRecyclerView;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelegationMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelegationMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by hand, so the returned root is the layout's
    // own; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delegation_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelegationMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The action bar binding is built before the other lookups, so if it throws, the
      // RecyclerView and noData are never searched.
      LayoutActionbarBinding binding_actionbar = LayoutActionbarBinding.bind(actionbar);

      id = R.id.delegationMembersRecyclerView;
      RecyclerView delegationMembersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (delegationMembersRecyclerView == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after every lookup passed.
      return new FragmentDelegationMembersBinding((LinearLayout) rootView, binding_actionbar,
          delegationMembersRecyclerView, noData);
    }
    // Only a break reaches here; id still holds the lookup that failed, for example the name
    // ending in id/noData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
