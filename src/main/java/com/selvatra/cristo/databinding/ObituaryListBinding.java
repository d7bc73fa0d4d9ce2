/*
 * Binds the obituary_list view tree, exposing its LinearLayout root and five child views as typed
 * fields. inflate builds the tree and can attach it to a parent, then hands the root to bind. bind
 * looks up each child by id in a fixed order and either builds the instance or throws, so a caller
 * never receives a partly filled binding.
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

import com.selvatra.cristo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ObituaryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * data is a LinearLayout found by id among the root's children, not the root itself, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout data;

  @NonNull
  public final ImageView idDeathSadImg;

  /**
   * Typed as CircleImageView from the hdodenhof library; the lookup in bind returns a generic
   * type, so a view of another type under imagePerson throws ClassCastException when assigned.
   */
  @NonNull
  public final CircleImageView imagePerson;

  @NonNull
  public final TextView textViewDeathDate;

  @NonNull
  public final TextView textViewDeathDayPersonName;

  private ObituaryListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout data,
      @NonNull ImageView idDeathSadImg, @NonNull CircleImageView imagePerson,
      @NonNull TextView textViewDeathDate, @NonNull TextView textViewDeathDayPersonName) {
    this.rootView = rootView;
    this.data = data;
    this.idDeathSadImg = idDeathSadImg;
    this.imagePerson = imagePerson;
    this.textViewDeathDate = textViewDeathDate;
    this.textViewDeathDayPersonName = textViewDeathDayPersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObituaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's layout parameters without
    // attaching; any attachment is done by addView below.
    View root = inflater.inflate(R.layout.obituary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObituaryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order: data, idDeathSadImg, imagePerson, textViewDeathDate,
    // textViewDeathDayPersonName. If imagePerson is absent, id is left at R.id.imagePerson and the
    // last two are never searched.
    missingId: {
      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.idDeathSadImg;
      ImageView idDeathSadImg = ViewBindings.findChildViewById(rootView, id);
      if (idDeathSadImg == null) {
        break missingId;
      }

      id = R.id.imagePerson;
      CircleImageView imagePerson = ViewBindings.findChildViewById(rootView, id);
      if (imagePerson == null) {
        break missingId;
      }

      id = R.id.textViewDeathDate;
      TextView textViewDeathDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeathDate == null) {
        break missingId;
      }

      id = R.id.textViewDeathDayPersonName;
      TextView textViewDeathDayPersonName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeathDayPersonName == null) {
        break missingId;
      }

      return new ObituaryListBinding((LinearLayout) rootView, data, idDeathSadImg, imagePerson,
          textViewDeathDate, textViewDeathDayPersonName);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
