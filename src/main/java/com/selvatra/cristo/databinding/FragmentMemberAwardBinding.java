/*
 * Inflates or adopts the fragment_member_award layout and keeps typed references to ten of its
 * views, with the RelativeLayout root exposed only through getRoot. Both inflate overloads end in
 * bind, which looks up each id in a fixed order and builds an instance only when every lookup
 * succeeds. A failed lookup throws a NullPointerException naming that id, so a caller gets either
 * a fully populated binding or none. All fields are final and set once in the private constructor,
 * so the references cannot change after bind returns.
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

public final class FragmentMemberAwardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once the object exists, because bind throws before the
   * constructor runs if any lookup returns null.
   */
  @NonNull
  public final ImageView idAddAward;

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
  public final RecyclerView memberAwardRecycler;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private FragmentMemberAwardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idAddAward,
      @NonNull ImageView idArrowBack, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull LinearLayout idbottomMenus,
      @NonNull ImageView imageRefresh, @NonNull RecyclerView memberAwardRecycler,
      @NonNull TextView noData, @NonNull RelativeLayout toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.idAddAward = idAddAward;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.imageRefresh = imageRefresh;
    this.memberAwardRecycler = memberAwardRecycler;
    this.noData = noData;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the result is left detached.
   */
  @NonNull
  public static FragmentMemberAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but with false so
    // nothing is attached yet; attaching through addView below keeps the returned root the
    // layout's own view, because inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_member_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this labeled block on the first missing view, skipping the constructor and
    // falling through to the throw with id still set.
    missingId: {
      // id is assigned before each lookup, so after a break it always holds the id of the view
      // that failed and never that of an earlier one.
      id = R.id.idAddAward;
      // The lookup result takes the type of the variable it is assigned to; a view that has this
      // id but is not an ImageView fails here with ClassCastException and does not take the null
      // path.
      ImageView idAddAward = ViewBindings.findChildViewById(rootView, id);
      if (idAddAward == null) {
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

      id = R.id.memberAwardRecycler;
      RecyclerView memberAwardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberAwardRecycler == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root element is not a RelativeLayout.
      return new FragmentMemberAwardBinding((RelativeLayout) rootView, idAddAward, idArrowBack,
          idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, imageRefresh, memberAwardRecycler, noData,
          toolbar, txtTitle);
    }
    // Only a break reaches this line, so the message names the first missing view, e.g.
    // "com.selvatra.cristo:id/image_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
