/*
 * Loads a list of head members from the server and shows each member as a collapsible group in an
 * expandable list, with a search box to filter it. The id and location arguments read in onCreate
 * decide which endpoint is called and which title is shown. When the view is created and when
 * refresh is pressed, getOtherProvinceList sends an authorised Volley GET. Its response rebuilds
 * the parent list and the name-keyed child map, then builds a new ProvinceHeadsAdapter. The search
 * box only filters once that adapter exists.
 */
package com.selvatra.cristo.module.province.province_heads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentProvinceHeadDetailsBinding;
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

import timber.log.Timber;

public class ProvinceHeadDetailsFragment extends Fragment{

    /**
     * Set in onCreateView and cleared in onDestroyView, so network callbacks must check it for
     * null before touching views.
     */
    FragmentProvinceHeadDetailsBinding mBinding;
    private Activity mActivity;
    private Context mContext;
    private List<ProvinceHeadsBean> mProvinceChildList;
    private List<CommonParentBean> mProvinceParentList;
    private ProvinceHeadsAdapter mProvinceListAdapter;
    /**
     * Maps each member name to that member's child list; it is replaced with a new map on every
     * response.
     */
    private HashMap<String, List<ProvinceHeadsBean>> expandableListDetail = new HashMap<>();
    /**
     * id goes into the province endpoint's args; location picks the title and, together with the
     * package name, the endpoint.
     */
    String id = "0", location ="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // id is only overwritten when the argument is present, so it stays "0" otherwise;
            // location falls back to an empty string.
            if (bundle.getString("id") != null)
                id = bundle.getString("id", "0");
            location = bundle.getString("location", "");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentProvinceHeadDetailsBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load starts as soon as the view exists, and refresh calls the same method
        // again.
        getOtherProvinceList();

