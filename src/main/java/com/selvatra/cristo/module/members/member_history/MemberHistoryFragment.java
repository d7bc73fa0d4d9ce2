/*
 * Shows one member's history of postings and lets the user add, view, edit and delete entries
 * through dialogs, with every change sent to the server as a GET call. onCreateView reads the
 * member id, loads the list and wires the add button. Row taps come back through
 * memberHistoryOnClick, which stores the row's category and opens a View/Edit/Delete menu. The add
 * and edit dialogs share state with the spinner callback onItemSelected and the search callback
 * onClickFormation: memberCategoryName picks the payload's id key, MemberHistoryHouseId holds the
 * picked id, and addHouse shows its name. A successful create, update or delete reloads the whole
 * list from the server.
 */
package com.selvatra.cristo.module.members.member_history;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.module.congregation.institutions.CongregationInstitutionFragment;
import com.selvatra.cristo.module.delegation.DelegationFragment;
import com.selvatra.cristo.module.members.formation.OnClickFormationHouse;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;
import com.selvatra.cristo.module.province.ProvinceFragment;
import com.selvatra.cristo.module.vice_province.ViceProvince;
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
 * Acts as the row-tap callback for the history adapter, the row-tap callback for the house search
 * adapter, and the listener for the category spinner in both the add and the edit dialog. All
 * three routes write into the same fields, so only one add or edit dialog should be open at a
 * time.
 */
public class MemberHistoryFragment extends Fragment implements MemberHistoryOnClick, OnClickFormationHouse, AdapterView.OnItemSelectedListener {

