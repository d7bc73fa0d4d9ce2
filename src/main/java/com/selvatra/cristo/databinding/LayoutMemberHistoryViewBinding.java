/*
 * Binds six required views of layout_member_history_view, five TextViews and a nested
 * LinearLayout. Both inflate overloads funnel into bind, which resolves the ids in a fixed order
 * and throws a NullPointerException naming the first one absent. Otherwise it builds an instance
 * whose final fields hold those views.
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

public final class LayoutMemberHistoryViewBinding implements ViewBinding {
  /**
   * Exposed via getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so an EditText or other TextView subclass with this id also passes bind.
   */
  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout idTypeLayout;

  @NonNull
  public final TextView institutionMemberHistory;

  /**
   * Bound from the id member_history_menu_list.
   */
  @NonNull
  public final TextView memberHistoryMenuList;

  @NonNull
  public final TextView rolesMemberDetail;

  @NonNull
  public final TextView to;

  private LayoutMemberHistoryViewBinding(@NonNull LinearLayout rootView, @NonNull TextView from,
      @NonNull LinearLayout idTypeLayout, @NonNull TextView institutionMemberHistory,
      @NonNull TextView memberHistoryMenuList, @NonNull TextView rolesMemberDetail,
      @NonNull TextView to) {
    this.rootView = rootView;
    this.from = from;
    this.idTypeLayout = idTypeLayout;
    this.institutionMemberHistory = institutionMemberHistory;
    this.memberHistoryMenuList = memberHistoryMenuList;
    this.rolesMemberDetail = rolesMemberDetail;
    this.to = to;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the inflater returns the new root rather than parent,
   * then adds it manually; attachToParent true thus needs a non-null parent.
   */
  @NonNull
  public static LayoutMemberHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each search, so after the labeled break it holds the failing id. If only
   * rolesMemberDetail is missing, the first four lookups succeed and id becomes
   * R.id.rolesMemberDetail. The lookup for to is never run, and the message names
   * rolesMemberDetail.
   */
  @NonNull
  public static LayoutMemberHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.from;
      // Assigning the generic result casts it to TextView; a non-TextView with this id throws
      // ClassCastException here.
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.idTypeLayout;
      LinearLayout idTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTypeLayout == null) {
        break missingId;
      }

      id = R.id.institutionMemberHistory;
      TextView institutionMemberHistory = ViewBindings.findChildViewById(rootView, id);
      if (institutionMemberHistory == null) {
        break missingId;
      }

      id = R.id.member_history_menu_list;
      TextView memberHistoryMenuList = ViewBindings.findChildViewById(rootView, id);
      if (memberHistoryMenuList == null) {
        break missingId;
      }

      id = R.id.rolesMemberDetail;
      TextView rolesMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (rolesMemberDetail == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // Reached once all six views are found.
      return new LayoutMemberHistoryViewBinding((LinearLayout) rootView, from, idTypeLayout,
          institutionMemberHistory, memberHistoryMenuList, rolesMemberDetail, to);
    }
    // Builds a name such as com.selvatra.cristo:id/member_history_menu_list for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
