/*
 * Binds R.layout.home_dashboard_gird_layout, exposing a LinearLayout root and four required child
 * views as typed final fields. inflate builds the view tree and passes it to bind. bind looks up
 * each child in order and builds the instance through the private constructor only when all four
 * are found; otherwise it throws with the missing id's name.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class HomeDashboardGirdLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, not RelativeLayout as in the fragment bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idClickProvince;

  @NonNull
  public final ImageView imgProvince;

  @NonNull
  public final TextView menuProvince;

  @NonNull
  public final RelativeLayout provinceRalative;

  /**
   * Only bind calls this, after all four lookups return views, so each field is non-null.
   */
  private HomeDashboardGirdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idClickProvince, @NonNull ImageView imgProvince,
      @NonNull TextView menuProvince, @NonNull RelativeLayout provinceRalative) {
    this.rootView = rootView;
    this.idClickProvince = idClickProvince;
    this.imgProvince = imgProvince;
    this.menuProvince = menuProvince;
    this.provinceRalative = provinceRalative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashboardGirdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashboardGirdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only guides layout params because attach is false; the addView below
    // attaches explicitly and throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.home_dashboard_gird_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashboardGirdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out with id holding the failing id, so the code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.idClickProvince;
      RelativeLayout idClickProvince = ViewBindings.findChildViewById(rootView, id);
      if (idClickProvince == null) {
        break missingId;
      }

      id = R.id.imgProvince;
      ImageView imgProvince = ViewBindings.findChildViewById(rootView, id);
      if (imgProvince == null) {
        break missingId;
      }

      id = R.id.menuProvince;
      TextView menuProvince = ViewBindings.findChildViewById(rootView, id);
      if (menuProvince == null) {
        break missingId;
      }

      id = R.id.provinceRalative;
      RelativeLayout provinceRalative = ViewBindings.findChildViewById(rootView, id);
      if (provinceRalative == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeDashboardGirdLayoutBinding((LinearLayout) rootView, idClickProvince,
          imgProvince, menuProvince, provinceRalative);
    }
    // Turns the id into a package:type/entry name; for example, a missing menuProvince gives a
    // message ending in id/menuProvince.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
