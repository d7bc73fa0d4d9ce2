/*
 * Shows one member's statutory renewal records in a list and lets the user add, edit and delete
 * them through server requests. onViewCreated reads the member id from the fragment arguments and
 * loads the rows with a search_read GET. The adapter reports a tap on a row's more view back
 * through onClickRenewals, which opens an edit-or-delete popup. Add and edit share one dialog
 * layout, and picking a document type runs two requests in turn: one for the type list, then one
 * for the picked type's document_number. The fields mDocTypeId, documentCount and lastClickTime
 * are shared by both dialogs, and each successful create, write or unlink reloads the list from
 * the server.
 */
package com.selvatra.cristo.module.members.renewals;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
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
import com.selvatra.cristo.databinding.FragmentRenewalsBinding;
import com.selvatra.cristo.listener.OnClickRenewals;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickRenewals because the adapter is given this fragment as its listener, so row
 * taps come back to onClickRenewals below.
 */
public class RenewalsFragment extends Fragment implements OnClickRenewals {

    FragmentRenewalsBinding mBinding;
    private Context mContext;
    private Activity mActivity;
    /**
     * Replaced with a new list on every load response, and a new adapter is built over it, so rows
     * from an earlier load are never kept.
     */
    private ArrayList<RenewalBean> mRenewalBeanArrayList;
    RenewalAdapter mAdapter;
    /**
     * Holds the SystemClock.elapsedRealtime value of the last accepted save tap. Both the add and
     * the edit dialog read and write it, so a tap in either within 1000 ms of an accepted save in
     * the other is also ignored.
     */
    private long lastClickTime = 0;
    /**
     * Read once from the arguments; it filters the load query, is sent as member_id in every
     * create and write, and drives each reload.
     */
    private int memberId;

    /**
     * Rebuilt on each type-list response in server order; the picker's selected index is used
     * directly as an index into this list, so its order must match arrayDoucmentType.
     */
    private ArrayList<EditStudyLevelBean> mDoucmentTypeList;
    /**
     * Names shown by the type picker, filled from mDoucmentTypeList in the same order; starts as
     * an empty array until a type list loads.
     */
    String[] arrayDoucmentType = new String[0];
    String[] finalDocumentTypeArray;

    /**
     * Document type id sent with a save; 0 means none, and a 0 is left out of the values object.
     * It is set by a pick in the type list or, in edit mode, by matching the row's type name
     * against the loaded list.
     */
    private int mDocTypeId = 0;
    private ArrayList<EditStudyLevelBean> mDoucmentNoList;

    /**
     * The document_number of the most recently picked type, filled by callDocumentNo. The add
     * dialog submits only while this is above 0, and nothing in this class resets it, so it keeps
     * the value from the latest lookup.
     */
    int documentCount=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views of this screen are reached through this binding; only the dialogs look views
        // up with findViewById.
        mBinding = FragmentRenewalsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached for use in every request callback; the progress overlay is looked up on the
        // activity's view tree, not in this fragment's layout.
        mActivity = getActivity();
        mContext = getContext();


        Bundle bundle = getArguments();
        // The fragment must be opened with an arguments bundle; a bundle without a "memberId" key
        // reads as 0, which queries renewals for member id 0.
        memberId = bundle.getInt("memberId");
        // Loads once when the view is created; the refresh image below repeats the same request
        // with the same id.
        getMemberRenewalDetails(memberId);

