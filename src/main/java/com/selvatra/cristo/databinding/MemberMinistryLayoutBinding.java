/*
 * Wraps the member_ministry_layout view tree in an object that holds its LinearLayout root and
 * four TextViews as typed fields. Both inflate overloads end in bind, the one place where the
 * views are looked up and checked, and bind can also be used on a tree inflated elsewhere. The
 * constructor is private, so every instance has passed bind's checks.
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

public final class MemberMinistryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView houseId;

  @NonNull
  public final TextView profileEdit;

  @NonNull
  public final TextView roleField;

  private MemberMinistryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView from,
      @NonNull TextView houseId, @NonNull TextView profileEdit, @NonNull TextView roleField) {
    this.rootView = rootView;
    this.from = from;
    this.houseId = houseId;
    this.profileEdit = profileEdit;
    this.roleField = roleField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberMinistryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberMinistryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout parameters for the root; attaching
    // happens below, which keeps the inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.member_ministry_layout, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberMinistryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first view not found and
    // skips the lookups after it.
    missingId: {
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.houseId;
      TextView houseId = ViewBindings.findChildViewById(rootView, id);
      if (houseId == null) {
        break missingId;
      }

      id = R.id.profileEdit;
      TextView profileEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.roleField;
      TextView roleField = ViewBindings.findChildViewById(rootView, id);
      if (roleField == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new MemberMinistryLayoutBinding((LinearLayout) rootView, from, houseId, profileEdit,
          roleField);
    }
    // Example message: "Missing required view with ID: com.selvatra.cristo:id/houseId".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
