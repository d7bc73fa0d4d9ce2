/*
 * Binds the member list row layout, a LinearLayout root holding a nested LinearLayout (lRoles) and
 * two TextViews for the category and name. The inflate overloads build the view detached and
 * delegate to bind. bind resolves lRoles, memberCategory and member_name in order and either
 * returns the populated binding or throws naming the first missing id.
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

public final class MemberListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lRoles;

  @NonNull
  public final TextView memberCategory;

  @NonNull
  public final TextView memberName;

  private MemberListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lRoles,
      @NonNull TextView memberCategory, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.lRoles = lRoles;
    this.memberCategory = memberCategory;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root keeps no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only via addView. A parent must be provided whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.member_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.lRoles;
      LinearLayout lRoles = ViewBindings.findChildViewById(rootView, id);
      if (lRoles == null) {
        break missingId;
      }

      id = R.id.memberCategory;
      TextView memberCategory = ViewBindings.findChildViewById(rootView, id);
      if (memberCategory == null) {
        break missingId;
      }

      // The layout id uses an underscore (member_name), while the field is memberName. The lookup
      // depends on the id, not on the field name.
      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      // All three children were found. The root must be a LinearLayout for this cast to succeed.
      return new MemberListLayoutBinding((LinearLayout) rootView, lRoles, memberCategory,
          memberName);
    }
    // If lRoles is missing, neither TextView is looked up and the message names lRoles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
