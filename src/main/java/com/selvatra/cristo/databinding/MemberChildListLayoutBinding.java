/*
 * Binds the member child list layout, whose root is a CardView containing a LinearLayout
 * (lyt_view_data) and a TextView (tv_values). inflate builds the view detached, optionally adds it
 * to the parent, and passes it to bind. bind resolves both children and hands them to the private
 * constructor, which stores them in the public final fields.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class MemberChildListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lytViewData;

  @NonNull
  public final TextView tvValues;

  private MemberChildListLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout lytViewData, @NonNull TextView tvValues) {
    this.rootView = rootView;
    this.lytViewData = lytViewData;
    this.tvValues = tvValues;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberChildListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberChildListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment happens solely
    // through addView, so attachToParent as true with a null parent fails there.
    View root = inflater.inflate(R.layout.member_child_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberChildListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.lyt_view_data;
      LinearLayout lytViewData = ViewBindings.findChildViewById(rootView, id);
      if (lytViewData == null) {
        break missingId;
      }

      id = R.id.tv_values;
      TextView tvValues = ViewBindings.findChildViewById(rootView, id);
      if (tvValues == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView. Each child is resolved before the
      // cast, so a missing child is reported first.
      return new MemberChildListLayoutBinding((CardView) rootView, lytViewData, tvValues);
    }
    // If lyt_view_data is absent, tv_values is never looked up and the message names
    // lyt_view_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
