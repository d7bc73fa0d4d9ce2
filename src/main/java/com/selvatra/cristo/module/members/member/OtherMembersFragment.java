/*
 * Shows the basic profile of one member. onCreateView reads the member id and name from the
 * fragment arguments, then getMembersList fetches the member's details with an authorized Volley
 * GET and binds them into the detail card. It shows the no-data view instead on a failed status, a
 * parse error or a network error. The refresh button repeats that fetch, and the call button uses
 * the mobile number stored by the last successful response. The email field opens a share chooser
 * addressed to the shown address, and the back arrow navigates to the members screen.
 */
package com.selvatra.cristo.module.members.member;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentOtherMembersBinding;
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

public class OtherMembersFragment extends Fragment {

    Context mContext;
    Activity mActivity;

    FragmentOtherMembersBinding mBinding;
    View view;
    ProvinceMemberListAdapter birthdayAdapter;
    int userId = 0;
    private int mMemberId = 0;
    private String mMemberMobile = "", mMemberName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Context and activity are cached here for the view callbacks and the request handlers,
        // which run after onCreateView.
        mContext = getContext();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentOtherMembersBinding.inflate(inflater, container, false);
        view = mBinding.getRoot();
        // The search field is hidden, so the text watcher below only fires if something else makes
        // it visible.
        mBinding.searchLayout.editTextSubjectSearch.setVisibility(View.GONE);

        Utils.hideKeyboard(mActivity);

        // Without arguments the id stays 0 and the title keeps its layout text; the request is
        // still sent, with id 0.
        Bundle args = getArguments();
        if (args != null) {
            mMemberId = args.getInt("memberId");
            mMemberName = args.getString("memberName");
            mBinding.searchLayout.actionbar.textViewLocation.setText(mMemberName);
        }

        userId = ApplicationSettings.read("userId", 0);

        // The request is sent only when online; otherwise a no-internet toast appears and the
        // views keep their layout state.
        if (Utils.isOnline(mContext))
            getMembersList(mMemberId);
        else Utils.showNoInternetToast(mContext);

        mBinding.searchLayout.actionbar.imageRefresh.setOnClickListener(view -> {
            if (Utils.isOnline(mContext))
                getMembersList(mMemberId);
            else Utils.showNoInternetToast(mContext);
        });

