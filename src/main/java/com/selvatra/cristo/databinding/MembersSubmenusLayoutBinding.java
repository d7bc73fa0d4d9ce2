/*
 * Gives typed access to the views of one submenu tab. inflate builds the tree from
 * R.layout.members_submenus_layout and hands its root to bind. bind finds the card, the bar text
 * and the name text by id and keeps them in final fields. A missing id stops bind with a
 * NullPointerException naming that resource, so no binding is ever built with a null field.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for members_submenus_layout: one tab of a submenu strip, its name and the bar under it.
 */
public final class MembersSubmenusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tabsBar;

  @NonNull
  public final TextView txtSubmenus;

  private MembersSubmenusLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView, @NonNull TextView tabsBar, @NonNull TextView txtSubmenus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tabsBar = tabsBar;
    this.txtSubmenus = txtSubmenus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersSubmenusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersSubmenusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching and then added by hand, so it gets parent's layout
    // params even when attachToParent is false; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.members_submenus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersSubmenusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cardView, tabs_bar, txt_submenus, and the first failure breaks out
    // with id naming that view.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tabs_bar;
      TextView tabsBar = ViewBindings.findChildViewById(rootView, id);
      if (tabsBar == null) {
        break missingId;
      }

      id = R.id.txt_submenus;
      TextView txtSubmenus = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmenus == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new MembersSubmenusLayoutBinding((LinearLayout) rootView, cardView, tabsBar, txtSubmenus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
