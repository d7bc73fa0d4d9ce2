/*
 * Shows one member's health records, fetched from a remote service, in a list, and lets the user
 * add, edit and delete records through dialogs. The member id comes from the fragment arguments.
 * Every server call is a Volley JSON request that carries a bearer-token header and goes through
 * the WebApiRequest queue, and a successful create, edit or delete reloads the list through
 * getMemberHealthDetails. The add and edit dialogs share one layout. Picking a disease from the
 * list that callDiseaseList loads stores its id in the field disease_disorder_id, and each Yes
 * handler later reads that field into the request body. Row taps reach this class through
 * OnClickMemberHealth and open an Edit/Delete popup.
 */
package com.selvatra.cristo.module.members.member_health;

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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentMemberHealthBinding;
import com.selvatra.cristo.listener.OnClickMemberHealth;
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
 * Passes itself to MemberHealthAdapter as the row-click listener, so taps on a record come back
 * through onClickMemberHealth.
 */
public class MemberHealthFragment extends Fragment implements OnClickMemberHealth {
    /**
     * Set in onCreateView and used by every later step, so nothing may touch it before the view is
     * inflated.
     */
    FragmentMemberHealthBinding mBinding;
    private Context mContext;
    private Activity mActivity;
    /**
     * Read from the "memberId" argument in onViewCreated; it filters the list query and is sent as
     * member_id in both create and edit bodies.
     */
    private int memberId;
    /**
     * Replaced by a new list on every fetch response, then handed to a newly built adapter.
     */
    private ArrayList<MemberHealthBean> memberHealthBeanArrayList;
    private MemberHealthAdapter mAdapter;
    /**
     * Filled by callDiseaseList with disease names, in the same order as mSubEditStudyLevelList,
     * so a picker index maps to the matching id.
     */
    String[] arrayStudyLevel = {};
    String[] arrayProgram = {};
    /**
     * Points to the same array as arrayStudyLevel once the disease list has loaded; the picker's
     * labels come from it.
     */
    String[] finalStudyArray;
    /**
     * Id/name pairs for diseases, rebuilt on each disease-list response; getDiseaseDisorderType
     * reads the id at the tapped index.
     */
    private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList;

    /**
     * Shared selection between the picker and both Yes handlers; 0 means no disease has been
     * picked since the last reset in getMemberHealth.
     */
    int disease_disorder_id = 0;
    /**
     * Time in elapsedRealtime milliseconds of the last accepted tap on the add dialog's Yes
     * button, used to drop rapid repeats.
     */
    private long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = FragmentMemberHealthBinding.inflate(inflater, container, false);
        View view = mBinding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity and context are captured once here; every network callback later reads these
        // fields rather than asking the fragment again.
        mActivity = (Activity) getActivity();
        mContext = (Context) getContext();

