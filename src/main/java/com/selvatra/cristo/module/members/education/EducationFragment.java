/*
 * Lists one member's education records fetched from a server and lets the user add, edit and
 * delete them in dialogs. onCreateView reads memberId from the arguments and calls
 * getEducationDetails, which turns the reply into EducationModel rows; each successful create,
 * update or delete calls it again. Adding runs callStudyLevelList, getStudyLevel, getPrograms and
 * getProgramsArray, whose pickers store ids in studyLevelId and programId, then
 * callMultiPartRequest posts uploadParams. Editing runs from the row popup through callStudyLevel
 * and getEducationUpdatingDetails to editMultiPartRequest. Form values, chosen ids and the picked
 * PDF sit in fields shared by whichever dialog is open.
 */
package com.selvatra.cristo.module.members.education;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.EducationOnClick;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.members_edit.multipart.VolleyMultipartRequest;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives row taps as an EducationOnClick: the adapter built in getEducationDetails is given this
 * fragment, and educationOnClick opens the edit/delete popup for the tapped row.
 */
public class EducationFragment extends Fragment implements EducationOnClick {
    private View mView;
    private RecyclerView viewEducation;
    private EducationAdapter mAdapter;
    /**
     * Rebuilt from scratch on every successful list reply and handed to a new adapter; create,
     * edit and delete do not change it in place but reload it from the server.
     */
    private ArrayList<EducationModel> mSubDataEducationList;
    private Context mContext;
    private Activity mActivity;
    /**
     * Member whose records are listed and created; it stays 0 when the fragment has no arguments,
     * and uploadParams sends it as member_id.
     */
    private int memberId = 0;
    private ImageView mImageBackPress, mImageAdd, idBottomHome, idBottomMenu, imageRefresh;
    /**
     * Id and name pairs from the last study-level and program replies; a picker's chosen index is
     * looked up in these lists, so they must stay index-aligned with the name arrays the pickers
     * show.
     */
    private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList, mSubEditProgramList;
    /**
     * Names only, in the same order as mSubEditStudyLevelList and mSubEditProgramList, because the
     * AlertDialog item lists take a String array.
     */
    String[] arrayStudyLevel = {};
    String[] arrayProgram = {};
    /**
     * Server id of the chosen study level, set by getStudyLevel or callStudyLevel and read when a
     * create or update is built; in the edit form 0 means not chosen.
     */
    int studyLevelId = 0;
    String educationStatus = "";
    /**
     * Form values copied here when save is tapped; uploadParams reads them when the create request
     * asks for its params, so they must be set before that request is queued.
     */
    String institute = "";
    String year = "";
    String state = "";
    String mode = "";
    String attachment = "";
    String mResult = "";
    /**
     * Server id of the chosen program, set by getProgramsArray; the edit form resets it to 0 when
     * it opens so the record's own program is kept unless another one is picked.
     */
    int programId = 0;
    /**
     * Arrays handed to the study-level and program pickers; finalProgramArray is filled only by
     * getPrograms.
     */
    String[] finalStudyArray;
    String[] finalProgramArray;
    private TextView mNoData;
    /**
     * Held as a field because the click listeners of the open dialog read it; each dialog binds it
     * again to its own view.
     */
    private EditText edtStudyLevel;

