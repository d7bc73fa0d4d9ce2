/*
 * Gives typed access to the views of the fragment_other_members layout. Callers either inflate the
 * layout through one of the two inflate methods or pass an already built tree to bind. Both paths
 * end in bind, which looks up each of the thirty required children by id in a fixed order and
 * passes them to the private constructor. Every field is final, so the references never change
 * after construction and getRoot always returns the same RelativeLayout. If any required child is
 * absent, bind throws instead of returning a partly filled object.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Final, with a private constructor, so instances come only from bind. That makes bind the single
 * place where each view is checked for null.
 */
public final class FragmentOtherMembersBinding implements ViewBinding {
  /**
   * The top of the tree, reached through getRoot. It is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final CardView cardViewDetails;

  @NonNull
  public final TextView dateFromTitle;

  @NonNull
  public final TextView dateFromVal;

  @NonNull
  public final TextView edtAddress;

  @NonNull
  public final TextView edtDateOfBirth;

  @NonNull
  public final RecyclerView educationRecycler;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final RecyclerView familyInfoRecycler;

  @NonNull
  public final RecyclerView formationRecycler;

  @NonNull
  public final RecyclerView holyOrderRecycler;

  @NonNull
  public final TextView houseCommunityName;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final RelativeLayout idMakeCalls;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final LinearLayout linearViewMore;

  @NonNull
  public final RecyclerView memberHistoryRecycler;

  @NonNull
  public final ShapeableImageView memberImage;

  @NonNull
  public final RecyclerView memberMinistryRecycler;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView professionRecycler;

  @NonNull
  public final TextView roleName;

  /**
   * Holds a nested binding, not a View. bind finds the view with id searchLayout and wraps it with
   * SearchLayoutBinding.bind, so its children are reached through this object rather than through
   * fields of this class.
   */
  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final TextView superiorTitle;

  @NonNull
  public final TextView telephoneTitle;

  @NonNull
  public final TextView yearTitle;

