/*
 * Holds typed references to the views of the fragment_menus_dashboard layout, so callers can reach
 * them without their own lookups. Instances come only from bind, either directly or through one of
 * the inflate overloads, which inflate the layout and then hand its root to bind. bind looks up
 * each required id beneath that root in a fixed order and stops at the first absent one by
 * throwing a NullPointerException that names it. When every lookup succeeds, bind passes all the
 * found views to the private constructor. The constructor stores them in final fields, so each
 * binding points at the one view tree it was built from.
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

public final class FragmentMenusDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * typed as RelativeLayout; bind casts the view it receives to that type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and assigned once in the constructor. When the binding comes
   * from bind, each one holds the view found under its matching R.id, so none is null.
   */
  @NonNull
  public final RelativeLayout anniversaryRelative;

  @NonNull
  public final ImageView idArrowBack;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idCircularMenuDashboard;

  @NonNull
  public final RelativeLayout idClickAnniversary;

  @NonNull
  public final RelativeLayout idClickCircularMenu;

  @NonNull
  public final RelativeLayout idClickCommunity;

  /**
   * Kept separate from idClickDailyCalender below. Each of the two fields maps to its own R.id,
   * and bind requires both to be present.
   */
  @NonNull
  public final RelativeLayout idClickDailyCalende;

  @NonNull
  public final RelativeLayout idClickDailyCalender;

  @NonNull
  public final RelativeLayout idClickMagazine;

  @NonNull
  public final RelativeLayout idClickNews;

  /**
   * Bound to R.id.idClickNews1, a different id from idClickNews above. A layout that has only one
   * of the two fails in bind.
   */
  @NonNull
  public final RelativeLayout idClickNews1;

  @NonNull
  public final RelativeLayout idClickNotification;

  @NonNull
  public final RelativeLayout idClickNotificationOtherMenu;

  @NonNull
  public final RelativeLayout idClickObituary;

  @NonNull
  public final RelativeLayout idClickObituaryOtherMenu;

  @NonNull
  public final RelativeLayout idClickProviceCalender;

  @NonNull
  public final RelativeLayout idClickVicarateMenu;

  @NonNull
  public final LinearLayout idLinCircularBtn;

  @NonNull
  public final LinearLayout idLinNotificationBtn;

  @NonNull
  public final LinearLayout idLinObituaryBtn;

  @NonNull
  public final TextView idOCDCircularText;

  @NonNull
  public final LinearLayout idOCDMenuDashboard;

  @NonNull
  public final LinearLayout idOCDOtherMenuDashboard;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView imgAnniversary;

  @NonNull
  public final ImageView imgInstitute;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final ImageView imgNews1;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgObituary;

  @NonNull
  public final ImageView imgVicarate;

  @NonNull
  public final TextView menuAnniversary;

  @NonNull
  public final TextView menuBirthDay;

  @NonNull
  public final TextView menuDaulyCalender;

  @NonNull
  public final TextView menuDaulyCalender1;

  @NonNull
  public final TextView menuHouses;

  @NonNull
  public final TextView menuInstitutions;

  @NonNull
  public final TextView menuMembers;

  @NonNull
  public final TextView menuMyCircular;

  @NonNull
  public final TextView menuMyInstitute;

  @NonNull
  public final TextView menuNew;

  @NonNull
  public final TextView menuNews;

  @NonNull
  public final TextView menuNews1;

  @NonNull
  public final TextView menuProvinceCalender;

  @NonNull
  public final TextView menuvicarate;

  @NonNull
  public final RelativeLayout newsRelative;

  @NonNull
  public final RelativeLayout obituaryRelative;

  /**
   * Typed as a RelativeLayout, so callers get layout behaviour only. Casting this field to a
   * toolbar widget class would fail at run time unless the layout's view really is one.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout vicarateRelative;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, for
   * example the long run of RelativeLayout and TextView arguments. Because bind passes its
   * arguments by position, swapping two same-typed parameters would still compile but would store
   * the wrong views in the fields.
   */
  private FragmentMenusDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout anniversaryRelative, @NonNull ImageView idArrowBack,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull LinearLayout idCircularMenuDashboard, @NonNull RelativeLayout idClickAnniversary,
      @NonNull RelativeLayout idClickCircularMenu, @NonNull RelativeLayout idClickCommunity,
      @NonNull RelativeLayout idClickDailyCalende, @NonNull RelativeLayout idClickDailyCalender,
      @NonNull RelativeLayout idClickMagazine, @NonNull RelativeLayout idClickNews,
      @NonNull RelativeLayout idClickNews1, @NonNull RelativeLayout idClickNotification,
      @NonNull RelativeLayout idClickNotificationOtherMenu,
      @NonNull RelativeLayout idClickObituary,
      @NonNull RelativeLayout idClickObituaryOtherMenu,
      @NonNull RelativeLayout idClickProviceCalender,
      @NonNull RelativeLayout idClickVicarateMenu, @NonNull LinearLayout idLinCircularBtn,
      @NonNull LinearLayout idLinNotificationBtn, @NonNull LinearLayout idLinObituaryBtn,
      @NonNull TextView idOCDCircularText, @NonNull LinearLayout idOCDMenuDashboard,
      @NonNull LinearLayout idOCDOtherMenuDashboard, @NonNull LinearLayout idbottomMenus,
      @NonNull ImageView imgAnniversary, @NonNull ImageView imgInstitute, @NonNull ImageView imgNews,
      @NonNull ImageView imgNews1, @NonNull ImageView imgNotification,
      @NonNull ImageView imgObituary, @NonNull ImageView imgVicarate,
      @NonNull TextView menuAnniversary, @NonNull TextView menuBirthDay,
      @NonNull TextView menuDaulyCalender, @NonNull TextView menuDaulyCalender1,
      @NonNull TextView menuHouses, @NonNull TextView menuInstitutions,
      @NonNull TextView menuMembers, @NonNull TextView menuMyCircular,
      @NonNull TextView menuMyInstitute, @NonNull TextView menuNew, @NonNull TextView menuNews,
      @NonNull TextView menuNews1, @NonNull TextView menuProvinceCalender,
      @NonNull TextView menuvicarate, @NonNull RelativeLayout newsRelative,
      @NonNull RelativeLayout obituaryRelative, @NonNull RelativeLayout toolbar,
      @NonNull RelativeLayout vicarateRelative) {
    // Plain one-to-one assignments, with no copying or checks. Non-null values are guaranteed only
    // because bind rejects any missing view before it gets here.
    this.rootView = rootView;
    this.anniversaryRelative = anniversaryRelative;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idCircularMenuDashboard = idCircularMenuDashboard;
    this.idClickAnniversary = idClickAnniversary;
    this.idClickCircularMenu = idClickCircularMenu;
    this.idClickCommunity = idClickCommunity;
    this.idClickDailyCalende = idClickDailyCalende;
    this.idClickDailyCalender = idClickDailyCalender;
    this.idClickMagazine = idClickMagazine;
    this.idClickNews = idClickNews;
    this.idClickNews1 = idClickNews1;
    this.idClickNotification = idClickNotification;
    this.idClickNotificationOtherMenu = idClickNotificationOtherMenu;
    this.idClickObituary = idClickObituary;
    this.idClickObituaryOtherMenu = idClickObituaryOtherMenu;
    this.idClickProviceCalender = idClickProviceCalender;
    this.idClickVicarateMenu = idClickVicarateMenu;
    this.idLinCircularBtn = idLinCircularBtn;
    this.idLinNotificationBtn = idLinNotificationBtn;
    this.idLinObituaryBtn = idLinObituaryBtn;
    this.idOCDCircularText = idOCDCircularText;
    this.idOCDMenuDashboard = idOCDMenuDashboard;
    this.idOCDOtherMenuDashboard = idOCDOtherMenuDashboard;
    this.idbottomMenus = idbottomMenus;
    this.imgAnniversary = imgAnniversary;
    this.imgInstitute = imgInstitute;
    this.imgNews = imgNews;
    this.imgNews1 = imgNews1;
    this.imgNotification = imgNotification;
    this.imgObituary = imgObituary;
    this.imgVicarate = imgVicarate;
    this.menuAnniversary = menuAnniversary;
    this.menuBirthDay = menuBirthDay;
    this.menuDaulyCalender = menuDaulyCalender;
    this.menuDaulyCalender1 = menuDaulyCalender1;
    this.menuHouses = menuHouses;
    this.menuInstitutions = menuInstitutions;
    this.menuMembers = menuMembers;
    this.menuMyCircular = menuMyCircular;
    this.menuMyInstitute = menuMyInstitute;
    this.menuNew = menuNew;
    this.menuNews = menuNews;
    this.menuNews1 = menuNews1;
    this.menuProvinceCalender = menuProvinceCalender;
    this.menuvicarate = menuvicarate;
    this.newsRelative = newsRelative;
    this.obituaryRelative = obituaryRelative;
    this.toolbar = toolbar;
    this.vicarateRelative = vicarateRelative;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type. A fragment
   * typically returns this view as its content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. Because there is no parent, LayoutInflater cannot
   * turn the root element's layout_ attributes into LayoutParams, so the returned root has none
   * until a container adds it.
   */
  @NonNull
  public static FragmentMenusDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenusDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the real parent but with attachToRoot set to false. The parent lets
    // LayoutInflater build matching LayoutParams from the root's layout_ attributes. Passing false
    // makes inflate return the layout's own root, whereas passing true would return the parent,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_menus_dashboard, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens in bind, so the inflate overloads and direct bind calls apply the same
    // missing-view rule.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one this class inflated. The tree must contain every id below,
   * and rootView itself must be a RelativeLayout for the final cast. Each lookup's result is
   * assigned to a local of the expected widget type, so a view with the right id but an
   * incompatible class fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentMenusDashboardBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing aborts the bind with its id.
    int id;
    // Labeled block used as a single exit for failures. Any break jumps past the return at the end
    // of the block, straight to the code that builds the error message, so the views found so far
    // are simply discarded.
    missingId: {
      // id is reassigned before every lookup, so whenever a break happens it still holds the id
      // that was not found. That is the only state carried out of the block.
      id = R.id.anniversaryRelative;
      RelativeLayout anniversaryRelative = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryRelative == null) {
        break missingId;
      }

      id = R.id.idArrowBack;
      ImageView idArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (idArrowBack == null) {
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

      id = R.id.idCircularMenuDashboard;
      LinearLayout idCircularMenuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (idCircularMenuDashboard == null) {
        break missingId;
      }

      id = R.id.idClickAnniversary;
      RelativeLayout idClickAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (idClickAnniversary == null) {
        break missingId;
      }

      id = R.id.idClickCircularMenu;
      RelativeLayout idClickCircularMenu = ViewBindings.findChildViewById(rootView, id);
      if (idClickCircularMenu == null) {
        break missingId;
      }

      id = R.id.idClickCommunity;
      RelativeLayout idClickCommunity = ViewBindings.findChildViewById(rootView, id);
      if (idClickCommunity == null) {
        break missingId;
      }

      id = R.id.idClickDailyCalende;
      RelativeLayout idClickDailyCalende = ViewBindings.findChildViewById(rootView, id);
      if (idClickDailyCalende == null) {
        break missingId;
      }

      id = R.id.idClickDailyCalender;
      RelativeLayout idClickDailyCalender = ViewBindings.findChildViewById(rootView, id);
      if (idClickDailyCalender == null) {
        break missingId;
      }

      id = R.id.idClickMagazine;
      RelativeLayout idClickMagazine = ViewBindings.findChildViewById(rootView, id);
      if (idClickMagazine == null) {
        break missingId;
      }

      id = R.id.idClickNews;
      RelativeLayout idClickNews = ViewBindings.findChildViewById(rootView, id);
      if (idClickNews == null) {
        break missingId;
      }

      // Worked case: if the layout lacked this id, every lookup from anniversaryRelative through
      // idClickNews would succeed, this one would return null, and the break would leave id equal
      // to R.id.idClickNews1. The exception would then name idClickNews1, and no later ids would
      // be checked.
      id = R.id.idClickNews1;
      RelativeLayout idClickNews1 = ViewBindings.findChildViewById(rootView, id);
      if (idClickNews1 == null) {
        break missingId;
      }

      id = R.id.idClickNotification;
      RelativeLayout idClickNotification = ViewBindings.findChildViewById(rootView, id);
      if (idClickNotification == null) {
        break missingId;
      }

      id = R.id.idClickNotificationOtherMenu;
      RelativeLayout idClickNotificationOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (idClickNotificationOtherMenu == null) {
        break missingId;
      }

      id = R.id.idClickObituary;
      RelativeLayout idClickObituary = ViewBindings.findChildViewById(rootView, id);
      if (idClickObituary == null) {
        break missingId;
      }

      id = R.id.idClickObituaryOtherMenu;
      RelativeLayout idClickObituaryOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (idClickObituaryOtherMenu == null) {
        break missingId;
      }

      id = R.id.idClickProviceCalender;
      RelativeLayout idClickProviceCalender = ViewBindings.findChildViewById(rootView, id);
      if (idClickProviceCalender == null) {
        break missingId;
      }

      id = R.id.idClickVicarateMenu;
      RelativeLayout idClickVicarateMenu = ViewBindings.findChildViewById(rootView, id);
      if (idClickVicarateMenu == null) {
        break missingId;
      }

      id = R.id.idLinCircularBtn;
      LinearLayout idLinCircularBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinCircularBtn == null) {
        break missingId;
      }

      id = R.id.idLinNotificationBtn;
      LinearLayout idLinNotificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinNotificationBtn == null) {
        break missingId;
      }

      id = R.id.idLinObituaryBtn;
      LinearLayout idLinObituaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinObituaryBtn == null) {
        break missingId;
      }

      id = R.id.idOCDCircularText;
      TextView idOCDCircularText = ViewBindings.findChildViewById(rootView, id);
      if (idOCDCircularText == null) {
        break missingId;
      }

      id = R.id.idOCDMenuDashboard;
      LinearLayout idOCDMenuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (idOCDMenuDashboard == null) {
        break missingId;
      }

      id = R.id.idOCDOtherMenuDashboard;
      LinearLayout idOCDOtherMenuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (idOCDOtherMenuDashboard == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. If several ids are missing, only the first in
      // this order is reported, so fixing one may reveal the next on the following run.
      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.imgAnniversary;
      ImageView imgAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (imgAnniversary == null) {
        break missingId;
      }

      id = R.id.imgInstitute;
      ImageView imgInstitute = ViewBindings.findChildViewById(rootView, id);
      if (imgInstitute == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgNews1;
      ImageView imgNews1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNews1 == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgObituary;
      ImageView imgObituary = ViewBindings.findChildViewById(rootView, id);
      if (imgObituary == null) {
        break missingId;
      }

      id = R.id.imgVicarate;
      ImageView imgVicarate = ViewBindings.findChildViewById(rootView, id);
      if (imgVicarate == null) {
        break missingId;
      }

      id = R.id.menuAnniversary;
      TextView menuAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (menuAnniversary == null) {
        break missingId;
      }

      id = R.id.menuBirthDay;
      TextView menuBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (menuBirthDay == null) {
        break missingId;
      }

      id = R.id.menuDaulyCalender;
      TextView menuDaulyCalender = ViewBindings.findChildViewById(rootView, id);
      if (menuDaulyCalender == null) {
        break missingId;
      }

      id = R.id.menuDaulyCalender1;
      TextView menuDaulyCalender1 = ViewBindings.findChildViewById(rootView, id);
      if (menuDaulyCalender1 == null) {
        break missingId;
      }

      id = R.id.menuHouses;
      TextView menuHouses = ViewBindings.findChildViewById(rootView, id);
      if (menuHouses == null) {
        break missingId;
      }

      id = R.id.menuInstitutions;
      TextView menuInstitutions = ViewBindings.findChildViewById(rootView, id);
      if (menuInstitutions == null) {
        break missingId;
      }

      id = R.id.menuMembers;
      TextView menuMembers = ViewBindings.findChildViewById(rootView, id);
      if (menuMembers == null) {
        break missingId;
      }

      id = R.id.menuMyCircular;
      TextView menuMyCircular = ViewBindings.findChildViewById(rootView, id);
      if (menuMyCircular == null) {
        break missingId;
      }

      id = R.id.menuMyInstitute;
      TextView menuMyInstitute = ViewBindings.findChildViewById(rootView, id);
      if (menuMyInstitute == null) {
        break missingId;
      }

      id = R.id.menuNew;
      TextView menuNew = ViewBindings.findChildViewById(rootView, id);
      if (menuNew == null) {
        break missingId;
      }

      id = R.id.menuNews;
      TextView menuNews = ViewBindings.findChildViewById(rootView, id);
      if (menuNews == null) {
        break missingId;
      }

      id = R.id.menuNews1;
      TextView menuNews1 = ViewBindings.findChildViewById(rootView, id);
      if (menuNews1 == null) {
        break missingId;
      }

      id = R.id.menuProvinceCalender;
      TextView menuProvinceCalender = ViewBindings.findChildViewById(rootView, id);
      if (menuProvinceCalender == null) {
        break missingId;
      }

      id = R.id.menuvicarate;
      TextView menuvicarate = ViewBindings.findChildViewById(rootView, id);
      if (menuvicarate == null) {
        break missingId;
      }

      id = R.id.newsRelative;
      RelativeLayout newsRelative = ViewBindings.findChildViewById(rootView, id);
      if (newsRelative == null) {
        break missingId;
      }

      id = R.id.obituaryRelative;
      RelativeLayout obituaryRelative = ViewBindings.findChildViewById(rootView, id);
      if (obituaryRelative == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vicarateRelative;
      RelativeLayout vicarateRelative = ViewBindings.findChildViewById(rootView, id);
      if (vicarateRelative == null) {
        break missingId;
      }

      // Reached only when all lookups have returned non-null. The cast of rootView is where a
      // non-RelativeLayout root fails. The argument order here must match the constructor's
      // parameter order exactly.
      return new FragmentMenusDashboardBinding((RelativeLayout) rootView, anniversaryRelative,
          idArrowBack, idBottomHomeBtn, idBottomMenuBtn, idCircularMenuDashboard,
          idClickAnniversary, idClickCircularMenu, idClickCommunity, idClickDailyCalende,
          idClickDailyCalender, idClickMagazine, idClickNews, idClickNews1, idClickNotification,
          idClickNotificationOtherMenu, idClickObituary, idClickObituaryOtherMenu,
          idClickProviceCalender, idClickVicarateMenu, idLinCircularBtn, idLinNotificationBtn,
          idLinObituaryBtn, idOCDCircularText, idOCDMenuDashboard, idOCDOtherMenuDashboard,
          idbottomMenus, imgAnniversary, imgInstitute, imgNews, imgNews1, imgNotification,
          imgObituary, imgVicarate, menuAnniversary, menuBirthDay, menuDaulyCalender,
          menuDaulyCalender1, menuHouses, menuInstitutions, menuMembers, menuMyCircular,
          menuMyInstitute, menuNew, menuNews, menuNews1, menuProvinceCalender, menuvicarate,
          newsRelative, obituaryRelative, toolbar, vicarateRelative);
    }
    // getResourceName turns the failed integer id into its full resource name, in
    // package:type/entry form. This gives the message a readable identifier instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that a missing view fails at bind time, before any field
    // could hold null. The message is the fixed prefix followed by the resource name, for example
    // with entry idClickNews1 at the end.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
