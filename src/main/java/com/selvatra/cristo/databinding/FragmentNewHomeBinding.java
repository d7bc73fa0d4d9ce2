/*
 * Binds the home screen layout's views to typed fields so callers can reach them without doing
 * their own lookups. Callers either inflate, which builds the view tree from the layout resource
 * and passes its root to bind, or call bind on a tree they already have. bind looks up each
 * required child by ID in a fixed order and, if all are found, hands them with the root to the
 * private constructor. The first child that is not found ends the search with an exception naming
 * its resource ID. All fields are final, so a binding stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes this same object as idHomeThemeBg, so
   * both fields refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flashLinearLayout;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenusBtn;

  @NonNull
  public final GridLayout idHomeGird;

  /**
   * Not a separate child: this is the root view itself, cast in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout idHomeThemeBg;

  @NonNull
  public final TextView idLoginRole;

  @NonNull
  public final TextView idLoginRole1;

  @NonNull
  public final ShapeableImageView idLoginUserImage;

  @NonNull
  public final TextView idLoginUserName;

  @NonNull
  public final TextView idLoginUserRole;

  @NonNull
  public final ImageView idLogout;

  @NonNull
  public final ImageView idSideMenu;

  @NonNull
  public final RelativeLayout idTopView;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pushMessage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so bind is the only way to create one, and every child argument has already passed
   * bind's null check before this runs.
   */
  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flashLinearLayout, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenusBtn, @NonNull GridLayout idHomeGird,
      @NonNull ConstraintLayout idHomeThemeBg, @NonNull TextView idLoginRole,
      @NonNull TextView idLoginRole1, @NonNull ShapeableImageView idLoginUserImage,
      @NonNull TextView idLoginUserName, @NonNull TextView idLoginUserRole,
      @NonNull ImageView idLogout, @NonNull ImageView idSideMenu,
      @NonNull RelativeLayout idTopView, @NonNull LinearLayout idbottomMenus,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull TextView pushMessage, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.flashLinearLayout = flashLinearLayout;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenusBtn = idBottomMenusBtn;
    this.idHomeGird = idHomeGird;
    this.idHomeThemeBg = idHomeThemeBg;
    this.idLoginRole = idLoginRole;
    this.idLoginRole1 = idLoginRole1;
    this.idLoginUserImage = idLoginUserImage;
    this.idLoginUserName = idLoginUserName;
    this.idLoginUserRole = idLoginUserRole;
    this.idLogout = idLogout;
    this.idSideMenu = idSideMenu;
    this.idTopView = idTopView;
    this.idbottomMenus = idbottomMenus;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.pushMessage = pushMessage;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the explicit addView below, which keeps the returned view the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // attachToParent true with a null parent calls addView on null and throws
    // NullPointerException, so callers that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break; normal flow never leaves the block except through the return at its end.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that was not
      // found; for example, if guideline4 is absent the block exits with id equal to
      // R.id.guideline4, and the exception names that ID.
      id = R.id.flash_linear_layout;
      LinearLayout flashLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLinearLayout == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.idBottomHomeBtn;
      ImageView idBottomHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomHomeBtn == null) {
        break missingId;
      }

      id = R.id.idBottomMenusBtn;
      ImageView idBottomMenusBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomMenusBtn == null) {
        break missingId;
      }

      id = R.id.idHomeGird;
      GridLayout idHomeGird = ViewBindings.findChildViewById(rootView, id);
      if (idHomeGird == null) {
        break missingId;
      }

      // The root stands in for idHomeThemeBg, so there is no lookup or null check; a root that is
      // not a ConstraintLayout fails here with ClassCastException instead of the missing-view
      // error.
      ConstraintLayout idHomeThemeBg = (ConstraintLayout) rootView;

      id = R.id.idLoginRole;
      TextView idLoginRole = ViewBindings.findChildViewById(rootView, id);
      if (idLoginRole == null) {
        break missingId;
      }

      id = R.id.idLoginRole1;
      TextView idLoginRole1 = ViewBindings.findChildViewById(rootView, id);
      if (idLoginRole1 == null) {
        break missingId;
      }

      id = R.id.idLoginUserImage;
      ShapeableImageView idLoginUserImage = ViewBindings.findChildViewById(rootView, id);
      if (idLoginUserImage == null) {
        break missingId;
      }

      id = R.id.idLoginUserName;
      TextView idLoginUserName = ViewBindings.findChildViewById(rootView, id);
      if (idLoginUserName == null) {
        break missingId;
      }

      id = R.id.idLoginUserRole;
      TextView idLoginUserRole = ViewBindings.findChildViewById(rootView, id);
      if (idLoginUserRole == null) {
        break missingId;
      }

      id = R.id.idLogout;
      ImageView idLogout = ViewBindings.findChildViewById(rootView, id);
      if (idLogout == null) {
        break missingId;
      }

      id = R.id.idSideMenu;
      ImageView idSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (idSideMenu == null) {
        break missingId;
      }

      id = R.id.idTopView;
      RelativeLayout idTopView = ViewBindings.findChildViewById(rootView, id);
      if (idTopView == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.push_message;
      TextView pushMessage = ViewBindings.findChildViewById(rootView, id);
      if (pushMessage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the second cast of rootView cannot fail
      // because the same cast already passed for idHomeThemeBg.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, flashLinearLayout, guideline3,
          guideline4, idBottomHomeBtn, idBottomMenusBtn, idHomeGird, idHomeThemeBg, idLoginRole,
          idLoginRole1, idLoginUserImage, idLoginUserName, idLoginUserRole, idLogout, idSideMenu,
          idTopView, idbottomMenus, imageView, linearLayout, pushMessage, textView, textView2,
          textView3);
    }
    // Turns the failing ID into its resource name for the message; only the first missing view in
    // lookup order is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as an exception rather than as a null field, so every public field
    // of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
