/*
 * Holds typed references to the views of the fragment_common_member_details layout, so callers
 * read fields instead of looking views up by id. An instance comes from inflate, which inflates
 * the layout and hands the root to bind, or from calling bind directly on a root that is already
 * inflated. bind resolves each required id under that root, wraps the nested search layout in its
 * own SearchLayoutBinding, and passes everything to the private constructor. If a required view is
 * absent, binding stops with a NullPointerException that names the first missing id, so every
 * field filled from a lookup is non-null.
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
 * Instances exist only through bind, because the constructor is private. Each public field matches
 * one id in the layout, and the fields are final, so a binding never points at different views
 * later.
 */
public final class FragmentCommonMemberDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView belongTo;

  @NonNull
  public final TextView belongToTitle;

  @NonNull
  public final CardView cardViewDetails;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final RelativeLayout idMakeCalls;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView memberProfileEdit;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleTitle;

  /**
   * Stores the binding for the included search layout found under id searchLayout, not the raw
   * View, so its inner views are reached through this object.
   */
  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final LinearLayout telephoneLyt;

  @NonNull
  public final TextView telephoneTitle;

  /**
   * Only stores references. Every null check has already happened in bind before this runs.
   */
  private FragmentCommonMemberDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView belongTo, @NonNull TextView belongToTitle,
      @NonNull CardView cardViewDetails, @NonNull TextView category,
      @NonNull TextView categoryTitle, @NonNull TextView email, @NonNull TextView emailTitle,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull RelativeLayout idMakeCalls, @NonNull LinearLayout idbottomMenus,
      @NonNull ImageView memberImage, @NonNull TextView memberProfileEdit, @NonNull TextView noData,
      @NonNull TextView phone, @NonNull TextView roleName, @NonNull TextView roleTitle,
      @NonNull SearchLayoutBinding searchLayout, @NonNull LinearLayout telephoneLyt,
      @NonNull TextView telephoneTitle) {
    this.rootView = rootView;
    this.belongTo = belongTo;
    this.belongToTitle = belongToTitle;
    this.cardViewDetails = cardViewDetails;
    this.category = category;
    this.categoryTitle = categoryTitle;
    this.email = email;
    this.emailTitle = emailTitle;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idMakeCalls = idMakeCalls;
    this.idbottomMenus = idbottomMenus;
    this.memberImage = memberImage;
    this.memberProfileEdit = memberProfileEdit;
    this.noData = noData;
    this.phone = phone;
    this.roleName = roleName;
    this.roleTitle = roleTitle;
    this.searchLayout = searchLayout;
    this.telephoneLyt = telephoneLyt;
    this.telephoneTitle = telephoneTitle;
  }

  /**
   * Implements ViewBinding with a narrowed return type, so callers get the RelativeLayout root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a container, and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCommonMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // Passing parent still lets the inflater apply the root's layout attributes against it.
    View root = inflater.inflate(R.layout.fragment_common_member_details, parent, false);
    // Attaching is done by hand after inflation. attachToParent true therefore requires a non-null
    // parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it only locates views under a root already built from this layout and fails
   * fast if one is absent.
   */
  @NonNull
  public static FragmentCommonMemberDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labeled block it still holds
    // the id that was not found.
    int id;
    // Each lookup either falls through or breaks out of this block. Reaching the return means all
    // twenty ids were found.
    missingId: {
      id = R.id.belong_to;
      // findChildViewById is generic in its return type, so a view with this id but of another
      // class fails here with ClassCastException instead of returning null.
      TextView belongTo = ViewBindings.findChildViewById(rootView, id);
      if (belongTo == null) {
        break missingId;
      }

      id = R.id.belong_to_title;
      TextView belongToTitle = ViewBindings.findChildViewById(rootView, id);
      if (belongToTitle == null) {
        break missingId;
      }

      id = R.id.cardViewDetails;
      CardView cardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetails == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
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

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.role_title;
      TextView roleTitle = ViewBindings.findChildViewById(rootView, id);
      if (roleTitle == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // Kept as a plain View because only the nested binding is stored; SearchLayoutBinding.bind
      // resolves the views inside it.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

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

      // The cast assumes the layout root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentCommonMemberDetailsBinding((RelativeLayout) rootView, belongTo,
          belongToTitle, cardViewDetails, category, categoryTitle, email, emailTitle,
          idBottomHomeBtn, idBottomMenuBtn, idMakeCalls, idbottomMenus, memberImage,
          memberProfileEdit, noData, phone, roleName, roleTitle, binding_searchLayout,
          telephoneLyt, telephoneTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a layout lacking no_data yields a message ending in id/no_data rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