        mBinding.imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMemberRenewalDetails(memberId);
            }
        });

        mBinding.idArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
        mBinding.idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both bottom buttons leave through navigation-graph actions rather than the back
                // stack used by the arrow.
                Navigation.findNavController(view).navigate(R.id.action_renewalsFragment_to_navigation_home);

            }
        });
        mBinding.idbottomMenus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavController navController = Navigation.findNavController(view);
                navController.navigate(R.id.action_renewalsFragment_to_menusDashboardFragment);
            }
        });

        // Opens the add dialog with empty fields; the new record is created only from that
        // dialog's save button.
        mBinding.idAddRenewals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addRenewalsDetailsDialog();
            }
        });
    }
    // get renewal data

    private void getMemberRenewalDetails(int memberId) {

        // Shows the activity's progress overlay; the success, failure-status, parse-error and
        // network-error paths each hide it again.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Builds a search_read query on member.statutory.renewals filtered by member_id and
        // limited to six fields. For memberId 42 the domain part reads
        // domain=[('member_id','=',42)]; the query text is appended without URL encoding.
        String mUrl = mContext.getResources().getString(R.string.DOMAIN_URL)+
                "search_read/member.statutory.renewals?domain=[('member_id','='," +memberId+")]"+
                "&fields=['no','document_type_id','valid_from','valid_to','agency','next_renewal']";

        // GET with no body; Volley delivers the listener and the error callback on the main
        // thread, so they may touch views directly.
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The list is replaced before the status is checked, so even a failed
                        // response leaves an empty list behind while the old adapter stays on
                        // screen.
                        mRenewalBeanArrayList = new ArrayList<>();
                        String mStatus = response.optString("status");

                        boolean mIsFinal = response.optBoolean("is_final");
                        boolean mMemberEdit = response.optBoolean("member_edit");
                        // Only a "success" status parses data; any other status shows the server's
                        // message, or a generic text when the response has none.
                        if (mStatus.equals("success")){
                            try {
                                JSONArray mJsonArray = response.getJSONArray("data");
                                if (mJsonArray.length() > 0) {
                                    for (int i = 0; i < mJsonArray.length(); i++) {
                                        JSONObject mJsonObject = mJsonArray.getJSONObject(i);

                                        // These getters throw JSONException when a key is missing
                                        // or of the wrong type, which aborts the whole loop; since
                                        // the adapter is set only after the loop, none of the rows
                                        // parsed so far are shown.
                                        int id = mJsonObject.getInt("id");
                                        String no = mJsonObject.getString("no");
                                        String validFrom = mJsonObject.getString("valid_from");
                                        String validTo = mJsonObject.getString("valid_to");
                                        String agency = mJsonObject.getString("agency");
                                        String nextRenewal = mJsonObject.getString("next_renewal");
                                        String document_type_Name = "";
                                        int document_type_id = 0;
                                        // document_type_id is read as an [id, name] array. If it
                                        // is missing or not an array, the exception is swallowed
                                        // and the row keeps type id 0 and an empty type name
                                        // instead of failing the load.
                                        try {
                                            JSONArray documentArray = mJsonObject.getJSONArray("document_type_id");
                                            if (documentArray != null){
                                                document_type_id = documentArray.getInt(0);
                                                document_type_Name = documentArray.getString(1);
                                            }
                                        }catch (Exception e){
                                        }
                                        // Each text value goes through Utils.isData before it is
                                        // stored, so the bean and the edit dialog see its output
                                        // rather than the raw server text.
                                        String finalNo = Utils.isData(no);
                                        String finalValidFrom = Utils.isData(validFrom);
                                        String finalValidTo = Utils.isData(validTo);
                                        String finalAgency = Utils.isData(agency);
                                        String finalNextRenewal = Utils.isData(nextRenewal);
                                        String finalDocType = Utils.isData(document_type_Name);

                                        // Constructor order is id, number, type id, type name,
                                        // valid from, valid to, agency, next renewal; the edit
                                        // dialog later reads these back through the getters.
                                        RenewalBean mRenewalBean = new RenewalBean(id,finalNo,document_type_id,
                                                finalDocType, finalValidFrom,finalValidTo,finalAgency,finalNextRenewal);

                                        mRenewalBeanArrayList.add(mRenewalBean);
                                    }

                                    // A non-empty result shows the list and hides the empty view;
                                    // a new layout manager, animator and adapter are set on every
                                    // load.
                                    mBinding.noData.setVisibility(View.GONE);
                                    mBinding.renewalsRecycler.setVisibility(View.VISIBLE);
                                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                                    mBinding.renewalsRecycler.setLayoutManager(mLinearLayoutManager);
                                    mBinding.renewalsRecycler.setItemAnimator(new DefaultItemAnimator());
                                    // Passing this fragment as the listener is what routes a row's
                                    // more-button tap to onClickRenewals.
                                    mAdapter = new RenewalAdapter(mContext, mRenewalBeanArrayList,RenewalsFragment.this);
                                    mBinding.renewalsRecycler.setAdapter(mAdapter);
                                } else {
                                    // An empty data array switches to the empty view; the previous
                                    // adapter stays attached but hidden.
                                    mBinding.noData.setVisibility(View.VISIBLE);
                                    mBinding.renewalsRecycler.setVisibility(View.GONE);
                                }

                                // Hidden after either branch, so the overlay clears both for a
                                // filled and for an empty result.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, response.optString("message", "Server error please try again...!"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, error -> {
            // Network failures, timeouts after retries and HTTP error codes land here; the cause
            // is only logged, and the user sees a generic message.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token comes from ApplicationSettings with an empty default, so with no
                // stored token the header is sent as "Bearer " followed by nothing.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Utils.retryPolicy sets the retry policy on this request; the type-list, number and
        // delete requests set their own instead.
        Utils.retryPolicy(mJsonObjectRequest);
        // Requests go through the shared WebApiRequest queue, so several can be in flight at once
        // and their responses may arrive in any order.
        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonObjectRequest);
    }

    private void editRenewalsDetailsDialog(RenewalBean mRenewalBean) {
        // The dialog is non-cancelable, so back presses and outside taps do not close it; only its
        // two buttons or a successful save do.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.layout_edit_renewals);
        // show() is called before any findViewById because the dialog's content view exists only
        // once it has been shown.
        androidx.appcompat.app.AlertDialog alertDialog = builder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // This transparent inset background, 20 pixels on each side, replaces the one set two
        // lines above and keeps the dialog off the screen edges.
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        alertDialog.getWindow().setBackgroundDrawable(inset);
        alertDialog.setCancelable(false);
        TextView mDialogTitle = alertDialog.findViewById(R.id.idDialogTitle);
        mDialogTitle.setText("Statutory Renewals");

        // Fills the dialog from the row and wires its pickers and buttons; no request is made
        // until the user acts.
        getDocumentType(alertDialog,mRenewalBean);

    }

    private void getDocumentType(androidx.appcompat.app.AlertDialog alertDialog,RenewalBean mRenewalBean) {
        // Cleared so a type picked in an earlier dialog is not sent for this row; the save handler
        // falls back to the row's own type id while this stays 0.
        mDocTypeId = 0;
        EditText edtDocType, edtDocNumber, edtAgency, edtNextRenewal, edtValidFrom, edtValidTo;
        edtDocType = alertDialog.findViewById(R.id.edtDocumentType);
        edtDocNumber = alertDialog.findViewById(R.id.edtDocumentNumber);
        edtAgency = alertDialog.findViewById(R.id.edtAgency);
        edtNextRenewal = alertDialog.findViewById(R.id.edtNextRenewal);
        edtValidFrom = alertDialog.findViewById(R.id.edtValidFrom);
        edtValidTo = alertDialog.findViewById(R.id.edtValidTo);

        // Fields are filled from the bean, so they show the Utils.isData output stored at load
        // time.
        edtDocType.setText(mRenewalBean.getDocument_type_Name());
        edtDocNumber.setText(mRenewalBean.getNo());
        edtAgency.setText(mRenewalBean.getAgency());

        // Dates are converted to display form here and converted back with Utils.sendDateFormat on
        // save, so both helpers must use matching formats.
        edtNextRenewal.setText(Utils.setDateFormat(mRenewalBean.getNext_renewal()));
        edtValidFrom.setText(Utils.setDateFormat(mRenewalBean.getValid_from()));
        edtValidTo.setText(Utils.setDateFormat(mRenewalBean.getValid_to()));

       // Not focusable, so a tap opens the type list instead of the keyboard and the name can only
       // come from the server list.
       edtDocType.setFocusable(false);
        edtDocType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "edit" mode also makes callDocumentType match the row's current type name
                // against the loaded list and set mDocTypeId from it, before the picker appears.
                callDocumentType(mRenewalBean,edtDocType,alertDialog,"edit");
            }
        });


        ((EditText) alertDialog.findViewById(R.id.edtValidFrom)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The valid-from and valid-to pickers start from the row's stored date; the
                // next-renewal picker below gets no starting value and also hides the keyboard.
                Utils.datePicker(mContext,((EditText) alertDialog.findViewById(R.id.edtValidFrom)),mRenewalBean.getValid_from());
            }
        });
        alertDialog.findViewById(R.id.edtValidTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.datePicker(mContext,((EditText) alertDialog.findViewById(R.id.edtValidTo)),mRenewalBean.getValid_to());
            }
        });

        alertDialog.findViewById(R.id.edtNextRenewal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.datePicker(mContext,((EditText) alertDialog.findViewById(R.id.edtNextRenewal)));
                Utils.hideKeyboard(mActivity);
            }
        });

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            // Drops a second tap within one second of the last accepted one; with an accepted tap
            // at 5000 ms, a tap at 5600 ms is ignored and one at 6100 ms is accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // mDocTypeId is shared by the add and edit dialogs and only set by a pick from the
            // type list. Zero means no type was picked in this dialog, so the row's own type id is
            // sent instead.
            if (mDocTypeId == 0){
                mDocTypeId = mRenewalBean.getDocument_type_id();
            }
            // Values are read at tap time, so edits made after a failed save are picked up by the
            // next tap.
            String mDocumentNumber =  edtDocNumber.getText().toString();
            String mDocumentType =  edtDocType.getText().toString();
            String mValidFrom = edtValidFrom.getText().toString();
            String mValidTo = edtValidTo.getText().toString();
            String mAgency = edtAgency.getText().toString();
            String mNextRenewal = edtNextRenewal.getText().toString();

            // Converts each displayed date back to the form sent to the server.
            String finalValidFrom = Utils.sendDateFormat(mValidFrom);
            String finalValidTo = Utils.sendDateFormat(mValidTo);
            String finalNextRenewal = Utils.sendDateFormat(mNextRenewal);
            // Only the next-renewal date is checked for this placeholder result; the valid dates
            // are left out only when the conversion yields an empty string.
            if (finalNextRenewal.equals("-----")) {
                finalNextRenewal = "";
            }
            // member_id is always sent, while every other key is added only when it has a value,
            // so a field cleared in the dialog is not sent at all.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("member_id",memberId);
                if (!mDocumentNumber.isEmpty()) {
                    jsonObject.put("no", mDocumentNumber);
                }
                if (mDocTypeId != 0) {
                    jsonObject.put("document_type_id", mDocTypeId);
                }
                if (!finalValidFrom.isEmpty()) {
                    jsonObject.put("valid_from", finalValidFrom);
                }
                if (!finalValidTo.isEmpty()) {
                    jsonObject.put("valid_to", finalValidTo);
                }
                if (!mAgency.isEmpty()) {
                    jsonObject.put("agency", mAgency);
                }
                if (!finalNextRenewal.isEmpty()) {
                    jsonObject.put("next_renewal", finalNextRenewal);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Validation runs after the values object is built and only gates the request; on
            // failure the error is shown on the field and the dialog stays open.
            if(isValidRenewalsInfo(mDocumentNumber,mDocumentType,alertDialog)){
                // The bean's id selects the record to write; the values object decides which
                // fields are sent.
                updateRenewals(mRenewalBean.getId(),jsonObject,alertDialog);
            }
        });

        alertDialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            // Closes the dialog without a request; mDocTypeId keeps whatever a pick in this dialog
            // set.
            alertDialog.dismiss();
        });
    }

    private boolean isValidRenewalsInfo(String mDocumentNumber,String mDocumentType, androidx.appcompat.app.AlertDialog alertDialog) {
        // Checks the type before the number and flags only the first empty field; with both empty,
        // only the type field shows an error.
        boolean isSucces = false;

        if (TextUtils.isEmpty(mDocumentType)) {
            ((EditText) alertDialog.findViewById(R.id.edtDocumentType)).setError("Please select document Type");
        } else if (TextUtils.isEmpty(mDocumentNumber)) {
            ((EditText) alertDialog.findViewById(R.id.edtDocumentNumber)).setError("Please enter document Number ");
        } else {
            isSucces = true;
        }
        return isSucces;
    }

    // get document types from server
    private void callDocumentType(RenewalBean mRenewalBean,EditText edtDocType,androidx.appcompat.app.AlertDialog alertDialog,String type) {
        // The dialog's own progress bar is used here, not the activity overlay, so the dialog
        // stays usable while the list loads.
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        String mUrl;

        // When the app's package name equals this fixed value, the type query adds an is_member
        // filter; any other build lists every renewal document type.
        if ("com.boscosoft.missionariesofScreatjesus".equals(mContext.getPackageName())){
            mUrl = mContext.getResources().getString(R.string.DOMAIN_URL)+
                    "search_read/renewal.doc.type?fields=['name']&domain=[('is_member', '=', True)]";
        }else {
            mUrl = mContext.getResources().getString(R.string.DOMAIN_URL)+
                    "search_read/renewal.doc.type?fields=['name']";
        }

        // Loads the type names; with a non-empty result it fills the picker arrays and opens the
        // selection list for edtDocType.
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Replaced on every response, so the picker indexes always refer to the
                        // latest loaded list.
                        mDoucmentTypeList = new ArrayList<>();
                        String mStatus = response.optString("status");
                        if (mStatus.equals("success")) {
                            try {
                                JSONArray mJsonArray = response.getJSONArray("data");
                                if (mJsonArray.length() > 0) {
                                    for (int i = 0; i < mJsonArray.length(); i++) {
                                        JSONObject mJsonObject = mJsonArray.getJSONObject(i);

                                        // Each type is kept as an id and name pair in an
                                        // EditStudyLevelBean; a missing id or name throws and
                                        // skips the picker for this tap.
                                        int id = mJsonObject.getInt("id");
                                        String name = mJsonObject.getString("name");

                                        EditStudyLevelBean documentTypeBean = new EditStudyLevelBean(id,name);
                                        mDoucmentTypeList.add(documentTypeBean);
                                    }

                                    // The list was just created, so this check always passes. In
                                    // edit mode, any type whose name equals the row's type name
                                    // sets mDocTypeId, and the last match wins.
                                    if (mDoucmentTypeList != null) {
                                        for (int i = 0; i < mDoucmentTypeList.size(); i++) {
                                            if (type.equals("edit")){
                                                if (mDoucmentTypeList.get(i).getName().equals(mRenewalBean.getDocument_type_Name())) {
                                                    mDocTypeId = mDoucmentTypeList.get(i).getId();
                                                }
                                            }
                                            // The names array is rebuilt from the full list on
                                            // each outer pass, so after the loop it holds every
                                            // name in list order, the same order used for index
                                            // lookup on pick.
                                            arrayDoucmentType = new String[mDoucmentTypeList.size()];
                                            for (int j = 0; j < mDoucmentTypeList.size(); j++) {
                                                arrayDoucmentType[j] = mDoucmentTypeList.get(j).getName();
                                            }
                                        }
                                    }

                                        // Both callers pass a bean, the add path a fresh empty
                                        // one, so the picker opens whenever the type list is
                                        // non-empty.
                                        if (mRenewalBean != null) {
                                            finalDocumentTypeArray = arrayDoucmentType;
                                            getDocTypeDialog(edtDocType, arrayDoucmentType, "Select Document Type");
                                        }

                                }
                                // An empty data array shows no picker and no message; the progress
                                // bar is hidden either way.
                                alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        } else {
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                            // A non-success status hides the progress bar and shows the server's
                            // message or a generic text.
                            Toast.makeText(mContext, response.optString("message", "Server error please try again...!"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, error -> {
            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Allows one retry with a 5000 ms first timeout; with a backoff multiplier of 1, Volley
        // gives the retry 10000 ms.
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonObjectRequest);
    }

    private void callDocumentNo(int mDocTypeId) {
        // Asks for the single type with the given id, including its document_number; the id is put
        // into the query text as is.
        String mUrl = mContext.getResources().getString(R.string.DOMAIN_URL)+
                "search_read/renewal.doc.type?fields=['name','document_number']&domain=[('id','='," +mDocTypeId+")]";

        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mUrl, null,
                new Response.Listener<JSONObject>() {
                            @Override
                    public void onResponse(JSONObject response) {
                        mDoucmentNoList = new ArrayList<>();
                        String mStatus = response.optString("status");
                        if (mStatus.equals("success")) {
                            try {
                                // A non-success status or a parse failure shows nothing and leaves
                                // documentCount as it was.
                                JSONArray mJsonArray = response.getJSONArray("data");
                                if (mJsonArray.length() > 0) {
                                    for (int i = 0; i < mJsonArray.length(); i++) {
                                        JSONObject mJsonObject = mJsonArray.getJSONObject(i);

                                        int id = mJsonObject.getInt("id");
                                        String name = mJsonObject.getString("name");
                                        // With several rows the last one's value wins; a missing
                                        // or non-numeric document_number throws, so documentCount
                                        // keeps its old value.
                                        documentCount = mJsonObject.getInt("document_number");
                                    }

                                }else {
                                    // An empty result shows a toast and leaves documentCount
                                    // unchanged, so a value from an earlier type can still let the
                                    // add dialog submit.
                                    Toast.makeText(mContext, "Server error...!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, error -> {
            // Errors are only logged, with no toast, and documentCount keeps its earlier value.
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Same one-retry policy as the type-list request.
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonObjectRequest);
    }

    //alert dialog
    private void getDocTypeDialog(EditText mEdtTimings,String[] documentArray,String type){
        // The title set here is replaced by the caller's text on the next line.
        AlertDialog.Builder building = new AlertDialog.Builder(mContext);
        building.setTitle("Select Study Level");

        // The which index from the list is the position in documentArray, which matches
        // mDoucmentTypeList because both were built in the same order.
        building.setTitle(type).setItems(documentArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mEdtTimings.setText(documentArray[which]);
                // A pick replaces any id found by name matching in edit mode, so the id sent
                // always follows the last choice.
                mDocTypeId = mDoucmentTypeList.get(which).getId();
                // Starts the number lookup for the picked type; the add dialog cannot submit until
                // this sets documentCount above 0.
                callDocumentNo(mDocTypeId);
            }
        });
        building.create();
        building.show();
    }

    //update  data
    private void updateRenewals(int id,JSONObject jsonObject, androidx.appcompat.app.AlertDialog alertDialog){
        // Builds a write call with the id list and the values as URI-encoded JSON. For id 7 and
        // {"member_id":42} the tail reads ids=[7]&values=%7B%22member_id%22%3A42%7D.
        String mUrl = mContext.getResources().getString(R.string.DOMAIN_URL)+
                "write/member.statutory.renewals?ids=[" + id + "]&values="
                + Uri.encode(jsonObject.toString());

        // Shows the dialog's progress bar; each response path below hides it.
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);

        // Sent as PUT with no body, since the values travel in the URL; the reply is parsed as
        // text into a JSONObject. No retry policy is set, so Volley's default applies.
        StringRequest request = new StringRequest(Request.Method.PUT, mUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(response));
                    // Both status and message are read with getString, so a reply without a
                    // message key throws and lands in the catch, even when the status is success.
                    String status = jsonObject1.getString("status");
                    String message = jsonObject1.getString("message");
                    // On success the dialog is closed and the list is reloaded from the server
                    // rather than patched in place.
                    if (status.equals("success")) {
                        Toast.makeText(mContext, "Renewals Updated Successfully......", Toast.LENGTH_SHORT).show();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        alertDialog.dismiss();
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        getMemberRenewalDetails(memberId);

                    }else {
                        // A failure status keeps the dialog open with its values, so the user can
                        // correct them and tap save again.
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        Toast.makeText(mContext, jsonObject1.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors show Volley's error message and keep the dialog open.
                alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Queued with no explicit retry policy, unlike the load and create requests, which go
        // through Utils.retryPolicy.
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);

    }

    //add new renewal
    private void addRenewalsDetailsDialog() {
        // Builds the same layout with the same window styling as the edit dialog, but with empty
        // fields.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.layout_edit_renewals);
        androidx.appcompat.app.AlertDialog alertDialog = builder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        alertDialog.getWindow().setBackgroundDrawable(inset);
        alertDialog.setCancelable(false);
        TextView mDialogTitle = alertDialog.findViewById(R.id.idDialogTitle);
        mDialogTitle.setText("Statutory Renewals");

        // Wires the empty fields; the record is created only from the save button.
        addDocuments(alertDialog);
    }

    private void addDocuments(androidx.appcompat.app.AlertDialog alertDialog) {
        EditText edtDocType, edtDocNumber, edtAgency, edtNextRenewal, edtValidFrom, edtValidTo;
        // mDocTypeId and documentCount are not reset here, so they hold the values from the latest
        // type pick in any dialog.
        edtDocType = alertDialog.findViewById(R.id.edtDocumentType);
        edtDocNumber = alertDialog.findViewById(R.id.edtDocumentNumber);
        edtAgency = alertDialog.findViewById(R.id.edtAgency);
        edtNextRenewal = alertDialog.findViewById(R.id.edtNextRenewal);
        edtValidFrom = alertDialog.findViewById(R.id.edtValidFrom);
        edtValidTo = alertDialog.findViewById(R.id.edtValidTo);

        // Not focusable, so the type can only be chosen from the server list.
        edtDocType.setFocusable(false);
        edtDocType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh empty bean with "add" mode skips name matching in callDocumentType but
                // still lets the picker open.
                RenewalBean mRenewalBean = new RenewalBean();
                callDocumentType(mRenewalBean,edtDocType,alertDialog,"add");
            }
        });
        ((EditText) alertDialog.findViewById(R.id.edtValidFrom)).setOnClickListener(view -> {
            // The date pickers open with no starting value, and each hides the keyboard.
            Utils.datePicker(mContext,((EditText) alertDialog.findViewById(R.id.edtValidFrom)));
            Utils.hideKeyboard(mActivity);
        });
        alertDialog.findViewById(R.id.edtValidTo).setOnClickListener(view -> {
            Utils.datePicker(mContext,((EditText) alertDialog.findViewById(R.id.edtValidTo)));
            Utils.hideKeyboard(mActivity);
        });

        alertDialog.findViewById(R.id.edtNextRenewal).setOnClickListener(view -> {
            Utils.datePicker(mContext,((EditText) alertDialog.findViewById(R.id.edtNextRenewal)));
            Utils.hideKeyboard(mActivity);

        });

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            // Same one-second guard as the edit dialog, sharing lastClickTime with it.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            String mDocumentNumber =  edtDocNumber.getText().toString();
            String mDocumentType =  edtDocType.getText().toString();
            String mValidFrom = edtValidFrom.getText().toString();
            String mValidTo = edtValidTo.getText().toString();
            String mAgency = edtAgency.getText().toString();
            String mNextRenewal = edtNextRenewal.getText().toString();

            // Dates follow the same conversion as in the edit dialog; the next-renewal placeholder
            // is dropped the same way.
            String finalValidFrom = Utils.sendDateFormat(mValidFrom);
            String finalValidTo = Utils.sendDateFormat(mValidTo);
            String finalNextRenewal = Utils.sendDateFormat(mNextRenewal);
            if (finalNextRenewal.equals("-----")) {
                finalNextRenewal = "";
            }

            // Built without "no"; the number is added only after the gate below.
            JSONObject jsonObject = new JSONObject();

            try {
                // member_id ties the new record to the member shown on this screen.
                jsonObject.put("member_id",memberId);
                if (mDocTypeId != 0) {
                    jsonObject.put("document_type_id", mDocTypeId);
                }
                if (!finalValidFrom.isEmpty()) {
                    jsonObject.put("valid_from", finalValidFrom);
                }
                if (!finalValidTo.isEmpty()) {
                    jsonObject.put("valid_to", finalValidTo);
                }
                if (!mAgency.isEmpty()) {
                    jsonObject.put("agency", mAgency);
                }
                if (!finalNextRenewal.isEmpty()) {
                    jsonObject.put("next_renewal", finalNextRenewal);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // only submit once a number is entered and the document type's number info has loaded
            if (!mDocumentNumber.isEmpty() && documentCount > 0){
                try {
                    // If the number is empty or documentCount is 0, the tap does nothing and shows
                    // no error. For example, with number "A1" typed but the number lookup not yet
                    // returned for a first pick, nothing is sent.
                    jsonObject.put("no", mDocumentNumber);

                    // The number is already known to be non-empty here, so this check can only
                    // fail on an empty type field.
                    if (isValidRenewalsInfo(mDocumentNumber,mDocumentType,alertDialog)) {
                        addRenewals(jsonObject, alertDialog);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



        });

        // Cancel closes the dialog with no request and leaves the shared type state as it is.
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            alertDialog.dismiss();

        });

    }

    private void addRenewals(JSONObject jsonObject ,androidx.appcompat.app.AlertDialog alertDialog) {
        // Shows the dialog's progress bar; both response paths and the error path hide it.
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        // Builds a create call with the values as URI-encoded JSON in the query, the same encoding
        // used by the write call.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "create/member.statutory.renewals?values=" + Uri.encode(jsonObject.toString());

        // POST with a null body; the server's reply is parsed by Volley as a JSON object.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null,
                response -> {
                    // On success the keyboard is hidden, the dialog is closed and the list
                    // reloaded; the second dismiss has no further effect on an already closed
                    // dialog.
                    if (response.optString("status").equals("success")) {
                        Utils.hideKeyboard(mActivity);
                        alertDialog.dismiss();
                        getMemberRenewalDetails(memberId);
                        Toast.makeText(mContext, "Successfully Created...", Toast.LENGTH_SHORT).show();
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        alertDialog.dismiss();
                    }else {
                        // A failure status shows the server's message, or an empty toast if it has
                        // none, and keeps the dialog open.
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Uses the same shared retry setting as the list load.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }

    public void showAlertDialog(RenewalBean mRenewalBean) {
        // Reuses the error-dialog layout as a delete confirmation, with its texts replaced below.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.error_dialog);
        androidx.appcompat.app.AlertDialog alertDialog = builder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) alertDialog.findViewById(R.id.txt_title)).setText("Delete!");
        ((TextView) alertDialog.findViewById(R.id.txt_message)).setText("Are you sure you want to delete this? ");
        ((Button) alertDialog.findViewById(R.id.btn_yes)).setText("Yes");
        ((Button) alertDialog.findViewById(R.id.btn_no)).setText("No");

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // The delete request is only queued here; the dialog closes at once, and the list
            // changes only when the delete succeeds and triggers a reload.
            deleteRenewals(mRenewalBean.getId());
                mAdapter.notifyDataSetChanged();
                alertDialog.dismiss();
        });

        // No request is made; refreshing the adapter redraws the rows from the unchanged list.
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            alertDialog.dismiss();
            mAdapter.notifyDataSetChanged();

        });
    }

    @Override
    public void onClickRenewals(int pos, RenewalBean mRenewalBean, TextView txtMore) {
        // The pos argument is not needed, since the bean carries the record id; the popup is
        // anchored on the row's more view.
        showPopupForEditDelete(mRenewalBean,txtMore);
    }

    private void showPopupForEditDelete(RenewalBean mRenewalBean,TextView textView) {
        // The popup is inflated through a themed wrapper so it uses the popup overlay style
        // instead of the fragment's default theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popupEditDelete = new PopupMenu(wrapper, textView);
        popupEditDelete.getMenuInflater().inflate(R.menu.profile_edit_delete_menu, popupEditDelete.getMenu());
        popupEditDelete.setOnMenuItemClickListener(item -> {
            // The choice is made by the item's title text: only an item titled exactly "Edit"
            // edits, and any other item opens the delete confirmation.
            if (item.getTitle().equals("Edit")) {
                editRenewalsDetailsDialog(mRenewalBean);
            } else {
                showAlertDialog(mRenewalBean);
            }
            return true;
        });
        popupEditDelete.show();
    }

    // delete renewal
    private void deleteRenewals(int id) {
        // Shows the activity overlay; the success, failure-status and error paths each hide it.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // Sends an unlink for one id in list form, for example ids=[7], as a DELETE with no body.
        String mUrls = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "unlink/member.statutory.renewals?ids=[" + id + "]";

        // The reply is parsed as a JSON object and checked only for a success status.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.DELETE, mUrls, null, response -> {
            // On success the list is reloaded from the server; a non-success status shows no
            // message.
            if (response.optString("status").equals("success")) {
                Toast.makeText(mActivity, " Deleted successfully...", Toast.LENGTH_SHORT).show();
                mAdapter.notifyDataSetChanged();
                getMemberRenewalDetails(memberId);
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
            // Reached for any parsed reply, so the overlay is hidden even when the status is not
            // success.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }, error -> {
            // Network and HTTP errors show a generic message; the row stays in the list.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // One retry with a 5000 ms first timeout, the same policy as the type and number lookups.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(stringRequest);
    }


}
