/*
 * Gives typed access to the action-bar layout's views. Either inflate overload builds the view
 * tree from R.layout.layout_actionbar and passes its root to bind, which finds the four child
 * views by id and stores them in final fields. A binding can also be made by calling bind directly
 * on a view inflated elsewhere. bind checks the ids one at a time and throws on the first one that
 * is missing, so every field of a finished binding holds a view.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Binds layout_actionbar, the title bar with back, refresh and add buttons that the screens include.
 */
public final class LayoutActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final ImageView imageViewAdd;

  @NonNull
  public final ImageView imageViewBackForImage;

  @NonNull
  public final TextView textViewLocation;

  private LayoutActionbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageRefresh,
      @NonNull ImageView imageViewAdd, @NonNull ImageView imageViewBackForImage,
      @NonNull TextView textViewLocation) {
    this.rootView = rootView;
    this.imageRefresh = imageRefresh;
    this.imageViewAdd = imageViewAdd;
    this.imageViewBackForImage = imageViewBackForImage;
    this.textViewLocation = textViewLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so parent only supplies layout
    // params; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, so the
    // code after the block can name that view in the error.
    missingId: {
      id = R.id.image_refresh;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = R.id.imageViewAdd;
      ImageView imageViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdd == null) {
        break missingId;
      }

      id = R.id.imageViewBackForImage;
      ImageView imageViewBackForImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackForImage == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      // bind expects a RelativeLayout root; any other root type fails this cast.
      return new LayoutActionbarBinding((RelativeLayout) rootView, imageRefresh, imageViewAdd,
          imageViewBackForImage, textViewLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
