/*
 * Holds the five views of custom_tabs_layout as typed fields under its LinearLayout root: two
 * TextView labels, a LinearLayout and two plain Views. Both inflate methods inflate the layout and
 * end in bind. bind fetches each view by id in a fixed order and throws a NullPointerException
 * naming the first absent id, so every field of a binding that is built is set.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * A view binding class for the layout file {@code custom_tabs_layout.xml}.
 */
public final class CustomTabsLayoutBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view binded as {@code bdayTab}.
   */
  @NonNull
  public final View bdayTab;

  /**
   * The view binded as {@code birthdayBtn}.
   */
  @NonNull
  public final TextView birthdayBtn;

  /**
   * The view binded as {@code idLinearOrdinationBtn}.
   */
  @NonNull
  public final LinearLayout idLinearOrdinationBtn;

  /**
   * The view binded as {@code ordinationBtn}.
   */
  @NonNull
  public final TextView ordinationBtn;

  /**
   * The view binded as {@code ordinationTab}.
   */
  @NonNull
  public final View ordinationTab;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private CustomTabsLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bdayTab,
      @NonNull TextView birthdayBtn, @NonNull LinearLayout idLinearOrdinationBtn,
      @NonNull TextView ordinationBtn, @NonNull View ordinationTab) {
    this.rootView = rootView;
    this.bdayTab = bdayTab;
    this.birthdayBtn = birthdayBtn;
    this.idLinearOrdinationBtn = idLinearOrdinationBtn;
    this.ordinationBtn = ordinationBtn;
    this.ordinationTab = ordinationTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the root's layout attributes become LayoutParams of the
    // parent's type; the view is added below, and only when asked.
    View root = inflater.inflate(R.layout.custom_tabs_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabsLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // The checking order decides which id is reported: with both birthdayBtn and ordinationTab
    // absent, the block exits at birthdayBtn, the second lookup, and ordinationTab is never
    // searched.
    missingId: {
      id = R.id.bdayTab;
      // bdayTab and ordinationTab are bound as plain View, so any view class under those ids is
      // accepted; the other three must match their declared class, or the assignment throws
      // ClassCastException.
      View bdayTab = ViewBindings.findChildViewById(rootView, id);
      if (bdayTab == null) {
        break missingId;
      }

      id = R.id.birthdayBtn;
      TextView birthdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBtn == null) {
        break missingId;
      }

      id = R.id.idLinearOrdinationBtn;
      LinearLayout idLinearOrdinationBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinearOrdinationBtn == null) {
        break missingId;
      }

      id = R.id.ordinationBtn;
      TextView ordinationBtn = ViewBindings.findChildViewById(rootView, id);
      if (ordinationBtn == null) {
        break missingId;
      }

      id = R.id.ordinationTab;
      View ordinationTab = ViewBindings.findChildViewById(rootView, id);
      if (ordinationTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomTabsLayoutBinding((LinearLayout) rootView, bdayTab, birthdayBtn,
          idLinearOrdinationBtn, ordinationBtn, ordinationTab);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