        mBinding.withsearchLayout.editTextSubjectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first successful response the adapter is null, so typing has no
                // effect.
                if (mProvinceListAdapter != null) {
                    mProvinceListAdapter.notifyDataSetChanged();
                    // Filtering runs through the adapter's Filter, which matches the typed text
                    // against member names and republishes the group list.
                    mProvinceListAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //ClickEvent
        mBinding.expandableProvinceHeadList.setGroupIndicator(null);
        mBinding.expandableProvinceHeadList.setOnChildClickListener((expandableListView, view1, i, i1, l) -> false);

        // This method is called when the group is expanded
        mBinding.expandableProvinceHeadList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Remembers the last expanded group so that only one group stays open at a time.
            int previousItem = -1;
            @Override
            public void onGroupExpand(int groupPosition) {
                if(groupPosition != previousItem )
                    mBinding.expandableProvinceHeadList.collapseGroup(previousItem );
                previousItem = groupPosition;
                // Hides the keyboard on expand so it does not cover the opened details.
                Utils.hideKeyboard(mActivity);
            }
        });

        mBinding.idBottomMenuBtn.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_provinceHeadDetailsFragment_to_menusDashboardFragment);
        });

        mBinding.idBottomHomeBtn.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_provinceHeadDetailsFragment_to_navigation_home);
        });

        mBinding.withsearchLayout.actionbar.imageRefresh.setOnClickListener(view1 -> {
            getOtherProvinceList();
        });

        mBinding.withsearchLayout.actionbar.imageViewBackForImage.setOnClickListener(view3 -> mActivity.onBackPressed());
    }

    private void getOtherProvinceList() {
        // The stored tab value is joined straight onto the title text with no separator.
        String provinceTab = ApplicationSettings.read("province_tab_val","");
        if(location.equals("ProvinceModule")){
            mBinding.withsearchLayout.actionbar.textViewLocation.setText(provinceTab + "Province Council");
        } else {
            mBinding.withsearchLayout.actionbar.textViewLocation.setText(provinceTab + "General Administration");
        }
        // The progress view is looked up on the host activity, not in this fragment's layout.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL;
        // The province endpoint is used only for one specific application package and only when
        // location is "ProvinceModule". Every other case uses the institute endpoint. With id
        // "12", the args part becomes "?args=[12]".
        if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.missionariesOfMaryImmaculate") && location.equals("ProvinceModule")) {
            URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.province/api_get_province_head_members?args=[" + id + "]";
        } else {
            // Congregation users send their own userId; other roles send their stored congregation
            // id. Both read 0 when nothing is stored.
            if (ApplicationSettings.read("user_role", "").equals("Congregation")) {
                URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.institute/api_get_cong_head_members?args=[" + ApplicationSettings.read("userId",0) + "]";
            } else {
                URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.institute/api_get_cong_head_members?args=[" + ApplicationSettings.read("user_cong_id", 0) + "]";
            }
        }

        mBinding.noData.setVisibility(View.GONE);
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    // The view may be destroyed while the request is in flight; after that the
                    // progress view is hidden but nothing else is touched.
                    if (mBinding == null) return;
                    mProvinceChildList = new ArrayList<>();
                    mProvinceParentList = new ArrayList<>();
                    expandableListDetail = new HashMap<>();
                    // A status other than "success" leaves the list and the no-data view as they
                    // were; only the progress view gets hidden.
                    if (response.optString("status").equals("success")) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            // An empty data array shows the no-data view, and the adapter from any
                            // earlier load stays attached.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // getString throws if any of these four keys is missing, which
                                    // ends the loop and shows the no-data view in the catch below.
                                    String memberName = jsonObject.getString("member_name");
                                    String memberMobile = jsonObject.getString("mobile");
                                    String memberEmail = jsonObject.getString("email");
                                    String memberRole =jsonObject.getString("role");

                                    String name = Utils.isData(memberName);
                                    String email = Utils.isData(memberEmail);
                                    String mobile = Utils.isData(memberMobile);
                                    String role = Utils.isData(memberRole);

                                    CommonParentBean parentBeans = new CommonParentBean(0,
                                            name,
                                            role);

                                    ProvinceHeadsBean bean = new ProvinceHeadsBean(name, mobile,email, role);
                                    mProvinceChildList.add(bean);
                                    mProvinceParentList.add(parentBeans);

                                    // Each group's children are looked up by the member's name, so
                                    // the map key has to match the name the adapter reads from the
                                    // parent bean.
                                    expandableListDetail.put(parentBeans.getName(), mProvinceChildList);
                                    // A fresh list per member gives every group a child list with
                                    // exactly one bean.
                                    mProvinceChildList = new ArrayList<>();
                                }

                                mBinding.noData.setVisibility(View.GONE);
                                mBinding.withsearchLayout.editTextSubjectSearch.setVisibility(View.VISIBLE);
                                mBinding.withsearchLayout.editTextSubjectSearch.setHint("Search here");
                                mBinding.expandableProvinceHeadList.setVisibility(View.VISIBLE);
                                // A new adapter is built on each successful load, so any search
                                // text typed earlier is not applied to the new list.
                                mProvinceListAdapter = new ProvinceHeadsAdapter(mContext, mActivity, mProvinceParentList, expandableListDetail);
                                mBinding.expandableProvinceHeadList.setAdapter(mProvinceListAdapter);
                            } else {
                                mBinding.noData.setVisibility(View.VISIBLE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mBinding.noData.setVisibility(View.VISIBLE);
                        }
                    }
                }, error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    if (mBinding != null) mBinding.noData.setVisibility(View.VISIBLE);
                    Timber.tag("DATA").d("onErrorResponse: %s", error);
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<>();
                        // Each request carries the stored token as a Bearer Authorization header;
                        // an empty token is still sent.
                        params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                        return params;
                    }
                };
        // The shared helper applies the app's timeout and retry settings before the request is
        // queued.
        Utils.retryPolicy(jsonObjectRequest);
        // Requests go through the app-wide singleton queue, so they are not cancelled when this
        // fragment goes away.
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held; callbacks that arrive
        // later see null.
        mBinding = null;
    }
}
