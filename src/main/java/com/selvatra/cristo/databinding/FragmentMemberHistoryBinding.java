/*
 * Inflates or adopts the fragment_member_history layout and keeps typed, final references to eight
 * of its views plus the RelativeLayout root. Both inflate overloads hand the new tree to bind,
 * which checks the ids one after another and constructs the binding only if none is missing. The
 * first absent id stops the checks and is reported in a NullPointerException, so no partly filled
 * instance is ever returned.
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

public final class FragmentMemberHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view field is set once in the constructor and is non-null, since bind throws before
   * constructing when a lookup fails.
   */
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

  @NonNull
  public final RecyclerView memberHistoryRecycler;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private; bind is the only caller and supplies only views it has already found.
   */
  private FragmentMemberHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idAddMemberHistory, @NonNull ImageView idArrowBack,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull LinearLayout idbottomMenus, @NonNull RecyclerView memberHistoryRecycler,
      @NonNull TextView noData, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.idAddMemberHistory = idAddMemberHistory;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.memberHistoryRecycler = memberHistoryRecycler;
    this.noData = noData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root's layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentMemberHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params, with false so that the returned
    // root stays the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.fragment_member_history, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, inflated here or elsewhere, provided its root is a RelativeLayout
   * containing all eight ids.
   */
  @NonNull
  public static FragmentMemberHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block is the only way to reach the throw below, and id then names the
    // lookup that failed.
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

      // If everything up to idbottomMenus is present but memberHistoryRecycler is not, the block
      // exits here with id equal to R.id.memberHistoryRecycler.
      id = R.id.memberHistoryRecycler;
      RecyclerView memberHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberHistoryRecycler == null) {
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

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentMemberHistoryBinding((RelativeLayout) rootView, idAddMemberHistory,
          idArrowBack, idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, memberHistoryRecycler,
          noData, toolbar);
    }
    // The message carries the full resource name of the first missing view, e.g.
    // "com.selvatra.cristo:id/no_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
