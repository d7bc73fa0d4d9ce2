/*
 * Shows a month calendar with event dots and, below it, a list of events fetched from a server,
 * and lets the user edit or delete the listed events. getEventList sends a GET whose response
 * replaces mEventList, redraws the calendar dots through prepareCalendarEvents, and fills list
 * with the events of the shown month. A day click or a month scroll rebuilds list from mEventList
 * in memory, without a new fetch. The field list holds the rows built by the latest filter, and
 * the delete path looks up event ids in it by row position. Edits go through showAlert and
 * editEvents as a PUT; deletes go through showAlertDialog and deleteEvent as a DELETE, followed by
 * a full refetch.
 */
package com.selvatra.cristo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.OnEventsClick;
import com.selvatra.cristo.model.EventModel;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.SwipeToDeleteCallback;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements OnEventsClick because the adapter gets this fragment as its listener and hands edit
 * taps back through onClickEdits.
 */
public class EventFragment extends Fragment implements OnEventsClick {
    private ImageView imageViewLeft, imageViewRight;
    private CompactCalendarView mCompactCalendar;
    private TextView mCalendarTitle;
    private ImageView mImageViewBack, idBottomHomeBtn, idBottomMenuBtn;
    private ImageView mImageViewCalendar;
    private View mView;
    private EventFragment mFragment;
    private ImageView mImageCreateNews;
    private ImageView mImageRefresh;
    private String userKey;
    private ArrayList<EventModel> eventList = new ArrayList<>();
    /**
     * Every event from the latest successful fetch. The day and month filters read from it and
     * never change it, and each successful parse starts it again as a new list.
     */
    private ArrayList<EventListBean> mEventList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TextView mNodata;
    /**
     * Formats the month headers, for example "March - 2024" in an English locale; the month name
     * follows the default locale.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    private Context mContext;
    private TextView mEventOf;
    private Dialog mDialog;
    /**
     * Events behind the current rows; swipe positions and the delete path index into it.
     */
    ArrayList<EventListBean> list;

    /**
     * Replaced on each getEventsListRecycler call, so the notify calls elsewhere reach only the
     * newest adapter.
     */
    private EventListAdapter eventListAdapter;