    /**
     * Document chosen in the file picker; when non-null, getByteData sends its bytes as the
     * attachment part. Both dialogs clear it when they open.
     */
    private Uri uploadUri;
    private File filePath;
    /**
     * Ties the chooser started from either dialog to the branch in onActivityResult.
     */
    private final static int FILE_REQUEST_CODE = 1;
    private String viewUploadingFilePath = "";
    /**
     * Display name of the picked file, shown in the attachment field and used as the file name of
     * the uploaded part.
     */
    private String fileName = "";
    /**
     * Attachment field of the dialog opened last; onActivityResult writes the picked file's name
     * into it.
     */
    private EditText mEdtAttachment;
    private LinearLayout mImgViewFiles;
    /**
     * Time of the last accepted save tap in the add dialog, from SystemClock.elapsedRealtime,
     * which keeps counting in deep sleep and is not moved by wall-clock changes.
     */
    private long lastClickTime = 0L;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, reads memberId, queues the first load and wires the buttons. Unlike the
     * refresh button, this first load is not gated by Utils.isOnline.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_education, container, false);
        mActivity = getActivity();
        mContext = mView.getContext();
        viewEducation = mView.findViewById(R.id.educationRecycler);
        mImageBackPress = mView.findViewById(R.id.idArrowBack);
        mImageAdd = mView.findViewById(R.id.idAddEducation);
        idBottomHome = mView.findViewById(R.id.idBottomHomeBtn);
        idBottomMenu = mView.findViewById(R.id.idBottomMenuBtn);
        imageRefresh = mView.findViewById(R.id.image_refresh);
        mNoData = mView.findViewById(R.id.no_data);

        // Without arguments memberId keeps 0, so the list query filters on member_id = 0.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            memberId = bundle.getInt("memberId");
        }
        getEducationDetails(memberId);
        idBottomHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(v).navigate(R.id.action_educationFragment_to_navigation_home);
            }
        });
        idBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(v).navigate(R.id.action_educationFragment_to_menusDashboardFragment);
            }
        });
        mImageBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        mImageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not cancelable, so a tap outside or the back key does not close the form; only
                // btn_no or a successful create dismisses it.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
                mBuilder.setView(R.layout.education_add_layout);
                AlertDialog alertDialog = mBuilder.show();
                // Window settings go on after show(). The second setBackgroundDrawable replaces
                // this one, leaving a transparent background inset 20 pixels on each side around
                // the full-width form.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                alertDialog.getWindow().setTitleColor(getResources().getColor(R.color.text_title_black));
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable inset = new InsetDrawable(back, 20);
                alertDialog.getWindow().setBackgroundDrawable(inset);
                // Wires the form's fields and buttons to this dialog instance.
                addAlertDialog(alertDialog);
            }
        });
        imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when Utils.isOnline reports a connection; otherwise a toast is
                // shown and the current list stays on screen.
                if (Utils.isOnline(mContext)) {
                    getEducationDetails(memberId);
                } else {
                    Utils.showNoInternetToast(mContext);
                }
            }
        });
        return mView;
    }

    /**
     * Wires the add form. The study-level, program, status and mode fields act as pickers, the
     * attachment field opens a PDF chooser, and btn_yes validates the form and creates the record.
     */
    private void addAlertDialog(AlertDialog alertDialog) {
        // A file picked in an earlier dialog is not this record's
        uploadUri = null;
        edtStudyLevel = alertDialog.findViewById(R.id.edtStudyLevel);
        EditText edtProgram = alertDialog.findViewById(R.id.edtProgram);
        EditText edtInstitution = alertDialog.findViewById(R.id.edtIntitution);
        EditText edtYop = alertDialog.findViewById(R.id.edtYOP);
        EditText edtState = alertDialog.findViewById(R.id.edtState);
        EditText edtMode = alertDialog.findViewById(R.id.edtMode);
        EditText edtResult = alertDialog.findViewById(R.id.edtResult);
        RelativeLayout mLayoutAttachmentVisibility = alertDialog.findViewById(R.id.idRelDialog7);
        mEdtAttachment = alertDialog.findViewById(R.id.edtAttachment);
        mImgViewFiles = alertDialog.findViewById(R.id.viewFiles);

        // A drop-down icon and no focus make these fields act as pickers: a tap fires the click
        // listener instead of raising the keyboard, so their text only comes from a list.
        edtStudyLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        edtProgram.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        edtState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        edtMode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        edtStudyLevel.setFocusable(false);
        edtProgram.setFocusable(false);
        edtState.setFocusable(false);
        edtMode.setFocusable(false);

        mEdtAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_GET_CONTENT with type application/pdf lets any app that offers PDFs
                // answer; the result reaches this fragment's onActivityResult with
                // FILE_REQUEST_CODE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                Intent intent1 = Intent.createChooser(intent, "Choose a file");

                startActivityForResult(intent1, FILE_REQUEST_CODE);
            }
        });

        edtStudyLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fetches the study levels on every tap and opens the picker when they arrive;
                // picking one then loads that level's programs.
                callStudyLevelList(alertDialog);

            }
        });
        edtProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows the names in finalProgramArray, which getPrograms fills for the last study
                // level picked.
                getProgramsArray(edtProgram, finalProgramArray, "Programs");
            }
        });
        edtMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fixed choices; the chosen label is stored as text and sent unchanged as the mode
                // value.
                String[] array = {"Regular", "Private", "Not Applicable"};
                getEducationStatus(edtMode, array, "Mode");
            }
        });
        edtState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels, not server codes; stateCode maps them to open and done when the request
                // is built.
                String[] array = {"Completed", "Active"};
                getEducationStatus(edtState, array, "Status");

            }
        });
        // The view-file button is only wired in the edit form, so it is hidden here.
        mImgViewFiles.setVisibility(View.GONE);

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the buttons current timer
                long currentTimerValue = SystemClock.elapsedRealtime();

                // If the button was clicked less than 1 seconds ago, ignore
                if (currentTimerValue - lastClickTime < 1000) {
                    return;
                }
                // Otherwise reset the timer
                lastClickTime = SystemClock.elapsedRealtime();
                // The views are looked up again from the dialog and their text copied into the
                // fields that uploadParams reads. The study level and program text only serve to
                // check that a choice was made; the ids sent come from studyLevelId and programId.
                edtStudyLevel = alertDialog.findViewById(R.id.edtStudyLevel);
                EditText edtProgram = alertDialog.findViewById(R.id.edtProgram);
                EditText edtInstitution = alertDialog.findViewById(R.id.edtIntitution);
                EditText edtYop = alertDialog.findViewById(R.id.edtYOP);
                EditText edtState = alertDialog.findViewById(R.id.edtState);
                EditText edtMode = alertDialog.findViewById(R.id.edtMode);
                EditText edtResult = alertDialog.findViewById(R.id.edtResult);
                EditText edtAttachment = alertDialog.findViewById(R.id.edtAttachment);

                String studyLevel = edtStudyLevel.getText().toString();
                String program = edtProgram.getText().toString();
                institute = edtInstitution.getText().toString();
                year = edtYop.getText().toString();
                state = edtState.getText().toString();
                mode = edtMode.getText().toString();
                mResult = edtResult.getText().toString();
                attachment = edtAttachment.getText().toString();
                // Nothing is sent unless study level, program and mode are filled; the dialog
                // stays open with an error on the first empty field.
                if (isValidEducationInfo(studyLevel, program, mode, alertDialog)) {
                    callMultiPartRequest(alertDialog);
                }
            }
        });
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Checks study level, program and mode in that order and marks only the first empty one. For
     * example, with a study level but no program, the program field gets "Please select program",
     * mode is not checked and false is returned. Institution, year, status, result and attachment
     * are not checked.
     */
    private boolean isValidEducationInfo(String studyLevel, String program, String mode, AlertDialog alertDialog) {
        if (TextUtils.isEmpty(studyLevel)) {
            EditText edtStudyLevel = alertDialog.findViewById(R.id.edtStudyLevel);
            edtStudyLevel.setError("Please select study level");
        } else if (TextUtils.isEmpty(program)) {
            EditText edtProgram = alertDialog.findViewById(R.id.edtProgram);
            edtProgram.setError("Please select program");
        } else if (TextUtils.isEmpty(mode)) {
            EditText edtMode = alertDialog.findViewById(R.id.edtMode);
            edtMode.setError("Please select mode");
        } else {
            return true;
        }
        return false;
    }


    /**
     * Loads every education record of memberId and rebuilds the list. The reply is read as status
     * plus a data array with one object per record; a status other than "success" leaves the
     * current list on screen. Relation fields arrive as [id, name] arrays, and status codes are
     * turned into the labels the forms use.
     */
    private void getEducationDetails(int memberId) {
        // Utils.showProgressView is called with true here and with false on every path of the
        // reply and error handlers.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The filter, field list and ordering go into the query string as written. For example
        // memberId 12 gives domain=[('member_id','=',12)], and rows come back sorted by
        // year_of_passing ascending.
        String mUrlGetEducation = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.education?domain=[('member_id','='," + memberId + ")]&fields=['study_level_id','program_id','institution','year_of_passing','state','mode','result','attachment']&order=year_of_passing asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mUrlGetEducation, null, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                mSubDataEducationList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray mJsonArray = response.getJSONArray("data");
                        if (mJsonArray.length() > 0) {
                            for (int i = 0; i < mJsonArray.length(); i++) {
                                JSONObject mJsonObject = mJsonArray.getJSONObject(i);
                                int id = mJsonObject.getInt("id");
                                // study_level_id
                                int studyLevelId = 0;
                                String studyLevelsName;
                                // A study_level_id that is not a JSON array makes getJSONArray
                                // throw, so the catch leaves the id at 0 and the name empty. For
                                // example [3, "X"] gives id 3 and name "X".
                                try {
                                    JSONArray studyLevelArray = mJsonObject.getJSONArray("study_level_id");
                                    if (studyLevelArray != null) {
                                        studyLevelId = studyLevelArray.getInt(0);
                                        studyLevelsName = studyLevelArray.getString(1);
                                    } else {
                                        studyLevelsName = "";
                                        studyLevelId = 0;
                                    }
                                } catch (Exception e) {
                                    studyLevelsName = "";
                                }
                                // program_id
                                int programId = 0;
                                String programName;
                                // Same rule as study_level_id: a value that is not an [id, name]
                                // array yields id 0 and an empty name.
                                try {
                                    JSONArray programIdArray = mJsonObject.getJSONArray("program_id");
                                    if (programIdArray != null) {
                                        programId = programIdArray.getInt(0);
                                        programName = programIdArray.getString(1);
                                    } else {
                                        programName = "";
                                        programId = 0;
                                    }
                                } catch (Exception e) {
                                    programName = "";
                                }
                                // These keys must be present in every row. A missing one throws
                                // JSONException, which abandons the whole list, so the screen
                                // keeps whatever list it showed before.
                                String institution = mJsonObject.getString("institution");
                                String yearOfPassing = mJsonObject.getString("year_of_passing");
                                String mState = mJsonObject.getString("state");
                                String educationType = mJsonObject.getString("mode");
                                String result = mJsonObject.getString("result");
                                String attachment = "";
                                // attachment is optional; without it the row keeps an empty
                                // string, which the view-file button in the edit form treats as no
                                // file.
                                try {
                                    attachment = mJsonObject.getString("attachment");
                                } catch (Exception ex) {
                                    // ignored
                                }
                                // Active - open, Completed - done
                                if (mState.equalsIgnoreCase("open")) {
                                    mState = "Active";
                                } else if (mState.equalsIgnoreCase("done")) {
                                    mState = "Completed";
                                }
                                // Only these four values pass through Utils.isData before the
                                // model is built; mode and attachment are stored as received.
                                String resultVal = Utils.isData(result);
                                String instituteVal = Utils.isData(institution);
                                String stateVal = Utils.isData(mState);
                                String yearVal = Utils.isData(yearOfPassing);
                                EducationModel mDataModel;

                                mDataModel = new EducationModel(id, studyLevelId, studyLevelsName, programId, programName, instituteVal, yearVal, stateVal, educationType, resultVal, attachment);
                                mSubDataEducationList.add(mDataModel);
                            }
                            // A non-empty reply builds a new vertical layout manager and a new
                            // adapter each time, so a successful reload shows the rows of that
                            // reply in place of the old ones.
                            viewEducation.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                            viewEducation.setLayoutManager(linearLayoutManager);
                            viewEducation.setItemAnimator(new DefaultItemAnimator());
                            mAdapter = new EducationAdapter(mSubDataEducationList, mContext, EducationFragment.this);
                            viewEducation.setAdapter(mAdapter);
                        } else {
                            // An empty data array hides the list and shows the no-data text
                            // instead.
                            viewEducation.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            // Every request in this class sends Authorization: Bearer followed by what
            // ApplicationSettings.read returns for the key token.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Initial timeout of 5000 ms with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the queue that WebApiRequest.getInstance returns; the reply is handled in the
        // listeners above.
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Anchors a popup to the tapped row's view. The item is chosen by comparing its title with
     * "Edit", so any other item, whatever its title, opens the delete confirmation; renaming the
     * menu item in profile_edit_delete_menu changes this.
     */
    private void showPopupForEditDelete(EducationModel bean, TextView view) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popup = new PopupMenu(ctw, view);
        popup.getMenuInflater().inflate(R.menu.profile_edit_delete_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getTitle().equals("Edit")) {
                    // Edit loads the study levels first so the edit form opens with the level
                    // names and the record's level id ready.
                    callStudyLevel(bean);
                } else {
                    showAlertDialog(bean);
                }
                return true;
            }
        });
        popup.show();
    }

    /**
     * Reuses the error_dialog layout as a yes/no confirmation with its title, message and button
     * texts replaced.
     */
    public void showAlertDialog(EducationModel bean) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        mBuilder.setView(R.layout.error_dialog);
        AlertDialog alertDialog = mBuilder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mTextTitle = alertDialog.findViewById(R.id.txt_title);
        mTextTitle.setText("Delete!");
        TextView mTextDesc = alertDialog.findViewById(R.id.txt_message);
        mTextDesc.setText("Are you sure you want to delete this? ");

        Button mBtnYes = alertDialog.findViewById(R.id.btn_yes);
        mBtnYes.setText("Yes");

        Button mBtnNo = alertDialog.findViewById(R.id.btn_no);
        mBtnNo.setText("No");

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // Yes queues the delete and closes the dialog without waiting; the row stays until the
            // delete reply triggers a reload.
            deleteEducation(bean.getId());
            mAdapter.notifyDataSetChanged();
            alertDialog.dismiss();
        });

        alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertDialog.dismiss();
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Deletes the record with a DELETE to unlink, passing ids=[id]. On status "success" a toast is
     * shown and the list reloads; any other status only hides the progress view.
     */
    private void deleteEducation(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "unlink/res.member.education?ids=[" + id + "]";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optString("status").equals("success")) {
                    Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                    getEducationDetails(memberId);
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
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fetches all study levels for the edit form, sets studyLevelId to the id whose name equals
     * the record's level name, fills arrayStudyLevel and then opens the edit dialog. For example,
     * a record with level name "Degree" and a reply row with id 4 and name "Degree" leaves
     * studyLevelId at 4.
     */
    private void callStudyLevel(EducationModel bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String mUrlGetStudyLevel = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.study.level?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mUrlGetStudyLevel, null, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                // Replaced on each reply; getStudyLevel later maps picked indexes into it.
                mSubEditStudyLevelList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray mJsonArray = response.getJSONArray("data");
                        // An empty list opens no dialog; only the progress view is hidden.
                        if (mJsonArray.length() > 0) {
                            for (int i = 0; i < mJsonArray.length(); i++) {
                                JSONObject mJsonObject = mJsonArray.getJSONObject(i);
                                int id = mJsonObject.getInt("id");
                                String name = mJsonObject.getString("name");
                                EditStudyLevelBean ec = new EditStudyLevelBean(id, name);
                                mSubEditStudyLevelList.add(ec);
                            }
                            if (mSubEditStudyLevelList != null) {
                                for (int j = 0; j < mSubEditStudyLevelList.size(); j++) {
                                    // Names are matched exactly, case included.
                                    if (mSubEditStudyLevelList.get(j).getName().equals(bean.getStudyLevelName())) {
                                        studyLevelId = mSubEditStudyLevelList.get(j).getId();
                                    }
                                    arrayStudyLevel = new String[mSubEditStudyLevelList.size()];
                                    for (int u = 0; u < mSubEditStudyLevelList.size(); u++) {
                                        arrayStudyLevel[u] = mSubEditStudyLevelList.get(u).getName();
                                    }
                                }

                            }
                            if (bean != null) {
                                finalStudyArray = arrayProgram;
                                editMembersDetailsDialog(bean);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Opens the same form layout and window styling as the add dialog with the title changed to
     * Edit Education, then fills and wires it for bean.
     */
    private void editMembersDetailsDialog(EducationModel bean) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        mBuilder.setView(R.layout.education_add_layout);
        final AlertDialog mAlertDialog = mBuilder.show();
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        mAlertDialog.getWindow().setBackgroundDrawable(inset);
        TextView mDialogTitle = mAlertDialog.findViewById(R.id.idDialogTitle);
        mDialogTitle.setText("Edit Education");
        getEducationUpdatingDetails(mAlertDialog, bean);
    }

    /**
     * Wires the edit form and fills it from bean. Save copies the fields, fills any unchosen id
     * from the record, builds the update values and sends them with editMultiPartRequest after the
     * same validation as create.
     */
    private void getEducationUpdatingDetails(AlertDialog alertDialog, EducationModel bean) {
        // Forget the program and file picked in an earlier dialog so this record keeps its own
        // unless changed (callStudyLevel has just set its study level)
        programId = 0;
        uploadUri = null;
        edtStudyLevel = alertDialog.findViewById(R.id.edtStudyLevel);
        EditText edtProgram = alertDialog.findViewById(R.id.edtProgram);
        EditText edtInstitution = alertDialog.findViewById(R.id.edtIntitution);
        EditText edtYop = alertDialog.findViewById(R.id.edtYOP);
        EditText edtState = alertDialog.findViewById(R.id.edtState);
        EditText edtMode = alertDialog.findViewById(R.id.edtMode);
        EditText edtResult = alertDialog.findViewById(R.id.edtResult);
        mEdtAttachment = alertDialog.findViewById(R.id.edtAttachment);
        mImgViewFiles = alertDialog.findViewById(R.id.viewFiles);

        edtStudyLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        edtProgram.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        edtState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        edtMode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        edtStudyLevel.setFocusable(false);
        edtProgram.setFocusable(false);
        edtState.setFocusable(false);
        edtMode.setFocusable(false);
        // The year field takes date and time characters from the keyboard rather than plain text.
        edtYop.setInputType(InputType.TYPE_CLASS_DATETIME);
        // The study-level picker shows the names that callStudyLevel has just loaded, in the same
        // order as mSubEditStudyLevelList.
        finalStudyArray = arrayStudyLevel;
        edtStudyLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtStudyLevel.isClickable()) {
                    // Picking a level also loads its programs and opens the program picker.
                    getStudyLevel(edtStudyLevel, finalStudyArray, "Study Level", alertDialog.findViewById(R.id.edtProgram), alertDialog);
                }

            }
        });
        edtProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getProgramsArray(edtProgram, finalProgramArray, "Programs");
            }
        });
        edtState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] array = {"Completed", "Active"};
                getEducationStatus(edtState, array, "Status");
            }
        });
        edtMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] array = {"Regular", "Private", "Not Applicable"};
                getEducationStatus(edtMode, array, "Mode");
            }
        });
        mEdtAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A picked PDF reaches onActivityResult, which sets uploadUri and writes the
                // file's name into the attachment field.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                startActivityForResult(intent, FILE_REQUEST_CODE);

            }
        });
        // Opens DownloadOrViewPdfActivity with the attachment field's text as Path and the study
        // level as title; an empty field gets a toast instead.
        mImgViewFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pdfUrl = mEdtAttachment.getText().toString();
                if (pdfUrl != null && !pdfUrl.equalsIgnoreCase("")) {
                    Intent mIntentDownlaod = new Intent(mContext, DownloadOrViewPdfActivity.class);
                    mIntentDownlaod.putExtra("title", String.valueOf(edtStudyLevel.getText().toString()));
                    mIntentDownlaod.putExtra("Path", String.valueOf(pdfUrl)); // this pdf file path
                    startActivity(mIntentDownlaod);
                } else {
                    Toast.makeText(mActivity, "File path should not be empty, Please upload the file...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // set Data
        edtStudyLevel.setText(bean.getStudyLevelName());
        // Shown values come from the record, so the status appears as Active or Completed after
        // the mapping in getEducationDetails.
        edtProgram.setText(bean.getProgramName());
        edtInstitution.setText(bean.getInstitution());
        edtYop.setText(bean.getYearOfPassing());
        edtState.setText(bean.getState());
        edtMode.setText(bean.getMode());
        mEdtAttachment.setText(bean.getAttachment());
        edtResult.setText(bean.getResult());
        // Save handler: copies each value into the same fields the add form uses, then completes
        // the ids and builds the update values.
        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            String studyLevel = edtStudyLevel.getText().toString();
            String program = edtProgram.getText().toString();
            institute = edtInstitution.getText().toString();
            year = edtYop.getText().toString();
            state = edtState.getText().toString();
            mode = edtMode.getText().toString();
            attachment = mEdtAttachment.getText().toString();
            mResult = edtResult.getText().toString();
            if (state.equalsIgnoreCase("Completed")) {
                educationStatus = "Completed";
            } else {
                educationStatus = "Active";
            }
            // A zero id counts as "not chosen", and the record's current id fills it. For example,
            // if only the status is changed, both fields are 0 and the bean's study level and
            // program ids are sent unchanged.
            if (studyLevelId == 0 && programId == 0) {
                studyLevelId = bean.getStudyLevelId();
                programId = bean.getProgramId();
            } else if (programId == 0) {
                programId = bean.getProgramId();
            } else if (studyLevelId == 0) {
                studyLevelId = bean.getStudyLevelId();
            }
            // Builds the write values. A text field still holding "-----" is left out; any other
            // text, empty included, is sent. For example institution "-----" is omitted while an
            // empty result is sent as "".
            JSONObject dataObj = new JSONObject();
            try {
                dataObj.put("study_level_id", studyLevelId);
                dataObj.put("program_id", programId);
                if (!institute.equals("-----")) {
                    dataObj.put("institution", institute);
                }
                if (!year.equals("-----")) {
                    dataObj.put("year_of_passing", year);
                }
                if (!mResult.equals("-----")) {
                    dataObj.put("result", mResult);
                }
                if (!mode.equals("-----")) {
                    dataObj.put("mode", mode);
                }
                if (!state.equals("-----")) {
                    // Status goes out as a server code: "Active" becomes "open", "Completed"
                    // becomes "done".
                    dataObj.put("state", stateCode(state));
                }

                // Validated after the values are built; on failure nothing is sent and the dialog
                // stays open with the error shown.
                if (isValidEducationInfo(studyLevel, program, mode, alertDialog)) {
                    editMultiPartRequest(dataObj, bean.getId(), alertDialog);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Shows the level names; the picked index selects both the text and, from
     * mSubEditStudyLevelList, the id, so the array passed in must be in that list's order. The
     * pick then loads the programs of that level.
     */
    private void getStudyLevel(EditText edtStudyLevel, String[] arrStudyLevel, String mTitle, EditText edtProgram, AlertDialog alertDialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Select Study Level");
        builder.setTitle(mTitle)
                .setItems(arrStudyLevel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        edtStudyLevel.setText(arrStudyLevel[which]);
                        studyLevelId = mSubEditStudyLevelList.get(which).getId();
                        //get Programs
                        getPrograms(mSubEditStudyLevelList.get(which).getId(), edtProgram, alertDialog);

                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Loads the programs of study level id into mSubEditProgramList and arrayProgram and opens the
     * program picker straight away, using the dialog's own progress bar rather than the
     * activity's. For example id 3 gives domain=[('study_level_id','=',3)].
     */
    private void getPrograms(int id, EditText edtProgram, AlertDialog alertDialog) {
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        String mUrlStudyLevelPrograms = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.program?domain=[('study_level_id','='," + id + ")]&fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mUrlStudyLevelPrograms, null, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                // Replaced on each reply; getProgramsArray maps picked indexes into it.
                mSubEditProgramList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray mJsonArray = response.getJSONArray("data");
                        if (mJsonArray.length() > 0) {
                            for (int i = 0; i < mJsonArray.length(); i++) {
                                JSONObject mJsonObject = mJsonArray.getJSONObject(i);
                                int id = mJsonObject.getInt("id");
                                String name = mJsonObject.getString("name");
                                EditStudyLevelBean ec = new EditStudyLevelBean(id, name);
                                mSubEditProgramList.add(ec);
                            }

                            if (mSubEditProgramList != null) {
                                for (int j = 0; j < mSubEditProgramList.size(); j++) {
                                    // arrayProgram ends with every program name in reply order,
                                    // matching mSubEditProgramList index for index.
                                    arrayProgram = new String[mSubEditProgramList.size()];
                                    for (int u = 0; u < mSubEditProgramList.size(); u++) {
                                        arrayProgram[u] = mSubEditProgramList.get(u).getName();
                                    }

                                }

                            }
                            // Kept in finalProgramArray so a later tap on the program field shows
                            // the same list.
                            finalProgramArray = arrayProgram;
                            getProgramsArray(edtProgram, finalProgramArray, "Programs");
                        }
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Shows the program names; the picked index sets the field text and, through
     * mSubEditProgramList, programId, so arrProgram must be in that list's order.
     */
    private void getProgramsArray(EditText edtProgram, String[] arrProgram, String mTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mTitle)
                .setItems(arrProgram, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        edtProgram.setText(arrProgram[which]);
                        programId = mSubEditProgramList.get(which).getId();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Plain list picker for fixed labels; it only sets the field text and stores no id.
     */
    private void getEducationStatus(EditText edtStatus, String[] eduStatus, String mTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mTitle)
                .setItems(eduStatus, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        edtStatus.setText(eduStatus[which]);

                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Sends dataObj as the encoded values parameter of a PUT to write for record id and parses the
     * reply string as JSON. On "success" it closes the dialog and reloads; otherwise it shows the
     * server message. A reply without status or message throws JSONException and only hides the
     * progress bar.
     */
    private void updateEducationData(JSONObject dataObj, int id, AlertDialog alertDialog) {
        // Uri.encode escapes the JSON so its braces, quotes and commas survive in the query
        // string.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.member.education?ids=[" + id + "]&values=" + Uri.encode(dataObj.toString());
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String jsonObject) {
                try {
                    org.json.JSONObject jsonObjectResult = new org.json.JSONObject(String.valueOf(jsonObject));
                    String status = jsonObjectResult.getString("status");
                    String msg = jsonObjectResult.getString("message");

                    if (status.equals("success")) {
                        Toast.makeText(mContext, " Education Updated Successfully...", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        // Reloading replaces the list with the server's copy of the edited row.
                        getEducationDetails(memberId);

                    } else {
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        Toast.makeText(mContext, jsonObjectResult.optString("message"), Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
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
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Study-level fetch for the add form: fills mSubEditStudyLevelList and arrayStudyLevel in the
     * same order and opens the picker on the dialog's study-level field. An empty list or a failed
     * status opens nothing.
     */
    private void callStudyLevelList(AlertDialog alertDialog) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String mUrlGetStudyLevel = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.study.level?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mUrlGetStudyLevel, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mSubEditStudyLevelList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray mJsonArray = response.getJSONArray("data");
                        if (mJsonArray.length() > 0) {
                            for (int i = 0; i < mJsonArray.length(); i++) {
                                JSONObject mJsonObject = mJsonArray.getJSONObject(i);
                                int id = mJsonObject.getInt("id");
                                String name = mJsonObject.getString("name");
                                EditStudyLevelBean ec = new EditStudyLevelBean(id, name);
                                mSubEditStudyLevelList.add(ec);
                            }
                            arrayStudyLevel = new String[mSubEditStudyLevelList.size()];
                            for (int u = 0; u < mSubEditStudyLevelList.size(); u++) {
                                arrayStudyLevel[u] = mSubEditStudyLevelList.get(u).getName();
                            }
                            finalStudyArray = arrayStudyLevel;
                            getStudyLevel(alertDialog.findViewById(R.id.edtStudyLevel), finalStudyArray, "Study Level", alertDialog.findViewById(R.id.edtProgram), alertDialog);
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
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

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Creates a record with a multipart POST to create: the values part comes from uploadParams
     * and, if a file was picked, an attachment part holds its bytes. On "success" the dialog
     * closes and the list reloads; otherwise the server message is shown and the dialog stays
     * open.
     */
    private void callMultiPartRequest(AlertDialog alertDialog) {
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        String mUrlCreateEducation = mContext.getResources().getString(R.string.DOMAIN_URL) + "create/res.member.education";

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, mUrlCreateEducation,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            //this is the actual response
                            String resultResponse = new String(response.data);
                            org.json.JSONObject result = new org.json.JSONObject(resultResponse);
                            String status = result.getString("status");
                            // message is required even on success; without it JSONException is
                            // thrown and only the progress bar is hidden.
                            String message = result.getString("message");
                            if (status.equals("success")) {

                                alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                                Toast.makeText(mContext, "Education Created Successfully...", Toast.LENGTH_SHORT).show();
                                alertDialog.dismiss();
                                // Reloading shows the new row in its place by year of passing.
                                getEducationDetails(memberId);
                            } else {
                                alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }

                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                        Log.e("GotError", "" + error.getMessage());
                    }
                }) {

            // Supplies the text parts; it reads the form fields when it is called, not when the
            // request is created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return uploadParams();
            }

            // Reads the whole picked file into memory when called. Without a picked file the map
            // is empty and no attachment part is sent.
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
                if (uploadUri != null) {
                    params.put("attachment", new DataPart(fileName, convetToByte(uploadUri)));
                }
                return params;
            }
        };
        // add the request object to the queue to be executed
        // The timeout is 300000 ms, which is 5 minutes, against 5000 ms for the plain JSON
        // requests, to leave time for a PDF upload.
        multipartRequest.setRetryPolicy(new
                DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(multipartRequest);
    }

    /**
     * Builds the create values as one JSON string under the key values. member_id, study_level_id
     * and program_id are always put; the other fields only when non-empty. For example year "" is
     * left out, and state "Completed" goes out as "done".
     */
    private Map<String, String> uploadParams() {
        Map<String, String> params = new HashMap<>();

        JSONObject dataObj = new JSONObject();
        try {

            dataObj.put("member_id", memberId);
            dataObj.put("study_level_id", studyLevelId);
            dataObj.put("program_id", programId);
            if (!institute.isEmpty()) {
                dataObj.put("institution", institute);
            }
            if (!year.isEmpty()) {
                dataObj.put("year_of_passing", year);
            }
            if (!state.isEmpty()) {
                dataObj.put("state", stateCode(state));
            }
            if (!mode.isEmpty()) {
                dataObj.put("mode", mode);
            }
            if (!mResult.isEmpty()) {
                dataObj.put("result", mResult);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("values", dataObj.toString());
        return params;
    }

    /**
     * Updates record id with a multipart PUT to write. The values travel in the URL rather than as
     * a body part, and the body carries only the attachment part when a file was picked. Success
     * closes the dialog and reloads the list; a failed status shows the server message.
     */
    private void editMultiPartRequest(JSONObject data, int id, AlertDialog alertDialog) {
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        String mUrlCreateEducation = mContext.getResources().getString(R.string.DOMAIN_URL);
        // dataObj is appended through its encoded toString(), so the values are sent as a JSON
        // object literal inside the query string.
        String mUrlEditEducation = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.member.education?ids=[" + id + "]&values=" + Uri.encode(data.toString());

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.PUT, mUrlEditEducation,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {

                            //this is the actual response
                            String resultResponse = new String(response.data);
                            org.json.JSONObject result = new org.json.JSONObject(resultResponse);
                            String status = result.getString("status");
                            String message = result.getString("message");
                            if (status.equals("success")) {

                                alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                                Toast.makeText(mContext, "Education Created Successfully...", Toast.LENGTH_SHORT).show();
                                alertDialog.dismiss();
                                getEducationDetails(memberId);
                            } else {
                                alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }

                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                        Log.e("GotError", "" + error.getMessage());
                    }
                }) {

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // Same rule as on create: the file part is sent only when a file was picked after
                // this dialog opened, since opening clears uploadUri.
                if (uploadUri != null) {
                    params.put("attachment", new DataPart(fileName, convetToByte(uploadUri)));
                }
                return params;
            }
        };
        // add the request object to the queue to be executed
        multipartRequest.setRetryPolicy(new
                DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(multipartRequest);
    }

    /**
     * Adapter callback for a row tap: opens the edit/delete popup anchored to the given view.
     */
    @Override
    public void educationOnClick(EducationModel bean, int position, TextView view) {
        showPopupForEditDelete(bean, view);
    }


    /**
     * Takes the chooser result. RESULT_OK with FILE_REQUEST_CODE stores the uri and works out a
     * display name; a cancelled pick changes nothing, so the dialog keeps any earlier choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILE_REQUEST_CODE) {
                // data.getData() is read only after RESULT_OK with this request code. uploadUri
                // is attached to the create or edit request of the open dialog.
                uploadUri = data.getData();
                String uriString = uploadUri.toString();
                File myFile = new File(uriString);
                isFileLessThan1MB(new File(myFile.toString()));
                String displayName = null;

                if (uriString.startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = mContext.getContentResolver().query(uploadUri, null, null, null, null);
                        // moveToFirst is false for an empty cursor, and then fileName keeps its
                        // previous value.
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            Log.d("name>>>>  ", displayName);
                            fileName = displayName;
                        }
                    } finally {
                        // Closed in finally so the cursor is released even if reading the column
                        // throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if (uriString.startsWith("file://")) {
                    displayName = myFile.getName();
                    Log.d("name>>>>  ", displayName);
                    fileName = displayName;
                }

                if (fileName != null) {
                    mEdtAttachment.setText(fileName);
                }
            }

        }
    }

    /**
     * Turns a status label into the server code, ignoring case: "active" gives "open" and
     * "COMPLETED" gives "done". Any other text, an empty string included, is returned unchanged.
     */
    private String stateCode(String label) {
        // Active - open, Completed - done
        if (label.equalsIgnoreCase("Active")) {
            return "open";
        } else if (label.equalsIgnoreCase("Completed")) {
            return "done";
        }
        return label;
    }

    private boolean isFileLessThan1MB(File file) {
        String strNumber = Long.valueOf(file.length()).toString();
        int sizeInt = Integer.parseInt(strNumber);

        return sizeInt >= 1048576;
    }

    /**
     * Returns every byte of the content at uploadUri, or an empty array if the stream cannot be
     * opened or read. The stream is closed in the finally block, which also runs after the return
     * inside the try.
     */
    private byte[] convetToByte(Uri uploadUri) {
        byte[] byteArray = new byte[0];
        try {
            InputStream inputStream = mContext.getContentResolver().openInputStream(uploadUri);
            try {
                return getBytes(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return byteArray;
    }


    /**
     * Copies the stream into memory 4096 bytes at a time until read returns -1. read may return
     * fewer bytes than asked, so only len bytes of each pass are written; a 10000-byte stream
     * could arrive as 4096, 4096 and 1808. The caller closes the stream.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 4096;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Copies the content at uri into a new .pdf file under the app's external DCIM files
     * directory, named from the current time, and returns that file's path, or an empty string if
     * any step throws.
     */
    public String getPDFPath(Uri uri) {
        String results = "";
        String base64 = "";
        try {
            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
            int bytes = inputStream.available();
            byte[] bytearray = new byte[bytes];
            inputStream.read(bytearray);

            base64 = Base64.encodeToString(bytearray, Base64.DEFAULT);

            Toast.makeText(mContext, "" + base64, Toast.LENGTH_SHORT).show();

            int read = 0;
            while (read < bytes) {
                int readBytes = inputStream.read(bytearray, read, bytes - read);
                if (readBytes < 0)
                    break;

                read += readBytes;
            }

            String dirPath = "";
            if (Build.VERSION.SDK_INT >= 10) {
                dirPath = getActivity().getExternalFilesDir(
                        Environment.DIRECTORY_DCIM)
                        + "/"
                        + Calendar.getInstance().getTime()
                        + ".pdf";
            } else {
                dirPath = android.os.Environment.getExternalStorageDirectory()
                        .toString()
                        + "/"
                        + Calendar.getInstance().getTime()
                        + ".pdf";
            }
            File file = new File(dirPath);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytearray);
            results = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return results;
    }
}
