/*
 * Maps the fragment_congregation layout to typed fields, covering its action bar, the detail card
 * with title and value text pairs, the contact rows, the history image and the bottom menu.
 * inflate builds the view tree without attaching it, attaches it only on request, and always
 * delegates to bind. bind first wraps the included action bar in a LayoutActionbarBinding, then
 * resolves the remaining ids in a fixed sequence, and constructs the binding only when all of them
 * exist. A missing view ends binding with a NullPointerException naming that view's resource id.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The private constructor forces all creation through bind or inflate, so no instance can skip the
 * lookups. The fields are final and keep the same views for the binding's lifetime.
 */
public final class FragmentCongregationBinding implements ViewBinding {
  /**
   * The view bind was called with, typed as RelativeLayout. getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View. The views inside the action bar are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final LayoutActionbarBinding actionbar;

  @NonNull
  public final CardView cardViewDetails;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codeVal;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView emailVal;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final TextView idCongregationHeads;

  @NonNull
  public final TextView idCongregationInstitution;

  @NonNull
  public final RelativeLayout idEstablishmentYear;

  @NonNull
  public final TextView idHistory;

  /**
   * Declared as ShapeableImageView from the Material library. If the layout declared a plain
   * ImageView under this id, bind would fail with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView idHistoryImageView;

  @NonNull
  public final RelativeLayout idMakeCalls;

  @NonNull
  public final RelativeLayout idMakeEmail;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameVal;

  @NonNull
  public final TextView superior;

  @NonNull
  public final TextView superiorVal;

  @NonNull
  public final TextView telephoneTitle;

  @NonNull
  public final TextView telephoneVal;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView yearVal;

  /**
   * Pure assignment. It relies on bind having checked every argument first, so it repeats no
   * checks.
   */
  private FragmentCongregationBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutActionbarBinding actionbar, @NonNull CardView cardViewDetails,
      @NonNull TextView code, @NonNull TextView codeVal, @NonNull TextView emailTitle,
      @NonNull TextView emailVal, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull TextView idCongregationHeads,
      @NonNull TextView idCongregationInstitution, @NonNull RelativeLayout idEstablishmentYear,
      @NonNull TextView idHistory, @NonNull ShapeableImageView idHistoryImageView,
      @NonNull RelativeLayout idMakeCalls, @NonNull RelativeLayout idMakeEmail,
      @NonNull LinearLayout idbottomMenus, @NonNull LinearLayout mainLayout, @NonNull TextView mobile,
      @NonNull TextView mobileTitle, @NonNull TextView name, @NonNull TextView nameVal,
      @NonNull TextView superior, @NonNull TextView superiorVal, @NonNull TextView telephoneTitle,
      @NonNull TextView telephoneVal, @NonNull TextView year, @NonNull TextView yearVal) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.cardViewDetails = cardViewDetails;
    this.code = code;
    this.codeVal = codeVal;
    this.emailTitle = emailTitle;
    this.emailVal = emailVal;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idCongregationHeads = idCongregationHeads;
    this.idCongregationInstitution = idCongregationInstitution;
    this.idEstablishmentYear = idEstablishmentYear;
    this.idHistory = idHistory;
    this.idHistoryImageView = idHistoryImageView;
    this.idMakeCalls = idMakeCalls;
    this.idMakeEmail = idMakeEmail;
    this.idbottomMenus = idbottomMenus;
    this.mainLayout = mainLayout;
    this.mobile = mobile;
    this.mobileTitle = mobileTitle;
    this.name = name;
    this.nameVal = nameVal;
    this.superior = superior;
    this.superiorVal = superiorVal;
    this.telephoneTitle = telephoneTitle;
    this.telephoneVal = telephoneVal;
    this.year = year;
    this.yearVal = yearVal;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type the root is cast to in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root is detached. The root's
   * layout_ attributes get no parent to resolve against until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCongregationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCongregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the returned view is the layout root and
    // never the parent. That is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_congregation, parent, false);
    // Manual attach after inflation. With attachToParent true and a null parent, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any root already inflated from this layout. Each id below must resolve under
   * rootView with a compatible view class.
   */
  @NonNull
  public static FragmentCongregationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the view that was
    // missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Completing it
    // means all twenty-seven ids were found.
    missingId: {
      id = R.id.actionbar;
      // Looked up as a plain View because only the nested binding is kept. The action bar is bound
      // before any other view, so its own lookups run first.
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      LayoutActionbarBinding binding_actionbar = LayoutActionbarBinding.bind(actionbar);

      id = R.id.cardViewDetails;
      CardView cardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetails == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so when several views are missing only the first is
      // reported; if both code and year are absent, the exception names code.
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_val;
      TextView codeVal = ViewBindings.findChildViewById(rootView, id);
      if (codeVal == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.emailVal;
      TextView emailVal = ViewBindings.findChildViewById(rootView, id);
      if (emailVal == null) {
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

      id = R.id.idCongregationHeads;
      TextView idCongregationHeads = ViewBindings.findChildViewById(rootView, id);
      if (idCongregationHeads == null) {
        break missingId;
      }

      id = R.id.idCongregationInstitution;
      TextView idCongregationInstitution = ViewBindings.findChildViewById(rootView, id);
      if (idCongregationInstitution == null) {
        break missingId;
      }

      id = R.id.idEstablishmentYear;
      RelativeLayout idEstablishmentYear = ViewBindings.findChildViewById(rootView, id);
      if (idEstablishmentYear == null) {
        break missingId;
      }

      id = R.id.idHistory;
      TextView idHistory = ViewBindings.findChildViewById(rootView, id);
      if (idHistory == null) {
        break missingId;
      }

      id = R.id.idHistoryImageView;
      // The generic lookup's result is cast on assignment, so a view of the wrong class fails with
      // ClassCastException here rather than breaking out.
      ShapeableImageView idHistoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (idHistoryImageView == null) {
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

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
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

      id = R.id.mobile_title;
      TextView mobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_val;
      TextView nameVal = ViewBindings.findChildViewById(rootView, id);
      if (nameVal == null) {
        break missingId;
      }

      id = R.id.superior;
      TextView superior = ViewBindings.findChildViewById(rootView, id);
      if (superior == null) {
        break missingId;
      }

      id = R.id.superior_val;
      TextView superiorVal = ViewBindings.findChildViewById(rootView, id);
      if (superiorVal == null) {
        break missingId;
      }

      id = R.id.telephone_title;
      TextView telephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (telephoneTitle == null) {
        break missingId;
      }

      id = R.id.telephone_val;
      TextView telephoneVal = ViewBindings.findChildViewById(rootView, id);
      if (telephoneVal == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_val;
      TextView yearVal = ViewBindings.findChildViewById(rootView, id);
      if (yearVal == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast requires the layout root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new FragmentCongregationBinding((RelativeLayout) rootView, binding_actionbar,
          cardViewDetails, code, codeVal, emailTitle, emailVal, idBottomHomeBtn, idBottomMenuBtn,
          idCongregationHeads, idCongregationInstitution, idEstablishmentYear, idHistory,
          idHistoryImageView, idMakeCalls, idMakeEmail, idbottomMenus, mainLayout, mobile,
          mobileTitle, name, nameVal, superior, superiorVal, telephoneTitle, telephoneVal, year,
          yearVal);
    }
    // Reached only by a break. getResourceName converts the stored id into its resource name, so
    // the message reads like "Missing required view with ID: ...id/year_val" instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
