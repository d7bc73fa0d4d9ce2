/*
 * Binds the member_parent_list_layout view tree. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind, which resolves an ImageView and a CheckedTextView and
 * throws as soon as either is absent. Instances are immutable and are only built through bind.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class MemberParentListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.item_arrow; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final CheckedTextView textView1;

  private MemberParentListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemArrow, @NonNull CheckedTextView textView1) {
    this.rootView = rootView;
    this.itemArrow = itemArrow;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberParentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberParentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent is used only for the root's layout parameters; adding it is a
    // separate step, so bind always gets the root itself.
    View root = inflater.inflate(R.layout.member_parent_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberParentListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup exits this block with id still set to it, so the exception names that
    // view; if itemArrow is absent, textView1 is never searched.
    missingId: {
      id = R.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.textView1;
      CheckedTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new MemberParentListLayoutBinding((LinearLayout) rootView, itemArrow, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
