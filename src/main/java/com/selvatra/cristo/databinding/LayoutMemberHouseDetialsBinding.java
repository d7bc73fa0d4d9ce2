/*
 * Gives typed access to the sixteen required views of layout_member_house_detials: fourteen
 * TextViews, a CardView and a CircleImageView from the de.hdodenhof library. Each inflate overload
 * produces a root and hands it to bind, which looks up the ids one after another and throws a
 * NullPointerException naming the first missing one. Otherwise bind passes all sixteen views to
 * the private constructor for storage in final fields.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMemberHouseDetialsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it gets to LinearLayout only after every child lookup
   * succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressVal;

  /**
   * Typed as the androidx CardView, so a view with this id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final CardView cardViewDetails;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailTitle;

  /**
   * Requires the CircleImageView class from de.hdodenhof; a plain ImageView carrying this id would
   * fail the cast in bind.
   */
  @NonNull
  public final CircleImageView memberImage;

  @NonNull
  public final TextView ministryVal;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView phoneVal;

  /**
   * Bound from the id superiorName_val.
   */
  @NonNull
  public final TextView superiorNameVal;

  @NonNull
  public final TextView superiorTitle;

  @NonNull
  public final TextView telephoneTitle;

  @NonNull
  public final TextView yearTitle;

  @NonNull
  public final TextView yearVal;

  private LayoutMemberHouseDetialsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTitle, @NonNull TextView addressVal, @NonNull CardView cardViewDetails,
      @NonNull TextView email, @NonNull TextView emailTitle, @NonNull CircleImageView memberImage,
      @NonNull TextView ministryVal, @NonNull TextView mobileTitle, @NonNull TextView phone,
      @NonNull TextView phoneTitle, @NonNull TextView phoneVal, @NonNull TextView superiorNameVal,
      @NonNull TextView superiorTitle, @NonNull TextView telephoneTitle,
      @NonNull TextView yearTitle, @NonNull TextView yearVal) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.addressVal = addressVal;
    this.cardViewDetails = cardViewDetails;
    this.email = email;
    this.emailTitle = emailTitle;
    this.memberImage = memberImage;
    this.ministryVal = ministryVal;
    this.mobileTitle = mobileTitle;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.phoneVal = phoneVal;
    this.superiorNameVal = superiorNameVal;
    this.superiorTitle = superiorTitle;
    this.telephoneTitle = telephoneTitle;
    this.yearTitle = yearTitle;
    this.yearVal = yearVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static LayoutMemberHouseDetialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches here, which keeps its return value the new root instead of
   * parent. Attaching is a separate addView, so attachToParent true requires a non-null parent.
   * Passing parent while not attaching still lets the inflater build layout params for the root
   * from it.
   */
  @NonNull
  public static LayoutMemberHouseDetialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_house_detials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from address_title to year_val, and id is overwritten before each
   * one so that it names the failing view when break leaves the labeled block. Example: with
   * memberImage absent, the five earlier lookups succeed and id becomes R.id.memberImage. The ten
   * lookups after it never run, and the exception names memberImage.
   */
  @NonNull
  public static LayoutMemberHouseDetialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_title;
      // The generic result is cast to TextView on assignment; a view of an unrelated class with
      // this id throws ClassCastException rather than reaching the missing-view message.
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.address_val;
      TextView addressVal = ViewBindings.findChildViewById(rootView, id);
      if (addressVal == null) {
        break missingId;
      }

      id = R.id.cardViewDetails;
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

      id = R.id.memberImage;
      CircleImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.ministry_val;
      TextView ministryVal = ViewBindings.findChildViewById(rootView, id);
      if (ministryVal == null) {
        break missingId;
      }

      id = R.id.mobile_title;
      TextView mobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_val;
      TextView phoneVal = ViewBindings.findChildViewById(rootView, id);
      if (phoneVal == null) {
        break missingId;
      }

      id = R.id.superiorName_val;
      TextView superiorNameVal = ViewBindings.findChildViewById(rootView, id);
      if (superiorNameVal == null) {
        break missingId;
      }

      id = R.id.superior_title;
      TextView superiorTitle = ViewBindings.findChildViewById(rootView, id);
      if (superiorTitle == null) {
        break missingId;
      }

      id = R.id.telephone_title;
      TextView telephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (telephoneTitle == null) {
        break missingId;
      }

      id = R.id.year_title;
      TextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      id = R.id.year_val;
      TextView yearVal = ViewBindings.findChildViewById(rootView, id);
      if (yearVal == null) {
        break missingId;
      }

      // Only reached once all sixteen lookups returned views.
      return new LayoutMemberHouseDetialsBinding((LinearLayout) rootView, addressTitle, addressVal,
          cardViewDetails, email, emailTitle, memberImage, ministryVal, mobileTitle, phone,
          phoneTitle, phoneVal, superiorNameVal, superiorTitle, telephoneTitle, yearTitle, yearVal);
    }
    // Turns the id into a name like com.selvatra.cristo:id/year_val, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
