/*
 * Binds the progress_view tree, whose RelativeLayout root carries a LottieAnimationView and a
 * ProgressBar. inflate creates the tree and defers to bind, which looks up those two children and
 * throws on the first one missing.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvatra.cristo.R;

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressView and the rootView returned by getRoot are the same object; bind assigns it from
   * the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout progressView;

  private ProgressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressView) {
    this.rootView = rootView;
    this.animation = animation;
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root, not the parent, reaches bind; a requested attach is done
    // with addView afterwards.
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two ids can fail here; if animation is absent, id stays at R.id.animation and
    // progressBar is not searched.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so this step cannot reach the
      // missing-view path.
      RelativeLayout progressView = (RelativeLayout) rootView;

      return new ProgressViewBinding((RelativeLayout) rootView, animation, progressBar,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
