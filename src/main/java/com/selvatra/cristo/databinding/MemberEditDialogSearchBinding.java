/*
 * Binds the member search dialog layout: a RelativeLayout root containing an ImageView, a
 * RecyclerView, an EditText and two nested RelativeLayouts. bind looks up idSave,
 * lst_message_group, search, search_lyt and search_lyt1 in that order, stops at the first null,
 * and builds the binding only when all five exist. The RecyclerView is only referenced here, so
 * any adapter or layout manager must be set by the caller through lstMessageGroup.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class MemberEditDialogSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idSave;

  @NonNull
  public final RecyclerView lstMessageGroup;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchLyt;

  @NonNull
  public final RelativeLayout searchLyt1;

  private MemberEditDialogSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idSave, @NonNull RecyclerView lstMessageGroup, @NonNull EditText search,
      @NonNull RelativeLayout searchLyt, @NonNull RelativeLayout searchLyt1) {
    this.rootView = rootView;
    this.idSave = idSave;
    this.lstMessageGroup = lstMessageGroup;
    this.search = search;
    this.searchLyt = searchLyt;
    this.searchLyt1 = searchLyt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberEditDialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberEditDialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The explicit addView below does, so attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.member_edit_dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberEditDialogSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.idSave;
      ImageView idSave = ViewBindings.findChildViewById(rootView, id);
      if (idSave == null) {
        break missingId;
      }

      id = R.id.lst_message_group;
      // findChildViewById has a generic return type, so assigning its result to RecyclerView
      // inserts an implicit cast. A view of another class under this id would throw
      // ClassCastException rather than return null.
      RecyclerView lstMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (lstMessageGroup == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_lyt;
      RelativeLayout searchLyt = ViewBindings.findChildViewById(rootView, id);
      if (searchLyt == null) {
        break missingId;
      }

      // search_lyt and search_lyt1 are separate required ids. Both must exist, and search_lyt is
      // reported first if both are absent.
      id = R.id.search_lyt1;
      RelativeLayout searchLyt1 = ViewBindings.findChildViewById(rootView, id);
      if (searchLyt1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout independently of the two nested RelativeLayouts found
      // above.
      return new MemberEditDialogSearchBinding((RelativeLayout) rootView, idSave, lstMessageGroup,
          search, searchLyt, searchLyt1);
    }
    // id holds whichever of the five ids failed, which is then turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
