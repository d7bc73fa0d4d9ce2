/*
 * Shows one member's formation records in a list and lets the user add, edit and delete them
 * through a remote API, sending every request through Volley with a bearer token. onCreateView
 * reads the member id and calls getFormationDetails, which turns the response into FiveSetBean
 * rows for FormationAdapter. Adding and editing both start with callFormationStage, which loads
 * the stages and then chains getFormationHouse to load the houses. In edit mode that chain ends by
 * opening the edit dialog. The pickers write the chosen ids into the shared fields
 * formationStageId and formationHouseId, and the save handlers read them from there. A successful
 * create, update or delete calls getFormationDetails again to reload the list.
 */
package com.selvatra.cristo.module.members.formation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.module.members.member.FiveSetBean;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;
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
 * Receives row menu taps from FormationAdapter through onSubMenuClick, and house picks from
 * FormationSearchHouseAdapter through onClickFormation.
 */
public class FormationFragment extends Fragment implements MembersDetailsEditOnClick, OnClickFormationHouse {

    //Variables
    private View mView;

    private ImageView mImageBackPress;
    private ImageView mImgAddFormation;
    private ImageView mImgRefresh, idBottomHome, idBottomMenu;
    private RecyclerView viewFormation;
    /**
     * Set in onCreateView. Every request callback below uses these two for progress views, toasts
     * and the keyboard, so the callbacks assume the fragment is still attached when a response
     * arrives.
     */
    private Activity mActivity;
    private Context mContext;

    TextView mNoData;
    /**
     * Rebuilt from scratch on each successful load. The edit dialog reads each row back as value1
     * to value6 (stage, house, start year, end year, studies, status), idOne and idTwo (stage and
     * house ids) and tabId (the record id).
     */
    private ArrayList<FiveSetBean> mSubDataFormationList;
    FormationAdapter mAdapter;
    /**
     * Stays 0 when the fragment gets no arguments, and the record query then filters on member 0.
     */
    private int memberId = 0;

    /**
     * dialog holds the open house search dialog so that onClickFormation can close it after a
     * pick. dialogPopupAdd holds the add dialog.
     */
    AlertDialog dialog, dialogPopupAdd;
    /**
     * Stages from the latest callFormationStage response, in the same order as
     * arrayFormationStage. getFormationStage uses this order to map a picked index to a stage id.
     */
    private ArrayList<EditStudyLevelBean> mSubEditFormationList;
    /**
     * Houses from the latest getFormationHouse response, in the same order as arrayFormationHouse,
     * so that index i in one list matches index i in the other.
     */
    private ArrayList<EditStudyLevelBean> mSubEditFormationHouseList;

    /**
     * Ids picked in the stage and house pickers; 0 means nothing has been picked. They are fields
     * shared by the add and edit dialogs and are sent as-is in the payloads; each dialog starts
     * with no house picked.
     */
    int formationStageId = 0;
    int formationHouseId = 0;
    /**
     * Both arrays start empty and are replaced only when a response with at least one row arrives.
     */
    String[] arrayFormationStage = {};
    String[] arrayFormationHouse = {};
    /**
     * Holds the server state value ("done" or "open") that the edit save handler computes and
     * passes to updateFormationData.
     */
    String formationStatus = "";
    /**
     * The same houses as mSubEditFormationHouseList, wrapped as MemberEditCommonBean for the
     * searchable house dialog.
     */
    private ArrayList<MemberEditCommonBean> mRecyclerFormationHouseList;
    private FormationSearchHouseAdapter mMemberEditAdapter;
    private RecyclerView mRecyclerDropDownDialog;

    /**
     * The arrays the stage and house pickers actually show. They are assigned only after a load
     * succeeds with data, so until then they hold the previous load's values, or null.
     */
    String[] finalFormationStageArray,finalFormationHouseArray;
    /**
     * The row whose menu was tapped last. It is set in onSubMenuClick and read by the edit
     * dialog's house field.
     */
    FiveSetBean mGlobalBean;
    /**
     * The house field of whichever add or edit dialog was opened most recently. onClickFormation
     * writes the picked house name here.
     */
    EditText edtFormationHouse;