        // getArguments() returns null if no arguments were supplied, so this fragment must be
        // opened with a bundle; a missing key makes getInt return 0.
        memberId = getArguments().getInt("memberId");
        // The first load runs only when online; otherwise a toast is shown and the list keeps its
        // laid-out state until refresh is tapped.
        if (Utils.isOnline(mContext)) {
            getMemberHealthDetails(memberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }
        mBinding.idArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
        mBinding.idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_memberHealthFragment_to_navigation_home);
            }
        });
        mBinding.idbottomMenus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_memberHealthFragment_to_menusDashboardFragment);
            }
        });
        mBinding.imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh repeats the same online check as the first load, so a reconnected device
                // can reload without leaving the screen.
                if (Utils.isOnline(mContext)) {
                    getMemberHealthDetails(memberId);
                } else {
                    Utils.showNoInternetToast(mContext);
                }
            }
        });
        mBinding.idAddMemberHealth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not cancelable, so only the No button or a successful save closes the add
                // dialog.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
                dialogBuilder.setView(R.layout.add_member_health_layout);
                final AlertDialog alertDialog = dialogBuilder.show();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                alertDialog.getWindow().setTitleColor(getResources().getColor(R.color.text_title_black));

                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                int eightDP = 20;
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, eightDP);
                // This InsetDrawable replaces the plain transparent background set above;
                // InsetDrawable takes its inset as raw pixels, so the dialog gets a 20 px
                // transparent margin on every side.
                alertDialog.getWindow().setBackgroundDrawable(insetDrawable);

                // Must run after show(), because an AlertDialog's custom views can be found with
                // findViewById only once the dialog has been created.
                addAlertDialog(alertDialog);
            }
        });
    }

    /**
     * Runs a search_read query that filters on member_id, asks for six fields and sorts by
     * start_date, newest first. Each response rebuilds the list and the adapter from scratch.
     * Create, edit and delete all call it again to refresh the screen.
     */
    private void getMemberHealthDetails(int memberId) {
        // Shows the activity-wide progress overlay; the success, error and fall-through paths
        // below each hide it again.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // For memberId 42 the domain part reads domain=[('member_id','=',42)]; the member id is
        // the only value that changes between calls.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.health?domain=[('member_id','='," + memberId + ")]&fields=['disease_disorder_id','start_date','end_date','particulars','referred_physician','disease_description']&order=start_date desc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        memberHealthBeanArrayList = new ArrayList<>();
                        String status = response.optString("status");
                        boolean is_final = response.optBoolean("is_final");
                        boolean member_edit = response.optBoolean("member_edit");

                        // Any other status skips parsing and only hides the overlay below, with no
                        // message, leaving whatever list was shown before.
                        if (status.equals("success")) {
                            try {
                                // getJSONArray throws when "data" is missing or is not an array,
                                // which lands in the catch below with a toast.
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // These getInt/getString calls throw when a key is absent,
                                        // which aborts the whole response in the catch below, so
                                        // none of its records reaches the screen.
                                        int id = jsonObject.getInt("id");
                                        String start_date = jsonObject.getString("start_date");
                                        String end_date = jsonObject.getString("end_date");
                                        String particulars = jsonObject.getString("particulars");
                                        String referred_physician = jsonObject.getString("referred_physician");
                                        String disease_description = jsonObject.getString("disease_description");

                                        // This local shadows the field of the same name, so
                                        // loading the list never changes the disease currently
                                        // picked in a dialog.
                                        int disease_disorder_id = 0;
                                        String disease_disorder_Name = "";

                                        try {
                                            // The value is expected as a two-element array of [id,
                                            // name]; when it is missing, not an array or too
                                            // short, the catch leaves id 0 and an empty name.
                                            JSONArray disease_disorder = jsonObject.getJSONArray("disease_disorder_id");
                                            if (disease_disorder != null) {
                                                disease_disorder_id = disease_disorder.getInt(0);
                                                disease_disorder_Name = disease_disorder.getString(1);
                                            }
                                        } catch (Exception e) {
                                            // No disease/disorder set for this record; name stays empty
                                            disease_disorder_Name = "";
                                        }

                                        MemberHealthBean memberHealthBean = new MemberHealthBean(id, disease_disorder_id, disease_disorder_Name, start_date, end_date, particulars, referred_physician, disease_description);
                                        memberHealthBeanArrayList.add(memberHealthBean);

                                    }

                                    // From here on only the non-empty case runs: the list is
                                    // shown, the empty-state view is hidden, and a fresh layout
                                    // manager and adapter are attached.
                                    mBinding.memberHealthRecycler.setVisibility(View.VISIBLE);
                                    mBinding.noData.setVisibility(View.GONE);

                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    mBinding.memberHealthRecycler.setLayoutManager(mLayoutManager);
                                    mBinding.memberHealthRecycler.setItemAnimator(new DefaultItemAnimator());

                                    // The adapter gets this fragment as its listener, which is how
                                    // row taps reach onClickMemberHealth.
                                    mAdapter = new MemberHealthAdapter(mContext, memberHealthBeanArrayList, MemberHealthFragment.this);
                                    mBinding.memberHealthRecycler.setAdapter(mAdapter);
                                } else {
                                    // An empty data array swaps the list for the noData view; no
                                    // adapter is created in this case.
                                    mBinding.memberHealthRecycler.setVisibility(View.GONE);
                                    mBinding.noData.setVisibility(View.VISIBLE);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Also runs after the JSON-error catch and for a non-success status, so
                        // the overlay is hidden on every path that reaches the listener.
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
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        // Applies the shared retry settings from Utils before the request is queued.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fetches every disease name each time the disease field is tapped, then opens the picker. It
     * uses the dialog's own progress bar rather than the activity overlay, so the open dialog
     * stays usable.
     */
    private void callDiseaseList(AlertDialog alertDialog) {
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        // Only 'name' is requested, but each row is also read for "id" below.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.disease.disorder?fields=['name']";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Replaced on every response before the status check, so the ids always
                        // line up with the labels the latest picker shows.
                        mSubEditStudyLevelList = new ArrayList<>();
                        String status = response.optString("status");
                        if (status.equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                // With an empty list no picker opens; the spinner is just hidden.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        int id = jsonObject.getInt("id");
                                        String name = jsonObject.getString("name");

                                        EditStudyLevelBean mEdit = new EditStudyLevelBean(id, name);
                                        mSubEditStudyLevelList.add(mEdit);
                                    }

                                    // The names are copied in list order, so the picker row at
                                    // index i corresponds to mSubEditStudyLevelList.get(i).
                                    arrayStudyLevel = new String[mSubEditStudyLevelList.size()];
                                    for (int i = 0; i < mSubEditStudyLevelList.size(); i++) {
                                        arrayStudyLevel[i] = mSubEditStudyLevelList.get(i).getName();
                                    }

                                    finalStudyArray = arrayStudyLevel;
                                    EditText mEdtDisease_disorder = alertDialog.findViewById(R.id.edtDisease_disorder);
                                    EditText mEdtPublicationType = alertDialog.findViewById(R.id.edtPublicationType);
                                    // Opens the picker, which writes the chosen name into the
                                    // disease field and its id into disease_disorder_id.
                                    getDiseaseDisorderType(mEdtDisease_disorder, finalStudyArray, "Select Publication Type", mEdtPublicationType, alertDialog);

                                }
                                alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Runs after the catch as well, so a malformed response still hides
                            // the spinner, though without a toast.
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        } else {
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        }
                    }
                }, error -> {
                    alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        // Sets a 5000 ms initial timeout, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Wires up the add dialog: pickers for the disease and both dates, a debounced Yes that
     * builds, validates and sends a new record, and a No that just closes.
     */
    private void addAlertDialog(AlertDialog alertDialog) {

        EditText mEdtDisease_disorder = alertDialog.findViewById(R.id.edtDisease_disorder);
        EditText mEdtStartDate = alertDialog.findViewById(R.id.edtStart_date);
        EditText mEdtEndDate = alertDialog.findViewById(R.id.edtEnd_date);
        EditText mEdtParticulars = alertDialog.findViewById(R.id.edtParticulars);
        EditText mEdtReferred_physician = alertDialog.findViewById(R.id.edtReferred_physician);
        EditText mEdtDisease_description = alertDialog.findViewById(R.id.edtDisease_description);
        Button mBtnNo = alertDialog.findViewById(R.id.btn_no);
        Button mBtnYes = alertDialog.findViewById(R.id.btn_yes);

        // These fields are filled via pickers, not the keyboard
        mEdtDisease_disorder.setFocusable(false);
        mEdtStartDate.setFocusable(false);
        mEdtEndDate.setFocusable(false);

        // Each tap fetches the disease list again before the picker appears.
        mEdtDisease_disorder.setOnClickListener(view -> {
            callDiseaseList(alertDialog);
        });

        // Utils.datePicker receives the tapped date field; the picked date is later read back from
        // that field's text.
        mEdtStartDate.setOnClickListener(v -> Utils.datePicker(mContext, alertDialog.findViewById(R.id.edtStart_date)));
        mEdtEndDate.setOnClickListener(v -> Utils.datePicker(mContext, alertDialog.findViewById(R.id.edtEnd_date)));

        mBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps less than 1000 ms after the last accepted one are ignored. For example,
                // accepted at 5000 ms, a tap at 5600 is dropped (600 < 1000) and one at 6100
                // passes (1100 since 5000), because only accepted taps move lastClickTime.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                String disease_disorder_name = mEdtDisease_disorder.getText().toString().trim();
                String start_date = mEdtStartDate.getText().toString().trim();
                String end_date = mEdtEndDate.getText().toString().trim();
                String particulars = mEdtParticulars.getText().toString().trim();
                String referred_physician = mEdtReferred_physician.getText().toString().trim();
                String disease_description = mEdtDisease_description.getText().toString().trim();

                // The displayed dates are converted to the server format here, and validation
                // below checks these converted strings rather than the raw text.
                String mStartDate = Utils.sendDateFormat(start_date);
                String mEndDate = Utils.sendDateFormat(end_date);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("member_id", memberId);
                    // The id comes from the shared picker field; the visible disease name is used
                    // only for the emptiness check.
                    jsonObject.put("disease_disorder_id", disease_disorder_id);
                    jsonObject.put("start_date", mStartDate);
                    jsonObject.put("end_date", mEndDate);
                    jsonObject.put("particulars", particulars);
                    jsonObject.put("referred_physician", referred_physician);
                    jsonObject.put("disease_description", disease_description);

                    // The body is built first, but it is sent only when validation passes;
                    // otherwise the first empty field shows an error and the dialog stays open.
                    boolean valid = isValidHealthInfo(disease_disorder_name, mStartDate, mEndDate, alertDialog);
                    if (valid) {
                        createMemberHealth(jsonObject, alertDialog);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending anything.
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Shows a plain list dialog of disease names. The tapped index selects both the label written
     * into the field and, from mSubEditStudyLevelList, the id stored in disease_disorder_id.
     */
    private void getDiseaseDisorderType(EditText mEdtDisease, String[] finalStudyArray, String s, EditText mEdtPublicationType, AlertDialog alertDialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder
                .setItems(finalStudyArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        mEdtDisease.setText(finalStudyArray[which]);
                        // Overwrites any earlier pick; both Yes handlers read this field when they
                        // build their bodies.
                        disease_disorder_id = mSubEditStudyLevelList.get(which).getId();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Sends the new record as URL-encoded JSON in the values query parameter of a POST with no
     * body. For example, {"member_id":42,...} goes out as %7B%22member_id%22%3A42...
     */
    private void createMemberHealth(JSONObject jsonObject, AlertDialog alertDialog) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "create/res.member.health?values=" + Uri.encode(jsonObject.toString());
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        String status = response.optString("status");
                        String message = response.optString("message");

                        // On success the keyboard is hidden, the dialog closes and the list
                        // reloads with the new record.
                        if (status.equals("success")) {
                            Utils.hideKeyboard(mActivity);
                            alertDialog.dismiss();
                            getMemberHealthDetails(memberId);
                            Toast.makeText(mContext, "Successfully Created...", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }

                    }
                }, error -> {
                    // Network errors leave the add dialog open, so the user can tap Yes again.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onClickMemberHealth(MemberHealthBean memberHealthBean, int position, TextView view) {
        showPopupForEditDelete(memberHealthBean, view);
    }

    /**
     * Opens the shared record layout as an edit dialog, styled like the add dialog, then fills and
     * wires it through getMemberHealth.
     */
    private void editMemberHealth(MemberHealthBean memberHealthBean) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        dialogBuilder.setView(R.layout.add_member_health_layout);
        final AlertDialog alertDialog = dialogBuilder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        int eightDP = 20;
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, eightDP);
        // Same 20 px transparent inset background as the add dialog.
        alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
        TextView mTv_header = alertDialog.findViewById(R.id.idDialogTitle);
        mTv_header.setText("Create Member Health");

        getMemberHealth(alertDialog, memberHealthBean);
    }

    private void getMemberHealth(AlertDialog alertDialog, MemberHealthBean memberHealthBean) {
        // Forget a selection made in an earlier dialog so this record keeps its own type unless changed
        disease_disorder_id = 0;
        EditText mEdtDisease_disorder = alertDialog.findViewById(R.id.edtDisease_disorder);
        EditText mEdtStartDate = alertDialog.findViewById(R.id.edtStart_date);
        EditText mEdtEndDate = alertDialog.findViewById(R.id.edtEnd_date);
        EditText mEdtParticulars = alertDialog.findViewById(R.id.edtParticulars);
        EditText mEdtReferred_physician = alertDialog.findViewById(R.id.edtReferred_physician);
        EditText mEdtDisease_description = alertDialog.findViewById(R.id.edtDisease_description);
        Button mBtnNo = alertDialog.findViewById(R.id.btn_no);
        Button mBtnYes = alertDialog.findViewById(R.id.btn_yes);

        // Prefills every field from the record; dates go through Utils.setDateFormat for display
        // and back through sendDateFormat on save.
        mEdtDisease_disorder.setText(memberHealthBean.getDisease_disorder_Name());
        mEdtStartDate.setText(Utils.setDateFormat(memberHealthBean.getStart_date()));
        mEdtEndDate.setText(Utils.setDateFormat(memberHealthBean.getEnd_date()));
        mEdtParticulars.setText(memberHealthBean.getParticulars());
        mEdtReferred_physician.setText(memberHealthBean.getReferred_physician());
        mEdtDisease_description.setText(memberHealthBean.getDisease_description());

        // Picking a disease here replaces the record's disease id through the shared field.
        mEdtDisease_disorder.setOnClickListener(v -> callDiseaseList(alertDialog));

        // The picker opens at the record's stored start date each time, even after another date
        // has been chosen in this dialog.
        mEdtStartDate.setOnClickListener(v -> Utils.datePicker(mContext, mEdtStartDate, Utils.setDateFormat(memberHealthBean.getStart_date())));

        mEdtEndDate.setOnClickListener(v -> Utils.datePicker(mContext, mEdtEndDate, Utils.setDateFormat(memberHealthBean.getEnd_date())));

        // Unlike the add dialog, this Yes button has no double-tap guard.
        mBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String disease_disorder_name = mEdtDisease_disorder.getText().toString().trim();
                String start_date = mEdtStartDate.getText().toString().trim();
                String end_date = mEdtEndDate.getText().toString().trim();
                String particulars = mEdtParticulars.getText().toString().trim();
                String referred_physician = mEdtReferred_physician.getText().toString().trim();
                String disease_description = mEdtDisease_description.getText().toString().trim();

                String mStartDate = Utils.sendDateFormat(start_date);
                String mEndDate = Utils.sendDateFormat(end_date);
                // A value of 0 means nothing was picked since the reset, so the record keeps its
                // own disease. For example, a record with disease id 7 sends 7, while picking an
                // entry with id 3 sends 3.
                if (disease_disorder_id == 0) {
                    disease_disorder_id = memberHealthBean.getDisease_disorder_id();
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("member_id", memberId);
                    jsonObject.put("disease_disorder_id", disease_disorder_id);
                    jsonObject.put("start_date", mStartDate);
                    jsonObject.put("end_date", mEndDate);
                    jsonObject.put("particulars", particulars);
                    jsonObject.put("referred_physician", referred_physician);
                    jsonObject.put("disease_description", disease_description);
                    // Same validation as the add dialog; invalid input marks a field and sends
                    // nothing.
                    boolean valid = isValidHealthInfo(disease_disorder_name, mStartDate, mEndDate, alertDialog);
                    if (valid) {
                        editMemberHealthService(jsonObject, alertDialog, memberHealthBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        mBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Checks the disease name, then the start date, then the end date, and marks only the first
     * empty one. For example, with a disease set and both dates empty, only the start field gets
     * an error. It returns true only when all three are non-empty.
     */
    private boolean isValidHealthInfo(String disease_disorder_name, String mStartDate, String mEndDate, AlertDialog alertDialog) {
        boolean profileData = false;
        if (TextUtils.isEmpty(disease_disorder_name)) {
            EditText mEdtDisease_disorder = alertDialog.findViewById(R.id.edtDisease_disorder);
            mEdtDisease_disorder.setError("Please select dieaseType");
        } else if (TextUtils.isEmpty(mStartDate)) {
            EditText mEdtStartDate = alertDialog.findViewById(R.id.edtStart_date);
            mEdtStartDate.setError("Please enter Date");
        } else if (TextUtils.isEmpty(mEndDate)) {
            EditText mEdtEndDate = alertDialog.findViewById(R.id.edtEnd_date);
            mEdtEndDate.setError("Please enter Date");
        } else {
            profileData = true;
        }
        return profileData;
    }

    /**
     * Updates one record through the write endpoint, with the JSON values URL-encoded in the
     * query; record id 15 gives ids=[15]. It shows progress on the dialog's own bar.
     */
    private void editMemberHealthService(JSONObject jsonObject, AlertDialog alertDialog, MemberHealthBean memberHealthBean) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.member.health?ids=[" + memberHealthBean.getId() + "]&values=" + Uri.encode(jsonObject.toString()) + "&ids=[" + memberHealthBean.getId() + "]";
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        String status = response.optString("status");
                        String message = response.optString("message");

                        // On success the list reloads and the dialog closes; on failure it stays
                        // open and shows the server's message.
                        if (status.equals("success")) {
                            Utils.hideKeyboard(mActivity);
                            getMemberHealthDetails(memberId);
                            Toast.makeText(mContext, "Member Health Updated Successfully ...", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        } else {
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }

                    }
                }, error -> {
                    // Network errors hide the dialog spinner and keep the edit dialog open.
                    alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Builds the Edit/Delete popup for one row, themed through a ContextThemeWrapper.
     */
    private void showPopupForEditDelete(MemberHealthBean memberHealthBean, TextView view) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popup = new PopupMenu(wrapper, view);
        popup.getMenuInflater().inflate(R.menu.profile_edit_delete_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Matches on the menu item's title text, so only an item titled exactly "Edit"
                // opens the editor; every other item goes to the delete confirmation.
                if (item.getTitle().equals("Edit")) {
                    editMemberHealth(memberHealthBean);

                } else {
                    showAlertDialog(memberHealthBean);
                }

                // Returning true marks the click as handled.
                return true;
            }
        });

        popup.show();
    }

    /**
     * Asks for confirmation before deleting, reusing the error_dialog layout with its title,
     * message and button labels replaced; the dialog is not cancelable.
     */
    public void showAlertDialog(MemberHealthBean memberHealthBean) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        dialogBuilder.setView(R.layout.error_dialog);
        final AlertDialog alertDialog = dialogBuilder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mTv_header = alertDialog.findViewById(R.id.txt_title);
        mTv_header.setText("Delete!");
        TextView tvMessage = alertDialog.findViewById(R.id.txt_message);
        tvMessage.setText("Are you sure you want to delete this? ");

        Button mBtn_yes = alertDialog.findViewById(R.id.btn_yes);
        mBtn_yes.setText("Yes");
        Button mbtn_no = alertDialog.findViewById(R.id.btn_no);
        mbtn_no.setText("No");

        // Yes sends the delete and closes the dialog straight away; the visible list changes only
        // when the reload after a successful delete returns.
        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            deleteMemberHealth(memberHealthBean.getId());
            mAdapter.notifyDataSetChanged();
            alertDialog.dismiss();
        });

        // No closes the dialog without contacting the server.
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            alertDialog.dismiss();
            mAdapter.notifyDataSetChanged();

        });
    }

    /**
     * Sends a DELETE to the unlink endpoint for one record; id 15 gives
     * unlink/res.member.health?ids=[15].
     */
    private void deleteMemberHealth(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String param = "?ids=[" + id + "]";
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "unlink/res.member.health" + param;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.DELETE, url, null, response -> {

                    String status = response.optString("status");
                    // On success a toast is shown and the list reloads. Any other status only
                    // hides the overlay, without a message.
                    if (status.equals("success")) {
                        Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                        getMemberHealthDetails(memberId);
                        mAdapter.notifyDataSetChanged();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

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
        // Same 5000 ms timeout, with Volley's default retries and backoff, as the disease-list
        // request.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }
}
