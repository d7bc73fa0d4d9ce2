/*
 * Shows a province calendar tab, with coloured day markers and a list of one month's or one day's
 * entries, and a province program tab, with a flat list; both are filled from GET requests that
 * carry a bearer token. The calendar response becomes mProvinceCalendarList, which feeds three
 * consumers: prepareCalendarEvents for the markers, setEvent for the month list, and onDayClick
 * for the day list. mRefreshString records which tab is showing so that the refresh button reloads
 * that tab. onViewCreated must run first, because it binds every view and the mContext and
 * mActivity fields that the listeners and request callbacks use.
 */
package com.selvatra.cristo.module.province_calendar;

import static android.view.View.GONE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.module.province_program.ProvincProgramBean;
import com.selvatra.cristo.module.province_program.ProvinceProgramAdapter;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

public class ProvinceCalendarFragment extends Fragment {
    private View mView,mTabViewCalendar,mTabViewProgram;
    private ImageView idBottomHomeBtn, idBottomMenuBtn,mImageCreateNews,imageViewLeft, imageViewRight, mImageViewAdd,mImageRefresh,mImageViewBack,mImageViewCalendar;
    /**
     * Formats the month headers in the default locale, so 1 March 2024 becomes "March - 2024" in
     * an English locale.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    private TextView mCalendarTitle, mToolbarTitle,mEventOf,mNodata,mNodataProvinceProgram,mProvinceCalendarBtn, mProvinceProgramBtn;
    private CompactCalendarView mCompactCalendar;
    private Context mContext;
    private Activity mActivity;
    private RecyclerView mRecyclerViewCalendar,mProvinceDataRecycler;
    private ProvinceCalendarAdapter mAdapter;
    private List<String> parentList = new ArrayList<>();
    private ProvinceProgramAdapter mProgramAdapter;
    /**
     * Holds either "Province Calendar" or "Province Program"; the refresh handler compares it
     * ignoring case and treats any value other than the calendar one as the program tab.
     */
    private String mRefreshString;
    private NestedScrollView mCalenderLayout;
    private LinearLayout mLayout;
    private EditText mSearchView;
    /**
     * A fetch replaces this list when it starts and again when its response arrives, so setEvent
     * and onDayClick see an empty list until data comes back.
     */
    private ArrayList<ProvinceCalendarBean> mProvinceCalendarList = new ArrayList<>();
    /**
     * Replaced only when a program response arrives, and then passed to a new
     * ProvinceProgramAdapter.
     */
    private List<ProvincProgramBean> mProvinceProgramList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_province_calendar, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These two references, captured once here, are what every click listener and Volley
        // callback below uses for toasts, resources and the progress view.
        mContext = getContext();
        mActivity = getActivity();
        mView = view;
        Toolbar mToolBar = view.findViewById(R.id.toolbar);
        // Goes back first and then hides the soft keyboard for the same activity.
        mToolBar.setNavigationOnClickListener(mView -> {
            mActivity.onBackPressed();
            Utils.hideKeyboard(mActivity);
        });
        mImageViewBack = mView.findViewById(R.id.imageViewEventsBack);
        mImageViewCalendar = mView.findViewById(R.id.imageViewEventsCalender);
        mCompactCalendar = mView.findViewById(R.id.calender_view);
        mCalendarTitle = mView.findViewById(R.id.calendarTitle);
        mToolbarTitle = mView.findViewById(R.id.idCalendarTitle);
        imageViewLeft = mView.findViewById(R.id.imgLeft);
        imageViewRight = mView.findViewById(R.id.imgRight);
        idBottomMenuBtn = mView.findViewById(R.id.idBottomMenuBtn);
        idBottomHomeBtn = mView.findViewById(R.id.idBottomHomeBtn);
        mEventOf = mView.findViewById(R.id.txtMonth);
        mNodata = mView.findViewById(R.id.no_data);
        mNodataProvinceProgram = mView.findViewById(R.id.no_data_province);
        mImageCreateNews = mView.findViewById(R.id.idAddCalendar);
        // The add button stays hidden, and its click listener further down does nothing.
        mImageCreateNews.setVisibility(GONE);
        mImageRefresh = mView.findViewById(R.id.image_refresh);
        mRecyclerViewCalendar = mView.findViewById(R.id.recyclerViewCalendar);
        mProvinceCalendarBtn = mView.findViewById(R.id.provinceCalBtn);
        mProvinceProgramBtn = mView.findViewById(R.id.provinceprogramBtn);
        mProvinceDataRecycler = mView.findViewById(R.id.provinceProgamRecycler);
        mLayout = mView.findViewById(R.id.provinceProgramLayout);
        mCalenderLayout= mView.findViewById(R.id.provnceCalLayout);
        mTabViewCalendar = mView.findViewById(R.id.provinceTab);
        mTabViewProgram = mView.findViewById(R.id.programTab);
        mToolbarTitle.setText("Province Calendar");
        mRefreshString = "Province Calendar";
        // Starting state: calendar section and calendar tab marker visible; program layout,
        // program list, its no-data text and program tab marker hidden.
        mLayout.setVisibility(GONE);
        mCalenderLayout.setVisibility(View.VISIBLE);
        mProvinceDataRecycler.setVisibility(GONE);
        mNodataProvinceProgram.setVisibility(GONE);
        mTabViewProgram.setVisibility(GONE);
        mToolbarTitle.setText("Province Calendar");
        mRefreshString = "Province Calendar";
        mTabViewCalendar.setVisibility(View.VISIBLE);
        // Moving the calendar to today makes getFirstDayOfCurrentMonth return the first of this
        // month, which the two headers below format, for example "Event Of March - 2024".
        mCompactCalendar.setCurrentDate(new Date());
        // The request completes asynchronously, so the headers below are set before any entries
        // arrive.
        provinceCalendarList();
        mCalendarTitle.setText(dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
        mEventOf.setText("Event Of " + dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));

        mImageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline, only a toast is shown and no request is queued.
                if (Utils.isOnline(mContext)) {
                    // The calendar branch resets the same state as the calendar tab button and
                    // refetches. The program branch only refetches and leaves the current
                    // visibility as it is.
                    if (mRefreshString.equalsIgnoreCase("Province Calendar")) {
                        mCompactCalendar.setCurrentDate(new Date());
                        mLayout.setVisibility(GONE);
                        mCalenderLayout.setVisibility(View.VISIBLE);
                        mProvinceDataRecycler.setVisibility(GONE);
                        mNodataProvinceProgram.setVisibility(GONE);
                        mTabViewProgram.setVisibility(GONE);
                        mToolbarTitle.setText("Province Calendar");
                        mRefreshString = "Province Calendar";
                        mTabViewCalendar.setVisibility(View.VISIBLE);
                        mCompactCalendar.setCurrentDate(new Date());
                        provinceCalendarList();
                    } else {
                        provinceProgramList();
                    }
                } else {
                    Utils.showNoInternetToast(mContext);
                }

            }
        });

        mImageCreateNews.setOnClickListener(mView -> {
        });
        // Both bottom buttons navigate by action ids from the navigation graph, found through the
        // clicked view.
        idBottomHomeBtn.setOnClickListener(mView -> {
            Navigation.findNavController(mView).navigate(R.id.action_nav_province_calendar_to_navigation_home);
        });
        idBottomMenuBtn.setOnClickListener(mView -> {
            Navigation.findNavController(mView).navigate(R.id.action_nav_province_calendar_to_menusDashboardFragment);
        });
        mCompactCalendar.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                ArrayList<ProvinceCalendarBean> meventList = new ArrayList<>();
                for (int i = 0; i < mProvinceCalendarList.size(); i++) {
                    ProvinceCalendarBean mUsers = mProvinceCalendarList.get(i);
                    String date = mUsers.getStartDateTime();
                    if (date != null && !date.equalsIgnoreCase("")) {
                        // DateFormat.parse(String) reads only a leading yyyy-MM-dd, so "2024-03-05
                        // 10:00:00" also parses, to midnight of the 5th.
                        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date1 = parser.parse(date);
                            if (date1 != null) {
                                String selectedDate = String.valueOf(date1);
                                String startDate = String.valueOf(dateClicked);
                                if (selectedDate.equalsIgnoreCase(startDate)) {
                                    meventList.add(mUsers);
                                    // Right after the add, the list holds at least one entry, so
                                    // this first branch is the one taken.
                                    if (meventList.size() > 0) {
                                        mRecyclerViewCalendar.setVisibility(View.VISIBLE);
                                        mNodata.setVisibility(View.GONE);
                                        getProvinceCalListRecycler(mContext, meventList);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        getProvinceCalListRecycler(mContext, meventList);
                                        mNodata.setVisibility(View.VISIBLE);
                                        mRecyclerViewCalendar.setVisibility(View.GONE);
                                        mAdapter.notifyDataSetChanged();
                                        // Calendar Empty
                                    }
                                } else {
                                    // On a miss the adapter is rebuilt over the matches gathered
                                    // so far, and the no-data text appears only if there are none
                                    // yet.
                                    getProvinceCalListRecycler(mContext, meventList);
                                    if (meventList.size() == 0) {
                                        mNodata.setVisibility(View.VISIBLE);
                                        mRecyclerViewCalendar.setVisibility(View.GONE);
                                        //Calendar Empty
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }

                }
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                setEvent(firstDayOfNewMonth);
            }
        });
        imageViewLeft.setOnClickListener(mView -> {
            // The arrow buttons move the calendar one month and then rewrite both headers from its
            // new current month.
            mCompactCalendar.scrollLeft();
            mCalendarTitle.setText(dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
            mEventOf.setText("Event Of " + dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));

        });
        imageViewRight.setOnClickListener(mView -> {
            mCompactCalendar.scrollRight();
            mCalendarTitle.setText(dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
            mEventOf.setText("Event Of " + dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));

        });

        mProvinceProgramBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The program layout stays hidden here; provinceProgramList shows it only when
                    // the response holds at least one entry.
                    mLayout.setVisibility(GONE);
                    mCalenderLayout.setVisibility(GONE);
                    mProvinceDataRecycler.setVisibility(View.VISIBLE);
                    mTabViewProgram.setVisibility(View.VISIBLE);
                    mTabViewCalendar.setVisibility(GONE);
                    mToolbarTitle.setText("Province Program");
                    mRefreshString = "Province Program";
                    provinceProgramList();
            }
        });

        mProvinceCalendarBtn.setOnClickListener(mView ->
        {
                // Returning to the calendar tab jumps back to today's month and fetches the
                // calendar again.
                mLayout.setVisibility(GONE);
                mCalenderLayout.setVisibility(View.VISIBLE);
                mProvinceDataRecycler.setVisibility(GONE);
                mNodataProvinceProgram.setVisibility(GONE);
                mTabViewProgram.setVisibility(GONE);
                mToolbarTitle.setText("Province Calendar");
                mRefreshString = "Province Calendar";
                mTabViewCalendar.setVisibility(View.VISIBLE);
                mCompactCalendar.setCurrentDate(new Date());
                provinceCalendarList();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, including the first one right after onViewCreated, so the
        // first display queues a second calendar request. It also switches back to the calendar
        // tab even if the program tab was showing.
        if (Utils.isOnline(mContext)) {
            mLayout.setVisibility(GONE);
            mCalenderLayout.setVisibility(View.VISIBLE);
            mProvinceDataRecycler.setVisibility(GONE);
            mNodataProvinceProgram.setVisibility(GONE);
            mTabViewProgram.setVisibility(GONE);
            mToolbarTitle.setText("Province Calendar");
            mRefreshString = "Province Calendar";
            mTabViewCalendar.setVisibility(View.VISIBLE);
            mCompactCalendar.setCurrentDate(new Date());
            provinceCalendarList();

        } else {
            Utils.showNoInternetToast(mContext);
        }
    }

    /**
     * Gives the calendar RecyclerView a new layout manager and a new adapter over the given list
     * each time. It then stores that adapter in mAdapter, so callers that call
     * notifyDataSetChanged afterwards reach the adapter just installed.
     */
    private void getProvinceCalListRecycler(Context context, ArrayList<ProvinceCalendarBean> meventList) {
        mRecyclerViewCalendar.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ProvinceCalendarAdapter(context, meventList);
        mRecyclerViewCalendar.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Headers come from the calendar's current month, while the filter uses the date passed in.
     * The month number is taken with java.time on API 26 and later; older devices use
     * Calendar.MONTH, which is zero-based, plus one. December 2024 therefore gives 11 + 1 = 12 and
     * the key "2024-12". Months are not zero-padded, but both keys are built the same way, so they
     * compare consistently.
     */
    @SuppressLint("SetTextI18n")
    private void setEvent(Date firstDayOfCurrentMonth) {
        mCalendarTitle.setText(dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
        mEventOf.setText("Event Of " + dateFormatForMonth.format(mCompactCalendar.getFirstDayOfCurrentMonth()));
        int intMonth;
        if (Build.VERSION.SDK_INT >= 26) {
            intMonth = firstDayOfCurrentMonth.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().getMonthValue();
        } else {
            Calendar date = Calendar.getInstance();
            date.setTime(firstDayOfCurrentMonth);
            intMonth = date.get(Calendar.MONTH) + 1;
        }

        ArrayList<ProvinceCalendarBean> meventList = new ArrayList<>();
        // Year and month are compared as strings, for example "2024-3" against "2024-3", so an
        // entry is listed only in its own year's month.
        String stringMonth = new SimpleDateFormat("yyyy").format(firstDayOfCurrentMonth) + "-" + intMonth;
        for (int i = 0; i < mProvinceCalendarList.size(); i++) {
            ProvinceCalendarBean mUsers = mProvinceCalendarList.get(i);
            String date = mUsers.getStartDateTime();
            // Entries with a null or empty start date are skipped, and an empty list leaves the
            // previous display in place.
            if (date != null && !date.equalsIgnoreCase("")) {
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
                Date date1;
                try {
                    date1 = parser.parse(date);
                    // Writes each parsed date to standard output, which Android sends to the log.
                    System.out.println(date1);
                    if (date1 != null) {
                        int stringMonth2;
                        if (Build.VERSION.SDK_INT >= 26) {
                            stringMonth2 = date1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().getMonthValue();
                        } else {
                            Calendar date3 = Calendar.getInstance();
                            date3.setTime(date1);
                            stringMonth2 = date3.get(Calendar.MONTH) + 1;
                        }
                        // The entry's key uses the same year format and month computation as the
                        // selected month, so "2024-12-03" yields "2024-12".
                        String MonthId = new SimpleDateFormat("yyyy").format(date1) + "-" + stringMonth2;
                        if (stringMonth.equalsIgnoreCase(MonthId)) {
                            meventList.add(mUsers);
                            // As in onDayClick, the list was just added to, so this first branch
                            // runs; the last entry processed decides the final display.
                            if (meventList.size() > 0) {
                                mRecyclerViewCalendar.setVisibility(View.VISIBLE);
                                mNodata.setVisibility(View.GONE);
                                getProvinceCalListRecycler(mContext, meventList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                getProvinceCalListRecycler(mContext, meventList);
                                mNodata.setVisibility(View.VISIBLE);
                                mRecyclerViewCalendar.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                                // Calendar Empty
                            }
                        } else {
                            // On a miss the adapter is rebuilt over the matches so far, and the
                            // no-data text is shown only while there are none.
                            getProvinceCalListRecycler(mContext, meventList);
                            if (meventList.size() == 0) {
                                mNodata.setVisibility(View.VISIBLE);
                                mRecyclerViewCalendar.setVisibility(View.GONE);
                                //Calendar Empty
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Method to Get Province Calendar List
     */
    private void provinceCalendarList() {
        // Hides the no-data text, empties the list, and shows the progress view before queuing.
        // The URL is built by string concatenation from the DOMAIN_URL resource, the stored userId
        // (default 0), the requested fields, and a domain filter on calendar_config_type_id 2.
        mNodata.setVisibility(View.GONE);
        mProvinceCalendarList = new ArrayList<>();
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String Domain_url = mContext.getResources().getString(R.string.DOMAIN_URL);
        String url = Domain_url + "search_read/calendar.event?args=['" + ApplicationSettings.read("userId", 0) + "']"
                + "&fields=['name','start_datetime','duration','location','start_date','stop_date','category']" + "&domain=[('calendar_config_type_id','=',2)]";
        // optString returns an empty string when "status" is absent, so anything other than
        // exactly "success" takes the no-data branch at the end.
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            mProvinceCalendarList = new ArrayList<>();
            String strtest = response.optString("status");
            if (strtest.equals("success")) {
                try {
                    JSONArray mService = response.getJSONArray("data");
                    if (mService.length() > 0) {
                        for (int i = 0; i < mService.length(); i++) {
                            JSONObject mJsonObject = mService.getJSONObject(i);
                            // getInt and getString throw JSONException when a key is missing. That
                            // abandons the whole loop for the catch below: entries added so far
                            // stay in the list, but no markers are drawn.
                            int id = mJsonObject.getInt("id");
                            String name = mJsonObject.getString("name");
                            String start_datetime = mJsonObject.getString("start_datetime");
                            String duration = mJsonObject.getString("duration");
                            String location = mJsonObject.getString("location");
                            String category = mJsonObject.getString("category");
                            String start_date = mJsonObject.getString("start_date");
                            String stop_date = mJsonObject.getString("stop_date");

                            String responseName = Utils.isData(name);
                            String responseLocation = Utils.isData(location);
                            // Only the id, cleaned name and location, start_date, duration and
                            // category go into the bean; the later date filters parse whatever
                            // getStartDateTime returns.
                            ProvinceCalendarBean pCal = new ProvinceCalendarBean(id, responseName, start_date, duration, responseLocation, category);
                            mProvinceCalendarList.add(pCal);
                        }
                        // Markers are built from the full list before filtering, so every month
                        // has its dots and not only the current one.
                        prepareCalendarEvents(mProvinceCalendarList);
                        // Year and month are compared, as in setEvent.
                        int intMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                        ArrayList<ProvinceCalendarBean> meventList = new ArrayList<>();
                        String stringMonth = Calendar.getInstance().get(Calendar.YEAR) + "-" + intMonth;
                        for (int i = 0; i < mProvinceCalendarList.size(); i++) {
                            ProvinceCalendarBean mUsers = mProvinceCalendarList.get(i);
                            String date = mUsers.getStartDateTime();
                            if (date != null && !date.equalsIgnoreCase("")) {
                                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
                                Date date1 = null;
                                try {
                                    date1 = parser.parse(date);
                                    System.out.println(date1);
                                    if (date1 != null) {
                                        int stringMonth2;
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            stringMonth2 = date1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().getMonthValue();
                                        } else {
                                            Calendar date3 = Calendar.getInstance();
                                            date3.setTime(date1);
                                            stringMonth2 = date3.get(Calendar.MONTH) + 1;
                                        }
                                        String MonthId = new SimpleDateFormat("yyyy").format(date1) + "-" + stringMonth2;
                                        if (stringMonth.equalsIgnoreCase(MonthId)) {
                                            meventList.add(mUsers);
                                            getProvinceCalListRecycler(mContext, meventList);
                                            mNodata.setVisibility(View.GONE);
                                            mRecyclerViewCalendar.setVisibility(View.VISIBLE);
                                            mAdapter.notifyDataSetChanged();

                                        } else {
                                            getProvinceCalListRecycler(mContext, meventList);
                                            if (meventList.size() == 0) {
                                                getProvinceCalListRecycler(mContext, meventList);
                                                mNodata.setVisibility(View.VISIBLE);
                                                mRecyclerViewCalendar.setVisibility(View.GONE);
                                                //Calendar Empty
                                            }
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    // One unparsable date hides the list even if earlier matches
                                    // were shown, until a later entry sets the views again.
                                    mNodata.setVisibility(View.VISIBLE);
                                    mRecyclerViewCalendar.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Filters again through setEvent with today's date, which builds the same
                        // year and month key as above. The state setEvent leaves is what remains
                        // on screen.
                        setEvent(new Date());

                    } else {
                        // An empty data array clears every marker, because prepareCalendarEvents
                        // does nothing for an empty list.
                        mCompactCalendar.removeAllEvents();
                        mNodata.setVisibility(View.VISIBLE);
                        mRecyclerViewCalendar.setVisibility(View.GONE);
                    }
                    // The success, JSON-failure, non-success and network-error paths each hide the
                    // progress view again.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mNodata.setVisibility(View.VISIBLE);
                    mRecyclerViewCalendar.setVisibility(View.GONE);
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
            } else {
                mNodata.setVisibility(View.VISIBLE);
                mRecyclerViewCalendar.setVisibility(View.GONE);
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }

        }, error -> {
            // Network or HTTP errors show a toast, switch to the no-data text and log the error.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNodata.setVisibility(View.VISIBLE);
            mRecyclerViewCalendar.setVisibility(View.GONE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        Utils.retryPolicy(mRequest);
        // Requests go through the shared WebApiRequest queue, and responses come back on the main
        // thread, where the views above are updated.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(mRequest);
    }




   private void provinceProgramList() {
       // Same request pattern as the calendar, but filtered on calendar_config_type_id 3 and
       // without the category field. The existing list is kept until a response arrives.
       mNodataProvinceProgram.setVisibility(View.GONE);
       Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
       String Domain_url = mContext.getResources().getString(R.string.DOMAIN_URL);
       String url = Domain_url + "search_read/calendar.event?args=['" + ApplicationSettings.read("userId", 0) + "']" + "&fields=['name','start_datetime','duration','location','start_date','stop_date']" + "&domain=[('calendar_config_type_id','=',3)]";
       JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
           mProvinceProgramList = new ArrayList<>();
           String strtest = response.optString("status");
           if (strtest.equals("success")) {
               try {
                   JSONArray mService = response.getJSONArray("data");
                   if (mService.length() > 0) {
                       for (int i = 0; i < mService.length(); i++) {
                           JSONObject mJsonObject = mService.getJSONObject(i);
                           int id = mJsonObject.getInt("id");
                           String name = mJsonObject.getString("name");
                           String start_datetime = mJsonObject.getString("start_datetime");
                           // Duration is read as an int here, unlike the calendar's string. A
                           // value JSONObject cannot coerce to an int throws, and the whole
                           // response then shows the program no-data text.
                           int duration = mJsonObject.getInt("duration");
                           String location = mJsonObject.getString("location");
                           String start_date = mJsonObject.getString("start_date");
                           String stop_date = mJsonObject.getString("stop_date");
                           String responseName = Utils.isData(name);
                           String responseLocation = Utils.isData(location);
                           ProvincProgramBean pProge = new ProvincProgramBean(id, responseName, start_date, duration, responseLocation);
                           mProvinceProgramList.add(pProge);

                       }
                       // Reached with a non-empty array, and each element either adds a bean or
                       // throws, so the list holds at least one entry here.
                       if (mProvinceProgramList.size() > 0) {
                           mProvinceDataRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                           mProgramAdapter = new ProvinceProgramAdapter(mContext, mProvinceProgramList);
                           mProvinceDataRecycler.setAdapter(mProgramAdapter);
                           mProvinceDataRecycler.setVisibility(View.VISIBLE);
                           mNodataProvinceProgram.setVisibility(View.GONE);
                           // The program layout becomes visible only on this path; the empty and
                           // failure paths show only the program no-data text.
                           mLayout.setVisibility(View.VISIBLE);
                       } else {
                           mProvinceDataRecycler.setVisibility(View.GONE);
                           mNodataProvinceProgram.setVisibility(View.VISIBLE);
                       }
                   } else {
                       mProvinceDataRecycler.setVisibility(View.GONE);
                       mNodataProvinceProgram.setVisibility(View.VISIBLE);
                   }
                   Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

               } catch (JSONException e) {
                   e.printStackTrace();
                   mProvinceDataRecycler.setVisibility(View.GONE);
                   mNodataProvinceProgram.setVisibility(View.VISIBLE);
                   Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
               }
           } else {
               mProvinceDataRecycler.setVisibility(View.GONE);
               mNodataProvinceProgram.setVisibility(View.VISIBLE);
               Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
           }

       }, error -> {
           Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
           Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
           mProvinceDataRecycler.setVisibility(View.GONE);
           mNodataProvinceProgram.setVisibility(View.VISIBLE);
           Log.d("DATA", "onErrorResponse: " + error);
       }) {
           @Override
           public Map<String, String> getHeaders() {
               Map<String, String> params = new HashMap<>();
               params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
               return params;
           }
       };
       Utils.retryPolicy(mRequest);
       WebApiRequest.getInstance(getContext()).addToRequestQueue(mRequest);
   }

    /**
     * Adds a calendar event indicator for each entry, coloured by its category.
     */
    private void prepareCalendarEvents(List<ProvinceCalendarBean> SoulSeedData) {
        // An empty list returns without touching the calendar, so old markers stay;
        // provinceCalendarList clears them itself when data is empty.
        if (SoulSeedData.size() > 0) {
            mCompactCalendar.removeAllEvents();
            for (int i = 0; i < SoulSeedData.size(); i++) {
                Date indexedDate = null;
                ProvinceCalendarBean soulSeedBean = SoulSeedData.get(i);
                String startDate = soulSeedBean.getStartDateTime();
                String name = soulSeedBean.getName();
                String category = soulSeedBean.getCategory();

                DateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    // A start date that fails to parse is printed and leaves indexedDate null, so
                    // that entry gets no marker.
                    indexedDate = inputDateFormat.parse(startDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (indexedDate != null) {

                    // The marker is placed at the parsed local-midnight time in milliseconds, on
                    // the entry's start day.
                    long millisecond = indexedDate.getTime();
                    Event mEvent = null;
                    // Category matching is exact and case-sensitive: "calendar" is green,
                    // "meeting" is red, and null or any other value is magenta.
                    if (category != null && category.equals("calendar")) {
                         mEvent= new Event(getResources().getColor(R.color.calender_green), millisecond, name);
                    } else if (category != null && category.equals("meeting")) {
                         mEvent= new Event(getResources().getColor(R.color.calender_red), millisecond, name);
                    }else {
                        mEvent= new Event(Color.MAGENTA, millisecond, name);

                    }



                    // Sets the same small indicator style before each add; then the marker is
                    // added to the calendar's event store.
                    mCompactCalendar.setEventIndicatorStyle(CompactCalendarView.SMALL_INDICATOR);
                    mCompactCalendar.addEvent(mEvent);
                }
            }
        }
    }


}
