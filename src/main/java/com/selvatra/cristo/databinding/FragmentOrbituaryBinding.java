/*
 * Binds the obituary screen layout to typed fields, including two nested bindings for included
 * sub-layouts. inflate builds the tree and passes its root to bind. bind finds each required child
 * by ID in order, wraps the two included roots in their own binding classes, and builds the
 * object. The first child that is not found raises an exception naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class FragmentOrbituaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included search layout's children are
   * reached through this field.
   */
  @NonNull
  public final SearchLayoutBinding actionBar;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView obituaryRecycler;

  @NonNull
  public final CustomTabsLayoutOrbituaryBinding tabs;

  /**
   * Private; only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentOrbituaryBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchLayoutBinding actionBar, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull LinearLayout idbottomMenus,
      @NonNull TextView noData, @NonNull RecyclerView obituaryRecycler,
      @NonNull CustomTabsLayoutOrbituaryBinding tabs) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.noData = noData;
    this.obituaryRecycler = obituaryRecycler;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrbituaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrbituaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching is done below, so the inflated root
    // is what gets bound; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_orbituary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrbituaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionBar;
      // Found as a plain View because only its nested binding is kept; the null check comes before
      // the nested bind, so a missing include is reported under R.id.actionBar.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind is carried out even if a later view
      // turns out to be missing.
      SearchLayoutBinding binding_actionBar = SearchLayoutBinding.bind(actionBar);

      id = R.id.idBottomHomeBtn;
      ImageView idBottomHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomHomeBtn == null) {
        break missingId;
      }

      id = R.id.idBottomMenuBtn;
      ImageView idBottomMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomMenuBtn == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.obituaryRecycler;
      RecyclerView obituaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (obituaryRecycler == null) {
        break missingId;
      }

      id = R.id.tabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      // Wrapped the same way as actionBar; the tabs view itself is not stored, only its binding.
      CustomTabsLayoutOrbituaryBinding binding_tabs = CustomTabsLayoutOrbituaryBinding.bind(tabs);

      // The root is cast to RelativeLayout only here, after all lookups, so a wrong root type
      // fails with ClassCastException only when every child was found.
      return new FragmentOrbituaryBinding((RelativeLayout) rootView, binding_actionBar,
          idBottomHomeBtn, idBottomMenuBtn, idbottomMenus, noData, obituaryRecycler, binding_tabs);
    }
    // id still holds the last ID assigned, the one whose lookup returned null; for example, a
    // missing no_data view leaves id at R.id.no_data, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
