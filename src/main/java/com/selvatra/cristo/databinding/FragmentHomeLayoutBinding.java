/*
 * Turns an inflated fragment_home_layout view tree into one object whose public fields point
 * straight at its views, so callers look each view up once instead of searching by id at every
 * use. Control runs from either inflate overload into bind. bind searches the tree id by id, stops
 * at the first required view it cannot find and throws, and otherwise hands every reference to the
 * private constructor. Fields marked @NonNull are non-null because of those checks, while fields
 * marked @Nullable are stored as found and may be null when the layout lacks that id. Every field
 * is final, so one binding describes one view tree, and a new tree needs a new call to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Instances come only from the static inflate and bind methods, because the constructor
 * is private.
 */
public final class FragmentHomeLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException, unless a required
   * view was already found missing before that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Optional: bind stores whatever the lookup of R.id.MemberRelative returns, so this is null when
   * the layout has no such view.
   */
  @Nullable
  public final RelativeLayout MemberRelative;

  @Nullable
  public final RelativeLayout anniversaryRelative;

  @NonNull
  public final RelativeLayout birthdayRelative;

  @NonNull
  public final RelativeLayout communityRelative;

  @Nullable
  public final LinearLayout congregationDashbordImageLayout;

  @Nullable
  public final RelativeLayout congregationRelative;

  @Nullable
  public final RelativeLayout delegationRelative;

  @NonNull
  public final LinearLayout flashLinearLayout;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is still required here, so a layout
   * without R.id.guideline3 fails bind like any other missing required view.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenusBtn;

  @Nullable
  public final RelativeLayout idClickAnniversary;

  @NonNull
  public final RelativeLayout idClickBirthDay;

  @NonNull
  public final RelativeLayout idClickCommunity;

  @Nullable
  public final RelativeLayout idClickCongregation;

  @NonNull
  public final RelativeLayout idClickDailyCalender;

  @Nullable
  public final RelativeLayout idClickDelegation;

  @Nullable
  public final RelativeLayout idClickInstitution;

  @Nullable
  public final RelativeLayout idClickMember;

  @NonNull
  public final RelativeLayout idClickMembers;

  @NonNull
  public final RelativeLayout idClickMyInstitution;

  @NonNull
  public final RelativeLayout idClickNews;

  @Nullable
  public final RelativeLayout idClickNews1;

  @NonNull
  public final RelativeLayout idClickProviceCalender;

  @NonNull
  public final RelativeLayout idClickProvince;

  @Nullable
  public final RelativeLayout idClickProvince1;

  @Nullable
  public final RelativeLayout idClickViceProvince;

  /**
   * Nullable, while idOCDDashboard and idOtherInstanceDasboard below are required. Code that
   * switches between these dashboard containers can use those two directly but must null-check
   * this one.
   */
  @Nullable
  public final LinearLayout idCongregationDashboard;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout. The generic lookup in bind
   * casts at the assignment, so a view of the other class under this id throws ClassCastException
   * there rather than leaving the field null.
   */
  @Nullable
  public final GridLayout idHomeGirds;

  /**
   * Not looked up by id: bind assigns the root view itself here. This field and getRoot()
   * therefore return the same ConstraintLayout object, and a change made through either, such as a
   * new background, affects that one view.
   */
  @NonNull
  public final ConstraintLayout idHomeThemeBg;

  @Nullable
  public final LinearLayout idLinAtCircularBtn;

  @Nullable
  public final LinearLayout idLinAtPrayerBtn;

  @NonNull
  public final LinearLayout idLinBdayBtn;

  @NonNull
  public final LinearLayout idLinCommunityBtn;

  @NonNull
  public final LinearLayout idLinDailyCalBtn;

  @NonNull
  public final LinearLayout idLinMembersBtn;

  @NonNull
  public final LinearLayout idLinMyInstituteBtn;

  @NonNull
  public final LinearLayout idLinNewsBtn;

  @NonNull
  public final LinearLayout idLinProvinceBtn;

  @NonNull
  public final LinearLayout idLinProvinceCalBtn;

  @NonNull
  public final TextView idLoginRole;

  /**
   * idLoginRole1, idLoginUserName1, idLoginUserImage1 and idLoginUserImage2 are all nullable,
   * while their unsuffixed counterparts are required. A present base view says nothing about
   * whether a suffixed one exists.
   */
  @Nullable
  public final TextView idLoginRole1;

  @NonNull
  public final ShapeableImageView idLoginUserImage;

  @Nullable
  public final ShapeableImageView idLoginUserImage1;

  @Nullable
  public final ShapeableImageView idLoginUserImage2;

  @NonNull
  public final TextView idLoginUserName;

  @Nullable
  public final TextView idLoginUserName1;

  @NonNull
  public final TextView idLoginUserRole;

  @NonNull
  public final ImageView idLogout;

  @NonNull
  public final LinearLayout idOCDDashboard;

  @NonNull
  public final TextView idOCDMembersText;

  @NonNull
  public final LinearLayout idOtherInstanceDasboard;

  @Nullable
  public final TextView idProviceMenuTxt;

  @Nullable
  public final ImageView idSideMenu;

  @NonNull
  public final RelativeLayout idTopView;

  @NonNull
  public final LinearLayout idbottomMenus;

  /**
   * Required, unlike imageView1 through imageView4, which bind stores without any check.
   */
  @NonNull
  public final ImageView imageView;

  @Nullable
  public final ImageView imageView1;

  @Nullable
  public final ImageView imageView2;

  @Nullable
  public final ImageView imageView3;

  @Nullable
  public final ImageView imageView4;

  @Nullable
  public final ShapeableImageView imageViewHead;

  @Nullable
  public final ImageView imgAnniversary;

  @NonNull
  public final ImageView imgBirthday;

  @NonNull
  public final ImageView imgCommunity;

  @Nullable
  public final ImageView imgCongregation;

  @NonNull
  public final ImageView imgDailyClaender;

  @Nullable
  public final ImageView imgDelegation;

  @NonNull
  public final ImageView imgInstitute;

  @Nullable
  public final ImageView imgInstitute1;

  @Nullable
  public final ImageView imgMember;

  @NonNull
  public final ImageView imgMembers;

  @NonNull
  public final ImageView imgNews;

  @Nullable
  public final ImageView imgNews1;

  @NonNull
  public final ImageView imgProvince;

  @Nullable
  public final ImageView imgProvince1;

  @NonNull
  public final ImageView imgProvinceCalendar;

  @Nullable
  public final ImageView imgViceProvince;

  @NonNull
  public final LinearLayout linearLayout;

  @Nullable
  public final LinearLayout linearLayout11;

  @Nullable
  public final LinearLayout memberDashbordImageLayout;

  /**
   * Required, and separate from the optional MemberRelative field above. Java names are
   * case-sensitive, so these are two fields filled from two different ids, and mixing them up
   * changes both which view is used and whether its absence throws.
   */
  @NonNull
  public final RelativeLayout memberRelative;

  @Nullable
  public final TextView menuAnniversary;

  @NonNull
  public final TextView menuBirthDay;

  @Nullable
  public final TextView menuCongregation;

  @NonNull
  public final TextView menuDailyClaender;

  @Nullable
  public final TextView menuDelegation;

  @NonNull
  public final TextView menuHouses;

  @Nullable
  public final TextView menuInstitute;

  @Nullable
  public final TextView menuMember;

  @NonNull
  public final TextView menuMembers;

  @NonNull
  public final TextView menuMyInstitute;

  @NonNull
  public final TextView menuNews;

  @Nullable
  public final TextView menuNews1;

  @NonNull
  public final TextView menuProvince;

  @Nullable
  public final TextView menuProvince1;

  @NonNull
  public final TextView menuProvinceCalender;

  @Nullable
  public final TextView menuViceProvince;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout newsRelative;

  @NonNull
  public final RelativeLayout provinceCalRelative;

  /**
   * Required and filled from R.id.provinceRalative. provinceRelative just below is a separate,
   * optional id, so swapping one name for the other changes the id searched and whether a missing
   * view throws.
   */
  @NonNull
  public final RelativeLayout provinceRalative;

  @Nullable
  public final RelativeLayout provinceRelative;

  /**
   * Filled from R.id.push_message, not from an id named pushMessage. flashLinearLayout likewise
   * comes from R.id.flash_linear_layout, so searching the layout for the field name will not find
   * these views.
   */
  @NonNull
  public final TextView pushMessage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @Nullable
  public final TextView textView3;

  @Nullable
  public final RelativeLayout viceProvinceRelative;

  private FragmentHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @Nullable RelativeLayout MemberRelative, @Nullable RelativeLayout anniversaryRelative,
      @NonNull RelativeLayout birthdayRelative, @NonNull RelativeLayout communityRelative,
      @Nullable LinearLayout congregationDashbordImageLayout,
      @Nullable RelativeLayout congregationRelative, @Nullable RelativeLayout delegationRelative,
      @NonNull LinearLayout flashLinearLayout, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenusBtn, @Nullable RelativeLayout idClickAnniversary,
      @NonNull RelativeLayout idClickBirthDay, @NonNull RelativeLayout idClickCommunity,
      @Nullable RelativeLayout idClickCongregation, @NonNull RelativeLayout idClickDailyCalender,
      @Nullable RelativeLayout idClickDelegation, @Nullable RelativeLayout idClickInstitution,
      @Nullable RelativeLayout idClickMember, @NonNull RelativeLayout idClickMembers,
      @NonNull RelativeLayout idClickMyInstitution, @NonNull RelativeLayout idClickNews,
      @Nullable RelativeLayout idClickNews1, @NonNull RelativeLayout idClickProviceCalender,
      @NonNull RelativeLayout idClickProvince, @Nullable RelativeLayout idClickProvince1,
      @Nullable RelativeLayout idClickViceProvince,
      @Nullable LinearLayout idCongregationDashboard, @Nullable GridLayout idHomeGirds,
      @NonNull ConstraintLayout idHomeThemeBg, @Nullable LinearLayout idLinAtCircularBtn,
      @Nullable LinearLayout idLinAtPrayerBtn, @NonNull LinearLayout idLinBdayBtn,
      @NonNull LinearLayout idLinCommunityBtn, @NonNull LinearLayout idLinDailyCalBtn,
      @NonNull LinearLayout idLinMembersBtn, @NonNull LinearLayout idLinMyInstituteBtn,
      @NonNull LinearLayout idLinNewsBtn, @NonNull LinearLayout idLinProvinceBtn,
      @NonNull LinearLayout idLinProvinceCalBtn, @NonNull TextView idLoginRole,
      @Nullable TextView idLoginRole1, @NonNull ShapeableImageView idLoginUserImage,
      @Nullable ShapeableImageView idLoginUserImage1,
      @Nullable ShapeableImageView idLoginUserImage2, @NonNull TextView idLoginUserName,
      @Nullable TextView idLoginUserName1, @NonNull TextView idLoginUserRole,
      @NonNull ImageView idLogout, @NonNull LinearLayout idOCDDashboard,
      @NonNull TextView idOCDMembersText, @NonNull LinearLayout idOtherInstanceDasboard,
      @Nullable TextView idProviceMenuTxt, @Nullable ImageView idSideMenu,
      @NonNull RelativeLayout idTopView, @NonNull LinearLayout idbottomMenus,
      @NonNull ImageView imageView, @Nullable ImageView imageView1, @Nullable ImageView imageView2,
      @Nullable ImageView imageView3, @Nullable ImageView imageView4,
      @Nullable ShapeableImageView imageViewHead, @Nullable ImageView imgAnniversary,
      @NonNull ImageView imgBirthday, @NonNull ImageView imgCommunity,
      @Nullable ImageView imgCongregation, @NonNull ImageView imgDailyClaender,
      @Nullable ImageView imgDelegation, @NonNull ImageView imgInstitute,
      @Nullable ImageView imgInstitute1, @Nullable ImageView imgMember, @NonNull ImageView imgMembers,
      @NonNull ImageView imgNews, @Nullable ImageView imgNews1, @NonNull ImageView imgProvince,
      @Nullable ImageView imgProvince1, @NonNull ImageView imgProvinceCalendar,
      @Nullable ImageView imgViceProvince, @NonNull LinearLayout linearLayout,
      @Nullable LinearLayout linearLayout11, @Nullable LinearLayout memberDashbordImageLayout,
      @NonNull RelativeLayout memberRelative, @Nullable TextView menuAnniversary,
      @NonNull TextView menuBirthDay, @Nullable TextView menuCongregation,
      @NonNull TextView menuDailyClaender, @Nullable TextView menuDelegation,
      @NonNull TextView menuHouses, @Nullable TextView menuInstitute, @Nullable TextView menuMember,
      @NonNull TextView menuMembers, @NonNull TextView menuMyInstitute, @NonNull TextView menuNews,
      @Nullable TextView menuNews1, @NonNull TextView menuProvince, @Nullable TextView menuProvince1,
      @NonNull TextView menuProvinceCalender, @Nullable TextView menuViceProvince,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout newsRelative,
      @NonNull RelativeLayout provinceCalRelative, @NonNull RelativeLayout provinceRalative,
      @Nullable RelativeLayout provinceRelative, @NonNull TextView pushMessage,
      @NonNull TextView textView, @NonNull TextView textView2, @Nullable TextView textView3,
      @Nullable RelativeLayout viceProvinceRelative) {
    this.rootView = rootView;
    this.MemberRelative = MemberRelative;
    this.anniversaryRelative = anniversaryRelative;
    this.birthdayRelative = birthdayRelative;
    this.communityRelative = communityRelative;
    this.congregationDashbordImageLayout = congregationDashbordImageLayout;
    this.congregationRelative = congregationRelative;
    this.delegationRelative = delegationRelative;
    this.flashLinearLayout = flashLinearLayout;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenusBtn = idBottomMenusBtn;
    this.idClickAnniversary = idClickAnniversary;
    this.idClickBirthDay = idClickBirthDay;
    this.idClickCommunity = idClickCommunity;
    this.idClickCongregation = idClickCongregation;
    this.idClickDailyCalender = idClickDailyCalender;
    this.idClickDelegation = idClickDelegation;
    this.idClickInstitution = idClickInstitution;
    this.idClickMember = idClickMember;
    this.idClickMembers = idClickMembers;
    this.idClickMyInstitution = idClickMyInstitution;
    this.idClickNews = idClickNews;
    this.idClickNews1 = idClickNews1;
    this.idClickProviceCalender = idClickProviceCalender;
    this.idClickProvince = idClickProvince;
    this.idClickProvince1 = idClickProvince1;
    this.idClickViceProvince = idClickViceProvince;
    this.idCongregationDashboard = idCongregationDashboard;
    this.idHomeGirds = idHomeGirds;
    this.idHomeThemeBg = idHomeThemeBg;
    this.idLinAtCircularBtn = idLinAtCircularBtn;
    this.idLinAtPrayerBtn = idLinAtPrayerBtn;
    this.idLinBdayBtn = idLinBdayBtn;
    this.idLinCommunityBtn = idLinCommunityBtn;
    this.idLinDailyCalBtn = idLinDailyCalBtn;
    this.idLinMembersBtn = idLinMembersBtn;
    this.idLinMyInstituteBtn = idLinMyInstituteBtn;
    this.idLinNewsBtn = idLinNewsBtn;
    this.idLinProvinceBtn = idLinProvinceBtn;
    this.idLinProvinceCalBtn = idLinProvinceCalBtn;
    this.idLoginRole = idLoginRole;
    this.idLoginRole1 = idLoginRole1;
    this.idLoginUserImage = idLoginUserImage;
    this.idLoginUserImage1 = idLoginUserImage1;
    this.idLoginUserImage2 = idLoginUserImage2;
    this.idLoginUserName = idLoginUserName;
    this.idLoginUserName1 = idLoginUserName1;
    this.idLoginUserRole = idLoginUserRole;
    this.idLogout = idLogout;
    this.idOCDDashboard = idOCDDashboard;
    this.idOCDMembersText = idOCDMembersText;
    this.idOtherInstanceDasboard = idOtherInstanceDasboard;
    this.idProviceMenuTxt = idProviceMenuTxt;
    this.idSideMenu = idSideMenu;
    this.idTopView = idTopView;
    this.idbottomMenus = idbottomMenus;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageViewHead = imageViewHead;
    this.imgAnniversary = imgAnniversary;
    this.imgBirthday = imgBirthday;
    this.imgCommunity = imgCommunity;
    this.imgCongregation = imgCongregation;
    this.imgDailyClaender = imgDailyClaender;
    this.imgDelegation = imgDelegation;
    this.imgInstitute = imgInstitute;
    this.imgInstitute1 = imgInstitute1;
    this.imgMember = imgMember;
    this.imgMembers = imgMembers;
    this.imgNews = imgNews;
    this.imgNews1 = imgNews1;
    this.imgProvince = imgProvince;
    this.imgProvince1 = imgProvince1;
    this.imgProvinceCalendar = imgProvinceCalendar;
    this.imgViceProvince = imgViceProvince;
    this.linearLayout = linearLayout;
    this.linearLayout11 = linearLayout11;
    this.memberDashbordImageLayout = memberDashbordImageLayout;
    this.memberRelative = memberRelative;
    this.menuAnniversary = menuAnniversary;
    this.menuBirthDay = menuBirthDay;
    this.menuCongregation = menuCongregation;
    this.menuDailyClaender = menuDailyClaender;
    this.menuDelegation = menuDelegation;
    this.menuHouses = menuHouses;
    this.menuInstitute = menuInstitute;
    this.menuMember = menuMember;
    this.menuMembers = menuMembers;
    this.menuMyInstitute = menuMyInstitute;
    this.menuNews = menuNews;
    this.menuNews1 = menuNews1;
    this.menuProvince = menuProvince;
    this.menuProvince1 = menuProvince1;
    this.menuProvinceCalender = menuProvinceCalender;
    this.menuViceProvince = menuViceProvince;
    this.nestedScrollView = nestedScrollView;
    this.newsRelative = newsRelative;
    this.provinceCalRelative = provinceCalRelative;
    this.provinceRalative = provinceRalative;
    this.provinceRelative = provinceRelative;
    this.pushMessage = pushMessage;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.viceProvinceRelative = viceProvinceRelative;
  }

  /**
   * Returns the ConstraintLayout that bind received. A fragment hands this view back as its
   * content, and it is the same object as idHomeThemeBg.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With no parent passed to
   * LayoutInflater, the root's layout_ attributes are not turned into layout params, so whoever
   * later adds the view decides its size.
   */
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the view is added through parent.addView and a null parent throws NullPointerException
   * there.
   */
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent is still passed so
    // the root gets layout params built from it, and the add happens separately below. With
    // attachToRoot true, LayoutInflater would return the parent instead of the inflated root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws for a missing required view, the
      // inflated tree stays added to parent.
      parent.addView(root);
    }
    // bind does every id lookup; inflate adds no binding logic of its own.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout, not only one inflated by this class,
   * so a caller can bind a view it inflated elsewhere. Each lookup goes through
   * ViewBindings.findChildViewById, which searches among the descendants of rootView and returns
   * null when no view has the id.
   */
  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below; optional views may stay null.
    int id;
    // Labeled block: each required check leaves it with break missingId, which skips the return,
    // and the code after the block reads id to name the view. id is reassigned just before every
    // lookup, optional ones included, so at a break it always holds the id that was just found
    // missing. Checks run in the order written, so only the first missing required view is
    // reported. For example, if flash_linear_layout and guideline3 are both absent, the error
    // names flash_linear_layout, and guideline3 is never looked up.
    missingId: {
      // MemberRelative is optional, so a null result is kept and the search moves on. The same
      // applies to every lookup here that has no null check after it.
      id = R.id.MemberRelative;
      RelativeLayout MemberRelative = ViewBindings.findChildViewById(rootView, id);

      id = R.id.anniversaryRelative;
      RelativeLayout anniversaryRelative = ViewBindings.findChildViewById(rootView, id);

      id = R.id.birthdayRelative;
      RelativeLayout birthdayRelative = ViewBindings.findChildViewById(rootView, id);
      // First required check: if R.id.birthdayRelative is not found, control leaves the block with
      // id still set to it, and the exception below names birthdayRelative.
      if (birthdayRelative == null) {
        break missingId;
      }

      id = R.id.communityRelative;
      RelativeLayout communityRelative = ViewBindings.findChildViewById(rootView, id);
      if (communityRelative == null) {
        break missingId;
      }

      id = R.id.congregationDashbordImageLayout;
      LinearLayout congregationDashbordImageLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.congregationRelative;
      RelativeLayout congregationRelative = ViewBindings.findChildViewById(rootView, id);

      id = R.id.delegationRelative;
      RelativeLayout delegationRelative = ViewBindings.findChildViewById(rootView, id);

      // The id uses underscores while the local and the field use camel case. The exception
      // reports the resource name, so a missing view here shows as flash_linear_layout, not
      // flashLinearLayout.
      id = R.id.flash_linear_layout;
      LinearLayout flashLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLinearLayout == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.idBottomHomeBtn;
      ImageView idBottomHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomHomeBtn == null) {
        break missingId;
      }

      id = R.id.idBottomMenusBtn;
      ImageView idBottomMenusBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomMenusBtn == null) {
        break missingId;
      }

      id = R.id.idClickAnniversary;
      RelativeLayout idClickAnniversary = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idClickBirthDay;
      RelativeLayout idClickBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (idClickBirthDay == null) {
        break missingId;
      }

      id = R.id.idClickCommunity;
      RelativeLayout idClickCommunity = ViewBindings.findChildViewById(rootView, id);
      if (idClickCommunity == null) {
        break missingId;
      }

      id = R.id.idClickCongregation;
      RelativeLayout idClickCongregation = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idClickDailyCalender;
      RelativeLayout idClickDailyCalender = ViewBindings.findChildViewById(rootView, id);
      if (idClickDailyCalender == null) {
        break missingId;
      }

      id = R.id.idClickDelegation;
      RelativeLayout idClickDelegation = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idClickInstitution;
      RelativeLayout idClickInstitution = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idClickMember;
      RelativeLayout idClickMember = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idClickMembers;
      RelativeLayout idClickMembers = ViewBindings.findChildViewById(rootView, id);
      if (idClickMembers == null) {
        break missingId;
      }

      id = R.id.idClickMyInstitution;
      RelativeLayout idClickMyInstitution = ViewBindings.findChildViewById(rootView, id);
      if (idClickMyInstitution == null) {
        break missingId;
      }

      id = R.id.idClickNews;
      RelativeLayout idClickNews = ViewBindings.findChildViewById(rootView, id);
      if (idClickNews == null) {
        break missingId;
      }

      id = R.id.idClickNews1;
      RelativeLayout idClickNews1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idClickProviceCalender;
      RelativeLayout idClickProviceCalender = ViewBindings.findChildViewById(rootView, id);
      if (idClickProviceCalender == null) {
        break missingId;
      }

      id = R.id.idClickProvince;
      RelativeLayout idClickProvince = ViewBindings.findChildViewById(rootView, id);
      if (idClickProvince == null) {
        break missingId;
      }

      id = R.id.idClickProvince1;
      RelativeLayout idClickProvince1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idClickViceProvince;
      RelativeLayout idClickViceProvince = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idCongregationDashboard;
      LinearLayout idCongregationDashboard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idHomeGirds;
      GridLayout idHomeGirds = ViewBindings.findChildViewById(rootView, id);

      // idHomeThemeBg is not searched for; the root is cast and used directly. findChildViewById
      // looks only below rootView and would not return the root. If the root is not a
      // ConstraintLayout, this line throws ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout idHomeThemeBg = (ConstraintLayout) rootView;

      id = R.id.idLinAtCircularBtn;
      LinearLayout idLinAtCircularBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idLinAtPrayerBtn;
      LinearLayout idLinAtPrayerBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idLinBdayBtn;
      LinearLayout idLinBdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinBdayBtn == null) {
        break missingId;
      }

      id = R.id.idLinCommunityBtn;
      LinearLayout idLinCommunityBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinCommunityBtn == null) {
        break missingId;
      }

      id = R.id.idLinDailyCalBtn;
      LinearLayout idLinDailyCalBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinDailyCalBtn == null) {
        break missingId;
      }

      id = R.id.idLinMembersBtn;
      LinearLayout idLinMembersBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinMembersBtn == null) {
        break missingId;
      }

      id = R.id.idLinMyInstituteBtn;
      LinearLayout idLinMyInstituteBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinMyInstituteBtn == null) {
        break missingId;
      }

      id = R.id.idLinNewsBtn;
      LinearLayout idLinNewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinNewsBtn == null) {
        break missingId;
      }

      id = R.id.idLinProvinceBtn;
      LinearLayout idLinProvinceBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinProvinceBtn == null) {
        break missingId;
      }

      id = R.id.idLinProvinceCalBtn;
      LinearLayout idLinProvinceCalBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinProvinceCalBtn == null) {
        break missingId;
      }

      id = R.id.idLoginRole;
      TextView idLoginRole = ViewBindings.findChildViewById(rootView, id);
      if (idLoginRole == null) {
        break missingId;
      }

      id = R.id.idLoginRole1;
      TextView idLoginRole1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idLoginUserImage;
      ShapeableImageView idLoginUserImage = ViewBindings.findChildViewById(rootView, id);
      if (idLoginUserImage == null) {
        break missingId;
      }

      id = R.id.idLoginUserImage1;
      ShapeableImageView idLoginUserImage1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idLoginUserImage2;
      ShapeableImageView idLoginUserImage2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idLoginUserName;
      TextView idLoginUserName = ViewBindings.findChildViewById(rootView, id);
      if (idLoginUserName == null) {
        break missingId;
      }

      id = R.id.idLoginUserName1;
      TextView idLoginUserName1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idLoginUserRole;
      TextView idLoginUserRole = ViewBindings.findChildViewById(rootView, id);
      if (idLoginUserRole == null) {
        break missingId;
      }

      id = R.id.idLogout;
      ImageView idLogout = ViewBindings.findChildViewById(rootView, id);
      if (idLogout == null) {
        break missingId;
      }

      id = R.id.idOCDDashboard;
      LinearLayout idOCDDashboard = ViewBindings.findChildViewById(rootView, id);
      if (idOCDDashboard == null) {
        break missingId;
      }

      id = R.id.idOCDMembersText;
      TextView idOCDMembersText = ViewBindings.findChildViewById(rootView, id);
      if (idOCDMembersText == null) {
        break missingId;
      }

      id = R.id.idOtherInstanceDasboard;
      LinearLayout idOtherInstanceDasboard = ViewBindings.findChildViewById(rootView, id);
      if (idOtherInstanceDasboard == null) {
        break missingId;
      }

      id = R.id.idProviceMenuTxt;
      TextView idProviceMenuTxt = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idSideMenu;
      ImageView idSideMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idTopView;
      RelativeLayout idTopView = ViewBindings.findChildViewById(rootView, id);
      if (idTopView == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageViewHead;
      ShapeableImageView imageViewHead = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgAnniversary;
      ImageView imgAnniversary = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgBirthday;
      ImageView imgBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthday == null) {
        break missingId;
      }

      id = R.id.imgCommunity;
      ImageView imgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunity == null) {
        break missingId;
      }

      id = R.id.imgCongregation;
      ImageView imgCongregation = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgDailyClaender;
      ImageView imgDailyClaender = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyClaender == null) {
        break missingId;
      }

      id = R.id.imgDelegation;
      ImageView imgDelegation = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgInstitute;
      ImageView imgInstitute = ViewBindings.findChildViewById(rootView, id);
      if (imgInstitute == null) {
        break missingId;
      }

      id = R.id.imgInstitute1;
      ImageView imgInstitute1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgMember;
      ImageView imgMember = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgMembers;
      ImageView imgMembers = ViewBindings.findChildViewById(rootView, id);
      if (imgMembers == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgNews1;
      ImageView imgNews1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgProvince;
      ImageView imgProvince = ViewBindings.findChildViewById(rootView, id);
      if (imgProvince == null) {
        break missingId;
      }

      id = R.id.imgProvince1;
      ImageView imgProvince1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgProvinceCalendar;
      ImageView imgProvinceCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgProvinceCalendar == null) {
        break missingId;
      }

      id = R.id.imgViceProvince;
      ImageView imgViceProvince = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.memberDashbordImageLayout;
      LinearLayout memberDashbordImageLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.memberRelative;
      RelativeLayout memberRelative = ViewBindings.findChildViewById(rootView, id);
      if (memberRelative == null) {
        break missingId;
      }

      id = R.id.menuAnniversary;
      TextView menuAnniversary = ViewBindings.findChildViewById(rootView, id);

      id = R.id.menuBirthDay;
      TextView menuBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (menuBirthDay == null) {
        break missingId;
      }

      id = R.id.menuCongregation;
      TextView menuCongregation = ViewBindings.findChildViewById(rootView, id);

      id = R.id.menuDailyClaender;
      TextView menuDailyClaender = ViewBindings.findChildViewById(rootView, id);
      if (menuDailyClaender == null) {
        break missingId;
      }

      id = R.id.menuDelegation;
      TextView menuDelegation = ViewBindings.findChildViewById(rootView, id);

      id = R.id.menuHouses;
      TextView menuHouses = ViewBindings.findChildViewById(rootView, id);
      if (menuHouses == null) {
        break missingId;
      }

      id = R.id.menuInstitute;
      TextView menuInstitute = ViewBindings.findChildViewById(rootView, id);

      id = R.id.menuMember;
      TextView menuMember = ViewBindings.findChildViewById(rootView, id);

      id = R.id.menuMembers;
      TextView menuMembers = ViewBindings.findChildViewById(rootView, id);
      if (menuMembers == null) {
        break missingId;
      }

      id = R.id.menuMyInstitute;
      TextView menuMyInstitute = ViewBindings.findChildViewById(rootView, id);
      if (menuMyInstitute == null) {
        break missingId;
      }

      id = R.id.menuNews;
      TextView menuNews = ViewBindings.findChildViewById(rootView, id);
      if (menuNews == null) {
        break missingId;
      }

      id = R.id.menuNews1;
      TextView menuNews1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.menuProvince;
      TextView menuProvince = ViewBindings.findChildViewById(rootView, id);
      if (menuProvince == null) {
        break missingId;
      }

      id = R.id.menuProvince1;
      TextView menuProvince1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.menuProvinceCalender;
      TextView menuProvinceCalender = ViewBindings.findChildViewById(rootView, id);
      if (menuProvinceCalender == null) {
        break missingId;
      }

      id = R.id.menuViceProvince;
      TextView menuViceProvince = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newsRelative;
      RelativeLayout newsRelative = ViewBindings.findChildViewById(rootView, id);
      if (newsRelative == null) {
        break missingId;
      }

      id = R.id.provinceCalRelative;
      RelativeLayout provinceCalRelative = ViewBindings.findChildViewById(rootView, id);
      if (provinceCalRelative == null) {
        break missingId;
      }

      id = R.id.provinceRalative;
      RelativeLayout provinceRalative = ViewBindings.findChildViewById(rootView, id);
      if (provinceRalative == null) {
        break missingId;
      }

      id = R.id.provinceRelative;
      RelativeLayout provinceRelative = ViewBindings.findChildViewById(rootView, id);

      id = R.id.push_message;
      TextView pushMessage = ViewBindings.findChildViewById(rootView, id);
      if (pushMessage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // textView3 and viceProvinceRelative are optional, so the last check that can still break
      // out is the one on textView2 above. From here on, bind always reaches the return.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viceProvinceRelative;
      RelativeLayout viceProvinceRelative = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required check has passed. The second cast of rootView cannot
      // fail, because the same cast already succeeded for idHomeThemeBg. Optional locals pass
      // through as found, so their nulls land in the @Nullable fields. Arguments are matched by
      // position, so swapping two adjacent arguments of the same type, such as two
      // RelativeLayouts, would still compile and silently bind the wrong views.
      return new FragmentHomeLayoutBinding((ConstraintLayout) rootView, MemberRelative,
          anniversaryRelative, birthdayRelative, communityRelative, congregationDashbordImageLayout,
          congregationRelative, delegationRelative, flashLinearLayout, guideline3, guideline4,
          idBottomHomeBtn, idBottomMenusBtn, idClickAnniversary, idClickBirthDay, idClickCommunity,
          idClickCongregation, idClickDailyCalender, idClickDelegation, idClickInstitution,
          idClickMember, idClickMembers, idClickMyInstitution, idClickNews, idClickNews1,
          idClickProviceCalender, idClickProvince, idClickProvince1, idClickViceProvince,
          idCongregationDashboard, idHomeGirds, idHomeThemeBg, idLinAtCircularBtn,
          idLinAtPrayerBtn, idLinBdayBtn, idLinCommunityBtn, idLinDailyCalBtn, idLinMembersBtn,
          idLinMyInstituteBtn, idLinNewsBtn, idLinProvinceBtn, idLinProvinceCalBtn, idLoginRole,
          idLoginRole1, idLoginUserImage, idLoginUserImage1, idLoginUserImage2, idLoginUserName,
          idLoginUserName1, idLoginUserRole, idLogout, idOCDDashboard, idOCDMembersText,
          idOtherInstanceDasboard, idProviceMenuTxt, idSideMenu, idTopView, idbottomMenus, imageView,
          imageView1, imageView2, imageView3, imageView4, imageViewHead, imgAnniversary, imgBirthday,
          imgCommunity, imgCongregation, imgDailyClaender, imgDelegation, imgInstitute,
          imgInstitute1, imgMember, imgMembers, imgNews, imgNews1, imgProvince, imgProvince1,
          imgProvinceCalendar, imgViceProvince, linearLayout, linearLayout11,
          memberDashbordImageLayout, memberRelative, menuAnniversary, menuBirthDay,
          menuCongregation, menuDailyClaender, menuDelegation, menuHouses, menuInstitute, menuMember,
          menuMembers, menuMyInstitute, menuNews, menuNews1, menuProvince, menuProvince1,
          menuProvinceCalender, menuViceProvince, nestedScrollView, newsRelative, provinceCalRelative,
          provinceRalative, provinceRelative, pushMessage, textView, textView2, textView3,
          viceProvinceRelative);
    }
    // Reached only through break missingId, so id holds the missing required view. getResourceName
    // turns the integer into a name of the form package:id/entry, for example ending in
    // id/birthdayRelative. If the id is unknown to the resources of rootView, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null required field, so no partly filled
    // instance ever leaves bind. Callers that must cope with an incomplete layout have to catch
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
