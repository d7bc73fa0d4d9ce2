/*
 * Shows a house member's history or ministry entries in a list and lets the user add, edit and
 * delete them through dialogs backed by GET calls to the server. onCreateView reads the member
 * ids, the fragment type and the location from its arguments, then loads the list. The add and
 * edit forms each rebind the shared Roles, Institution and typeEdit fields, and the institution
 * and role pickers write their choices back into those fields and into the picked-id fields.
 * Submitting a form builds a JSON object, embeds it in the request URL, and on a success status
 * reloads the whole list with getViewMemberHistory. Every request sends a bearer token read from
 * ApplicationSettings, and location "Ministry" changes the titles and the create endpoint.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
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
 * Serves as the listener for three callbacks. The list adapter sends edit taps to
 * memberHistoryDetailEditOnClick, the institution search adapter sends picks to
 * onClickMemberInstitutions, and the role search adapter sends single picks to onClickMemberRole.
 * Each adapter receives this fragment as that listener when it is built.
 */
public class MemberHistoryView extends Fragment implements MemberHistoryDetailEditOnClick, OnClickMemberInstitution, OnclickMemberRoles {

    private View mView;
    private RecyclerView listViewMemberHistory;
    private MemberHistoryListAdapter viewAdapter;
    private ImageView imgAdd;
    /**
     * Holds only the search picker dialog. It is assigned in loadDropDownsHouseDialog and
     * loadDropDownsRolesDialog, and the pick callbacks and the role save icon dismiss it. The add,
     * edit and delete forms keep their dialogs in locals of the same name, so opening them never
     * replaces this field.
     */
    AlertDialog dialog;
    /*Context*/
    private Activity mActivity;
    /**
     * Taken from the inflated view, and used for resources, toasts, dialogs and most request queue
     * lookups.
     */
    private Context mContext;
    private ImageView mImageBackPress;
    private ArrayList<MemberHistoryRoleDetailBean> memberHistoryRoleDetailBeans;
    private MemberHistoryRoleDetailBean bean;
    private ImageView idBottomMenuBtn, idBottomHomeBtn;
    /**
     * Bound by whichever add or edit form opened last. The picker callbacks write the chosen names
     * into these views, so a picker has to be opened from a form that is still showing.
     */
    EditText Roles, Institution;
    private RecyclerView mRecyclerDropDownDialog;
    private MemberHistorySearchInstitutionAdapter mMemberEditAdapter;
    private MemberHistorySearchRolesAdapter mMemberEditRoleAdapter;
    private ArrayList<MemberEditCommonBean> mRecyclerMemberHistoryList;
    private ArrayList<MemberHistoryRolesBean> mRecyclerMemberHistoryRoleList;
    /**
     * The institution row of the current form. It is shown only when the fragment type is
     * "Province".
     */
    LinearLayout typeEdit;
    private TextView idDialogTitle, memberLocation;
    /**
     * Timestamp in SystemClock.elapsedRealtime milliseconds of the last accepted add-form submit.
     * Because it is a field, it persists across add dialogs: a tap on a new form's Yes within a
     * second of the previous submit is still ignored.
     */
    private long lastClickTime = 0;

    /**
     * Filled with id and name pairs from the latest institution search response, then used to
     * build the institution name array.
     */
    private ArrayList<EditStudyLevelBean> mSubEditMemberHistoryList;

    /**
     * Filled with id and name pairs from the latest role search response, then used to build the
     * role name array.
     */
    private ArrayList<EditStudyLevelBean> mSubEditMemberHistoryRoleList;

    /**
     * Arrays of names rebuilt from the search results. Each final array points to the same array
     * as its working copy rather than holding a separate one.
     */
    String[] arrayMemberHistoryDetails = new String[0], finalMemberHistoryArray;

    String[] finalMemberHistoryRoleArray;
    /**
     * 0 means no institution was picked. Each add or edit form resets the picked institution and
     * role ids when it opens, so a pick made in an earlier dialog does not carry over.
     */
    int MemberHistoryInstitutionId = 0, role_id = 0, institution_id = 0, memberId = 0, houseMemberId = 0;
    /**
     * Holds the "type" argument. "Province" shows the institution row and adds institution_id to
     * the add and edit payloads. getMemberHistoryViewInstitution and getMemberHistoryViewRoles
     * each declare a parameter with this name that hides the field inside them.
     */
    String type = "";
    String[] arrayMemberHistoryRoles = new String[0];
    /**
     * MemberHistoryRolesIds holds the ids chosen with the role picker's save icon as a ",
     * "-separated string, and both forms turn it into role_ids. MemberHistoryRolesId holds the id
     * from a single role tap. location "Ministry" selects the ministry titles and the ministry
     * create endpoint.
     */
    String MemberHistoryRolesId = "", MemberHistoryRolesIds = "", selectedRoles = "", location = "";

