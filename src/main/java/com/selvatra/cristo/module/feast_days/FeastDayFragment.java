/*
 * Screen listing the feast days of the user's province: it fetches them with a bearer-token GET
 * request, builds a FeastDayAdapter from the reply and lets a search box filter the rows. The
 * fetch runs when the view is created if the device is online and again on each refresh tap, and
 * each non-empty reply replaces the adapter. Views are looked up in onCreateView and then used by
 * onViewCreated and the request callbacks, so both rely on that lookup having run first.
 */
package com.selvatra.cristo.module.feast_days;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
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

public class FeastDayFragment extends Fragment {

    private Activity mActivity;
    private Context mContext;
    TextView mNoData;

    private RecyclerView mRecyclerview;
    private ImageView mImageViewBack, mImageViewAdd, mImageRefresh;
    private TextView mTextViewTitle;
    private EditText mSearchView;
    /**
     * Rebuilt from scratch on every response, so a refresh never appends to earlier results.
     */
    private List<FeastDayBean> mFeastList = new ArrayList<>();

    /**
     * Null until the first non-empty reply; the search watcher does nothing while it is null.
     */
    private FeastDayAdapter mAdapter;




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_feast_day, container, false);

        mContext = getContext();
        mActivity = getActivity();




        mImageViewBack = root.findViewById(R.id.imageViewBackForImage);
        mImageViewAdd = root.findViewById(R.id.imageViewAdd);
        mImageRefresh = root.findViewById(R.id.image_refresh);
        mSearchView = root.findViewById(R.id.editTextSubjectSearch);
        mTextViewTitle = root.findViewById(R.id.textViewLocation);
        mRecyclerview = root.findViewById(R.id.recyclerViewPlanner);
        mNoData = root.findViewById(R.id.no_data);

        mTextViewTitle.setText("Feast Day");


        //----------------------------------- CHECK INTERNET CONNECTIVITY AND THEN CALL THE LISTING ------------------------------------------------------

        if (Utils.isOnline(mContext)) {
            getFeastDaysList();
        } else {
            Utils.showNoInternetToast(mContext);
        }


        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (mAdapter != null) {
                    // Filtering completes asynchronously and the adapter's publishResults
                    // refreshes again once matches are ready, so this immediate notify still draws
                    // the old rows.
                    mAdapter.getFilter().filter(s.toString());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mImageViewAdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Planner");
        });


        mImageRefresh.setOnClickListener(v -> {
            if (Utils.isOnline(mContext)) {
                getFeastDaysList();
            } else {
                Utils.showNoInternetToast(mContext);
            }
        });


        return root;
    }

    private void getFeastDaysList() {


        // The progress view shown next is turned off on every path below: a parsed success, a JSON
        // failure, a non-success status and a network error each hide it.
        mNoData.setVisibility(View.GONE);

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);


        // The feast days of the user's own province.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_feastday_details?args=[{'field_name':'rel_province_id','id':'" + ApplicationSettings.read("user_prov_id", 0) + "'}]";
        // The province id from settings, 0 if none is stored, is placed in the args query. On
        // reply the response is read as an object whose status must be "success" and whose data
        // array holds one entry per feast with name and day.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {

                    mFeastList = new ArrayList<>();
                    //  Check the status of Webservice


                    if (response.optString("status").equals("success")) {
                        try {
                            JSONArray jsonArrayData = response.getJSONArray("data");

                            if (jsonArrayData.length() > 0) {
                                for (int i = 0; i < jsonArrayData.length(); i++) {
                                    JSONObject jsonObject = jsonArrayData.getJSONObject(i);


                                    String feastDayName = jsonObject.getString("name");
                                    String feastDayDate = jsonObject.getString("day");

                                    // Both values pass through Utils.isData before the bean is
                                    // built, and the middle constructor argument is 0 for every
                                    // feast.
                                    String feast_day_name = Utils.isData(feastDayName);
                                    String feast_day_date = Utils.isData(feastDayDate);

                                    FeastDayBean program = new FeastDayBean(feast_day_name,0,feast_day_date);
                                    mFeastList.add(program);
                                }

                                // The loop adds one bean per array element, so this check matches
                                // the length test above it.
                                if (mFeastList.size() > 0) {
                                    mSearchView.setVisibility(View.VISIBLE);
                                    mRecyclerview.setVisibility(View.VISIBLE);
                                    mNoData.setVisibility(View.GONE);

                                    // A new adapter is made on each successful fetch, so text
                                    // already in the search box is not applied to the new rows
                                    // until it next changes.
                                    mAdapter = new FeastDayAdapter(mContext, mFeastList);
                                    mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                                    mRecyclerview.setAdapter(mAdapter);

                                } else {
                                    mRecyclerview.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);

                                }
                            } else {
                                mRecyclerview.setVisibility(View.GONE);
                                mNoData.setVisibility(View.VISIBLE);

                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                        } catch (JSONException e) {
                            e.printStackTrace();

                            mRecyclerview.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },
                error -> {
                    // A network or server error hides the progress view and shows the no-data view
                    // in place of the list.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    mRecyclerview.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);


                    Log.d("DATA", "onErrorResponse: " + error);
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //   Headers for the Token Key
                Map<String, String> headers = new HashMap<>();
                // The stored token, or an empty string if none is saved, is sent as a Bearer
                // authorization header.
                String accessToken = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + accessToken);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };

        // Utils.retryPolicy is applied before the request is added to the shared queue from
        // WebApiRequest.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping the back image goes back through the activity and then hides the soft keyboard.
        mImageViewBack.setOnClickListener(v -> {
            mActivity.onBackPressed();
            Utils.hideKeyboard(mActivity);
        });
    }
}
