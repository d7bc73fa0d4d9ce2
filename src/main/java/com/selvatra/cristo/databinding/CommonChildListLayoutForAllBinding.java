/*
 * Binds the common_child_list_layout_for_all layout to fourteen typed fields: a CardView, nine
 * TextView fields, three RelativeLayout containers and a CircleImageView. inflate builds the tree
 * from the layout and passes its root to bind. bind resolves the ids one by one and constructs the
 * binding only if all are found, otherwise throwing with the first missing id. getRoot returns the
 * LinearLayout root, and each public field points into that same tree, so a change made through a
 * field shows in the root's hierarchy.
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

public final class CommonChildListLayoutForAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CardView child, found by id inside the root rather than being the root itself, which is a
   * LinearLayout.
   */
  @NonNull
  public final CardView cardViewDetails;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailTitle;

  /**
   * A RelativeLayout container rather than a TextView; bind throws ClassCastException if the
   * layout gives this id another view class.
   */
  @NonNull
  public final RelativeLayout idMakeCalls;

  @NonNull
  public final TextView idSubName;

  @NonNull
  public final TextView idSuperiorName;

  @NonNull
  public final RelativeLayout makeEmail;

  /**
   * The layout must declare a CircleImageView for this id, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView memberImage;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView mobileVal;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneVal;

  @NonNull
  public final TextView superiorName;

  /**
   * Unlike mobileVal and phoneVal, which are TextView fields, this one is typed as a
   * RelativeLayout, so text cannot be set on it directly.
   */
  @NonNull
  public final RelativeLayout telephoneVal;

  /**
   * Only bind calls this, passing fourteen views it has already checked for null.
   */
  private CommonChildListLayoutForAllBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewDetails, @NonNull TextView email, @NonNull TextView emailTitle,
      @NonNull RelativeLayout idMakeCalls, @NonNull TextView idSubName,
      @NonNull TextView idSuperiorName, @NonNull RelativeLayout makeEmail,
      @NonNull CircleImageView memberImage, @NonNull TextView mobile, @NonNull TextView mobileVal,
      @NonNull TextView phone, @NonNull TextView phoneVal, @NonNull TextView superiorName,
      @NonNull RelativeLayout telephoneVal) {
    this.rootView = rootView;
    this.cardViewDetails = cardViewDetails;
    this.email = email;
    this.emailTitle = emailTitle;
    this.idMakeCalls = idMakeCalls;
    this.idSubName = idSubName;
    this.idSuperiorName = idSuperiorName;
    this.makeEmail = makeEmail;
    this.memberImage = memberImage;
    this.mobile = mobile;
    this.mobileVal = mobileVal;
    this.phone = phone;
    this.phoneVal = phoneVal;
    this.superiorName = superiorName;
    this.telephoneVal = telephoneVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChildListLayoutForAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChildListLayoutForAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.common_child_list_layout_for_all, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChildListLayoutForAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // cardViewDetails is looked up first, so when it is absent the error names it regardless of
      // which later views are also missing.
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

      id = R.id.telephoneVal;
      RelativeLayout telephoneVal = ViewBindings.findChildViewById(rootView, id);
      if (telephoneVal == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new CommonChildListLayoutForAllBinding((LinearLayout) rootView, cardViewDetails, email,
          emailTitle, idMakeCalls, idSubName, idSuperiorName, makeEmail, memberImage, mobile,
          mobileVal, phone, phoneVal, superiorName, telephoneVal);
    }
    // For example, a layout lacking phoneVal yields "Missing required view with ID:
    // com.selvatra.cristo:id/phoneVal".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
