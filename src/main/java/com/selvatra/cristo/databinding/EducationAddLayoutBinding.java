/*
 * Holds direct references to the views of the education_add_layout layout, so callers can reach
 * each child without their own findViewById calls. Control runs from either inflate overload to
 * bind, which looks up every required id under the root. On success bind passes all results to the
 * private constructor, which stores them in final fields. If any lookup returns null, bind stops
 * at that id and throws a NullPointerException naming its resource. No field is reassigned after
 * construction, so the object reflects the view tree exactly as it was bound.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Meets the ViewBinding contract by returning from getRoot the RelativeLayout that was handed to
 * bind; a layout whose root is not a RelativeLayout fails at the cast in bind.
 */
public final class EducationAddLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, while the child views
   * below are public final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled from the view whose id matches its name in camel case, for example
   * R.id.btn_no becomes btnNo and R.id.img_study becomes imgStudy, so a field and its id must be
   * kept in step.
   */
  @NonNull
  public final RelativeLayout actionScroll;

  @NonNull
  public final ImageView address10;

  @NonNull
  public final ImageView address2;

  @NonNull
  public final ImageView address3;

  @NonNull
  public final ImageView address6;

  @NonNull
  public final ImageView addressddf2;

  @NonNull
  public final ImageView birthday;

  /**
   * Declared as Button, so the view with id btn_no must be a Button or a subclass;
   * findChildViewById returns a type inferred from the assignment, so a view of another class
   * fails with a ClassCastException in bind rather than with the missing-view message.
   */
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText edtAttachment;

  @NonNull
  public final EditText edtIntitution;

  @NonNull
  public final EditText edtMode;

  @NonNull
  public final EditText edtProgram;

  @NonNull
  public final EditText edtResult;

  @NonNull
  public final EditText edtState;

  @NonNull
  public final EditText edtStudyLevel;

  @NonNull
  public final EditText edtYOP;

  @NonNull
  public final TextView idAttachmentText;

  @NonNull
  public final ProgressBar idDialogProgressBar;

  @NonNull
  public final TextView idDialogTitle;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar, so the view at this id
   * must be of the appcompat class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar idDialogToolbar;

  @NonNull
  public final RelativeLayout idRelDialog1;

  @NonNull
  public final RelativeLayout idRelDialog10;

  @NonNull
  public final RelativeLayout idRelDialog2;

  @NonNull
  public final RelativeLayout idRelDialog3;

  @NonNull
  public final RelativeLayout idRelDialog4;

  @NonNull
  public final RelativeLayout idRelDialog5;

  @NonNull
  public final RelativeLayout idRelDialog6;

  @NonNull
  public final RelativeLayout idRelDialog7;

  /**
   * The idViewDialog fields are typed as plain View, so any view class is accepted at these ids,
   * and callers get only View methods unless they cast.
   */
  @NonNull
  public final View idViewDialog;

  @NonNull
  public final View idViewDialog1;

  @NonNull
  public final View idViewDialog2;

  @NonNull
  public final View idViewDialog3;

  @NonNull
  public final View idViewDialog4;

  @NonNull
  public final View idViewDialog5;

  @NonNull
  public final View idViewDialog6;

  @NonNull
  public final View idViewDialog7;

  @NonNull
  public final View idViewDialog8;

  @NonNull
  public final ImageView imgStudy;

  @NonNull
  public final ImageView role;

  /**
   * Typed ScrollView, so the view at R.id.set must be a ScrollView or a subclass of it.
   */
  @NonNull
  public final ScrollView set;

  @NonNull
  public final TextView textViewTitleEight;

  @NonNull
  public final TextView textViewTitleFive;

  @NonNull
  public final TextView textViewTitleFour;

  @NonNull
  public final TextView textViewTitleOne;

  @NonNull
  public final TextView textViewTitleSix;

  @NonNull
  public final TextView textViewTitleThree;

  @NonNull
  public final TextView textViewTitleTwo;

  @NonNull
  public final LinearLayout viewFiles;

  @NonNull
  public final ImageView viewFiles1;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind exactly: many neighbouring parameters share a type, so a swap would still compile yet
   * wire the wrong view to a field.
   */
  private EducationAddLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionScroll, @NonNull ImageView address10,
      @NonNull ImageView address2, @NonNull ImageView address3, @NonNull ImageView address6,
      @NonNull ImageView addressddf2, @NonNull ImageView birthday, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull EditText edtAttachment, @NonNull EditText edtIntitution,
      @NonNull EditText edtMode, @NonNull EditText edtProgram, @NonNull EditText edtResult,
      @NonNull EditText edtState, @NonNull EditText edtStudyLevel, @NonNull EditText edtYOP,
      @NonNull TextView idAttachmentText, @NonNull ProgressBar idDialogProgressBar,
      @NonNull TextView idDialogTitle, @NonNull Toolbar idDialogToolbar,
      @NonNull RelativeLayout idRelDialog1, @NonNull RelativeLayout idRelDialog10,
      @NonNull RelativeLayout idRelDialog2, @NonNull RelativeLayout idRelDialog3,
      @NonNull RelativeLayout idRelDialog4, @NonNull RelativeLayout idRelDialog5,
      @NonNull RelativeLayout idRelDialog6, @NonNull RelativeLayout idRelDialog7,
      @NonNull View idViewDialog, @NonNull View idViewDialog1, @NonNull View idViewDialog2,
      @NonNull View idViewDialog3, @NonNull View idViewDialog4, @NonNull View idViewDialog5,
      @NonNull View idViewDialog6, @NonNull View idViewDialog7, @NonNull View idViewDialog8,
      @NonNull ImageView imgStudy, @NonNull ImageView role, @NonNull ScrollView set,
      @NonNull TextView textViewTitleEight, @NonNull TextView textViewTitleFive,
      @NonNull TextView textViewTitleFour, @NonNull TextView textViewTitleOne,
      @NonNull TextView textViewTitleSix, @NonNull TextView textViewTitleThree,
      @NonNull TextView textViewTitleTwo, @NonNull LinearLayout viewFiles,
      @NonNull ImageView viewFiles1) {
    this.rootView = rootView;
    this.actionScroll = actionScroll;
    this.address10 = address10;
    this.address2 = address2;
    this.address3 = address3;
    this.address6 = address6;
    this.addressddf2 = addressddf2;
    this.birthday = birthday;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.edtAttachment = edtAttachment;
    this.edtIntitution = edtIntitution;
    this.edtMode = edtMode;
    this.edtProgram = edtProgram;
    this.edtResult = edtResult;
    this.edtState = edtState;
    this.edtStudyLevel = edtStudyLevel;
    this.edtYOP = edtYOP;
    this.idAttachmentText = idAttachmentText;
    this.idDialogProgressBar = idDialogProgressBar;
    this.idDialogTitle = idDialogTitle;
    this.idDialogToolbar = idDialogToolbar;
    this.idRelDialog1 = idRelDialog1;
    this.idRelDialog10 = idRelDialog10;
    this.idRelDialog2 = idRelDialog2;
    this.idRelDialog3 = idRelDialog3;
    this.idRelDialog4 = idRelDialog4;
    this.idRelDialog5 = idRelDialog5;
    this.idRelDialog6 = idRelDialog6;
    this.idRelDialog7 = idRelDialog7;
    this.idViewDialog = idViewDialog;
    this.idViewDialog1 = idViewDialog1;
    this.idViewDialog2 = idViewDialog2;
    this.idViewDialog3 = idViewDialog3;
    this.idViewDialog4 = idViewDialog4;
    this.idViewDialog5 = idViewDialog5;
    this.idViewDialog6 = idViewDialog6;
    this.idViewDialog7 = idViewDialog7;
    this.idViewDialog8 = idViewDialog8;
    this.imgStudy = imgStudy;
    this.role = role;
    this.set = set;
    this.textViewTitleEight = textViewTitleEight;
    this.textViewTitleFive = textViewTitleFive;
    this.textViewTitleFour = textViewTitleFour;
    this.textViewTitleOne = textViewTitleOne;
    this.textViewTitleSix = textViewTitleSix;
    this.textViewTitleThree = textViewTitleThree;
    this.textViewTitleTwo = textViewTitleTwo;
    this.viewFiles = viewFiles;
    this.viewFiles1 = viewFiles1;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which holds because bind casts the root
   * before it constructs the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated detached; with no parent, the root's
   * layout attributes are not turned into parameters for a container, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static EducationAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand; this way
    // inflate returns the layout's own root rather than parent, and that root is what bind must
    // search and cast to RelativeLayout.
    View root = inflater.inflate(R.layout.education_add_layout, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws a NullPointerException before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is the root of this layout, however it was inflated. Each lookup
   * searches below the root, each result is null-checked, and only when all of them succeed is the
   * root cast and the binding built.
   */
  @NonNull
  public static EducationAddLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // break missingId jumps past the return to the code after the block, with id still holding the
    // failing lookup. For example, if both btn_yes and role are absent, the lookups stop at
    // btn_yes, the later ones never run, and only btn_yes is reported.
    missingId: {
      id = R.id.actionScroll;
      // findChildViewById scans the children of rootView and their subtrees. It returns null, not
      // an exception, when no view carries the id, and that null is what each check below tests.
      RelativeLayout actionScroll = ViewBindings.findChildViewById(rootView, id);
      if (actionScroll == null) {
        break missingId;
      }

      id = R.id.address10;
      ImageView address10 = ViewBindings.findChildViewById(rootView, id);
      if (address10 == null) {
        break missingId;
      }

      id = R.id.address2;
      ImageView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address3;
      ImageView address3 = ViewBindings.findChildViewById(rootView, id);
      if (address3 == null) {
        break missingId;
      }

      id = R.id.address6;
      ImageView address6 = ViewBindings.findChildViewById(rootView, id);
      if (address6 == null) {
        break missingId;
      }

      id = R.id.addressddf2;
      ImageView addressddf2 = ViewBindings.findChildViewById(rootView, id);
      if (addressddf2 == null) {
        break missingId;
      }

      id = R.id.birthday;
      ImageView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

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

      id = R.id.edtAttachment;
      EditText edtAttachment = ViewBindings.findChildViewById(rootView, id);
      if (edtAttachment == null) {
        break missingId;
      }

      id = R.id.edtIntitution;
      EditText edtIntitution = ViewBindings.findChildViewById(rootView, id);
      if (edtIntitution == null) {
        break missingId;
      }

      id = R.id.edtMode;
      EditText edtMode = ViewBindings.findChildViewById(rootView, id);
      if (edtMode == null) {
        break missingId;
      }

      id = R.id.edtProgram;
      EditText edtProgram = ViewBindings.findChildViewById(rootView, id);
      if (edtProgram == null) {
        break missingId;
      }

      id = R.id.edtResult;
      EditText edtResult = ViewBindings.findChildViewById(rootView, id);
      if (edtResult == null) {
        break missingId;
      }

      id = R.id.edtState;
      EditText edtState = ViewBindings.findChildViewById(rootView, id);
      if (edtState == null) {
        break missingId;
      }

      id = R.id.edtStudyLevel;
      EditText edtStudyLevel = ViewBindings.findChildViewById(rootView, id);
      if (edtStudyLevel == null) {
        break missingId;
      }

      id = R.id.edtYOP;
      EditText edtYOP = ViewBindings.findChildViewById(rootView, id);
      if (edtYOP == null) {
        break missingId;
      }

      id = R.id.idAttachmentText;
      TextView idAttachmentText = ViewBindings.findChildViewById(rootView, id);
      if (idAttachmentText == null) {
        break missingId;
      }

      id = R.id.idDialogProgressBar;
      ProgressBar idDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idDialogProgressBar == null) {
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

      id = R.id.idRelDialog1;
      RelativeLayout idRelDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog1 == null) {
        break missingId;
      }

      id = R.id.idRelDialog10;
      RelativeLayout idRelDialog10 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog10 == null) {
        break missingId;
      }

      id = R.id.idRelDialog2;
      RelativeLayout idRelDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog2 == null) {
        break missingId;
      }

      id = R.id.idRelDialog3;
      RelativeLayout idRelDialog3 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog3 == null) {
        break missingId;
      }

      id = R.id.idRelDialog4;
      RelativeLayout idRelDialog4 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog4 == null) {
        break missingId;
      }

      id = R.id.idRelDialog5;
      RelativeLayout idRelDialog5 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog5 == null) {
        break missingId;
      }

      id = R.id.idRelDialog6;
      RelativeLayout idRelDialog6 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog6 == null) {
        break missingId;
      }

      id = R.id.idRelDialog7;
      RelativeLayout idRelDialog7 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog7 == null) {
        break missingId;
      }

      id = R.id.idViewDialog;
      // A plain View needs no particular class, so at this id only the absence of the view can
      // fail the lookup.
      View idViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog == null) {
        break missingId;
      }

      id = R.id.idViewDialog1;
      View idViewDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog1 == null) {
        break missingId;
      }

      id = R.id.idViewDialog2;
      View idViewDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog2 == null) {
        break missingId;
      }

      id = R.id.idViewDialog3;
      View idViewDialog3 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog3 == null) {
        break missingId;
      }

      id = R.id.idViewDialog4;
      View idViewDialog4 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog4 == null) {
        break missingId;
      }

      id = R.id.idViewDialog5;
      View idViewDialog5 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog5 == null) {
        break missingId;
      }

      id = R.id.idViewDialog6;
      View idViewDialog6 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog6 == null) {
        break missingId;
      }

      id = R.id.idViewDialog7;
      View idViewDialog7 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog7 == null) {
        break missingId;
      }

      id = R.id.idViewDialog8;
      View idViewDialog8 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog8 == null) {
        break missingId;
      }

      id = R.id.img_study;
      ImageView imgStudy = ViewBindings.findChildViewById(rootView, id);
      if (imgStudy == null) {
        break missingId;
      }

      id = R.id.role;
      ImageView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.set;
      ScrollView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.textViewTitleEight;
      TextView textViewTitleEight = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleEight == null) {
        break missingId;
      }

      id = R.id.textViewTitleFive;
      TextView textViewTitleFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleFive == null) {
        break missingId;
      }

      id = R.id.textViewTitleFour;
      TextView textViewTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleFour == null) {
        break missingId;
      }

      id = R.id.textViewTitleOne;
      TextView textViewTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleOne == null) {
        break missingId;
      }

      id = R.id.textViewTitleSix;
      TextView textViewTitleSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSix == null) {
        break missingId;
      }

      id = R.id.textViewTitleThree;
      TextView textViewTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleThree == null) {
        break missingId;
      }

      id = R.id.textViewTitleTwo;
      TextView textViewTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleTwo == null) {
        break missingId;
      }

      id = R.id.viewFiles;
      LinearLayout viewFiles = ViewBindings.findChildViewById(rootView, id);
      if (viewFiles == null) {
        break missingId;
      }

      id = R.id.viewFiles1;
      ImageView viewFiles1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFiles1 == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a root of the wrong class
      // surfaces as a ClassCastException rather than as the missing-view message.
      return new EducationAddLayoutBinding((RelativeLayout) rootView, actionScroll, address10,
          address2, address3, address6, addressddf2, birthday, btnNo, btnYes, edtAttachment,
          edtIntitution, edtMode, edtProgram, edtResult, edtState, edtStudyLevel, edtYOP,
          idAttachmentText, idDialogProgressBar, idDialogTitle, idDialogToolbar, idRelDialog1,
          idRelDialog10, idRelDialog2, idRelDialog3, idRelDialog4, idRelDialog5, idRelDialog6,
          idRelDialog7, idViewDialog, idViewDialog1, idViewDialog2, idViewDialog3, idViewDialog4,
          idViewDialog5, idViewDialog6, idViewDialog7, idViewDialog8, imgStudy, role, set,
          textViewTitleEight, textViewTitleFive, textViewTitleFour, textViewTitleOne,
          textViewTitleSix, textViewTitleThree, textViewTitleTwo, viewFiles, viewFiles1);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any caller that receives a binding can rely on
    // every field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