    /**
     * Elapsed-realtime timestamp of the last accepted tap on the add dialog's save button. It is
     * used to drop quick repeat taps.
     */
    private long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, reads the member id, loads the records when the device is online, and
     * wires the header, footer and add buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_formation, container, false);
        // Kept for the callbacks, which need the activity window and its progress view, both found
        // by id on the activity rather than on this fragment's view.
        mActivity = getActivity();
        mContext = mView.getContext();
        viewFormation = mView.findViewById(R.id.formationRecycler);

        mImageBackPress = (ImageView) mView.findViewById(R.id.idArrowBack);
        mImgAddFormation = (ImageView) mView.findViewById(R.id.idAddFormation);
        mImgRefresh = mView.findViewById(R.id.image_refresh);
        mNoData = mView.findViewById(R.id.no_data);
        idBottomHome = (ImageView) mView.findViewById(R.id.idBottomHomeBtn);
        idBottomMenu = (ImageView) mView.findViewById(R.id.idBottomMenuBtn);

        Bundle receivedData = getArguments();
        // Bundle.getInt returns 0 for a missing key, which gives the same result as the field
        // default.
        if (receivedData != null) {
            memberId = receivedData.getInt("memberId");
        }

        // Only the first load checks connectivity. The refresh button below sends the request
        // directly and relies on the error callback to show its toast.
        if (Utils.isOnline(mContext)) {
            getFormationDetails(memberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }

        mImgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFormationDetails(memberId);
            }
        });

        mImageBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });

        idBottomHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer home and menu buttons leave this screen through the navigation graph
                // actions defined for this fragment.
                Navigation.findNavController(view).navigate(R.id.action_formationFragment_to_navigation_home);
            }
        });

        idBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_formationFragment_to_menusDashboardFragment);
            }
        });
        mImageBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });


        // Starts the stage load and opens the add dialog at once, without waiting for the load. In
        // "add" mode the chained house request only refreshes the house lists and opens nothing.
        // The stage picker reads finalFormationStageArray when it is tapped, so it shows the new
        // stages only after the response has stored them.
        mImgAddFormation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callFormationStage(null,"add");
                addFormationDialog();

            }
        });

        return mView;
    }

    /**
     * Wires the add dialog's pickers, its save button and its cancel button. The house id is reset
     * to 0 so that a house picked in an earlier dialog is not sent with this one.
     */
    private void addFormation(AlertDialog alertDialog) {
        formationHouseId = 0;

        EditText edtFormationStage = (EditText) alertDialog.findViewById(R.id.edtFormationStage);
        // Stored in the shared field rather than a local variable, so that onClickFormation writes
        // the picked house into this dialog's field.
        edtFormationHouse = (EditText) alertDialog.findViewById(R.id.edtFormationHouse);
        EditText edtFormationStartYear = (EditText) alertDialog.findViewById(R.id.edtFormationStartYear);
        EditText edtFormationEndYear = (EditText) alertDialog.findViewById(R.id.edtFormationEndYear);
        EditText edtFormationAnyStudies = (EditText) alertDialog.findViewById(R.id.edtFormationAnyStudies);
        EditText edtFormationStatus = (EditText) alertDialog.findViewById(R.id.edtFormationStatus);

        //Dropdown
        edtFormationStage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFormationStage(edtFormationStage, finalFormationStageArray, "Select Stage");
            }
        });

        edtFormationHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap fetches the houses again. In "addHouse" mode the response opens the
                // searchable house dialog.
                getFormationHouse(null,"addHouse");
            }
        });

        edtFormationStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the display labels are offered here. They are turned into server states
                // when the form is saved.
                String[] Status = {"Completed", "Active"};
                getEducationStatus(edtFormationStatus, Status, "Status");
            }
        });

        //btn_yes
        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Drops a tap that comes less than 1000 ms after the last accepted one. For
                // example, taps at 5000 ms and 5600 ms: the second is dropped. A tap at 6100 ms is
                // accepted and becomes the new reference.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                String edtFormationStageInput = edtFormationStage.getText().toString();
                String edtFormationHouseInput = edtFormationHouse.getText().toString();
                String edtFormationStartYearInput = edtFormationStartYear.getText().toString();
                String edtFormationEndYearInput = edtFormationEndYear.getText().toString();
                String edtFormationAnyStudiesInput = edtFormationAnyStudies.getText().toString();
                String edtFormationStatusInput = edtFormationStatus.getText().toString();

                JSONObject jFormationData = new JSONObject();
                try {
                    jFormationData.put("member_id", memberId);
                    jFormationData.put("formation_stage_id", formationStageId);
                    jFormationData.put("house_id", formationHouseId);
                    jFormationData.put("start_year", edtFormationStartYearInput);
                    jFormationData.put("end_year", edtFormationEndYearInput);
                    jFormationData.put("study_info", edtFormationAnyStudiesInput);
                    // "Completed" becomes "done" and "Active" becomes "open". Any other text, such
                    // as an empty field, is sent exactly as typed.
                    jFormationData.put("state", edtFormationStatusInput.equals("Completed") ? "done" : edtFormationStatusInput.equals("Active") ? "open" : edtFormationStatusInput);

                    // The payload is built before validation, but it is sent only if validation
                    // passes. Only the stage text and the start year are checked. The house may be
                    // unpicked and is then sent as house_id 0.
                    if (isValidFamilyInfo(edtFormationStageInput,edtFormationStartYearInput,alertDialog)) {
                        CreateFormationService(jFormationData,alertDialog);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //btn_no
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            alertDialog.dismiss();
        });

    }

    /**
     * Checks the fields in order and stops at the first empty one, marking that field with an
     * error. If the stage is empty, the start year is not checked. Returns true only when both
     * fields are non-empty. Both the add and the edit save handlers use it.
     */
    private boolean isValidFamilyInfo(String stage, String startYear, AlertDialog alertDialog) {

        boolean validInfo = false;

        if (TextUtils.isEmpty(stage)) {
            ((EditText) alertDialog.findViewById(R.id.edtFormationStage)).setError("Please select stage");
        } else if (TextUtils.isEmpty(startYear)) {
            ((EditText) alertDialog.findViewById(R.id.edtFormationStartYear)).setError("Please enter start year");
            ((EditText) alertDialog.findViewById(R.id.edtFormationStartYear)).requestFocus();
        } else {
            validInfo = true;
        }
        return validInfo;

    }

    /**
     * Creates a record with a POST that has no body: the values JSON is percent-encoded into the
     * query string. When the response status is "success", the dialog closes and the list reloads.
     * Any other status leaves the dialog open and shows the server's message.
     */
    private void CreateFormationService(JSONObject jFormationData, AlertDialog alertDialog) {
        String Url = mContext.getResources().getString(R.string.DOMAIN_URL) + "create/res.formation?values=" + Uri.encode(jFormationData.toString());

        // The dialog's own progress bar stays visible until one of the three outcomes below hides
        // it.
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);

        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String mStatus = response.optString("status");
                        String mMessage = response.optString("message");

                        if (mStatus.equals("success")) {
                            Utils.hideKeyboard(mActivity);
                            alertDialog.dismiss();
                            getFormationDetails(memberId);
                            Toast.makeText(mContext, "Formation Created Successfully ...", Toast.LENGTH_SHORT).show();
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                            alertDialog.dismiss();
                        } else {
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                            Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, error -> {
            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Volley calls getHeaders when it sends the request, so the token is read from
                // settings at send time rather than when the request is built.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        Utils.retryPolicy(mJsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(mJsonObjectRequest);

    }

    /**
     * Loads the member's records with only the listed fields, ordered by start year ascending, and
     * builds a new adapter each time. If the response status is not "success", the list and views
     * keep what they showed before. The progress view is hidden on every path, including a JSON
     * error.
     */
    private void getFormationDetails(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The filter and field lists are concatenated as text. For memberId 42 the domain becomes
        // [('member_id','=',42)].
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation?domain=[('member_id','='," + memberId + ")]&fields=['formation_stage_id','house_id','start_year','end_year','study_info','state']&order=start_year asc";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Replaced on every response, so rows from an earlier load are never merged with
                // new ones.
                mSubDataFormationList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray jMainDataFormationArray = response.getJSONArray("data");
                        if (jMainDataFormationArray.length() > 0) {
                            for (int i = 0; i < jMainDataFormationArray.length(); i++) {
                                JSONObject jLoopFormationObject = jMainDataFormationArray.getJSONObject(i);
                                // The id is read as text and then parsed, so a numeric id such as
                                // 17 arrives as "17" and parses to 17.
                                int tabId = Integer.parseInt(jLoopFormationObject.getString("id"));

                                int stage_id =0;
                                String stage_name = "";
                                try {
                                    // The stage comes as a two-element array of [id, name]. Any
                                    // other value makes getJSONArray throw, and the defaults, id 0
                                    // and an empty name, stay.
                                    JSONArray stageArray = jLoopFormationObject.getJSONArray("formation_stage_id");
                                    if (stageArray != null) {
                                        stage_id = stageArray.getInt(0);
                                        stage_name = stageArray.getString(1);
                                    }
                                } catch (Exception e) {
                                    // Stage not set for this record
                                }

                                // A missing key here throws a JSONException that ends the whole
                                // loop. The catch below then skips the adapter update, so the
                                // screen keeps its previous rows.
                                String startYear = jLoopFormationObject.getString("start_year");
                                String endYear = jLoopFormationObject.getString("end_year");
                                String studyInfo = jLoopFormationObject.getString("study_info");

                                // An empty studies value is shown as "-----" so the row has no
                                // blank cell.
                                if (studyInfo.equalsIgnoreCase("")) {
                                    studyInfo = "-----";
                                }

                                String state = jLoopFormationObject.getString("state");
                                // Server states are mapped to labels first ("open" to Active,
                                // "done" to Completed). Any other value is shown as received, and
                                // only an empty state becomes "-----".
                                if (state.equalsIgnoreCase("open")) {
                                    state = "Active";
                                } else if (state.equalsIgnoreCase("done")) {
                                    state = "Completed";
                                }
                                if (state.equalsIgnoreCase("")) {
                                    state = "-----";
                                }

                                int house_id = 0;
                                String house_name = "";
                                try {
                                    JSONArray houseArray = jLoopFormationObject.getJSONArray("house_id");
                                    if (houseArray != null) {
                                        house_id = houseArray.getInt(0);
                                        house_name = houseArray.getString(1);
                                    }
                                } catch (Exception e) {
                                    // House not set for this record
                                }

                                // Passes six field labels, the stage and house ids, the six
                                // display values, a section name and the record id.
                                FiveSetBean mSubFormation = new FiveSetBean("Stage", "House Name", "Start Year", "End Year", "Any Study Done", "Status", stage_id,house_id,stage_name, house_name, startYear, endYear, studyInfo, state, "Formation", tabId);
                                mSubDataFormationList.add(mSubFormation);
                            }

                            // The list is shown only when at least one record came back. An empty
                            // data array shows the no-data text instead.
                            mNoData.setVisibility(View.GONE);
                            viewFormation.setVisibility(View.VISIBLE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                            viewFormation.setLayoutManager(linearLayoutManager);
                            viewFormation.setItemAnimator(new DefaultItemAnimator());
                            // Passes this fragment as the callback, so a row's menu tap reaches
                            // onSubMenuClick.
                            mAdapter = new FormationAdapter(mSubDataFormationList, mContext, FormationFragment.this);
                            viewFormation.setAdapter(mAdapter);

                        } else {
                            mNoData.setVisibility(View.VISIBLE);
                            viewFormation.setVisibility(View.GONE);
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        Utils.retryPolicy(request);
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
    }

    @Override
    public void onSubMenuClick(FiveSetBean mGlobalBean, int tabId, TextView view) {
        // Kept in the field as well, because the edit dialog's house field reads the field rather
        // than a parameter.
        this.mGlobalBean = mGlobalBean;
        showPopupForEditDelete(mGlobalBean, view);
    }

    /**
     * Chooses the action by the menu item's title. "Edit" starts the stage, house and edit-dialog
     * chain; any other item opens the delete confirmation. Changing the menu titles changes this
     * routing.
     */
    private void showPopupForEditDelete(FiveSetBean mGlobalBean, TextView view) {
        //Edit or Delete Record
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popup = new PopupMenu(ctw, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.profile_edit_delete_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getTitle().equals("Edit")) {
                    callFormationStage(mGlobalBean,"isEdit");
                } else {
                    showAlertDialog(mGlobalBean);
                }
                return true;
            }
        });
        popup.show();

    }

    /**
     * A non-cancellable confirmation, closed only by Yes or No. Yes sends the delete request and
     * closes the dialog without waiting. The list is reloaded later by the delete response.
     */
    public void showAlertDialog(FiveSetBean mGlobalBean) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog)
                .setCancelable(false);

        mBuilder.setView(R.layout.error_dialog);

        final AlertDialog alertDialog = mBuilder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) alertDialog.findViewById(R.id.txt_title)).setText("Delete!");
        ((TextView) alertDialog.findViewById(R.id.txt_message)).setText("Are you sure you want to delete this? ");
        ((Button) alertDialog.findViewById(R.id.btn_yes)).setText("Yes");
        ((Button) alertDialog.findViewById(R.id.btn_no)).setText("No");

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            deleteFormation(mGlobalBean.getTabId());
            // Only rebinds the current rows; the removed record disappears only when the reload
            // after a successful delete arrives.
            mAdapter.notifyDataSetChanged();
            alertDialog.dismiss();
        });

        alertDialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            alertDialog.dismiss();
            mAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Deletes one record by its id through a DELETE request. On "success" it shows a toast and
     * reloads the list. Any other status only hides the progress view, with no message.
     */
    private void deleteFormation(int tabId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String mUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "unlink/res.formation?ids=[" + tabId + "]";
        JsonObjectRequest mJsonObjectRequest2 = new JsonObjectRequest(Request.Method.DELETE, mUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String mStatus = response.optString("status");
                        if (mStatus.equals("success")) {
                            Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                            getFormationDetails(memberId);
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        // Timeout of 5000 ms with Volley's default retry count (1) and backoff multiplier (1). The
        // first attempt waits 5000 ms, and the one retry waits 5000 + 5000 × 1 = 10000 ms.
        mJsonObjectRequest2.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(mJsonObjectRequest2);
    }

    /**
     * Loads every stage name into mSubEditFormationList and arrayFormationStage, then chains
     * getFormationHouse in the same mode. The house request, and so the edit dialog, follows only
     * when at least one stage comes back. In "isEdit" mode it also looks up the record's current
     * stage id by its name.
     */
    private void callFormationStage(FiveSetBean mGlobalBean , String isEdit) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation.stage?fields=['name']";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mSubEditFormationList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray jMainDataFamilyArray = response.getJSONArray("data");
                        if (jMainDataFamilyArray.length() > 0) {
                            for (int i = 0; i < jMainDataFamilyArray.length(); i++) {
                                JSONObject jLoopEducationObject = jMainDataFamilyArray.getJSONObject(i);
                                int editTabId = jLoopEducationObject.getInt("id");
                                String editName = jLoopEducationObject.getString("name");
                                EditStudyLevelBean mEdit = new EditStudyLevelBean(editTabId, editName);
                                mSubEditFormationList.add(mEdit);
                            }

                            if (mSubEditFormationList != null) {
                                // The array is rebuilt on each pass of the outer loop and ends up
                                // holding all the names in list order. In edit mode,
                                // formationStageId becomes the id of the last stage whose name
                                // equals the record's stage text. For example, with stages (3,
                                // "A") and (5, "B") and a record showing "B", it becomes 5. If no
                                // name matches, it keeps its previous value.
                                for(int k=0;k<mSubEditFormationList.size();k++){
                                    if(isEdit.equals("isEdit")) {
                                        if (mSubEditFormationList.get(k).getName().equals(mGlobalBean.getValue1())) {
                                            formationStageId = mSubEditFormationList.get(k).getId();
                                        }
                                    }
                                    arrayFormationStage = new String[mSubEditFormationList.size()];
                                    for (int j = 0; j < mSubEditFormationList.size(); j++) {
                                        arrayFormationStage[j] = mSubEditFormationList.get(j).getName();
                                    }
                                }
                            }


                            // Edit mode needs the tapped row to fill the dialog. The other modes
                            // pass it through unchanged, as null.
                            if(isEdit.equals("isEdit")){
                                if(mGlobalBean!=null) {
                                    finalFormationStageArray = arrayFormationStage;
                                    getFormationHouse(mGlobalBean,isEdit );
                                }
                            } else {
                                finalFormationStageArray = arrayFormationStage;
                                getFormationHouse(mGlobalBean,isEdit );
                            }

                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);

    }

    /**
     * Loads up to 1000 houses ordered by name into two parallel lists, one for the index-based
     * picker and one for the search dialog. It then acts by mode: "isEdit" opens the edit dialog,
     * "addHouse" and "EditHouse" open the search dialog, and any other mode only refreshes the
     * lists. It shows no progress view itself but hides one at the end.
     */
    private void getFormationHouse(FiveSetBean mGlobalBean,String isEdit) {
        String url;
        // This app variant leaves out abroad and other-diocese communities
        if ("com.boscosoft.missionariesofScreatjesus".equals(mContext.getPackageName())) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "search_read/res.community?fields=['name']&domain=[('is_abroad','!=',True),('is_other_diocese','!=',True)]&order=name asc&limit=1000";
        } else {
            // The limit caps the list, so houses past the first 1000 by name are never offered.
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "search_read/res.community?fields=['name']&order=name asc&limit=1000";
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Both lists are recreated before the status check, so a failed response leaves
                // them empty, and any later index lookup into them has nothing to match.
                mSubEditFormationHouseList = new ArrayList<>();
                mRecyclerFormationHouseList = new ArrayList<>();

                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray jMainDataFamilyArray = response.getJSONArray("data");
                        if (jMainDataFamilyArray.length() > 0) {
                            for (int i = 0; i < jMainDataFamilyArray.length(); i++) {
                                JSONObject jLoopEducationObject = jMainDataFamilyArray.getJSONObject(i);
                                int editTabId = jLoopEducationObject.getInt("id");
                                String editName = jLoopEducationObject.getString("name");
                                EditStudyLevelBean mHouse = new EditStudyLevelBean(editTabId, editName);
                                // The third constructor value is passed empty, since the search
                                // dialog only needs the id and the name.
                                MemberEditCommonBean mHouseEdit = new MemberEditCommonBean(editTabId, editName, "");
                                mRecyclerFormationHouseList.add(mHouseEdit);
                                mSubEditFormationHouseList.add(mHouse);
                            }

                            if (mSubEditFormationHouseList != null) {
                                for(int k=0;k<mSubEditFormationHouseList.size();k++){
                                    arrayFormationHouse = new String[mSubEditFormationHouseList.size()];
                                    for (int j = 0; j < mSubEditFormationHouseList.size(); j++) {
                                        arrayFormationHouse[j] = mSubEditFormationHouseList.get(j).getName();
                                    }
                                }
                            }
                                // Assigned only when the response had data, so an empty response
                                // keeps the previous picker array.
                                finalFormationHouseArray = arrayFormationHouse;
                                if(isEdit.equals("isEdit")) {
                                    editMembersDetailsDialog(mGlobalBean);
                                } else if(isEdit.equals("addHouse")){
                                    loadDropDownsHouseDialog(mRecyclerFormationHouseList, "");
                                } else if(isEdit.equals("EditHouse")){
                                    loadDropDownsHouseDialog(mRecyclerFormationHouseList, "");
                                }
                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch(JSONException ex){
                            ex.printStackTrace();
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                }
                }, error ->{
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!",Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: "+error);
                }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);

    }


    /**
     * Opens the add dialog and hands it to addFormation for wiring. The builder sets it
     * non-cancellable, but setCancelable(true) on the shown dialog overrides that, so back or an
     * outside tap closes it.
     */
    private void addFormationDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog)
                .setCancelable(false);
        mBuilder.setView(R.layout.layout_formation_add_dialog);
        final AlertDialog alertDialog = mBuilder.show();

        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setTitleColor(getResources().getColor(R.color.text_title_black));
        // Wraps a transparent background in a 20-pixel inset, which leaves a margin around the
        // full-width window. It replaces the background set just above.
        int margin = 20;
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(colorDrawable, margin);
        alertDialog.getWindow().setBackgroundDrawable(inset);
        dialogPopupAdd = alertDialog;


        ((TextView) dialogPopupAdd.findViewById(R.id.idDialogTitle)).setText("Create Formation");
        addFormation(dialogPopupAdd);
    }

    //Edit Dialog
    private void editMembersDetailsDialog(FiveSetBean mGlobalBean) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog)
                .setCancelable(false);
        mBuilder.setView(R.layout.layout_formation_add_dialog);
        final AlertDialog alertDialog = mBuilder.show();

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        int margin = 20;
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(colorDrawable, margin);
        alertDialog.getWindow().setBackgroundDrawable(inset);

        ((TextView) alertDialog.findViewById(R.id.idDialogTitle)).setText("Edit Formation");
        getFormationUpdatingDetails(alertDialog, mGlobalBean);

    }

    /**
     * Fills the edit dialog from the tapped row and wires its pickers and buttons. The house id is
     * reset to 0, while the stage id keeps the value callFormationStage matched, so the record's
     * current stage is used unless a new one is picked.
     */
    private void getFormationUpdatingDetails(AlertDialog alertDialog, FiveSetBean mGlobalBean) {
        formationHouseId = 0;

        // Takes the stage names from the latest load as the picker's items.
        finalFormationStageArray = arrayFormationStage;

        //Clicks
        ((EditText) alertDialog.findViewById(R.id.edtFormationStage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getFormationStage(((EditText) alertDialog.findViewById(R.id.edtFormationStage)), finalFormationStageArray, "Select Stage");
            }
        });

        edtFormationHouse = (EditText) alertDialog.findViewById(R.id.edtFormationHouse);
        edtFormationHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored row, but the "EditHouse" branch only opens the search dialog
                // and does not use it.
                getFormationHouse(FormationFragment.this.mGlobalBean,"EditHouse");

            }
        });

        ((TextView) alertDialog.findViewById(R.id.edtFormationStatus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] Status = {"Completed", "Active"};
                getEducationStatus(((EditText) alertDialog.findViewById(R.id.edtFormationStatus)), Status, "Status");
            }
        });

        ((TextView) alertDialog.findViewById(R.id.edtFormationStage)).setText(mGlobalBean.getValue1());
        ((TextView) alertDialog.findViewById(R.id.edtFormationHouse)).setText(mGlobalBean.getValue2());
        ((TextView) alertDialog.findViewById(R.id.edtFormationStartYear)).setText(mGlobalBean.getValue3());
        ((TextView) alertDialog.findViewById(R.id.edtFormationEndYear)).setText(mGlobalBean.getValue4());
        ((TextView) alertDialog.findViewById(R.id.edtFormationAnyStudies)).setText(mGlobalBean.getValue5());
        ((TextView) alertDialog.findViewById(R.id.edtFormationStatus)).setText(mGlobalBean.getValue6());

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String formationStatus = ((TextView) alertDialog.findViewById(R.id.edtFormationStatus)).getText().toString();
            String formationStage = ((TextView) alertDialog.findViewById(R.id.edtFormationStage)).getText().toString();
            String formationStartYear = ((TextView) alertDialog.findViewById(R.id.edtFormationStartYear)).getText().toString();

            // Anything other than "Completed" is sent as "open". This includes the "-----"
            // placeholder shown for an empty state.
            if(formationStatus.equalsIgnoreCase("Completed")){
                this.formationStatus = "done";
            } else {
                this.formationStatus = "open";
            }

            // Fall back to the record's own ids when nothing new was picked
            if(formationStageId == 0 && formationHouseId == 0){
                formationStageId = mGlobalBean.getIdOne();
                formationHouseId = mGlobalBean.getIdTwo();
            } else if(formationHouseId == 0){
                formationHouseId = mGlobalBean.getIdTwo();
            } else if(formationStageId == 0){
                formationStageId = mGlobalBean.getIdOne();
            }

            // Uses the same check as the add form. The end year, studies and status are not
            // validated.
            if (isValidFamilyInfo(formationStage,formationStartYear,alertDialog)) {
                Utils.hideKeyboard(mActivity);
                // Re-reads the text fields at save time, so any edits made after prefilling are
                // sent. The record to update is identified by the row's tabId.
                updateFormationData(formationStageId, formationHouseId, ((TextView) alertDialog.findViewById(R.id.edtFormationStartYear)).getText().toString(), ((TextView) alertDialog.findViewById(R.id.edtFormationEndYear)).getText().toString(), ((TextView) alertDialog.findViewById(R.id.edtFormationAnyStudies)).getText().toString(), this.formationStatus, mGlobalBean.getTabId(), alertDialog);
            }

        });



        alertDialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            alertDialog.dismiss();
        });

    }

    /**
     * Shows the names as a list. The tapped index is looked up at the same position in
     * mSubEditFormationList, which relies on the shown names and that list coming from the same
     * stage response.
     */
    private void getFormationStage(EditText mEdtTimings, String[] Intentions, String Title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        builder.setTitle(Title).setItems(Intentions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                mEdtTimings.setText(Intentions[id]);
                formationStageId = mSubEditFormationList.get(id).getId();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * The same index-based pattern for houses, where position id in the shown names maps to the
     * same position in mSubEditFormationHouseList.
     */
    private void getFormationHouseArray(EditText mEdtTimings, String[] Intentions, String Title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(Title).setItems(Intentions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mEdtTimings.setText(Intentions[id]);
                formationHouseId = mSubEditFormationHouseList.get(id).getId();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Only writes the chosen label into the field. Turning it into a server state is left to the
     * save handlers.
     */
    private void getEducationStatus(EditText mEdtTimings, String[] Intentions, String Title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(Title).setItems(Intentions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mEdtTimings.setText(Intentions[id]);
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Updates one record with a PUT carrying the ids and percent-encoded values in the query
     * string. It gives up silently if the JSON cannot be built. No retry policy is set here,
     * unlike the other requests in this class.
     */
    private  void updateFormationData(int formationStageId, int formationHouseId, String startYear, String endYear, String studyInfo, String formationStatus, int tabId, AlertDialog alertDialog){

        JSONObject jValues = new JSONObject();
        try {
            jValues.put("formation_stage_id", formationStageId);
            jValues.put("house_id", formationHouseId);
            jValues.put("start_year", startYear);
            jValues.put("end_year", endYear);
            jValues.put("study_info", studyInfo);
            jValues.put("state", formationStatus);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.formation?ids=["+ tabId +"]&values=" + Uri.encode(jValues.toString());

        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);

        StringRequest request = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Parsed by hand because this is a StringRequest. The response must contain
                    // both "status" and "message", because getString throws when a key is missing.
                    JSONObject json = new JSONObject(String.valueOf(response));

                    String status = json.getString("status");
                    String message = json.getString("message");

                    // On success it shows a toast, reloads the list and closes the dialog.
                    // Otherwise the dialog stays open with the server's message.
                    if (status.equals("success")) {
                        Toast.makeText(mContext, "Formation Updated Successfully......", Toast.LENGTH_SHORT).show();
                        getFormationDetails(memberId);
                        alertDialog.dismiss();
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    } else {
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException ex) {
                    // A response that is not JSON, or lacks either key, only hides the progress
                    // bar and shows nothing to the user.
                    ex.printStackTrace();
                    alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
    }

    /**
     * Builds a searchable house list in a plain dialog. The adapter gets this fragment as its
     * callback, so a tap reaches onClickFormation. The dialog is kept in the dialog field so that
     * handler can close it.
     */
    private void loadDropDownsHouseDialog(List<MemberEditCommonBean> mOneSetLists, String editType) {

        View mViewMenu = getLayoutInflater().inflate(R.layout.member_edit_dialog_search, null);
        mRecyclerDropDownDialog = mViewMenu.findViewById(R.id.lst_message_group);
        EditText edtSearchDD = mViewMenu.findViewById(R.id.search);
        edtSearchDD.setHint("Search Houses...");
        mMemberEditAdapter = new FormationSearchHouseAdapter(mOneSetLists, mContext, this);
        mRecyclerDropDownDialog.setItemAnimator(new DefaultItemAnimator());
        mRecyclerDropDownDialog.setAdapter(mMemberEditAdapter);
        edtSearchDD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(mMemberEditAdapter!=null) {
                    // Filters the house list by the typed text on every change, including
                    // deletions.
                    mMemberEditAdapter.getFilter().filter(s);
                    mMemberEditAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(mViewMenu);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Puts the picked house name into the most recently opened add or edit dialog's house field,
     * and stores its id for that dialog's save. It then closes the search dialog.
     */
    @Override
    public void onClickFormation(MemberEditCommonBean oneSetBean, int tabId) {

            edtFormationHouse.setText(oneSetBean.getName());
            formationHouseId = oneSetBean.getId();
            dialog.dismiss();

    }
}
