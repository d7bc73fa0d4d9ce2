/*
 * Gives typed access to the views of the fragment_profession layout: five ImageViews, two
 * TextViews, a RecyclerView, a RelativeLayout with id toolbar and the bottom LinearLayout. inflate
 * builds the tree and hands it to bind, and bind can also be used on its own over a tree built
 * elsewhere. bind checks the ten children in the order the fields are declared and builds the
 * binding only when all are present. Every public field is therefore non-null and fixed for the
 * object's life.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentProfessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idAddProfession;

  @NonNull
  public final ImageView idArrowBack;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final TextView noData;

  /**
   * professionRecycler and noData are separate fields. This class never switches between them, so
   * showing one and hiding the other is left to the caller.
   */
  @NonNull
  public final RecyclerView professionRecycler;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views without checking them; bind has already ensured that none is null.
   */
  private FragmentProfessionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idAddProfession, @NonNull ImageView idArrowBack,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull LinearLayout idbottomMenus, @NonNull ImageView imageRefresh, @NonNull TextView noData,
      @NonNull RecyclerView professionRecycler, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.idAddProfession = idAddProfession;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.imageRefresh = imageRefresh;
    this.noData = noData;
    this.professionRecycler = professionRecycler;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the RelativeLayout that bind received, so it is the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and no attaching. The returned root still has to be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching while still passing parent gives the root layout params that
    // match the parent's type. addView then attaches it when asked, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a RelativeLayout root that contains all ten ids. A new binding is built
   * on every call.
   */
  @NonNull
  public static FragmentProfessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup so that, after a break, it holds the id of the failed lookup.
    // If image_refresh and no_data are both absent, the message names image_refresh, since it
    // comes first.
    missingId: {
      id = R.id.idAddProfession;
      // The generic lookup takes the variable's type, so a view with this id that is not an
      // ImageView throws ClassCastException here instead of returning null.
      ImageView idAddProfession = ViewBindings.findChildViewById(rootView, id);
      if (idAddProfession == null) {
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

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.professionRecycler;
      RecyclerView professionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (professionRecycler == null) {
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

      // Reached only after all ten lookups succeed. The cast fails with ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentProfessionBinding((RelativeLayout) rootView, idAddProfession, idArrowBack,
          idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, imageRefresh, noData, professionRecycler,
          toolbar, txtTitle);
    }
    // Resolves the failed id to its full resource name for the exception message. Throwing rather
    // than returning null keeps every caller of bind and inflate free of null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
