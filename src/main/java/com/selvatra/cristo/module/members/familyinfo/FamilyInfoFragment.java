/*
 * Shows a member's family records in a list and lets the user add, edit and delete them through
 * authenticated Volley calls to endpoints built on R.string.DOMAIN_URL. The memberId taken from
 * the fragment arguments keys every list query and every create. Create and edit share one dialog
 * layout, and both map gender and relationship to fixed values and validate with
 * isValidFamilyInfo. Both send their JSON encoded in the URL query rather than in a body. After a
 * successful create, update or delete, getFamilyInfoDetails reloads the list and builds a new
 * adapter. The adapter calls back through FamilyInfoOnClick to open an Edit/Delete popup for a
 * row.
 */
package com.selvatra.cristo.module.members.familyinfo;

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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.FamilyInfoOnClick;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyInfoFragment extends Fragment implements FamilyInfoOnClick {

    private View mView;
    /**
     * Shown in place of the recycler when the server returns an empty data array.
     */
    TextView mNoData;
    /**
     * Taken from the inflated view and used for resources, toasts and dialogs, including inside
     * the network callbacks.
     */
    private Context mContext;
    /**
     * Captured once in onCreateView; it supplies the window and the activity-level progress view
     * that list loads and deletes show and hide.
     */
    private Activity mActivity;
    private ImageView mImageBackPress;
    private RecyclerView viewFamilyInfo;
    private FamilyInfoAdapter mAdapter;
    /**
     * Replaced by a new list on every successful load and handed to a new adapter; rows hold
     * display-formatted values, not the raw server strings.
     */
    private ArrayList<FamilyBean> mSubDataFamilyInfoList;
    /**
     * Member whose family rows are listed and to whom new rows are attached; stays 0 when no
     * arguments are passed, since Bundle.getInt returns 0 for a missing key.
     */
    private int memberId = 0;
    /**
     * Elapsed-realtime stamp of the last accepted tap on the create dialog's save button; no other
     * handler reads or writes it.
     */
    private long lastClickTime = 0;

    private ImageView idBottomMenuBtn, idBottomHomeBtn, idAddFamilyInfo, image_refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_family_info, container, false);

        mActivity = getActivity();
        mContext = mView.getContext();

        viewFamilyInfo = (RecyclerView) mView.findViewById(R.id.familyInfoRecycler);
        mImageBackPress = (ImageView) mView.findViewById(R.id.idArrowBack);
        image_refresh = (ImageView) mView.findViewById(R.id.image_refresh);
        idAddFamilyInfo = (ImageView) mView.findViewById(R.id.idAddFamilyInfo);
        idBottomMenuBtn = (ImageView) mView.findViewById(R.id.idBottomMenuBtn);
        idBottomHomeBtn = (ImageView) mView.findViewById(R.id.idBottomHomeBtn);

        mNoData = (TextView) mView.findViewById(R.id.no_data);

        Bundle bundle = getArguments();
        if (bundle != null) {
            memberId = bundle.getInt("memberId");
        }

        // Loads the list once when the view is created; when offline only a toast is shown, and
        // the user must use the refresh button later.
        if (Utils.isOnline(mContext)) {
            getFamilyInfoDetails(memberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }

        idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(v).navigate(R.id.action_familyInfoFragment_to_navigation_home);
            }
        });

        idBottomMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(v).navigate(R.id.action_familyInfoFragment_to_menusDashboardFragment);
            }
        });

        // Hands off to the activity's back handling, so the arrow behaves like the system back
        // key.
        mImageBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        idAddFamilyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Not cancelable, so back or an outside tap won't close it; only the No button or
                // a successful save dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, (R.style.Theme_AppCompat_Dialog)).setCancelable(false);
                builder.setView(R.layout.layout_add_family_info);
                AlertDialog dialog = builder.show();

                // The inset background set two lines below replaces this plain transparent one;
                // with the full-width layout it leaves a 20-pixel transparent margin on every side
                // of the dialog content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable inset = new InsetDrawable(back, 20);
                dialog.getWindow().setBackgroundDrawable(inset);

                TextView mDialogTitle = (TextView) dialog.findViewById(R.id.idDialogTitle);
                // The same layout serves create and edit; only this title and the handlers wired
                // afterwards differ.
                mDialogTitle.setText("Create Family Info");

                // Runs after show(), because the fields in the dialog's layout can only be found
                // once its content has been inflated.
                AddFamilyInfo(dialog);

            }
        });

        // Manual reload with the same online check as the first load.
        image_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isOnline(mContext)) {
                    getFamilyInfoDetails(memberId);
                } else {
                    Utils.showNoInternetToast(mContext);
                }
            }
        });

        return mView;
    }

    /**
     * Wires a blank create form: picker dialogs for gender and relationship, a date picker, a
     * debounced save that builds the payload and validates, and a cancel. Unlike the edit form,
     * gender and relationship stay focusable here, so text can be typed into them, which is why
     * the save handler maps them to fixed values.
     */
    private void AddFamilyInfo(AlertDialog dialog) {
        EditText edtFamilyName = (EditText) dialog.findViewById(R.id.edtFamilyName);
        EditText edtFamilyGender = (EditText) dialog.findViewById(R.id.edtFamilyGender);
        EditText edtFamilyRelationship = (EditText) dialog.findViewById(R.id.edtFamilyRelationship);
        EditText edtFamilyContactNumber = (EditText) dialog.findViewById(R.id.edtFamilyContactNumber);
        EditText edtFamilyOccupation = (EditText) dialog.findViewById(R.id.edtFamilyOcuupation);
        EditText edtFamilyDOB = (EditText) dialog.findViewById(R.id.edtDOB);

        edtFamilyGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Two fixed choices; the picker writes the chosen string into the field exactly as
                // listed.
                final String[] items = new String[]{"Male", "Female"};
                String title = "Select Gender";
                getProfessionType(edtFamilyGender, items, title);
            }
        });

        edtFamilyDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The create form passes no starting date, unlike the edit form, which passes the
                // field's current text.
                Utils.datePicker(mContext, edtFamilyDOB);
            }
        });

        edtFamilyRelationship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String[] items = new String[]{"Parent", "Siblings"};
                String status = "Select Relationship";
                getEducationStatus(edtFamilyRelationship, items, status);
            }
        });


        // Order of work: read and map gender and relationship, read the other fields, build the
        // JSON, then validate; nothing is sent unless isValidFamilyInfo returns true.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            // Stamped before validation, so even a refused attempt blocks the next tap for a
            // second. Example: accepted tap at 10000 ms, next at 10400 ms gives 400 < 1000 and is
            // ignored; one at 11200 ms is accepted.
            lastClickTime = SystemClock.elapsedRealtime();

            // Any text other than a case-insensitive "Male" is sent as "Female". Validation checks
            // the fields as typed, so an empty gender or relationship is refused.
            String gender = edtFamilyGender.getText().toString();
            if (gender.equalsIgnoreCase("Male")) {
                gender = "Male";
            } else {
                gender = "Female";
            }

            // Any text other than a case-insensitive "Parent" is sent as "Siblings".
            String relationship = edtFamilyRelationship.getText().toString();
            if (relationship.equalsIgnoreCase("Parent")) {
                relationship = "Parent";
            } else {
                relationship = "Siblings";
            }

            // Name, contact number and occupation go out as typed; only gender and relationship
            // are mapped to fixed values.
            String name = edtFamilyName.getText().toString();
            String contactNumber = edtFamilyContactNumber.getText().toString();
            String occupation = edtFamilyOccupation.getText().toString();
            String birthDate = edtFamilyDOB.getText().toString();
            // Example for memberId 12 with relationship typed as "sibling": member_id 12,
            // relationship "Siblings", since "sibling" isn't "Parent" ignoring case; a gender of
            // "male" is sent as "Male".
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("member_id", memberId);
                jsonObject.put("name", name);
                jsonObject.put("gender", gender);
                jsonObject.put("relationship", relationship);
                jsonObject.put("contact_number", contactNumber);
                jsonObject.put("occupation", occupation);
                // The date text is converted by Utils.sendDateFormat before sending; the update
                // path uses the same conversion.
                jsonObject.put("birth_date", Utils.sendDateFormat(birthDate));

                if (isValidFamilyInfo(name, edtFamilyGender.getText().toString(), edtFamilyRelationship.getText().toString(), dialog)) {
                    Utils.hideKeyboard(mActivity);
                    // The dialog stays open while the request runs; CreateFamilyService closes it
                    // on success.
                    CreateFamilyService(jsonObject, dialog);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // Closes without any request; typed text is lost, because each open shows a freshly
        // inflated layout.
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Checks name, gender and relationship in that order and stops at the first empty one, marking
     * only that field with an error; only the name field also takes focus. Returns true just when
     * all three are non-empty. Example: name "A" with gender and relationship both empty marks
     * only gender.
     */
    private boolean isValidFamilyInfo(String name, String gender, String relationship, AlertDialog dialog)
    {
       boolean isValid=false;
       if (TextUtils.isEmpty(name))
       {
           ((EditText)dialog.findViewById(R.id.edtFamilyName)).setError("Please enter your name");
           ((EditText)dialog.findViewById(R.id.edtFamilyName)).requestFocus();
       }
       else if(TextUtils.isEmpty(gender))
       {
           ((EditText) dialog.findViewById(R.id.edtFamilyGender)).setError("Please select gender");
       }
       else if (TextUtils.isEmpty(relationship))
       {
           ((EditText) dialog.findViewById(R.id.edtFamilyRelationship)).setError("Please select relationship");
       }
       else
       {
           isValid=true;
       }
       return isValid;
    }

    /**
     * Sends a POST with a null body; the record data rides in the query string as encoded JSON.
     * The dialog's own progress bar, not the activity-level one, shows while waiting.
     */
    private void CreateFamilyService(JSONObject jsonObject, AlertDialog dialog) {

        // Uri.encode percent-escapes the JSON punctuation so it stays one query value; for
        // instance {"a":1} becomes %7B%22a%22%3A1%7D.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "create/res.religious.family?values=" + Uri.encode(jsonObject.toString());
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null,
                response -> {
                    // optString doesn't throw on a missing key, so a reply without a status falls
                    // to the else branch and shows whatever message the server sent.
                    String status = response.optString("status");
                    String message = response.optString("message");

                    if (status.equals("success")) {
                        Utils.hideKeyboard(mActivity);
                        dialog.dismiss();
                        // Reloads the whole list so the new row appears with the id the server
                        // assigned to it.
                        getFamilyInfoDetails(memberId);
                        Toast.makeText(mContext, "Family Info Created Successfully ...", Toast.LENGTH_SHORT).show();
                        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        dialog.dismiss();
                    } else {
                        // On a non-success status the dialog stays open with its fields filled in,
                        // so the user can correct them and save again.
                        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }

                },
                (VolleyError e) -> {

                    // On a network or HTTP failure the dialog also stays open; only its progress
                    // bar is hidden.
                    dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + e);

                }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                // The token is read when Volley asks for headers, that is when the request is
                // sent, not when it is built.
                header.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return header;
            }
        };

        // Timeout and retry rules come from Utils.retryPolicy, unlike the list and delete calls,
        // which set their own.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Fetches all family rows for the given member, maps each to a FamilyBean with
     * display-formatted fields, and replaces the list and adapter. It runs on open, on refresh and
     * after each successful create, update or delete. The activity-level progress view is shown
     * here and hidden on every response and error branch below.
     */
    private void getFamilyInfoDetails(int memberId) {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // Example for memberId 12: domain=[('member_id','=',12)], asking for six named fields
        // sorted by relationship ascending. The loop also reads "id", which isn't in the field
        // list, so each row in the reply must carry it or getString throws into the catch.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.religious.family?domain=[('member_id','='," +
                memberId + ")]&fields=['name','gender','relationship','contact_number','occupation','birth_date']&order=relationship asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    // A new list per response, so repeated reloads never duplicate rows.
                    mSubDataFamilyInfoList = new ArrayList<>();
                    String getStatus = response.optString("status");

                    if (getStatus.equals("success")) {
                        try {
                            JSONArray jsonDataArray = response.getJSONArray("data");
                            // An empty data array hides the recycler and shows the no-data text
                            // instead.
                            if (jsonDataArray.length() > 0) {

                                for (int j = 0; j < jsonDataArray.length(); j++) {

                                    JSONObject jsonObjectData = jsonDataArray.getJSONObject(j);
                                    // Reading with getString and then parseInt accepts the id
                                    // whether the server sends it as a JSON number or as a numeric
                                    // string.
                                    int id = Integer.parseInt(jsonObjectData.getString("id"));
                                    String name = jsonObjectData.getString("name");
                                    String gender = jsonObjectData.getString("gender");
                                    String relationship = jsonObjectData.getString("relationship");
                                    String contactNumber = jsonObjectData.getString("contact_number");
                                    String occupation = jsonObjectData.getString("occupation");
                                    String birthDate = jsonObjectData.getString("birth_date");

                                    // The bean keeps this display form of the date; the edit
                                    // dialog converts it back with Utils.setDateFormat.
                                    String getBirthDate = Utils.dateFormat(birthDate);

                                    String getContactNumber = Utils.isData(contactNumber);
                                    String getName = Utils.isData(name);
                                    String getGender = Utils.isData(gender);
                                    String getRelationship = Utils.isData(relationship);
                                    String getBirth_date = Utils.isData(getBirthDate);
                                    String getOccupation = Utils.isData(occupation);

                                    getGender = Utils.getFirstUpperCase(getGender);

                                    FamilyBean mFamilyInfo = new FamilyBean(id, getName, getGender, getRelationship,
                                            getContactNumber, getOccupation, getBirth_date);
                                    mSubDataFamilyInfoList.add(mFamilyInfo);
                                }
                                viewFamilyInfo.setVisibility(View.VISIBLE);
                                mNoData.setVisibility(View.GONE);

                                // Layout manager, animator and adapter are all recreated on every
                                // successful load; the adapter gets this fragment as its
                                // FamilyInfoOnClick, which routes row actions to
                                // familyInfoEditClick.
                                RecyclerView.LayoutManager mRecyclerLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                                viewFamilyInfo.setLayoutManager(mRecyclerLayoutManager);
                                viewFamilyInfo.setItemAnimator(new DefaultItemAnimator());
                                mAdapter = new FamilyInfoAdapter(mSubDataFamilyInfoList, mContext, this);
                                viewFamilyInfo.setAdapter(mAdapter);


                            } else {
                                viewFamilyInfo.setVisibility(View.GONE);
                                mNoData.setVisibility(View.VISIBLE);
                            }
                            // Hidden on both data branches; the catch and the non-success branch
                            // below hide it too.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            // A malformed row stops the loop before any adapter is set, so the
                            // previous list stays on screen.
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    }

                },
                (VolleyError e) -> {

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + e);
                }) {

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return header;

            }
        };

        // With Volley's DefaultRetryPolicy the first attempt times out at 5000 ms; the default
        // multiplier of 1 and one default retry give the retry 5000 + 5000 × 1 = 10000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued through WebApiRequest.getInstance, the same entry point every call in this class
        // uses.
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Anchored to the row's TextView supplied by the adapter and themed through a
     * ContextThemeWrapper so the popup takes the overlay style.
     */
    private void showPopupForEditDelete(FamilyBean mFamilyInfo, TextView tvWork) {

        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popupMenu = new PopupMenu(ctw, tvWork);
        popupMenu.getMenuInflater().inflate(R.menu.profile_edit_delete_menu, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Compares the item's title text; any item not titled exactly "Edit" opens the
                // delete confirmation, so renaming titles in the menu resource changes which
                // action runs.
                if (item.getTitle().equals("Edit")) {
                    editMembersDetailsDialog(mFamilyInfo);
                } else {
                    showAlertDialog(mFamilyInfo);
                }

                // Returning true marks the click as handled.
                return true;
            }
        });

        popupMenu.show();
    }

    /**
     * Confirmation built on the shared error layout with its title, message and button labels
     * overwritten; Yes deletes by the bean's id and No just closes.
     */
    public void showAlertDialog(FamilyBean mFamilyInfo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, (R.style.Theme_AppCompat_Dialog)).setCancelable(false);
        builder.setView(R.layout.error_dialog);
        AlertDialog dialog = builder.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView textTitle = (TextView) dialog.findViewById(R.id.txt_title);
        textTitle.setText("Delete!");

        TextView textMessage = (TextView) dialog.findViewById(R.id.txt_message);
        textMessage.setText("Are you sure you want to delete this? ");

        Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
        btnYes.setText("Yes");

        Button btnNo = (Button) dialog.findViewById(R.id.btn_no);
        btnNo.setText("No");

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // The dialog closes straight away; the result is reported through the activity-level
            // progress view and toasts, not through this dialog.
            deleteFamilyInfo(mFamilyInfo.getId());
            dialog.dismiss();

        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });

    }

    /**
     * Sends an HTTP DELETE for one record id and reloads the list when the reply reports success.
     */
    private void deleteFamilyInfo(int familyId) {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // Example: familyId 7 gives "unlink/res.religious.family?ids=[7]", a one-element id list.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "unlink/res.religious.family?ids=[" + familyId + "]";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, url, null,
                response -> {
                    String getStatus = response.optString("status");

                    // Any other status gets no message; only the progress view is hidden below.
                    if (getStatus.equals("success")) {

                        Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                        // The reload queues a new request and returns at once; its own callbacks
                        // hide the progress view when it finishes.
                        getFamilyInfoDetails(memberId);
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    }

                    // Runs for every parsed reply, success or not.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                },
                (VolleyError e) -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + e);
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return header;
            }
        };

        // Same 5000 ms timeout and retry schedule as the list load.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Opens the shared form layout with the same full-width, 20-pixel-inset window as the create
     * dialog, titled for editing, then fills and wires it from the selected bean.
     */
    private void editMembersDetailsDialog(FamilyBean mFamilyInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, (R.style.Theme_AppCompat_Dialog)).setCancelable(false);
        builder.setView(R.layout.layout_add_family_info);
        AlertDialog dialog = builder.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        dialog.getWindow().setBackgroundDrawable(inset);

        TextView mDialogTitle = (TextView) dialog.findViewById(R.id.idDialogTitle);
        mDialogTitle.setText("Edit Family Info");

        getFamilyInfoUpdatingDetails(dialog, mFamilyInfo);

    }

    /**
     * Prefills the form from the bean, makes gender and relationship picker-only, and on save
     * maps, validates and calls updateFamilyInfo with the bean's id. This save button has no
     * one-second tap guard.
     */
    private void getFamilyInfoUpdatingDetails(AlertDialog dialog, FamilyBean mFamilyInfo) {

        EditText edtFamilyName = (EditText) dialog.findViewById(R.id.edtFamilyName);
        EditText edtFamilyGender = (EditText) dialog.findViewById(R.id.edtFamilyGender);
        EditText edtFamilyRelationship = (EditText) dialog.findViewById(R.id.edtFamilyRelationship);
        EditText edtFamilyContactNumber = (EditText) dialog.findViewById(R.id.edtFamilyContactNumber);
        EditText edtFamilyOccupation = (EditText) dialog.findViewById(R.id.edtFamilyOcuupation);
        EditText edtFamilyDOB = (EditText) dialog.findViewById(R.id.edtDOB);

        // The bean holds the display forms from the list load, so the form shows what the row
        // showed.
        edtFamilyName.setText(mFamilyInfo.getName());
        edtFamilyGender.setText(mFamilyInfo.getGender());
        edtFamilyRelationship.setText(mFamilyInfo.getRelationship());
        edtFamilyContactNumber.setText(mFamilyInfo.getContact_number());
        edtFamilyOccupation.setText(mFamilyInfo.getOccupation());

        String getBirthDate = Utils.setDateFormat(mFamilyInfo.getBirth_date());
        edtFamilyDOB.setText(getBirthDate);

        // Puts a drop-down arrow at the end of each picker field; a resource id of 0 leaves that
        // side without a drawable.
        edtFamilyGender.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        edtFamilyRelationship.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        // Not focusable, so a tap opens the picker through the click listener instead of the
        // keyboard.
        edtFamilyGender.setFocusable(false);
        edtFamilyRelationship.setFocusable(false);

        edtFamilyGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String[] items = new String[]{"Male", "Female"};
                String title = "Select Gender";
                // Looks the field up again from the dialog; it is the same view as
                // edtFamilyGender.
                getProfessionType(((EditText) dialog.findViewById(R.id.edtFamilyGender)), items, title);

            }
        });

        edtFamilyRelationship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String[] items = new String[]{"Parent", "Siblings"};
                String status = "Select Relationship";
                getEducationStatus(((EditText) dialog.findViewById(R.id.edtFamilyRelationship)), items, status);
            }
        });

        edtFamilyDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field's current text as a third argument, which the create form does
                // not.
                Utils.datePicker(mContext, edtFamilyDOB, edtFamilyDOB.getText().toString().trim());
            }
        });

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // Same mapping as the create form: "female", an empty field or any text other than
            // "Male" ignoring case is sent as "Female".
            String gender = ((EditText) dialog.findViewById(R.id.edtFamilyGender)).getText().toString();
            if (gender.equalsIgnoreCase("Male")) {
                gender = "Male";
            } else {
                gender = "Female";
            }

            String relationship = ((EditText) dialog.findViewById(R.id.edtFamilyRelationship)).getText().toString();
            if (relationship.equalsIgnoreCase("Parent")) {
                relationship = "Parent";
            } else {
                relationship = "Siblings";
            }

            String getFamilyName = edtFamilyName.getText().toString();
            String getFamilyContactNumber = edtFamilyContactNumber.getText().toString();
            String getFamilyOccupation = edtFamilyOccupation.getText().toString();
            // Converted before validation; only name, gender and relationship are checked.
            String getFamilyBirthDate = Utils.sendDateFormat(edtFamilyDOB.getText().toString());

            // Validation receives the mapped gender and relationship, which are always one of the
            // two fixed values, so in this form only an empty name is refused.
            if (isValidFamilyInfo(getFamilyName,gender,relationship,dialog))
            {
                updateFamilyInfo(getFamilyName, gender, relationship, getFamilyContactNumber,
                        getFamilyOccupation, getFamilyBirthDate, mFamilyInfo.getId(), dialog);
            }

        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });

    }

    /**
     * Shows a single-choice list and writes the tapped item into the given field; used for the
     * gender field.
     */
    private void getProfessionType(EditText edtFamilyGender, String[] items, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row in items, so the field gets exactly
                        // one of the passed strings.
                        edtFamilyGender.setText(items[which]);
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Same single-choice pattern, used for the relationship field.
     */
    private void getEducationStatus(EditText edtFamilyRelationship, String[] items, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edtFamilyRelationship.setText(items[which]);
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Sends new values for one record with PUT, the data encoded in the query string, and parses
     * the plain-text reply as JSON by hand.
     */
    private void updateFamilyInfo(String name, String gender, String relationship, String contactNumber,
                                  String occupation, String birthDate, int familyId, AlertDialog dialog) {

        // Unlike the create payload, member_id is not included here.
        JSONObject values = new JSONObject();
        try {
            values.put("name", name);
            values.put("gender", gender);
            values.put("relationship", relationship);
            values.put("occupation", occupation);
            values.put("birth_date", birthDate);
            values.put("contact_number", contactNumber);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning before the progress bar is shown leaves the dialog open and usable.
            return;
        }

        // Example: familyId 7 gives "write/res.religious.family?ids=[7]&values=" followed by the
        // encoded JSON.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.religious.family?ids=[" + familyId +
                "]&values=" + Uri.encode(values.toString());

        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);

        // A StringRequest, so the reply is parsed below; no retry policy is set, so Volley's
        // defaults apply: a 2500 ms timeout and one retry.
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.PUT, url,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                        // Both "status" and "message" must be present. If either is missing, the
                        // JSONException is logged, the progress bar is hidden and an error toast
                        // is shown.
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");

                        if (status.equals("success")) {

                            Toast.makeText(mContext, "Family Info Updated Successfully......", Toast.LENGTH_SHORT).show();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            // The list is reloaded before the dialog closes, so the edited row is
                            // fetched again from the server.
                            getFamilyInfoDetails(memberId);
                            dialog.dismiss();
                            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);

                        } else {
                            // On a non-success status the dialog stays open with the user's edits
                            // so they can retry.
                            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                    }
                },
                (VolleyError e) -> {

                    // Hides both progress indicators; the dialog stays open.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);

                    Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + e);
                }) {

            @Override
            public Map<String, String> getHeaders() {

                // The token is read when the headers are requested, as in the other calls.
                final String authorization = "Bearer " + ApplicationSettings.read("token", "");
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", authorization);

                return header;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Callback from the adapter, which was given this fragment as its listener; it opens the
     * Edit/Delete popup anchored on the passed TextView.
     */
    @Override
    public void familyInfoEditClick(FamilyBean mFamilyInfo, int position, TextView mTvText) {
        showPopupForEditDelete(mFamilyInfo, mTvText);
    }
}
