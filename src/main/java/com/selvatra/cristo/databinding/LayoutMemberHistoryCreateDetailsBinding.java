/*
 * Binds the ten required views of layout_member_history_create_details (two buttons, a title, a
 * toolbar, a plain View, four EditTexts and a LinearLayout) to final fields. Either inflate
 * overload passes the new root to bind, which resolves the children in a fixed order. It then
 * either throws a NullPointerException for the first missing id or calls the private constructor
 * with all of them.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class LayoutMemberHistoryCreateDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the same object bind received, cast to LinearLayout once
   * every child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView idDialogTitle;

  /**
   * Must be the AppCompat Toolbar class, not the platform one, or the cast in bind fails.
   */
  @NonNull
  public final Toolbar idDialogToolbar;

  @NonNull
  public final View idViewDialog7;

  @NonNull
  public final EditText mFrom;

  @NonNull
  public final EditText mInstitution;

  @NonNull
  public final EditText mRoles;

  @NonNull
  public final EditText mTo;

  @NonNull
  public final LinearLayout typeEdit;

  private LayoutMemberHistoryCreateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView idDialogTitle,
      @NonNull Toolbar idDialogToolbar, @NonNull View idViewDialog7, @NonNull EditText mFrom,
      @NonNull EditText mInstitution, @NonNull EditText mRoles, @NonNull EditText mTo,
      @NonNull LinearLayout typeEdit) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.idDialogTitle = idDialogTitle;
    this.idDialogToolbar = idDialogToolbar;
    this.idViewDialog7 = idViewDialog7;
    this.mFrom = mFrom;
    this.mInstitution = mInstitution;
    this.mRoles = mRoles;
    this.mTo = mTo;
    this.typeEdit = typeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is not attached anywhere.
   */
  @NonNull
  public static LayoutMemberHistoryCreateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here with addView rather than by the inflater, so the inflater's return
   * value is the new root that bind expects; a true attachToParent therefore needs a non-null
   * parent.
   */
  @NonNull
  public static LayoutMemberHistoryCreateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_history_create_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search id is assigned, so the labeled break leaves the failing id behind. With
   * mInstitution absent, for instance, the first six lookups succeed and id ends as
   * R.id.mInstitution. The mRoles, mTo and typeEdit lookups are never run, and the exception
   * message names mInstitution.
   */
  @NonNull
  public static LayoutMemberHistoryCreateDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_no;
      // The generic return is cast to Button on assignment, so a view with this id but an
      // unrelated class raises ClassCastException instead of the missing-view exception.
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.idDialogTitle;
      TextView idDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTitle == null) {
        break missingId;
      }

      id = R.id.idDialogToolbar;
      Toolbar idDialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idDialogToolbar == null) {
        break missingId;
      }

      id = R.id.idViewDialog7;
      View idViewDialog7 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog7 == null) {
        break missingId;
      }

      id = R.id.mFrom;
      EditText mFrom = ViewBindings.findChildViewById(rootView, id);
      if (mFrom == null) {
        break missingId;
      }

      id = R.id.mInstitution;
      EditText mInstitution = ViewBindings.findChildViewById(rootView, id);
      if (mInstitution == null) {
        break missingId;
      }

      id = R.id.mRoles;
      EditText mRoles = ViewBindings.findChildViewById(rootView, id);
      if (mRoles == null) {
        break missingId;
      }

      id = R.id.mTo;
      EditText mTo = ViewBindings.findChildViewById(rootView, id);
      if (mTo == null) {
        break missingId;
      }

      id = R.id.typeEdit;
      LinearLayout typeEdit = ViewBindings.findChildViewById(rootView, id);
      if (typeEdit == null) {
        break missingId;
      }

      // Only reached with all ten views found.
      return new LayoutMemberHistoryCreateDetailsBinding((LinearLayout) rootView, btnNo, btnYes,
          idDialogTitle, idDialogToolbar, idViewDialog7, mFrom, mInstitution, mRoles, mTo, typeEdit);
    }
    // Resolves the id to a name like com.selvatra.cristo:id/mFrom for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
