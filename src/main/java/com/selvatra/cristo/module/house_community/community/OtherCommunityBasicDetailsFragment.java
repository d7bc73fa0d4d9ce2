/*
 * Shows the details of one community. The community id and name come from the fragment arguments;
 * the id is used in an authenticated GET request, and the parsed record fills the superior,
 * diocese, parish, ministry, phone, email, address and image views. Click handlers read back the
 * state the response leaves behind: the email view's text, the stored mobile number and the
 * community id, which the response overwrites. Those handlers then open a mail chooser, start a
 * call, refresh, or navigate to the institution, member, home or menu screens. onCreate must run
 * before onCreateView, because the cached context and activity are used by every handler and
 * network callback.
 */
package com.selvatra.cristo.module.house_community.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentOtherCommunityBasicDetailsBinding;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListAdapter;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherCommunityBasicDetailsFragment extends Fragment {
    Context mContext;
    Activity mActivity;
    FragmentOtherCommunityBasicDetailsBinding mBinding;
    /**
     * Starts at 0 and is set from the arguments. Each parsed record then overwrites it with its
     * "id", and the refresh button and both navigation bundles read it.
     */
    private int mcommunityId = 0;
    private String mcommunityName = "";
    /**
     * Filled from the response's "is_final". getBoolean throws when that key is missing, so such a
     * response is handled as a parse failure.
     */
    private boolean finalStatus = false;
    /**
     * Empty until a response has been parsed, so pressing the call button before then passes an
     * empty number to the dialog.
     */
    private String mMemberMobile = "";
    int userId = 0;
    ProvinceMemberListAdapter birthdayAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here, before onCreateView runs, because the click handlers and the Volley
        // callbacks use these fields rather than asking the fragment again.
        mContext = getContext();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentOtherCommunityBasicDetailsBinding.inflate(inflater, container, false);
        // The search field is hidden because this screen shows a single record; the text watcher
        // below stays attached to it anyway.
        mBinding.searchLayout.editTextSubjectSearch.setVisibility(View.GONE);
        Utils.hideKeyboard(mActivity);
        Bundle arguments = getArguments();
        // Without arguments the id stays 0 and the name stays empty, so the request below still
        // runs, for id 0.
        if (arguments != null) {
            mcommunityId = arguments.getInt("communityId");
            mcommunityName = arguments.getString("communityName");
            mBinding.searchLayout.actionbar.textViewLocation.setText(mcommunityName);
        }

        // Reading User ID from stored settings
        userId = ApplicationSettings.read("userId", 0);
        // Both stored institution keys are reset to their defaults each time this view is built,
        // before any navigation from here can happen.
        ApplicationSettings.write("istitutions_position", 0);
        ApplicationSettings.write("istitutions_clicked", false);

        // The fetch runs only when online. Otherwise a toast is shown and the layout keeps its
        // initial state until refresh is pressed.
        if (Utils.isOnline(mContext)) {
            getOtherCommunityList(mcommunityId);
        } else {
            Utils.showNoInternetToast(mContext);
        }

        mBinding.idHouseInstitutionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current id and name are forwarded so the institution screen can query the
                // same community. The id may already be the one returned by the server rather than
                // the one passed in.
                Bundle bundle = new Bundle();
                bundle.putInt("communityId", mcommunityId);
                bundle.putString("communityName", mcommunityName);
                Navigation.findNavController(v).navigate(R.id.action_otherCommunityBasicDetailsFragment_to_otherCommunityInstitutionFragment, bundle);
            }
        });

        mBinding.idHouseMembersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same bundle keys as the institutions handler, so the members screen reads the
                // community the same way.
                Bundle bundle = new Bundle();
                bundle.putInt("communityId", mcommunityId);
                bundle.putString("communityName", mcommunityName);
                Navigation.findNavController(v).navigate(R.id.action_otherCommunityBasicDetailsFragment_to_otherCommunityMembersFragment, bundle);
            }
        });

        mBinding.searchLayout.actionbar.imageViewBackForImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // force programmatic back
                mActivity.onBackPressed();
                // The keyboard is hidden after the back call so it does not stay open over the
                // previous screen.
                Utils.hideKeyboard(mActivity);
            }
        });

        mBinding.searchLayout.actionbar.imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh repeats the startup check and fetch with the current id, so the views
                // are filled again from a new response.
                if (Utils.isOnline(mContext)) {
                    getOtherCommunityList(mcommunityId);
                } else {
                    Utils.showNoInternetToast(mContext);
                }
            }
        });

        mBinding.email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's text is whatever the last response wrote: an address, or the "-----"
                // placeholder used for an empty email. The literal text "null" is rejected too, so
                // neither value opens a mail app.
                String to = mBinding.email.getText().toString();
                if (to != null && !to.equals("null") && !to.equals("-----")) {
                    // ACTION_SEND with a text/plain type and the address in EXTRA_EMAIL lets the
                    // user pick a mail app. The chooser is given an empty title.
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("text/plain");
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                    mContext.startActivity(Intent.createChooser(email, ""));
                } else {
                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBinding.idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes straight to the home destination through the navigation graph's action, not
                // back through the back stack.
                Navigation.findNavController(view).navigate(R.id.action_otherCommunityBasicDetailsFragment_to_navigation_home);
            }
        });

        mBinding.idBottomMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_otherCommunityBasicDetailsFragment_to_menusDashboardFragment);
            }
        });

        mBinding.idMakeCalls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored mobile number goes through Utils.getCountryCode before the call
                // dialog opens; the third argument is passed as an empty string.
                Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(mMemberMobile), "");
            }
        });

        mBinding.searchLayout.editTextSubjectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering happens only once an adapter has been set. After filtering, the
                // adapter is told its data changed so the list redraws.
                if (birthdayAdapter != null) {
                    birthdayAdapter.getFilter().filter(s.toString());
                    birthdayAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void getOtherCommunityList(int id) {
        // The no-data view is hidden and the progress view shown before the request, so every
        // branch of both callbacks hides the progress view again.
        mBinding.noData.setVisibility(View.GONE);
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The id is appended directly into the domain filter, and the wanted fields are listed
        // after it. For id 12 the query reads domain=[('id','=',12)] followed by the field list.
        String mOtherCommunityMembers = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?" + "domain=[('id','='," + id + ")]&fields=['name','ministry_ids','diocese_id','image_1920','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";
        JsonObjectRequest mReq = new JsonObjectRequest(Request.Method.GET, mOtherCommunityMembers, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Any status other than "success" only hides the progress view, so the views keep
                // their current state.
                if (response.optString("status").equals("success")) {
                    try {
                        finalStatus = response.getBoolean("is_final");
                        JSONArray mJsonArray = response.optJSONArray("data");
                        // A missing or empty data array only hides the progress view; the card and
                        // the no-data view keep their current visibility.
                        if (mJsonArray != null) {
                            if (mJsonArray.length() > 0) {
                                // Every record writes to the same views and fields, so if several
                                // records come back, the last one is what stays shown.
                                for (int i = 0; i < mJsonArray.length(); i++) {
                                    JSONObject mCommunityObj = mJsonArray.getJSONObject(i);
                                    mcommunityId = mCommunityObj.getInt("id");
                                    String mCommunityName = mCommunityObj.getString("name");
                                    String mMemberImage = "";
                                    // The image field is optional; if reading it throws, the URL
                                    // stays empty and Glide is given an empty string.
                                    try{
                                        mMemberImage = mCommunityObj.getString("image_1920");
                                    }catch (Exception ex){}

                                    // Email, phone, mobile, street, street2, place, city and zip
                                    // are required. A missing key throws a JSONException, which
                                    // ends the loop and shows the no-data view. An empty email
                                    // becomes "-----", which the email click handler treats as no
                                    // mail.
                                    String mMemberEmail = mCommunityObj.getString("email");
                                    if(mMemberEmail.isEmpty()){
                                        mMemberEmail = "-----";
                                    }

                                    /* Get Position Names*/
                                    String mPositionList = "";
                                    try{
                                        // A missing or non-array position_ids throws, and the
                                        // empty catch leaves whatever was already joined, possibly
                                        // with a trailing ", ".
                                        JSONArray mPositionId = mCommunityObj.getJSONArray("position_ids");
                                        if (mPositionId != null) {
                                            // Names are joined with ", " and the last two
                                            // characters are cut off. For example, ["A","B"]
                                            // builds "A, B, " and then "A, B". The length check
                                            // skips the cut when nothing was joined.
                                            for (int p = 0; p < mPositionId.length(); p++) {
                                                JSONObject mPositionObject = mPositionId.getJSONObject(p);
                                                // The id value is not used, but a missing id throws,
                                                // which stops the join at that entry.
                                                mPositionObject.getInt("id");
                                                mPositionList = mPositionList + mPositionObject.getString("name") + ", ";
                                            }
                                            if(mPositionList.length() > 2){
                                                mPositionList = mPositionList.substring(0,mPositionList.length() - 2);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }

                                    /* Get Ministry Names*/
                                    String mMinistryList = "";
                                    try{
                                        // Built the same way as the position list, except that the
                                        // catch resets the text to empty, so a half-built ministry
                                        // list is never shown.
                                        JSONArray mMinistryId = mCommunityObj.getJSONArray("ministry_ids");
                                        if (mMinistryId != null) {
                                            for (int m = 0; m < mMinistryId.length(); m++) {
                                                JSONObject mMinistryObject = mMinistryId.getJSONObject(m);
                                                mMinistryObject.getInt("id");
                                                mMinistryList = mMinistryList + mMinistryObject.getString("name") + ", ";
                                            }
                                            if(mMinistryList.length() > 2){
                                                mMinistryList = mMinistryList.substring(0,mMinistryList.length() - 2);
                                            }
                                        }
                                    } catch (Exception e) {
                                        mMinistryList = "";
                                    }

                                    /* Get Diocese Names*/
                                    String madminDioceseName = "";
                                    try{
                                        // The field is read as an array whose index 1 holds the
                                        // display name. If the value is not an array or has no
                                        // second element, the name stays empty.
                                        JSONArray madminDioceseId = mCommunityObj.getJSONArray("diocese_id");
                                        if (madminDioceseId != null) {
                                            madminDioceseName = madminDioceseId.getString(1);
                                        }
                                    } catch (Exception e) {
                                    }

                                    /* Get Parish Names*/
                                    String mparishName = "";
                                    try{
                                        // Same array layout as the diocese: the name is at index
                                        // 1, and it stays empty on any failure.
                                        JSONArray mparishParishId = mCommunityObj.getJSONArray("parish_id");
                                        if (mparishParishId != null) {
                                            mparishName = mparishParishId.getString(1);
                                        }
                                    } catch (Exception e) {
                                    }

                                    /* Get Superior Names*/
                                    String msuperiorName = "";
                                    try{
                                        // Same array layout again; the superior's name is read
                                        // from index 1.
                                        JSONArray msuperiorSuperiorId = mCommunityObj.getJSONArray("superior_id");
                                        if (msuperiorSuperiorId != null) {
                                            msuperiorName = msuperiorSuperiorId.getString(1);
                                        }
                                    } catch (Exception e) {
                                    }

                                    /* Get Contact Informations*/
                                    String mOfficePhoneNumber = mCommunityObj.getString("phone");
                                    String mMemberPhoneNumber = mCommunityObj.getString("mobile");

                                    // The raw mobile value is kept in a field before Utils.isData
                                    // changes the local copy, so the call button gets the
                                    // unmodified number.
                                    mMemberMobile = mCommunityObj.getString("mobile");

                                    String madminStreet = mCommunityObj.getString("street");

                                    madminStreet = madminStreet.isEmpty() ? "" : madminStreet ;
                                    // ", " is appended only to non-empty parts, so blank parts
                                    // drop out of the joined address instead of leaving ", , ".
                                    madminStreet = madminStreet.equals("") ? "" : madminStreet + ", ";

                                    String madminStreet2 = mCommunityObj.getString("street2");
                                    madminStreet2 = madminStreet2.isEmpty() ? "" : madminStreet2;
                                    madminStreet2 = madminStreet2.equals("") ? "" : madminStreet2 + ", ";

                                    String madminPlace = mCommunityObj.getString("place");
                                    madminPlace = madminPlace.isEmpty() ? "" : madminPlace;
                                    madminPlace = madminPlace.equals("") ? "" : madminPlace + ", ";

                                    String madminCity = mCommunityObj.getString("city");
                                    madminCity = madminCity.isEmpty() ? "" : madminCity;
                                    madminCity = madminCity.equals("") ? "" : madminCity + ", ";

                                    /* Handle State Field */
                                    String madminState = "";
                                    // The state name is filled from state_id through the Utils
                                    // helper, starting from an empty default; the same steps then
                                    // add ", " when it is not empty.
                                    madminState = Utils.checkNullArrayStateValues(madminState, mCommunityObj, "state_id");
                                    madminState = madminState.isEmpty() ? "" : madminState;
                                    madminState = madminState.equals("") ? "" : madminState + ", ";

                                    /* Handle Country Field */
                                    String madminCountry = "";
                                    madminCountry = Utils.checkNullArrayStateValues(madminCountry, mCommunityObj, "country_id");
                                    madminCountry = madminCountry.isEmpty() ? "" : madminCountry;
                                    // Country gets "." instead of ", " because it is placed last
                                    // in the address.
                                    madminCountry = madminCountry.equals("") ? "" : madminCountry + ".";

                                    String madminZip = mCommunityObj.getString("zip");
                                    madminZip = madminZip.isEmpty() ? "" : madminZip;
                                    madminZip = madminZip.equals("") ? "" : madminZip + ", ";

                                    // The parts are joined in this order: street, street2, place,
                                    // city, state, zip, country. For example, street "S", city
                                    // "C", state "ST", zip "123", country "CO" give "S, C, ST,
                                    // 123, CO.".
                                    String mMemberAddress = "" + madminStreet + madminStreet2 + madminPlace + madminCity + madminState + madminZip + madminCountry;

                                    // Each value shown on screen goes through Utils.isData first,
                                    // so the views receive its result and not the raw strings.
                                    mCommunityName = Utils.isData(mCommunityName);
                                    String madminMinistry = Utils.isData(mPositionList);

                                    mMinistryList = Utils.isData(mMinistryList);
                                    madminDioceseName = Utils.isData(madminDioceseName);
                                    mparishName = Utils.isData(mparishName);
                                    msuperiorName = Utils.isData(msuperiorName);

                                    mMemberAddress = Utils.isData(mMemberAddress);
                                    mMemberEmail = Utils.isData(mMemberEmail);
                                    mOfficePhoneNumber = Utils.isData(mOfficePhoneNumber);
                                    mMemberPhoneNumber = Utils.isData(mMemberPhoneNumber);

                                    mBinding.superiorNameVal.setText(msuperiorName);
                                    mBinding.dioceseVal.setText(madminDioceseName);
                                    mBinding.parishVal.setText(mparishName);
                                    mBinding.ministryVal.setText(mMinistryList);

                                    // The call icon is added only for a real number. Nothing here
                                    // removes it, so once set it stays even if a later response
                                    // has no number.
                                    if(!mMemberPhoneNumber.isEmpty() && !mMemberPhoneNumber.equals("-----"))
                                        mBinding.phone.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_call_24, 0);
                                    mBinding.phone.setText(mMemberPhoneNumber);
                                    mBinding.email.setText(mMemberEmail);
                                    mBinding.addressVal.setText(mMemberAddress);

                                    // The placeholder drawable is shown while the image loads.
                                    Glide.with(mContext).load(mMemberImage).placeholder(R.drawable.no_image_thumbnail).into(mBinding.memberImage);
                                }
                                // These lines run after the loop, so the card becomes visible only
                                // when every record parsed without a JSONException.
                                mBinding.noData.setVisibility(View.GONE);
                                mBinding.cardViewDetails.setVisibility(View.VISIBLE);
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }

                    } catch (JSONException e) {
                        // On a parse failure the card is hidden and the no-data view is shown,
                        // even if earlier records had already filled some views.
                        mBinding.noData.setVisibility(View.VISIBLE);
                        mBinding.cardViewDetails.setVisibility(View.GONE);
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        e.printStackTrace();
                    }
                } else {
                    // A status other than "success" only hides the progress view; no message is
                    // shown.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
            }
        }, error -> {
            // A network or HTTP failure, including timeouts after the retries, hides the progress
            // view, shows a toast and switches to the no-data view.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mBinding.noData.setVisibility(View.VISIBLE);
            mBinding.cardViewDetails.setVisibility(View.GONE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // The header is built for each request from the stored token; with no stored token
                // it becomes "Bearer " followed by nothing.
                Map<String, String> headers = new HashMap<>();
                String creds = ApplicationSettings.read("token", "");
                String auth = "Bearer " + creds;
                headers.put("Authorization", auth);
                return headers;
            }
        };

        // Each attempt waits 5000 ms, and Volley's default retry count and backoff multiplier
        // decide how many more attempts follow.
        int socketTimeout = 5000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        mReq.setRetryPolicy(policy);
        // Adding request to volley request queue
        WebApiRequest.getInstance(getContext()).addToRequestQueue(mReq);
    }
}
