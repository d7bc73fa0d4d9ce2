/*
 * Binds the change_password layout, rooted at a CardView, to typed fields: two image views, two
 * AppCompatButton views and two TextInputEditText fields. inflate creates the tree and calls bind,
 * which resolves six ids in order and builds the binding only when all are present. The binding
 * keeps only view references; reading or checking the entered text is left to the caller.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ChangePasswordBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows ViewBinding's View return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnChangePassword;

  @NonNull
  public final ImageView cancelImg;

  /**
   * bind's assignment throws ClassCastException if the layout places a view that is not a
   * TextInputEditText under confirm_password.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText newPassword;

  /**
   * Private, so every instance comes from bind with six non-null views.
   */
  private ChangePasswordBinding(@NonNull CardView rootView, @NonNull ImageView bg,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnChangePassword,
      @NonNull ImageView cancelImg, @NonNull TextInputEditText confirmPassword,
      @NonNull TextInputEditText newPassword) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnCancel = btnCancel;
    this.btnChangePassword = btnChangePassword;
    this.cancelImg = cancelImg;
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.change_password, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // bg is checked first, so it is the id reported if it and any later view are both missing.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      AppCompatButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.cancelImg;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView, even after all
      // six children were found.
      return new ChangePasswordBinding((CardView) rootView, bg, btnCancel, btnChangePassword,
          cancelImg, confirmPassword, newPassword);
    }
    // For example, a missing new password field gives "Missing required view with ID:
    // com.selvatra.cristo:id/new_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
