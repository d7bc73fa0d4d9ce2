/*
 * Inflates or wraps the R.layout.fragment_holy_order tree and keeps typed references to its
 * RelativeLayout root and ten child views. Both inflate overloads end in bind, which looks up each
 * id in turn and stops at the first one not found. An instance is created only once all ten views
 * exist, so no public field is ever null. The fields imageRefresh and noData come from ids written
 * image_refresh and no_data.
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

public final class FragmentHolyOrderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView holyOrderRecycler;

  @NonNull
  public final ImageView idAddHolyOrder;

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

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so construction goes through bind, which has null-checked each argument.
   */
  private FragmentHolyOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView holyOrderRecycler, @NonNull ImageView idAddHolyOrder,
      @NonNull ImageView idArrowBack, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull LinearLayout idbottomMenus,
      @NonNull ImageView imageRefresh, @NonNull TextView noData, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.holyOrderRecycler = holyOrderRecycler;
    this.idAddHolyOrder = idAddHolyOrder;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.imageRefresh = imageRefresh;
    this.noData = noData;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is manual, so the returned root is the layout's own;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_holy_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // The order here fixes which id is reported: with holyOrderRecycler and no_data both
      // missing, the message names holyOrderRecycler.
      id = R.id.holyOrderRecycler;
      RecyclerView holyOrderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (holyOrderRecycler == null) {
        break missingId;
      }

      id = R.id.idAddHolyOrder;
      ImageView idAddHolyOrder = ViewBindings.findChildViewById(rootView, id);
      if (idAddHolyOrder == null) {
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

      // A missing view here is reported as image_refresh, the id name, not imageRefresh.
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

      // The root must be a RelativeLayout; the cast is reached only after every lookup passed.
      return new FragmentHolyOrderBinding((RelativeLayout) rootView, holyOrderRecycler,
          idAddHolyOrder, idArrowBack, idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, imageRefresh,
          noData, toolbar, txtTitle);
    }
    // Only a break reaches here; id holds the failed lookup, which getResourceName turns into a
    // name such as package:id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
