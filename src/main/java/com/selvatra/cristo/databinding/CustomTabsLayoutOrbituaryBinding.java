/*
 * Binds the two views of custom_tabs_layout_orbituary, a TextView named birthdayBtn and a plain
 * View named obituaryTab, below a LinearLayout root. The inflate methods inflate the layout and
 * then call bind, which looks up both ids in order and throws a NullPointerException naming the
 * first one missing, so a binding that is built never holds null fields.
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

/**
 * A view binding class for the layout file {@code custom_tabs_layout_orbituary.xml}.
 */
public final class CustomTabsLayoutOrbituaryBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view binded as {@code birthdayBtn}.
   */
  @NonNull
  public final TextView birthdayBtn;

  /**
   * The view binded as {@code obituaryTab}.
   */
  @NonNull
  public final View obituaryTab;

  /**
   * Only bind calls this, once both lookups have found a view.
   */
  private CustomTabsLayoutOrbituaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthdayBtn, @NonNull View obituaryTab) {
    this.rootView = rootView;
    this.birthdayBtn = birthdayBtn;
    this.obituaryTab = obituaryTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabsLayoutOrbituaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabsLayoutOrbituaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root's layout attributes resolve to the
    // parent's LayoutParams; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.custom_tabs_layout_orbituary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabsLayoutOrbituaryBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.birthdayBtn;
      TextView birthdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBtn == null) {
        break missingId;
      }

      // obituaryTab is typed as View, so any view class with this id is accepted, while
      // birthdayBtn above must be a TextView.
      id = R.id.obituaryTab;
      View obituaryTab = ViewBindings.findChildViewById(rootView, id);
      if (obituaryTab == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new CustomTabsLayoutOrbituaryBinding((LinearLayout) rootView, birthdayBtn,
          obituaryTab);
    }
    // Reached only through a break; id then holds R.id.birthdayBtn or R.id.obituaryTab, whichever
    // was found absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
