/*
 * Shows a member's current ministry record, which it loads from the server, and lets the user add
 * a new record or edit the loaded one through dialogs. onCreateView calls
 * getMemberMinistryDetails, which fills the screen's text views, stores the record in bean and
 * saves the record id and category name in ApplicationSettings. The menu popup and the edit dialog
 * read both of those. The add and edit dialogs share the spinner listener onItemSelected, which
 * sets memberCategoryName and the house label. They also share the house search:
 * getMemberHistoryListHouse fetches a list for the chosen category, and onClickFormation writes
 * the picked name and MemberHistoryHouseId back. Saving sends a JSON object inside a GET URL and
 * reloads the details on success. The fields addHouse, houseChangeValue, memberCategoryListSpinner
 * and dialog point at whichever dialog was opened last.
 */
package com.selvatra.cristo.module.members.member_ministry;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.module.members.formation.OnClickFormationHouse;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.member_history.MemberCategoryBean;
import com.selvatra.cristo.module.members.member_history.MemberHistoryBean;
import com.selvatra.cristo.module.members.member_history.MemberHistorySearchHouseAdapter;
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
 * Acts as the item listener for the category spinner in both dialogs. It is also the row-click
 * callback handed to MemberHistorySearchHouseAdapter, so picking a row in the search list calls
 * back into onClickFormation here.
 */
public class MemberMinistryFragment extends Fragment implements AdapterView.OnItemSelectedListener, OnClickFormationHouse {

    /**
     * Holds the record built by the last successful details load. It stays null until that load
     * finishes, and it is not replaced when parsing fails. The menu popup and the edit dialog take
     * their data from it.
     */
    private MemberHistoryBean bean;

    ImageView imgAdd;
    LinearLayout toLayout;

    /**
     * Both are set in onCreateView and used by every network callback to reach the progress view,
     * show toasts and read resources, so none of the request methods can run before onCreateView.
     */
    private Activity mActivity;
    private Context mContext;


    EditText form, to;
    TextView idDialogTitle;
    TextView edtHouseName, edtDateFrom, edtRole, txtMemberCategory, txtShowMemberCategory;

    /**
     * Label of the currently open dialog that names the kind of entity being picked.
     * onItemSelected writes to it, so the spinner listener depends on a dialog having set this
     * field first.
     */
    private TextView houseChangeValue;

    Spinner memberCategoryListSpinner;

    /**
     * Set only by onItemSelected. The save handlers and the house search read it to decide which
     * id field and which server query apply.
     */
    String memberCategoryName;
    /**
     * The house search dialog created by loadDropDownsHouseDialog. onClickFormation dismisses it
     * after a pick.
     */
    AlertDialog dialog;
    /**
     * House field of whichever add or edit dialog was opened last. onClickFormation writes the
     * picked name into it.
     */
    EditText addHouse;
    EditText categoryName;


    /**
     * Order of the spinner entries. onItemSelected indexes into this array by position, and the
     * save handlers map these exact strings to cong_mem_category_id values 1, 2, 3 and 5.
     */
    String[] memberCategory = {"Province", "Vice Province", "Delegation", "Congregation Institution"};
    /**
     * Set to true when the add dialog opens.
     */
    private Boolean checkAddOrEdit = false;
    /**
     * Filled by the response handler of getMemberCategoryData, which appends one
     * MemberCategoryBean per returned category.
     */
    private ArrayList<MemberCategoryBean> memberCategoryBeanArrayList = new ArrayList<>();
    /**
     * This is set by onClickFormation when a row is picked in the search dialog, and to the
     * bean's id when the edit dialog opens. It is reset when the add dialog opens, so an add sends
     * only a house picked in that dialog.
     */
    int MemberHistoryHouseId = 0;
    /**
     * Time of the last accepted tap on the add dialog's save button, in
     * SystemClock.elapsedRealtime milliseconds, used for the one-second tap guard.
     */
    private long lastClickTime = 0;


    /**
     * Taken from the "memberId" argument and left at 0 when the fragment has no arguments. Every
     * details load and every create request sends it.
     */
    private int memberId = 0;
    TextView member_ministry_menu_list;

    public MemberMinistryFragment() {
        // Required empty public constructor
    }

