/*
 * Binds the member history edit layout, a LinearLayout root holding two Buttons, four EditTexts,
 * two TextViews, a Toolbar, a plain View, a Spinner and a nested LinearLayout. Both inflate
 * overloads create the view detached and pass it to bind. bind resolves all twelve children in
 * declaration order and throws on the first one that is absent. The Toolbar field is the AppCompat
 * class, so the layout must use that same class or the lookup's implicit cast fails. Callers read
 * and write the form through the public final fields once binding succeeds.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class MemberHistoryEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText edtHouseName;

  @NonNull
  public final EditText from;

  @NonNull
  public final TextView houseChange;

  @NonNull
  public final TextView idDialogTitle;

  /**
   * Typed as the AppCompat Toolbar, not the platform one, so the view under this id must be of
   * that class.
   */
  @NonNull
  public final Toolbar idDialogToolbar;

  /**
   * Declared as plain View, so any widget under this id satisfies the lookup. Only its presence is
   * checked.
   */
  @NonNull
  public final View idViewDialog7;

  @NonNull
  public final Spinner memberCategorySpinner;

  @NonNull
  public final EditText roles;

  @NonNull
  public final EditText to;

  @NonNull
  public final LinearLayout toLayout;

  private MemberHistoryEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull EditText edtHouseName, @NonNull EditText from,
      @NonNull TextView houseChange, @NonNull TextView idDialogTitle,
      @NonNull Toolbar idDialogToolbar, @NonNull View idViewDialog7,
      @NonNull Spinner memberCategorySpinner, @NonNull EditText roles, @NonNull EditText to,
      @NonNull LinearLayout toLayout) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.edtHouseName = edtHouseName;
    this.from = from;
    this.houseChange = houseChange;
    this.idDialogTitle = idDialogTitle;
    this.idDialogToolbar = idDialogToolbar;
    this.idViewDialog7 = idViewDialog7;
    this.memberCategorySpinner = memberCategorySpinner;
    this.roles = roles;
    this.to = to;
    this.toLayout = toLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberHistoryEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberHistoryEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params. Attachment is done by addView, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.member_history_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberHistoryEditLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.edtHouseName;
      EditText edtHouseName = ViewBindings.findChildViewById(rootView, id);
      if (edtHouseName == null) {
        break missingId;
      }

      // from and to are both EditTexts, checked separately from their container toLayout.
      id = R.id.from;
      EditText from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.houseChange;
      TextView houseChange = ViewBindings.findChildViewById(rootView, id);
      if (houseChange == null) {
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

      // This lookup can fail only when the id is missing, since View matches every widget type.
      id = R.id.idViewDialog7;
      View idViewDialog7 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog7 == null) {
        break missingId;
      }

      id = R.id.memberCategorySpinner;
      Spinner memberCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (memberCategorySpinner == null) {
        break missingId;
      }

      id = R.id.roles;
      EditText roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      // to is checked before toLayout, so if both are absent the message names to.
      id = R.id.to;
      EditText to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.toLayout;
      LinearLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      // Reached only once all twelve lookups return non-null. The root must be a LinearLayout for
      // this cast to succeed.
      return new MemberHistoryEditLayoutBinding((LinearLayout) rootView, btnNo, btnYes,
          edtHouseName, from, houseChange, idDialogTitle, idDialogToolbar, idViewDialog7,
          memberCategorySpinner, roles, to, toLayout);
    }
    // id is whichever of the twelve lookups failed first. Later ids are never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
