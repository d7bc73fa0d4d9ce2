/*
 * Binds the province_items_layout tree, a CardView root holding fifteen TextViews and one
 * RelativeLayout, all exposed as final typed fields. inflate builds the tree, optionally adds it
 * to a parent, and passes the root to bind. bind resolves the sixteen children by id in
 * declaration order and builds the instance only if every one is present; otherwise it throws.
 * Because the fields are final and set once from non-null lookups, a caller holding an instance
 * can use any of them without null checks.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class ProvinceItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Ids mix styles: some fields come from snake_case ids such as R.id.email_title, others from
   * camelCase ids such as R.id.emailVal. To trace a field to the layout, search for the id as
   * spelled in bind, not for the field name.
   */
  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView emailVal;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView houseVal;

  @NonNull
  public final RelativeLayout idMakeCalls;

  @NonNull
  public final TextView idProvinceMembers;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final TextView provinceCouncil;

  @NonNull
  public final TextView provinceEstablishVal;

  @NonNull
  public final TextView provinceHouse;

  @NonNull
  public final TextView superiorTitle;

  @NonNull
  public final TextView superiorVal;

  @NonNull
  public final TextView telephoneTitle;

  @NonNull
  public final TextView telephoneVal;

  @NonNull
  public final TextView yearTitle;

  /**
   * Arguments follow the same order as bind's lookups; with fifteen TextView parameters in a row,
   * swapping two would still compile but would bind each field to the wrong view.
   */
  private ProvinceItemsLayoutBinding(@NonNull CardView rootView, @NonNull TextView emailTitle,
      @NonNull TextView emailVal, @NonNull TextView houseTitle, @NonNull TextView houseVal,
      @NonNull RelativeLayout idMakeCalls, @NonNull TextView idProvinceMembers,
      @NonNull TextView mobile, @NonNull TextView mobileTitle, @NonNull TextView provinceCouncil,
      @NonNull TextView provinceEstablishVal, @NonNull TextView provinceHouse,
      @NonNull TextView superiorTitle, @NonNull TextView superiorVal,
      @NonNull TextView telephoneTitle, @NonNull TextView telephoneVal,
      @NonNull TextView yearTitle) {
    this.rootView = rootView;
    this.emailTitle = emailTitle;
    this.emailVal = emailVal;
    this.houseTitle = houseTitle;
    this.houseVal = houseVal;
    this.idMakeCalls = idMakeCalls;
    this.idProvinceMembers = idProvinceMembers;
    this.mobile = mobile;
    this.mobileTitle = mobileTitle;
    this.provinceCouncil = provinceCouncil;
    this.provinceEstablishVal = provinceEstablishVal;
    this.provinceHouse = provinceHouse;
    this.superiorTitle = superiorTitle;
    this.superiorVal = superiorVal;
    this.telephoneTitle = telephoneTitle;
    this.telephoneVal = telephoneVal;
    this.yearTitle = yearTitle;
  }

  /**
   * Returns the CardView itself, so callers can add it to a parent or set card properties without
   * casting from View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive the root's layout parameters; attach is false so bind
    // receives the CardView root, and addView below performs any requested attach.
    View root = inflater.inflate(R.layout.province_items_layout, parent, false);
    // Attaching requires a non-null parent; the one-argument overload passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceItemsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so whenever a break happens id equals the id whose
    // lookup returned null.
    missingId: {
      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.emailVal;
      TextView emailVal = ViewBindings.findChildViewById(rootView, id);
      if (emailVal == null) {
        break missingId;
      }

      id = R.id.house_title;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.house_val;
      TextView houseVal = ViewBindings.findChildViewById(rootView, id);
      if (houseVal == null) {
        break missingId;
      }

      // This lookup is typed RelativeLayout; a view of another type under idMakeCalls throws
      // ClassCastException at this assignment rather than reaching the missing-view path.
      id = R.id.idMakeCalls;
      RelativeLayout idMakeCalls = ViewBindings.findChildViewById(rootView, id);
      if (idMakeCalls == null) {
        break missingId;
      }

      id = R.id.idProvinceMembers;
      TextView idProvinceMembers = ViewBindings.findChildViewById(rootView, id);
      if (idProvinceMembers == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_title;
      TextView mobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitle == null) {
        break missingId;
      }

      id = R.id.provinceCouncil;
      TextView provinceCouncil = ViewBindings.findChildViewById(rootView, id);
      if (provinceCouncil == null) {
        break missingId;
      }

      id = R.id.province_establish_val;
      TextView provinceEstablishVal = ViewBindings.findChildViewById(rootView, id);
      if (provinceEstablishVal == null) {
        break missingId;
      }

      id = R.id.provinceHouse;
      TextView provinceHouse = ViewBindings.findChildViewById(rootView, id);
      if (provinceHouse == null) {
        break missingId;
      }

      id = R.id.superior_title;
      TextView superiorTitle = ViewBindings.findChildViewById(rootView, id);
      if (superiorTitle == null) {
        break missingId;
      }

      id = R.id.superior_val;
      TextView superiorVal = ViewBindings.findChildViewById(rootView, id);
      if (superiorVal == null) {
        break missingId;
      }

      id = R.id.telephone_title;
      TextView telephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (telephoneTitle == null) {
        break missingId;
      }

      id = R.id.telephone_val;
      TextView telephoneVal = ViewBindings.findChildViewById(rootView, id);
      if (telephoneVal == null) {
        break missingId;
      }

      id = R.id.year_title;
      TextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, which is also the type getRoot returns.
      return new ProvinceItemsLayoutBinding((CardView) rootView, emailTitle, emailVal, houseTitle,
          houseVal, idMakeCalls, idProvinceMembers, mobile, mobileTitle, provinceCouncil,
          provinceEstablishVal, provinceHouse, superiorTitle, superiorVal, telephoneTitle,
          telephoneVal, yearTitle);
    }
    // With sixteen lookups, the message names only the first absent view, e.g.
    // "com.selvatra.cristo:id/email_title" when none were found. Later absences surface one per run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
