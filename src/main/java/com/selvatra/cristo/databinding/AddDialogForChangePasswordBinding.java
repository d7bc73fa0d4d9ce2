/*
 * Binds the add_dialog_for_change_password layout, a LinearLayout holding a cancel image, three
 * AppCompatButton actions, a user image and two text views, to public final fields. inflate builds
 * the tree from the layout and hands the root to bind. bind resolves the seven ids in a fixed
 * order and builds the binding only when every one is found, otherwise throwing with the missing
 * id. The instance keeps no other state, so its fields stay fixed for its lifetime.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class AddDialogForChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final AppCompatButton changePassword;

  @NonNull
  public final AppCompatButton logout;

  @NonNull
  public final AppCompatButton myProfile;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRoleNew;

  /**
   * Receives only views that bind has already found, and stores them without further checks.
   */
  private AddDialogForChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancel, @NonNull AppCompatButton changePassword,
      @NonNull AppCompatButton logout, @NonNull AppCompatButton myProfile,
      @NonNull ImageView userImage, @NonNull TextView userName, @NonNull TextView userRoleNew) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.changePassword = changePassword;
    this.logout = logout;
    this.myProfile = myProfile;
    this.userImage = userImage;
    this.userName = userName;
    this.userRoleNew = userRoleNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDialogForChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDialogForChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind expects; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.add_dialog_for_change_password, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDialogForChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.changePassword;
      AppCompatButton changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.myProfile;
      AppCompatButton myProfile = ViewBindings.findChildViewById(rootView, id);
      if (myProfile == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRoleNew;
      TextView userRoleNew = ViewBindings.findChildViewById(rootView, id);
      if (userRoleNew == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new AddDialogForChangePasswordBinding((LinearLayout) rootView, cancel, changePassword,
          logout, myProfile, userImage, userName, userRoleNew);
    }
    // The lookup order decides which id is reported: if both logout and userName are absent, the
    // message names logout, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
