package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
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
 * Lists members for a province or community with paging and search. For any other userKey, it
 * shows one member's details. It also receives view and edit clicks on members.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    /**
     * finalStatus mirrors the server's is_final for the latest page. isLoadMoreClicked picks the
     * small load-more spinner instead of the full-screen progress view.
     */
    private boolean finalStatus = false, isLoadMoreClicked = false;
    Fragment fragment;
    private MemberBean childBean;
    private ArrayList<MemberParentBean> memberParentList;
    private ArrayList<MemberBean> OwnMemberChildList;
    private Activity mActivity;
    private Context mContext;

    private ExpandableListView mExpandableListView,mExpandableMemberList;
    private NestedScrollView mNestedView;

    private TextView mNoData;
    private EditText mSearchView;

    private OwnMemberAdapter ownMemberAdapter;

    private LinearLayout memberMainDetails;
    private CircleImageView userImage;

    private TextView mLoadMore;
    private LinearLayout mLoadMoreLinear;
    private ProgressBar mLoadMoreProgressBar;

    private TextView txtName;
    private TextView txtPhone;
    private TextView txtEmail;
    private TextView txtDob;
    private TextView txtAddress;
    private TextView txtHouseCommunity;
    private TextView txtRoles;

    /**
     * Maps a member's full name to that member's one-item child list for the expandable adapter.
     */
    private HashMap<String, List<MemberBean>> OwnExpandableListDetail = new HashMap<>();

    private int userId = 0;
    private String userKey = "";
    /**
     * Holds the id of the last member parsed from the latest response.
     */
    int id = 0;

    private int mListSize = 0;

    private String memberName = "";
    private String memberImageUrl = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }






    private void getProvinceMemberList(int mOffset) {
        // The package name decides which of the two list views is hidden at the start of a load.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
            mExpandableMemberList.setVisibility(View.GONE);
        } else {
            mExpandableListView.setVisibility(View.GONE);
        }
        // A first load covers the screen with the progress view and hides the list. A load-more
        // keeps the list visible and shows only the small spinner.
        if (!isLoadMoreClicked) {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
            mExpandableListView.setVisibility(View.GONE);
        } else {
            mLoadMoreProgressBar.setVisibility(View.VISIBLE);
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }

        // Fetches one page of 30 members, ordered by member_name, starting at mOffset. For
        // example, offset 30 returns the second page. The filter is built as [(userKey, '=',
        // userId)], so both fields must be set before this runs.
        String mMemberMainApiUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member?domain=[('" + userKey + "','='," + userId + ")]&fields=['full_name','name','display_roles','middle_name','image_1920','last_name','membership_type','community_id','role_ids','member_type','place_of_birth','unique_code','aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email']&order=member_name asc&limit=30&offset=" + mOffset;
        mNoData.setVisibility(View.GONE);
        JsonObjectRequest JOReq = new JsonObjectRequest(Request.Method.GET, mMemberMainApiUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a "success" status is processed. Any other response leaves the views
                // unchanged.
                if (response.optString("status").equals("success")) {
                    String fullName, name, middle_name, image_1920, last_name, member_type, membership_type, gender, dob, displayRoles, place_of_birth, unique_code;
                    String communityAddress;

                    int physicalStatus, communityId, dioceseId, vicariateId, houseDistrictId, houseStateId, houseCountryId;

                    String pLivingStatus, mobile, dioceseName, vicariateName, communityName, personalMobile, personalEmail, contactStreet, contactStreet2, contactPlace, contactCity, contactZip, houseDistrictName, houseStateName, houseCountryName;

                    String address;
                    String emailjson;
                    try {
                        //Get Data For Page load
                        finalStatus = response.getBoolean("is_final");
                        JSONArray dataArray = response.getJSONArray("data");
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                id = dataObject.getInt("id");
                                fullName = dataObject.getString("full_name");
                                name = dataObject.getString("name");
                                middle_name = dataObject.getString("middle_name");
                                image_1920 = dataObject.getString("image_1920");
                                last_name = dataObject.getString("last_name");
                                membership_type = dataObject.getString("membership_type");
                                displayRoles = dataObject.getString("display_roles");
                                member_type = dataObject.getString("member_type");
                                place_of_birth = dataObject.getString("place_of_birth");
                                unique_code = dataObject.getString("unique_code");
                                gender = dataObject.getString("gender");
                                dob = dataObject.getString("dob");
                                // Relation fields arrive as [id, name] arrays. If the value is not
                                // an array, the exception is swallowed and the id stays 0 with an
                                // empty name. The diocese, parish, community, district, state and
                                // country blocks below follow the same rule.
                                JSONArray physicalStatusObject = null;
                                try {
                                    physicalStatusObject = dataObject.getJSONArray("physical_status_id");
                                } catch (Exception e) {
                                }

                                // An id read before a failure is kept; only the name falls back to empty
                                physicalStatus = 0;
                                if (physicalStatusObject != null) {
                                    try {
                                        physicalStatus = physicalStatusObject.getInt(0);
                                        pLivingStatus = physicalStatusObject.getString(1);
                                    } catch (Exception e) {
                                        pLivingStatus = "";
                                    }
                                } else {
                                    pLivingStatus = "";
                                }
                                JSONArray dioceseObject = null;
                                try {
                                    dioceseObject = dataObject.getJSONArray("diocese_id");
                                } catch (Exception e) {
                                }

                                dioceseId = 0;
                                if (dioceseObject != null) {
                                    try {
                                        dioceseId = dioceseObject.getInt(0);
                                        dioceseName = dioceseObject.getString(1);

                                    } catch (Exception e) {
                                        dioceseName = "";
                                    }
                                } else {
                                    dioceseName = "";
                                }

                                JSONArray parishObject = null;
                                try {
                                    parishObject = dataObject.getJSONArray("parish_id");
                                } catch (Exception e) {
                                }
                                vicariateId = 0;
                                if (parishObject != null) {
                                    try {
                                        // parish_id fills the vicariate id and name that are
                                        // passed to MemberBean.
                                        vicariateId = parishObject.getInt(0);
                                        vicariateName = parishObject.getString(1);
                                    } catch (Exception e) {
                                        vicariateName = "";
                                    }
                                } else {
                                    vicariateName = "";
                                }

                                JSONArray communityObject = null;
                                try {
                                    communityObject = dataObject.getJSONArray("community_id");
                                } catch (Exception e) {

                                }
                                communityId = 0;
                                if (communityObject != null) {
                                    try {
                                        communityId = communityObject.getInt(0);
                                        communityName = communityObject.getString(1);
                                    } catch (Exception ex) {
                                        communityName = "";
                                    }
                                } else {
                                    communityName = "";
                                }
                                // These plain fields use getString, so a missing key throws and
                                // aborts the page, unlike the relation fields above.
                                personalMobile = dataObject.getString("personal_mobile");
                                personalEmail = dataObject.getString("personal_email");
                                contactStreet = dataObject.getString("street");
                                contactStreet2 = dataObject.getString("street2");
                                contactPlace = dataObject.getString("place");
                                contactCity = dataObject.getString("city");
                                JSONArray districtObject = null;
                                try {
                                    districtObject = dataObject.getJSONArray("district_id");
                                } catch (Exception e) {
                                }

                                houseDistrictId = 0;
                                if (districtObject != null) {
                                    try {
                                        houseDistrictId = districtObject.getInt(0);
                                        houseDistrictName = districtObject.getString(1);
                                    } catch (Exception e) {
                                        houseDistrictName = "";
                                    }
                                } else {
                                    houseDistrictName = "";
                                }
                                JSONArray stateObject = null;
                                try {
                                    stateObject = dataObject.getJSONArray("state_id");
                                } catch (Exception e) {
                                }
                                houseStateId = 0;
                                if (stateObject != null) {
                                    try {
                                        houseStateId = stateObject.getInt(0);
                                        houseStateName = stateObject.getString(1);
                                    } catch (Exception e) {
                                        houseStateName = "";
                                    }
                                } else {
                                    houseStateName = "";
                                }

                                JSONArray countryObject = null;
                                try {
                                    countryObject = dataObject.getJSONArray("country_id");
                                } catch (Exception e) {
                                }
                                houseCountryId = 0;
                                if (countryObject != null) {
                                    try {
                                        houseCountryId = countryObject.getInt(0);
                                        houseCountryName = countryObject.getString(1);
                                    } catch (Exception e) {
                                        houseCountryName = "";
                                    }
                                } else {
                                    houseCountryName = "";
                                }
                                contactZip = dataObject.getString("zip");
                                mobile = dataObject.getString("mobile");
                                emailjson = dataObject.getString("email");
                                communityAddress = dataObject.getString("community_address");


                                // Each non-empty part gets a trailing ", " and empty parts are
                                // dropped. The country ends with ".". For example, street "12 Hill
                                // St", city "Town" and country "Land" give "12 Hill St, Town,
                                // Land.". District is never part of the address.
                                if (contactStreet.equals("")) {
                                    contactStreet = "";
                                } else {
                                    // The suffixed street and street2 values are also what
                                    // MemberBean receives, not the raw ones.
                                    contactStreet = contactStreet + ", ";
                                }
                                if (contactStreet2.equals(""))
                                    contactStreet2 = "";
                                else
                                    contactStreet2 = contactStreet2 + ", ";
                                String placePart;
                                if (contactPlace.equals(""))
                                    placePart = "";
                                else
                                    placePart = contactPlace + ", ";
                                String cityPart;
                                if (contactCity.equals(""))
                                    cityPart = "";
                                else
                                    cityPart = contactCity + ", ";
                                String statePart;
                                if (houseStateName.equals(""))
                                    statePart = "";
                                else
                                    statePart = houseStateName + ", ";
                                String zipPart;
                                if (contactZip.equals(""))
                                    zipPart = "";
                                else
                                    zipPart = contactZip + ", ";

                                String countryPart;
                                if (houseCountryName.equals(""))
                                    countryPart = "";
                                else
                                    countryPart = houseCountryName + ".";

                                // If every part is empty, the result is an empty string, which the
                                // check below replaces.
                                address = contactStreet + contactStreet2 + placePart + cityPart + statePart + zipPart + countryPart;


                                // The date is formatted before the empty check, so Utils.isData
                                // sees the formatted value.
                                String dob1 = Utils.dateFormat(dob);

                                fullName = Utils.isData(fullName);
                                address = Utils.isData(address);
                                // Fall back to the community address when the member has none
                                if (address.equals("-----"))
                                    address = communityAddress;
                                membership_type = Utils.isData(membership_type);
                                String member_type1 = Utils.isData(member_type);
                                gender = Utils.isData(gender);
                                dob1 = Utils.isData(dob1);
                                String emailjson1 = Utils.isData(emailjson);
                                String mobile1 = Utils.isData(mobile);
                                String displayRolls = Utils.isData(displayRoles);


                                // These fields are overwritten on every record, so after the loop
                                // they hold the last member's image and name.
                                memberImageUrl = image_1920;
                                memberName = fullName;
                                MemberParentBean memberParentBean = new MemberParentBean(id, fullName, image_1920);

                                // MemberBean takes its arguments by position, so the order must
                                // match its constructor exactly. Only the values read above come
                                // from the response; the remaining arguments are fixed literals
                                // and zeros.
                                childBean = new MemberBean(id, fullName, name, image_1920, last_name, membership_type, member_type1, displayRolls, place_of_birth, unique_code, "aadhar_proof", gender, communityId, communityName, "age", dob1, "living_status", physicalStatus, pLivingStatus, 0, "mother_tongue_name", 0, "citizenship_name",
                                        dioceseId, dioceseName, 0, "vicariate_name", vicariateId, vicariateName, personalMobile, personalEmail, contactStreet, contactStreet2, contactPlace, contactCity, houseDistrictId, houseDistrictName, houseStateId, houseStateName, houseCountryId, houseCountryName, contactZip, mobile1, emailjson1, "website", "bapt_date", 0, "baptism_parish_name", "cnf_date", 0, "cnf_parish_name", "fhc_date",
                                        0, "fhc_parish_name", middle_name, "certificate_name", "known_popularly_as", "is_dob_or_age", 0, "blood_group_name", "", "", "native_place", 0, "native_district_name",
                                        0, "native_diocese_name", 0, "native_parish_name", "pancard_no", "pan_proof", "twitter_account", "fb_account", "linkedin_account", "whatsapp_no", "passport_no", "passport_proof", "voter_id", "voter_proof",
                                        "parish_mobile", "parish_email", "fax", 0, "rel_parish_name", "parish_street", "parish_street2", "parish_place", "parish_city", 0, "parish_district_name", 0, "parish_state_name",
                                        0, "parish_country_name", "parish_zip", address, "emer_name",
                                        0, "emer_phone", "emer_relationship_name", "", "");

                                // rel_province_id and community_id show the expandable list. Any
                                // other key shows a single member's details. In that mode each
                                // record overwrites the text views, so the last record is the one
                                // shown.
                                if (userKey.equalsIgnoreCase("rel_province_id")) {
                                    mNestedView.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                } else if (userKey.equalsIgnoreCase("community_id")) {
                                    mNestedView.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                } else {
                                    mNestedView.setVisibility(View.VISIBLE);
                                    memberMainDetails.setVisibility(View.VISIBLE);
                                    txtName.setText(fullName);
                                    txtPhone.setText(mobile1);
                                    txtEmail.setText(emailjson1);
                                    txtDob.setText(dob1);
                                    txtAddress.setText(address);
                                    txtHouseCommunity.setText(communityName);
                                    txtRoles.setText(displayRolls);
                                    Glide.with(mContext).load(image_1920).thumbnail(Glide.with(mContext).load(R.drawable.ic_no_image_black)).into(userImage);
                                }

                                // Each member gets its own one-item child list, stored under its
                                // full name. A new list is made after the put so the next member
                                // does not share it. Two members with the same full name share one
                                // map entry, and the later member's child list wins.
                                OwnMemberChildList.add(childBean);
                                memberParentList.add(memberParentBean);
                                OwnExpandableListDetail.put(memberParentBean.getName(), OwnMemberChildList);
                                OwnMemberChildList = new ArrayList<>();
                            }
                            // In province mode, memberParentList keeps growing across pages. The
                            // adapter is rebuilt on each page over the whole list, and the view
                            // scrolls to its end. For example, after two full pages mListSize is
                            // 60.
                            if (userKey.equalsIgnoreCase("rel_province_id")) {
                                mSearchView.setVisibility(View.VISIBLE);
                                mSearchView.setHint("Search Members");
                                mExpandableListView.setVisibility(View.VISIBLE);
                                mListSize = memberParentList.size();
                                // When the server marks this page as final, the load-more control
                                // is hidden.
                                if (finalStatus) {
                                    mLoadMore.setVisibility(View.GONE);
                                    mLoadMoreLinear.setVisibility(View.GONE);
                                }
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList, OwnExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                                mExpandableListView.smoothScrollToPosition(mListSize);
                                mLoadMoreProgressBar.setVisibility(View.GONE);
                                ownMemberAdapter.notifyDataSetChanged();
                                // The rebuilt adapter starts unfiltered, so any text already in
                                // the search box is applied again to keep results consistent after
                                // load more.
                                if (ownMemberAdapter != null) {
                                    String text = mSearchView.getText().toString();
                                    text = text.trim();
                                    if (!text.isEmpty()) {
                                        ownMemberAdapter.getFilter().filter(text);
                                        ownMemberAdapter.notifyDataSetChanged();
                                    }
                                }

                            } else if (userKey.equalsIgnoreCase("community_id")) {
                                mSearchView.setVisibility(View.VISIBLE);
                                mExpandableListView.setVisibility(View.VISIBLE);
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList, OwnExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                            } else {
                                // id holds the last parsed record's id, which in single-member
                                // mode is that member. The call runs 500 ms later on the main
                                // looper. It is skipped if no record was parsed or the id was 0.
                                if (id != 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getEducationDetails(id);
                                        }
                                    }, 500);

                                }
                            }

                            mNoData.setVisibility(View.GONE);
                        } else {
                            // An empty data array hides the details panel and shows the no-data
                            // view. The list views keep the visibility set at the start of this
                            // method.
                            memberMainDetails.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNoData.setVisibility(View.VISIBLE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // The token is read when the request is sent. If no token is stored, the header is
                // just "Bearer ".
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(JOReq);
        // The timeout is 300000 ms (5 minutes) with 1 retry and a backoff multiplier of 1.0. A
        // failing request can therefore take about 10 minutes before the error listener runs.
        JOReq.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));

    }


}
