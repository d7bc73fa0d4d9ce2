/*
 * Inflates or adopts the fragment_member_history_view layout and keeps typed, final references to
 * eight of its views plus the RelativeLayout root. Both inflate overloads finish by calling bind,
 * which looks up each id in a fixed order and builds the binding only if all are present. The
 * first missing id aborts with a NullPointerException carrying its resource name, so a caller
 * never receives a partly populated binding.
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

public final class FragmentMemberHistoryViewBinding implements ViewBinding {
  /**
   * Private and handed back unchanged by getRoot, so caller and binding share the same live view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idAddMemberHistory;

  @NonNull
  public final ImageView idArrowBack;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idbottomMenus;

  /**
   * Unlike the other views, these two are a RecyclerView and a TextView; a view under either id
   * that has another class fails in bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView memberHistoryViewRecycler;

  @NonNull
  public final TextView memberLocation;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private FragmentMemberHistoryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idAddMemberHistory, @NonNull ImageView idArrowBack,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull LinearLayout idbottomMenus, @NonNull RecyclerView memberHistoryViewRecycler,
      @NonNull TextView memberLocation, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.idAddMemberHistory = idAddMemberHistory;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.memberHistoryViewRecycler = memberHistoryViewRecycler;
    this.memberLocation = memberLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment; the result is not in any
   * hierarchy.
   */
  @NonNull
  public static FragmentMemberHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout root; attaching is done
    // separately below only when it is requested.
    View root = inflater.inflate(R.layout.fragment_member_history_view, parent, false);
    // The parent must be non-null in this case, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberHistoryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.idAddMemberHistory;
      ImageView idAddMemberHistory = ViewBindings.findChildViewById(rootView, id);
      if (idAddMemberHistory == null) {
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

      // Lookups run in this fixed order, so when several views are missing, only the first in this
      // sequence is reported.
      id = R.id.memberHistoryViewRecycler;
      RecyclerView memberHistoryViewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberHistoryViewRecycler == null) {
        break missingId;
      }

      id = R.id.memberLocation;
      TextView memberLocation = ViewBindings.findChildViewById(rootView, id);
      if (memberLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root throws
      // ClassCastException here.
      return new FragmentMemberHistoryViewBinding((RelativeLayout) rootView, idAddMemberHistory,
          idArrowBack, idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, memberHistoryViewRecycler,
          memberLocation, toolbar);
    }
    // Only a break reaches this line. A layout without memberLocation yields "Missing required
    // view with ID: com.selvatra.cristo:id/memberLocation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
