package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListBean;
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

import timber.log.Timber;

/**
 * Lists members by name for the congregation stored under "user_cong_id" and runs the
 * member-ministry edit dialog. The dialog's pickers turn a tapped name back into a server id
 * through the matching lookup list.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {
    private Context mContext;
    private Activity mActivity;
    private View view;
    private TextView mTextViewTitle;
    private TextView mNoData;
    private RecyclerView mOtherMembersListRecyclerView;
    private ArrayList<ProvinceMemberListBean> mOtherMemberRecyclerList;
    String[] arrayStudyLevel = new String[0];
    String[] finalStudyArray, finalProgramArray;
    private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList, mSubEditProgramList, mSubEditFormationHouseList, mSubEditFormationList, mSubEditMemberMinistryList, mSubEditMemberMinistryRolesList;
    String[] arrayProgram = new String[0];
    List<String> mMinistryRoles = new ArrayList<>();
    List<Integer> mMinistryRolesId = new ArrayList<>();
    int studyLevelId = 0;
    int programId = 0;
    int formationStageId = 0;
    int formationHouseId = 0;
    int memberMisistryHouseId = 0;
    int memberMisistryRolesId = 0;
    private EditText mSearchView;
    private View mOtherProvinceTab;
    private TextView mOtherProvince;

    /**
     * Fills a six-row dialog from the bean's key/value pairs. Rows one and four are pick-only
     * fields with a drop-down icon, and rows two and three get datetime input. The yes button
     * turns the chosen role names into a comma-separated id list before calling
     * updateMemberMinistry.
     */
    private void getMemberMinistryUpdatingDetails(AlertDialog dialog, FiveSetBean mValueList) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne))
                .setText(mValueList.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne))
                .setText(mValueList.getValue1());
        ((TextView) dialog.findViewById(R.id.edtValueOne))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFour))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo))
                .setInputType(InputType.TYPE_CLASS_DATETIME);
        ((TextView) dialog.findViewById(R.id.edtValueThree))
                .setInputType(InputType.TYPE_CLASS_DATETIME);

        // Without focus, a tap runs the click listener and does not open the keyboard, so rows one
        // and four change only through their pickers.
        dialog.findViewById(R.id.edtValueOne)
                .setFocusable(false);
        dialog.findViewById(R.id.edtValueFour)
                .setFocusable(false);
        // The click listener reads this field when it is tapped, not when it is created, so a
        // later reassignment of finalStudyArray changes the names the house picker offers.
        finalStudyArray = arrayStudyLevel;
        // Starts an empty id list for this dialog, and the yes handler appends to it. Role names
        // are kept separately in mMinistryRoles.
        mMinistryRolesId = new ArrayList<>();
        ((EditText) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(view -> {
            getMemberMinistryHouse((EditText) dialog.findViewById(R.id.edtValueOne),
                    finalStudyArray, "Select House", (EditText) dialog.findViewById(R.id.edtValueTwo));
        });
        ((EditText) dialog.findViewById(R.id.edtValueFour)).setOnClickListener(view -> {
            getMemberMinistryRolesArray((EditText) dialog.findViewById(R.id.edtValueFour),
                    finalProgramArray, "Select Roles");
        });
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo))
                .setText(mValueList.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo))
                .setText(mValueList.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree))
                .setText(mValueList.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree))
                .setText(mValueList.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour))
                .setText(mValueList.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour))
                .setText(mValueList.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive))
                .setText(mValueList.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive))
                .setText(mValueList.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix))
                .setText(mValueList.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix))
                .setText(mValueList.getValue6());
        // A row with an empty key is hidden. Only when both keys five and six are present are
        // their values rewritten with Utils.getFirstUpperCase. When only one key is empty, the
        // other row keeps the raw value set above.
        if (mValueList.getKey6().isEmpty() && mValueList.getKey5().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog5)).setVisibility(View.GONE);
        } else if (mValueList.getKey5().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog5)).setVisibility(View.GONE);
        } else if (mValueList.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive))
                    .setText(mValueList.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive))
                    .setText(Utils.getFirstUpperCase(mValueList.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix))
                    .setText(mValueList.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix))
                    .setText(Utils.getFirstUpperCase(mValueList.getValue6()));
        }
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String house = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            String diocese = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String housePin = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String roles = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();

            // map the selected role names back to their ids
            String[] split = roles.split("[,]", 0);
            // The roles field holds names joined by "," with no space, as written by
            // getMemberMinistryRolesArray. Matching ignores case and does not trim. A name that
            // matches no entry adds nothing, and a name listed twice adds its id twice.
            for (int j = 0; j < split.length; j++) {
                for (int i = 0; i < mSubEditMemberMinistryRolesList.size(); i++) {
                    if (split[j].equalsIgnoreCase(mSubEditMemberMinistryRolesList.get(i).getName())) {
                        mMinistryRolesId.add(mSubEditMemberMinistryRolesList.get(i).getId());
                    }
                }
            }
            // List.toString gives "[3, 7]". Dropping the brackets and the ", " separators gives
            // "3,7". An empty list gives "[]", which becomes "".
            String removeSpecialCharaters = mMinistryRolesId.toString();
            String s = removeSpecialCharaters.substring(1, removeSpecialCharaters.length() - 1).replace(", ", ",");

            // fall back to the current ids when nothing new was picked
            if (memberMisistryHouseId == 0 && memberMisistryRolesId == 0) {
                memberMisistryHouseId = mValueList.getIdOne();
                memberMisistryRolesId = mValueList.getIdTwo();
            } else if (memberMisistryRolesId == 0) {
                memberMisistryRolesId = mValueList.getIdTwo();
            } else if (memberMisistryHouseId == 0) {
                memberMisistryHouseId = mValueList.getIdOne();
            }
            // The house id goes as a single id, and the roles go as the comma list built above.
            updateMemberMinistry(memberMisistryHouseId, s, diocese, housePin, mValueList.getTabId(), dialog);
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * The tapped index indexes both dataArray and mSubEditStudyLevelList, so the two must be in
     * the same order. Choosing a level also loads its programs into programEditView.
     */
    private void getStudyLevel(EditText view, String[] dataArray, String title, EditText programEditView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setItems(dataArray, (dialogInterface, i) -> {
            view.setText(dataArray[i]);
            studyLevelId = mSubEditStudyLevelList.get(i).getId();
            getPrograms(mSubEditStudyLevelList.get(i).getId(), programEditView);
        });
        builder.create();
        builder.show();
    }

    /**
     * The tapped index is used for mSubEditProgramList too, so dataArray must follow that list's
     * order.
     */
    private void getProgramsArray(EditText view, String[] dataArray, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setItems(dataArray, (dialogInterface, i) -> {
            view.setText(dataArray[i]);
            programId = mSubEditProgramList.get(i).getId();
        });
        builder.create();
        builder.show();
    }

    /**
     * The tapped index is used for mSubEditFormationHouseList, so dataArray must follow that
     * list's order.
     */
    private void getFormationHouseArray(EditText view, String[] dataArray, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setItems(dataArray, (dialogInterface, i) -> {
            view.setText(dataArray[i]);
            formationHouseId = mSubEditFormationHouseList.get(i).getId();
        });
        builder.create();
        builder.show();
    }

    /**
     * Each tap appends one name, so picks build up across taps. For example, "Priest" then
     * "Rector" shows "Priest,Rector", and tapping the same role twice lists it twice.
     * memberMisistryRolesId keeps only the id of the last tap.
     */
    private void getMemberMinistryRolesArray(EditText view, String[] dataArray, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setItems(dataArray, (dialogInterface, i) -> {
            mMinistryRoles.add(dataArray[i]);
            String removeSpecialCharaters = mMinistryRoles.toString();
            String s = removeSpecialCharaters.substring(1, removeSpecialCharaters.length() - 1).replace(", ", ",");
            view.setText(s);
            memberMisistryRolesId = mSubEditMemberMinistryRolesList.get(i).getId();
        });
        builder.create();
        builder.show();
    }

    /**
     * Sets only the text, and no id is recorded for the choice.
     */
    private void getEducationStatus(EditText view, String[] dataArray, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setItems(dataArray, (dialogInterface, i) -> view.setText(dataArray[i]));
        builder.create();
        builder.show();
    }

    /**
     * Sets only the text, and no id is recorded for the choice.
     */
    private void getProfessionType(EditText view, String[] dataArray, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setItems(dataArray, (dialogInterface, i) -> view.setText(dataArray[i]));
        builder.create();
        builder.show();
    }

    /**
     * The tapped index is used for mSubEditFormationList, so dataArray must follow that list's
     * order.
     */
    private void getFormationStage(EditText view, String[] dataArray, String title, EditText programEditView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setItems(dataArray, (dialogInterface, i) -> {
            view.setText(dataArray[i]);
            formationStageId = mSubEditFormationList.get(i).getId();
        });
        builder.create();
        builder.show();
    }

    /**
     * The tapped index is used for mSubEditMemberMinistryList, so dataArray must follow that
     * list's order.
     */
    private void getMemberMinistryHouse(EditText view, String[] dataArray, String title, EditText programEditView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setItems(dataArray, (dialogInterface, i) -> {
            view.setText(dataArray[i]);
            memberMisistryHouseId = mSubEditMemberMinistryList.get(i).getId();
        });
        builder.create();
        builder.show();
    }

    /**
     * Loads formation stages as id/name pairs. It resolves the current stage id from the bean's
     * first value, fills arrayStudyLevel, and then chains to getFormationHouse.
     */
    private void callFormationStage(FiveSetBean mValueList) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation.stage?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                response -> {
                    // The list is replaced on every response, so old entries never mix with new
                    // ones.
                    mSubEditFormationList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            JSONArray messageJSONObject = response.getJSONArray("data");
                            // When the data array is empty, the chained call and the title update
                            // are both skipped.
                            if (messageJSONObject.length() > 0) {
                                for (int i = 0; i < messageJSONObject.length(); i++) {
                                    JSONObject jSONObject = messageJSONObject.getJSONObject(i);
                                    int id = jSONObject.getInt("id");
                                    String name = jSONObject.getString("name");
                                    EditStudyLevelBean mEstimateArraylistBean = new EditStudyLevelBean(id, name);
                                    mSubEditFormationList.add(mEstimateArraylistBean);
                                }
                                if (mSubEditFormationList != null) {
                                    for (int i = 0; i < mSubEditFormationList.size(); i++) {
                                        // The name match is exact and case-sensitive. With no
                                        // match, formationStageId keeps whatever value it already
                                        // had.
                                        if (mSubEditFormationList.get(i).getName().equals(mValueList.getValue1())) {
                                            formationStageId = mSubEditFormationList.get(i).getId();
                                        }
                                        // This leaves arrayStudyLevel holding every name in list
                                        // order, which is the order the pickers rely on when they
                                        // index the list.
                                        arrayStudyLevel = new String[mSubEditFormationList.size()];
                                        for (int j = 0; j < mSubEditFormationList.size(); j++) {
                                            arrayStudyLevel[j] = mSubEditFormationList.get(j).getName();
                                        }
                                    }
                                }
                                if (mValueList != null) {

                                    finalStudyArray = arrayProgram;
                                    getFormationHouse(mValueList);
                                }
                                mTextViewTitle.setVisibility(View.VISIBLE);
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
                Map<String, String> headers = new HashMap<>();
                // The header is built for each request, so the latest stored token is used. With
                // no stored token, the header is "Bearer " and nothing follows.
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // The timeout is 5000 ms with one retry and a backoff multiplier of 1.0. Volley grows the
        // timeout by timeout × multiplier, so the retry waits 5000 + 5000 × 1.0 = 10000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }

    /**
     * Loads communities as id/name pairs. It resolves memberMisistryHouseId from the bean's first
     * value, fills arrayStudyLevel, and then chains to getMemberMinistryRoles.
     */
    private void callMemberMinistryHouse(FiveSetBean mValueList) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                response -> {
                    mSubEditMemberMinistryList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            JSONArray messageJSONObject = response.getJSONArray("data");
                            if (messageJSONObject.length() > 0) {
                                for (int i = 0; i < messageJSONObject.length(); i++) {
                                    JSONObject jSONObject = messageJSONObject.getJSONObject(i);
                                    int id = jSONObject.getInt("id");
                                    String name = jSONObject.getString("name");
                                    EditStudyLevelBean mEstimateArraylistBean = new EditStudyLevelBean(id, name);
                                    mSubEditMemberMinistryList.add(mEstimateArraylistBean);
                                }
                                if (mSubEditMemberMinistryList != null) {
                                    for (int i = 0; i < mSubEditMemberMinistryList.size(); i++) {
                                        // The name match is exact and case-sensitive. With no
                                        // match, memberMisistryHouseId keeps its earlier value,
                                        // which the yes handler then treats as a new pick unless
                                        // it is 0.
                                        if (mSubEditMemberMinistryList.get(i).getName().equals(mValueList.getValue1())) {
                                            memberMisistryHouseId = mSubEditMemberMinistryList.get(i).getId();
                                        }
                                        // This leaves arrayStudyLevel holding every community name
                                        // in list order, the order the house picker indexes by.
                                        arrayStudyLevel = new String[mSubEditMemberMinistryList.size()];
                                        for (int j = 0; j < mSubEditMemberMinistryList.size(); j++) {
                                            arrayStudyLevel[j] = mSubEditMemberMinistryList.get(j).getName();
                                        }
                                    }
                                }
                                if (mValueList != null) {

                                    finalStudyArray = arrayProgram;
                                    getMemberMinistryRoles(mValueList);
                                }
                                mTextViewTitle.setVisibility(View.VISIBLE);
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
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }

    /**
     * Fetches member names for the congregation id stored under "user_cong_id", with a default of
     * 0 when none is stored. On a non-empty result it shows the list, the search box and the
     * other-province views.
     */
    private void getOtherMembersNameList() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The id goes inside a JSON-style array in the query, for example args=[12].
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.province/api_get_member_name_list?args=[" + ApplicationSettings.read("user_cong_id", 0) + "]";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                response -> {
                    mOtherMemberRecyclerList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            JSONArray messageJSONObject = response.getJSONArray("data");
                            // With an empty data array neither branch below runs, so the list,
                            // search and no-data views keep their earlier visibility.
                            if (messageJSONObject.length() > 0) {
                                for (int i = 0; i < messageJSONObject.length(); i++) {
                                    JSONObject jObject = messageJSONObject.getJSONObject(i);
                                    int id = jObject.getInt("id");
                                    String memberName = Utils.isData(jObject.getString("member_name"));
                                    ProvinceMemberListBean mEstimateArraylistBean = new ProvinceMemberListBean(id, memberName);
                                    mOtherMemberRecyclerList.add(mEstimateArraylistBean);
                                }
                                if (mOtherMemberRecyclerList.size() > 0) {
                                    mOtherMembersListRecyclerView.setVisibility(View.VISIBLE);
                                    mSearchView.setVisibility(View.VISIBLE);
                                    mNoData.setVisibility(View.GONE);
                                    mOtherProvince.setVisibility(View.VISIBLE);
                                    mOtherProvinceTab.setVisibility(View.VISIBLE);
                                    loadOtherMembersRecycler(mOtherMembersListRecyclerView, mOtherMemberRecyclerList);
                                } else {
                                    mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                    mSearchView.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);
                                }
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            // The progress view is hidden on a parse failure as well, so it does
                            // not stay on screen.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            e.printStackTrace();
                        }
                    }


                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(getContext(), "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Timber.tag("DATA").d("onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }
}
