/*
 * Binds fragment_ordination: a list screen with a search header, a RecyclerView, a no-data text
 * and two bottom image buttons. The inflate overloads build the view tree and delegate to bind.
 * bind resolves each required child in turn, binds the included header through its own class, and
 * passes everything to the private constructor. If any lookup fails, bind stops and throws, naming
 * that view's id.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Holds the views of fragment_ordination. The header is an included layout, exposed as its own
 * binding.
 */
public final class FragmentOrdinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchLayoutBinding actionBar;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView ordinationRecycler;

  private FragmentOrdinationBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchLayoutBinding actionBar, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull TextView noData,
      @NonNull RecyclerView ordinationRecycler) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.noData = noData;
    this.ordinationRecycler = ordinationRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A true attachToParent adds it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ordination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdinationBinding bind(@NonNull View rootView) {
    int id;
    // A break from this label ends all further lookups. id keeps the value set just before the
    // failing lookup.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The header's own children are checked inside SearchLayoutBinding.bind, which may throw
      // before the remaining views here are searched.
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

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.ordinationRecycler;
      RecyclerView ordinationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordinationRecycler == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast. Otherwise ClassCastException is thrown.
      return new FragmentOrdinationBinding((RelativeLayout) rootView, binding_actionBar,
          idBottomHomeBtn, idBottomMenuBtn, noData, ordinationRecycler);
    }
    // For example, a missing no_data TextView gives a message ending in id/no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