  /**
   * Only stores its arguments and does no checks of its own. It relies on bind having already
   * found every view non-null.
   */
  private FragmentOtherMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTitle, @NonNull CardView cardViewDetails,
      @NonNull TextView dateFromTitle, @NonNull TextView dateFromVal, @NonNull TextView edtAddress,
      @NonNull TextView edtDateOfBirth, @NonNull RecyclerView educationRecycler,
      @NonNull TextView email, @NonNull TextView emailTitle,
      @NonNull RecyclerView familyInfoRecycler, @NonNull RecyclerView formationRecycler,
      @NonNull RecyclerView holyOrderRecycler, @NonNull TextView houseCommunityName,
      @NonNull TextView houseTitle, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull RelativeLayout idMakeCalls,
      @NonNull LinearLayout idbottomMenus, @NonNull LinearLayout linearViewMore,
      @NonNull RecyclerView memberHistoryRecycler, @NonNull ShapeableImageView memberImage,
      @NonNull RecyclerView memberMinistryRecycler, @NonNull TextView noData, @NonNull TextView phone,
      @NonNull RecyclerView professionRecycler, @NonNull TextView roleName,
      @NonNull SearchLayoutBinding searchLayout, @NonNull TextView superiorTitle,
      @NonNull TextView telephoneTitle, @NonNull TextView yearTitle) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.cardViewDetails = cardViewDetails;
    this.dateFromTitle = dateFromTitle;
    this.dateFromVal = dateFromVal;
    this.edtAddress = edtAddress;
    this.edtDateOfBirth = edtDateOfBirth;
    this.educationRecycler = educationRecycler;
    this.email = email;
    this.emailTitle = emailTitle;
    this.familyInfoRecycler = familyInfoRecycler;
    this.formationRecycler = formationRecycler;
    this.holyOrderRecycler = holyOrderRecycler;
    this.houseCommunityName = houseCommunityName;
    this.houseTitle = houseTitle;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idMakeCalls = idMakeCalls;
    this.idbottomMenus = idbottomMenus;
    this.linearViewMore = linearViewMore;
    this.memberHistoryRecycler = memberHistoryRecycler;
    this.memberImage = memberImage;
    this.memberMinistryRecycler = memberMinistryRecycler;
    this.noData = noData;
    this.phone = phone;
    this.professionRecycler = professionRecycler;
    this.roleName = roleName;
    this.searchLayout = searchLayout;
    this.superiorTitle = superiorTitle;
    this.telephoneTitle = telephoneTitle;
    this.yearTitle = yearTitle;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get a RelativeLayout
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. The caller must add it to a container itself, for example by returning it as a
   * fragment's view.
   */
  @NonNull
  public static FragmentOtherMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, so the inflater can build layout params
   * that suit the parent's type without adding the view. Attaching is then done by hand with
   * addView. When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentOtherMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check in bind runs however the binding is
    // made.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout that contains all the required ids. It builds
   * a new binding on every call and does not store it on the view, so calling it twice gives two
   * objects over the same views.
   */
  @NonNull
  public static FragmentOtherMembersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes the id it is about to search for before the lookup, so after a break the
    // variable still names the view that failed. For example, if both phone and roleName are
    // absent, phone is checked first and the exception names phone.
    missingId: {
      id = R.id.address_title;
      // findChildViewById searches the views below rootView, and a null result ends the block. The
      // generic result takes the type of the variable, so a view with this id that is not a
      // TextView fails with a ClassCastException on assignment.
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.cardViewDetails;
      CardView cardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetails == null) {
        break missingId;
      }

      id = R.id.dateFrom_title;
      TextView dateFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTitle == null) {
        break missingId;
      }

      id = R.id.dateFromVal;
      TextView dateFromVal = ViewBindings.findChildViewById(rootView, id);
      if (dateFromVal == null) {
        break missingId;
      }

      id = R.id.edt_address;
      TextView edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_date_of_birth;
      TextView edtDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (edtDateOfBirth == null) {
        break missingId;
      }

      id = R.id.educationRecycler;
      RecyclerView educationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (educationRecycler == null) {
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

      id = R.id.familyInfoRecycler;
      RecyclerView familyInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (familyInfoRecycler == null) {
        break missingId;
      }

      id = R.id.formationRecycler;
      RecyclerView formationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (formationRecycler == null) {
        break missingId;
      }

      id = R.id.holyOrderRecycler;
      RecyclerView holyOrderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (holyOrderRecycler == null) {
        break missingId;
      }

      id = R.id.houseCommunityName;
      TextView houseCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (houseCommunityName == null) {
        break missingId;
      }

      id = R.id.house_title;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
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

      id = R.id.idMakeCalls;
      RelativeLayout idMakeCalls = ViewBindings.findChildViewById(rootView, id);
      if (idMakeCalls == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.linearViewMore;
      LinearLayout linearViewMore = ViewBindings.findChildViewById(rootView, id);
      if (linearViewMore == null) {
        break missingId;
      }

      id = R.id.memberHistoryRecycler;
      RecyclerView memberHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.memberImage;
      ShapeableImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.memberMinistryRecycler;
      RecyclerView memberMinistryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberMinistryRecycler == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.professionRecycler;
      RecyclerView professionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (professionRecycler == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // Held as a plain View because only the nested binding needs to know its type.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The include is bound as soon as its view is found, before the remaining lookups. An
      // exception from the nested bind therefore stops this method before superiorTitle,
      // telephoneTitle and yearTitle are checked.
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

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

      // Reached only when all thirty lookups succeeded. The cast assumes the root is a
      // RelativeLayout, so a root of any other type throws ClassCastException here even though
      // every child was found.
      return new FragmentOtherMembersBinding((RelativeLayout) rootView, addressTitle,
          cardViewDetails, dateFromTitle, dateFromVal, edtAddress, edtDateOfBirth, educationRecycler,
          email, emailTitle, familyInfoRecycler, formationRecycler, holyOrderRecycler,
          houseCommunityName, houseTitle, idBottomHomeBtn, idBottomMenuBtn, idMakeCalls,
          idbottomMenus, linearViewMore, memberHistoryRecycler, memberImage, memberMinistryRecycler,
          noData, phone, professionRecycler, roleName, binding_searchLayout, superiorTitle,
          telephoneTitle, yearTitle);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables are kept apart. id holds the first id that failed, turned into its
    // package:type/name form, for example com.selvatra.cristo:id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // null binding. The message carries the full resource name rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
