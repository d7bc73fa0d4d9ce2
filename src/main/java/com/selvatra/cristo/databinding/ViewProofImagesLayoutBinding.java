/*
 * Binds the view_proof_images_layout tree, whose RelativeLayout root holds a Toolbar, a TextView
 * and two ImageViews. inflate creates the tree, optionally attaches it, and passes the root to
 * bind, which looks up the four children in order and throws naming the first one absent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class ViewProofImagesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idArrowBack;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final ImageView proofImageView;

  /**
   * This is the androidx appcompat Toolbar, not the platform android.widget.Toolbar; a layout
   * using the platform class would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ViewProofImagesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idArrowBack, @NonNull TextView imageTitle,
      @NonNull ImageView proofImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.idArrowBack = idArrowBack;
    this.imageTitle = imageTitle;
    this.proofImageView = proofImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProofImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProofImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the RelativeLayout root itself; any requested attach is
    // performed by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_proof_images_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProofImagesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If proofImageView is absent, id stays at R.id.proofImageView and toolbar is not searched.
    missingId: {
      id = R.id.idArrowBack;
      ImageView idArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (idArrowBack == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.proofImageView;
      ImageView proofImageView = ViewBindings.findChildViewById(rootView, id);
      if (proofImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, the type getRoot returns.
      return new ViewProofImagesLayoutBinding((RelativeLayout) rootView, idArrowBack, imageTitle,
          proofImageView, toolbar);
    }
    // getResourceName gives the id's package:type/name form, for example
    // com.selvatra.cristo:id/toolbar, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
