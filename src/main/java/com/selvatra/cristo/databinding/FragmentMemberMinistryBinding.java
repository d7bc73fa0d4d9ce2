/*
 * Inflates or adopts the fragment_member_ministry layout and keeps typed, final references to
 * fourteen of its views together with the RelativeLayout root. Both inflate overloads pass the new
 * tree to bind, which looks up each id in a fixed order and calls the private constructor only
 * when every lookup returns a view. The first missing id ends the lookups with a
 * NullPointerException carrying its resource name, so a binding is either complete or never
 * created. Seven of the fields are TextViews, and each lookup is typed to match its field, so a
 * view of another class under one of these ids fails with ClassCastException.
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

public final class FragmentMemberMinistryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idAddMinistry;

  @NonNull
  public final ImageView idArrowBack;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  /**
   * Each view field is final and non-null, and is assigned once in the constructor from a lookup
   * that bind has already checked.
   */
  @NonNull
  public final TextView idDateFrom;

  @NonNull
  public final TextView idHouseName;

  @NonNull
  public final TextView idMemberCategory;

  @NonNull
  public final TextView idRole;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView imageRefresh;

  /**
   * Field names are camel-cased forms of the ids, so this field is found under
   * member_ministry_menu_list, and imageRefresh is found under image_refresh.
   */
  @NonNull
  public final TextView memberMinistryMenuList;

  @NonNull
  public final TextView showMemberCategory;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes the fourteen views in the same order in which it
   * looked them up.
   */
  private FragmentMemberMinistryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idAddMinistry, @NonNull ImageView idArrowBack,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull TextView idDateFrom, @NonNull TextView idHouseName,
      @NonNull TextView idMemberCategory, @NonNull TextView idRole,
      @NonNull LinearLayout idbottomMenus, @NonNull ImageView imageRefresh,
      @NonNull TextView memberMinistryMenuList, @NonNull TextView showMemberCategory,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.idAddMinistry = idAddMinistry;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idDateFrom = idDateFrom;
    this.idHouseName = idHouseName;
    this.idMemberCategory = idMemberCategory;
    this.idRole = idRole;
    this.idbottomMenus = idbottomMenus;
    this.imageRefresh = imageRefresh;
    this.memberMinistryMenuList = memberMinistryMenuList;
    this.showMemberCategory = showMemberCategory;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against a
   * container and the result stays detached.
   */
  @NonNull
  public static FragmentMemberMinistryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberMinistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed only so that layout params can be built from it; false keeps the returned
    // view the layout root, because inflating with true would return the parent.
    View root = inflater.inflate(R.layout.fragment_member_ministry, parent, false);
    // When this is true the parent must be non-null, or addView throws NullPointerException; if
    // bind then throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberMinistryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break on the first null lookup leaves this labeled block, skips the constructor and goes
    // to the throw with id still set.
    missingId: {
      id = R.id.idAddMinistry;
      ImageView idAddMinistry = ViewBindings.findChildViewById(rootView, id);
      if (idAddMinistry == null) {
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

      // id is updated before each lookup, so a failure at idDateFrom, after the four image views
      // were found, leaves id equal to R.id.idDateFrom.
      id = R.id.idDateFrom;
      TextView idDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (idDateFrom == null) {
        break missingId;
      }

      id = R.id.idHouseName;
      TextView idHouseName = ViewBindings.findChildViewById(rootView, id);
      if (idHouseName == null) {
        break missingId;
      }

      id = R.id.idMemberCategory;
      TextView idMemberCategory = ViewBindings.findChildViewById(rootView, id);
      if (idMemberCategory == null) {
        break missingId;
      }

      id = R.id.idRole;
      TextView idRole = ViewBindings.findChildViewById(rootView, id);
      if (idRole == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.image_refresh;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      // This id is snake_case while most others here are camelCase; the lookup uses the resource
      // id exactly as named.
      id = R.id.member_ministry_menu_list;
      TextView memberMinistryMenuList = ViewBindings.findChildViewById(rootView, id);
      if (memberMinistryMenuList == null) {
        break missingId;
      }

      id = R.id.showMemberCategory;
      TextView showMemberCategory = ViewBindings.findChildViewById(rootView, id);
      if (showMemberCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups have succeeded; the root is cast, not looked up, so
      // it must itself be a RelativeLayout.
      return new FragmentMemberMinistryBinding((RelativeLayout) rootView, idAddMinistry, idArrowBack,
          idBottomHomeBtn, idBottomMenuBtn, idDateFrom, idHouseName, idMemberCategory, idRole,
          idbottomMenus, imageRefresh, memberMinistryMenuList, showMemberCategory, toolbar, txtTitle);
    }
    // Only a break reaches this line. The message uses the full resource name, e.g.
    // "com.selvatra.cristo:id/member_ministry_menu_list".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it propagates out of both inflate overloads without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
