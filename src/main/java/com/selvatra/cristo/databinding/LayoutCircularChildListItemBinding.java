/*
 * Binds R.layout.layout_circular_child_list_item, exposing a LinearLayout root, a title text view
 * and two image views. inflate builds the tree and passes it to bind. bind either finds all three
 * views and constructs the binding, or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class LayoutCircularChildListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView circularTitle;

  @NonNull
  public final ImageView downloadDocument;

  @NonNull
  public final ImageView viewDocument;

  /**
   * Reached only through bind once circularTitle, downloadDocument and viewDocument are all found.
   */
  private LayoutCircularChildListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView circularTitle, @NonNull ImageView downloadDocument,
      @NonNull ImageView viewDocument) {
    this.rootView = rootView;
    this.circularTitle = circularTitle;
    this.downloadDocument = downloadDocument;
    this.viewDocument = viewDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircularChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircularChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so parent only shapes layout params; a
    // null parent with attachToParent true makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_circular_child_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircularChildListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A missing view breaks out with id set to its id; success returns from inside the block.
    missingId: {
      id = R.id.circularTitle;
      TextView circularTitle = ViewBindings.findChildViewById(rootView, id);
      if (circularTitle == null) {
        break missingId;
      }

      id = R.id.downloadDocument;
      ImageView downloadDocument = ViewBindings.findChildViewById(rootView, id);
      if (downloadDocument == null) {
        break missingId;
      }

      id = R.id.viewDocument;
      ImageView viewDocument = ViewBindings.findChildViewById(rootView, id);
      if (viewDocument == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout, else ClassCastException.
      return new LayoutCircularChildListItemBinding((LinearLayout) rootView, circularTitle,
          downloadDocument, viewDocument);
    }
    // For example, if downloadDocument were absent, the message would end in id/downloadDocument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
