/*
 * Binds the fragment_circular_list layout: inflate creates the tree and hands its root to bind.
 * bind looks up each required child and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. The searchLayout include is wrapped in its own
 * SearchLayoutBinding rather than stored as a view, so that part of the tree is reached through a
 * nested binding object.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * All fields are final, set once in the private constructor, and filled only by bind.
 */
public final class FragmentCircularListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RelativeLayout recyclerLinearLyt;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Holds a binding, not a View, so the views inside the included search layout are reached
   * through that binding's fields.
   */
  @NonNull
  public final SearchLayoutBinding searchLayout;

  /**
   * AndroidX RecyclerView, so the view at subDetailsRecycler must be of that class and not a
   * framework list.
   */
  @NonNull
  public final RecyclerView subDetailsRecycler;

  @NonNull
  public final ExpandableListView subMenuDetailExpandable;

  private FragmentCircularListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull LinearLayout idbottomMenus, @NonNull ImageView leftArrow,
      @NonNull ListView listView1, @NonNull TextView noData,
      @NonNull RelativeLayout recyclerLinearLyt, @NonNull ImageView rightArrow,
      @NonNull SearchLayoutBinding searchLayout, @NonNull RecyclerView subDetailsRecycler,
      @NonNull ExpandableListView subMenuDetailExpandable) {
    this.rootView = rootView;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.leftArrow = leftArrow;
    this.listView1 = listView1;
    this.noData = noData;
    this.recyclerLinearLyt = recyclerLinearLyt;
    this.rightArrow = rightArrow;
    this.searchLayout = searchLayout;
    this.subDetailsRecycler = subDetailsRecycler;
    this.subMenuDetailExpandable = subMenuDetailExpandable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircularListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so the returned root is the
    // layout's own RelativeLayout rather than parent.
    View root = inflater.inflate(R.layout.fragment_circular_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes addView throw a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircularListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so when several views are
    // missing, only the earliest in this order is named.
    missingId: {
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

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerLinearLyt;
      RelativeLayout recyclerLinearLyt = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLinearLyt == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // Looked up as a plain View because only its presence is checked here; the included root is
      // then handed to SearchLayoutBinding.bind, so the include's children are found relative to
      // that subtree rather than to this root.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind does its work even if a later id
      // such as subDetailsRecycler is missing and this binding is never built.
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

      id = R.id.subDetailsRecycler;
      RecyclerView subDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.subMenuDetailExpandable;
      ExpandableListView subMenuDetailExpandable = ViewBindings.findChildViewById(rootView, id);
      if (subMenuDetailExpandable == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new FragmentCircularListBinding((RelativeLayout) rootView, idBottomHomeBtn,
          idBottomMenuBtn, idbottomMenus, leftArrow, listView1, noData, recyclerLinearLyt,
          rightArrow, binding_searchLayout, subDetailsRecycler, subMenuDetailExpandable);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
