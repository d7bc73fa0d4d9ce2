/*
 * Shows the houses of one province as an expandable list fetched from a web endpoint. The province
 * id comes from the fragment arguments; onViewCreated wires the back and refresh buttons and
 * starts the first load, and refresh repeats that load. Each load clears the three collections and
 * sends an authorised GET request. On a success response every record becomes a parent holding the
 * house name plus a one-item detail list stored under that name, and both are then handed to
 * ProvinceHouseAdapter. The progress view is shown at the start and hidden again when parsing ends
 * or throws JSONException, when the status is not success, or when the request errors.
 */
package com.selvatra.cristo.module.province.province_house;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentProvinceHouseFragementBinding;
import com.selvatra.cristo.model.CommonParent1;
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

public class ProvinceHouseFragment extends Fragment {

    private Activity mActivity;
    private Context mContext;
    private FragmentProvinceHouseFragementBinding binding;
    /**
     * Maps a house name to the one-item list holding its details; the adapter looks children up by
     * that same name.
     */
    private HashMap<String, List<ProvinceHouseBean>> expandableHouseListDetail = new HashMap<>();
    private ArrayList<ProvinceHouseBean> provinceHouseBeanList;
    private ArrayList<CommonParent1> mProvinceHouseParentList;
    /**
     * Read from the "id" argument, with "0" when the key is absent; it stays null when the
     * fragment has no arguments at all.
     */
    private String provinceId;


