/*
 * Binds the view tree of R.layout.fragment_renewals to typed public final fields for ten required
 * views, with the root RelativeLayout returned by getRoot. The inflate overloads create the tree
 * and delegate to bind. bind is the only path to the private constructor. bind checks each id in a
 * fixed order, and the first view it fails to find aborts the binding with an exception naming
 * that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class FragmentRenewalsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idAddRenewals;

  @NonNull
  public final ImageView idArrowBack;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idbottomMenus;

  /**
   * Bound from image_refresh; the field name is the camel-case form of that id, as noData is of
   * no_data.
   */
  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView renewalsRecycler;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only by bind once all ten lookups succeed, so none of the assigned fields can be null.
   */
  private FragmentRenewalsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idAddRenewals, @NonNull ImageView idArrowBack,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull LinearLayout idbottomMenus, @NonNull ImageView imageRefresh,
      @NonNull TextView noData, @NonNull RecyclerView renewalsRecycler,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.idAddRenewals = idAddRenewals;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.imageRefresh = imageRefresh;
    this.noData = noData;
    this.renewalsRecycler = renewalsRecycler;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root detached and without
   * container-derived layout params.
   */
  @NonNull
  public static FragmentRenewalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params, with attach forced to false;
    // attaching happens below, where a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_renewals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws even though the root may already sit
    // in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRenewalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the failing id; success
    // never leaves the block normally because it returns inside.
    missingId: {
      id = R.id.idAddRenewals;
      ImageView idAddRenewals = ViewBindings.findChildViewById(rootView, id);
      if (idAddRenewals == null) {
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

      // Checked before renewalsRecycler, so if both were absent the error would name no_data, the
      // first failure in this order.
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.renewalsRecycler;
      RecyclerView renewalsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (renewalsRecycler == null) {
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

      // Casting assumes the layout's root element is a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new FragmentRenewalsBinding((RelativeLayout) rootView, idAddRenewals, idArrowBack,
          idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, imageRefresh, noData, renewalsRecycler,
          toolbar, txtTitle);
    }
    // Converts the numeric id to its package:type/entry name; a missing renewalsRecycler, for
    // instance, yields a message ending in id/renewalsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
