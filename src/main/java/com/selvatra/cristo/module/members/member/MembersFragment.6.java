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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberExpandableListAdapter;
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

/**
 * Lists the members of the user's institution or house, and loads a member's detail sections
 * through chains of requests where each request starts the next.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {
    private EditText mSearchView;
    private TextView mNoData;
    private Activity mActivity;
    private Context mContext;
    private ExpandableListView mExpandableListView;
    private NestedScrollView mNestedView;
    private MemberListExpandableAdapter mMemberListAdapter;
    private ArrayList<CommunityMemberModel> memberChildList;
    private ArrayList<MemberParentBean> memberParentList;
    private HashMap<String, List<CommunityMemberModel>> expandableListDetail = new HashMap<>();
    private RecyclerView mOtherMembersListRecyclerView;
    private ArrayList<FiveSetBean> mSubDataProfessionList;
    private ArrayList<FiveSetBean> mSubDataEducationList;
    private ArrayList<FiveSetBean> mSubDataFormationList;
    private ArrayList<FiveSetBean> mSubDataHolyOrderList;
    private  ProvinceMemberExpandableListAdapter adapter;
    private RecyclerView viewProfession,viewEducation,viewFormation,viewHolyOrder;
    private String userKey = "";
    int id=0;

    private void getOwnCommunityMemberList() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        mExpandableListView.setVisibility(View.VISIBLE);
        mNestedView.setVisibility(View.GONE);
        String url = "";
        // The match ignores case. Any other value, including the initial "", loads house members
        // instead of institution members.
        if(userKey.equalsIgnoreCase("institution_id")){
            // args is a one-element array built by concatenation, e.g. args=[42]. If no id was
            // stored, the read default makes it args=[0].
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_institution_members?args=[" + ApplicationSettings.read("user_inst_id",0) + "]";
        }else{
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_house_members?args=[" + ApplicationSettings.read("user_comu_id",0) + "]";
        }
        mNoData.setVisibility(View.GONE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    // Fresh collections on every response mean a reload replaces the earlier
                    // results instead of appending to them. The adapter built below receives these
                    // new objects.
                    memberChildList = new ArrayList<>();
                    memberParentList = new ArrayList<>();
                    expandableListDetail = new HashMap<>();
                    // optString gives "" when status is absent. Such a response is handled like
                    // any other non-success: nothing below runs and the views are left as they
                    // were.
                    String status = response.optString("status");
                    if (status.equals("success")) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            // An empty data array shows the no-data text. The search box is shown
                            // only when at least one member came back.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String name = object.getString("name");
                                    String mobile = object.getString("mobile");
                                    String date_from = object.getString("date_from");
                                    String date_to = object.getString("date_to");
                                    String role = object.getString("role");
                                    String image_1920 = object.getString("image_1920");
                                    String email = object.getString("email");
                                    String house = object.getString("house");
                                    String dob = object.getString("dob");

                                    String name_str = Utils.isData(name);
                                    String mobile_str = Utils.isData(mobile);
                                    String date_from_str = Utils.isData(date_from);
                                    String date_to_str = Utils.isData(date_to);
                                    String email_str = Utils.isData(email);
                                    String house_str = Utils.isData(house);
                                    String dob_str = Utils.isData(dob);

                                    CommunityMemberModel memberModel = new CommunityMemberModel(name_str, image_1920, house_str, email_str, mobile_str, date_from_str, date_to_str, role,dob_str);
                                    memberChildList.add(memberModel);
                                    // Every parent gets the fragment-level id field, not a value
                                    // read from the response.
                                    MemberParentBean parentBean = new MemberParentBean(id,name_str,image_1920);
                                    memberParentList.add(parentBean);
                                    // The map is keyed by display name. Two members with the same
                                    // name leave one key whose list holds only the later member,
                                    // while the parent list still has both entries.
                                    expandableListDetail.put(parentBean.getName(), memberChildList);
                                    // Each member needs a new list so that every parent key gets
                                    // its own one-element child list. Reusing one list would make
                                    // every key point at the same list holding all members.
                                    memberChildList = new ArrayList<>();
                                }
                                mSearchView.setVisibility(View.VISIBLE);
                                mMemberListAdapter = new MemberListExpandableAdapter(mContext, memberParentList, expandableListDetail,"Other_Members");
                                mExpandableListView.setAdapter(mMemberListAdapter);
                                mNoData.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.VISIBLE);
                                mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } else {
                                mNoData.setVisibility(View.VISIBLE);
                                mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.GONE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mNoData.setVisibility(View.VISIBLE);
                            mExpandableListView.setVisibility(View.GONE);
                        }

                    }
                }, error -> {
            // On a failed request the progress view is hidden and the no-data text replaces the
            // list.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNoData.setVisibility(View.VISIBLE);
            mExpandableListView.setVisibility(View.GONE);

            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // 5 * 60000 gives a first timeout of 300000 ms (five minutes) and one retry. The backoff
        // multiplier of 1.0 makes Volley double the timeout for that retry, to 600000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 1, 1.0f));
    }

    /**
     * Education is the first step of a two-step chain that continues with family info. Family info
     * starts whether education data was present, empty, malformed or failed. Only a response whose
     * status is not "success" ends the chain here.
     */
    private void getEducationDetails(int member_id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // member_id is an int, so it goes into the domain expression without quoting. Records come
        // back sorted by year_of_passing ascending, and the list keeps that order.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.education?domain=[('member_id','='," + member_id + ")]&fields=['study_level_id','program_id','institution','year_of_passing','state','mode','result','attachment']&order=year_of_passing asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mSubDataEducationList = new ArrayList<>();
                        String status = response.optString("status");
                        if (status.equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // Parsing the string form accepts an id sent either as a
                                        // number or as numeric text. A non-integer such as 3.5
                                        // throws NumberFormatException, which the JSONException
                                        // handler below does not catch.
                                        int id = Integer.parseInt(object.getString("id"));

                                        String study_lvl_id = "";
                                        int study_lvl_id_int = 0;
                                        try{
                                            // The field is expected as a two-element array [id,
                                            // label]. If it holds anything else, getJSONArray
                                            // throws and the catch leaves the id 0 and the label
                                            // empty. If the id reads but the label does not, the
                                            // id is kept and the label is empty.
                                            JSONArray study_lvl_id_array = object.getJSONArray("study_level_id");
                                            if(study_lvl_id_array != null){
                                                study_lvl_id_int = study_lvl_id_array.getInt(0);
                                                study_lvl_id = study_lvl_id_array.getString(1);
                                            }else{
                                                study_lvl_id_int = 0;
                                                study_lvl_id = "";
                                            }
                                        }catch (Exception e){
                                            study_lvl_id = "";
                                        }


                                        String program_id = "";
                                        int program_id_int = 0;

                                        try {
                                            JSONArray program_id_array = object.getJSONArray("program_id");
                                            if(program_id_array != null){
                                                program_id_int = program_id_array.getInt(0);
                                                program_id = program_id_array.getString(1);
                                            }else{
                                                program_id_int = 0;
                                                program_id = "";
                                            }
                                        }catch (Exception e){
                                            program_id = "";
                                        }

                                        String institution = object.getString("institution");
                                        String year_of_passing = object.getString("year_of_passing");
                                        String state = object.getString("state");
                                        // Only "open" and "done" are translated, ignoring case.
                                        // Any other state is shown as received.
                                        if(state.equalsIgnoreCase("open")){
                                            state = "Active";
                                        }else if(state.equalsIgnoreCase("done")){
                                            state = "Completed";
                                        }

                                        String year_of_passing_str = Utils.isData(year_of_passing);
                                        String institution_str = Utils.isData(institution);
                                        String state_str = Utils.isData(state);

                                        // The constructor takes six column labels, then two
                                        // numeric ids, then six values in the same order as the
                                        // labels, then the section name and the record id. A
                                        // column that is not used gets "" for both its label and
                                        // its value.
                                        FiveSetBean fiveSetBean = new FiveSetBean("Study Level", "Program", "Institution", "Year Of Passing", "Status", "",study_lvl_id_int,program_id_int, study_lvl_id, program_id, institution_str, year_of_passing_str, state_str, "", "Education", id);
                                        mSubDataEducationList.add(fiveSetBean);
                                    }
                                    viewEducation.setVisibility(View.GONE);
                                   LinearLayoutManager educationManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                                    getFamilyInfoDetails(member_id);
                                } else {
                                    getFamilyInfoDetails(member_id);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getFamilyInfoDetails(member_id);
                            }
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            // After a network or server error the toast is shown and the chain still moves on to
            // family info.
            getFamilyInfoDetails(member_id);
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // A 5000 ms first timeout with one retry, which the 1.0 backoff multiplier doubles to
        // 10000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }

    /**
     * Profession is the second step of the chain formation, profession, holy order, member
     * history. Holy order starts after empty, malformed or failed results too.
     */
    private void getProfessionDetails(int member_id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.profession?domain=[('member_id','='," + member_id + ")]&fields=['profession_date','place','type','years','state']&order=profession_date asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mSubDataProfessionList = new ArrayList<>();
                        String status = response.optString("status");
                        if (status.equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        int id = object.getInt("id");

                                        // dateFormat runs before isData, so isData sees the
                                        // formatted value.
                                        String profession_date = Utils.dateFormat(object.getString("profession_date"));
                                        String place = object.getString("place");
                                        String type = object.getString("type");
                                        String years = object.getString("years");
                                        String state = object.getString("state");
                                        if(state.equalsIgnoreCase("open")){
                                            state = "Active";
                                        }else if(state.equalsIgnoreCase("done")){
                                            state = "Completed";
                                        }

                                        String profession_date_str = Utils.isData(profession_date);
                                        String place_str = Utils.isData(place);
                                        String type_str = Utils.isData(type);
                                        String years_str = Utils.isData(years);
                                        String state_str = Utils.isData(state);


                                        // Profession has no linked records, so both ids are 0. The
                                        // labels "Type" and "Date" line up with type_str and
                                        // profession_date_str, in that order.
                                        FiveSetBean fiveSetBean = new FiveSetBean("Type", "Date", "Place", "Year", "Status", "", 0,0,type_str, profession_date_str, place_str, years_str, state_str, "", "Profession", id);
                                        mSubDataProfessionList.add(fiveSetBean);
                                    }

                                   LinearLayoutManager professionManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    viewProfession.setVisibility(View.GONE);
                                    getHolyOrderDetails(member_id);
                                } else {
                                    getHolyOrderDetails(member_id);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getHolyOrderDetails(member_id);
                            }
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
            getHolyOrderDetails(member_id);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }

    /**
     * Formation is the first step of the chain formation, profession, holy order, member history.
     * Each step starts the next whether its data was present, empty, malformed or failed, so one
     * section's error does not stop the later ones. Only a response whose status is not "success"
     * ends the chain at that step.
     */
    private void getFormationDetails(int member_id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation?domain=[('member_id','='," + member_id + ")]&fields=['formation_stage_id','house_id','start_year','end_year','study_info','state']&order=start_year asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mSubDataFormationList = new ArrayList<>();
                        String status = response.optString("status");
                        if (status.equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // Same parse as in education: a non-integer id throws
                                        // NumberFormatException, which the JSONException handler
                                        // does not catch.
                                        int id = Integer.parseInt(object.getString("id"));



                                        String formation_stage_id = "";
                                        int formation_stage_id_int = 0;
                                        try {
                                            JSONArray formation_stage_id_array = object.getJSONArray("formation_stage_id");
                                            if(formation_stage_id_array != null){
                                                formation_stage_id_int = formation_stage_id_array.getInt(0);
                                                formation_stage_id = formation_stage_id_array.getString(1);
                                            }else{
                                                formation_stage_id_int = 0;
                                                formation_stage_id = "";
                                            }
                                        }catch (Exception e){
                                            formation_stage_id = "";
                                        }


                                        String start_year = object.getString("start_year");
                                        String end_year = object.getString("end_year");
                                        String study_info = object.getString("study_info");
                                        // Formation fills blanks with "-----" directly rather than
                                        // through Utils.isData. The check is an exact match on "",
                                        // so whitespace-only text is kept.
                                        if(study_info.equalsIgnoreCase("")){
                                            study_info = "-----";
                                        }
                                        String state = object.getString("state");

                                        if(state.equalsIgnoreCase("open")){
                                            state = "Active";
                                        }else if(state.equalsIgnoreCase("done")){
                                            state = "Completed";
                                        }

                                        // This runs after the open/done mapping, so only a state
                                        // that arrived empty becomes "-----".
                                        if(state.equalsIgnoreCase("")){
                                            state = "-----";
                                        }

                                        int house_id_int = 0;
                                        String house_id = "";
                                        try {
                                            // House follows the same [id, label] layout. If the
                                            // field is not an array, the id stays 0 and the label
                                            // stays empty.
                                            JSONArray house_id_array = object.getJSONArray("house_id");
                                            if(house_id_array != null){
                                                house_id_int = house_id_array.getInt(0);
                                                house_id = house_id_array.getString(1);
                                            }else{
                                                house_id_int = 0;
                                                house_id = "";
                                            }
                                        }catch (Exception e){
                                            house_id = "";
                                        }


                                        // Formation uses all six columns. "Any Study Done" pairs
                                        // with study_info, and the sixth label "Status" pairs with
                                        // state.
                                        FiveSetBean fiveSetBean = new FiveSetBean("Stage", "House Name", "Start Year", "End Year", "Any Study Done", "Status",formation_stage_id_int, house_id_int, formation_stage_id, house_id, start_year, end_year, study_info, state, "Formation", id);
                                        mSubDataFormationList.add(fiveSetBean);
                                    }
                                    LinearLayoutManager formationManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    viewFormation.setVisibility(View.GONE);
                                    getProfessionDetails(member_id);
                                } else {
                                    getProfessionDetails(member_id);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getProfessionDetails(member_id);
                            }
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            getProfessionDetails(member_id);
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // Unlike the other detail calls, this one takes its retry policy from Utils.retryPolicy.
        Utils.retryPolicy(jsonObjectRequest);
    }

    /**
     * Holy order is the third step of the chain. Member history starts after it whatever this
     * response held, except when the status is not "success".
     */
    private void getHolyOrderDetails(int member_id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.holyorder?domain=[('member_id','='," + member_id + ")]&fields=['date','place','order','minister','state']&order=date asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubDataHolyOrderList = new ArrayList<>();
                    String status = response.optString("status");
                    if (status.equals("success")) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    int id = object.getInt("id");


                                    // The date is formatted first; isData then sees the formatted
                                    // value.
                                    String date = Utils.dateFormat(object.getString("date"));
                                    String place = object.getString("place");
                                    String order = object.getString("order");
                                    String minister = object.getString("minister");
                                    String state = object.getString("state");
                                    if(state.equalsIgnoreCase("open")){
                                        state = "Active";
                                    }else if(state.equalsIgnoreCase("done")){
                                        state = "Completed";
                                    }

                                    String minister_str = Utils.isData(minister);
                                    String place_str = Utils.isData(place);
                                    String order_str = Utils.isData(order);
                                    String date_str = Utils.isData(date);
                                    String state_str = Utils.isData(state);

                                    // The labels "Order", "Date", "Place", "Minister" match
                                    // order_str, date_str, place_str, minister_str in that order.
                                    // There are no linked records, so both ids are 0.
                                    FiveSetBean fiveSetBean = new FiveSetBean("Order", "Date", "Place", "Minister", "Status", "", 0,0,order_str, date_str, place_str, minister_str, state_str, "", "Holy Order", id);
                                    mSubDataHolyOrderList.add(fiveSetBean);
                                }
                                LinearLayoutManager holyOrderManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                                viewHolyOrder.setVisibility(View.GONE);
                                getMemberHistoryDetails(member_id);
                            } else {
                                getMemberHistoryDetails(member_id);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getMemberHistoryDetails(member_id);
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
            getMemberHistoryDetails(member_id);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // A 5000 ms first timeout with one retry, doubled to 10000 ms by the 1.0 backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }

}