    /**
     * Both lists are rebuilt together from each house search response, one entry per returned row,
     * with the same id and name in each.
     */
    private ArrayList<EditStudyLevelBean> mSubEditFormationHouseList;
    private ArrayList<MemberEditCommonBean> mRecyclerFormationHouseList;

    /**
     * Adapter and list of the house search dialog. The text watcher filters through
     * mMemberEditAdapter.
     */
    private MemberHistorySearchHouseAdapter mMemberEditAdapter;
    private RecyclerView mRecyclerDropDownDialog;

    /**
     * arrayFormationHouse holds the names of the last search results, and finalFormationHouseArray
     * is set to refer to that same array.
     */
    String[] finalFormationHouseArray;
    String[] arrayFormationHouse = new String[0];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The views are looked up from this inflated layout before it is returned, so the fields
        // that hold them are usable from onViewCreated on.
        View view = inflater.inflate(R.layout.fragment_member_ministry, container, false);
        mActivity = getActivity();
        mContext = view.getContext();

        ImageView idArrowBackBtn = (ImageView) view.findViewById(R.id.idArrowBack);
        ImageView image_refresh = (ImageView) view.findViewById(R.id.image_refresh);
        member_ministry_menu_list = (TextView) view.findViewById(R.id.member_ministry_menu_list);

        ImageView idBottomMenuBtn = (ImageView) view.findViewById(R.id.idBottomMenuBtn);
        ImageView idBottomHomeBtn = (ImageView) view.findViewById(R.id.idBottomHomeBtn);
        edtHouseName = (TextView) view.findViewById(R.id.idHouseName);
        edtDateFrom = (TextView) view.findViewById(R.id.idDateFrom);
        edtRole = (TextView) view.findViewById(R.id.idRole);
        txtMemberCategory = (TextView) view.findViewById(R.id.idMemberCategory);
        txtShowMemberCategory = (TextView) view.findViewById(R.id.showMemberCategory);
        imgAdd = (ImageView) view.findViewById(R.id.idAddMinistry);


        // With no arguments memberId stays 0 and the details request is made for id 0.
        Bundle args = getArguments();
        if (args != null) {
            memberId = args.getInt("memberId");
        }

