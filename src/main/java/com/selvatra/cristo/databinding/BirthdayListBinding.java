/*
 * Binds the birthday_list layout to typed fields: a LottieAnimationView, three text views, four
 * image views, a LinearLayout container and a CircleImageView. inflate builds the view tree and
 * passes its root to bind, which resolves ten ids in order and either returns a full binding or
 * throws naming the first missing one. getRoot returns the LinearLayout root, and each public
 * field points into that same tree. The optional parent in inflate only supplies layout params
 * unless attachToParent asks for the root to be added.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvatra.cristo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BirthdayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView belongTo;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView iconWhatsApp;

  @NonNull
  public final ImageView idBirthDayWishImg;

  /**
   * A LinearLayout child separate from the root; bind finds it by its own id like the other views.
   */
  @NonNull
  public final LinearLayout idSocialLyt;

  /**
   * The layout must declare a CircleImageView under this id, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imagePerson;

  @NonNull
  public final TextView textViewBirthDate;

  @NonNull
  public final TextView textViewBirthDayPersonName;

  /**
   * Only bind calls this, after all ten views have been found non-null.
   */
  private BirthdayListBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView belongTo,
      @NonNull ImageView iconMessage, @NonNull ImageView iconPhone, @NonNull ImageView iconWhatsApp,
      @NonNull ImageView idBirthDayWishImg, @NonNull LinearLayout idSocialLyt,
      @NonNull CircleImageView imagePerson, @NonNull TextView textViewBirthDate,
      @NonNull TextView textViewBirthDayPersonName) {
    this.rootView = rootView;
    this.animation = animation;
    this.belongTo = belongTo;
    this.iconMessage = iconMessage;
    this.iconPhone = iconPhone;
    this.iconWhatsApp = iconWhatsApp;
    this.idBirthDayWishImg = idBirthDayWishImg;
    this.idSocialLyt = idSocialLyt;
    this.imagePerson = imagePerson;
    this.textViewBirthDate = textViewBirthDate;
    this.textViewBirthDayPersonName = textViewBirthDayPersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new root; with true, inflate would
    // return parent and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.birthday_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // animation is checked first, so a layout missing several views always reports animation
      // when it is among them.
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.belong_to;
      TextView belongTo = ViewBindings.findChildViewById(rootView, id);
      if (belongTo == null) {
        break missingId;
      }

      id = R.id.icon_message;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.icon_phone;
      ImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.icon_whatsApp;
      ImageView iconWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (iconWhatsApp == null) {
        break missingId;
      }

      id = R.id.idBirthDayWishImg;
      ImageView idBirthDayWishImg = ViewBindings.findChildViewById(rootView, id);
      if (idBirthDayWishImg == null) {
        break missingId;
      }

      id = R.id.idSocialLyt;
      LinearLayout idSocialLyt = ViewBindings.findChildViewById(rootView, id);
      if (idSocialLyt == null) {
        break missingId;
      }

      id = R.id.imagePerson;
      CircleImageView imagePerson = ViewBindings.findChildViewById(rootView, id);
      if (imagePerson == null) {
        break missingId;
      }

      id = R.id.textViewBirthDate;
      TextView textViewBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthDate == null) {
        break missingId;
      }

      id = R.id.textViewBirthDayPersonName;
      TextView textViewBirthDayPersonName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthDayPersonName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new BirthdayListBinding((LinearLayout) rootView, animation, belongTo, iconMessage,
          iconPhone, iconWhatsApp, idBirthDayWishImg, idSocialLyt, imagePerson, textViewBirthDate,
          textViewBirthDayPersonName);
    }
    // For example, a layout without icon_whatsApp gives a message ending in id/icon_whatsApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
