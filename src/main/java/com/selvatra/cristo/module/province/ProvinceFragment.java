/*
 * Shows the provinces other than the user's own in a searchable expandable list, along with tab,
 * call, email and navigation controls. onViewCreated sets the labels from ApplicationSettings,
 * reads the "provinceType" argument, loads the list when online and wires every listener.
 * getOtherProvinceList builds a search_read URL from the stored user key or role and sends an
 * authorized Volley GET. It turns each returned row into a parent bean plus a one-item child list
 * keyed by the display name, then installs a new ProvinceAdapter. The search box filters through
 * that adapter. A tap on the telephone value splits a comma-separated list into a dialog that
 * opens the dialer.
 */
package com.selvatra.cristo.module.province;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentProvinceBinding;
import com.selvatra.cristo.model.CommonParentBean;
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

public class ProvinceFragment extends Fragment {

    private Context mContext;
    private Activity mActivity;
    /**
     * Scratch list used while parsing; after each row it is replaced so every province gets its
     * own one-item list.
     */
    private List<ProvinceChildBean> mProvinceChildList;
    private List<CommonParentBean> mProvinceParentList;
    /**
     * Keyed by a province's display name ("name code"); a new map is built on each successful
     * response.
     */
    private HashMap<String, List<ProvinceChildBean>> expandableListDetail = new HashMap<>();
    /**
     * Stays null until the first response with data, which is why the search listener checks it.
     */
    private ProvinceAdapter mProvinceListAdapter;

    /**
     * Holds the "provinceType" argument; the empty default lets the equalsIgnoreCase calls run
     * when no arguments bundle is passed.
     */
    private String provniceType = "";
    private int userId = 0;
    /**
     * Decides which tab panel the refresh button shows; both tabs load the same list.
     */
    private boolean isOwnTabSelected = true;
    private ArrayList<ProvinceCommunityBean> communityBeanList;

    FragmentProvinceBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so requireContext returns the host context
        // here.
        mContext = requireContext();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentProvinceBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.withsearchLayout.actionbar.textViewLocation.setText("Province");

        // Any exception from the read leaves the count at 0, so the tab label still reads
        // "Other-Provinces (0)".
        int ship = 0;
        try {
            ship = ApplicationSettings.read("other_province", 0);
        } catch (Exception ignored) {

        }

        String shipTo = ApplicationSettings.read("province_tab_val", "");

        mBinding.tabs.ownProvince.setText(shipTo);
        mBinding.tabs.otherProvince.setText("Other-Provinces (" + ship + ")");

        userId = ApplicationSettings.read("userId", 0);


        Bundle bundle = this.getArguments();
        if (bundle != null) {
            provniceType = bundle.getString("provinceType");
        }

        // Only a "Religious Province" role puts the passed province type in the title; any other
        // role gets "Province".
        if (ApplicationSettings.read("user_role", "").equalsIgnoreCase("Religious Province")) {
            mBinding.withsearchLayout.actionbar.textViewLocation.setText(provniceType);
        } else {
            mBinding.withsearchLayout.actionbar.textViewLocation.setText("Province");
        }

        // When offline, no request is sent and the adapter stays null, so the list and search stay
        // empty until a refresh.
        if (Utils.isOnline(mContext)) {
            if (provniceType.equalsIgnoreCase("Own Province")) {
                getOtherProvinceList(userId);
            } else {
                getOtherProvinceList(userId);
            }
        } else {
            Utils.showNoInternetToast(mContext);
        }

        mBinding.idProvinceHeads.setOnClickListener(v ->
                Navigation.findNavController(v).navigate(R.id.action_nav_province_fragment_to_provinceHeadDetailsFragment));

        mBinding.idMakeCalls.setOnClickListener(view16 -> {
            // Passes the code that Utils.getCountryCode derives from the trimmed mobile field
            // text.
            String countryCode = Utils.getCountryCode(mBinding.mobile.getText().toString().trim());
            Utils.makeCallFunctionsDialog(mContext, countryCode, "");
        });

        mBinding.tabs.ownProvince.setOnClickListener(view12 -> {
            mBinding.tabs.provinceTab.setVisibility(View.VISIBLE);
            mBinding.tabs.otherProvinceTab.setVisibility(View.GONE);
            isOwnTabSelected = true;
            getOtherProvinceList(userId);
        });

        mBinding.idBottomHomeBtn.setOnClickListener(view14 ->
                Navigation.findNavController(view14).navigate(R.id.action_nav_province_fragment_to_navigation_home));

        mBinding.idBottomMenuBtn.setOnClickListener(view13 ->
                Navigation.findNavController(view13).navigate(R.id.action_nav_province_fragment_to_menusDashboardFragment));

        mBinding.tabs.otherProvince.setOnClickListener(view1 -> {
            mBinding.tabs.provinceTab.setVisibility(View.GONE);
            mBinding.tabs.otherProvinceTab.setVisibility(View.VISIBLE);
            isOwnTabSelected = false;
            // Leaving the own tab also hides the main details layout.
            mBinding.mainLayout.setVisibility(View.GONE);
            getOtherProvinceList(userId);
        });