    private Activity mActivity;
    private AlertDialog.Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs after the fragment is attached, so both are non-null here; they are kept
        // for callbacks that run later, such as the request listeners.
        mContext = getContext();
        mActivity = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_event, container, false);
        mImageViewBack = mView.findViewById(R.id.imageViewEventsBack);
        mImageViewCalendar = mView.findViewById(R.id.imageViewEventsCalender);
        mCompactCalendar = mView.findViewById(R.id.calender_view);
        mCalendarTitle = mView.findViewById(R.id.calendarTitle);
        imageViewLeft = mView.findViewById(R.id.imgLeft);
        imageViewRight = mView.findViewById(R.id.imgRight);
        mEventOf = mView.findViewById(R.id.txtMonth);
        mRecyclerView = mView.findViewById(R.id.recyclerEventList);
        mNodata = mView.findViewById(R.id.no_data);
        mImageCreateNews = mView.findViewById(R.id.idAddCalendar);
        mImageRefresh = mView.findViewById(R.id.image_refresh);
        idBottomMenuBtn = mView.findViewById(R.id.idBottomMenuBtn);
        idBottomHomeBtn = mView.findViewById(R.id.idBottomHomeBtn);

        // getEventsListRecycler passes this to each new adapter as its OnEventsClick listener.
        mFragment = this;

        Toolbar toolbar = mView.findViewById(R.id.toolbar);
        // userKey picks the calendar type in getEventList; an empty or unknown key falls through
        // to the member calendar.
        userKey = ApplicationSettings.read("user_key", "");
        // Both headers start at the month the calendar shows when the view is created.
        mCalendarTitle.setText(dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
        mEventOf.setText(String.format("Event Of %s", dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth())));

        toolbar.setNavigationOnClickListener(v -> {
            mActivity.onBackPressed();
            Utils.hideKeyboard(mActivity);
        });
        idBottomHomeBtn.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.action_navigation_events_to_navigation_home);
        });
        idBottomMenuBtn.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.action_navigation_events_to_menusDashboardFragment);
        });
        mImageCreateNews.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.nav_addEvent);
        });

        // The first fetch runs only when online; offline, no events are loaded until the refresh
        // button is tapped.
        if (Utils.isOnline(mContext)) {
            getEventList();
        } else {
            Utils.showNoInternetToast(mContext);
        }
        // Swipe-to-delete is attached for every key except institution_id, compared ignoring case;
        // key is read the same way as userKey.
        String key = ApplicationSettings.read("user_key", "");
        if (!key.equalsIgnoreCase("institution_id")) {
            enableSwipeToDeleteAndUndo();
        }
        mImageRefresh.setOnClickListener(view -> {
            if (Utils.isOnline(mContext)) {
                // The calendar is reset to today, so the titles and the list getEventList builds
                // for the shown month are the current month's.
                mCompactCalendar.setCurrentDate(new Date());
                mCalendarTitle.setText(dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
                mEventOf.setText("Event Of " + dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
                getEventList();
            } else {
                Utils.showNoInternetToast(mContext);
            }
        });

        // Both callbacks rebuild list from mEventList in memory; neither fetches.
        mCompactCalendar.setListener(new CompactCalendarView.CompactCalendarViewListener() {

            @Override
            public void onDayClick(Date dateClicked) {

                // With an empty mEventList the loop never runs, so the rows from before stay on
                // screen.
                list = new ArrayList<>();
                for (int i = 0; i < mEventList.size(); i++) {

                    EventListBean model = mEventList.get(i);
                    // Holds start_date as stored by getEventList; null, empty and unparseable
                    // values are skipped, so those events never show under a day.
                    String evntdt = model.getStart_datetime();

                    if (evntdt != null) {
                        if (!evntdt.equalsIgnoreCase("")) {

                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = format.parse(evntdt);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            if (date != null) {
                                // Matches only when both Dates print the same text, time and zone
                                // included; the parsed value is local midnight, so dateClicked
                                // must be that same local midnight for the event to be listed.
                                if (String.valueOf(date).equalsIgnoreCase(String.valueOf(dateClicked))) {
                                    list.add(model);

                                    // Reached only right after an add, so this branch always shows
                                    // the recycler with the matches so far; each match rebuilds
                                    // the adapter.
                                    if (list.size() > 0) {

                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        mNodata.setVisibility(View.GONE);

                                        getEventsListRecycler(mContext, list);
                                        eventListAdapter.notifyDataSetChanged();
                                    } else {
                                        getEventsListRecycler(mContext, list);
                                        mNodata.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                        eventListAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // A non-matching event still rebuilds the adapter with the
                                    // matches so far, and shows the no-data text while there are
                                    // none, so the state after the loop reflects the whole scan.
                                    getEventsListRecycler(mContext, list);
                                    if (list.size() == 0) {
                                        mNodata.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    eventListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                mCalendarTitle.setText(dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
                mEventOf.setText("Event Of " + dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
                int checkMonth;
                // Both branches give year * 12 + the month as 1 to 12 in the default zone, so an
                // event is listed only in its own year's month. Calendar.MONTH is zero-based, so
                // March gives 2 and then 3.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDate date = firstDayOfNewMonth.toInstant()
                            .atZone(ZoneId.systemDefault())
                            .toLocalDate();
                    checkMonth = date.getYear() * 12 + date.getMonthValue();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(firstDayOfNewMonth);
                    checkMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) + 1;
                }
                int finalCheckMonth = checkMonth;
                list = new ArrayList<>();
                for (int i = 0; i < mEventList.size(); i++) {
                    EventListBean model = mEventList.get(i);
                    String date1 = model.getStart_datetime();
                    if (date1 != null && !date1.equalsIgnoreCase("")) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date = null;
                            // parse(String) need not use the whole text, so a value like
                            // "2024-03-15 09:00:00" still parses to 15 March at local midnight.
                            date = format.parse(date1);
                            System.out.println(date);
                            if (date != null) {
                                int monthValue;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    LocalDate dt = date.toInstant()
                                            .atZone(ZoneId.systemDefault())
                                            .toLocalDate();
                                    // For "2024-03-15" this gives 2024 * 12 + 3 = 24291, equal to
                                    // finalCheckMonth only while the calendar shows March 2024;
                                    // March 2023 would give 24279.
                                    monthValue = dt.getYear() * 12 + dt.getMonthValue();
                                } else {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(date);
                                    monthValue = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) + 1;
                                }
                                // Comparing the two numbers as strings gives the same result as
                                // comparing the ints.
                                if (String.valueOf(finalCheckMonth).equalsIgnoreCase(String.valueOf(monthValue))) {
                                    list.add(model);

                                    if (list.size() > 0) {

                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        mNodata.setVisibility(View.GONE);

                                        getEventsListRecycler(mContext, list);
                                        eventListAdapter.notifyDataSetChanged();
                                    } else {
                                        getEventsListRecycler(mContext, list);
                                        mNodata.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                        eventListAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // As in onDayClick, a non-matching event only refreshes the
                                    // adapter, and shows the no-data text while nothing has
                                    // matched.
                                    getEventsListRecycler(mContext, list);
                                    if (list.size() == 0) {
                                        mNodata.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                        eventListAdapter.notifyDataSetChanged();
                                    }

                                }

                            }
                        } catch (ParseException e) {
                            // A start value the pattern can't read hides the list; a later match
                            // shows it again, but a later non-match does not.
                            e.printStackTrace();
                            mNodata.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // The arrows move the calendar and rewrite both headers here; the list itself is rebuilt
        // only in onMonthScroll.
        imageViewLeft.setOnClickListener(view -> {
            mCompactCalendar.scrollLeft();
            mCalendarTitle.setText(dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
            mEventOf.setText("Event Of " + dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));

        });
        imageViewRight.setOnClickListener(view -> {
            mCompactCalendar.scrollRight();
            mCalendarTitle.setText(dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
            mEventOf.setText("Event Of " + dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));

        });
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Fetches the events for the calendar type picked by userKey. It rebuilds mEventList and the
     * calendar dots, then lists the events of the month the calendar shows.
     */
    private void getEventList() {
        // Hides the no-data text so a message from the previous load isn't shown while this one
        // runs.
        mNodata.setVisibility(View.GONE);
        // The progress view is hidden on a network error, on a non-success status, on an empty
        // data array, after the list is built and on a JSONException.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = "";

        // The four branches differ only in the calendar type name in the domain filter. Each reads
        // the user id with 0 as its default and asks for calendar-category events ordered by
        // start_date.
        if (userKey.equalsIgnoreCase("rel_province_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "search_read/calendar.event?args=['" +
                    ApplicationSettings.read("userId", 0) +
                    "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Province Calendar'),('category','=','calendar')]" +
                    "&order=start_date asc";

        } else if (userKey.equalsIgnoreCase("community_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "search_read/calendar.event?args=['" +
                    ApplicationSettings.read("userId", 0) +
                    "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Community Calendar'),('category','=','calendar')]" +
                    "&order=start_date asc";

        } else if (userKey.equalsIgnoreCase("institution_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "search_read/calendar.event?args=['" +
                    ApplicationSettings.read("userId", 0) +
                    "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Institution Calendar'),('category','=','calendar')]" +
                    "&order=start_date asc";

        } else {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "search_read/calendar.event?args=['" +
                    ApplicationSettings.read("userId", 0) +
                    "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Member Calendar'),('category','=','calendar')]" +
                    "&order=start_date asc";

        }


        JsonObjectRequest getDataRequest = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                // With any other status, mEventList keeps the last fetch and the views are left as
                // they were.
                if (response.optString("status").equals("success")) {
                    // Replaced before parsing, so a JSONException midway leaves only the events
                    // read so far and skips the dot and list update below.
                    mEventList = new ArrayList<>();
                    try {
                        JSONArray array = response.getJSONArray("data");
                        if (array.length() > 0) {
                            for (int a = 0; a < array.length(); a++) {
                                JSONObject listObject = array.getJSONObject(a);

                                // getInt and getString throw JSONException when a key is missing,
                                // which ends the whole parse for every event.
                                int id = listObject.getInt("id");
                                String name = listObject.getString("name");
                                String startDateTime = listObject.getString("start_datetime");
                                String duration = listObject.getString("duration");
                                String location = listObject.getString("location");
                                String category = listObject.getString("category");
                                String startDate = listObject.getString("start_date");
                                // The value is not kept, but reading it still requires the
                                // stop_date key to be present.
                                listObject.getString("stop_date");

                                // An empty start_datetime is replaced by start_date, though the
                                // bean below is built from start_date either way.
                                if (startDateTime.equalsIgnoreCase("")) {
                                    startDateTime = startDate;
                                }
                                String posts = Utils.isData(name);
                                String loc = Utils.isData(location);
                                Utils.isData(startDateTime);
                                String startDateTimes = Utils.isData(startDate);
                                String categories = Utils.isData(category);
                                String duras = Utils.isData(duration);

                                // The start value passed is start_date after Utils.isData, and the
                                // two literal strings fill the places of stop values instead of
                                // anything from the response.
                                EventListBean model = new EventListBean(id, posts, startDateTimes, duras, loc, "stop", "stop_datetime", categories);
                                mEventList.add(model);

                            }

                            // For a non-empty array the old dots are removed inside
                            // prepareCalendarEvents. An empty response removes them in the
                            // branch below.
                            prepareCalendarEvents(mEventList);

                            int checkMonth;
                            // The list is of the month the calendar shows, counted as year * 12
                            // + month as in onMonthScroll. This also applies to the refetch after
                            // a delete.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(mCompactCalendar.getFirstDayOfCurrentMonth());
                            // With the calendar on March 2024 this is 2024 * 12 + 2 + 1 = 24291,
                            // the same number onMonthScroll computes for that month.
                            checkMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) + 1;
                            list = new ArrayList<>();
                            for (int i = 0; i < mEventList.size(); i++) {
                                EventListBean model = mEventList.get(i);
                                String date1 = model.getStart_datetime();
                                if (date1 != null && !date1.equalsIgnoreCase("")) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date date = null;
                                        date = format.parse(date1);
                                        System.out.println(date);
                                        if (date != null) {
                                            int monthValue;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                LocalDate dt = date.toInstant()
                                                        .atZone(ZoneId.systemDefault())
                                                        .toLocalDate();
                                                monthValue = dt.getYear() * 12 + dt.getMonthValue();
                                            } else {
                                                Calendar calendar1 = Calendar.getInstance();
                                                calendar1.setTime(date);
                                                monthValue = calendar1.get(Calendar.YEAR) * 12 + calendar1.get(Calendar.MONTH) + 1;
                                            }
                                            // Each match rebuilds the adapter with the matches so
                                            // far and shows the recycler; the last adapter built
                                            // holds the month's final list.
                                            if (String.valueOf(checkMonth).equalsIgnoreCase(String.valueOf(monthValue))) {
                                                list.add(model);
                                                getEventsListRecycler(mContext, list);
                                                mNodata.setVisibility(View.GONE);
                                                mRecyclerView.setVisibility(View.VISIBLE);

                                                eventListAdapter.notifyDataSetChanged();
                                            } else {
                                                // A non-match rebuilds the adapter too, and shows
                                                // the no-data text only while nothing has matched,
                                                // so a month with no events ends on no-data.
                                                getEventsListRecycler(mContext, list);
                                                if (list.size() == 0) {
                                                    getEventsListRecycler(mContext, list);
                                                    mNodata.setVisibility(View.VISIBLE);
                                                    mRecyclerView.setVisibility(View.GONE);
                                                }
                                                eventListAdapter.notifyDataSetChanged();
                                            }
                                        }


                                    } catch (ParseException e) {
                                        // As in onMonthScroll, an unreadable start value hides the
                                        // list until a later match shows it again.
                                        e.printStackTrace();
                                        mNodata.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);

                                    }
                                }

                            }


                        } else {
                            // The previous list and adapter are kept here, only hidden behind the
                            // no-data text.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            mCompactCalendar.removeAllEvents();
                            mNodata.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }

                        // Reached after either branch, so the progress view is hidden whether or
                        // not any event matched.
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                } else {
                    // Also taken when status is missing, since optString then returns an empty
                    // string.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                }
            }

        }, error -> {
            // Volley calls this for failures such as timeouts once the retries set below are used
            // up.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }

        };
        // Each attempt waits 5000 ms; Volley's defaults set the retry count and the backoff
        // multiplier.
        getDataRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Returns before any response arrives, with the progress view still shown.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(getDataRequest);

    }

    /**
     * Each call makes a new layout manager and adapter over aList and passes this fragment as the
     * click listener.
     */
    private void getEventsListRecycler(Context mContext, ArrayList<EventListBean> aList) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        eventListAdapter = new EventListAdapter(mContext, aList, mFragment);
        mRecyclerView.setAdapter(eventListAdapter);
    }

    /**
     * Does nothing for an empty list, so old dots stay unless the caller clears them.
     */
    private void prepareCalendarEvents(List<EventListBean> mEvents1)
    {
        if (mEvents1.size() > 0)
        {
            // Old dots are cleared only when there is something new to draw, so only events from
            // the list passed in appear.
            mCompactCalendar.removeAllEvents();
            for(int count=0;count<mEvents1.size();count++)
            {
                EventListBean model=mEvents1.get(count);
                String sDate=model.getStart_datetime();
                String title=model.getName();
                String category=model.getCategory();

                // The bean's start value is start_date, a plain date, so each dot sits at local
                // midnight of its day.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = null;
                try {
                    date = format.parse(sDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (date != null) {
                    long timeInMillis = date.getTime();
                    Event ev2 ;
                    // Colour by category: "calendar" is green, "meeting" is red, and anything
                    // else, null included, is magenta; the comparison is case-sensitive.
                    if (category != null) {
                        if(category.equals("calendar")){
                            ev2 = new Event(getResources().getColor(R.color.calender_green), timeInMillis, title);
                        }
                        else if(category.equals("meeting"))
                        {
                            ev2 = new Event(getResources().getColor(R.color.calender_red), timeInMillis, title);
                        }
                        else {
                            ev2 = new Event(Color.MAGENTA, timeInMillis, title);
                        }
                    }
                    else
                    {
                        ev2 = new Event(Color.MAGENTA, timeInMillis, title);
                    }

                    // Set on each added event; the style is the same every time.
                    mCompactCalendar.setEventIndicatorStyle(CompactCalendarView.SMALL_INDICATOR);
                    mCompactCalendar.addEvent(ev2);
                }
            }
        }
    }

    /**
     * Sends the edited fields as a PUT for this bean's id. On success only the in-memory bean
     * changes; a bean from list is the same object held in mEventList, so later day and month
     * filters show the new text without a refetch, while the calendar dot titles stay as they
     * were.
     */
    private void editEvents(JSONObject jsonObject, EventListBean bean, int position) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // The JSON object's text is percent-encoded and appended to the query as the values argument.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/calendar.event?ids=[" + bean.getId() + "]&values=" + Uri.encode(jsonObject.toString());

        @SuppressLint("NotifyDataSetChanged") JsonObjectRequest getDataRequest = new JsonObjectRequest(Request.Method.PUT,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString gives an empty string for a missing status, so only an explicit
                // success updates the bean.
                if (response.optString("status").equals("success")) {

                    // The row shows this bean, so updating it is enough. If a day click or month
                    // scroll has replaced list meanwhile, no other row is touched.
                    bean.setName(jsonObject.optString("name"));
                    bean.setLocation(jsonObject.optString("location"));
                    eventListAdapter.notifyDataSetChanged();

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Event is Updated Successfully...", Toast.LENGTH_SHORT).show();
                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                }
            }

        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Timber.tag("DATA").d("onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }

        };
        getDataRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(getDataRequest);
    }

    /**
     * Deletes one event by id; the view changes in two steps, first removing the row from list and
     * then refetching everything.
     */
    private void deleteEvent(String eventId, int mPosition, Dialog dialog) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The id goes into the query as a one-element bracketed list.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "unlink/calendar.event?ids=[" + eventId + "]";


        @SuppressLint("NotifyDataSetChanged") JsonObjectRequest getDataRequest = new JsonObjectRequest(Request.Method.DELETE,
                url, null, response -> {
            if (response.optString("status").equals("success")) {

                // The bounds check covers a list that shrank or was replaced after the swipe; then
                // no row is removed here and only the refetch changes the view.
                if (mPosition < list.size()) {
                    list.remove(mPosition);
                    eventListAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "Event is deleted successfully...", Toast.LENGTH_SHORT).show();
                }

                // The refetch rebuilds dots and the list for the shown month, so the view moves
                // away from any selected day.
                getEventList();

                // requireActivity throws IllegalStateException if the fragment has been detached
                // by the time the response arrives.
                Utils.showProgressView(requireActivity().getWindow(), mActivity.findViewById(R.id.progressView), false);
            }

            // Runs for every response; a status other than success hides the progress view with no
            // message and no refetch.
            Utils.showProgressView(requireActivity().getWindow(), mActivity.findViewById(R.id.progressView), false);

        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Timber.tag("DATA").d("onErrorResponse: %s", error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }

        };

        getDataRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(getDataRequest);
    }

    /**
     * A swipe only opens the confirm dialog; the row leaves list only after the server reports the
     * delete as a success.
     */
    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(mContext) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

                // Counts rows of the current adapter, which getEventsListRecycler builds from
                // list, so the position indexes list.
                int mPosition = viewHolder.getAdapterPosition();

                showAlertDialog(mPosition);

            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing it; only Yes and No
     * do.
     */
    public void showAlertDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.error_dialog);
        final AlertDialog dialog = builder.show();
        // The transparent window background lets the error_dialog layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.txt_title);
        title.setText("Alert!");

        TextView message = dialog.findViewById(R.id.txt_message);
        message.setText("Are you sure you want to delete this Event? ");

        (((Button) dialog.findViewById(R.id.btn_yes))).setText("Yes");
        (((Button) dialog.findViewById(R.id.btn_no))).setText("No");
        // Yes sends the delete and closes the dialog at once, without waiting for the server; the
        // notify redraws the swiped row, which stays until the success path removes it from list.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // the swiped position refers to the displayed (filtered) list
            deleteEvent((String.valueOf(list.get(position).getId())), position, dialog);

            eventListAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        // No keeps the event; notifying the adapter rebinds the rows so the swiped-away row is
        // drawn back in place.
        dialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            dialog.dismiss();
            eventListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClickEdits(int position, EventListBean bean) {
      showAlert(mContext,bean,position);
    }

    /**
     * Opens a full-width edit form filled from the bean; only the title and location are sent,
     * along with the bean's unchanged category.
     */
    public void showAlert(Context context, EventListBean eventListBean,int position) {
        Timber.tag("MODUKE").d("TAG");
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.event_create_layout);

        // Copies the window's current attributes so that only the width and height change.
        WindowManager.LayoutParams  layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        EditText eventTitle = dialog.findViewById(R.id.eventsTitle);
        EditText eventDuration = dialog.findViewById(R.id.eventsDuration);
        EditText eventsLocation = dialog.findViewById(R.id.eventsLocation);
        EditText eventsDateTime = dialog.findViewById(R.id.eventsDate);
        TextInputLayout eventsLayout = dialog.findViewById(R.id.eventLayout);
        Button eventsCreate = dialog.findViewById(R.id.createBtn);
        dialog.show();
        eventTitle.setText(eventListBean.getName());
        // Duration is shown, but edits to it are not read back.
        eventDuration.setText(String.valueOf(eventListBean.getDuration()));
        eventsLocation.setText(eventListBean.getLocation());
        // The date field's layout is hidden, so the date can't be changed here.
        eventsLayout.setVisibility(View.GONE);

        eventsCreate.setOnClickListener(view -> {
            String title = eventTitle.getText().toString().trim();
            String location = eventsLocation.getText().toString().trim();
            eventsDateTime.getText().toString().trim();

            // Only the title is checked; an empty title shows a toast and leaves the dialog open.
            if (isValid(title, "duration", location)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("name", title);
                    jsonObject.put("location", location);
                    jsonObject.put("category", eventListBean.getCategory());

                    // The bean takes the new name and location only after the server confirms.
                    dialog.dismiss();

                    editEvents(jsonObject, eventListBean,position);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Only title decides the result; duration and location pass as they are, empty or not.
     */
    private boolean isValid(String title, String duration, String location) {
        boolean isValid = true;
        if (title.isEmpty()) {
            isValid = false;
            Toast.makeText(mContext, "Please enter event title...", Toast.LENGTH_SHORT).show();
        }
        return isValid;
    }
}
