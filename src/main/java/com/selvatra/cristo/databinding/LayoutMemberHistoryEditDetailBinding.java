/*
 * Holds typed references to the views of layout_member_history_edit_detail, whose required ids and
 * view classes are the same ten as in LayoutMemberHistoryCreateDetailsBinding. A caller inflates
 * or binds, and bind searches for each id in turn, throwing a NullPointerException at the first
 * one it cannot find. Only a full set of views reaches the private constructor, which stores them
 * in final fields exposed directly.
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

public final class LayoutMemberHistoryEditDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to LinearLayout, so a different top-level
   * class in the layout surfaces as ClassCastException once all children are found.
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
   * Declared with the AppCompat Toolbar type, so the platform Toolbar would not pass the cast in
   * bind.
   */
  @NonNull
  public final Toolbar idDialogToolbar;

  /**
   * Only View is demanded, so any widget with this id is accepted.
   */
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

  private LayoutMemberHistoryEditDetailBinding(@NonNull LinearLayout rootView,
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
   * Same as calling the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static LayoutMemberHistoryEditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate gets false so that it returns the new root; with true it would return parent,
   * which bind could not use. When attachToParent is true, parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static LayoutMemberHistoryEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_history_edit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A break leaves the labeled block as soon as one lookup yields null, and because id is set just
   * before each lookup it identifies that view. Example: if btn_no is the missing one, the very
   * first check breaks with id equal to R.id.btn_no, no other view is searched, and the exception
   * names btn_no.
   */
  @NonNull
  public static LayoutMemberHistoryEditDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_no;
      // The assignment casts the generic result to Button; a wrong-class view with this id ends in
      // ClassCastException, not in the missing-view path.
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

      // All ten lookups succeeded here.
      return new LayoutMemberHistoryEditDetailBinding((LinearLayout) rootView, btnNo, btnYes,
          idDialogTitle, idDialogToolbar, idViewDialog7, mFrom, mInstitution, mRoles, mTo, typeEdit);
    }
    // Produces a name such as com.selvatra.cristo:id/typeEdit for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
