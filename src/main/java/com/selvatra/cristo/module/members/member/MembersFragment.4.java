package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows either one member's details or a list of members, depending on the user key.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private ExpandableListView mExpandableListView;
    private HashMap<String, List<MemberBean>> OwnExpandableListDetail = new HashMap<>();
    private OwnMemberAdapter ownMemberAdapter;
    private ExpandableListView mExpandableMemberList;
    private MemberBean childBean;
    private Context mContext;
    private Activity mActivity;
    private ArrayList<MemberParentBean> memberParentList;
    private ArrayList<MemberBean> OwnMemberChildList;
    private LinearLayout mLoadMoreLinear;
    private NestedScrollView mNestedView;
    private EditText mSearchView;
    private TextView mNoData;
    private RecyclerView mOtherMembersListRecyclerView;
    private TextView mTextViewTitle;
    private LinearLayout memberMainDetails;
    Fragment fragment;
    private TextView txtName, txtPhone, txtEmail, txtDob, txtAddress, txtHouseCommunity, txtRoles;
    private CircleImageView userImage;
    private TextView mProvince;
    /**
     * userId and userKey form the query filter in the fallback URL. They hold 0 and "" until set.
     */
    private int userId = 0;
    private String userKey = "";
    /**
     * This field is shared with the parse loop, so it keeps the last parsed row's id between
     * loads.
     */
    int id = 0;
    private String memberImageUrl = "";
    private String memberName = "";


    /**
     * Loads members for the current user key, then fills either the single-profile panel or the
     * expandable member list.
     */
    private void getMemberList() {

        // One specific package hides mExpandableMemberList at the start of a load. Every other
        // package hides mExpandableListView.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
            mExpandableMemberList.setVisibility(View.GONE);
        } else {
            mExpandableListView.setVisibility(View.GONE);
        }

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URLPath = "";

        // The URL follows the stored user_key setting, while the parsing below branches on the
        // userKey field. The two are read separately.
        if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("member_id")) {
            URLPath = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member?" +
                    "fields=['name','full_name','image_1920','community_id','middle_name','last_name','middle_name','membership_type','member_type','display_roles','place_of_birth','unique_code'" +
                    ",'aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','whatsapp_no', 'pancard_no','pan_proof','passport_no','passport_proof','voter_id','voter_proof'" +
                    ",'personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email']" +
                    "&domain=[('id','='," + userId + ")]";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
            // Institution and community ids come from settings and default to 0 when unset.
            URLPath = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_institution_members?args=[" + ApplicationSettings.read("user_inst_id", 0) + "]";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
            URLPath = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_house_members?args=[" + ApplicationSettings.read("user_comu_id", 0) + "]";
        } else {
            // The fallback query filters on userKey = userId, sorts by member_name and returns at
            // most the first 50 rows from offset 0.
            URLPath = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member?" +
                    "domain=[('" + userKey + "','='," + userId + ")]" +
                    "&fields=['full_name','name','middle_name','image_1920','last_name','membership_type','display_roles','member_type','place_of_birth','unique_code'" +
                    ",'aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email']&order=member_name asc&limit=50&offset=0";
        }

        mNoData.setVisibility(View.GONE);
        // Volley delivers both callbacks on the main thread, which is why they touch views
        // directly. This is a GET with no body.
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, URLPath, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Fresh collections are made for each reply, so a reload does not append to the
                // previous results.
                OwnMemberChildList = new ArrayList<>();
                memberParentList = new ArrayList<>();
                OwnExpandableListDetail = new HashMap<>();

                String statusStr = response.optString("status");
                // This is written before the status check, so any reply updates the flag.
                // optBoolean stores false when member_edit is absent.
                ApplicationSettings.write("isEditEnable", response.optBoolean("member_edit"));
                if (statusStr.equals("success")) {
                    try {
                        JSONArray memberData = response.getJSONArray("data");

                        // An empty data array hides the details panel and shows the no-data text.
                        if (memberData.length() > 0) {

                            // Kept across rows; community_id rows do not read a full_name.
                            String full_name = "";

                            for (int i = 0; i < memberData.length(); i++) {
                                JSONArray DataJSONArray = null;
                                int community_id = 0, physicalStatusId = 0, dioceseId = 0, parishId = 0, district_id = 0, stateId = 0, country_id = 0;
                                String community_name = "", physicalStatus = "", dioceseName = "", parishName = "", district_name = "", state_name = "", country_name = "";
                                String houseCommunityName = "";
                                String pan_no, pan_proof, aadhar_proof, whatapp_no, passport_no, passport_proof, voter_id, voter_proof;

                                JSONObject DataJSONObj = memberData.getJSONObject(i);
                                // For community_id, the row's id and full name are not read. id is
                                // a field, so it keeps the value from the previous row or a
                                // previous load, starting at 0.
                                if (!userKey.equalsIgnoreCase("community_id")) {
                                    id = DataJSONObj.getInt("id");
                                    full_name = DataJSONObj.getString("full_name");
                                }
                                String name = DataJSONObj.getString("name");
                                String image_1920 = DataJSONObj.getString("image_1920");
                                String middle_name = DataJSONObj.getString("middle_name");
                                String last_name = DataJSONObj.getString("last_name");
                                String membership_type = DataJSONObj.getString("membership_type");
                                String member_type = DataJSONObj.getString("member_type");
                                String displayRoles = DataJSONObj.getString("display_roles");
                                String place_of_birth = DataJSONObj.getString("place_of_birth");
                                String unique_code = DataJSONObj.getString("unique_code");
                                String gender = DataJSONObj.getString("gender");

                                // A missing or non-array value lands in the catch, with the id
                                // left at its per-row 0. If getInt(0) succeeds but getString(1)
                                // fails, the id is kept and the name is blank. The same pattern
                                // repeats for the other linked fields below.
                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("community_id");
                                    if (DataJSONArray != null) {
                                        community_id = DataJSONArray.getInt(0);
                                        community_name = DataJSONArray.getString(1);
                                    } else {
                                        community_id = 0;
                                        community_name = "";
                                    }
                                } catch (Exception e) {
                                    community_name = "";
                                }
                                String dob = Utils.dateFormat(DataJSONObj.getString("dob"));

                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("physical_status_id");
                                    if (DataJSONArray != null) {
                                        physicalStatusId = DataJSONArray.getInt(0);
                                        physicalStatus = DataJSONArray.getString(1);
                                    } else {
                                        physicalStatusId = 0;
                                        physicalStatus = "";
                                    }
                                } catch (Exception e) {
                                    physicalStatus = "";
                                }

                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("diocese_id");
                                    if (DataJSONArray != null) {
                                        dioceseId = DataJSONArray.getInt(0);
                                        dioceseName = DataJSONArray.getString(1);
                                    } else {
                                        dioceseId = 0;
                                        dioceseName = "";
                                    }
                                } catch (Exception e) {
                                    dioceseName = "";
                                }
                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("parish_id");
                                    if (DataJSONArray != null) {
                                        parishId = DataJSONArray.getInt(0);
                                        parishName = DataJSONArray.getString(1);
                                    } else {
                                        parishId = 0;
                                        parishName = "";
                                    }
                                } catch (Exception e) {
                                    parishName = "";
                                }

                                String personal_mobile = DataJSONObj.getString("personal_mobile");
                                String personal_email = DataJSONObj.getString("personal_email");
                                String street1 = DataJSONObj.getString("street");
                                String street2 = DataJSONObj.getString("street2");
                                String place = DataJSONObj.getString("place");
                                String city = DataJSONObj.getString("city");

                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("district_id");
                                    if (DataJSONArray != null) {
                                        district_id = DataJSONArray.getInt(0);
                                        district_name = DataJSONArray.getString(1);
                                    } else {
                                        district_id = 0;
                                        district_name = "";
                                    }
                                } catch (Exception e) {
                                    district_name = "";
                                }
                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("state_id");
                                    if (DataJSONArray != null) {
                                        stateId = DataJSONArray.getInt(0);
                                        state_name = DataJSONArray.getString(1);
                                    } else {
                                        stateId = 0;
                                        state_name = "";
                                    }
                                } catch (Exception e) {
                                    state_name = "";
                                }
                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("country_id");
                                    if (DataJSONArray != null) {
                                        country_id = DataJSONArray.getInt(0);
                                        country_name = DataJSONArray.getString(1);
                                    } else {
                                        country_id = 0;
                                        country_name = "";
                                    }
                                } catch (Exception e) {
                                    country_name = "";
                                }
                                String zip = DataJSONObj.getString("zip");
                                String mobile = DataJSONObj.getString("mobile");
                                String email = DataJSONObj.getString("email");

                                // Every key except institution_id requires these identity fields
                                // in each row. A missing one throws JSONException, and the whole
                                // reply falls into the catch below.
                                if (!userKey.equalsIgnoreCase("institution_id")) {
                                    pan_no = DataJSONObj.getString("pancard_no");
                                    pan_proof = DataJSONObj.getString("pan_proof");
                                    aadhar_proof = DataJSONObj.getString("aadhar_proof");
                                    whatapp_no = DataJSONObj.getString("whatsapp_no");
                                    passport_no = DataJSONObj.getString("passport_no");
                                    passport_proof = DataJSONObj.getString("passport_proof");
                                    voter_id = DataJSONObj.getString("voter_id");
                                    voter_proof = DataJSONObj.getString("voter_proof");
                                } else {
                                    pan_no = "";
                                    pan_proof = "";
                                    aadhar_proof = "";
                                    whatapp_no = "";
                                    passport_no = "";
                                    passport_proof = "";
                                    voter_id = "";
                                    voter_proof = "";
                                }

                                // Each non-empty part gets a ", " suffix, and the country gets a
                                // closing ".". Example: street "1 Main", city "Town", state "S",
                                // zip "600001" and country "India" give "1 Main, Town, S, 600001,
                                // India.". With no country, the text ends in ", ".
                                String TempAddress = "";
                                String State = Utils.checkNullArrayStateValues(TempAddress, DataJSONObj, "state_id");
                                String Country = Utils.checkNullArrayStateValues(TempAddress, DataJSONObj, "country_id");
                                String street1Str = street1.equals("") ? "" : street1 + ", ";
                                String street2Str = street2.equals("") ? "" : street2 + ", ";
                                String placeStr = place.equals("") ? "" : place + ", ";
                                String cityStr = city.equals("") ? "" : city + ", ";
                                String stateStr = State.equals("") ? "" : State + ", ";
                                String countryStr = Country.equals("") ? "" : Country + ".";
                                String zipStr = zip.equals("") ? "" : zip + ", ";
                                String address = street1Str + street2Str + placeStr + cityStr + stateStr + zipStr + countryStr;

                                String knownLanguageNames = "";
                                String knownLanguageLinkIds = "";
                                // Language names are joined with ", " and ids with ","; the last
                                // separator is then cut. Ids 3 and 12 give "3,12". A single
                                // one-digit id gives "5,", which has length 2 and keeps its comma.
                                // A failure before the loop leaves both strings empty; a failure
                                // inside it keeps what was built so far, untrimmed.
                                try {
                                    JSONArray knownLanguageArray = DataJSONObj.getJSONArray("known_language_ids");
                                    if (knownLanguageArray != null) {
                                        for (int k = 0; knownLanguageArray.length() > k; k++) {
                                            JSONObject DataJSONObj1 = knownLanguageArray.getJSONObject(k);
                                            // This local id hides the field id only inside the
                                            // language loop.
                                            int id = DataJSONObj1.getInt("id");
                                            String name1 = DataJSONObj1.getString("name");
                                            knownLanguageNames += name1 + ", ";
                                            knownLanguageLinkIds += id + ",";
                                        }
                                        if (knownLanguageNames.length() > 2)
                                            knownLanguageNames = knownLanguageNames.substring(0, knownLanguageNames.length() - 2);

                                        if (knownLanguageLinkIds.length() > 2)
                                            knownLanguageLinkIds = knownLanguageLinkIds.substring(0, knownLanguageLinkIds.length() - 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // houseCommunityName is never filled above, so only its empty
                                // initial value reaches Utils.isData.
                                community_name = Utils.isData(community_name);
                                full_name = Utils.isData(full_name);
                                membership_type = Utils.isData(membership_type);
                                member_type = Utils.isData(member_type);
                                gender = Utils.isData(gender);
                                dob = Utils.isData(dob);
                                email = Utils.isData(email);
                                mobile = Utils.isData(mobile);
                                houseCommunityName = Utils.isData(houseCommunityName);
                                displayRoles = Utils.isData(displayRoles);

                                // This is set on every row, but only member_id changes the text.
                                if (userKey.equalsIgnoreCase("member_id")) {
                                    mTextViewTitle.setText("My Profile");
                                } else {
                                    mTextViewTitle.setText("Members");
                                }

                                // These run for every row, so after the loop the title, the saved
                                // member name and the image URL hold the last row's values.
                                mProvince.setText(full_name);
                                ApplicationSettings.write("memberName", full_name);
                                memberImageUrl = image_1920;
                                memberName = full_name;

                                MemberParentBean bean = new MemberParentBean(id, full_name, image_1920);

                                // Arguments are positional and must match the MemberBean
                                // constructor order exactly. street1Str and street2Str still carry
                                // their ", " suffix.
                                childBean = new MemberBean(id, full_name, name, image_1920, last_name, membership_type, member_type, displayRoles, place_of_birth
                                        , unique_code, aadhar_proof, gender, community_id, community_name, houseCommunityName, dob, "", physicalStatusId
                                        , physicalStatus, 0, "", 0, "", dioceseId, dioceseName, 0, "", parishId, parishName
                                        , personal_mobile, personal_email, street1Str, street2Str, place, city, district_id, district_name
                                        , stateId, state_name, country_id, country_name, zip, mobile, email, "", "", 0, "", "", 0, "", "", 0, ""
                                        , middle_name, "certificate_name", "known_popularly_as", "is_dob_or_age", 0, "", "", "", "", 0, "", 0, "", 0, ""
                                        , pan_no, pan_proof, "twitter_account", "fb_account", "linkedin_account", whatapp_no
                                        , passport_no, passport_proof, voter_id, voter_proof, "parish_mobile", "parish_email", "fax", 0, ""
                                        , "parish_street", "parish_street2", "parish_place", "parish_city", 0, "parish_district_name"
                                        , 0, "parish_state_name", 0, "parish_country_name", "parish_zip", address
                                        , "emer_name", 0, "emer_phone", "", knownLanguageLinkIds, knownLanguageNames);

                                // This also runs per row. In the single-profile branch the detail
                                // panel is filled again for every row, so the last row is what
                                // stays shown.
                                if (userKey.equalsIgnoreCase("rel_province_id")) {
                                    mNestedView.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                } else if (userKey.equalsIgnoreCase("community_id")) {
                                    mNestedView.setVisibility(View.GONE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                } else {
                                    mNestedView.setVisibility(View.VISIBLE);
                                    memberMainDetails.setVisibility(View.VISIBLE);
                                    mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                    mLoadMoreLinear.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.GONE);
                                    txtName.setText(full_name);
                                    txtPhone.setText(mobile);
                                    txtEmail.setText(email);
                                    txtDob.setText(dob);
                                    txtAddress.setText(address);
                                    txtHouseCommunity.setText(community_name);
                                    txtRoles.setText(displayRoles);

                                    // Two specific packages use a female placeholder icon; all
                                    // others use the no-image icon. The drawable is loaded as a
                                    // thumbnail, shown while image_1920 loads.
                                    if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") ||
                                                mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
                                        Glide.with(mContext).load(image_1920)
                                                .thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon_black))
                                                .into(userImage);
                                    } else {
                                        Glide.with(mContext).load(image_1920)
                                                .thumbnail(Glide.with(mContext).load(R.drawable.ic_no_image_black))
                                                .into(userImage);
                                    }
                                }

                                OwnMemberChildList.add(childBean);
                                memberParentList.add(bean);
                                // Parents are keyed by full name in a HashMap. Two rows with the
                                // same name leave only the later child list under that key, while
                                // memberParentList keeps both entries.
                                OwnExpandableListDetail.put(bean.getName(), OwnMemberChildList);
                                // A new list is made after put, so the list stored for this parent
                                // is not changed by the next row.
                                OwnMemberChildList = new ArrayList<>();
                            }

                            // List-type keys build the adapter from the parent list and the
                            // name-keyed child map, passing "Own_Member" and the fragment field.
                            if (userKey.equalsIgnoreCase("rel_province_id")
                                    || userKey.equalsIgnoreCase("community_id")
                                    || userKey.equalsIgnoreCase("institution_id")) {
                                mSearchView.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.GONE);
                                mLoadMoreLinear.setVisibility(View.VISIBLE);
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList,
                                        OwnExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                            } else if (id != 0) {
                                mNestedView.setVisibility(View.VISIBLE);
                                memberMainDetails.setVisibility(View.VISIBLE);
                                mLoadMoreLinear.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.GONE);
                                new Handler().postDelayed(() -> {
                                }, 500);
                            }

                        } else {
                            memberMainDetails.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }

                        // This hides the progress view shown at the start of the load, for both
                        // empty and non-empty data.
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("MembersFramgent", "onResponse: ", e);

                        mNoData.setVisibility(View.VISIBLE);
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                }
            }
        }, new Response.ErrorListener() {

            // This runs on network failure, on an HTTP error, or after the retry policy's
            // timeouts. It hides the progress view, shows a toast and shows the no-data text.
            @Override
            public void onErrorResponse(VolleyError error) {

                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                mNoData.setVisibility(View.VISIBLE);
                Log.d("DATA", "onErrorResponse: " + error);

            }
        }) {
            // The token is read from settings when headers are built. An empty token still sends
            // "Bearer ".
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonArrayRequest);
        // The timeout is 5 * 60 * 1000 = 300000 ms per attempt, with one retry. The multiplier is
        // 1.0, so the retry also waits 300000 ms. That makes about ten minutes in the worst case
        // before the error listener runs.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
    }

}
