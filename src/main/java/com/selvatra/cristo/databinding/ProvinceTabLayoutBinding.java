/*
 * Binds the province_tab_layout tree: a LinearLayout root with two LinearLayouts, two TextViews
 * and two plain Views as fields. inflate produces the tree and hands its root to bind, which
 * resolves the six children in declaration order and throws on the first one absent. The fields
 * are final, so the set of bound views is fixed for the life of the instance.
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

public final class ProvinceTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherMembersTabLayout;

  @NonNull
  public final TextView otherProvince;

  /**
   * Declared as plain View, so any view type under R.id.otherProvinceTab satisfies the lookup;
   * callers needing a subtype must cast it themselves.
   */
  @NonNull
  public final View otherProvinceTab;

  @NonNull
  public final TextView ownProvince;

  @NonNull
  public final LinearLayout provinceInstitution;

  /**
   * Same plain View typing as otherProvinceTab, found under R.id.provinceTab.
   */
  @NonNull
  public final View provinceTab;

  private ProvinceTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otherMembersTabLayout, @NonNull TextView otherProvince,
      @NonNull View otherProvinceTab, @NonNull TextView ownProvince,
      @NonNull LinearLayout provinceInstitution, @NonNull View provinceTab) {
    this.rootView = rootView;
    this.otherMembersTabLayout = otherMembersTabLayout;
    this.otherProvince = otherProvince;
    this.otherProvinceTab = otherProvinceTab;
    this.ownProvince = ownProvince;
    this.provinceInstitution = provinceInstitution;
    this.provinceTab = provinceTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attach false the returned view is the
    // inflated root, which bind needs, and addView handles any attach.
    View root = inflater.inflate(R.layout.province_tab_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is otherMembersTabLayout, otherProvince, otherProvinceTab, ownProvince,
    // provinceInstitution, provinceTab; a break leaves id on the first one that returned null.
    missingId: {
      id = R.id.otherMembersTabLayout;
      LinearLayout otherMembersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherMembersTabLayout == null) {
        break missingId;
      }

      id = R.id.otherProvince;
      TextView otherProvince = ViewBindings.findChildViewById(rootView, id);
      if (otherProvince == null) {
        break missingId;
      }

      id = R.id.otherProvinceTab;
      View otherProvinceTab = ViewBindings.findChildViewById(rootView, id);
      if (otherProvinceTab == null) {
        break missingId;
      }

      id = R.id.ownProvince;
      TextView ownProvince = ViewBindings.findChildViewById(rootView, id);
      if (ownProvince == null) {
        break missingId;
      }

      id = R.id.provinceInstitution;
      // Typed LinearLayout; a different view type under this id fails with ClassCastException on
      // assignment.
      LinearLayout provinceInstitution = ViewBindings.findChildViewById(rootView, id);
      if (provinceInstitution == null) {
        break missingId;
      }

      id = R.id.provinceTab;
      View provinceTab = ViewBindings.findChildViewById(rootView, id);
      if (provinceTab == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching getRoot's return type.
      return new ProvinceTabLayoutBinding((LinearLayout) rootView, otherMembersTabLayout,
          otherProvince, otherProvinceTab, ownProvince, provinceInstitution, provinceTab);
    }
    // The message names the first id not found, e.g. "com.selvatra.cristo:id/otherProvinceTab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
