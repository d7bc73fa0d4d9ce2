/*
 * Gives typed access to the views of the layout_member_history_create layout: two buttons, four
 * EditTexts, two TextViews, a spinner, a toolbar, a plain View and a nested LinearLayout. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order and
 * throws a NullPointerException naming the first one absent. Otherwise bind hands every view to
 * the private constructor, whose final fields then hold exactly the views found under that root.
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

public final class LayoutMemberHistoryCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout
   * after all child lookups succeed, so a top element of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText from;

  @NonNull
  public final TextView houseChange;

  @NonNull
  public final EditText houseName;

  @NonNull
  public final TextView idDialogTitle;

  /**
   * The AppCompat Toolbar is required here; a view with this id declared as the platform
   * android.widget.Toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar idDialogToolbar;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View idViewDialog7;

  @NonNull
  public final Spinner memberCategorySpinner;

  @NonNull
  public final EditText rolesMemberDetail;

  @NonNull
  public final EditText to;

  @NonNull
  public final LinearLayout toLayout;

  private LayoutMemberHistoryCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull EditText from, @NonNull TextView houseChange,
      @NonNull EditText houseName, @NonNull TextView idDialogTitle,
      @NonNull Toolbar idDialogToolbar, @NonNull View idViewDialog7,
      @NonNull Spinner memberCategorySpinner, @NonNull EditText rolesMemberDetail,
      @NonNull EditText to, @NonNull LinearLayout toLayout) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.from = from;
    this.houseChange = houseChange;
    this.houseName = houseName;
    this.idDialogTitle = idDialogTitle;
    this.idDialogToolbar = idDialogToolbar;
    this.idViewDialog7 = idViewDialog7;
    this.memberCategorySpinner = memberCategorySpinner;
    this.rolesMemberDetail = rolesMemberDetail;
    this.to = to;
    this.toLayout = toLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place getRoot into a
   * container.
   */
  @NonNull
  public static LayoutMemberHistoryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach because with true it would return parent instead of the new
   * root, and bind needs the root; parent is still passed so layout params for the root can be
   * built from it. When attachToParent is true the root is added afterward with addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static LayoutMemberHistoryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_history_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the resource id in id before the lookup, so when a lookup returns null and
   * break leaves the labeled block, id still names the view that failed. For example, if btn_no
   * and btn_yes are found but from is missing, the block exits with id equal to R.id.from, the
   * nine later lookups never run, and the exception reports from.
   */
  @NonNull
  public static LayoutMemberHistoryCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_no;
      // findChildViewById is generic, so assigning its result to a Button casts the found view; a
      // view with this id but an unrelated class throws ClassCastException here rather than
      // breaking out.
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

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

      id = R.id.houseName;
      EditText houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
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

      id = R.id.memberCategorySpinner;
      Spinner memberCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (memberCategorySpinner == null) {
        break missingId;
      }

      id = R.id.rolesMemberDetail;
      EditText rolesMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (rolesMemberDetail == null) {
        break missingId;
      }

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

      // Reached only when all twelve lookups returned views.
      return new LayoutMemberHistoryCreateBinding((LinearLayout) rootView, btnNo, btnYes, from,
          houseChange, houseName, idDialogTitle, idDialogToolbar, idViewDialog7,
          memberCategorySpinner, rolesMemberDetail, to, toLayout);
    }
    // Converts the numeric id into its full resource name, such as com.selvatra.cristo:id/btn_no, so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
