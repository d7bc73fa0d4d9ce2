/*
 * Inflates or adopts the fragment_member_health layout and holds typed, final references to ten of
 * its views, keeping the RelativeLayout root private behind getRoot. Each inflate overload ends in
 * bind, so the same fixed-order lookups run however the view tree was obtained. bind returns a
 * complete instance or throws a NullPointerException carrying the resource name of the first id it
 * could not find. No state is shared between instances; each binding refers only to the tree it
 * was bound to.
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

public final class FragmentMemberHealthBinding implements ViewBinding {
  /**
   * Kept private and returned as-is by getRoot, so the binding and the caller share the same live
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idAddMemberHealth;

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
  public final RecyclerView memberHealthRecycler;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, once all ten views have been found, so none of the arguments is ever
   * null.
   */
  private FragmentMemberHealthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idAddMemberHealth, @NonNull ImageView idArrowBack,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull LinearLayout idbottomMenus, @NonNull ImageView imageRefresh,
      @NonNull RecyclerView memberHealthRecycler, @NonNull TextView noData,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.idAddMemberHealth = idAddMemberHealth;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.imageRefresh = imageRefresh;
    this.memberHealthRecycler = memberHealthRecycler;
    this.noData = noData;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the RelativeLayout given to bind itself, so any change made through it shows in the
   * displayed hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_health, parent, false);
    // When attachToParent is true the parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMemberHealthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this block on a null result, so at most one missing view is ever
    // reported.
    missingId: {
      id = R.id.idAddMemberHealth;
      ImageView idAddMemberHealth = ViewBindings.findChildViewById(rootView, id);
      if (idAddMemberHealth == null) {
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

      // If the layout lacks memberHealthRecycler, the six lookups above succeed and the block
      // exits here with id equal to R.id.memberHealthRecycler.
      id = R.id.memberHealthRecycler;
      RecyclerView memberHealthRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberHealthRecycler == null) {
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

      // The root is cast rather than looked up, so it must itself be a RelativeLayout.
      return new FragmentMemberHealthBinding((RelativeLayout) rootView, idAddMemberHealth,
          idArrowBack, idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, imageRefresh,
          memberHealthRecycler, noData, toolbar, txtTitle);
    }
    // Converts the failing id to its full resource name, such as
    // com.selvatra.cristo:id/memberHealthRecycler, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
