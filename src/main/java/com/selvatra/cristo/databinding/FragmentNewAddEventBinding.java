/*
 * Turns the fragment_new_add_event layout into a binding whose fields reach the form's inputs, its
 * create button, its back image and its title. The inflate overloads produce the view tree and
 * then call bind. bind looks up the twelve required views in a fixed order and either builds the
 * binding through the private constructor or throws, naming the first view it could not find. The
 * binding holds only references to views and has no other state. Text entered in the fields is
 * read through these references.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Binds fragment_new_add_event: the create-event form under its own title bar.
 */
public final class FragmentNewAddEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPressedImg;

  @NonNull
  public final EditText calendarType;

  @NonNull
  public final EditText category;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final TextView eventToolbarTitle;

  @NonNull
  public final EditText eventsDate;

  @NonNull
  public final EditText eventsDuration;

  @NonNull
  public final EditText eventsLocation;

  @NonNull
  public final EditText eventsTitle;

  @NonNull
  public final EditText eventsstopdate;

  @NonNull
  public final LinearLayout provincialProgram;

  @NonNull
  public final EditText type;

  /**
   * Private, so every instance comes from bind, and bind only gets here after each lookup has
   * returned a non-null view.
   */
  private FragmentNewAddEventBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backPressedImg, @NonNull EditText calendarType,
      @NonNull EditText category, @NonNull Button createBtn,
      @NonNull TextView eventToolbarTitle, @NonNull EditText eventsDate,
      @NonNull EditText eventsDuration, @NonNull EditText eventsLocation,
      @NonNull EditText eventsTitle, @NonNull EditText eventsstopdate,
      @NonNull LinearLayout provincialProgram, @NonNull EditText type) {
    this.rootView = rootView;
    this.backPressedImg = backPressedImg;
    this.calendarType = calendarType;
    this.category = category;
    this.createBtn = createBtn;
    this.eventToolbarTitle = eventToolbarTitle;
    this.eventsDate = eventsDate;
    this.eventsDuration = eventsDuration;
    this.eventsLocation = eventsLocation;
    this.eventsTitle = eventsTitle;
    this.eventsstopdate = eventsstopdate;
    this.provincialProgram = provincialProgram;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent and ignores any parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching happens only in the branch below, and only
    // after inflation succeeds.
    View root = inflater.inflate(R.layout.fragment_new_add_event, parent, false);
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAddEventBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed. Each one first sets id, so on the first null lookup the
    // break carries that id to the error below.
    missingId: {
      id = R.id.back_pressed_img;
      ImageView backPressedImg = ViewBindings.findChildViewById(rootView, id);
      if (backPressedImg == null) {
        // Leaving the block here skips every later lookup. Only one missing view is ever reported,
        // even if several are absent.
        break missingId;
      }

      id = R.id.calendarType;
      EditText calendarType = ViewBindings.findChildViewById(rootView, id);
      if (calendarType == null) {
        break missingId;
      }

      id = R.id.category;
      EditText category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.createBtn;
      Button createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.eventToolbarTitle;
      TextView eventToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventToolbarTitle == null) {
        break missingId;
      }

      id = R.id.eventsDate;
      EditText eventsDate = ViewBindings.findChildViewById(rootView, id);
      if (eventsDate == null) {
        break missingId;
      }

      id = R.id.eventsDuration;
      EditText eventsDuration = ViewBindings.findChildViewById(rootView, id);
      if (eventsDuration == null) {
        break missingId;
      }

      id = R.id.eventsLocation;
      EditText eventsLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventsLocation == null) {
        break missingId;
      }

      id = R.id.eventsTitle;
      EditText eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.eventsstopdate;
      EditText eventsstopdate = ViewBindings.findChildViewById(rootView, id);
      if (eventsstopdate == null) {
        break missingId;
      }

      id = R.id.provincialProgram;
      // This lookup expects a LinearLayout, a container rather than an input field. A view of
      // another type with this id would make the assignment fail with ClassCastException.
      LinearLayout provincialProgram = ViewBindings.findChildViewById(rootView, id);
      if (provincialProgram == null) {
        break missingId;
      }

      id = R.id.type;
      EditText type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. The constructor's arguments follow the
      // same order as the lookups above.
      return new FragmentNewAddEventBinding((LinearLayout) rootView, backPressedImg, calendarType,
          category, createBtn, eventToolbarTitle, eventsDate, eventsDuration, eventsLocation,
          eventsTitle, eventsstopdate, provincialProgram, type);
    }
    // Code runs past the labelled block only after a break, so id here always names a lookup that
    // returned null. Its full resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
