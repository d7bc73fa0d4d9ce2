/*
 * Wraps the text-item layout, whose root is a LinearLayout, and holds direct references to its
 * three ImageViews, its CardView and its TextView so callers need not look them up again. Both
 * inflate overloads end in bind, which finds every required child by id and either builds the
 * binding or throws naming the first view it could not find. All fields are final and set once in
 * the private constructor, so a binding always points at the view tree it was built from.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class LayoutTextViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDownIcon;

  @NonNull
  public final ImageView arrowUpIcon;

  @NonNull
  public final CardView onClick;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView textViewItem;

  private LayoutTextViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDownIcon, @NonNull ImageView arrowUpIcon,
      @NonNull CardView onClick, @NonNull ImageView rightArrow, @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.arrowDownIcon = arrowDownIcon;
    this.arrowUpIcon = arrowUpIcon;
    this.onClick = onClick;
    this.rightArrow = rightArrow;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attaching is done by addView below, so bind receives the same root either way. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_text_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextViewItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.arrow_down_icon;
      ImageView arrowDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownIcon == null) {
        break missingId;
      }

      id = R.id.arrow_up_icon;
      ImageView arrowUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpIcon == null) {
        break missingId;
      }

      id = R.id.onClick;
      CardView onClick = ViewBindings.findChildViewById(rootView, id);
      if (onClick == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The layout's root must be a LinearLayout, or
      // this cast throws ClassCastException instead of the missing-view error.
      return new LayoutTextViewItemBinding((LinearLayout) rootView, arrowDownIcon, arrowUpIcon,
          onClick, rightArrow, textViewItem);
    }
    // id still holds the last id tried, which is the one that came back null. If arrow_up_icon is
    // absent, onClick, right_arrow and textViewItem are never looked up, and the message ends with
    // arrow_up_icon's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
