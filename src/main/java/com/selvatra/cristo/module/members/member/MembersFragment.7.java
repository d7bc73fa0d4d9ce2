package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.member_details.RoleBean;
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
 * Member details screen. Each tab loads through an authorised GET request, and item clicks arrive
 * through onSubMenuClick. History loads before ministry, and family info loads before formation.
 * Each request shows the shared progress view when it starts and hides it when it finishes.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private RecyclerView viewFamilyInfo, viewMemberMinistry, viewMemberHistory;

    private TextView mTextViewTitle;

    private Context mContext;
    private Activity mActivity;

    /**
     * Position of the most recently clicked item. It is stored before any lookup request starts,
     * so it still refers to the tapped row when the edit dialog opens later.
     */
    int tabEditPostition = 0;
    /**
     * Field id. It is distinct from the method parameters also named id; getMemberHistoryDetails
     * reads this field explicitly through this.id.
     */
    int id = 0;

    private ArrayList<FiveSetBean> mSubDataFamilyInfoList;
    private ArrayList<FiveSetBean> mSubDataMemberMinistryList, mSubDataMemberHistoryList;

    /**
     * Name lists for the pickers, kept in server order. They start empty so they are never null
     * before the first response.
     */
    String[] arrayStudyLevel = new String[0];
    String[] arrayProgram = new String[0];

    private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList;
    private ArrayList<RoleBean> mRoleBeanList;
    private ArrayList<EditStudyLevelBean> mSubEditProgramList, mSubEditFormationHouseList,
            mSubEditMemberMinistryRolesList;

    /**
     * Id of the study level whose name matched the edited row. It is not reset between lookups, so
     * if nothing matches it keeps the previous value.
     */
    int studyLevelId = 0;
    /**
     * The arrays the edit dialogs read. Each is assigned just before the dialog or picker that
     * needs it is opened.
     */
    String[] finalProgramArray, finalStudyArray;

    /**
     * Loads family members and always moves on to getFormationDetails with the same id, whether
     * the list is empty, parsing fails or the request errors. Only a status other than "success"
     * ends the chain here.
     */
    private void getFamilyInfoDetails(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // The integer id goes straight into the domain filter. For example, id 42 gives
        // domain=[('member_id','=',42)]. Results are ordered by relationship ascending.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "search_read/res.religious.family?domain=[('member_id','=',"
                + id + ")]&fields=['name','gender','relationship','contact_number','occupation','birth_date']&order=relationship asc";

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    // The list is replaced before the status is checked, so even a non-success
                    // reply discards the previous rows.
                    mSubDataFamilyInfoList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            //successfully data has been fetched
                            JSONArray mainArray = response.getJSONArray("data");

                            //for json object loop
                            if (mainArray.length() > 0) {
                                for (int subJson = 0; subJson < mainArray.length(); subJson++) {
                                    JSONObject jsonObject = mainArray.getJSONObject(subJson);
                                    // The server sends "id" as a string. It must hold a decimal
                                    // integer, because parseInt throws NumberFormatException, not
                                    // JSONException.
                                    int familyInfoId = Integer.parseInt(jsonObject.getString("id"));
                                    String name = jsonObject.getString("name");
                                    String gender = jsonObject.getString("gender");
                                    String relationship = jsonObject.getString("relationship");
                                    String contactNo = jsonObject.getString("contact_number");

                                    String subDataFamilyInfoValue1 = Utils.isData(name);
                                    String subDataFamilyInfoValue2 = Utils.getFirstUpperCase(Utils.isData(gender));
                                    String subDataFamilyInfoValue3 = Utils.isData(relationship);
                                    String subDataFamilyInfoValue4 = Utils.isData(contactNo);

                                    // Four labels with matching values, two unused label slots,
                                    // and zeros for the two int fields. "Family Info" must match
                                    // the tab type tested in onSubMenuClick so that clicks open
                                    // the edit dialog. The family record id goes in the last slot.
                                    mSubDataFamilyInfoList.add( new FiveSetBean("Name",
                                            "Gender",
                                            "Relationship",
                                            "Contact Number",
                                            "", "", 0, 0, subDataFamilyInfoValue1, subDataFamilyInfoValue2, subDataFamilyInfoValue3,
                                            subDataFamilyInfoValue4, "", "",
                                            "Family Info",familyInfoId));
                                }
                                LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                                viewFamilyInfo.setVisibility(View.GONE);
                                getFormationDetails(id);
                            } else {
                                getFormationDetails(id);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getFormationDetails(id);
                        }
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                    getFormationDetails(id);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // The header is rebuilt for every request from the stored "token" value.
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return params;
            }
        };

        // calling request
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonArrayRequest);
        // 5 s initial timeout with one retry. Volley raises the timeout by timeout × multiplier,
        // so the retry waits 5 + 5 × 1 = 10 s, about 15 s in the worst case.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
    }

    /**
     * Loads the member's current ministry. The server returns one object under "data", so the
     * ministry list never holds more than one row. This is the last step of the history chain and
     * starts no further request.
     */
    private void getMemberMinistryDetails(int id) {
        // The role list is cleared when the request is sent, not when the reply arrives.
        mRoleBeanList = new ArrayList<>();
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "call/res.member/api_get_member_ministry?["
                + id + "]";

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {

                    if (response.optString("status").equals("success")) {
                        // Replaced only on a success status. On failure, the previous ministry row
                        // stays in place.
                        mSubDataMemberMinistryList = new ArrayList<>();
                        try {
                            //successfully data has been fetched
                            JSONObject mainObject = response.getJSONObject("data");

                            // "house_id" arrives as a string and must parse as an integer. It is
                            // used both as the house id and as the row's record id.
                            int houseIds = Integer.parseInt(mainObject.getString("house_id"));
                            String from = mainObject.getString("date_from");
                            String houseName = mainObject.getString("house_name");
                            String roles = "";
                            int mem_roles_ids = 0;

                            String to = mainObject.getString("date_to");

                            String subDataMemberMinistryValue1 = Utils.isData(houseName);
                            String subDataMemberMinistryValue2 = Utils.isData(from);
                            String subDataMemberMinistryValue3 = Utils.isData(to);

                            // roles are optional; a failure keeps what was read so far
                            try {
                                JSONArray jsonArray = mainObject.getJSONArray("role_ids");
                                if (jsonArray != null) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jObject = jsonArray.getJSONObject(j);
                                        // After the loop this holds the id of the last role read,
                                        // or 0 if there are none. The full set of roles goes into
                                        // mRoleBeanList.
                                        mem_roles_ids = jObject.getInt("role_id");
                                        String roleName = jObject.getString("role_name");
                                        roles = roles + roleName + ", ";

                                        mRoleBeanList.add(new RoleBean(mem_roles_ids, roleName));
                                    }
                                    // Drops the trailing ", " left by the join. For example, "A,
                                    // B, " becomes "A, B". An empty string fails the length check
                                    // and stays empty.
                                    if (roles.length() > 2) {
                                        roles = roles.substring(0, roles.length() - 2);
                                    }
                                }
                            } catch (Exception e) {
                            }

                            // "Member Ministry" routes clicks to callMemberMinistryHouse. The
                            // house id fills the first int slot, the last role id the second, and
                            // the record-id slot.
                            mSubDataMemberMinistryList.add( new FiveSetBean("House ID",
                                    "From",
                                    "To",
                                    "Role",
                                    "", "", houseIds, mem_roles_ids, subDataMemberMinistryValue1, subDataMemberMinistryValue2, subDataMemberMinistryValue3,
                                    roles, "", "",
                                    "Member Ministry",houseIds));

                            LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                            viewMemberMinistry.setVisibility(View.GONE);

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return params;
            }
        };

        // calling request
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonArrayRequest);
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
    }


    /**
     * Loads ministry history, then always calls getMemberMinistryDetails, whether the list is
     * empty, parsing fails or the request errors. Only a status other than "success" stops before
     * the ministry step.
     */
    private void getMemberHistoryDetails(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_member_ministry_history?args=["
                + id + "]";

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {

                    if (response.optString("status").equals("success")) {
                        mSubDataMemberHistoryList = new ArrayList<>();
                        try {
                            //successfully data has been fetched
                            JSONArray mainArray = response.getJSONArray("data");

                            //for json object loop
                            if (mainArray.length() > 0) {
                                for (int subJson = 0; subJson < mainArray.length(); subJson++) {
                                    JSONObject jsonObject = mainArray.getJSONObject(subJson);
                                    String dateFrom = jsonObject.getString("date_from");
                                    String dateTo = jsonObject.getString("date_to");
                                    String houseId = jsonObject.getString("house_id");
                                    String role = jsonObject.getString("role");

                                    // "Member History" matches no branch in onSubMenuClick, so
                                    // clicking these rows does nothing. The record id comes from
                                    // the field this.id, not from the parameter.
                                    mSubDataMemberHistoryList.add( new FiveSetBean("House Name",
                                            "From",
                                            "To",
                                            "Roles",
                                            "Status", "", 0, 0, houseId, dateFrom,
                                            dateTo,
                                            role, "state", "",
                                            "Member History", this.id));
                                }
                                LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                                viewMemberHistory.setVisibility(View.GONE);

                                getMemberMinistryDetails(id);

                            } else {
                                getMemberMinistryDetails(id);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getMemberMinistryDetails(id);
                        }
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                    getMemberMinistryDetails(id);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return params;
            }
        };

        // calling request
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonArrayRequest);
        // Retry settings come from Utils here, unlike the explicit policy used by the other
        // requests.
        Utils.retryPolicy(jsonArrayRequest);
    }

    /**
     * Dispatches an edit by tab type, ignoring case. Education, Formation and Member Ministry
     * fetch lookup data before opening the dialog. Profession, Holy Order and Family Info open it
     * directly. Other tab types are ignored. getTabType must not return null.
     */
    @Override
    public void onSubMenuClick(FiveSetBean subDataLevel2Bean, int pos, TextView textView) {
        tabEditPostition = pos;
        if (subDataLevel2Bean.getTabType().equalsIgnoreCase("Education")) {
            callStudyLevel(subDataLevel2Bean);

        } else if (subDataLevel2Bean.getTabType().equalsIgnoreCase("Profession")) {
            editMembersDetailsDialog(subDataLevel2Bean);
        } else if (subDataLevel2Bean.getTabType().equalsIgnoreCase("Formation")) {
            callFormationStage(subDataLevel2Bean);
        } else if (subDataLevel2Bean.getTabType().equalsIgnoreCase("Holy Order")) {
            editMembersDetailsDialog(subDataLevel2Bean);
        } else if (subDataLevel2Bean.getTabType().equalsIgnoreCase("Family Info")) {
            editMembersDetailsDialog(subDataLevel2Bean);
        } else if (subDataLevel2Bean.getTabType().equalsIgnoreCase("Member Ministry")) {
            callMemberMinistryHouse(subDataLevel2Bean);
        }

    }

    /**
     * Fetches all study levels. It records the id of the level whose name equals the row's value1,
     * then opens the edit dialog. When the server returns no levels, no dialog opens.
     */
    private void callStudyLevel(FiveSetBean subDataLevel2Bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.study.level?fields=['name']";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                response -> {
                    mSubEditStudyLevelList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            //successfully data has been fetched
                            JSONArray mainArray = response.getJSONArray("data");
                            //for json object loop
                            if (mainArray.length() > 0) {
                                for (int subJson = 0; subJson < mainArray.length(); subJson++) {
                                    JSONObject jsonObject = mainArray.getJSONObject(subJson);
                                    int id = jsonObject.getInt("id");
                                    String education = jsonObject.getString("name");

                                    mSubEditStudyLevelList.add(new EditStudyLevelBean(id, education));
                                }

                                if (mSubEditStudyLevelList != null) {
                                    for (int i = 0; i < mSubEditStudyLevelList.size(); i++) {
                                        // Names are compared with TextUtils.equals, so a null on
                                        // either side matches only another null. If several names
                                        // match, the last one wins.
                                        if (TextUtils.equals(mSubEditStudyLevelList.get(i).getName(), subDataLevel2Bean.getValue1())) {
                                            studyLevelId = mSubEditStudyLevelList.get(i).getId();
                                        }
                                        arrayStudyLevel = new String[mSubEditStudyLevelList.size()];
                                        for (int k = 0; k < mSubEditStudyLevelList.size(); k++) {
                                            arrayStudyLevel[k] = mSubEditStudyLevelList.get(k).getName();
                                        }
                                    }
                                }

                                // The dialog opens only after arrayStudyLevel and studyLevelId are
                                // set, because it reads them.
                                if (subDataLevel2Bean != null) {
                                    finalStudyArray = arrayProgram;
                                    editMembersDetailsDialog(subDataLevel2Bean);
                                }
                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Hidden again here so that the JSONException path also clears the
                        // progress view.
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
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return params;
            }
        };

        // calling request
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
    }

    /**
     * Fetches programs under the given study level and shows them as a "Programs" picker tied to
     * editProgram. An empty result leaves arrayProgram unchanged and opens no picker.
     */
    private void getPrograms(int id, EditText editProgram) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // For example, id 3 gives domain=[('study_level_id','=',3)].
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.program?domain=[('study_level_id','=',"
                + id + ")]&fields=['name']";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                response -> {
                    mSubEditProgramList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            //successfully data has been fetched
                            JSONArray mainArray = response.getJSONArray("data");
                            //for json object loop
                            if (mainArray.length() > 0) {
                                for (int subJson = 0; subJson < mainArray.length(); subJson++) {
                                    JSONObject jsonObject = mainArray.getJSONObject(subJson);
                                    int programId = jsonObject.getInt("id");
                                    String education = jsonObject.getString("name");

                                    mSubEditProgramList.add(new EditStudyLevelBean(programId, education));
                                }

                                if (mSubEditProgramList != null) {
                                    for (int i = 0; i < mSubEditProgramList.size(); i++) {
                                        arrayProgram = new String[mSubEditProgramList.size()];
                                        for (int k = 0; k < mSubEditProgramList.size(); k++) {
                                            arrayProgram[k] = mSubEditProgramList.get(k).getName();
                                        }
                                    }
                                }
                                // arrayProgram is shared with getFormationHouse and
                                // getMemberMinistryRoles. Whichever reply arrives last decides its
                                // contents, so it is captured here just before use.
                                finalProgramArray = arrayProgram;
                                getProgramsArray(editProgram, finalProgramArray, "Programs");
                                // mTextViewTitle must already be assigned when this reply arrives.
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
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };

        // calling request
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
    }

    /**
     * Fetches community names as choices and then opens the edit dialog for the given row. Names
     * are stored in arrayProgram and finalProgramArray, not in a field of their own.
     */
    private void getFormationHouse(FiveSetBean subDataLevel2Bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                response -> {
                    mSubEditFormationHouseList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            //successfully data has been fetched
                            JSONArray mainArray = response.getJSONArray("data");
                            //for json object loop
                            if (mainArray.length() > 0) {
                                for (int subJson = 0; subJson < mainArray.length(); subJson++) {
                                    JSONObject jsonObject = mainArray.getJSONObject(subJson);
                                    int id = jsonObject.getInt("id");
                                    String education = jsonObject.getString("name");

                                    mSubEditFormationHouseList.add(new EditStudyLevelBean(id, education));
                                }

                                if (mSubEditFormationHouseList != null) {
                                    for (int i = 0; i < mSubEditFormationHouseList.size(); i++) {
                                        arrayProgram = new String[mSubEditFormationHouseList.size()];
                                        for (int k = 0; k < mSubEditFormationHouseList.size(); k++) {
                                            arrayProgram[k] = mSubEditFormationHouseList.get(k).getName();
                                        }
                                    }
                                }
                                // Must be assigned before the dialog opens, because the dialog
                                // reads finalProgramArray.
                                finalProgramArray = arrayProgram;
                                editMembersDetailsDialog(subDataLevel2Bean);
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
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };

        // calling request
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
    }

    /**
     * Fetches all member roles as choices and then opens the edit dialog. It uses the same shared
     * arrayProgram and finalProgramArray as the program and community lookups.
     */
    private void getMemberMinistryRoles(FiveSetBean subDataLevel2Bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.role?fields=['name']";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                response -> {
                    mSubEditMemberMinistryRolesList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            //successfully data has been fetched
                            JSONArray mainArray = response.getJSONArray("data");
                            //for json object loop
                            if (mainArray.length() > 0) {
                                for (int subJson = 0; subJson < mainArray.length(); subJson++) {
                                    JSONObject jsonObject = mainArray.getJSONObject(subJson);
                                    int id = jsonObject.getInt("id");
                                    String education = jsonObject.getString("name");

                                    mSubEditMemberMinistryRolesList.add(new EditStudyLevelBean(id, education));
                                }

                                if (mSubEditMemberMinistryRolesList != null) {
                                    for (int i = 0; i < mSubEditMemberMinistryRolesList.size(); i++) {
                                        arrayProgram = new String[mSubEditMemberMinistryRolesList.size()];
                                        for (int k = 0; k < mSubEditMemberMinistryRolesList.size(); k++) {
                                            arrayProgram[k] = mSubEditMemberMinistryRolesList.get(k).getName();
                                        }
                                    }
                                }
                                // Set before the dialog opens so that the dialog lists roles
                                // rather than the result of an earlier lookup.
                                finalProgramArray = arrayProgram;
                                editMembersDetailsDialog(subDataLevel2Bean);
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
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };

        // calling request
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
    }
}
