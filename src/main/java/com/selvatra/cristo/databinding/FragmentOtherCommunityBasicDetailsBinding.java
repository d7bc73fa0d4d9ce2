/*
 * Gives typed access to the views of fragment_other_community_basic_details: text fields for the
 * house's details, a card, an image, a call area, bottom buttons and the included search bar.
 * Either inflate overload inflates the layout, attaches it only if asked, and calls bind. bind
 * looks up sixteen children in a fixed sequence. Once all are found, it passes them with the root
 * to the private constructor. The first absent child stops the sequence, and bind throws a
 * NullPointerException naming it. A binding is never returned with a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed references to the views of fragment_other_community_basic_details: one house's card with
 * its links to the house's institutions and members. searchLayout is the included search_layout,
 * exposed as its own binding.
 */
public final class FragmentOtherCommunityBasicDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressVal;

  @NonNull
  public final CardView cardViewDetails;

  @NonNull
  public final TextView dioceseVal;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final TextView idHouseInstitutionsView;

  @NonNull
  public final TextView idHouseMembersView;

  @NonNull
  public final RelativeLayout idMakeCalls;

  @NonNull
  public final CircleImageView memberImage;

  @NonNull
  public final TextView ministryVal;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView parishVal;

  @NonNull
  public final TextView phone;

  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final TextView superiorNameVal;

  /**
   * Reached only from bind. The arguments must follow bind's lookup order, since several of them
   * share the TextView type and a swap would still compile.
   */
  private FragmentOtherCommunityBasicDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressVal, @NonNull CardView cardViewDetails, @NonNull TextView dioceseVal,
      @NonNull TextView email, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull TextView idHouseInstitutionsView,
      @NonNull TextView idHouseMembersView, @NonNull RelativeLayout idMakeCalls,
      @NonNull CircleImageView memberImage, @NonNull TextView ministryVal, @NonNull TextView noData,
      @NonNull TextView parishVal, @NonNull TextView phone,
      @NonNull SearchLayoutBinding searchLayout, @NonNull TextView superiorNameVal) {
    this.rootView = rootView;
    this.addressVal = addressVal;
    this.cardViewDetails = cardViewDetails;
    this.dioceseVal = dioceseVal;
    this.email = email;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idHouseInstitutionsView = idHouseInstitutionsView;
    this.idHouseMembersView = idHouseMembersView;
    this.idMakeCalls = idMakeCalls;
    this.memberImage = memberImage;
    this.ministryVal = ministryVal;
    this.noData = noData;
    this.parishVal = parishVal;
    this.phone = phone;
    this.searchLayout = searchLayout;
    this.superiorNameVal = superiorNameVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherCommunityBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and false, so the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherCommunityBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The branch below does the attaching, so a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_other_community_basic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherCommunityBasicDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id, then looks up the view. A null result breaks out with id still holding
    // that view's id, and the lookups after it never run.
    missingId: {
      id = R.id.address_val;
      TextView addressVal = ViewBindings.findChildViewById(rootView, id);
      if (addressVal == null) {
        // Breaking here, for instance, reports address_val even if other views are also missing.
        break missingId;
      }

      id = R.id.cardViewDetails;
      CardView cardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetails == null) {
        break missingId;
      }

      id = R.id.diocese_val;
      TextView dioceseVal = ViewBindings.findChildViewById(rootView, id);
      if (dioceseVal == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.idBottomHomeBtn;
      ImageView idBottomHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomHomeBtn == null) {
        break missingId;
      }

      id = R.id.idBottomMenuBtn;
      ImageView idBottomMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomMenuBtn == null) {
        break missingId;
      }

      id = R.id.idHouseInstitutionsView;
      TextView idHouseInstitutionsView = ViewBindings.findChildViewById(rootView, id);
      if (idHouseInstitutionsView == null) {
        break missingId;
      }

      id = R.id.idHouseMembersView;
      TextView idHouseMembersView = ViewBindings.findChildViewById(rootView, id);
      if (idHouseMembersView == null) {
        break missingId;
      }

      id = R.id.idMakeCalls;
      RelativeLayout idMakeCalls = ViewBindings.findChildViewById(rootView, id);
      if (idMakeCalls == null) {
        break missingId;
      }

      id = R.id.memberImage;
      // The lookup result is typed as CircleImageView from the de.hdodenhof library. The layout
      // must use that class for this id, or the assignment throws ClassCastException.
      CircleImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.ministry_val;
      TextView ministryVal = ViewBindings.findChildViewById(rootView, id);
      if (ministryVal == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.parish_val;
      TextView parishVal = ViewBindings.findChildViewById(rootView, id);
      if (parishVal == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The included search bar sits in the middle of the sequence. If it is missing, the later
      // superiorName_val lookup never happens.
      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Its own bind checks the search bar's inner views. A failure there throws from that call,
      // with its own message, rather than from this method.
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

      id = R.id.superiorName_val;
      TextView superiorNameVal = ViewBindings.findChildViewById(rootView, id);
      if (superiorNameVal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. searchLayout is passed as the
      // binding built above, not as the raw View.
      return new FragmentOtherCommunityBasicDetailsBinding((RelativeLayout) rootView, addressVal,
          cardViewDetails, dioceseVal, email, idBottomHomeBtn, idBottomMenuBtn,
          idHouseInstitutionsView, idHouseMembersView, idMakeCalls, memberImage, ministryVal,
          noData, parishVal, phone, binding_searchLayout, superiorNameVal);
    }
    // Runs only after a break. getResourceName gives a full name such as
    // com.selvatra.cristo:id/phone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
