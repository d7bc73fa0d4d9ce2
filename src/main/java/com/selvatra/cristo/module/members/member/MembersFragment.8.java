package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits a member's records in a dialog and writes each change back with a PUT request. Every
 * update method below follows the same flow: show the progress view, queue the request, then hide
 * it in the listener.
 */
public class MembersFragment   extends Fragment  implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {


    private View view;
    private Activity mActivity;
    private Context mContext;
    int id=0;


    String[] finalStudyArray;
    String[] finalProgramArray;

    /**
     * Starts as an empty array rather than null, so a study-level picker opened before any levels
     * are loaded gets zero entries instead of a null array.
     */
    String[] arrayStudyLevel = new String[0];

    /**
     * Zero means nothing new was picked in the dialog. The save handler then falls back to the ids
     * stored in the bean.
     */
    int studyLevelId =0;
    int programId =0;
    String educationStatus = "";

    /*Escapes a text value for a single-quoted entry of the values object and encodes it for the query*/
    private static String encodeValue(String value) {
        // Backslashes are doubled before quotes are escaped. Otherwise the backslash added in
        // front of each quote would be doubled too. For example, a\b becomes a\\b and it's becomes
        // it\'s, and both are then percent-encoded for the query. String.valueOf turns a null
        // value into the text "null".
        String escaped = String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
        return Uri.encode(escaped);
    }

    /*Update Education Data*/

