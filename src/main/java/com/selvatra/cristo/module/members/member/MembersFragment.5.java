package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows a single member's profile fetched from the server. It also implements the
 * view-details and edit click listeners.
 */
public class MembersFragment extends Fragment
        implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {
    private RecyclerView mOtherMembersListRecyclerView;
    private CircleImageView userImage;

    private TextView txtName, txtPhone, txtEmail, txtDob, txtAddress, txtRoles, txtHouseCommunity,
            add3;
    private TextView mProvince, mTextViewTitle;
    private MemberBean childBean;
    private Activity mActivity;
    private Context mContext;
    private LinearLayout mLoadMoreLinear, memberMainDetails;
    private ExpandableListView mExpandableMemberList, mExpandableListView;
    private NestedScrollView mNestedView;
    /**
     * Either this flag or the persisted "MYPROFILE" setting switches the title to "My Profile".
     */
    private Boolean valueFromMyProfileBundle = false;

    private TextView mNoData;
    private int memberId = 0;
    /**
     * Compared with "community_id" and "institution_id" to change which fields are read from the
     * response.
     */
    private String userKey = "";
    /**
     * Package-private and kept between loads. It is only replaced from the response when userKey
     * is not "community_id".
     */
    int id = 0;
    /**
     * Both hold the picture URL and full name of the last record parsed, and stay "" until a load
     * succeeds.
     */
    private String memberImageUrl = "";
    private String memberName = "";

    /**
     * Loads one member record by memberId and fills the profile views and childBean. The progress
     * view is shown here and hidden again on every exit: success, empty data, JSONException,
     * non-success status and network error.
     */
    private void getMemberProfile() {
        Utils.showProgressView(
                mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // In both branches mExpandableMemberList is hidden. For the com.boscosoft.southkeralaocd
        // package, mExpandableListView is left as it was.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
            mExpandableMemberList.setVisibility(View.GONE);
        } else {
            mExpandableMemberList.setVisibility(View.GONE);
            mExpandableListView.setVisibility(View.GONE);
        }
        // Every key read below with getString or getInt must be in this fields list. A key missing
        // from the record throws JSONException, which abandons the rest of the parse and lands in
        // the catch at the end of onResponse. memberId goes into the path, so the default 0 asks
        // for record 0.
        String URL =
                mContext.getResources().getString(R.string.DOMAIN_URL)
                        + "search_read/res.member/"
                        + memberId
                        + "?fields=['id','full_name','name','image_1920','last_name','unique_code','aadhar_proof','membership_type','member_type','role_ids','place_of_birth','gender','community_id','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','vicariate_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','baptism_parish_id','cnf_date','cnf_parish_id','fhc_date','fhc_parish_id','middle_name','certificate_name','known_popularly_as','is_dob_or_age','age','blood_group_id','member_tag_ids','native_place','native_district_id','native_diocese_id','native_parish_id','pancard_no','pan_proof','twitter_account','fb_account','linkedin_account','whatsapp_no','passport_no','passport_proof','voter_id','voter_proof','parish_mobile','parish_email','fax','website','rel_parish_id','street','street2','place','city','district_id','state_id','country_id','zip','parish_street','parish_street2','parish_place','parish_city','parish_district_id','parish_state_id','parish_country_id','parish_zip','known_language_ids','community_address']";

        // Hidden at the start of every load, so it becomes visible only from the error listener of
        // this request.
        mNoData.setVisibility(View.GONE);
        // GET with no body. Volley delivers both listeners on the main thread, which is what
        // allows the views to be changed directly inside them.
        JsonObjectRequest jsonObjRequest =
                new JsonObjectRequest(
                        Request.Method.GET,
                        URL,
                        null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                String status = response.optString("status");
                                // The title is "My Profile" when either the bundle flag or the
                                // persisted MYPROFILE setting is true, and "Members" otherwise.
                                if (valueFromMyProfileBundle
                                        || ApplicationSettings.read("MYPROFILE", false)) {
                                    mTextViewTitle.setText("My Profile");
                                } else {
                                    mTextViewTitle.setText("Members");
                                }
                                // This is written before the status check, so a non-success
                                // response still updates isEditEnable. optBoolean gives false when
                                // "member_edit" is absent, which turns editing off.
                                ApplicationSettings.write("isEditEnable",
                                        response.optBoolean("member_edit"));

                                // For any status other than "success", only the progress view is
                                // hidden. mNoData stays hidden and no message appears.
                                if (status.equals("success")) {
                                    JSONArray jsonArray = null;
                                    try {
                                        jsonArray = response.getJSONArray("data");
                                        // An empty data array skips parsing, and the else branch
                                        // still shows the detail container with whatever the views
                                        // held before.
                                        if (jsonArray.length() > 0) {
                                            String roles = "";
                                            String knownPopularLang = "";
                                            String languageIdss = "";
                                            // Each pass overwrites the views, childBean,
                                            // memberName and memberImageUrl, so with several
                                            // records the last one is what stays on screen.
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                String fullName = "";
                                                String name = "";
                                                // With userKey "community_id" the field id is not
                                                // taken from the response and keeps the value it
                                                // already had, which then goes into MemberBean.
                                                if (!userKey.equalsIgnoreCase("community_id")) {
                                                    id = jsonObject.getInt("id");
                                                    jsonObject.getString("full_name");
                                                }
                                                fullName = jsonObject.getString("full_name");
                                                name = jsonObject.getString("name");
                                                String profilePic =
                                                        jsonObject.getString("image_1920");
                                                String middleName =
                                                        jsonObject.getString("middle_name");
                                                String last_name = jsonObject.getString("last_name");
                                                String membership_type =
                                                        jsonObject.getString("membership_type");
                                                String member_type =
                                                        jsonObject.getString("member_type");
                                                JSONArray roleIdsArray =
                                                        jsonObject.getJSONArray("role_ids");
                                                for (int j = 0; j < roleIdsArray.length(); j++) {
                                                    JSONObject roleSelectionIdsObj =
                                                            roleIdsArray.getJSONObject(j);
                                                    if (roleSelectionIdsObj != null) {
                                                        for (int k = 1;
                                                                k < roleSelectionIdsObj.length();
                                                                k++) {
                                                            roleSelectionIdsObj.getInt("id");
                                                            String roleName = roleSelectionIdsObj.getString(
                                                                            "name") + ",";
                                                            roles += roleName;
                                                        }
                                                    }
                                                }
                                                // Removes the last separator, so "A,B," becomes
                                                // "A,B". An empty string is left unchanged.
                                                if (roles.endsWith(",")) {
                                                    roles = roles.substring(0, (roles.length() - 1));
                                                }
                                                String place_birth =
                                                        jsonObject.getString("place_of_birth");
                                                String unique_code =
                                                        jsonObject.getString("unique_code");
                                                String gender = jsonObject.getString("gender");

                                                int community_id = 0;
                                                String community_name = "";
                                                String community_address = "";

                                                // Relation fields come back as an [id, display name]
                                                // pair, for example [12, "Name"] gives community_id
                                                // 12 and community_name "Name". If the value is not
                                                // an array, the exception is swallowed and the
                                                // defaults 0 and "" remain. If only getString(1)
                                                // fails, the id is already set but the name stays
                                                // "".
                                                try {
                                                    JSONArray communityArr =
                                                            jsonObject.getJSONArray("community_id");
                                                    if (communityArr != null) {
                                                        community_id = communityArr.getInt(0);
                                                        community_name = communityArr.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }
                                                // dob goes through Utils.dateFormat before
                                                // Utils.isData further down.
                                                String dob =
                                                        Utils.dateFormat(jsonObject.getString("dob"));
                                                int living_status_id = 0;
                                                String living_status = "";

                                                try {
                                                    JSONArray livingStatusId =
                                                            jsonObject.getJSONArray(
                                                                    "physical_status_id");
                                                    if (livingStatusId != null) {
                                                        living_status_id = livingStatusId.getInt(0);
                                                        living_status = livingStatusId.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                int dioceseId = 0;
                                                String dioceseName = "";

                                                try {
                                                    JSONArray dioceseArr =
                                                            jsonObject.getJSONArray("diocese_id");
                                                    if (dioceseArr != null) {
                                                        dioceseId = dioceseArr.getInt(0);
                                                        dioceseName = dioceseArr.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                int parishId = 0;
                                                String parishName = "";

                                                try {
                                                    JSONArray parishArr =
                                                            jsonObject.getJSONArray("parish_id");
                                                    if (parishArr != null) {
                                                        parishId = parishArr.getInt(0);
                                                        parishName = parishArr.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                String mobile =
                                                        jsonObject.getString("personal_mobile");
                                                String emaill =
                                                        jsonObject.getString("personal_email");
                                                String userStreetValues =
                                                        jsonObject.getString("street");
                                                String userStreet2Values =
                                                        jsonObject.getString("street2");
                                                // place and city go into the bean without the ", "
                                                // that the street parts carry.
                                                String userPlaceValues =
                                                        jsonObject.getString("place");
                                                String userCityValues =
                                                        jsonObject.getString("city");

                                                int districtId = 0;
                                                String districtName = "";

                                                try {
                                                    JSONArray disctrictArray =
                                                            jsonObject.getJSONArray(
                                                                    "district_id");
                                                    if (disctrictArray != null) {
                                                        districtId = disctrictArray.getInt(0);
                                                        districtName = disctrictArray.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                int stateId = 0;
                                                String stateName = "";

                                                try {
                                                    JSONArray stateArray =
                                                            jsonObject.getJSONArray("state_id");
                                                    if (stateArray != null) {
                                                        stateId = stateArray.getInt(0);
                                                        stateName = stateArray.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                int countryId = 0;
                                                String countryName = "";

                                                try {
                                                    JSONArray countryArray =
                                                            jsonObject.getJSONArray("country_id");
                                                    if (countryArray != null) {
                                                        countryId = countryArray.getInt(0);
                                                        countryName = countryArray.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                // zip appears once in the joined address, just
                                                // before the country.
                                                String pincode = jsonObject.getString("zip");
                                                String phone = jsonObject.getString("mobile");
                                                String email = jsonObject.getString("email");

                                                String panNo = "";
                                                String panProof = "";
                                                String aadhar_proof = "";
                                                String whatsApNumber = "";
                                                String passportNumber = "";
                                                String passportProof = "";
                                                String voterId = "";
                                                String voterIdProof = "";

                                                // Identity documents are not shown for institutions
                                                if (!userKey.equalsIgnoreCase("institution_id")) {
                                                    // Any of these keys missing throws and stops the
                                                    // whole parse. For institution_id they are never
                                                    // read, so such records need not carry them.
                                                    panNo = jsonObject.getString("pancard_no");
                                                    panProof = jsonObject.getString("pan_proof");
                                                    aadhar_proof =
                                                            jsonObject.getString("aadhar_proof");
                                                    whatsApNumber =
                                                            jsonObject.getString("whatsapp_no");
                                                    passportNumber =
                                                            jsonObject.getString("passport_no");
                                                    passportProof =
                                                            jsonObject.getString("passport_proof");
                                                    voterId = jsonObject.getString("voter_id");
                                                    voterIdProof = jsonObject.getString("voter_proof");
                                                }

                                                // address values----
                                                String stateFullValues =
                                                        Utils.checkNullArrayStateValues(
                                                                community_address,
                                                                jsonObject,
                                                                "state_id");
                                                String countryFullValues =
                                                        Utils.checkNullArrayStateValues(
                                                                community_address,
                                                                jsonObject,
                                                                "country_id");
                                                String streetValue =
                                                        userStreetValues.equals("")
                                                                ? ""
                                                                : userStreetValues + ", ";
                                                String street2Value =
                                                        userStreet2Values.equals("")
                                                                ? ""
                                                                : userStreet2Values + ", ";
                                                // Each non-empty part is followed by ", " and the
                                                // country by ".". For example, street "1 Main", city
                                                // "Town", pincode "600001" and country "India" give
                                                // "1 Main, Town, 600001, India.". When the country
                                                // is empty, the text ends with ", " instead.
                                                String addressFullValues =
                                                        streetValue
                                                                + street2Value
                                                                + (userPlaceValues.equals("")
                                                                ? ""
                                                                : userPlaceValues + ", ")
                                                                + (userCityValues.equals("")
                                                                ? ""
                                                                : userCityValues + ", ")
                                                                + (stateFullValues.equals("")
                                                                ? ""
                                                                : stateFullValues + ", ")
                                                                + (pincode.equals("")
                                                                ? ""
                                                                : pincode + ", ")
                                                                + (countryFullValues.equals("")
                                                                ? ""
                                                                : countryFullValues + ".");

                                                jsonObject.getString("community_address");

                                                try {
                                                    // known_language_ids is an array of objects with id
                                                    // and name. Names are joined with ", " and ids with
                                                    // ",". For example [{id:3,name:"A"},{id:5,name:"B"}]
                                                    // gives "A, B" and "3,5" after the trims below. If
                                                    // an entry is not an object, the catch leaves
                                                    // whatever was appended so far, untrimmed.
                                                    JSONArray languageIds =
                                                            jsonObject.getJSONArray(
                                                                    "known_language_ids");
                                                    if (languageIds != null) {
                                                        for (int lai = 0;
                                                                lai < languageIds.length();
                                                                lai++) {
                                                            JSONObject obj =
                                                                    languageIds.getJSONObject(lai);
                                                            int languageId = obj.getInt("id");
                                                            String languageName =
                                                                    obj.getString("name");
                                                            knownPopularLang +=
                                                                    languageName + ", ";
                                                            languageIdss += languageId + ",";
                                                        }

                                                        // drop the trailing separators
                                                        if (knownPopularLang.length() > 2) {
                                                            knownPopularLang = knownPopularLang.substring(0, knownPopularLang.length() - 2);
                                                        }

                                                        if (languageIdss.length() > 2) {
                                                            languageIdss = languageIdss.substring(0, languageIdss.length() - 1);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // Only these values pass through Utils.isData.
                                                // mobile, emaill and the address parts go into the
                                                // bean exactly as read.
                                                community_name = Utils.isData(community_name);
                                                fullName = Utils.isData(fullName);
                                                membership_type = Utils.isData(membership_type);
                                                member_type = Utils.isData(member_type);
                                                gender = Utils.isData(gender);
                                                dob = Utils.isData(dob);
                                                email = Utils.isData(email);
                                                phone = Utils.isData(phone);
                                                community_address = Utils.isData(community_address);
                                                roles = Utils.isData(roles);
                                                mProvince.setText(fullName);
                                                // Stored under "memberName" and overwritten on every
                                                // successful load.
                                                ApplicationSettings.write("memberName", fullName);
                                                memberImageUrl = profilePic;
                                                memberName = fullName;

                                                // MemberBean takes its arguments by position, so
                                                // this order must match the constructor exactly.
                                                // streetValue and street2Value are passed with their
                                                // trailing ", ".
                                                childBean =
                                                        new MemberBean(
                                                                id,
                                                                fullName,
                                                                name,
                                                                profilePic,
                                                                last_name,
                                                                membership_type,
                                                                member_type,
                                                                roles,
                                                                place_birth,
                                                                unique_code,
                                                                aadhar_proof,
                                                                gender,
                                                                community_id,
                                                                community_name,
                                                                community_address,
                                                                dob,
                                                                "",
                                                                living_status_id,
                                                                living_status,
                                                                0,
                                                                "",
                                                                0,
                                                                "",
                                                                dioceseId,
                                                                dioceseName,
                                                                0,
                                                                "",
                                                                parishId,
                                                                parishName,
                                                                mobile,
                                                                emaill,
                                                                streetValue,
                                                                street2Value,
                                                                userPlaceValues,
                                                                userCityValues,
                                                                districtId,
                                                                districtName,
                                                                stateId,
                                                                stateName,
                                                                countryId,
                                                                countryName,
                                                                pincode,
                                                                phone,
                                                                email,
                                                                "",
                                                                "",
                                                                0,
                                                                "",
                                                                "",
                                                                0,
                                                                "",
                                                                "",
                                                                0,
                                                                "",
                                                                middleName,
                                                                "certificate_name",
                                                                "known_popularly_as",
                                                                "is_dob_or_age",
                                                                0,
                                                                "",
                                                                "",
                                                                "",
                                                                "",
                                                                0,
                                                                "",
                                                                0,
                                                                "",
                                                                0,
                                                                "",
                                                                panNo,
                                                                panProof,
                                                                "twitter_account",
                                                                "fb_account",
                                                                "linkedin_account",
                                                                whatsApNumber,
                                                                passportNumber,
                                                                passportProof,
                                                                voterId,
                                                                voterIdProof,
                                                                "parish_mobile",
                                                                "parish_email",
                                                                "fax",
                                                                0,
                                                                "",
                                                                "parish_street",
                                                                "parish_street2",
                                                                "parish_place",
                                                                "parish_city",
                                                                0,
                                                                "parish_district_name",
                                                                0,
                                                                "parish_state_name",
                                                                0,
                                                                "parish_country_name",
                                                                "parish_zip",
                                                                addressFullValues,
                                                                "emer_name",
                                                                0,
                                                                "emer_phone",
                                                                "",
                                                                languageIdss,
                                                                knownPopularLang);

                                                mNestedView.setVisibility(View.VISIBLE);
                                                memberMainDetails.setVisibility(View.VISIBLE);
                                                mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                                mLoadMoreLinear.setVisibility(View.GONE);
                                                mExpandableListView.setVisibility(View.GONE);

                                                txtName.setText(fullName);
                                                txtPhone.setText(phone);
                                                txtEmail.setText(email);
                                                txtDob.setText(dob);
                                                txtAddress.setText(addressFullValues);

                                                // Under the "Congregation" role, the label changes
                                                // and the row shows member_type. Otherwise it shows
                                                // community_name, and add3 is not touched.
                                                if (ApplicationSettings.read(
                                                                "user_role", "")
                                                        .equals("Congregation")) {
                                                    add3.setText("Member Category");
                                                    txtHouseCommunity.setText(member_type);
                                                } else {
                                                    txtHouseCommunity.setText(community_name);
                                                }

                                                txtRoles.setText(roles);
                                                String packageName = mContext.getPackageName();

                                                // These two packages get the female icon as the
                                                // Glide thumbnail, and all others get the generic
                                                // icon. The thumbnail shows until profilePic
                                                // finishes loading.
                                                if (packageName.equalsIgnoreCase(
                                                                "com.boscosoft.instituteBlessedVirginMary")
                                                        || packageName.equalsIgnoreCase(
                                                                "com.boscosoft.stAnnesChennaiProvince")) {
                                                    Glide.with(mContext)
                                                            .load(profilePic)
                                                            .thumbnail(
                                                                    Glide.with(mContext)
                                                                            .load(
                                                                                    R.drawable
                                                                                            .ic_female_icon_black))
                                                            .into(userImage);
                                                } else {
                                                    Glide.with(mContext)
                                                            .load(profilePic)
                                                            .thumbnail(
                                                                    Glide.with(mContext)
                                                                            .load(
                                                                                    R.drawable
                                                                                            .ic_no_image_black))
                                                            .into(userImage);
                                                }

                                                mNestedView.setVisibility(View.VISIBLE);
                                                memberMainDetails.setVisibility(View.VISIBLE);
                                                mLoadMoreLinear.setVisibility(View.GONE);
                                                mExpandableListView.setVisibility(View.GONE);
                                                new Handler()
                                                        .postDelayed(
                                                                new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                    }
                                                                },
                                                                500);
                                            }
                                        } else {
                                            mNestedView.setVisibility(View.VISIBLE);
                                            memberMainDetails.setVisibility(View.VISIBLE);
                                            mLoadMoreLinear.setVisibility(View.GONE);
                                            mExpandableListView.setVisibility(View.GONE);
                                        }
                                        // Runs after the loop, so it also hides the progress view
                                        // for an empty data array.
                                        Utils.showProgressView(mActivity.getWindow(),
                                                mActivity.findViewById(R.id.progressView), false);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Log.e("MembersFramgent", "onResponse: ", e);
                                        mNestedView.setVisibility(View.VISIBLE);
                                        Utils.showProgressView(mActivity.getWindow(),
                                                mActivity.findViewById(R.id.progressView), false);
                                    }
                                } else {
                                    Utils.showProgressView(mActivity.getWindow(),
                                            mActivity.findViewById(R.id.progressView), false);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            // Network or HTTP failure: hide progress, show a toast and reveal
                            // mNoData. The views keep their previous contents.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Utils.showProgressView(mActivity.getWindow(),
                                        mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(
                                                mContext,
                                                "Server error please try again...!",
                                                Toast.LENGTH_SHORT)
                                        .show();
                                mNoData.setVisibility(View.VISIBLE);

                                Log.d("DATA", "onErrorResponse: " + error);
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put(
                                "Authorization",
                                "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };

        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjRequest);

        //    Set a retry policy in case of SocketTimeout & ConnectionTimeout Exceptions.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000 * 10, 1, 1));
    }

}