        // The first load happens only when Utils.isOnline reports a connection. Otherwise a toast
        // is shown, the views keep their layout text and bean stays null, so the menu does
        // nothing.
        if (Utils.isOnline(mContext)) {
            getMemberMinistryDetails(memberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }


        idArrowBackBtn.setOnClickListener(v -> mActivity.onBackPressed());
        // A refresh repeats the details request directly, without the online check done on first
        // load.
        image_refresh.setOnClickListener(v -> getMemberMinistryDetails(memberId));

        // Both bottom buttons navigate through the fragment's navigation actions and leave this
        // screen.
        idBottomHomeBtn.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_memberMinistryFragment_to_navigation_home));
        idBottomMenuBtn.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_memberMinistryFragment_to_menusDashboardFragment));
        member_ministry_menu_list.setVisibility(View.VISIBLE);
        // bean is read when the menu is tapped, so the popup always works on the most recently
        // loaded record, and no popup opens before a record is loaded.
        member_ministry_menu_list.setOnClickListener(v -> {
            if (bean != null) {
                showPopupForEditViewDelete(bean, member_ministry_menu_list);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The add listener is set here, because imgAdd is only assigned in onCreateView. The
        // dialog is shown before addAlertDialog runs, so its content views exist when
        // addAlertDialog looks them up.
        imgAdd.setOnClickListener(v -> {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
            dialogBuilder.setView(R.layout.layout_member_history_create);
            AlertDialog dialog = dialogBuilder.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setTitleColor(getResources().getColor(R.color.text_title_black));
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            // The transparent background is replaced by an InsetDrawable with a 20 pixel inset on
            // each side, so the dialog content sits 20 pixels in from the window edges.
            InsetDrawable inset = new InsetDrawable(back, 20);
            dialog.getWindow().setBackgroundDrawable(inset);
            addAlertDialog(dialog);
        });


    }

    /**
     * Wires an add dialog that is already shown. It takes the dialog's views into the shared
     * fields, starts loading categories, fills the spinner and sets the house field, date picker
     * and button listeners. The save button builds the create request from the spinner choice,
     * MemberHistoryHouseId and the from date.
     */
    public void addAlertDialog(AlertDialog dialog) {
        checkAddOrEdit = true;

        toLayout = (LinearLayout) dialog.findViewById(R.id.toLayout);

        idDialogTitle = (TextView) dialog.findViewById(R.id.idDialogTitle);
        idDialogTitle.setText("Add Member Ministry");
        // The end-date row is hidden, so only a start date is collected and date_to is sent as an
        // empty string.
        toLayout.setVisibility(View.GONE);
        EditText form = (EditText) dialog.findViewById(R.id.from);
        EditText to = (EditText) dialog.findViewById(R.id.to);

        houseChangeValue = (TextView) dialog.findViewById(R.id.houseChange);
        addHouse = (EditText) dialog.findViewById(R.id.houseName);
        // getMemberCategoryData only starts the request and shows the progress view. The list it
        // returns is filled later, when the response arrives.
        memberCategoryBeanArrayList = getMemberCategoryData();
        // The house text and MemberHistoryHouseId are cleared for a new record.
        addHouse.setText("");
        MemberHistoryHouseId = 0;
        memberCategoryListSpinner = (Spinner) dialog.findViewById(R.id.memberCategorySpinner);
        // Spinner Drop down elements
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, memberCategory);
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        memberCategoryListSpinner.setAdapter(adapter);
        // A Spinner reports its initial selection to the listener after layout. That first call
        // sets memberCategoryName to "Province" and the label to "House" before the user touches
        // the spinner.
        memberCategoryListSpinner.setOnItemSelectedListener(MemberMinistryFragment.this);
        addHouse.setOnClickListener(view1 -> {
            // Passes the current category so the search lists houses, vice provinces, delegations
            // or institutions, and passes "addHouse" so the result opens the search list instead
            // of a new edit dialog.
            getMemberHistoryListHouse(null, "addHouse", memberCategoryName);
        });


        // Both fields get their text only from Utils.datePicker, which is given the field to fill.
        form.setOnClickListener(v -> Utils.datePicker(mContext, form));
        to.setOnClickListener(v -> Utils.datePicker(mContext, to));


        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {

            // Taps within 1000 ms of the last accepted tap are ignored. For example, a tap at 5000
            // ms is accepted, a tap at 5600 ms returns here, and a tap at 6100 ms is accepted
            // again.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            EditText from = (EditText) dialog.findViewById(R.id.from);
            EditText toView = (EditText) dialog.findViewById(R.id.to);

            String dateFrom = from.getText().toString();
            String dateTo = toView.getText().toString();
            // Every id field starts as an empty string and the category starts at 0. The switch
            // below overwrites exactly one id field and the category, so the other three are sent
            // empty.
            JSONObject houseMember = new JSONObject();
            try {
                houseMember.put("member_id", memberId);
                houseMember.put("cong_mem_category_id", 0);
                houseMember.put("house_id", "");
                houseMember.put("vice_province_id", "");
                houseMember.put("delegation_id", "");
                houseMember.put("institution_id", "");

                // Turns the selected name into an index. A name outside the four entries gives -1,
                // which matches no case below, so the defaults are sent unchanged.
                int position = 0;
                switch (memberCategoryName) {
                    case "Province":
                        position = 0;
                        break;
                    case "Vice Province":
                        position = 1;
                        break;
                    case "Delegation":
                        position = 2;
                        break;
                    case "Congregation Institution":
                        position = 3;
                        break;
                    default:
                        position = -1;
                        break;
                }
                // Province goes to house_id with category 1, Vice Province to vice_province_id
                // with 2, Delegation to delegation_id with 3, and Congregation Institution to
                // institution_id with 5. For example, Delegation with picked id 42 sends
                // delegation_id 42 and cong_mem_category_id 3. If nothing was picked in this
                // dialog, the id is 0.
                switch (position) {
                    case 0:
                        houseMember.put("house_id", this.MemberHistoryHouseId);
                        houseMember.put("cong_mem_category_id", 1);
                        break;
                    case 1:
                        houseMember.put("vice_province_id", this.MemberHistoryHouseId);
                        houseMember.put("cong_mem_category_id", 2);
                        break;
                    case 2:
                        houseMember.put("delegation_id", this.MemberHistoryHouseId);
                        houseMember.put("cong_mem_category_id", 3);
                        break;
                    case 3:
                        houseMember.put("institution_id", this.MemberHistoryHouseId);
                        houseMember.put("cong_mem_category_id", 5);
                        break;
                }

                // The displayed text is converted by Utils.sendDateFormat before sending.
                houseMember.put("date_from", Utils.sendDateFormat(dateFrom)); // start date
                houseMember.put("date_to", ""); // end date
                houseMember.put("status", "Active");

                // The JSON is built first, but the request goes out only when the from date is
                // filled in.
                if (isValidMemberHistoryInfo(dateFrom, dialog)) {
                    CreateMemberMinistryService(houseMember, dialog);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });

    }


    /**
     * Checks only that the from date is non-empty. When it is empty, it puts an error on the
     * dialog's from field and returns false.
     */
    private boolean isValidMemberHistoryInfo(String dateFrom, AlertDialog dialog) {
        boolean valid = true;
        EditText from = (EditText) dialog.findViewById(R.id.from);
        if (TextUtils.isEmpty(dateFrom)) {
            valid = false;
            from.setError("Please select from date");
        }
        return valid;
    }

    /**
     * Sends the new record as a one-element array in the args query parameter of a GET URL. When
     * the status is "success", it hides the keyboard, closes the dialog, reloads the details and
     * shows a toast. Any other status shows the server's message and leaves the dialog open so the
     * user can retry.
     */
    private void CreateMemberMinistryService(JSONObject houseMember, AlertDialog dialog) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_create_member_ministry?args=[" + houseMember.toString() + "]";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    String status = response.optString("status");
                    String message = response.optString("message");
                    if (status.equals("success")) {
                        Utils.hideKeyboard(mActivity);
                        dialog.dismiss();
                        // Reloading replaces bean and the saved category, so the menu and the edit
                        // dialog then work on the freshly loaded record.
                        getMemberMinistryDetails(memberId);
                        Toast.makeText(mContext, "Member Ministry Created Successfully ...", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The bearer token is read from ApplicationSettings when Volley asks for headers,
                // so a token changed after queuing is still picked up.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Retry and timeout settings come from Utils.retryPolicy, unlike the update and details
        // requests, which set their own.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Builds a search URL from the user role and the category, fetches the matching entities and
     * routes the result by addOrEdit. For the role "Member" the institute filter is the saved
     * "user_cong_id", and for "Congregation" it is the saved "userId". For any other role, url
     * stays empty.
     */
    private void getMemberHistoryListHouse(MemberHistoryBean bean, String addOrEdit, String addCategory) {
        String url = "";
        if (ApplicationSettings.read("user_role", "").equals("Member")) {
            switch (addCategory) {
                case "Vice Province":
                    // Vice provinces and delegations are selected by their community flags.
                    // Provinces exclude abroad, other-diocese, vice-province and delegation
                    // communities and are limited to 100 rows. Institutions come from
                    // res.institution with main_category_code CI.
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0) + "),('is_vice_province','=',True)]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";
                    break;
                case "Province":
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0) + ")," +
                            " ('is_abroad', '=', False), ('is_other_diocese', '=', False),('is_vice_province','=',False),('is_delegation','=',False)]&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']&limit=100";
                    break;
                case "Delegation":
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0) + "),('is_delegation','=',True)]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";
                    break;
                case "Congregation Institution":
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0) + "),('main_category_code','=','CI')]&fields=['name','code','image_1920','superior_id','email','mobile','phone','history','website']";
                    break;
                default:
                    // A category matching none of the four cases lists every community name in
                    // name order, up to 1000 rows.
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']&order=name asc&limit=1000";
                    break;
            }
        } else if (ApplicationSettings.read("user_role", "").equals("Congregation")) {
            switch (addCategory) {
                case "Vice Province":
                    // Same four queries as the Member branch, with the institute filter taken from
                    // the saved "userId".
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("userId", 0) + "),('is_vice_province','=',True)]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";
                    break;
                case "Province":
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("userId", 0) + ")," +
                            " ('is_abroad', '=', False), ('is_other_diocese', '=', False),('is_vice_province','=',False),('is_delegation','=',False)]&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']&limit=100";
                    break;
                case "Delegation":
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','='," + ApplicationSettings.read("userId", 0) + "),('is_delegation','=',True)]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";
                    break;
                case "Congregation Institution":
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?domain=[('institute_id','='," + ApplicationSettings.read("userId", 0) + "),('main_category_code','=','CI')]&fields=['name','code','image_1920','superior_id','email','mobile','phone','history','website']";
                    break;
                default:
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']&order=name asc&limit=1000";
                    break;
            }

        }


        // Both lists are recreated on each response, so the search dialog shows only this
        // response's rows.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubEditFormationHouseList = new ArrayList<>();

                    mRecyclerFormationHouseList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {

                        try {
                            JSONArray memberArray = response.getJSONArray("data");

                            // An empty data array builds nothing and opens no dialog. Only the
                            // progress view is hidden.
                            if (memberArray.length() > 0) {
                                for (int i = 0; i < memberArray.length(); i++) {
                                    JSONObject installObj = memberArray.getJSONObject(i);
                                    String name = installObj.getString("name");


                                    int elementId = 0;
                                    // Every category reads the row id from the same "id" key.
                                    if (addCategory.equals("Province")) {
                                        elementId = installObj.getInt("id");
                                    } else {
                                        elementId = installObj.getInt("id");
                                    }
                                    EditStudyLevelBean subEditBean = new EditStudyLevelBean(elementId, name);
                                    MemberEditCommonBean commonBean = new MemberEditCommonBean(elementId, name, "");
                                    mRecyclerFormationHouseList.add(commonBean);
                                    mSubEditFormationHouseList.add(subEditBean);

                                }
                                // Collects the row names, in response order, into
                                // arrayFormationHouse.
                                if (mSubEditFormationHouseList != null) {
                                    for (int b = 0; b < mSubEditFormationHouseList.size(); b++) {
                                        arrayFormationHouse = new String[mSubEditFormationHouseList.size()];
                                        for (int a = 0; a < mSubEditFormationHouseList.size(); a++) {
                                            arrayFormationHouse[a] = mSubEditFormationHouseList.get(a).getName();

                                        }
                                    }
                                }
                                finalFormationHouseArray = arrayFormationHouse;
                                // "isEdit" opens a new edit dialog. "addHouse" and "EditHouse"
                                // both open the search list. Both callers in this class pass
                                // "addHouse".
                                if (addOrEdit.equals("isEdit")) {
                                    editMembersDetailsDialog(bean);
                                } else if (addOrEdit.equals("addHouse")) {
                                    loadDropDownsHouseDialog(mRecyclerFormationHouseList, "");
                                } else if (addOrEdit.equals("EditHouse")) {
                                    loadDropDownsHouseDialog(mRecyclerFormationHouseList, "");
                                }

                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                }, error -> {
            // A network or server error hides the progress view and shows a toast. No dialog
            // opens.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!",
                    Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Shows the edit layout with the same transparent, 20 pixel inset window styling as the add
     * dialog, then fills it from bean.
     */
    private void editMembersDetailsDialog(MemberHistoryBean bean) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        dialogBuilder.setView(R.layout.member_history_edit_layout);
        AlertDialog dialog = dialogBuilder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        dialog.getWindow().setBackgroundDrawable(inset);

        getMemberHistoryUpdatingDetails(dialog, bean);
    }

    /**
     * Pre-fills the edit dialog from bean: house name, house id and from date. It selects the
     * saved category in the spinner and wires save to send an update keyed by the record id.
     */
    private void getMemberHistoryUpdatingDetails(AlertDialog dialog, MemberHistoryBean bean) {
        addHouse = (EditText) dialog.findViewById(R.id.edtHouseName);
        idDialogTitle = (TextView) dialog.findViewById(R.id.idDialogTitle);
        idDialogTitle.setText("Edit Member Ministry");
        toLayout = (LinearLayout) dialog.findViewById(R.id.toLayout);
        toLayout.setVisibility(View.GONE);



        houseChangeValue = (TextView) dialog.findViewById(R.id.houseChange);

        EditText from = (EditText) dialog.findViewById(R.id.from);
        EditText to = (EditText) dialog.findViewById(R.id.to);
        // Making the date fields non-focusable keeps the keyboard from opening. The from date
        // changes only through the picker, which starts at the record's date.
        from.setFocusable(false);
        to.setFocusable(false);
        // A pick in the search list replaces both the house text and MemberHistoryHouseId, so the
        // save below sends the new id.
        addHouse.setOnClickListener(view -> getMemberHistoryListHouse(bean, "addHouse", memberCategoryName));
        from.setOnClickListener(v -> Utils.datePicker(mContext, from, bean.getDate_from()));
        addHouse.setText(bean.getHouse_name());
        this.MemberHistoryHouseId = bean.getHouse_id();
        from.setText(bean.getDate_from());
        memberCategoryListSpinner = (Spinner) dialog.findViewById(R.id.memberCategorySpinner);
        // Spinner Drop down elements
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, memberCategory);
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        memberCategoryListSpinner.setAdapter(adapter);
        // Preselects the category saved by the last details load. ArrayAdapter.getPosition gives
        // -1 for a name that is not one of the four entries.
        int spinnerPosition = adapter.getPosition(ApplicationSettings.read("memberCategoryName", ""));
        memberCategoryListSpinner.setSelection(spinnerPosition);
        // The spinner still reports its selected entry after layout, so memberCategoryName and the
        // label follow the preselected category.
        memberCategoryListSpinner.setOnItemSelectedListener(MemberMinistryFragment.this);


        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {

            String houseName = addHouse.getText().toString();
            String dateFrom = from.getText().toString();
            String dateTo = to.getText().toString();
            JSONObject houseMember = new JSONObject();
            try {
                // The update is keyed by the loaded record's id, not by memberId.
                houseMember.put("house_member_id", bean.getId());
                houseMember.put("cong_mem_category_id", 0);


                houseMember.put("house_id", "");
                houseMember.put("vice_province_id", "");
                houseMember.put("delegation_id", "");
                houseMember.put("institution_id", "");

                houseMember.put("date_from", Utils.sendDateFormat(dateFrom)); // start date
                houseMember.put("date_to", ""); // end date
                int position = 0;
                switch (memberCategoryName) {
                    case "Province":
                        position = 0;
                        break;
                    case "Vice Province":
                        position = 1;
                        break;
                    case "Delegation":
                        position = 2;
                        break;
                    case "Congregation Institution":
                        position = 3;
                        break;
                    default:
                        position = -1;
                        break;
                }
                // The id comes from MemberHistoryHouseId: the bean's own id unless another was
                // picked in this dialog.
                switch (position) {
                    case 0:
                        houseMember.put("house_id", this.MemberHistoryHouseId);
                        houseMember.put("cong_mem_category_id", 1);
                        break;
                    case 1:
                        houseMember.put("vice_province_id", this.MemberHistoryHouseId);
                        houseMember.put("cong_mem_category_id", 2);
                        break;
                    case 2:
                        houseMember.put("delegation_id", this.MemberHistoryHouseId);
                        houseMember.put("cong_mem_category_id", 3);
                        break;
                    case 3:
                        houseMember.put("institution_id", this.MemberHistoryHouseId);
                        houseMember.put("cong_mem_category_id", 5);
                        break;
                }

                // The date and the category mapping are sent in the same shape as a create, so the
                // server receives one filled id field and three empty ones.
                updateMemberHistoryData(houseMember, bean.getId(), dialog);


            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }


    /**
     * Sends the update in the URL and parses the plain-text response as JSON. On "success" it
     * hides the progress view, reloads the details and closes the dialog. Otherwise it hides the
     * dialog's own progress bar and shows the server's message. A response without "status" or
     * "message" only prints a stack trace, and the dialog stays open.
     */
    private void updateMemberHistoryData(JSONObject houseMember, int memberHistoryId, AlertDialog dialog) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_update_member_ministry?args=[" + houseMember + "]";


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        if (status.equals("success")) {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            getMemberMinistryDetails(memberId);
                            dialog.dismiss();

                        } else {
                            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                            Toast.makeText(mContext, jsonObject.optString("message"),
                                    Toast.LENGTH_SHORT).show();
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
        // Volley adds timeout × multiplier on each retry, so with these settings the request waits
        // 6000 ms, then 12000 ms on its single retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1));
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);
    }

    /**
     * Shows the progress view and requests the category list. Each returned row is appended to
     * memberCategoryBeanArrayList as id, code and name. The same list object is returned at once
     * and is filled when the response arrives.
     */
    private ArrayList<MemberCategoryBean> getMemberCategoryData() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/cong.member.category?fields=['name','code']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    if (response.optString("status").equals("success")) {
                        try {
                            JSONArray memberArray = response.getJSONArray("data");

                            if (memberArray.length() > 0) {
                                for (int i = 0; i < memberArray.length(); i++) {
                                    JSONObject installObj = memberArray.getJSONObject(i);
                                    // The id is read with getString and then parsed, so a number
                                    // in the JSON, which getString turns into text, and a numeric
                                    // string both give the same int.
                                    int category_id = Integer.parseInt(installObj.getString("id"));
                                    String name = installObj.getString("name");
                                    String code = installObj.getString("code");

                                    MemberCategoryBean memberCategoryBean = new MemberCategoryBean(category_id, code, name);
                                    memberCategoryBeanArrayList.add(memberCategoryBean);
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
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!",
                    Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        return memberCategoryBeanArrayList;
    }

    /**
     * Builds the record menu anchored to the given view and routes each item by its title text, so
     * renaming a menu title changes which branch runs. "View" navigates to the history view with
     * the saved record id and category, "Edit" opens the edit dialog for bean, and any other item
     * shows a "Failed" toast.
     */
    private void showPopupForEditViewDelete(MemberHistoryBean bean, TextView button) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popup = new PopupMenu(ctw, button);
        popup.getMenuInflater().inflate(R.menu.member_ministry_edit, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {

            if (item.getTitle().equals( "View")) {
                Bundle bundle = new Bundle();
                // "ministryMemberId" holds the record id written by the last details load, not
                // memberId.
                bundle.putInt("member_id", ApplicationSettings.read("ministryMemberId", 0));
                bundle.putInt("house_member_id", bean.getId());
                bundle.putString("type", ApplicationSettings.read("memberCategoryName", ""));
                bundle.putString("location", "Ministry");

                Navigation.findNavController(MemberMinistryFragment.this.getView()).navigate(R.id.action_memberMinistryFragment_to_memberHistoryView, bundle);


            } else if (item.getTitle().equals( "Edit")) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getId());
                editMembersDetailsDialog(bean);
            } else {
                Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show();
            }
            return true;
        });
        popup.show();
    }


    /**
     * Shows the search list for the given rows, with this fragment as the row-click callback. Each
     * keystroke filters the adapter. The dialog is kept in a field so onClickFormation can close
     * it. Back press cancels it without changing the picked house.
     */
    private void loadDropDownsHouseDialog(List<MemberEditCommonBean> listDrop, String category) {

        LayoutInflater inflater = this.getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.member_edit_dialog_search, null);

        mRecyclerDropDownDialog = (RecyclerView) alertLayout.findViewById(R.id.lst_message_group);
        EditText searchData = (EditText) alertLayout.findViewById(R.id.search);
        searchData.setHint("Search here...");
        mMemberEditAdapter = new MemberHistorySearchHouseAdapter(listDrop, mContext, this);
        mRecyclerDropDownDialog.setItemAnimator(new DefaultItemAnimator());
        mRecyclerDropDownDialog.setAdapter(mMemberEditAdapter);


        searchData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mMemberEditAdapter != null) {
                    // The adapter's filter is handed the text typed so far, and the list is then
                    // told to refresh.
                    mMemberEditAdapter.getFilter().filter(s);
                    mMemberEditAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        // this is set the view from XML inside AlertDialog

        alert.setView(alertLayout);
        // allow cancel of AlertDialog on click of back button
        alert.setCancelable(true);

        // This will create the dialog
        dialog = alert.create();
        dialog.show();
    }

    /**
     * Loads the member's current ministry record. For memberId 7 the args are [7,'ministry']. Only
     * the first element of data is read. It fills the screen, saves the record id and category
     * name in ApplicationSettings and builds bean.
     */
    private void getMemberMinistryDetails(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_get_new_member_ministry?args=[" + memberId + "," + '\'' + "ministry" + '\'' + "]";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    if (response.optString("status").equals("success")) {
                        try {
                            JSONArray memberArray = response.getJSONArray("data");
                            // An empty data array makes getJSONObject(0) throw JSONException. The
                            // catch below hides the progress view, and bean keeps its previous
                            // value.
                            JSONObject installObj = memberArray.getJSONObject(0);
                            try {
                                if (installObj.length() > 0) {

                                    int id = installObj.getInt("id");
                                    String dateFrom = installObj.getString("date_from");
                                    String houseNameDB = installObj.getString("house_name");
                                    String member_roles = installObj.getString("member_roles");
                                    String memberCategoryName = installObj.getString("member_category_name");

                                    String house_id = installObj.getString("house_id");
                                    String vice_pro_id = installObj.getString("vice_pro_id");
                                    String delegation_id = installObj.getString("delegation_id");
                                    String cong_inst_id = installObj.getString("cong_inst_id");


                                    String vice_pro_name = installObj.getString("vice_pro_name");
                                    String delegation_name = installObj.getString("delegation_name");
                                    String cong_inst_name = installObj.getString("cong_inst_name");
                                    // These saved values are read later by the edit dialog's
                                    // spinner preselection and by the "View" menu item.
                                    ApplicationSettings.write("ministryMemberId", id);
                                    ApplicationSettings.write("memberCategoryName", memberCategoryName);
                                    String roles = Utils.isData(member_roles);
                                    String dateFrom1 = Utils.isData(dateFrom);
                                    String houseName = Utils.isData(houseNameDB);
                                    String categoryName = Utils.isData(memberCategoryName);
                                    // This numbering is local to this method: Vice Province is 2
                                    // and Delegation is 1, which matches the next switch. It is
                                    // not the index used by the save handlers. An unknown category
                                    // stays -1 and shows "----".
                                    int position = -1;
                                    switch (categoryName) {
                                        case "Province":
                                            position = 0;
                                            break;
                                        case "Vice Province":
                                            position = 2;
                                            break;
                                        case "Delegation":
                                            position = 1;
                                            break;
                                        case "Congregation Institution":
                                            position = 3;
                                            break;

                                    }
                                    // For non-Province categories, house_id is replaced by that
                                    // category's own id, so bean carries the id of the entity
                                    // shown. For example, Delegation with delegation_id "12" shows
                                    // delegation_name and builds bean with house id 12.
                                    switch (position) {
                                        case 0:
                                            edtHouseName.setText(houseName);
                                            break;
                                        case 1:
                                            edtHouseName.setText(delegation_name);
                                            house_id = delegation_id;
                                            break;
                                        case 2:
                                            edtHouseName.setText(vice_pro_name);
                                            house_id = vice_pro_id;
                                            break;
                                        case 3:
                                            edtHouseName.setText(cong_inst_name);
                                            house_id = cong_inst_id;
                                            break;
                                        default:
                                            edtHouseName.setText("----");
                                            break;
                                    }
                                    edtDateFrom.setText(dateFrom1);
                                    edtRole.setText(roles);
                                    txtMemberCategory.setText(categoryName);
                                    // For a Province record this view is not written, so it keeps
                                    // whatever text it already had.
                                    if (!categoryName.equals("Province")) {
                                        txtShowMemberCategory.setText(categoryName);
                                    }

                                    // Integer.parseInt throws NumberFormatException when the
                                    // chosen id is not numeric. The catch on Exception below then
                                    // hides the progress view and leaves bean null.
                                    bean = null;
                                    // The house name stored in bean is the text just shown, so the
                                    // edit dialog pre-fills the same name the screen displays.
                                    bean = new MemberHistoryBean(id, Integer.parseInt(house_id), edtHouseName.getText().toString(), dateFrom1, roles, categoryName);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!",
                    Toast.LENGTH_SHORT).show();

        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Waits 5000 ms, then 10000 ms on its one retry, because Volley grows the timeout by the
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Indexes memberCategory by position, so a spinner handled here must use that array as its
     * adapter data. It saves the index under "typePosition". Province labels the house field
     * "House", and the other categories use their own names.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        memberCategoryName = memberCategory[position];
        int currentposition = position;
        ApplicationSettings.write("typePosition", currentposition);

        switch (memberCategoryName) {
            case "Province":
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
     * Reads the saved "typePosition" when the spinner loses its selection. It makes no other
     * change.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        int currentposition = ApplicationSettings.read("typePosition", 0);
    }


    /**
     * Called by the search adapter when a row is tapped. It writes the row's name into the open
     * dialog's house field and its id into MemberHistoryHouseId, which the next save sends, then
     * closes the search dialog opened by loadDropDownsHouseDialog.
     */
    @Override
    public void onClickFormation(MemberEditCommonBean bean, int position) {
        addHouse.setText(bean.getName());
        this.MemberHistoryHouseId = bean.getId();
        dialog.dismiss();
    }
}