        mBinding.idMakeCalls.setOnClickListener(view -> {
            // Uses mMemberMobile, which stays "" until a response sets it.
            Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(mMemberMobile), "");
        });

        mBinding.email.setOnClickListener(view -> {
            // Getting email Id
            String email = mBinding.email.getText().toString();
            // The shown text may be the literal "null", so that counts as missing, along with an
            // empty field.
            if (email == null || email.equals("null") || email.equals("")) {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            } else {

                // Fire Intent
                Intent intent = new Intent(Intent.ACTION_SEND);

                // set the type to 'email'
                intent.setType("text/plain");

                // string to store email address
                String[] to = {email};
                intent.putExtra(Intent.EXTRA_EMAIL, to);

                // show possible apps to share
                mContext.startActivity(Intent.createChooser(intent, ""));
            }
        });

        mBinding.searchLayout.editTextSubjectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering happens only once an adapter exists.
                if (birthdayAdapter != null) {
                    birthdayAdapter.getFilter().filter(charSequence.toString());
                    birthdayAdapter.notifyDataSetChanged();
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

        mBinding.searchLayout.actionbar.imageViewBackForImage.setOnClickListener(view1 -> {
            // Navigates to the members screen through the nav graph action, then hides the
            // keyboard.
            Navigation.findNavController(requireView()).navigate(R.id.action_otherMembersFragment_to_nav_members);

            Utils.hideKeyboard(mActivity);
        });
    }

    private void getMembersList(int id) {
        // Hides the no-data view and shows the progress overlay before the request; every response
        // path, including errors, hides the overlay again.
        mBinding.noData.setVisibility(View.GONE);
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // The id is sent as a one-element array in the args query parameter; for example, id 42
        // appends api_get_member_basic_detail?args=[42] to the domain string resource.
        final String requestURL = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "call/res.member/api_get_member_basic_detail?args=[" + id + "]";

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest
                (Request.Method.GET, requestURL, null, response -> {
                    // optString returns "" when status is absent, which falls to the no-data
                    // branch like any other non-success value.
                    String resp = response.optString("status");

                    if (resp.equals("success")) {
                        try {

                            JSONArray itemsArrayData = response.getJSONArray("data");

                            // An empty data array leaves the card and no-data views as they were
                            // and only hides the progress overlay.
                            if (itemsArrayData.length() > 0) {

                                for (int i = 0; i < itemsArrayData.length(); i++) {
                                    JSONObject object = itemsArrayData.getJSONObject(i);

                                    // getString throws JSONException for a missing key, which
                                    // sends the whole response to the catch block and shows the
                                    // no-data view.
                                    final String name = object.getString("name");
                                    final String imageURL = object.getString("image_1920");
                                    final String mobile = object.getString("mobile");
                                    final String email = object.getString("email");
                                    final String date_from = object.getString("date_from");
                                    final String date_to = object.getString("date_to");
                                    final String role = object.getString("role");
                                    final String house = object.getString("house");
                                    final String dob = object.getString("dob");

                                    final String userName = Utils.isData(house);

                                    final String memberEmail = Utils.isData(email);
                                    final String strMobile = Utils.isData(mobile);
                                    final String Roles = Utils.isData(role);
                                    final String dateFrom = Utils.isData(date_from);
                                    final String Dob = Utils.isData(dob);

                                    // The call icon is added only for a non-empty number other
                                    // than the "-----" filler.
                                    if (!strMobile.isEmpty() && !strMobile.equals("-----")) {
                                        mBinding.phone.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                                R.drawable.ic_call_24, 0);
                                    }
                                    // Stored for the call button; each loop pass overwrites it, so
                                    // with several items the last one wins, as it does for every
                                    // view set below.
                                    mMemberMobile = strMobile;

                                    mBinding.dateFromVal.setText(dateFrom);
                                    mBinding.houseCommunityName.setText(userName);
                                    mBinding.edtDateOfBirth.setText(Dob);
                                    mBinding.roleName.setText(Roles);
                                    mBinding.phone.setText(strMobile);
                                    mBinding.email.setText(memberEmail);

                                    // Glide shows the loading thumbnail while fetching and the
                                    // no-image thumbnail if the load fails.
                                    Glide.with(mContext)
                                            .load(imageURL)
                                            .placeholder(R.drawable.image_loading_thumbnail)
                                            .error(R.drawable.no_image_thumbnail) // If error, this image
                                            .into(mBinding.memberImage);
                                }
                                // The card is revealed only after at least one item has been
                                // bound.
                                mBinding.noData.setVisibility(View.GONE);
                                mBinding.cardViewDetails.setVisibility(View.VISIBLE);
                            }

                            Utils.showProgressView(mActivity.getWindow(),
                                    mActivity.findViewById(R.id.progressView), false);

                        } catch (JSONException e) {

                            mBinding.noData.setVisibility(View.VISIBLE);
                            mBinding.cardViewDetails.setVisibility(View.GONE);
                            Utils.showProgressView(mActivity.getWindow(),
                                    mActivity.findViewById(R.id.progressView), false);
                            e.printStackTrace();
                        }
                    } else {
                        mBinding.noData.setVisibility(View.VISIBLE);
                        mBinding.cardViewDetails.setVisibility(View.GONE);
                        Utils.showProgressView(mActivity.getWindow(),
                                mActivity.findViewById(R.id.progressView), false);
                    }

                }, error -> {
                    Utils.showProgressView(mActivity.getWindow(),
                            mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    mBinding.noData.setVisibility(View.VISIBLE);
                    mBinding.cardViewDetails.setVisibility(View.GONE);
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                // Each request sends the stored token as a Bearer Authorization header.
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };

        // Sets a 5000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The shared queue held by WebApiRequest runs the request, and the handlers above are
        // called when it completes.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjReq);
    }
}
