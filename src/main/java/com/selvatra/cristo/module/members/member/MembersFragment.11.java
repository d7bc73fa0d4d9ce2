package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberExpandableListAdapter;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListAdapter;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListBean;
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

public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private EditText mSearchView;
    private List<MemberListParent> mMemberListGroup = new ArrayList<MemberListParent>();
    private ExpandableListView mExpandableMemberList;
    private ProvinceMemberExpandableListAdapter adapter;
    int id = 0;
    private TextView mNoData;
    private NestedScrollView mNestedView;
    private ProvinceMemberListAdapter mOtherMemberListAdapter;
    private Context mContext;
    private String userKey = "";
    private Activity mActivity;

    /**
     * Loads members grouped by category and shows them in the expandable list. The progress view
     * is shown here and hidden again on every path that parses a "success" response, and on
     * request errors.
     */
    private void getOtherMembersNameListFiltered() {


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // A fresh list each call, so a reload replaces the earlier groups instead of adding to
        // them.
        mMemberListGroup = new ArrayList();

        String urlString = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_cong_members_category_wise";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, urlString, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {

                        // optString yields an empty string for a missing "status", so the
                        // comparison does not throw. Only a "success" response changes the views.
                        if (object.optString("status").equals("success")) {

                            JSONObject jsonObject;
                            try {
                                JSONArray jsonArray = object.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        if (jsonObject.length() > 0) {

                                            String type = jsonObject.getString("type");
                                            JSONArray jsonArrayValues = jsonObject.getJSONArray("values");
                                            int count = jsonObject.getInt("count");
                                            // The group count is taken as sent by the server, not
                                            // from the number of values.
                                            MemberListParent member = new MemberListParent(type, count);
                                            List<MemberChildBean> members = new ArrayList<>();

                                            // Groups whose "values" array is empty are left out
                                            // even if their "count" is above zero, so "data" can
                                            // be non-empty while no group is added.
                                            if (jsonArrayValues.length() > 0) {

                                                for (int j = 0; j < jsonArrayValues.length(); j++) {

                                                    JSONObject jsonObjectValues = jsonArrayValues.getJSONObject(j);

                                                    // Each child has an empty first field, the member
                                                    // name and the member id. A missing "name" or "id"
                                                    // throws and ends parsing through the catch below.
                                                    members.add(new MemberChildBean("", jsonObjectValues.getString("name"), jsonObjectValues.getInt("id")));
                                                }
                                                member.setValues(members);
                                                mMemberListGroup.add(member);
                                            }

                                        }
                                    }
                                    if (mMemberListGroup.size() > 0) {
                                        mExpandableMemberList.setVisibility(View.VISIBLE);
                                        mSearchView.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.GONE);

                                        showMemberValues(mMemberListGroup);
                                    } else {
                                            mExpandableMemberList.setVisibility(View.GONE);
                                            mNestedView.setVisibility(View.VISIBLE);
                                            mSearchView.setVisibility(View.GONE);
                                            mNoData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                        mExpandableMemberList.setVisibility(View.GONE);
                                        mNestedView.setVisibility(View.GONE);
                                        mSearchView.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.VISIBLE);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                            } catch (JSONException e) {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                e.printStackTrace();
                                mNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // With an empty list the adapter is not replaced and the earlier one stays
                    // attached.
                    private void showMemberValues(List<MemberListParent> index) {

                        if (index.size() > 0) {
                            // The key is compared ignoring case. The empty default selects
                            // "MemberUser".
                            if (userKey.equalsIgnoreCase("rel_province_id"))
                                adapter = new ProvinceMemberExpandableListAdapter(mActivity, index, "ProvinceUser");
                            else
                                adapter = new ProvinceMemberExpandableListAdapter(mActivity, index, "MemberUser");
                            mExpandableMemberList.setAdapter(adapter);
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(getContext(), "Server error please try again...!", Toast.LENGTH_SHORT).show();

            mNoData.setVisibility(View.VISIBLE);
            mNestedView.setVisibility(View.GONE);

            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token falls back to an empty string, so the header is then just "Bearer ".
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        // The initial timeout is 5000 ms. The retry count and backoff use Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


    }

    /**
     * Fills the recycler with the given members, using the same user key rule as the expandable
     * list.
     */
    private void loadOtherMembersRecycler(RecyclerView recyclerView, ArrayList<ProvinceMemberListBean> otherMembersNameList) {

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        if (userKey.equalsIgnoreCase("rel_province_id"))

            mOtherMemberListAdapter = new ProvinceMemberListAdapter(mContext, otherMembersNameList, "ProvinceUser");
        else
            mOtherMemberListAdapter = new ProvinceMemberListAdapter(mContext, otherMembersNameList, "MemberUser");

        recyclerView.setAdapter(mOtherMemberListAdapter);

        // The current search text is applied again, so a rebuilt list matches what is already
        // typed.
        if (mOtherMemberListAdapter != null) {
            String searchTxt = mSearchView.getText().toString().trim();
            mOtherMemberListAdapter.getFilter().filter(searchTxt);
            mOtherMemberListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMemberViewMoreClick(MemberBean memberBean, int position) {

    }


}