        mBinding.withsearchLayout.editTextSubjectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Refreshes the current adapter and then hands the typed text to its filter.
                if (mProvinceListAdapter != null) {
                    mProvinceListAdapter.notifyDataSetChanged();
                    mProvinceListAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // do nothing
            }
        });


        // Removes the built-in group indicator arrow from the list.
        mBinding.expandableMemberList.setGroupIndicator(null);
        // Returning false leaves child clicks unconsumed.
        mBinding.expandableMemberList.setOnChildClickListener((expandableListView, view18, i, i1, l) -> false);
        mBinding.expandableMemberList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Remembers the last expanded group so opening another one collapses it: expanding
            // group 2 and then group 5 collapses 2 and stores 5. Re-expanding the stored group
            // skips the collapse.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int i) {
                if (i != previousItem) {
                    mBinding.expandableMemberList.collapseGroup(previousItem);
                    previousItem = i;
                }
                // The soft keyboard is hidden on every expand, including one that follows a
                // search.
                Utils.hideKeyboard(mActivity);
            }
        });


        mBinding.telephoneVal.setOnClickListener(view17 -> {
            String tele = mBinding.telephoneVal.getText().toString().trim();
            if (!tele.isEmpty()) {
                // Splits on commas, so "111,222" gives two dialog entries; pieces are not trimmed,
                // so a space after a comma stays in that number.
                String[] val = tele.split("[,]", 0);
                getMultipleMobileNumbers(val);
            } else {
                Toast.makeText(mContext, "No Telephone Number Found !!!", Toast.LENGTH_SHORT).show();
            }
        });


        mBinding.idMakeEmail.setOnClickListener(v -> {
            String mail = mBinding.emailVal.getText().toString();
            // The literal text "null" counts as no address, like an empty field.
            if (mail != null && !mail.equals("null") && !mail.equals("")) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
                // The chooser lets the user pick a mail app and has an empty title.
                mContext.startActivity(Intent.createChooser(intent, ""));
            } else {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });

        mBinding.withsearchLayout.actionbar.imageRefresh.setOnClickListener(viewRefresh -> {
            if (Utils.isOnline(mContext)) {
                // Both branches reload the same list and only the visible tab panel differs.
                if (isOwnTabSelected) {
                    getOtherProvinceList(userId);
                    mBinding.tabs.provinceTab.setVisibility(View.VISIBLE);
                    mBinding.tabs.otherProvinceTab.setVisibility(View.GONE);
                } else {
                    getOtherProvinceList(userId);
                    mBinding.tabs.provinceTab.setVisibility(View.GONE);
                    mBinding.tabs.otherProvinceTab.setVisibility(View.VISIBLE);
                }
            } else {
                Utils.showNoInternetToast(mContext);
            }
        });

        mBinding.withsearchLayout.actionbar.imageViewBackForImage.setOnClickListener(v -> {
            // Goes back through the activity and then hides the keyboard.
            mActivity.onBackPressed();
            Utils.hideKeyboard(mActivity);
        });
    }

    private void getOtherProvinceList(int userId) {
        // Each load resets the title to "Provinces".
        mBinding.withsearchLayout.actionbar.textViewLocation.setText("Provinces");
        // The progress view is hidden again on every response and error path below.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        mBinding.cardViewDetails.setVisibility(View.GONE);
        String url = "";

        // user_key is checked first and user_role only after it. Every variant excludes the id
        // stored as user_prov_id (default 0) and sorts by name; only the member_id variant asks
        // for image_1920, history and website instead of institute_type.
        if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("member_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.religious.province" +
                    "?domain=[('id','!='," + ApplicationSettings.read("user_prov_id", 0) + ")]" +
                    "&fields=['name','code','image_1920','superior_id','establishment_year','house_id'," +
                    "'email','mobile','phone','history','website']" +
                    "&order=name asc";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.religious.province" +
                    "?domain=[('id','!='," + ApplicationSettings.read("user_prov_id", 0) + ")]" +
                    "&fields=['name','code','institute_type','superior_id','establishment_year','house_id'," +
                    "'email','mobile','phone']" +
                    "&order=name asc";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.religious.province" +
                    "?domain=[('id','!='," + ApplicationSettings.read("user_prov_id", 0) + ")]" +
                    "&fields=['name','code','institute_type','superior_id','establishment_year','house_id'," +
                    "'email','mobile','phone']" +
                    "&order=name asc";
        } else if (ApplicationSettings.read("user_role", "").equals("Congregation")) {
            // The excluded id is the user's own province; a Congregation user has none (0).
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.religious.province" +
                    "?domain=[('id','!='," + ApplicationSettings.read("user_prov_id", 0) + ")]" +
                    "&fields=['name','code','institute_type','superior_id','establishment_year','house_id'," +
                    "'email','mobile','phone']" +
                    "&order=name asc";
        } else {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.religious.province" +
                    "?domain=[('id','!='," + ApplicationSettings.read("user_prov_id", 0) + ")]" +
                    "&fields=['name','code','institute_type','superior_id','establishment_year','house_id'," +
                    "'email','mobile','phone']" +
                    "&order=name asc";
        }

        // The no-data view is hidden before the request is sent, so a result from an earlier load
        // does not stay on screen.
        mBinding.noData.setVisibility(View.GONE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {

            // New collections for each response, so the lists held by the adapter already shown
            // are not changed while parsing.
            mProvinceChildList = new ArrayList<>();
            mProvinceParentList = new ArrayList<>();
            expandableListDetail = new HashMap<>();
            // Any status other than "success" leaves the current adapter as it is and shows the no-data view.
            if (response.optString("status").equals("success")) {
                try {
                    JSONArray resArray = response.getJSONArray("data");
                    // An empty data array shows the no-data view and keeps the current adapter.
                    if (resArray.length() > 0) {
                        for (int i = 0; i < resArray.length(); i++) {

                            ProvinceChildBean bean;
                            JSONObject jsonObject = resArray.getJSONObject(i);

                            // getInt and getString throw JSONException when a key is missing,
                            // which lands in the catch below. Rows parsed before that point are
                            // then dropped, because the adapter is never replaced.
                            int id = jsonObject.getInt("id");
                            String name = jsonObject.getString("name");
                            String code = jsonObject.getString("code");
                            String superiorId = Utils.checkNullArrayValues("", jsonObject, "superior_id");
                            String estYear = jsonObject.getString("establishment_year");
                            String houseId = Utils.checkNullArrayValues("", jsonObject, "house_id");
                            String email = jsonObject.getString("email");
                            String mobile = jsonObject.getString("mobile");
                            String phone = jsonObject.getString("phone");

                            // The display name joins name and code with a space, e.g. name "North"
                            // and code "NP" give "North NP" before Utils.isData is applied.
                            String proName = Utils.isData(name + " " + code);
                            String proType = Utils.isData("");
                            String superior_id = Utils.isData(superiorId);
                            String establishYear = Utils.isData(estYear);
                            String house = Utils.isData(houseId);
                            String emailVal = Utils.isData(email);
                            // The mobile value goes into the child bean's codeVal argument.
                            String codeVal = Utils.isData(mobile);
                            String teleNumber = Utils.isData(phone);

                            CommonParentBean beans = new CommonParentBean(id, proName, "");

                            bean = new ProvinceChildBean(id, proName, code, proType, superior_id, establishYear, house,
                                    emailVal, codeVal, teleNumber, "other_province");

                            mProvinceChildList.add(bean);
                            mProvinceParentList.add(beans);

                            // The child list is stored under the display name, so a later province
                            // with the same name and code would replace the earlier entry.
                            expandableListDetail.put(beans.getName(), mProvinceChildList);
                            // A new list is needed here; without it every key would point to one
                            // shared list that grows with each province.
                            mProvinceChildList = new ArrayList<>();

                        }
                        mBinding.noData.setVisibility(View.GONE);
                        mBinding.withsearchLayout.editTextSubjectSearch.setVisibility(View.VISIBLE);
                        mBinding.withsearchLayout.editTextSubjectSearch.setHint("Search Provinces");
                        mBinding.expandableMemberList.setVisibility(View.VISIBLE);
                        // A new adapter is built on each successful load, so any filter applied to
                        // the previous adapter is not carried over.
                        mProvinceListAdapter = new ProvinceAdapter(mContext, mActivity, mProvinceParentList, expandableListDetail);
                        mBinding.expandableMemberList.setAdapter(mProvinceListAdapter);

                    } else {
                        mBinding.noData.setVisibility(View.VISIBLE);
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    mBinding.noData.setVisibility(View.VISIBLE);
                }
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                mBinding.noData.setVisibility(View.VISIBLE);
            }
        }, error -> {
            // On a network or server error the current adapter stays, and a toast and the no-data
            // view are shown.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mBinding.noData.setVisibility(View.VISIBLE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // The token is read when the request is sent, so an empty stored token sends
                // "Bearer " on its own.
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // Applies the retry policy from Utils, then adds the request to the shared request queue.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    private void getMultipleMobileNumbers(String[] tele) {

        // The lambda uses this array to map the tapped index back to the number shown at that
        // position.
        final String[] mArys = tele;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Select Number to call").setItems(tele, (dialogInterface, which) -> {
            String mNo = mArys[which];

            // An entry that is empty or the literal text "null" shows a toast instead of dialing.
            if (mNo != null && !mNo.equals("null") && !mNo.equals("")) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed and no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + mNo));
                mContext.startActivity(callIntent);
            } else {
                Toast.makeText(mContext, "No Telephone Number Found !!!", Toast.LENGTH_SHORT).show();
            }
        });

        builder.create();
        builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
