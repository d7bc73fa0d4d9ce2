/*
 * Binds the card list layout, a RelativeLayout root holding three TextViews, using the same
 * inflate-then-bind path. bind checks card_text_view, card_text_view2 and card_text_view3 in that
 * order, so the exception names the first of them that is missing. After a successful bind,
 * callers reach the views through the public final fields and the root through getRoot.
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

public final class ListCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardTextView;

  @NonNull
  public final TextView cardTextView2;

  @NonNull
  public final TextView cardTextView3;

  private ListCardViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardTextView,
      @NonNull TextView cardTextView2, @NonNull TextView cardTextView3) {
    this.rootView = rootView;
    this.cardTextView = cardTextView;
    this.cardTextView2 = cardTextView2;
    this.cardTextView3 = cardTextView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the parent here only shapes the root's layout
    // params. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.card_text_view;
      TextView cardTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTextView == null) {
        break missingId;
      }

      id = R.id.card_text_view2;
      TextView cardTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTextView2 == null) {
        break missingId;
      }

      id = R.id.card_text_view3;
      TextView cardTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardTextView3 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root of any type other than RelativeLayout
      // makes this cast throw.
      return new ListCardViewBinding((RelativeLayout) rootView, cardTextView, cardTextView2,
          cardTextView3);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