    /**
     * List of history rows. It is hidden and replaced by mNoData when the server returns an empty
     * data array.
     */
    private RecyclerView viewMemberHistory;
    private Activity mActivity;
    private Context mContext;
    private ImageView mImageBackPress, idBottomMenuBtn, idBottomHomeBtn;
    private MemberHistoryAdapter mAdapter;
    /**
     * Rows from the last history response. getMemberHistoryDetails replaces this with a new list
     * and a new adapter on each successful reload.
     */
    private ArrayList<MemberHistoryBean> mSubDataMemberHistoryList = new ArrayList<>();
    private ImageView imgAdd;
    private ArrayAdapter<String> adapter;
    Spinner memberCategoryListSpinner;
    /**
     * Category name currently chosen in the open dialog's spinner. It must match one of the
     * memberCategory strings exactly, because both payload builders switch on it; any other value
     * leaves the payload's cong_mem_category_id at 0.
     */
    String memberCategoryName;
    /**
     * Points at the house field of whichever dialog opened last. addAlertDialog and
     * getMemberHistoryUpdatingDetails rebind it, and onClickFormation and onItemSelected write to
     * it.
     */
    EditText addHouse;
    private RecyclerView mRecyclerDropDownDialog;
    private MemberHistoryListAdapter viewAdapter;
    /**
     * houseChangeValue is the label over the house field. onItemSelected renames it to match the
     * category, and it is rebound by each dialog the same way as addHouse.
     */
    private TextView houseChangeValue, mNoData;
    private MemberHistorySearchHouseAdapter mMemberEditAdapter;
    private View mView;
    private MemberHistoryRoleDetailBean bean;
    private ArrayList<MemberCategoryBean> memberCategoryBeanArrayList = new ArrayList<>();
    int[] memberCategoryIds;
    /**
     * Id of the member whose history is shown. It is read from the "memberId" argument and stays 0
     * when no arguments are given; it is used for loading, creating and every reload.
     */
    private int memberId = 0;
    private ViceProvince viceProvince = new ViceProvince();
    private DelegationFragment delegationFragment = new DelegationFragment();
    private ProvinceFragment provinceFragment = new ProvinceFragment();
    private CongregationInstitutionFragment congregationInstitutionFragment = new CongregationInstitutionFragment();
    private int housememberId = 0;
    /**
     * Time of the last accepted tap on the add dialog's save button, in elapsedRealtime
     * milliseconds, which do not jump when the wall clock changes.
     */
    private long mLastClickTime = 0;
    private Boolean checkAddOrEdit = false;
    /**
     * Spinner entries in the order both dialogs show them. Position 0 to 3 here matches the case
     * order in the payload switches and the labels set in onItemSelected, so reordering this array
     * changes which id key gets sent.
     */
    String[] memberCategory = {"Province", "Vice Province", "Delegation", "Congregation Institution"};
    /**
     * Names of the last fetched house list, in server order. finalFormationHouseArray is set to
     * the same array after each successful fetch.
     */
    String[] arrayFormationHouse = new String[0];
    String[] finalFormationHouseArray;
    private ArrayList<MemberEditCommonBean> mRecyclerFormationHouseList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationHouseList;
    /**
     * Search dialog opened by loadDropDownsHouseDialog. onClickFormation dismisses it after a row
     * is picked. Methods that take a parameter named dialog shadow this field.
     */
    AlertDialog dialog;
    EditText to, form, categoryName;
    /**
     * Set by onClickFormation when a row is picked in the search dialog, and to the record's own
     * id when its edit dialog opens. The add and edit payloads send it as the id for whichever
     * category is selected.
     */
    int MemberHistoryHouseId = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the screen, starts the first history load before any click listener is wired, and
     * sets the back, home, menu and add buttons.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_member_history, container, false);

        mActivity = getActivity();
        // The view's context is used for dialogs, toasts and the request queue throughout.
        // mActivity is used for the progress overlay and back press.
        mContext = mView.getContext();

        viewMemberHistory = mView.findViewById(R.id.memberHistoryRecycler);
        mImageBackPress = mView.findViewById(R.id.idArrowBack);
        idBottomMenuBtn = mView.findViewById(R.id.idBottomMenuBtn);
        idBottomHomeBtn = mView.findViewById(R.id.idBottomHomeBtn);
        imgAdd = mView.findViewById(R.id.idAddMemberHistory);
        mNoData = mView.findViewById(R.id.no_data);

        Bundle args = getArguments();
        if (args != null) {
            memberId = args.getInt("memberId");
        }

        // Runs right away with the member id from the arguments, or with 0 if none were passed.
        getMemberHistoryDetails(memberId);

        mImageBackPress.setOnClickListener(v -> {
            mActivity.onBackPressed();
        });

        idBottomHomeBtn.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_memberHistoryFragment_to_navigation_home);
        });

        idBottomMenuBtn.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_memberHistoryFragment_to_menusDashboardFragment);
        });

        imgAdd.setOnClickListener(v -> {

            // Builds a non-cancelable dialog, so it can be closed only through its own buttons.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
            alertDialogBuilder.setView(R.layout.layout_member_history_create);

            // show() runs first because the dialog's views exist only after it is shown;
            // addAlertDialog looks them up with findViewById and would get null before this.
            AlertDialog mAlertDialog = alertDialogBuilder.show();
            // The window background is set twice. The inset drawable set below wins, giving a
            // transparent background with a 20 px margin on every side around the full-width
            // layout.
            mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mAlertDialog.getWindow().setTitleColor(getResources().getColor(R.color.text_title_black));
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable inset = new InsetDrawable(back, 20);
            mAlertDialog.getWindow().setBackgroundDrawable(inset);
            addAlertDialog(mAlertDialog);
        });

        return mView;
    }

    /**
     * Prepares the create dialog. It clears any house picked earlier, fills the category spinner,
     * opens date pickers on the date fields, and on save builds a payload keyed by the chosen
     * category and posts it. Category names are also requested from the server, but the payload
     * uses fixed ids instead.
     */
    public void addAlertDialog(AlertDialog dialog) {
        checkAddOrEdit = true;
        EditText form = dialog.findViewById(R.id.from);
        EditText to = dialog.findViewById(R.id.to);

        houseChangeValue = dialog.findViewById(R.id.houseChange);
        addHouse = dialog.findViewById(R.id.houseName);
        // The request is asynchronous: the list comes back as it stands now, and entries are
        // appended to the same field only when the response arrives.
        memberCategoryBeanArrayList = getMemberCategoryData();

        addHouse.setText("");
        // Resets the picked id so that an id left over from an earlier add or edit dialog cannot
        // be saved with this new entry.
        MemberHistoryHouseId = 0;
        memberCategoryListSpinner = dialog.findViewById(R.id.memberCategorySpinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, memberCategory);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        memberCategoryListSpinner.setAdapter(adapter);
        // Setting the adapter makes the spinner select position 0. The selection callback then
        // sets memberCategoryName and the field label, and clears the house if the category
        // differs from the last one used.
        memberCategoryListSpinner.setOnItemSelectedListener(this);


        addHouse.setOnClickListener(v -> {
            // Loads the houses for the category chosen right now and opens the search dialog. A
            // row picked there comes back through onClickFormation.
            getMemberHistoryListHouse(null, "addHouse", memberCategoryName);
        });

        form.setOnClickListener(v -> {
            Utils.datePicker(mContext, form);
        });

        to.setOnClickListener(v -> {
            Utils.datePicker(mContext, to);
        });

        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            EditText fromView = dialog.findViewById(R.id.from);
            EditText toView = dialog.findViewById(R.id.to);
            String fromText = fromView.getText().toString();
            String toText = toView.getText().toString();

            // Every id key starts as an empty string, so only the key for the chosen category
            // carries a real id. Example: with "Delegation" chosen and a picked id of 42,
            // delegation_id is 42 and cong_mem_category_id is 3, while house_id, vice_province_id
            // and institution_id stay "".
            JSONObject object = new JSONObject();
            try {
                object.put("member_id", memberId);
                object.put("cong_mem_category_id", 0);
                object.put("house_id", "");
                object.put("vice_province_id", "");
                object.put("delegation_id", "");
                object.put("institution_id", "");

                // Turns the category name into its spinner position. A name outside the four cases
                // leaves -1, so no id key is filled and cong_mem_category_id stays 0.
                int spinnerSelctedValue = -1;
                switch (memberCategoryName) {
                    case "Province":
                        spinnerSelctedValue = 0;
                        break;
                    case "Vice Province":
                        spinnerSelctedValue = 1;
                        break;
                    case "Delegation":
                        spinnerSelctedValue = 2;
                        break;
                    case "Congregation Institution":
                        spinnerSelctedValue = 3;
                        break;
                }

                // Sends categories 1, 2, 3 and 5 for positions 0 to 3; the edit save uses the same
                // mapping. MemberHistoryHouseId is 0 here if nothing was picked since the dialog
                // opened or the category last changed.
                switch (spinnerSelctedValue) {
                    case 0:
                        object.put("house_id", MemberHistoryHouseId);
                        object.put("cong_mem_category_id", 1);
                        break;
                    case 1:
                        object.put("vice_province_id", MemberHistoryHouseId);
                        object.put("cong_mem_category_id", 2);
                        break;
                    case 2:
                        object.put("delegation_id", MemberHistoryHouseId);
                        object.put("cong_mem_category_id", 3);
                        break;
                    case 3:
                        object.put("institution_id", MemberHistoryHouseId);
                        object.put("cong_mem_category_id", 5);
                        break;
                }

                object.put("date_from", Utils.sendDateFormat(fromText));
                object.put("date_to", Utils.sendDateFormat(toText));
                // New entries are always created with the status "Completed".
                object.put("status", "Completed");

                // The payload is built before validation. Only the two dates are checked, so an
                // entry with no house picked is still sent, with id 0 under the chosen key.
                if (isValidMemberHistoryInfo(fromText, toText, dialog)) {
                    CreateMemberHistoryService(object, dialog);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Checks that both date fields are non-empty. Only the first empty field gets an error
     * message, so the user fixes "from" before being told about "to".
     */
    private boolean isValidMemberHistoryInfo(String fromText, String toText, AlertDialog dialog) {

        boolean isValid = false;
        if (TextUtils.isEmpty(fromText)) {
            ((EditText) dialog.findViewById(R.id.from)).setError("Please select from date");
        } else if (TextUtils.isEmpty(toText)) {
            ((EditText) dialog.findViewById(R.id.to)).setError("Please select to date");
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Sends the create payload as the single element of the args list in the query string of a GET
     * request. On success it closes the dialog and reloads the history list. On a server-side
     * failure it shows the server's message and leaves the dialog open so the input can be
     * corrected.
     */
    private void CreateMemberHistoryService(JSONObject object, AlertDialog dialog) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_create_member_history?args=[" + object.toString() + "]";

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    String mStatus = response.optString("status");
                    String mMessage = response.optString("message");
                    if (mStatus.equals("success")) {

                        Utils.hideKeyboard(mActivity);
                        dialog.dismiss();
                        getMemberHistoryDetails(memberId);
                        Toast.makeText(mContext, "Member History Created Successfully ...", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // Hides the shared overlay. Nothing in this path turned it on, but the
                        // last history reload may still be showing it.
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The bearer token is read from settings when the request is sent, not when it is
                // built.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        Utils.retryPolicy(stringRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Requests the list of category names and codes and appends each returned id, code and name to
     * memberCategoryBeanArrayList when the response arrives. The list is returned right away, so a
     * caller sees only what earlier responses added, and each call appends again without clearing.
     */
    private ArrayList<MemberCategoryBean> getMemberCategoryData() {
        // Shows the overlay; every success, failure and error branch below turns it off again.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/cong.member.category?fields=['name','code']";

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, BODY_URL, null,
                response -> {
                    String mStatus = response.optString("status");
                    if (mStatus.equals("success")) {
                        mSubDataMemberHistoryList = new ArrayList<>();
                        try {
                            JSONArray mDataArray = response.getJSONArray("data");
                            if (mDataArray.length() > 0) {

                                JSONObject mDataObject;

                                for (int i = 0; i < mDataArray.length(); i++) {

                                    mDataObject = mDataArray.getJSONObject(i);

                                    // The id is read as a string and parsed, so a non-numeric id
                                    // throws NumberFormatException, which the JSONException
                                    // handler does not catch.
                                    int id = Integer.parseInt(mDataObject.getString("id"));
                                    String name = mDataObject.getString("name");
                                    String code = mDataObject.getString("code");

                                    MemberCategoryBean member = new MemberCategoryBean(id, code, name);

                                    memberCategoryBeanArrayList.add(member);
                                }

                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        Utils.retryPolicy(stringRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);
        return memberCategoryBeanArrayList;
    }

    /**
     * Loads the member's history entries and rebuilds the list. Each entry holds several
     * relations, each sent as a two-element [id, name] array or an empty one. The entry's category
     * name decides which relation's name and id the row shows, so an edit starts from that
     * relation.
     */
    private void getMemberHistoryDetails(int memberId) {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // The second argument, 'history', is passed with the member id in the args list of the
        // server call.
        String BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_get_new_member_ministry?args=[" + memberId + ",'history']";

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, BODY_URL, null,
                response -> {
                    String mStatus = response.optString("status");
                    if (mStatus.equals("success")) {
                        // Starts a fresh list, so a reload replaces rows instead of appending to
                        // them.
                        mSubDataMemberHistoryList = new ArrayList<>();
                        try {
                            JSONArray mDataArray = response.getJSONArray("data");
                            if (mDataArray.length() > 0) {

                                JSONObject mDataObject;

                                for (int i = 0; i < mDataArray.length(); i++) {

                                    mDataObject = mDataArray.getJSONObject(i);

                                    int id = Integer.parseInt(mDataObject.getString("id"));
                                    String from = mDataObject.getString("date_from");
                                    String to = mDataObject.getString("date_to");
                                    String memberRole = mDataObject.getString("member_roles");

                                    // Element 1 of the category pair is its display name, and only
                                    // that name is kept. An empty array leaves the name "" and the
                                    // row falls to the default branch below.
                                    JSONArray memberCategory = (JSONArray) mDataObject.get("member_category");
                                    String assignCategory = "";
                                    if (memberCategory.length() > 0) {
                                        assignCategory = memberCategory.getString(1);
                                    }

                                    // The house pair fills both house_id and house. These stay 0
                                    // and "" when the array is empty.
                                    JSONArray jsonArray = (JSONArray) mDataObject.get("house_id");
                                    String house = "";
                                    int house_id = 0;
                                    if (jsonArray.length() > 0) {
                                        house_id = jsonArray.getInt(0);
                                        house = jsonArray.getString(1);
                                    }

                                    JSONArray vice_pro_id = (JSONArray) mDataObject.get("vice_pro_id");
                                    String vice_province = "";
                                    int zoneId = 0;
                                    if (vice_pro_id.length() > 0) {
                                        zoneId = vice_pro_id.getInt(0);
                                        vice_province = vice_pro_id.getString(1);
                                    }

                                    JSONArray delegation_id = (JSONArray) mDataObject.get("delegation_id");
                                    String delegation = "";
                                    if (delegation_id.length() > 0) {
                                        int delegation_code = delegation_id.getInt(0);
                                        delegation = delegation_id.getString(1);
                                    }

                                    JSONArray cong_inst_id = (JSONArray) mDataObject.get("cong_inst_id");
                                    String cong_inst = "";
                                    if (cong_inst_id.length() > 0) {
                                        int cong_inst_code = cong_inst_id.getInt(0);
                                        cong_inst = cong_inst_id.getString(1);
                                    }

                                    // Chooses the row's display name and id from the category. For
                                    // "Vice Province" with vice_pro_id [7, "North"], the row shows
                                    // "North" with id 7. A category outside the four cases shows
                                    // the literal "House" and keeps the house pair's id.
                                    String memberCategoryName = "House";
                                    switch (assignCategory) {
                                        case "Province":
                                            memberCategoryName = house;
                                            break;
                                        case "Vice Province":
                                            memberCategoryName = vice_province;
                                            house_id = zoneId;
                                            break;
                                        case "Delegation":
                                            memberCategoryName = delegation;
                                            // optInt(0) gives 0 when the delegation array is
                                            // empty, so a category with no matching relation
                                            // yields id 0 instead of throwing.
                                            house_id = delegation_id.optInt(0);
                                            break;
                                        case "Congregation Institution":
                                            memberCategoryName = cong_inst;
                                            house_id = cong_inst_id.optInt(0);
                                            break;
                                    }


                                    // house_id is the id of the relation the row shows, so that
                                    // an edit keeps it unless another one is picked.
                                    MemberHistoryBean member = new MemberHistoryBean(id, house_id, memberCategoryName, from, to, memberRole, assignCategory);

                                    mSubDataMemberHistoryList.add(member);
                                }
                                viewMemberHistory.setVisibility(View.VISIBLE);
                                mNoData.setVisibility(View.GONE);

                                // A new layout manager and adapter are set on each successful
                                // load. Each adapter is bound to the list just parsed, which is
                                // also what mAdapter points at afterwards.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                                viewMemberHistory.setLayoutManager(layoutManager);
                                viewMemberHistory.setItemAnimator(new DefaultItemAnimator());

                                mAdapter = new MemberHistoryAdapter(mSubDataMemberHistoryList, mContext, this);
                                mAdapter.notifyDataSetChanged();
                                viewMemberHistory.setAdapter(mAdapter);
                            } else {
                                viewMemberHistory.setVisibility(View.GONE);
                                mNoData.setVisibility(View.VISIBLE);
                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show();
                    }

                },
                error -> {

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }

        };
        Utils.retryPolicy(stringRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);
    }

    /**
     * Opens the row's options menu. "View" navigates with the row id, member id and stored
     * category; "Edit" opens the edit dialog filled from the row; "Delete" asks for confirmation.
     * Items are matched by their visible title, so renaming a title in the menu resource stops
     * that item working and shows "Failed".
     */
    private void showPopupForEditViewDelete(MemberHistoryBean member, TextView mTextViewOptions) {
        Context wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);

        PopupMenu popup = new PopupMenu(wrapper, mTextViewOptions);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.member_history_edit_delete, popup.getMenu());

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(item -> {
            if (item.getTitle().equals("View")) {

                Bundle bundle;
                bundle = new Bundle();
                bundle.putInt("house_member_id", member.getId());
                bundle.putInt("member_id", memberId);
                // The category was written to settings by memberHistoryOnClick just before this
                // menu opened, so the view screen gets the tapped row's category.
                bundle.putString("type", ApplicationSettings.read("type", ""));
                bundle.putString("location", "");
                Navigation.findNavController(mView).navigate(R.id.action_memberHistoryFragment_to_memberHistoryView, bundle);
            } else if (item.getTitle().equals("Edit")) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", member.getId());
                // The edit dialog is filled from the row object directly; no server call is made
                // before it opens.
                editMembersDetailsDialog(member);

            } else if (item.getTitle().equals("Delete")) {
                showAlertDialog(member);

            } else {
                Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show();
            }
            return true;
        });
        popup.show();
    }

    /**
     * Stores the tapped row's category under "type" before opening the menu. The view navigation
     * and the edit dialog's spinner both read it from there, so this write has to come first.
     */
    @Override
    public void memberHistoryOnClick(MemberHistoryBean member, int arg2, TextView mTextViewOptions, String categoryName) {
        ApplicationSettings.write("type", categoryName);
        showPopupForEditViewDelete(member, mTextViewOptions);
    }


    /**
     * Picks a server query from the user's role and the chosen category, fetches the matching
     * houses, provinces, delegations or institutions, and passes them to the search dialog.
     * "Member" users are filtered by their stored congregation id, and "Congregation" users by
     * their own user id. Only these two roles choose a URL.
     */
    private void getMemberHistoryListHouse(MemberHistoryBean member, String typeString, String memberCaregoryName) {
        String BODY_URL = "";

        if (ApplicationSettings.read("user_role", "").equals("Member")) {

            switch (memberCaregoryName) {
                case "Province":
                    // Province houses are communities of the congregation that are not abroad, not
                    // in another diocese, and not a vice province or delegation, capped at 100
                    // rows.
                    BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0)
                            + "), ('is_abroad', '=', False), ('is_other_diocese', '=', False)," +
                            "('is_vice_province','=',False),('is_delegation','=',False)]&fields=['name','ministry_ids','diocese_id','parish_id'" +
                            ",'superior_id','street','street2','place','city','district_id','state_id'," +
                            "'zip','country_id','email','phone','mobile']&limit=100";
                    break;

                case "Vice Province":
                    BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0) + "),('is_vice_province','=',True)]" +
                            "&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";
                    break;
                case "Congregation Institution":
                    // Institutions come from a different model than the other three categories and
                    // are limited to the main category code 'CI'.
                    BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0) + "),('main_category_code','=','CI')]" +
                            "&fields=['name','code','image_1920','superior_id','email','mobile','phone','history','website']";
                    break;
                case "Delegation":
                    BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0) + "),('is_delegation','=',True)]" +
                            "&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";
                    break;
                default:
                    // A category outside the four cases, such as a null name, lists up to 1000
                    // communities by name only, sorted alphabetically.
                    BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']&order=name asc&limit=1000";
                    break;
            }
        } else if (ApplicationSettings.read("user_role", "").equals("Congregation")) {

            switch (memberCaregoryName) {
                case "Province":
                    BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("userId", 0)
                            + "), ('is_abroad', '=', False), ('is_other_diocese', '=', False)," +
                            "('is_vice_province','=',False),('is_delegation','=',False)]&fields=['name','ministry_ids','diocese_id','parish_id'" +
                            ",'superior_id','street','street2','place','city','district_id','state_id'," +
                            "'zip','country_id','email','phone','mobile']&limit=100";
                    break;
                case "Vice Province":
                    BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("userId", 0) + "),('is_vice_province','=',True)]" +
                            "&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";
                    break;
                case "Congregation Institution":
                    BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?domain=[('institute_id','='," + ApplicationSettings.read("userId", 0) + "),('main_category_code','=','CI')]" +
                            "&fields=['name','code','image_1920','superior_id','email','mobile','phone','history','website']";
                    break;
                case "Delegation":
                    BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("userId", 0) + "),('is_delegation','=',True)]" +
                            "&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";
                    break;
                default:
                    BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']&order=name asc&limit=1000";
                    break;
            }
        }
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, BODY_URL, null,
                response -> {
                    // Both lists start fresh on each response, so the search dialog shows only the
                    // current category's results.
                    mSubEditFormationHouseList = new ArrayList<>();
                    mRecyclerFormationHouseList = new ArrayList<>();
                    String mStatus = response.optString("status");
                    if (mStatus.equals("success")) {
                        try {

                            JSONArray mDataArray = response.getJSONArray("data");
                            // An empty result opens no dialog at all, so the user sees nothing
                            // happen on tapping the house field.
                            if (mDataArray.length() > 0) {

                                JSONObject mDataObject;

                                for (int i = 0; i < mDataArray.length(); i++) {

                                    mDataObject = mDataArray.getJSONObject(i);

                                    String name = mDataObject.getString("name");
                                    int id = 0;
                                    // Both branches read the same "id" field, so every category
                                    // uses the record's own id as the value later sent to the
                                    // server.
                                    if (memberCaregoryName.equals("Province")) {
                                        id = mDataObject.getInt("id");
                                    } else {
                                        id = mDataObject.getInt("id");

                                    }
                                    EditStudyLevelBean house = new EditStudyLevelBean(id, name);
                                    MemberEditCommonBean houseList = new MemberEditCommonBean(id, name, "");
                                    mRecyclerFormationHouseList.add(houseList);
                                    mSubEditFormationHouseList.add(house);
                                }

                                // After the loop, arrayFormationHouse holds each name in server
                                // order. Example: results "A" and "B" give {"A","B"}.
                                if (mSubEditFormationHouseList != null) {
                                    for (int i = 0; i < mSubEditFormationHouseList.size(); i++) {

                                        arrayFormationHouse = new String[mSubEditFormationHouseList.size()];

                                        for (int j = 0; j < mSubEditFormationHouseList.size(); j++) {
                                            arrayFormationHouse[j] = mSubEditFormationHouseList.get(j).getName();
                                        }
                                    }

                                }
                                finalFormationHouseArray = arrayFormationHouse;
                                // The type string picks the next step. "isEdit" reopens the edit
                                // dialog with the given row, and "addHouse" and "EditHouse" both
                                // open the search dialog. The add and edit dialogs both pass
                                // "addHouse".
                                if (typeString.equals("isEdit")) {
                                    editMembersDetailsDialog(member);
                                } else if (typeString.equals("addHouse")) {
                                    loadDropDownsHouseDialog(mRecyclerFormationHouseList, "");
                                } else if (typeString.equals("EditHouse")) {
                                    loadDropDownsHouseDialog(mRecyclerFormationHouseList, "");
                                }
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }

                },
                error -> {

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }

        };
        Utils.retryPolicy(stringRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);
    }


    /**
     * Shows a cancelable search dialog over the fetched list. Typing filters the adapter, and a
     * tapped row is handed to onClickFormation through the adapter's callback. The dialog is kept
     * in the dialog field so that callback can dismiss it.
     */
    private void loadDropDownsHouseDialog(List<MemberEditCommonBean> dataList, String filterType) {

        View dropDownDialogView = getLayoutInflater().inflate(R.layout.member_edit_dialog_search, null);
        mRecyclerDropDownDialog = dropDownDialogView.findViewById(R.id.lst_message_group);
        EditText mEditTextSearch = dropDownDialogView.findViewById(R.id.search);
        mEditTextSearch.setHint("Search here...");

        // This fragment is passed as the click callback, which links a tapped row back to
        // onClickFormation.
        mMemberEditAdapter = new MemberHistorySearchHouseAdapter(dataList, mContext, this);
        mRecyclerDropDownDialog.setItemAnimator(new DefaultItemAnimator());
        mRecyclerDropDownDialog.setAdapter(mMemberEditAdapter);

        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mMemberEditAdapter != null) {
                    // The filter runs on each keystroke. The check guards against a null adapter,
                    // though one is always created just above before the watcher is added.
                    mMemberEditAdapter.getFilter().filter(s);
                    mMemberEditAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        AlertDialog.Builder dialogBuilders = new AlertDialog.Builder(mContext);
        dialogBuilders.setView(dropDownDialogView);
        dialogBuilders.setCancelable(true);
        dialog = dialogBuilders.create();
        dialog.show();
    }


    /**
     * Takes the row picked in the search dialog: it shows the name in the open add or edit dialog,
     * stores the id for the next save, and closes the search dialog.
     */
    @Override
    public void onClickFormation(MemberEditCommonBean memberEditCommonBean, int arg2) {

        addHouse.setText(memberEditCommonBean.getName());
        MemberHistoryHouseId = memberEditCommonBean.getId();
        dialog.dismiss();
    }


    /**
     * Opens the edit dialog with the same window setup as the add dialog. It is shown before
     * getMemberHistoryUpdatingDetails because that method looks up views that exist only once the
     * dialog is shown.
     */
    private void editMembersDetailsDialog(MemberHistoryBean member) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        alertDialogBuilder.setView(R.layout.member_history_edit_layout);

        AlertDialog mAlertDialog = alertDialogBuilder.show();
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        mAlertDialog.getWindow().setBackgroundDrawable(inset);

        getMemberHistoryUpdatingDetails(mAlertDialog, member);

    }

    /**
     * Fills the edit dialog from the row and wires it up: the house field opens the search for the
     * current category, the dates open pickers starting at the row's dates, and save sends an
     * update payload keyed by the chosen category.
     */
    private void getMemberHistoryUpdatingDetails(AlertDialog dialog, MemberHistoryBean member) {


        addHouse = dialog.findViewById(R.id.edtHouseName);
        houseChangeValue = dialog.findViewById(R.id.houseChange);
        EditText from = dialog.findViewById(R.id.from);
        EditText to = dialog.findViewById(R.id.to);

        // With focus off, a tap runs the click listener and opens the date picker instead of the
        // keyboard.
        from.setFocusable(false);
        to.setFocusable(false);
        addHouse.setOnClickListener(v -> {
            getMemberHistoryListHouse(member, "addHouse", memberCategoryName);
        });

        from.setOnClickListener(v -> {
            Utils.datePicker(mContext, from, member.getDate_from());
        });

        to.setOnClickListener(v -> {
            Utils.datePicker(mContext, to, member.getDate_to());
        });

        addHouse.setText(member.getHouse_name());
        // Starts from the row's own relation id, so saving without picking a new house keeps the
        // current relation.
        MemberHistoryHouseId = member.getHouse_id();
        from.setText(member.getDate_from());
        to.setText(member.getDate_to());

        memberCategoryListSpinner = dialog.findViewById(R.id.memberCategorySpinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, memberCategory);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        memberCategoryListSpinner.setAdapter(adapter);
        // Preselects the category stored by memberHistoryOnClick for the tapped row.
        int spinnerPosition = adapter.getPosition(ApplicationSettings.read("type", ""));
        memberCategoryListSpinner.setSelection(spinnerPosition);
        // The name is set before the listener is attached. When the spinner then reports its
        // selection, the name already matches, so onItemSelected does not clear the house name and
        // id just loaded from the row.
        memberCategoryName = ApplicationSettings.read("type", "");
        memberCategoryListSpinner.setOnItemSelectedListener(this);

        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {

            String edtHouseName = addHouse.getText().toString();
            String fromText = from.getText().toString();
            String toText = to.getText().toString();
            // Unlike the create payload, only the chosen category's id key is added; the other id
            // keys are left out instead of being set to "".
            JSONObject object = new JSONObject();
            try {
                object.put("house_member_id", member.getId());
                object.put("cong_mem_category_id", 0);

                object.put("date_from", Utils.sendDateFormat(fromText));
                object.put("date_to", Utils.sendDateFormat(toText));

                int spinnerSelctedValue = -1;
                switch (memberCategoryName) {
                    case "Province":
                        spinnerSelctedValue = 0;
                        break;
                    case "Vice Province":
                        spinnerSelctedValue = 1;
                        break;
                    case "Delegation":
                        spinnerSelctedValue = 2;
                        break;
                    case "Congregation Institution":
                        spinnerSelctedValue = 3;
                        break;
                }

                switch (spinnerSelctedValue) {
                    case 0:
                        object.put("house_id", MemberHistoryHouseId);
                        object.put("cong_mem_category_id", 1);
                        break;
                    case 1:
                        object.put("vice_province_id", MemberHistoryHouseId);
                        object.put("cong_mem_category_id", 2);
                        break;
                    case 2:
                        object.put("delegation_id", MemberHistoryHouseId);
                        object.put("cong_mem_category_id", 3);
                        break;
                    case 3:
                        object.put("institution_id", MemberHistoryHouseId);
                        object.put("cong_mem_category_id", 5);
                        break;
                }
                // Dates are not checked here, so empty fields are passed to Utils.sendDateFormat
                // as they are.
                updateMemberHistoryData(object, member.getId(), dialog);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Sends the update payload in the query string of a GET and parses the reply text as JSON. On
     * success it reloads the list and closes the dialog. On failure it hides the dialog's own
     * progress bar, shows the message and keeps the dialog open.
     */
    private void updateMemberHistoryData(JSONObject object, int historyMemberId, AlertDialog dialog) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_update_member_history?args=[" + object + "]";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {

                JSONObject json = new JSONObject(String.valueOf(response));
                String mStatus = json.getString("status");
                // getString throws when "message" is missing, so a reply without it goes to the
                // JSONException handler and gets no toast.
                String mMessage = json.getString("message");
                if (mStatus.equals("success")) {

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    getMemberHistoryDetails(memberId);
                    dialog.dismiss();
                } else {
                    dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    Toast.makeText(mContext, json.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {

            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        // No retry policy is set here, so Volley's default timeout and retries apply, unlike the
        // create and delete requests.
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);
    }

    /**
     * Asks for confirmation before deleting. "Yes" starts the delete and closes the dialog right
     * away; the list changes only when the delete succeeds and the reload finishes. mAdapter is
     * set before this can run, because the dialog is reached only by tapping a row of a loaded
     * list.
     */
    public void showAlertDialog(MemberHistoryBean dataItem) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        alertDialogBuilder.setView(R.layout.error_dialog);

        AlertDialog mAlertDialog = alertDialogBuilder.show();
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) mAlertDialog.findViewById(R.id.txt_title)).setText("Delete!");
        ((TextView) mAlertDialog.findViewById(R.id.txt_message)).setText("Are you sure you want to delete this? ");

        ((Button) mAlertDialog.findViewById(R.id.btn_yes)).setText("Yes");
        ((Button) mAlertDialog.findViewById(R.id.btn_no)).setText("No");

        // notifyDataSetChanged here redraws the rows that are already on screen; the deleted row
        // goes away only after the reload that the delete request starts.
        mAlertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            deleteMemberHistory(dataItem.getId());
            mAdapter.notifyDataSetChanged();
            mAlertDialog.dismiss();
        });

        mAlertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            mAlertDialog.dismiss();
            mAdapter.notifyDataSetChanged();
        });
    }


    /**
     * Deletes one history entry by id and reloads the list on success. A non-success reply only
     * hides the overlay, with no message.
     */
    private void deleteMemberHistory(int historyId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String BODY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_delete_member_history?args=[" + historyId + "]";

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, BODY_URL, null,
                response -> {
                    String mStatus = response.optString("status");
                    if (mStatus.equals("success")) {

                        Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                        getMemberHistoryDetails(memberId);
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                },
                error -> {

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }

        };
        // Allows a 5000 ms timeout and one retry, with a backoff multiplier of 1.0 so the retry
        // also waits 5000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Runs whenever either dialog's spinner selects a category. A change of category clears the
     * picked id and the house name, so an id chosen for one category is never sent under another
     * category's key. Choosing the same category again keeps them.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (!memberCategory[position].equals(memberCategoryName)) {
            MemberHistoryHouseId = 0;
            addHouse.setText("");
        }
        memberCategoryName = memberCategory[position];
        // The position is saved to settings; onNothingSelected reads it back.
        ApplicationSettings.write("typePosition", position);
        switch (memberCategoryName) {
            case "Province":
                // The Province category labels its field "House", and the other three use the
                // category name as the label.
                houseChangeValue.setText("House");
                break;
            case "Vice Province":
                houseChangeValue.setText(memberCategoryName);
                break;
            case "Delegation":
                houseChangeValue.setText(memberCategoryName);
                break;
            case "Congregation Institution":
                houseChangeValue.setText(memberCategoryName);
                break;
            default:
                houseChangeValue.setText("----");
                break;
        }
    }

    /**
     * Reads the last saved spinner position into a local variable and leaves the selection and
     * fields unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        int position = ApplicationSettings.read("typePosition", 0);
    }
}
