/*
 * Loads the current user's province members from the server with a Volley GET and shows them in a
 * filterable RecyclerView. onCreateView wires the action bar, search box and bottom buttons, and
 * requests the list when online; the refresh button repeats the request. A successful response is
 * parsed into ProvinceMemberListBean items and handed to a new ProvinceMemberListAdapter, after
 * which the current search text is applied again. Parse and network errors hide the progress view
 * and show the no-data view.
 */
package com.selvatra.cristo.module.members.province_members;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentProvinceMembersListBinding;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceMembersListFragment extends Fragment {
    private static boolean isTabSelected;
    private ImageView idBottonHome;
    private ImageView idBottomMenu;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context and activity are captured once here and reused by the click handlers and the
        // Volley callbacks.
        mContext = getContext();
        mActivity = getActivity();
    }
    FragmentProvinceMembersListBinding mBinding;
    View mView;
    Context mContext;
    private ArrayList<ProvinceMemberListBean> mBirthDayList;
    Activity mActivity;
    /**
     * Read from ApplicationSettings in onCreateView, defaulting to 0, and sent as the only
     * argument of the request.
     */
    int userId = 0;
    ProvinceMemberListAdapter birthdayAdapter;

    private int[] image = {R.drawable.rex,
            R.drawable.rex,
            R.drawable.thomas,
            R.drawable.rex};

    private String[] name = {"Alan",
            "alan ",
            "Brian",
            "alan"};
    private String[] position = {"12-12-1998",
            "15-01-1999",
            "15-01-1999",
            "15-01-1999"};

    private String mSelectedTab = "";

    public ProvinceMembersListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentProvinceMembersListBinding.inflate(inflater, container, false);
        mBinding.actionBar.actionbar.textViewLocation.setText("Province Members");
        mSelectedTab = mBinding.actionBar.actionbar.textViewLocation.getText().toString();
        // userId must be set before getMembersList runs, because the request URL is built from it.
        userId = ApplicationSettings.read("userId",0);
        if (Utils.isOnline(mContext)) {
            getMembersList();
        }
        else {
            Utils.showNoInternetToast(mContext);
        }
        mBinding.actionBar.actionbar.imageViewBackForImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
                Utils. hideKeyboard(mActivity);
            }
        });
        mBinding.actionBar.actionbar.imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isOnline(mContext)) {
                    getMembersList();
                }
                else {
                    Utils.showNoInternetToast(mContext);
                }
            }
        });
        mBinding.actionBar.editTextSubjectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after the first successful load, so typing before then
                // is ignored, although the query is still reapplied when the list arrives.
                // Filtering runs asynchronously, and the adapter's publishResults notifies the
                // list again when the results arrive.
                if (birthdayAdapter!=null){
                    birthdayAdapter.getFilter().filter(s.toString());
                    birthdayAdapter.notifyDataSetChanged();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom buttons navigate directly to home or to the menus dashboard through
                // actions defined from this fragment.
                Navigation.findNavController(view).navigate(R.id.action_provinceMembersListFragment_to_navigation_home);
            }
        });
        mBinding.idBottomMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_provinceMembersListFragment_to_menusDashboardFragment);
            }
        });

        return mBinding.getRoot();
    }
    private void loadProvinceMemberRecycler(RecyclerView mRecyclerView, ArrayList<ProvinceMemberListBean> mBirthdayList) {
        // Each load builds a new layout manager and a new adapter, replacing any earlier one.
        // Passing "ProvinceUser" makes row taps open the member detail screen for Congregation
        // users.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        birthdayAdapter = new ProvinceMemberListAdapter(mContext, mBirthdayList,"ProvinceUser");
        mRecyclerView.setAdapter(birthdayAdapter);
        // Reapplying the search box text keeps a refreshed list narrowed to what the user already
        // typed; an empty box shows every member.
        if (birthdayAdapter!=null){
            String searchText = mBinding.actionBar.editTextSubjectSearch.getText().toString();
            birthdayAdapter.getFilter().filter(searchText);
            birthdayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    private void getMembersList() {
        // Resets the views before each request so that a previous error's no-data state is
        // cleared, then shows the progress view until a callback hides it.
        mBinding.noData.setVisibility(View.GONE);
        mBinding.memberListRecycler.setVisibility(View.VISIBLE);
        Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),true);

        // The user id is embedded as a one-element args array after the DOMAIN_URL string
        // resource; with userId 7 the URL ends in api_get_member_name_list?args=[7].
        final String DATA_URL = mContext.getResources().getString(R.string.DOMAIN_URL)+"call/res.religious.province/api_get_member_name_list?args=["+userId+"]";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                DATA_URL,
                null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A fresh list is built on each response, so repeated refreshes do not
                        // accumulate members.
                        mBirthDayList = new ArrayList<>();
                        String status = response.optString("status");
                        // Only a "success" status is parsed. Any other status only hides the
                        // progress view.
                        if (status.equals("success")) {

                            try {
                                JSONArray result = response.getJSONArray("data");

                                // An empty data array skips the adapter reload, so the recycler
                                // keeps what it showed before and the no-data view stays hidden.
                                if (result.length() > 0) {
                                    for(int i=0;i<result.length();i++) {
                                        JSONObject jo = result.getJSONObject(i);
                                        // getInt and getString throw JSONException when a key is
                                        // missing. That sends the whole response to the catch
                                        // branch, and the list is not reloaded with the items
                                        // parsed so far.
                                        int id = jo.getInt("id");
                                        String name = jo.getString("member_name");

                                        name=Utils.isData(name);
                                        ProvinceMemberListBean member =  new ProvinceMemberListBean(id, name);
                                        mBirthDayList.add(member);
                                    }
                                    loadProvinceMemberRecycler(mBinding.memberListRecycler,mBirthDayList);
                                }
                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
                            } catch (JSONException e) {
                                mBinding.noData.setVisibility(View.VISIBLE);
                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
                                e.printStackTrace();
                            }

                        } else {
                            Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
                        }

                    }
                },
                (VolleyError error) -> {
                    // On a network or server error, the progress view is dismissed, a toast is
                    // shown, the list is hidden and the no-data view appears.
                    Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
                    Toast.makeText(mContext, "Server error" +
                            " please try again...!", Toast.LENGTH_SHORT).show();
                    mBinding.noData.setVisibility(View.VISIBLE);
                    mBinding.memberListRecycler.setVisibility(View.GONE);
                    Log.d("DATA", "onErrorResponse: " + error);
                }){@Override
        public Map<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<String, String>();
            // Each request carries the stored token as a Bearer Authorization header, read when
            // Volley asks for the headers.
            headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
            return headers;
        }};


        // The initial timeout is 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued through WebApiRequest's shared instance, obtained with the
        // fragment's context.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

}