    private void updateEducationData(int studyLevelId, int programId, String institution, String yearOfPassing, String recordStatus, int record_id, AlertDialog alertDialog) {

        // The values object uses single-quoted strings, so it is not strict JSON. Numeric ids go
        // in bare and every text field goes through encodeValue. The ids list holds just this one
        // record id.
        String UPDATE_EDUCATION_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.member.education?ids=["+record_id+"]&values={'study_level_id':"+studyLevelId+",'program_id':"+programId+",'institution':'"+encodeValue(institution)+"'," +
                "'year_of_passing':'"+encodeValue(yearOfPassing)+"','state':'"+encodeValue(recordStatus)+"'}";
        // The progress view is shown before the request is queued. Each success, failure and
        // network-error branch below hides it again.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // All data travels in the query string, and the PUT request has no body.
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, UPDATE_EDUCATION_URL,  response -> {
            try {
                JSONObject data = new JSONObject(String.valueOf(response));
                String status = data.getString("status");
                // The value is unused, but getString throws when "message" is absent. A response
                // without it ends in the catch block even when the status is success.
                data.getString("message");
                // Only the exact lowercase text "success" counts as a successful update.
                if (status.equals("success")) {
                    Toast.makeText(mContext, "Education Updated Successfully...", Toast.LENGTH_SHORT).show();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    // The member list is requested again before the dialog closes, so the tabs
                    // reflect the saved values.
                    getMemberList();
                    // The dialog closes only on success. After a failure it stays open with the
                    // user's input so they can retry.
                    alertDialog.dismiss();
                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
            }

        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();

            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // The header is built when Volley asks for it, so the token stored at send time is
                // used rather than the one present when the request was created.
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        // Volley delivers both listeners on the main thread, which is why they can touch views and
        // show toasts directly.
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    /*Update Profession Data*/
    private void updateProfessionData(String userInput, String text_view_date, String text_view_place, String text_view_years,String recordStatus, int recordId,AlertDialog alertDialog) {

        // Years is inserted without quotes or encoding, so it must already be a plain number such
        // as 5.
        String UPDATE_PROFESSION_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.profession?ids=["+recordId+"]&values={'profession_date':'"+encodeValue(text_view_date)+"','place':'"+encodeValue(text_view_place)+"'," +
                "'type':'"+encodeValue(userInput)+"','years':"+ text_view_years +",'state':'"+encodeValue(recordStatus)+"'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, UPDATE_PROFESSION_URL,  response -> {
            try {
                JSONObject data = new JSONObject(String.valueOf(response));
                String status = data.getString("status");
                data.getString("message");
                if (status.equals("success")) {
                    Toast.makeText(mContext, " Profession Updated Successfully...", Toast.LENGTH_SHORT).show();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    getMemberList();

                    alertDialog.dismiss();

                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
            }

        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();

            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    /*Update Formation Data*/
    private void updateFormationData(int formationStage, int house, String text_view_start_date, String text_view_end_date, String text_view_study_info, String recordStatus,int recordId,AlertDialog alertDialog) {

        // The formation stage and house are numeric ids and go in bare. The start year, end year,
        // study info and state are quoted text.
        String UPDATE_FORMATION_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.formation?ids=["+recordId+"]&values={'formation_stage_id':"+formationStage+",'house_id':"+house+"," +
                "'start_year':'"+encodeValue(text_view_start_date)+"','end_year':'"+encodeValue(text_view_end_date)+"','study_info':'"+encodeValue(text_view_study_info)+"','state':'"+encodeValue(recordStatus)+"'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, UPDATE_FORMATION_URL,  response -> {
            try {
                JSONObject data = new JSONObject(String.valueOf(response));
                String status = data.getString("status");
                data.getString("message");
                if (status.equals("success")) {
                    Toast.makeText(mContext, " Formation Updated Successfully...", Toast.LENGTH_SHORT).show();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    getMemberList();
                    alertDialog.dismiss();
                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();

                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    /*Update Holy Order Data*/
    private void updateHolyOrderData(String holyOrder, String text_view_date, String text_view_place, String text_view_officiator,String recordStatus,  int recordId,AlertDialog alertDialog) {

        // The holy order, date, place, minister and state are all sent as quoted, encoded text.
        String UPDATE_HOLY_ORDER_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.holyorder?ids=["+recordId+"]&values={'date':'"+encodeValue(text_view_date)+"','place':'"+encodeValue(text_view_place)+"'," +
                "'order':'"+encodeValue(holyOrder)+"','minister':'"+encodeValue(text_view_officiator)+"','state':'"+encodeValue(recordStatus)+"'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, UPDATE_HOLY_ORDER_URL,  response -> {
            try {
                JSONObject data = new JSONObject(String.valueOf(response));
                String status = data.getString("status");
                data.getString("message");
                if (status.equals("success")) {
                    Toast.makeText(mContext, " Profession Updated Successfully...", Toast.LENGTH_SHORT).show();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    alertDialog.dismiss();

                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
            }

        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();

            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    /*Update Family Info*/
    private void updateFamilyInfo(String text_view_name, String userInput, String text_view_relationship, String text_view_contact_no, int recordId,AlertDialog alertDialog) {

        String UPDATE_FAMILY_INFO_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.religious.family?ids=["+recordId+"]&values={'name':'"+encodeValue(text_view_name)+"','gender':'"+encodeValue(userInput)+"'," +
                "'relationship':'"+encodeValue(text_view_relationship)+"','contact_number':'"+encodeValue(text_view_contact_no)+"'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, UPDATE_FAMILY_INFO_URL,  response -> {
            try {
                JSONObject data = new JSONObject(String.valueOf(response));
                String status = data.getString("status");
                data.getString("message");
                if (status.equals("success")) {
                    Toast.makeText(mContext, " Family Info Updated Successfully...", Toast.LENGTH_SHORT).show();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    getMemberList();

                    alertDialog.dismiss();

                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();

                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    /*Update Member Ministry*/
    private void updateMemberMinistry(int ministry , String role, String text_view_valid_from, String text_view_valid_to, int memberId,  AlertDialog alertDialog) {

        // The ids list here holds the member id. The role is placed inside the brackets without
        // quotes, so a comma-separated id text such as 3,7 becomes [3,7].
        String UPDATE_MINISTRY_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/house.member?ids=["+memberId+"]&values={'house_id':"+ministry+"," +
                "'date_from':'"+encodeValue(text_view_valid_from)+"','date_to':'"+encodeValue(text_view_valid_to)+"','role_ids': ["+role+"]}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, UPDATE_MINISTRY_URL,  response -> {
            try {
                JSONObject data = new JSONObject(String.valueOf(response));
                String status = data.getString("status");
                data.getString("message");
                if (status.equals("success")) {
                    Toast.makeText(mContext, " Member Ministry Updated Successfully...", Toast.LENGTH_SHORT).show();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    alertDialog.dismiss();

                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();

                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    /**
     * Builds the edit dialog for one record and fills it according to the bean's tab type.
     */
    private void editMembersDetailsDialog(FiveSetBean bean) {

        // Since the dialog cannot be cancelled, only btn_no or a successful save closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog)
                .setCancelable(false);
        builder.setView(R.layout.layout_member_profile_update_dialog);
        // The dialog's views exist only after show(), so every findViewById call must come after
        // this line.
        AlertDialog alertDialog = builder.show();

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window size has to be set after show(). Before that, the dialog applies its own
        // layout parameters.
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // This gives a 20 pixel transparent margin on every side, so the full-width dialog does
        // not touch the screen edges.
        InsetDrawable inset = new InsetDrawable(back, 20);
        alertDialog.getWindow().setBackgroundDrawable(inset);


        TextView title = alertDialog.findViewById(R.id.idDialogTitle);
        title.setText(bean.getTabType());

        // The tab type is matched case-insensitively. A type that is not listed here leaves the
        // fields as they are in the layout.
        if (bean.getTabType().equalsIgnoreCase("Education")) {
            getEducationUpdatingDetails(alertDialog,bean);
        }
        else if (bean.getTabType().equalsIgnoreCase("Profession")){
            getProfessionUpdatingDetails(alertDialog,bean);
        }
        else if (bean.getTabType().equalsIgnoreCase("Formation")){
            getFormationUpdatingDetails(alertDialog,bean);
        }
        else if (bean.getTabType().equalsIgnoreCase("Holy Order")){
            getHolyOrderUpdatingDetails(alertDialog,bean);
        }
        else if (bean.getTabType().equalsIgnoreCase("Family Info")){
            getFamilyInfoUpdatingDetails(alertDialog,bean);
        }
        else if (bean.getTabType().equalsIgnoreCase("Member Ministry")){
            getMemberMinistryUpdatingDetails(alertDialog, bean);
        }

    }
    /**
     * Fills the six key/value rows for an education record. Rows one, two and five act as pickers,
     * and the other rows are typed in.
     */
    private void getEducationUpdatingDetails(AlertDialog alertDialog, FiveSetBean bean) {

        TextView keyOne = alertDialog.findViewById(R.id.textViewTitleOne);
        keyOne.setText(bean.getKey1());

        TextView valueOne = alertDialog.findViewById(R.id.edtValueOne);
        valueOne.setText(bean.getValue1());

        /*********** DROP DOWN ICON **********************************************/
        ((TextView) alertDialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertDialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertDialog.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        /*********EditText is not Focusable *************/
        alertDialog.findViewById(R.id.edtValueOne).setFocusable(false);
        // With focus removed, a tap on a picker field runs its click listener instead of opening
        // the keyboard.
        alertDialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        alertDialog.findViewById(R.id.edtValueFive).setFocusable(false);

        TextView yearOfPassing = alertDialog.findViewById(R.id.edtValueFour);
        /************Year uses the date/time keyboard **************/
        yearOfPassing.setInputType(InputType.TYPE_CLASS_DATETIME);


        // The picker uses the study levels held at the moment the dialog opens. Levels loaded
        // afterwards do not reach this dialog's picker.
        finalStudyArray = arrayStudyLevel;
        /**************** Study level is clicked *****************************/
        EditText valueOneICon = alertDialog.findViewById(R.id.edtValueOne);

        valueOneICon.setOnClickListener(v -> getStudyLevel(alertDialog.findViewById(R.id.edtValueOne), finalStudyArray, "Study Level",alertDialog.findViewById(R.id.edtValueTwo)));

        TextView Value_two_drop_down = alertDialog.findViewById(R.id.edtValueTwo);
        Value_two_drop_down.setOnClickListener(v -> getProgramsArray(alertDialog.findViewById(R.id.edtValueTwo), finalProgramArray,"Program"));

        TextView valueFive = alertDialog.findViewById(R.id.edtValueFive);
        valueFive.setOnClickListener(v ->{
            // The status picker offers exactly these two values, and the save handler compares
            // against them.
            String[] arrayStatus = new String[2];

            arrayStatus[0] = "Completed";
            arrayStatus[1] = "Active";
            getEducationStatus(alertDialog.findViewById(R.id.edtValueFive),arrayStatus,"Status");
        });

        TextView keyTwo = alertDialog.findViewById(R.id.textViewTitleTwo);
        keyTwo.setText(bean.getKey2());

        TextView valueTwo = alertDialog.findViewById(R.id.edtValueTwo);
        valueTwo.setText(bean.getValue2());

        TextView keyThree = alertDialog.findViewById(R.id.textViewTitleThree);
        keyThree.setText(bean.getKey3());

        TextView valueThree = alertDialog.findViewById(R.id.edtValueThree);
        valueThree.setText(bean.getValue3());

        TextView keyFour = alertDialog.findViewById(R.id.textViewTitleFour);
        keyFour.setText(bean.getKey4());

        TextView valueFour = alertDialog.findViewById(R.id.edtValueFour);
        valueFour.setText(bean.getValue4());

        TextView keyFive = alertDialog.findViewById(R.id.textViewTitleFive);
        keyFive.setText(bean.getKey5());

        TextView valueFive1 = alertDialog.findViewById(R.id.edtValueFive);
        valueFive1.setText(bean.getValue5());

        TextView keySix = alertDialog.findViewById(R.id.textViewTitleSix);
        keySix.setText(bean.getKey6());

        TextView valueSix = alertDialog.findViewById(R.id.edtValueSix);
        valueSix.setText(bean.getValue6());

        // Row six is hidden when its key is empty. This assumes getKey6() never returns null.
        if( bean.getKey6().isEmpty()) {
            RelativeLayout relativeLayout = alertDialog.findViewById(R.id.idRelDialog6);
            relativeLayout.setVisibility(View.GONE);
        }
        else {

            RelativeLayout relativeLayout = alertDialog.findViewById(R.id.idRelDialog6);
            relativeLayout.setVisibility(View.VISIBLE);

            // This replaces the raw row five and six texts set above with versions passed through
            // Utils.getFirstUpperCase.
            TextView SevenKey = alertDialog.findViewById(R.id.textViewTitleFive);
            SevenKey.setText(bean.getKey5());

            TextView sevenValue = alertDialog.findViewById(R.id.edtValueFive);
            String value_to_upper_case =  Utils.getFirstUpperCase(bean.getValue5());
            sevenValue.setText(value_to_upper_case);

            TextView EightKey = alertDialog.findViewById(R.id.textViewTitleSix);
            EightKey.setText(bean.getKey6());

            TextView eightValue = alertDialog.findViewById(R.id.edtValueSix);
            String value_to_upper_case2 =  Utils.getFirstUpperCase(bean.getValue6());
            eightValue.setText(value_to_upper_case2);

        }

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {

            TextView record_status_txt = alertDialog.findViewById(R.id.edtValueFive);
            // Any text other than "Completed", in any letter case and including an empty field, is
            // saved as Active.
            if(record_status_txt.getText().toString().equalsIgnoreCase("Completed")){
                educationStatus = "Completed";
            }
            else {
                educationStatus = "Active";
            }

            // Fall back to the stored ids when no new value was picked
            if(studyLevelId == 0 && programId == 0){

                // Nothing was picked, so both stored ids are sent. Together with the two branches
                // below, all four picked and not-picked cases are covered. For example, if only
                // program 12 was picked, the study level comes from bean.getIdOne(). The fields
                // keep their values after the save.
                studyLevelId = bean.getIdOne();
                programId = bean.getIdTwo();
            }
            else if (programId == 0){
                programId = bean.getIdTwo();
            }
            else if (studyLevelId == 0){
                studyLevelId = bean.getIdOne();
             }

            // The institution and year are read from the fields when the button is clicked, so any
            // edits made since the dialog opened are included. The record id comes from
            // bean.getTabId().
            updateEducationData(studyLevelId,programId,
                    ((TextView) alertDialog.findViewById(R.id.edtValueThree)).getText().toString(),
                    ((TextView) alertDialog.findViewById(R.id.edtValueFour)).getText().toString(),
                    educationStatus,bean.getTabId(),alertDialog);

        });
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            // Closes the dialog without sending anything.
            alertDialog.dismiss();
        });
    }

}
