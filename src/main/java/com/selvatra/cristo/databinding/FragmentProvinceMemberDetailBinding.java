/*
 * Binds the views of the province member detail layout to typed final fields, so a screen can
 * reach each view without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves every child by resource id in a fixed order and builds a nested
 * SearchLayoutBinding for the search layout. Only after every lookup succeeds does it call the
 * private constructor, so any instance that exists holds a non-null reference for every field. The
 * fields are assigned once and the class keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot, while code that knows this class uses the typed fields below.
 */
public final class FragmentProvinceMemberDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root view to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final CardView cardViewDetails;

  @NonNull
  public final TextView edtAddress;

  @NonNull
  public final TextView edtDateOfBirth;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final RelativeLayout holyOrderLayoutView;

  @NonNull
  public final TextView houseCommunityName;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final RelativeLayout idClickAward;

  @NonNull
  public final RelativeLayout idClickEducation;

  @NonNull
  public final RelativeLayout idClickFamilyInfo;

  @NonNull
  public final RelativeLayout idClickFormation;

  @NonNull
  public final RelativeLayout idClickHolyOrder;

  @NonNull
  public final RelativeLayout idClickMemberHealth;

  @NonNull
  public final RelativeLayout idClickMemberHistory;

  @NonNull
  public final RelativeLayout idClickMemberMinistry;

  @NonNull
  public final RelativeLayout idClickProfession;

  @NonNull
  public final RelativeLayout idClickPublication;

  @NonNull
  public final RelativeLayout idClickPublicationExtra;

  @NonNull
  public final RelativeLayout idClickRenewals;

  @NonNull
  public final RelativeLayout idClickenewals;

  @NonNull
  public final LinearLayout idHolyOrderHide;

  @NonNull
  public final RelativeLayout idMakeCalls;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView memberProfileEdit;

  @NonNull
  public final TextView menuAward;

  @NonNull
  public final TextView menuEducation;

  @NonNull
  public final TextView menuFamilyInfo;

  @NonNull
  public final TextView menuFormation;

  @NonNull
  public final TextView menuHolyOrder;

  @NonNull
  public final TextView menuMemberHealth;

  @NonNull
  public final TextView menuMemberHistory;

  @NonNull
  public final TextView menuMemberMinistry;

  @NonNull
  public final TextView menuProfession;

  @NonNull
  public final TextView menuPublication;

  @NonNull
  public final TextView menuPublicationExtra;

  @NonNull
  public final TextView menuRenewals;

  @NonNull
  public final TextView menuenewals;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout publicationFullLyt;

  @NonNull
  public final TextView roleName;

  /**
   * Unlike the other fields, this holds a nested binding rather than a View, so the views inside
   * the search layout are reached through its own fields, not through this class.
   */
  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final TextView superiorTitle;

  @NonNull
  public final LinearLayout telephoneLyt;

  @NonNull
  public final TextView telephoneTitle;

  @NonNull
  public final TextView yearTitle;

  /**
   * Private so that bind is the only way in, which is what makes the NonNull annotations hold:
   * bind leaves through the exception path before reaching this call whenever any lookup returns
   * null.
   */
  private FragmentProvinceMemberDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTitle, @NonNull CardView cardViewDetails, @NonNull TextView edtAddress,
      @NonNull TextView edtDateOfBirth, @NonNull TextView email, @NonNull TextView emailTitle,
      @NonNull RelativeLayout holyOrderLayoutView, @NonNull TextView houseCommunityName,
      @NonNull TextView houseTitle, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull RelativeLayout idClickAward,
      @NonNull RelativeLayout idClickEducation, @NonNull RelativeLayout idClickFamilyInfo,
      @NonNull RelativeLayout idClickFormation, @NonNull RelativeLayout idClickHolyOrder,
      @NonNull RelativeLayout idClickMemberHealth, @NonNull RelativeLayout idClickMemberHistory,
      @NonNull RelativeLayout idClickMemberMinistry, @NonNull RelativeLayout idClickProfession,
      @NonNull RelativeLayout idClickPublication, @NonNull RelativeLayout idClickPublicationExtra,
      @NonNull RelativeLayout idClickRenewals, @NonNull RelativeLayout idClickenewals,
      @NonNull LinearLayout idHolyOrderHide, @NonNull RelativeLayout idMakeCalls,
      @NonNull LinearLayout idbottomMenus, @NonNull ImageView memberImage,
      @NonNull TextView memberProfileEdit, @NonNull TextView menuAward,
      @NonNull TextView menuEducation, @NonNull TextView menuFamilyInfo,
      @NonNull TextView menuFormation, @NonNull TextView menuHolyOrder,
      @NonNull TextView menuMemberHealth, @NonNull TextView menuMemberHistory,
      @NonNull TextView menuMemberMinistry, @NonNull TextView menuProfession,
      @NonNull TextView menuPublication, @NonNull TextView menuPublicationExtra,
      @NonNull TextView menuRenewals, @NonNull TextView menuenewals, @NonNull TextView noData,
      @NonNull TextView phone, @NonNull LinearLayout publicationFullLyt,
      @NonNull TextView roleName, @NonNull SearchLayoutBinding searchLayout,
      @NonNull TextView superiorTitle, @NonNull LinearLayout telephoneLyt,
      @NonNull TextView telephoneTitle, @NonNull TextView yearTitle) {
    // Each field is written exactly once here, so the binding cannot be repointed later, although
    // the views it refers to stay mutable and can be changed freely by callers.
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.cardViewDetails = cardViewDetails;
    this.edtAddress = edtAddress;
    this.edtDateOfBirth = edtDateOfBirth;
    this.email = email;
    this.emailTitle = emailTitle;
    this.holyOrderLayoutView = holyOrderLayoutView;
    this.houseCommunityName = houseCommunityName;
    this.houseTitle = houseTitle;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idClickAward = idClickAward;
    this.idClickEducation = idClickEducation;
    this.idClickFamilyInfo = idClickFamilyInfo;
    this.idClickFormation = idClickFormation;
    this.idClickHolyOrder = idClickHolyOrder;
    this.idClickMemberHealth = idClickMemberHealth;
    this.idClickMemberHistory = idClickMemberHistory;
    this.idClickMemberMinistry = idClickMemberMinistry;
    this.idClickProfession = idClickProfession;
    this.idClickPublication = idClickPublication;
    this.idClickPublicationExtra = idClickPublicationExtra;
    this.idClickRenewals = idClickRenewals;
    this.idClickenewals = idClickenewals;
    this.idHolyOrderHide = idHolyOrderHide;
    this.idMakeCalls = idMakeCalls;
    this.idbottomMenus = idbottomMenus;
    this.memberImage = memberImage;
    this.memberProfileEdit = memberProfileEdit;
    this.menuAward = menuAward;
    this.menuEducation = menuEducation;
    this.menuFamilyInfo = menuFamilyInfo;
    this.menuFormation = menuFormation;
    this.menuHolyOrder = menuHolyOrder;
    this.menuMemberHealth = menuMemberHealth;
    this.menuMemberHistory = menuMemberHistory;
    this.menuMemberMinistry = menuMemberMinistry;
    this.menuProfession = menuProfession;
    this.menuPublication = menuPublication;
    this.menuPublicationExtra = menuPublicationExtra;
    this.menuRenewals = menuRenewals;
    this.menuenewals = menuenewals;
    this.noData = noData;
    this.phone = phone;
    this.publicationFullLyt = publicationFullLyt;
    this.roleName = roleName;
    this.searchLayout = searchLayout;
    this.superiorTitle = superiorTitle;
    this.telephoneLyt = telephoneLyt;
    this.telephoneTitle = telephoneTitle;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvinceMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvinceMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. LayoutInflater
    // returns the parent itself when it attaches, and bind needs the inflated root, so attaching
    // is done separately by addView. The parent is still passed so that the root's layout params
    // are built for that container.
    View root = inflater.inflate(R.layout.fragment_province_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required view is missing the exception is thrown while
    // the inflated root is already a child of the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProvinceMemberDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block gives one shared exit: any break skips the return and lands on the throw.
    // The id variable is declared outside the block so that it is still in scope there, holding
    // whichever id was being tried when the break happened.
    missingId: {
      // The order of these lookups decides which id gets reported when several views are missing.
      // If both email and phone are absent, only email is named, because it is checked first.
      id = R.id.address_title;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. If the id exists but belongs to a view of another class, a ClassCastException
      // is thrown here instead of taking the null path.
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.cardViewDetails;
      CardView cardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetails == null) {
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

      id = R.id.holyOrderLayoutView;
      RelativeLayout holyOrderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (holyOrderLayoutView == null) {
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

      id = R.id.idClickAward;
      RelativeLayout idClickAward = ViewBindings.findChildViewById(rootView, id);
      if (idClickAward == null) {
        break missingId;
      }

      id = R.id.idClickEducation;
      RelativeLayout idClickEducation = ViewBindings.findChildViewById(rootView, id);
      if (idClickEducation == null) {
        break missingId;
      }

      id = R.id.idClickFamilyInfo;
      RelativeLayout idClickFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (idClickFamilyInfo == null) {
        break missingId;
      }

      id = R.id.idClickFormation;
      RelativeLayout idClickFormation = ViewBindings.findChildViewById(rootView, id);
      if (idClickFormation == null) {
        break missingId;
      }

      id = R.id.idClickHolyOrder;
      RelativeLayout idClickHolyOrder = ViewBindings.findChildViewById(rootView, id);
      if (idClickHolyOrder == null) {
        break missingId;
      }

      id = R.id.idClickMemberHealth;
      RelativeLayout idClickMemberHealth = ViewBindings.findChildViewById(rootView, id);
      if (idClickMemberHealth == null) {
        break missingId;
      }

      id = R.id.idClickMemberHistory;
      RelativeLayout idClickMemberHistory = ViewBindings.findChildViewById(rootView, id);
      if (idClickMemberHistory == null) {
        break missingId;
      }

      id = R.id.idClickMemberMinistry;
      RelativeLayout idClickMemberMinistry = ViewBindings.findChildViewById(rootView, id);
      if (idClickMemberMinistry == null) {
        break missingId;
      }

      id = R.id.idClickProfession;
      RelativeLayout idClickProfession = ViewBindings.findChildViewById(rootView, id);
      if (idClickProfession == null) {
        break missingId;
      }

      id = R.id.idClickPublication;
      RelativeLayout idClickPublication = ViewBindings.findChildViewById(rootView, id);
      if (idClickPublication == null) {
        break missingId;
      }

      id = R.id.idClickPublicationExtra;
      RelativeLayout idClickPublicationExtra = ViewBindings.findChildViewById(rootView, id);
      if (idClickPublicationExtra == null) {
        break missingId;
      }

      id = R.id.idClickRenewals;
      RelativeLayout idClickRenewals = ViewBindings.findChildViewById(rootView, id);
      if (idClickRenewals == null) {
        break missingId;
      }

      // This lookup and the one for idClickRenewals above are separate ids with separate fields.
      // Each must be present in the layout, and removing either requires removing its constructor
      // parameter and field as well.
      id = R.id.idClickenewals;
      RelativeLayout idClickenewals = ViewBindings.findChildViewById(rootView, id);
      if (idClickenewals == null) {
        break missingId;
      }

      id = R.id.idHolyOrderHide;
      LinearLayout idHolyOrderHide = ViewBindings.findChildViewById(rootView, id);
      if (idHolyOrderHide == null) {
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

      id = R.id.memberImage;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.memberProfileEdit;
      TextView memberProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (memberProfileEdit == null) {
        break missingId;
      }

      id = R.id.menuAward;
      TextView menuAward = ViewBindings.findChildViewById(rootView, id);
      if (menuAward == null) {
        break missingId;
      }

      id = R.id.menuEducation;
      TextView menuEducation = ViewBindings.findChildViewById(rootView, id);
      if (menuEducation == null) {
        break missingId;
      }

      id = R.id.menuFamilyInfo;
      TextView menuFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuFamilyInfo == null) {
        break missingId;
      }

      id = R.id.menuFormation;
      TextView menuFormation = ViewBindings.findChildViewById(rootView, id);
      if (menuFormation == null) {
        break missingId;
      }

      id = R.id.menuHolyOrder;
      TextView menuHolyOrder = ViewBindings.findChildViewById(rootView, id);
      if (menuHolyOrder == null) {
        break missingId;
      }

      id = R.id.menuMemberHealth;
      TextView menuMemberHealth = ViewBindings.findChildViewById(rootView, id);
      if (menuMemberHealth == null) {
        break missingId;
      }

      id = R.id.menuMemberHistory;
      TextView menuMemberHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuMemberHistory == null) {
        break missingId;
      }

      id = R.id.menuMemberMinistry;
      TextView menuMemberMinistry = ViewBindings.findChildViewById(rootView, id);
      if (menuMemberMinistry == null) {
        break missingId;
      }

      id = R.id.menuProfession;
      TextView menuProfession = ViewBindings.findChildViewById(rootView, id);
      if (menuProfession == null) {
        break missingId;
      }

      id = R.id.menuPublication;
      TextView menuPublication = ViewBindings.findChildViewById(rootView, id);
      if (menuPublication == null) {
        break missingId;
      }

      id = R.id.menuPublicationExtra;
      TextView menuPublicationExtra = ViewBindings.findChildViewById(rootView, id);
      if (menuPublicationExtra == null) {
        break missingId;
      }

      id = R.id.menuRenewals;
      TextView menuRenewals = ViewBindings.findChildViewById(rootView, id);
      if (menuRenewals == null) {
        break missingId;
      }

      // Like idClickenewals, this is checked independently of menuRenewals, and both must exist
      // for the binding to be built.
      id = R.id.menuenewals;
      TextView menuenewals = ViewBindings.findChildViewById(rootView, id);
      if (menuenewals == null) {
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

      id = R.id.publicationFullLyt;
      LinearLayout publicationFullLyt = ViewBindings.findChildViewById(rootView, id);
      if (publicationFullLyt == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      // Looked up as a plain View rather than a concrete class, because only its presence is
      // checked here; the typed lookups for its children are left to SearchLayoutBinding.
      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups
      // run, so it is created even when a later lookup breaks out and no outer binding is
      // returned.
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

      id = R.id.superior_title;
      TextView superiorTitle = ViewBindings.findChildViewById(rootView, id);
      if (superiorTitle == null) {
        break missingId;
      }

      id = R.id.telephoneLyt;
      LinearLayout telephoneLyt = ViewBindings.findChildViewById(rootView, id);
      if (telephoneLyt == null) {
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

      // The arguments must stay in the same order as the constructor parameters. Many neighbouring
      // ones share a type; emailTitle and houseCommunityName are both TextViews, for instance, so
      // swapping two of them still compiles but silently wires each field to the wrong view. The
      // RelativeLayout cast is reached only after all lookups succeed and throws
      // ClassCastException for any other root type.
      return new FragmentProvinceMemberDetailBinding((RelativeLayout) rootView, addressTitle,
          cardViewDetails, edtAddress, edtDateOfBirth, email, emailTitle, holyOrderLayoutView,
          houseCommunityName, houseTitle, idBottomHomeBtn, idBottomMenuBtn, idClickAward,
          idClickEducation, idClickFamilyInfo, idClickFormation, idClickHolyOrder,
          idClickMemberHealth, idClickMemberHistory, idClickMemberMinistry, idClickProfession,
          idClickPublication, idClickPublicationExtra, idClickRenewals, idClickenewals,
          idHolyOrderHide, idMakeCalls, idbottomMenus, memberImage, memberProfileEdit, menuAward,
          menuEducation, menuFamilyInfo, menuFormation, menuHolyOrder, menuMemberHealth,
          menuMemberHistory, menuMemberMinistry, menuProfession, menuPublication,
          menuPublicationExtra, menuRenewals, menuenewals, noData, phone, publicationFullLyt,
          roleName, binding_searchLayout, superiorTitle, telephoneLyt, telephoneTitle, yearTitle);
    }
    // getResourceName turns the numeric id into its "package:id/entry" form, so a missing email
    // view produces a message ending in ":id/email" instead of a bare integer. It throws
    // Resources.NotFoundException for an id that the root's resources cannot resolve.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
