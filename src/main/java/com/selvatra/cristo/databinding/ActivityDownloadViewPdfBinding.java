/*
 * Binds the views of the activity_download_view_pdf layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind, which looks up seven required children by
 * id and either constructs the binding or throws. Callers then reach the toolbar, the three image
 * views, the progress bar and the WebView through the public final fields, and getRoot gives the
 * RelativeLayout root. Every field is set once in the private constructor, so a binding holds all
 * seven views or is never created.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class ActivityDownloadViewPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewAppLogo;

  @NonNull
  public final ImageView imgViewDownload;

  @NonNull
  public final ImageView imgViewReload;

  @NonNull
  public final ProgressBar progressBars;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarHomeTitle;

  @NonNull
  public final WebView webViewPdfViewer;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityDownloadViewPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgViewAppLogo, @NonNull ImageView imgViewDownload,
      @NonNull ImageView imgViewReload, @NonNull ProgressBar progressBars,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarHomeTitle,
      @NonNull WebView webViewPdfViewer) {
    this.rootView = rootView;
    this.imgViewAppLogo = imgViewAppLogo;
    this.imgViewDownload = imgViewDownload;
    this.imgViewReload = imgViewReload;
    this.progressBars = progressBars;
    this.toolbar = toolbar;
    this.toolbarHomeTitle = toolbarHomeTitle;
    this.webViewPdfViewer = webViewPdfViewer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadViewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadViewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because passing true would make inflate return parent rather than
    // the new root, and bind would then search the wrong view; the parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_download_view_pdf, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadViewPdfBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgView_app_logo;
      ImageView imgViewAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAppLogo == null) {
        break missingId;
      }

      id = R.id.imgView_download;
      ImageView imgViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDownload == null) {
        break missingId;
      }

      id = R.id.imgView_reload;
      ImageView imgViewReload = ViewBindings.findChildViewById(rootView, id);
      if (imgViewReload == null) {
        break missingId;
      }

      id = R.id.progressBars;
      ProgressBar progressBars = ViewBindings.findChildViewById(rootView, id);
      if (progressBars == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarHome_Title;
      TextView toolbarHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHomeTitle == null) {
        break missingId;
      }

      id = R.id.webView_PdfViewer;
      WebView webViewPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (webViewPdfViewer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityDownloadViewPdfBinding((RelativeLayout) rootView, imgViewAppLogo,
          imgViewDownload, imgViewReload, progressBars, toolbar, toolbarHomeTitle, webViewPdfViewer);
    }
    // getResourceName gives the full name. For example, a missing toolbar yields
    // "com.selvatra.cristo:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
