/*
 * Gives typed access to the search screen's views, including a nested binding for the included
 * action bar. bind finds the include's root by id, binds it with LayoutActionbarBinding.bind, and
 * then finds the search box. inflate reaches bind the same way the other bindings do.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Binds search_layout: the included action bar above a search box.
 */
public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionbarBinding actionbar;

  @NonNull
  public final EditText editTextSubjectSearch;

  private SearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionbarBinding actionbar, @NonNull EditText editTextSubjectSearch) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.editTextSubjectSearch = editTextSubjectSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      // The include is fetched as a plain View because its own binding types its children; here
      // only its presence is checked.
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // This call throws its own error if any action-bar child is missing, before the search box
      // is looked up, so that message names the action-bar view instead.
      LayoutActionbarBinding binding_actionbar = LayoutActionbarBinding.bind(actionbar);

      id = R.id.editTextSubjectSearch;
      EditText editTextSubjectSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSubjectSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SearchLayoutBinding((LinearLayout) rootView, binding_actionbar,
          editTextSubjectSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
