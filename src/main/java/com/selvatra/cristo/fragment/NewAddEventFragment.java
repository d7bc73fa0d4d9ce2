/*
 * Presents a form for creating a calendar event and sends it to the server. onViewCreated reads
 * the user id and user_key from ApplicationSettings. user_key decides whether the calendar type
 * can be picked and which calendar_config_type_id is sent. Picker dialogs and Utils.datePicker
 * fill the fields. The create button collects the fields, converts the dates with
 * Utils.sendDateFormat, runs isValid, builds the JSON and, when online, passes it to createEvent.
 * A successful response returns to the previous screen.
 */
package com.selvatra.cristo.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentNewAddEventBinding;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NewAddEventFragment extends Fragment {
    FragmentNewAddEventBinding mBinding;
    private Context mContext;
    private String[] mType, mCategory, mNewsCalenderType;
    private Integer userId = 0;
    private String userKey = "";
    /**
     * Stays empty unless the fragment arguments carry a tab value; the back button compares it to
     * provincial.
     */
    private String tab = "";
    private Activity mActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentNewAddEventBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = getActivity();
        mContext = getContext();
        userId = ApplicationSettings.read("userId", 0);
        userKey = ApplicationSettings.read("user_key", "");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments exist but lack tab, this sets null and the back button's comparison
            // would throw. Callers that pass arguments should therefore include tab.
            tab = bundle.getString("tab");
        }
        ApplicationSettings.read("user_role", "");

        // Only province users get two calendar choices. Everyone else has the field fixed to
        // Calendar, and no picker is attached to it below, so that text is what gets validated.
        if (userKey.equalsIgnoreCase("rel_province_id")) {
            mBinding.provincialProgram.setVisibility(View.VISIBLE);
            mNewsCalenderType = new String[]{"Province Calendar", "Provincial Calendar"};
        } else {
            mBinding.provincialProgram.setVisibility(View.VISIBLE);
            mBinding.calendarType.setText("Calendar");
        }

        mType = mContext.getResources().getStringArray(R.array.event_type);
        mCategory = mContext.getResources().getStringArray(R.array.category_type);
        mBinding.eventToolbarTitle.setText("Create Event");
        Calendar.getInstance();

        mBinding.backPressedImg.setOnClickListener(view1 -> {
            // From the provincial tab, back navigates explicitly to the province calendar
            // destination instead of popping the back stack.
            if (tab.equalsIgnoreCase("provincial")) {
                Navigation.findNavController(view1).navigate(R.id.nav_province_calendar);
            } else {
                mActivity.onBackPressed();
                Utils.hideKeyboard(mActivity);
            }
        });
        if (userKey.equalsIgnoreCase("rel_province_id")) {
            mBinding.calendarType.setOnClickListener(view1 -> {
                Utils.hideKeyboard(mActivity);
                getEventsType(mBinding.calendarType, mNewsCalenderType, "Calendar Type");
            });
        }
        mBinding.type.setOnClickListener(view1 -> {
            Utils.hideKeyboard(mActivity);
            getEventType(mBinding.type, mType, "Type");
        });
        mBinding.eventsDate.setOnClickListener(view1 -> {
            Utils.hideKeyboard(mActivity);
            Utils.datePicker(mContext, mBinding.eventsDate);
        });
        mBinding.eventsstopdate.setOnClickListener(view1 -> {
            Utils.hideKeyboard(mActivity);
            Utils.datePicker(mContext, mBinding.eventsstopdate);
        });

        mBinding.createBtn.setOnClickListener(view1 -> {
            // This local mType shadows the field that holds the type options, so inside this
            // listener it is the chosen type text.
            String mEventName, mEventDuration, mEventLocation, mStartDate, mStopDate, mCalendarType, mType;
            mEventName = mBinding.eventsTitle.getText().toString().trim();
            mEventDuration = mBinding.eventsDuration.getText().toString().trim();
            mStartDate = mBinding.eventsDate.getText().toString().trim();
            mStopDate = mBinding.eventsstopdate.getText().toString().trim();
            mCalendarType = mBinding.calendarType.getText().toString().trim();
            mType = mBinding.type.getText().toString().trim();
            mStartDate = Utils.sendDateFormat(mStartDate);
            mStopDate = Utils.sendDateFormat(mStopDate);
            // Only Public, in any letter case, maps to public; every other value, including an
            // empty field, is sent as private.
            String typeValue = mType.equalsIgnoreCase("Public") ? "public" : "private";
            String category = mBinding.category.getText().toString().trim();
            mEventLocation = mBinding.eventsLocation.getText().toString().trim();

            // The category field must be filled to pass validation, yet the request below always
            // sends calendar as the category.
            if (isValid(mEventName, mEventDuration, mStartDate, mStopDate, mCalendarType, typeValue, category, mEventLocation)) {
                JSONObject params = new JSONObject();
                try {
                    params.put("name", mEventName);
                    params.put("start", mStartDate);
                    params.put("stop", mStopDate);
                    // calendar_config_type_id follows user_key. Province users get 3 for
                    // Provincial Calendar and 2 otherwise, including Province Calendar.
                    // community_id gives 4, institution_id gives 5, and any other key gives 9.
                    if (userKey.equalsIgnoreCase("rel_province_id")) {
                        if (mCalendarType.equalsIgnoreCase("Provincial Calendar")) {
                            params.put("calendar_config_type_id", 3);
                        } else {
                            params.put("calendar_config_type_id", 2);
                        }
                    } else if (userKey.equalsIgnoreCase("community_id")) {
                        params.put("calendar_config_type_id", 4);
                    } else if (userKey.equalsIgnoreCase("institution_id")) {
                        params.put("calendar_config_type_id", 5);
                    } else {
                        params.put("calendar_config_type_id", 9);
                    }
                    params.put("type", typeValue);
                    params.put("category", "calendar");
                    params.put("location", mEventLocation);
                    // When offline, only a toast is shown and the form keeps what was entered.
                    if (Utils.isOnline(mContext)) {
                        createEvent(params);
                    } else {
                        Utils.showNoInternetToast(mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Lists the options without a dialog title and writes the tapped option into the given field.
     */
    private void getEventsType(EditText editText, String[] Options, String title) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setItems(Options, (dialog1, which) -> editText.setText(Options[which]));
        dialog.create();
        dialog.show();
    }

    private void getEventType(EditText editText, String[] Options, String title) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setItems(Options, (dialog1, which) -> editText.setText(Options[which]));
        dialog.create();
        dialog.show();
    }

    /**
     * Works like the pickers above but also shows title at the top of the list.
     */
    private void getEventCategory(EditText editText, String[] Options, String title) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle(title)
                .setItems(Options, (dialog1, which) -> editText.setText(Options[which]));
        dialog.create();
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Checks title, start date, stop date, calendar type, type and category in that order and
     * stops at the first empty one, so each press marks only one field with an error. The dates
     * are checked after conversion by Utils.sendDateFormat.
     */
    private boolean isValid(String mEventName, String mEventDuration, String mStartDate, String mStopDate, String mCalendarType, String mType, String category, String mEventLocation) {
        boolean valid = true;
        if (mEventName.isEmpty()) {
            valid = false;
            mBinding.eventsTitle.setError("Please enter Event Title");
        } else if (mStartDate.isEmpty()) {
            valid = false;
            mBinding.eventsDate.setError("Please select start date");
        } else if (mStopDate.isEmpty()) {
            valid = false;
            mBinding.eventsstopdate.setError("Please select stop date");
        } else if (mCalendarType.isEmpty()) {
            valid = false;
            mBinding.calendarType.setError("Please select calendar Type");
        } else if (mType.isEmpty()) {
            valid = false;
            mBinding.type.setError("Please select Type");
        } else if (category.isEmpty()) {
            valid = false;
            mBinding.category.setError("Please select Category");
        }
        return valid;
    }

    private void createEvent(JSONObject object) {
        // The progress overlay shown here is hidden again on every path: success, any other
        // status, and network or server error.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The event values go in the query string, not the body. For user 42 the URL ends with
        // "create/calendar.event?args=['42']&values=" followed by the URL-encoded JSON.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "create/calendar.event" +
                "?args=[" + "'" + ApplicationSettings.read("userId", 0) + "'" + "]&values=" + Uri.encode(object.toString());
        // The body is null because the event travels in the URL. Only a status of success shows
        // the toast and goes back. Any other status only hides the progress view and leaves the
        // form in place.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, response -> {
            if (response.optString("status").equals("success")) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Event Created Successfully..!", Toast.LENGTH_SHORT).show();
                mActivity.onBackPressed();
                Utils.hideKeyboard(mActivity);

            }
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Timber.tag("DATA").d("onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Utils.retryPolicy is applied to the request before it joins the shared WebApiRequest
        // queue.
        Utils.retryPolicy(request);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
    }
}