    public ProvinceHouseFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentProvinceHouseFragementBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            provinceId = bundle.getString("id", "0");
        }

        mActivity = getActivity();
        mContext = getContext();

        binding.actionbar.imageViewBackForImage.setOnClickListener(v -> {

            mActivity.onBackPressed();
        });
        binding.actionbar.textViewLocation.setText("Province House");
        // Refresh reruns the load with the stored id, and the load rebuilds every collection, so
        // nothing from the previous result carries over.
        binding.actionbar.imageRefresh.setOnClickListener(v -> getProvinceHouse(provinceId));

        getProvinceHouse(provinceId);
    }

    private void getProvinceHouse(String provinceId) {

        // Fresh collections on each call mean a refresh never appends to the lists the current
        // adapter already holds.
        provinceHouseBeanList = new ArrayList<>();
        mProvinceHouseParentList = new ArrayList<>();
        expandableHouseListDetail = new HashMap<>();

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // The domain filter selects communities of this province that are neither vice provinces
        // nor delegations, and the fields list limits each record to the values read below. The id
        // is concatenated into the domain without quotes.
        String getPHouseUrl = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "search_read/" + "res.community?domain=[('rel_province_id','=',"
                + provinceId + "),('is_vice_province','=',False),('is_delegation','=',False)]"
                + "&fields=['name','image_1920','ministry_ids','diocese_id','parish_id','superior_id','establishment_year'," +
                "'street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";

        JsonObjectRequest getProvinceHouseResponse = new JsonObjectRequest(Request.Method.GET, getPHouseUrl, null,
                response -> {

                    // Only a "success" status is parsed. Any other status hides the progress view
                    // and shows a message. A failed request goes to the error callback below.
                    if (response.optString("status").equals("success"))
                    {
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            // An empty data array creates no new adapter, so whatever adapter the
                            // list already has stays on screen.
                            if (jsonArray.length()>0)
                            {

                                for (int i=0;i<jsonArray.length();i++)
                                {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // getInt and getString throw JSONException on a missing key,
                                    // which stops the whole loop before any adapter is created, so
                                    // no record from this load is shown.
                                    int id = jsonObject.getInt("id");
                                    String name = jsonObject.getString("name");
                                    String email = jsonObject.getString("email");
                                    String establishmentYear = jsonObject.getString("establishment_year");

                                    // An empty email becomes "-----", which the adapter's email
                                    // listener treats as no address.
                                    if (email.isEmpty()) {
                                        email = "-----";
                                    }

                                    String ministry = "";

                                    // Any exception while reading ministries, such as a missing
                                    // key or a non-object entry, leaves ministry empty instead of
                                    // failing the whole record.
                                    try {
                                        JSONArray ministryJsonArray = jsonObject.getJSONArray("ministry_ids");
                                        if (ministryJsonArray != null) {

                                            for (int mr = 0; mr < ministryJsonArray.length(); mr++) {

                                                JSONObject ministryObject = ministryJsonArray.getJSONObject(mr);
                                                ministryObject.getInt("id");
                                                String mrName = ministryObject.getString("name");
                                                // Names are joined with ", " and the trailing
                                                // separator is cut afterwards: "Youth" and "Schools"
                                                // give "Youth, Schools, " and then "Youth, Schools".
                                                ministry = ministry + mrName + ", ";
                                            }

                                            if (ministry.length() > 2) {
                                                ministry = ministry.substring(0, ministry.length() - 2);
                                            }
                                        }
                                    } catch (Exception e) {
                                        ministry = "";
                                    }


                                    Utils.checkNullArrayValues("", jsonObject, "diocese_id");
                                    Utils.checkNullArrayValues("", jsonObject, "parish_id");
                                    String superior = Utils.checkNullArrayValues("", jsonObject, "superior_id");
                                    String image = jsonObject.getString("image_1920");
                                    String phone = jsonObject.getString("phone");
                                    String mobile = jsonObject.getString("mobile");

                                    String street = jsonObject.getString("street");
                                    String street2 = jsonObject.getString("street2");
                                    String place = jsonObject.getString("place");
                                    String city = jsonObject.getString("city");
                                    String zip = jsonObject.getString("zip");
                                    String state = Utils.checkNullArrayStateValues("", jsonObject, "state_id");
                                    String country = Utils.checkNullArrayStateValues("", jsonObject, "country_id");

                                    // Each non-empty part gains a trailing ", " and the country a
                                    // closing full stop, with the zip placed before the country.
                                    // For example, street "Main Road", city "Pune" and country
                                    // "India", with the rest empty, give "Main Road, Pune,
                                    // India.".
                                    street = street.equals("") ? "" : street + ", ";
                                    street2 = street2.equals("") ? "" : street2 + ", ";
                                    place = place.equals("") ? "" : place + ", ";
                                    city = city.equals("") ? "" : city + ", ";
                                    state = state.equals("") ? "" : state + ", ";
                                    country = country.equals("") ? "" : country + ".";
                                    zip = zip.equals("") ? "" : zip + ", ";
                                    String address = street + street2 + place + city + state + zip + country;

                                    name = Utils.isData(name);
                                    ministry = Utils.isData(ministry);
                                    phone = Utils.isData(phone);
                                    establishmentYear = Utils.isData(establishmentYear);
                                    superior = Utils.isData(superior);
                                    address = Utils.isData(address);
                                    email = Utils.isData(email);
                                    mobile = Utils.isData(mobile);

                                    // Parent and bean share the record id, and the parent's name
                                    // becomes the map key the adapter will look up.
                                    CommonParent1 parent = new CommonParent1(id, name);
                                    ProvinceHouseBean detailsBean = new ProvinceHouseBean(id, name, superior, ministry, establishmentYear,
                                            address, email, phone, mobile, image);
                                    provinceHouseBeanList.add(detailsBean);
                                    mProvinceHouseParentList.add(parent);
                                    expandableHouseListDetail.put(parent.getName(), provinceHouseBeanList);
                                    // A new list per record gives each map entry its own one-item
                                    // list; reusing a single list would make every group show
                                    // every house parsed so far.
                                    provinceHouseBeanList = new ArrayList<>();

                                }

                                // The adapter is built once, after every record is parsed, and
                                // replaces any adapter from an earlier load.
                                ProvinceHouseAdapter adapter = new ProvinceHouseAdapter(
                                        mContext, mActivity, mProvinceHouseParentList, expandableHouseListDetail);
                                binding.expandableHouseList.setAdapter(adapter);

                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            // The exception's message is shown as a toast to the user.
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }
                    else
                    {
                        // Any status other than "success" gets the same generic message as a
                        // failed request.
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    }

                }, error -> {
            // Volley calls this callback for network and HTTP failures; no data is parsed and the
            // current list is left as it is.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return header;
            }
        };

        Utils.retryPolicy(getProvinceHouseResponse);
        // Adding the request to the queue starts it; the response or error callback above runs
        // later, when the reply arrives.
        WebApiRequest.getInstance(mContext).addToRequestQueue(getProvinceHouseResponse);
    }

}
