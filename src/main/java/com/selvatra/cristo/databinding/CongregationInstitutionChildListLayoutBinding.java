/*
 * Binds the views of an inflated congregation_institution_child_list_layout to typed final fields,
 * so callers read them through the binding instead of repeating id lookups. Callers either inflate
 * the layout with one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up fifteen child views in a fixed order and throws a
 * NullPointerException naming the first absent id, so a binding that is built has every field set.
 * The root itself must be a LinearLayout, because bind casts it to one.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file {@code congregation_institution_child_list_layout.xml}.
 */
public final class CongregationInstitutionChildListLayoutBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view binded as {@code cardViewDetails}.
   */
  @NonNull
  public final CardView cardViewDetails;

  /**
   * The view binded as {@code email}.
   */
  @NonNull
  public final TextView email;

  /**
   * The view binded as {@code email_title}.
   */
  @NonNull
  public final TextView emailTitle;

  /**
   * The view binded as {@code idDelegationAndViceProvinceMembers}.
   */
  @NonNull
  public final TextView idDelegationAndViceProvinceMembers;

  /**
   * The view binded as {@code idMakeCalls}.
   */
  @NonNull
  public final RelativeLayout idMakeCalls;

  /**
   * The view binded as {@code idSubName}.
   */
  @NonNull
  public final TextView idSubName;

  /**
   * The view binded as {@code idSuperiorName}.
   */
  @NonNull
  public final TextView idSuperiorName;

  /**
   * The view binded as {@code makeEmail}.
   */
  @NonNull
  public final RelativeLayout makeEmail;

  /**
   * The view binded as {@code memberImage}.
   */
  @NonNull
  public final CircleImageView memberImage;

  /**
   * The view binded as {@code mobile}.
   */
  @NonNull
  public final TextView mobile;

  /**
   * The view binded as {@code mobileVal}.
   */
  @NonNull
  public final TextView mobileVal;

  /**
   * The view binded as {@code parishAloneHide}.
   */
  @NonNull
  public final RelativeLayout parishAloneHide;

  /**
   * The view binded as {@code phone}.
   */
  @NonNull
  public final TextView phone;

  /**
   * The view binded as {@code phoneVal}.
   */
  @NonNull
  public final TextView phoneVal;

  /**
   * The view binded as {@code superiorName}.
   */
  @NonNull
  public final TextView superiorName;

  /**
   * Private, so a binding is only built by bind after all fifteen lookups have succeeded; the
   * arguments are stored as given, with no further checks.
   */
  private CongregationInstitutionChildListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewDetails, @NonNull TextView email, @NonNull TextView emailTitle,
      @NonNull TextView idDelegationAndViceProvinceMembers,
      @NonNull RelativeLayout idMakeCalls, @NonNull TextView idSubName,
      @NonNull TextView idSuperiorName, @NonNull RelativeLayout makeEmail,
      @NonNull CircleImageView memberImage, @NonNull TextView mobile, @NonNull TextView mobileVal,
      @NonNull RelativeLayout parishAloneHide, @NonNull TextView phone,
      @NonNull TextView phoneVal, @NonNull TextView superiorName) {
    this.rootView = rootView;
    this.cardViewDetails = cardViewDetails;
    this.email = email;
    this.emailTitle = emailTitle;
    this.idDelegationAndViceProvinceMembers = idDelegationAndViceProvinceMembers;
    this.idMakeCalls = idMakeCalls;
    this.idSubName = idSubName;
    this.idSuperiorName = idSuperiorName;
    this.makeEmail = makeEmail;
    this.memberImage = memberImage;
    this.mobile = mobile;
    this.mobileVal = mobileVal;
    this.parishAloneHide = parishAloneHide;
    this.phone = phone;
    this.phoneVal = phoneVal;
    this.superiorName = superiorName;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; when attachToParent was false, this is
   * the view a caller still has to add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the root get no parent
   * LayoutParams; use the three-argument form when the parent is known.
   */
  @NonNull
  public static CongregationInstitutionChildListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongregationInstitutionChildListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams of the parent's type from the
    // root's layout attributes without adding the view; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.congregation_institution_child_list_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CongregationInstitutionChildListLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first failure; for example, if both email and
    // phone are absent, id still holds R.id.email when the block is left, so only email is
    // reported.
    missingId: {
      id = R.id.cardViewDetails;
      // Each lookup searches below rootView, not rootView itself, and the result is assigned to
      // the declared type, so a view of another class under this id would throw ClassCastException
      // here.
      CardView cardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetails == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.idDelegationAndViceProvinceMembers;
      TextView idDelegationAndViceProvinceMembers = ViewBindings.findChildViewById(rootView, id);
      if (idDelegationAndViceProvinceMembers == null) {
        break missingId;
      }

      id = R.id.idMakeCalls;
      RelativeLayout idMakeCalls = ViewBindings.findChildViewById(rootView, id);
      if (idMakeCalls == null) {
        break missingId;
      }

      id = R.id.idSubName;
      TextView idSubName = ViewBindings.findChildViewById(rootView, id);
      if (idSubName == null) {
        break missingId;
      }

      id = R.id.idSuperiorName;
      TextView idSuperiorName = ViewBindings.findChildViewById(rootView, id);
      if (idSuperiorName == null) {
        break missingId;
      }

      id = R.id.makeEmail;
      RelativeLayout makeEmail = ViewBindings.findChildViewById(rootView, id);
      if (makeEmail == null) {
        break missingId;
      }

      id = R.id.memberImage;
      CircleImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobileVal;
      TextView mobileVal = ViewBindings.findChildViewById(rootView, id);
      if (mobileVal == null) {
        break missingId;
      }

      id = R.id.parishAloneHide;
      RelativeLayout parishAloneHide = ViewBindings.findChildViewById(rootView, id);
      if (parishAloneHide == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneVal;
      TextView phoneVal = ViewBindings.findChildViewById(rootView, id);
      if (phoneVal == null) {
        break missingId;
      }

      id = R.id.superiorName;
      TextView superiorName = ViewBindings.findChildViewById(rootView, id);
      if (superiorName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast needs the inflated root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new CongregationInstitutionChildListLayoutBinding((LinearLayout) rootView,
          cardViewDetails, email, emailTitle, idDelegationAndViceProvinceMembers, idMakeCalls,
          idSubName, idSuperiorName, makeEmail, memberImage, mobile, mobileVal, parishAloneHide,
          phone, phoneVal, superiorName);
    }
    // getResourceName turns the integer id into its package:type/entry name, for example ending in
    // id/email when email was the missing view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built with a null field; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