    public MemberHistoryView() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_member_history_view, container, false);
        // Used to reach the activity window and its progressView for the loading overlay, and to
        // handle back presses.
        mActivity = getActivity();
        mContext = mView.getContext();

        listViewMemberHistory = mView.findViewById(R.id.memberHistoryViewRecycler);
        imgAdd = mView.findViewById(R.id.idAddMemberHistory);
        mImageBackPress = mView.findViewById(R.id.idArrowBack);
        idBottomMenuBtn = mView.findViewById(R.id.idBottomMenuBtn);
        idBottomHomeBtn = mView.findViewById(R.id.idBottomHomeBtn);
        memberLocation = mView.findViewById(R.id.memberLocation);

        // A missing int argument reads as 0 and a missing string as "", so the location and type
        // comparisons below still work when those keys are absent.
        Bundle bundle = getArguments();
        memberId = bundle.getInt("member_id");
        houseMemberId = bundle.getInt("house_member_id");
        type = bundle.getString("type", "");
        location = bundle.getString("location", "");

        // Only the header text changes here. The list itself is fetched from the same endpoint for
        // either location.
        if (location.equals("Ministry")) {
            memberLocation.setText("Member Ministry Detail");
        }
        // The list is loaded with houseMemberId. memberId is sent only in the create payload.
        getViewMemberHistory(houseMemberId);

        mImageBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home and menu buttons navigate by action ids declared in the navigation
                // graph that hosts this fragment.
                NavController navcontroller = Navigation.findNavController(v);
                navcontroller.navigate(R.id.action_memberHistoryView_to_navigation_home);
            }
        });
        idBottomMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navcontroller = Navigation.findNavController(v);
                navcontroller.navigate(R.id.action_memberHistoryView_to_menusDashboardFragment);
            }
        });

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add form cannot be closed by tapping outside it or by pressing back. It
                // closes only through its No button or a successful create.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
                builder.setView(R.layout.layout_member_history_create_details);
                AlertDialog dialog = builder.show();
                // The dialog stretches to full width. The transparent background wrapped in a
                // 20-pixel InsetDrawable then replaces the first background, which leaves a
                // transparent margin on every side.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setTitleColor(getResources().getColor(R.color.text_title_black));
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable inset = new InsetDrawable(back, 20);
                dialog.getWindow().setBackgroundDrawable(inset);
                // The form's views are looked up only after builder.show() has built the dialog
                // content, which is why binding follows show.
                addAlertDialog(dialog);
            }
        });
        return mView;
    }

    /**
     * Binds the add form and wires its pickers. On Yes it builds house_member_id, member_id,
     * date_from, date_to, role_ids and, for Province, institution_id, then sends them through
     * CreateMemberHistoryDetails. The dialog stays open until that call reports success.
     */
    public void addAlertDialog(AlertDialog dialog) {
        MemberHistoryInstitutionId = 0;
        MemberHistoryRolesIds = "";
        Roles = dialog.findViewById(R.id.mRoles);
        Institution = dialog.findViewById(R.id.mInstitution);
        typeEdit = dialog.findViewById(R.id.typeEdit);

        EditText From = dialog.findViewById(R.id.mFrom);
        EditText  To = dialog.findViewById(R.id.mTo);
        idDialogTitle = dialog.findViewById(R.id.idDialogTitle);

        if (location.equals("Ministry")) {
            idDialogTitle.setText("Add Member Ministry Detail");
        }
        // A tap on a date field opens Utils.datePicker, which receives the EditText it fills.
        From.setOnClickListener(v -> Utils.datePicker(mContext, From));
        To.setOnClickListener(v -> Utils.datePicker(mContext, To));
        // Each tap fetches the role list from the server again. Passing "Roles" makes the response
        // open the multi-select role picker.
        Roles.setOnClickListener(v -> getMemberHistoryViewRoles(bean, "Roles"));

        // Only Province fragments get an institution picker. For any other type the row is hidden
        // and no institution_id is sent.
        if (type.equals("Province")) {
            typeEdit.setVisibility(View.VISIBLE);
            Institution.setOnClickListener(v -> getMemberHistoryViewInstitution(bean, "Institution"));
        } else {
            typeEdit.setVisibility(View.GONE);
        }

        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {

            // Preventing multiple clicks, using threshold of 1 second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // The dates are read from the dialog again at submit time, so values filled in by the
            // date picker are included.
            EditText mFrom = dialog.findViewById(R.id.mFrom);
            EditText mTo = dialog.findViewById(R.id.mTo);
            String from = mFrom.getText().toString();
            String to = mTo.getText().toString();
            String mInstitution = Institution.getText().toString();
            String mRoles = Roles.getText().toString();
            JSONObject finalResultInfo = new JSONObject();

            try {
                // Both ids come from the fragment arguments and are 0 when an argument was absent.
                finalResultInfo.put("house_member_id", houseMemberId);
                finalResultInfo.put("member_id", memberId);

                JSONArray jsonArray = new JSONArray();
                // Worked example: "3, 7" splits into ["3","7"] and role_ids becomes [3,7]. An
                // empty string would split into [""], so the emptiness check keeps
                // Integer.parseInt from seeing it and role_ids is sent as [].
                String[] temp2 = MemberHistoryRolesIds.split(", ");
                int[] roleIds = new int[temp2.length];
                if (!MemberHistoryRolesIds.equalsIgnoreCase("")) {
                    for (int i = 0; i < temp2.length; i++) {
                        jsonArray.put(Integer.parseInt(temp2[i]));
                    }
                }

                // Dates are converted with Utils.sendDateFormat before validation, and
                // isValidMemberHistoryViewInfo then removes the keys whose field was left empty.
                finalResultInfo.put("date_from", Utils.sendDateFormat(from));
                finalResultInfo.put("date_to", Utils.sendDateFormat(to));

                if (type.equals("Province")) {
                    finalResultInfo.put("institution_id", MemberHistoryInstitutionId);
                }

                finalResultInfo.put("role_ids", jsonArray);

                // The request is sent only when the check returns true, and the check also trims
                // the payload.
                if (isValidMemberHistoryViewInfo(from, to, dialog, finalResultInfo)) {
                    CreateMemberHistoryDetails(finalResultInfo, dialog);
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
     * Removes date_from and date_to from the payload when the matching field is empty, so the
     * server receives only the dates the user entered. For example, a filled From with an empty To
     * leaves only date_from. Both location branches apply the same removals, and flag keeps its
     * initial true.
     */
    private boolean isValidMemberHistoryViewInfo(String from, String to, AlertDialog dialog, JSONObject finalResultInfo) {
        boolean flag = true;
        if (location.equals("Ministry")) {
            if (TextUtils.isEmpty(from) && TextUtils.isEmpty(to)) {
                finalResultInfo.remove("date_from");
                finalResultInfo.remove("date_to");
            } else if (TextUtils.isEmpty(from)) {
                finalResultInfo.remove("date_from");
            } else if (TextUtils.isEmpty(to)) {
                finalResultInfo.remove("date_to");
            }
        } else {
            if (TextUtils.isEmpty(from) && TextUtils.isEmpty(to)) {
                finalResultInfo.remove("date_from");
                finalResultInfo.remove("date_to");
            } else if (TextUtils.isEmpty(from)) {
                finalResultInfo.remove("date_from");
            } else if (TextUtils.isEmpty(to)) {
                finalResultInfo.remove("date_to");
            }
        }

        return flag;
    }

    /**
     * Chooses the create endpoint by location and embeds the payload as the only element of the
     * args array in a GET URL. The progress view is shown before the request is queued.
     */
    private void CreateMemberHistoryDetails(JSONObject finalResultInfo, AlertDialog dialog) {
        String url = "";
        if (!location.equals("Ministry")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL)
                    + "call/house.member/api_create_member_history_detail?args=[" + finalResultInfo.toString() + "]";
        } else {
            url = mContext.getResources().getString(R.string.DOMAIN_URL)
                    + "call/house.member/api_create_member_ministry_detail?args=[" + finalResultInfo.toString() + "]";
        }

        // progressView is looked up in the activity layout, so the overlay belongs to the activity
        // and not to this fragment's view.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        JsonObjectRequest createHouseMemberRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, response -> {

            // optString returns "" for a missing key, so a response without a status falls to the
            // else branch, which shows whatever message holds.
            String dataStatus = response.optString("status");
            String reason = response.optString("message");

            if (dataStatus.equals("success")) {
                // On success the keyboard is hidden, the form closes and the list reloads. The
                // reload then drives the progress view itself.
                Utils.hideKeyboard(mActivity);
                dialog.dismiss();
                getViewMemberHistory(houseMemberId);
                if (!location.equals("Ministry")) {
                    Toast.makeText(mContext, "Member History Details Created Successfully ...", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Member Ministry Details Created Successfully ...", Toast.LENGTH_SHORT).show();
                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
            }

        }, error -> {

            // Volley network and HTTP errors land here. The form stays open, so the user can
            // submit again.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            // The token is read from ApplicationSettings each time Volley asks for the headers, so
            // a token saved after the fragment opened is still sent.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                String access_token = ApplicationSettings.read("token", "");
                params.put("Authorization", "Bearer " + access_token);
                return params;
            }
        };

        // The policy is applied before the request is queued.
        Utils.retryPolicy(createHouseMemberRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(createHouseMemberRequest);
    }

    /**
     * Fetches the entries for the given id, rebuilds memberHistoryRoleDetailBeans and installs a
     * new adapter. Every shown caller passes houseMemberId. An empty data array hides the list
     * instead of attaching an empty adapter.
     */
    public void getViewMemberHistory(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        memberHistoryRoleDetailBeans = new ArrayList<>();
        // Like the other requests, this goes through the WebApiRequest singleton.

        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "call/house.member/api_get_new_member_ministry_detail?args=[" + memberId + "]";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            memberHistoryRoleDetailBeans = new ArrayList<>();
            String dataStatus = response.optString("status");

            if (dataStatus.equals("success")) {
                try {
                    memberHistoryRoleDetailBeans = new ArrayList<>();
                    /*Details*/
                    JSONArray jsonArray = response.getJSONArray("data");

                    if (jsonArray.length() > 0) {
                        int id, institution_id, role_id;
                        String date_from, date_to, institution_name, roles;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject detailsObject = jsonArray.getJSONObject(i);
                            id = detailsObject.getInt("id");
                            date_from = detailsObject.getString("date_from");
                            date_to = detailsObject.getString("date_to");

                            // institution_id is expected as an array of id then name. Any other
                            // form makes getJSONArray throw, and the catch leaves the id at 0 and
                            // the name empty.
                            JSONArray idArray = null;
                            institution_id = 0;
                            institution_name = "";
                            try {
                                idArray = detailsObject.getJSONArray("institution_id");
                                if (idArray != null) {
                                    institution_id = idArray.getInt(0);
                                    institution_name = idArray.getString(1);
                                }
                            } catch (Exception e) {
                                institution_name = "";
                            }


                            // Worked example: roles [{id 3, name "A"}, {id 7, name "B"}] give the
                            // names "A, B, " and the ids "3, 7, ". A missing or malformed roles
                            // value leaves both strings empty.
                            JSONArray roleArray = null;
                            roles = "";
                            String role_ids = "";
                            try {
                                roleArray = detailsObject.getJSONArray("roles");
                                if (roleArray.length() > 0) {
                                    for (int p = 0; p < roleArray.length(); p++) {
                                        JSONObject rolesObject = roleArray.getJSONObject(p);
                                        role_id = rolesObject.getInt("id");
                                        roles = roles + rolesObject.getString("name") + ", ";
                                        role_ids = role_ids + role_id + ", ";
                                    }
                                    // Only the names string is trimmed, so "A, B, " becomes "A,
                                    // B". role_ids keeps its trailing ", ", and String.split drops
                                    // the empty piece when the edit form splits it.
                                    if (roles.length() > 2) {
                                        roles = roles.substring(0, roles.length() - 2);
                                    }
                                } else {
                                    roles = "";
                                }
                            } catch (Exception e) {
                                roles = "";
                            }

                            // Each display string passes through Utils.isData before it is stored
                            // in the row bean.
                            String mInstitution = Utils.isData(institution_name);
                            String mFrom = Utils.isData(date_from);
                            String mTo = Utils.isData(date_to);
                            String mRoles = Utils.isData(roles);

                            // The fragment's type is copied into each row bean.
                            MemberHistoryRoleDetailBean bean = new MemberHistoryRoleDetailBean(id, role_ids, mRoles, mFrom, mTo, institution_id, mInstitution, type);
                            memberHistoryRoleDetailBeans.add(bean);
                        }

                        // A fresh layout manager and adapter are attached on every load, so the
                        // list always reflects the latest response.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        listViewMemberHistory.setLayoutManager(layoutManager);
                        listViewMemberHistory.setVisibility(View.VISIBLE);
                        listViewMemberHistory.setItemAnimator(new DefaultItemAnimator());
                        viewAdapter = new MemberHistoryListAdapter(memberHistoryRoleDetailBeans, mContext, this);
                        viewAdapter.notifyDataSetChanged();
                        listViewMemberHistory.setAdapter(viewAdapter);
                    } else {
                        listViewMemberHistory.setVisibility(View.GONE);
                    }
                    // On a success status the progress view is hidden once parsing completes.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (Exception e) {
                    // A JSON error partway through the loop hides the progress view but leaves the
                    // previous adapter in place, because the new adapter is built only after the
                    // loop.
                    e.printStackTrace();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            // Any Volley error leaves the current list as it is and shows a short toast.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server Error", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                String access_token = ApplicationSettings.read("token", "");
                params.put("Authorization", "Bearer " + access_token);
                return params;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
    }

    /**
     * Called by the list adapter with the tapped row and the view to anchor the popup to.
     */
    @Override
    public void memberHistoryDetailEditOnClick(MemberHistoryRoleDetailBean bean, int position, TextView edit) {
        showPopupEditDeleteList(bean, edit);
    }

    /**
     * Matches menu items by their title text, so the titles in profile_edit_delete_menu have to
     * stay "Edit" and "Delete". Any other title shows a "Failed" toast.
     */
    private void showPopupEditDeleteList(MemberHistoryRoleDetailBean bean, TextView edit) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popupMenu = new PopupMenu(ctw, edit);
        popupMenu.getMenuInflater().inflate(R.menu.profile_edit_delete_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getTitle().equals("Edit")) {
                final Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getId());

                editMemberHistoryDetailDialog(bean);
            } else if (item.getTitle().equals("Delete")) {
                showDeleteAlertDialog(bean);
            } else {
                Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show();
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Builds the edit form with the same non-cancelable full-width, inset styling as the add form,
     * then fills and wires it from the row bean.
     */
    private void editMemberHistoryDetailDialog(MemberHistoryRoleDetailBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.layout_member_history_edit_detail);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        dialog.getWindow().setBackgroundDrawable(inset);
        getMemberHistoryUpdateDetail(dialog, bean);
    }

    /**
     * Prefills the form from bean. On Yes it builds house_member_detail_id, date_from, date_to,
     * role_id (holding the displayed role text), role_ids and, for Province, institution_id, then
     * sends them to updateMemberHistoryDetailData.
     */
    private void getMemberHistoryUpdateDetail(AlertDialog dialog, MemberHistoryRoleDetailBean bean) {
        MemberHistoryInstitutionId = 0;
        MemberHistoryRolesIds = "";
        Institution = dialog.findViewById(R.id.mInstitution);
        Roles = dialog.findViewById(R.id.mRoles);
        typeEdit = dialog.findViewById(R.id.typeEdit);
        idDialogTitle = dialog.findViewById(R.id.idDialogTitle);
        EditText mFrom = dialog.findViewById(R.id.mFrom);
        EditText mTo = dialog.findViewById(R.id.mTo);

        if (location.equals("Ministry")) {
            idDialogTitle.setText("Edit Member Ministry Detail");
        }
        // The date fields cannot take keyboard focus, so the first tap reaches the click listener
        // and opens the date picker.
        mFrom.setFocusable(false);
        mTo.setFocusable(false);
        if (type.equals("Province")) {
            typeEdit.setVisibility(View.VISIBLE);
            Institution.setOnClickListener(v -> getMemberHistoryViewInstitution(bean, "Institution"));

        } else {
            typeEdit.setVisibility(View.GONE);
        }
        Roles.setOnClickListener(view -> getMemberHistoryViewRoles(bean, "Roles"));
        mFrom.setOnClickListener(v -> Utils.datePicker(mContext, mFrom));
        mTo.setOnClickListener(v -> Utils.datePicker(mContext, mTo));

        // The form starts from the row's stored display strings, so a field left untouched
        // resubmits what the list showed.
        Institution.setText(bean.getInstitution_name());
        Roles.setText(bean.getRoles());
        mFrom.setText(bean.getDate_from());
        mTo.setText(bean.getDate_to());

        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            String mInstitution = Institution.getText().toString();
            String mRoles = Roles.getText().toString();
            String from = mFrom.getText().toString();
            String to = mTo.getText().toString();

            // An institution id of 0, meaning nothing was picked in this form, is replaced in
            // every branch by the row's stored institution_id. An untouched institution field
            // therefore resends its saved value.
            if (!MemberHistoryRolesId.equalsIgnoreCase("") && MemberHistoryInstitutionId == 0) {
                MemberHistoryRolesId = bean.getRole_id();
                MemberHistoryInstitutionId = bean.getInstitution_id();
            } else if (MemberHistoryInstitutionId == 0) {
                MemberHistoryInstitutionId = bean.getInstitution_id();
            } else if (MemberHistoryRolesId.equalsIgnoreCase("")) {
                MemberHistoryRolesId = bean.getRole_id();
            }

            JSONObject resultUpdate = new JSONObject();
            try {
                resultUpdate.put("house_member_detail_id", bean.getId());
                if (type.equals("Province")) {
                    resultUpdate.put("institution_id", MemberHistoryInstitutionId);
                }
                resultUpdate.put("date_from", Utils.sendDateFormat(from));
                resultUpdate.put("date_to", Utils.sendDateFormat(to));
                resultUpdate.put("role_id", mRoles);

                JSONArray jsonArray = new JSONArray();
                String[] tempRoles1 = null;
                int[] roleIds = null;
                // Role ids come from the role picker's save icon when it was used in this form,
                // and otherwise from the row's stored role_id string. For example, "3, 7, " gives
                // [3,7], and a row with no roles sends [0].
                if (!MemberHistoryRolesIds.equalsIgnoreCase("")) {
                    tempRoles1 = MemberHistoryRolesIds.split(", ");
                    roleIds = new int[tempRoles1.length];
                    for (int i = 0; i < tempRoles1.length; i++) {
                        jsonArray.put(Integer.parseInt(tempRoles1[i]));
                    }
                } else {
                    tempRoles1 = bean.getRole_id().split(", ");

                    if (!bean.getRole_id().equalsIgnoreCase("")) {
                        roleIds = new int[tempRoles1.length];
                        for (int i = 0; i < tempRoles1.length; i++) {
                            jsonArray.put(Integer.parseInt(tempRoles1[i]));
                        }
                    } else {
                        jsonArray.put(0);
                    }

                }

                resultUpdate.put("role_ids", jsonArray);

                updateMemberHistoryDetailData(resultUpdate, bean.getId(), dialog);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Sends the edit payload to the history update endpoint for either location. A StringRequest
     * is used and the body is parsed here; getString throws when status or message is missing, and
     * the catch leaves the form open.
     */
    private void updateMemberHistoryDetailData(JSONObject resultUpdate, int id, AlertDialog dialog) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "call/house.member/api_update_member_history_detail?args=[" + resultUpdate + "]";

        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject jsonObject = new JSONObject(String.valueOf(response));

                String dataStatus = jsonObject.getString("status");

                String reason = jsonObject.getString("message");
                if (dataStatus.equals("success")) {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    getViewMemberHistory(houseMemberId);
                    dialog.dismiss();
                } else {
                    // On any other status the form stays open and the server's message is shown.
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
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
                Map<String, String> params = new HashMap<>();

                String access_token = ApplicationSettings.read("token", "");
                params.put("Authorization", "Bearer " + access_token);
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
    }

    /**
     * Searches institutions whose community_id differs from the stored userId (0 when unset), up
     * to 500 sorted by name. Only id and name are read from each record. The type parameter hides
     * the fragment field: "Institution" and "EditInstitution" open the search picker, and "isEdit"
     * opens the edit form for bean.
     */
    private void getMemberHistoryViewInstitution(MemberHistoryRoleDetailBean bean, String type) {

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution"//search
                + "?fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']"
                + "&domain=[('community_id','!='," + ApplicationSettings.read("userId", 0) + ")]"
                + "&limit=500&order=name";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            // Both lists are recreated on every response, so the picker shows only the latest
            // results.
            mSubEditMemberHistoryList = new ArrayList<>();
            mRecyclerMemberHistoryList = new ArrayList<>();
            String dataStatus = response.optString("status");
            if (dataStatus.equals("success")) {
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    // An empty data array opens no picker and only clears the progress view.
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject;
                        int id;
                        String name;

                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            id = jsonObject.getInt("id");
                            name = jsonObject.getString("name");

                            EditStudyLevelBean editBean = new EditStudyLevelBean(id, name);
                            MemberEditCommonBean commonBean = new MemberEditCommonBean(id, name, "");
                            mRecyclerMemberHistoryList.add(commonBean);
                            mSubEditMemberHistoryList.add(editBean);
                        }
                        if (mSubEditMemberHistoryList != null) {
                            // The inner loop fills a name array sized to the list. The outer loop
                            // repeats that fill once per entry, so the result is one array holding
                            // every name in list order.
                            for (int j = 0; j < mSubEditMemberHistoryList.size(); j++) {
                                arrayMemberHistoryDetails = new String[mSubEditMemberHistoryList.size()];
                                for (int k = 0; k < mSubEditMemberHistoryList.size(); k++) {
                                    arrayMemberHistoryDetails[k] = mSubEditMemberHistoryList.get(k).getName();
                                }
                            }
                        }
                        finalMemberHistoryArray = arrayMemberHistoryDetails;
                        if (type.equals("isEdit")) {
                            editMemberHistoryDetailDialog(bean);
                        } else if (type.equals("Institution")) {
                            loadDropDownsHouseDialog(mRecyclerMemberHistoryList, "");
                        } else if (type.equals("EditInstitution")) {
                            loadDropDownsHouseDialog(mRecyclerMemberHistoryList, "");
                        }
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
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
                Map<String, String> params = new HashMap<>();

                String access_token = ApplicationSettings.read("token", "");
                params.put("Authorization", "Bearer " + access_token);
                return params;
            }
        };
        // Volley's DefaultRetryPolicy here gives a 5000 ms timeout and one retry. With multiplier
        // 1.0 the retry's timeout grows to 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
    }

    /**
     * Shows a cancelable search dialog over the institution list. The adapter gets this fragment
     * as its OnClickMemberInstitution listener, and the pick callback fills the form and closes
     * this dialog through the dialog field.
     */
    private void loadDropDownsHouseDialog(List<MemberEditCommonBean> list, String type) {
        View view = getLayoutInflater().inflate(R.layout.member_edit_dialog_search, null);

        mRecyclerDropDownDialog = (RecyclerView) view.findViewById(R.id.lst_message_group);
        EditText editText = (EditText) view.findViewById(R.id.search);
        editText.setHint("Search Institution...");
        mMemberEditAdapter = new MemberHistorySearchInstitutionAdapter(list, this, mContext);

        mRecyclerDropDownDialog.setItemAnimator(new DefaultItemAnimator());
        mRecyclerDropDownDialog.setAdapter(mMemberEditAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            // Each keystroke filters the adapter by the full text typed so far.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mMemberEditAdapter != null) {
                    mMemberEditAdapter.getFilter().filter(charSequence);
                    mMemberEditAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(true);
        // Storing the picker in the field lets onClickMemberInstitutions close it later.
        dialog = alertDialogBuilder.create();
        dialog.show();

    }

    /**
     * Writes the picked name into the current form's Institution field and records the id that the
     * submit handlers send as institution_id, then closes the picker.
     */
    @Override
    public void onClickMemberInstitutions(MemberEditCommonBean item, int position) {
        Institution.setText(item.getName());
        MemberHistoryInstitutionId = item.getId();
        dialog.dismiss();
    }

    /*Member History Detail Delete*/
    public void showDeleteAlertDialog(MemberHistoryRoleDetailBean bean) {
        // Reuses the error_dialog layout, retitled as a delete confirmation. Yes sends a delete
        // for the row's id, and both buttons refresh the adapter's views before closing.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder2.setView(R.layout.error_dialog);
        AlertDialog dialog = builder2.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.txt_title)).setText("Delete!");
        ((TextView) dialog.findViewById(R.id.txt_message)).setText("Are you sure you want to delete this? ");
        ((Button) dialog.findViewById(R.id.btn_yes)).setText("Yes");
        ((Button) dialog.findViewById(R.id.btn_no)).setText("No");
        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            int id = bean.getId();
            deleteMemberHistoryDetail(id);
            viewAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            dialog.dismiss();
            viewAdapter.notifyDataSetChanged();
        });
    }

    // Deletes a member history detail and reloads the list
    private void deleteMemberHistoryDetail(int id) {
        // The progress view covers the activity while the delete runs.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "call/house.member/api_delete_member_history_detail?args=[" + id + "]";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {

            String dataStatus = response.optString("status");
            // Only a success status reloads the list. Any other status just hides the progress
            // view without a message.
            if (dataStatus.equals("success")) {
                Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                getViewMemberHistory(houseMemberId);
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                String access_token = ApplicationSettings.read("token", "");
                params.put("Authorization", "Bearer " + access_token);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        // The request goes through the same WebApiRequest singleton as the other calls, using the
        // fragment's current context.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
    }

    /**
     * Loads up to 500 role names. The type parameter chooses what happens next: "Roles" and
     * "EditRoles" open the multi-select picker, and "isEdit" opens the edit form for bean. Only id
     * and name are read from each record.
     */
    private void getMemberHistoryViewRoles(MemberHistoryRoleDetailBean bean, String type) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.role"//search
                + "?fields=['name']"
                + "&limit=500";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            mSubEditMemberHistoryRoleList = new ArrayList<>();
            mRecyclerMemberHistoryRoleList = new ArrayList<>();
            String dataStatus = response.optString("status");
            if (dataStatus.equals("success")) {
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject;
                        int id;
                        String name;

                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            id = jsonObject.getInt("id");
                            name = jsonObject.getString("name");

                            EditStudyLevelBean editBean = new EditStudyLevelBean(id, name);
                            MemberHistoryRolesBean roleBean = new MemberHistoryRolesBean(id, name, "", false);
                            mRecyclerMemberHistoryRoleList.add(roleBean);
                            mSubEditMemberHistoryRoleList.add(editBean);
                        }
                        if (mSubEditMemberHistoryRoleList != null) {
                            for (int j = 0; j < mSubEditMemberHistoryRoleList.size(); j++) {
                                // As with institutions, the repeated fill leaves one array with
                                // every role name in list order.
                                arrayMemberHistoryRoles = new String[mSubEditMemberHistoryRoleList.size()];
                                for (int k = 0; k < mSubEditMemberHistoryRoleList.size(); k++) {
                                    arrayMemberHistoryRoles[k] = mSubEditMemberHistoryRoleList.get(k).getName();
                                }
                            }
                        }
                        finalMemberHistoryRoleArray = arrayMemberHistoryRoles;
                        if (type.equals("isEdit")) {
                            editMemberHistoryDetailDialog(bean);
                        } else if (type.equals("Roles")) {
                            loadDropDownsRolesDialog(mRecyclerMemberHistoryRoleList, "");
                        } else if (type.equals("EditRoles")) {
                            loadDropDownsRolesDialog(mRecyclerMemberHistoryRoleList, "");
                        }
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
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
                Map<String, String> params = new HashMap<>();

                String access_token = ApplicationSettings.read("token", "");
                params.put("Authorization", "Bearer " + access_token);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
    }

    /**
     * Opens the multi-select role picker. Its save icon copies the adapter's selected names into
     * Roles and the selected ids into MemberHistoryRolesIds, the string that becomes role_ids on
     * submit.
     */
    private void loadDropDownsRolesDialog(List<MemberHistoryRolesBean> list, String type) {
        View view = getLayoutInflater().inflate(R.layout.member_edit_dialog_search, null);

        mRecyclerDropDownDialog = (RecyclerView) view.findViewById(R.id.lst_message_group);
        EditText editText = (EditText) view.findViewById(R.id.search);
        editText.setHint("Search Roles...");
        ImageView idSave = (ImageView) view.findViewById(R.id.idSave);
        // Only the role picker makes the save icon visible; the institution picker shares the
        // layout but leaves the icon as inflated.
        idSave.setVisibility(View.VISIBLE);
        idSave.setOnClickListener(v -> {
            // The id string is split on ", " by both submit handlers, so the adapter's id list has
            // to use that separator for more than one id to parse.
            selectedRoles = mMemberEditRoleAdapter.getSelectedList();
            MemberHistoryRolesIds = mMemberEditRoleAdapter.getSelectedIdList();
            Roles.setText(selectedRoles);
            dialog.dismiss();
        });

        // The adapter is assigned before the save icon can be tapped, so the save listener always
        // finds it. The adapter also receives the save icon and the role text currently in the
        // form.
        mMemberEditRoleAdapter = new MemberHistorySearchRolesAdapter(list, this, mContext, idSave, Roles.getText().toString());

        mRecyclerDropDownDialog.setItemAnimator(new DefaultItemAnimator());
        mRecyclerDropDownDialog.setAdapter(mMemberEditRoleAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mMemberEditRoleAdapter != null) {
                    mMemberEditRoleAdapter.getFilter().filter(charSequence);
                    mMemberEditRoleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(true);
        // Storing the picker in the field lets the save icon and onClickMemberRole close it.
        dialog = alertDialogBuilder.create();
        dialog.show();

    }

    /**
     * A single role tap replaces the Roles text with that one name and stores its id in
     * MemberHistoryRolesId. role_ids on submit is still built from MemberHistoryRolesIds or from
     * the row's stored ids.
     */
    @Override
    public void onClickMemberRole(MemberHistoryRolesBean item, int position) {
        Roles.setText(item.getName());
        MemberHistoryRolesId = item.getId() + "";
        dialog.dismiss();
    }

}
