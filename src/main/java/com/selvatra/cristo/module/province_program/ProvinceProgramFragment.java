/*
 * Shows the provincial program list. On opening, and again on each refresh tap, it fetches
 * calendar events of the provincial calendar type with a Volley GET request and lists them through
 * ProvinceProgramAdapter. Each successful response rebuilds the bean list and creates a new
 * adapter, which the search box then filters by name. Every load first shows a progress view, and
 * each response branch hides it again. Failures, empty data and bad JSON hide the list and show
 * the no-data text.
 */
package com.selvatra.cristo.module.province_program;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceProgramFragment extends Fragment {

    private ImageView mImageViewBack, mImageViewAdd, mImageRefresh;
    private EditText mSearchView;
    private TextView mTextViewTitle, mNoData;
    private Context mContext;
    private Activity mActivity;
    private RecyclerView mRecyclerViewProvinceProgram;
    /**
     * Replaced by a new list on every response, so a refresh replaces earlier rows rather than
     * adding to them.
     */
    private List<ProvincProgramBean> mProvinceProgramList = new ArrayList<>();
    private Boolean flag = false;
    /**
     * Null until the first response with data; the search watcher checks this before filtering.
     */
    private ProvinceProgramAdapter mProgramAdapter;

    public ProvinceProgramFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_province_program, container, false);

        // Context and activity are captured here for later use by the request callbacks and click
        // listeners.
        mContext = getContext();
        mActivity = getActivity();

        mImageViewBack = view.findViewById(R.id.imageViewBackForImage);
        mSearchView = view.findViewById(R.id.editTextSubjectSearch);
        mImageViewAdd = view.findViewById(R.id.imageViewAdd);
        mImageRefresh = view.findViewById(R.id.image_refresh);
        mTextViewTitle = view.findViewById(R.id.textViewLocation);
        mNoData = view.findViewById(R.id.no_data);

        mTextViewTitle.setText("Provincial Program");

        mRecyclerViewProvinceProgram = view.findViewById(R.id.recyclerViewProgram);
        // The add button is hidden on this screen.
        mImageViewAdd.setVisibility(View.GONE);

        // Loads only when online; otherwise a toast is shown and the list stays empty until
        // refresh is tapped while online.
        if (Utils.isOnline(mContext)) {
            provinceProgramList();
        } else {
            Utils.showNoInternetToast(mContext);
        }

        //imageRefresh
        mImageRefresh.setOnClickListener(v -> {
            if (Utils.isOnline(mContext)) {
                provinceProgramList();
            } else {
                Utils.showNoInternetToast(mContext);
            }
        });

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first successful load there is no adapter, so typing does nothing.
                if (mProgramAdapter != null) {
                    // Filtering is asynchronous: the rows change when publishResults runs, not
                    // during this call.
                    mProgramAdapter.getFilter().filter(s.toString());
                    mProgramAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Goes back, then hides the keyboard using the same activity.
        mImageViewBack.setOnClickListener(v -> {
            mActivity.onBackPressed();
            Utils.hideKeyboard(mActivity);
        });
    }

    private void provinceProgramList() {

        // The no-data text is hidden at the start of each load, so it shows only if this load ends
        // empty or fails.
        mNoData.setVisibility(View.GONE);
        Utils.showProgressView(mActivity.getWindow(),
                mActivity.findViewById(R.id.progressView), true);
        // The query is built by string concatenation: the stored user id fills args, four fields
        // are requested, and the domain keeps only events whose calendar_type is
        // provincial_calendar.
        String baseUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/calendar.event?args=['" +
                ApplicationSettings.read("userId", 0) + "']" +
                "&fields=['name','start_datetime','duration','location']" +
                "&domain=[('calendar_type','=','provincial_calendar')]";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, baseUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Reset before the status check, so even a non-success response leaves the list
                // empty.
                mProvinceProgramList = new ArrayList<>();

                // optString gives an empty string for a missing status, so anything but exactly
                // "success" goes to the no-data branch.
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("data");

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // getInt and getString throw JSONException when a key is missing.
                                // That abandons the whole parse and lands in the catch below, so
                                // one bad item hides the entire list.
                                int id = jsonObject.getInt("id");
                                String name = jsonObject.getString("name");
                                String start_datetime = jsonObject.getString("start_datetime");
                                int duration = jsonObject.getInt("duration");
                                String location = jsonObject.getString("location");


                                // Name and location pass through Utils.isData before they are
                                // stored; the start time and duration are kept as received.
                                String dateName = Utils.isData(name);
                                String loc = Utils.isData(location);


                                ProvincProgramBean provinceProgram = new ProvincProgramBean(id, dateName, start_datetime, duration, loc);

                                mProvinceProgramList.add(provinceProgram);
                            }

                            if (mProvinceProgramList.size() > 0) {

                                mRecyclerViewProvinceProgram.setLayoutManager(new LinearLayoutManager(mContext));
                                // A new adapter is built over the fresh list each time, so it
                                // starts with every row, whatever text is already in the search
                                // box.
                                mProgramAdapter = new ProvinceProgramAdapter(mContext, mProvinceProgramList);
                                mRecyclerViewProvinceProgram.setAdapter(mProgramAdapter);
                                mRecyclerViewProvinceProgram.setVisibility(View.VISIBLE);
                                // The search box is made visible only here, after data has loaded.
                                mSearchView.setVisibility(View.VISIBLE);
                                mNoData.setVisibility(View.GONE);
                            } else {
                                mRecyclerViewProvinceProgram.setVisibility(View.GONE);
                                mNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mRecyclerViewProvinceProgram.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }

                        // Progress is hidden on every path: here after normal parsing, and
                        // separately in the catch and in the non-success branch.
                        Utils.showProgressView(mActivity.getWindow(),
                                mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        mRecyclerViewProvinceProgram.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                        Utils.showProgressView(mActivity.getWindow(),
                                mActivity.findViewById(R.id.progressView), false);
                    }
                } else {
                    mRecyclerViewProvinceProgram.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    Utils.showProgressView(mActivity.getWindow(),
                            mActivity.findViewById(R.id.progressView), false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failure: stops the progress view, shows a toast, hides the list
                // and logs the error.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                mRecyclerViewProvinceProgram.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
                Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Each request sends the stored token as a bearer Authorization header.
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        //      sending data to volley request
        //RetryPolicy
        Utils.retryPolicy(request);
        // The Utils retry policy is already applied to the request. The shared queue from
        // WebApiRequest then sends it, and Volley delivers both callbacks on the main thread,
        // where the views are updated.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);

    }
}
