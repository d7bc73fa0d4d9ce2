/*
 * Binds fragment_province into one object whose fields reach the province card's texts, its call
 * and email areas, an expandable list, bottom buttons and two included layouts. inflate builds the
 * tree and calls bind. bind checks each required id in a fixed order, binds the tabs and the
 * search bar through their own binding classes, and returns a binding only when every child was
 * found. Otherwise it throws a NullPointerException carrying the full name of the first missing
 * id.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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
 * Typed view references for fragment_province: the province list with its search bar, tabs, own-province card and bottom bar.
 */
public final class FragmentProvinceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDetails;

  @NonNull
  public final TextView emailVal;

  @NonNull
  public final ExpandableListView expandableMemberList;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final RelativeLayout idMakeCalls;

  @NonNull
  public final RelativeLayout idMakeEmail;

  @NonNull
  public final TextView idProvinceHeads;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ProvinceTabLayoutBinding tabs;

  @NonNull
  public final TextView telephoneVal;

  @NonNull
  public final SearchLayoutBinding withsearchLayout;

  /**
   * Private and called only by bind, after every lookup has succeeded. tabs and withsearchLayout
   * arrive as bindings, not as plain views.
   */
  private FragmentProvinceBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDetails, @NonNull TextView emailVal,
      @NonNull ExpandableListView expandableMemberList, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull RelativeLayout idMakeCalls,
      @NonNull RelativeLayout idMakeEmail, @NonNull TextView idProvinceHeads,
      @NonNull LinearLayout mainLayout, @NonNull TextView mobile, @NonNull TextView noData,
      @NonNull ProvinceTabLayoutBinding tabs, @NonNull TextView telephoneVal,
      @NonNull SearchLayoutBinding withsearchLayout) {
    this.rootView = rootView;
    this.cardViewDetails = cardViewDetails;
    this.emailVal = emailVal;
    this.expandableMemberList = expandableMemberList;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idMakeCalls = idMakeCalls;
    this.idMakeEmail = idMakeEmail;
    this.idProvinceHeads = idProvinceHeads;
    this.mainLayout = mainLayout;
    this.mobile = mobile;
    this.noData = noData;
    this.tabs = tabs;
    this.telephoneVal = telephoneVal;
    this.withsearchLayout = withsearchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned free-standing and no parent layout
    // params apply to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvinceBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id takes that view's id. On the first null result the break leaves id
    // pointing at that view, and no later view is checked.
    missingId: {
      id = R.id.cardViewDetails;
      CardView cardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetails == null) {
        break missingId;
      }

      id = R.id.emailVal;
      TextView emailVal = ViewBindings.findChildViewById(rootView, id);
      if (emailVal == null) {
        break missingId;
      }

      id = R.id.expandableMemberList;
      ExpandableListView expandableMemberList = ViewBindings.findChildViewById(rootView, id);
      if (expandableMemberList == null) {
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

      id = R.id.idMakeEmail;
      RelativeLayout idMakeEmail = ViewBindings.findChildViewById(rootView, id);
      if (idMakeEmail == null) {
        break missingId;
      }

      id = R.id.idProvinceHeads;
      TextView idProvinceHeads = ViewBindings.findChildViewById(rootView, id);
      if (idProvinceHeads == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      // This layout's empty-state text is looked up by the id noData, not no_data, so its layout
      // must give the view that exact id.
      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The tabs area is found as a plain View. Only after it is found is it passed to
      // ProvinceTabLayoutBinding.bind.
      id = R.id.tabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      // Checks the tabs' own children. A failure there throws from that bind before telephone_val
      // is looked up.
      ProvinceTabLayoutBinding binding_tabs = ProvinceTabLayoutBinding.bind(tabs);

      id = R.id.telephone_val;
      TextView telephoneVal = ViewBindings.findChildViewById(rootView, id);
      if (telephoneVal == null) {
        break missingId;
      }

      id = R.id.withsearchLayout;
      View withsearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (withsearchLayout == null) {
        break missingId;
      }
      // The search bar is bound last, so a missing search bar is reported only if every earlier
      // view was present.
      SearchLayoutBinding binding_withsearchLayout = SearchLayoutBinding.bind(withsearchLayout);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentProvinceBinding((RelativeLayout) rootView, cardViewDetails, emailVal,
          expandableMemberList, idBottomHomeBtn, idBottomMenuBtn, idMakeCalls, idMakeEmail,
          idProvinceHeads, mainLayout, mobile, noData, binding_tabs, telephoneVal,
          binding_withsearchLayout);
    }
    // Executes only after a break. The full resource name of the missing id, such as
    // com.selvatra.cristo:id/mobile, forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
