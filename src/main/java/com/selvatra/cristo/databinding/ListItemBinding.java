/*
 * Binds the single-row list layout. It exposes the RelativeLayout root twice, as the root and as
 * listItemContainer, plus one TextView. inflate creates the view without attaching it and then
 * hands it to bind, which needs only the textView child to exist.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listItemContainer;

  @NonNull
  public final TextView textView;

  private ListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItemContainer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.listItemContainer = listItemContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the list item container.
    RelativeLayout listItemContainer = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root of another type throws ClassCastException
    // even when textView is present.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // listItemContainer and getRoot() return the same object, so a change made through either
      // one affects the same view.
      return new ListItemBinding((RelativeLayout) rootView, listItemContainer, textView);
    }
    // With only one lookup in the block, id here can only be R.id.textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
