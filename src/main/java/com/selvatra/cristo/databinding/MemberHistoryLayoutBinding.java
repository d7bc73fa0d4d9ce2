/*
 * Binds the member history display layout: a LinearLayout root with nine TextViews and two
 * LinearLayouts, lRoles and province. inflate creates the root detached, optionally adds it to the
 * parent, and calls bind. bind looks up each of the eleven children in the order they are declared
 * and stops at the first null. Only when every lookup succeeds does the private constructor store
 * the views in the public final fields that callers use to fill the row.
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

public final class MemberHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dynamicValueForHouse;

  /**
   * A read-only TextView here, unlike the EditText with the same id name in the history edit
   * layout.
   */
  @NonNull
  public final TextView from;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final LinearLayout lRoles;

  @NonNull
  public final TextView memberCategoryList;

  @NonNull
  public final TextView memberCategoryValue;

  @NonNull
  public final TextView memberHistoryMenuList;

  /**
   * province is a container, distinct from provinceValue, which is the TextView inside the same
   * layout.
   */
  @NonNull
  public final LinearLayout province;

  @NonNull
  public final TextView provinceValue;

  @NonNull
  public final TextView roles;

  @NonNull
  public final TextView to;

  private MemberHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dynamicValueForHouse, @NonNull TextView from, @NonNull TextView houseName,
      @NonNull LinearLayout lRoles, @NonNull TextView memberCategoryList,
      @NonNull TextView memberCategoryValue, @NonNull TextView memberHistoryMenuList,
      @NonNull LinearLayout province, @NonNull TextView provinceValue, @NonNull TextView roles,
      @NonNull TextView to) {
    this.rootView = rootView;
    this.dynamicValueForHouse = dynamicValueForHouse;
    this.from = from;
    this.houseName = houseName;
    this.lRoles = lRoles;
    this.memberCategoryList = memberCategoryList;
    this.memberCategoryValue = memberCategoryValue;
    this.memberHistoryMenuList = memberHistoryMenuList;
    this.province = province;
    this.provinceValue = provinceValue;
    this.roles = roles;
    this.to = to;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not resolved and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always gets the layout's own root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.member_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberHistoryLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.dynamicValueForHouse;
      TextView dynamicValueForHouse = ViewBindings.findChildViewById(rootView, id);
      if (dynamicValueForHouse == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.houseName;
      TextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.lRoles;
      LinearLayout lRoles = ViewBindings.findChildViewById(rootView, id);
      if (lRoles == null) {
        break missingId;
      }

      id = R.id.memberCategoryList;
      TextView memberCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (memberCategoryList == null) {
        break missingId;
      }

      id = R.id.memberCategoryValue;
      TextView memberCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (memberCategoryValue == null) {
        break missingId;
      }

      // The underscore id member_history_menu_list maps to the camelCase field
      // memberHistoryMenuList. Renaming the id in the layout changes this lookup.
      id = R.id.member_history_menu_list;
      TextView memberHistoryMenuList = ViewBindings.findChildViewById(rootView, id);
      if (memberHistoryMenuList == null) {
        break missingId;
      }

      // province is checked before provinceValue. If both are absent, the message names province.
      id = R.id.province;
      LinearLayout province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.provinceValue;
      TextView provinceValue = ViewBindings.findChildViewById(rootView, id);
      if (provinceValue == null) {
        break missingId;
      }

      id = R.id.roles;
      TextView roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      // to is the last lookup. A failure here means all ten earlier children were found.
      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here after
      // all lookups pass.
      return new MemberHistoryLayoutBinding((LinearLayout) rootView, dynamicValueForHouse, from,
          houseName, lRoles, memberCategoryList, memberCategoryValue, memberHistoryMenuList,
          province, provinceValue, roles, to);
    }
    // For example, if houseName is absent, lRoles and every lookup after it are skipped and the
    // message ends with houseName's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
