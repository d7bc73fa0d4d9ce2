/*
 * Shows one member's records in seven tabs (Education, Profession, Formation, Holy Order, Family
 * Info, Member Ministry, Member History) and lets rows be edited in a shared dialog. A horizontal
 * tab strip and two arrows pick the tab. The tab name is kept in sCurrentModule, and refreshTabs
 * or callWebserviceData turn it into one GET request. Its reply becomes FiveSetBean rows in
 * mSubDataCommonList, which setSubData shows in a vertical list. Tapping a row reaches
 * onSubMenuClick, which for some tabs first fetches lookup lists and then opens
 * editMembersDetailsDialog; its save button sends a PUT write, and on success refreshTabs reloads
 * the same tab. Every request carries the stored token as a Bearer header and toggles the
 * activity's shared progress view.
 */
package com.selvatra.cristo.module.members.member_details;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.MembersOnClick;
import com.selvatra.cristo.module.members.member.FiveSetBean;
import com.selvatra.cristo.module.members.member.MemberBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both adapters built here receive this fragment. loadGridMenus hands it to the tab strip, and
 * setSubData hands it to the row list. The String overload of onSubMenuClick takes a tab name and
 * reloads that tab. The FiveSetBean overload takes a row and starts an edit of it.
 */
public class MemberDetailFragment extends Fragment implements MembersOnClick, MembersDetailsEditOnClick {

    private RecyclerView mRecyclerView;
    private Context mContext;
    private MemberDetailsAdapter mDetailsAdapter;
    private RecyclerView mSubmenuRecycler;
    /**
     * Holds the seven tab entries built in onCreateView. Each entry's position equals its index in
     * this list, and the arrow handlers rely on that when they use position plus or minus one as
     * an index. Education starts active, and each arrow tap moves the active flag by one step.
     */
    private List<MembersBean> mMembersDetailsList;
    private TextView mTextViewTitle;
    private static int sCurrentCommunityTabPosition;
    private ImageView mBackIcon;
    private Activity mActivity;
    private Fragment fragment;
    /**
     * Member id placed in every fetch's domain filter. It comes from MEMBER_ID, or from the
     * MemberBean argument when one is present. Without arguments it stays 0.
     */
    private int memberId;
    private ImageView mImageRefresh;
    private TextView mNoDataFound;
    private ImageView arrowRight;
    private ImageView arrowLeft;
    /**
     * Prefix of every title text. Bundle.getString yields null for a missing key, and string
     * concatenation would then print the word null in the title.
     */
    private String memberName = "";
    private View view;
    /**
     * Tab name shown: Education when the screen opens, then the one last chosen in the strip or
     * with the arrows. It is static, so it outlives this instance. refreshTabs dispatches on it.
     */
    private static String sCurrentModule = "";

    /**
     * Adapter of the rows now on screen. setSubData replaces it on every successful load, and
     * several save handlers notify it after a write.
     */
    private SubMenuListAdapter mSubMenuDetailsAdapter;
    /**
     * Each of these lists holds id and name pairs from one lookup request, in server order: study
     * levels, programs, formation stages, formation houses, ministry houses and member roles. The
     * pickers index them with the tapped position. Each list must therefore be the one the shown
     * name array was built from.
     */
    private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList;
    private ArrayList<EditStudyLevelBean> mSubEditProgramList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationHouseList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryRolesList;

    /**
     * Rows of the tab being loaded. Every fetch callback replaces it with a new list before
     * parsing, so a reply never adds to the rows of an earlier tab.
     */
    private ArrayList<FiveSetBean> mSubDataCommonList;
    /**
     * The MEMBER_TYPE argument, passed unchanged to every SubMenuListAdapter that setSubData
     * creates.
     */
    private String strOwnMember = "";

    /**
     * Name arrays shared by the edit flows. arrayStudyLevel holds the first lookup of a flow:
     * study levels, formation stages or ministry houses. arrayProgram holds the second: programs,
     * formation houses or roles. Both start empty and keep whatever the last flow loaded.
     */
    String[] arrayStudyLevel = new String[0];
    String[] arrayProgram = new String[0];
    /**
     * These two are the arrays the pickers actually show. The dialog setup points finalStudyArray
     * at arrayStudyLevel, and each second lookup (programs, formation houses, roles) points
     * finalProgramArray at arrayProgram.
     */
    String[] finalStudyArray;
    String[] finalProgramArray;
    /**
     * Role names picked in the ministry dialog, in pick order, and the role ids matched from the
     * roles field at save time. Both are replaced with new lists each time the ministry dialog is
     * built.
     */
    List<String> mMinistryRoles = new ArrayList<>();
    List<Integer> mMinistryRolesId = new ArrayList<>();
    /**
     * Ids chosen in the open edit dialog, where 0 means nothing has been chosen yet.
     * onSubMenuClick resets all of them to 0 before each edit, so a pick from an earlier dialog is
     * not reused. At save time the handlers replace any remaining 0 with the row's own ids.
     */
    int studyLevelId = 0;
    int programId = 0;
    /**
     * Server state codes, done or open, computed from the status field in the education and
     * formation save handlers.
     */
    String educationStatus = "";
    String formationStatus = "";
    String educationInstitution = "";
    String educationYearOfPassing = "";
    int formationStageId = 0;
    int formationHouseId = 0;
    /**
     * Roles of the fetched ministry record as id and name pairs, rebuilt at the start of every
     * ministry fetch.
     */
    private ArrayList<RoleBean> mRoleBeanList;
    TextView mTabTitle;
    /**
     * Row position from the last edit tap, stored by onSubMenuClick.
     */
    int tabEditPostition = 0;
    /**
     * House and role ids for the ministry dialog. The house id is preset when the community list
     * contains the row's house name. The house and roles pickers each overwrite one of these ids.
     */
    int memberMisistryHouseId = 0;
    int memberMisistryRolesId = 0;


    /**
     * Context and activity are captured once here and used by every request, toast and dialog
     * afterwards. Android calls onCreate after the fragment is attached, so both are available at
     * this point.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();
    }

    /**
     * Reads the member from the arguments, queues the Education fetch, binds the views, builds the
     * seven tabs and wires the arrows, back and refresh icons. The fetch is queued before the
     * views are looked up. This works because Volley runs the response handlers only after the
     * request completes, and by then the view fields below are bound.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_detail, container, false);
        fragment = MemberDetailFragment.this;

        // Without arguments, memberId stays 0 and memberName stays empty, so the first fetch asks
        // for member 0.
        Bundle args = getArguments();
        if (args != null) {
            memberId = args.getInt("MEMBER_ID");
            memberName = args.getString("MEMBER_NAME");
            strOwnMember = args.getString("MEMBER_TYPE");
            // Reached as membersEditFragment, the member comes as a MemberBean
            MemberBean memberBean = (MemberBean) args.getSerializable("MemberBean");
            if (memberBean != null) {
                memberId = memberBean.getId();
                memberName = memberBean.getFull_name();
            }

        }

        if (Utils.isOnline(mContext)) {
            getEducationDetails(memberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }
        // Setting the module here means a refresh tap on a freshly opened screen reloads
        // Education. This holds even when the static value still names a tab from an earlier
        // visit.
        sCurrentModule = "Education";
        Utils.hideKeyboard(mActivity);
        sCurrentCommunityTabPosition = ApplicationSettings.read("selectedCommunityPosition", 0);
        mRecyclerView = view.findViewById(R.id.submenusRecycler);
        mSubmenuRecycler = view.findViewById(R.id.subMenuDetailRecycler);
        mTextViewTitle = view.findViewById(R.id.textViewLocation);
        mBackIcon = view.findViewById(R.id.imageViewBackForImage);
        mImageRefresh = view.findViewById(R.id.image_refresh);
        mNoDataFound = view.findViewById(R.id.no_data);
        arrowLeft = view.findViewById(R.id.left_arrow);
        arrowRight = view.findViewById(R.id.right_arrow);


        // set Dynamic Title
        mTextViewTitle.setText(memberName + " Members Details");

        // sub menu list
        mMembersDetailsList = new ArrayList<>();
        // These names must match the strings compared in refreshTabs, callWebserviceData and
        // onSubMenuClick, ignoring case; a renamed tab would load nothing. Positions run 0 to 6 in
        // list order, and only Education starts active.
        mMembersDetailsList.add(new MembersBean("", "Education", 0, true
        ));
        mMembersDetailsList.add(new MembersBean("", "Profession", 1, false
        ));
        mMembersDetailsList.add(new MembersBean("", "Formation", 2, false
        ));
        mMembersDetailsList.add(new MembersBean("", "Holy Order", 3, false
        ));
        mMembersDetailsList.add(new MembersBean("", "Family Info", 4, false
        ));
        mMembersDetailsList.add(new MembersBean("", "Member Ministry", 5, false
        ));
        mMembersDetailsList.add(new MembersBean("", "Member History", 6, false
        ));


        // Horizontal tab list
        loadGridMenus(mMembersDetailsList);

        // Move the active tab one step to the right and load its data
        arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finds the active tab and, unless it is the last one (7 - 1 > position fails only
                // at 6), moves the flag to the next tab. Example: Formation at 2 is active; 6 > 2,
                // so Holy Order at 3 becomes active and its records load. If the last tab is
                // active, the loop finds nothing to move and the tap does nothing.
                for (int i = 0; i < mMembersDetailsList.size(); i++) {
                    if (mMembersDetailsList.get(i).isActive()) {
                        if (mMembersDetailsList.size() - 1 > mMembersDetailsList.get(i).getPosition()) {
                            mRecyclerView.smoothScrollToPosition(mMembersDetailsList.get(i).getPosition() + 1);
                            mMembersDetailsList.get(i).setActive(false);
                            mMembersDetailsList.get(mMembersDetailsList.get(i).getPosition() + 1).setActive(true);
                            mDetailsAdapter.notifyDataSetChanged();
                            // Index i + 1 and position + 1 name the same tab only because
                            // positions equal list indices.
                            if (mMembersDetailsList.get(i + 1).isActive()) {
                                callWebserviceData(mMembersDetailsList.get(i + 1).getName());
                            }
                            // The break matters. Without it, the loop would reach the newly active
                            // tab at i + 1 and move the flag again, so one tap would run through
                            // to Member History and fire a request for every tab on the way.
                            break;
                        }
                    }
                }


            }
        });

        // Move the active tab one step to the left and load its data
        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the right arrow. Nothing moves when the active tab is at position 0.
                // Example: Profession at 1 is active, so Education at 0 becomes active and
                // getEducationDetails runs through callWebserviceData. Here the break only ends
                // the scan, since the next index is not active.
                for (int i = 0; i < mMembersDetailsList.size(); i++) {
                    if (mMembersDetailsList.get(i).isActive()) {
                        if (mMembersDetailsList.get(i).getPosition() > 0) {
                            mRecyclerView.smoothScrollToPosition(mMembersDetailsList.get(i).getPosition() - 1);
                            mMembersDetailsList.get(i).setActive(false);
                            mMembersDetailsList.get(mMembersDetailsList.get(i).getPosition() - 1).setActive(true);
                            mDetailsAdapter.notifyDataSetChanged();
                            if (mMembersDetailsList.get(i - 1).isActive()) {
                                callWebserviceData(mMembersDetailsList.get(i - 1).getName());
                            }
                            break;
                        }
                    }
                }
            }
        });

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the same provinceBack marker both into the navigation arguments and into
                // ApplicationSettings under provinceList. It then follows the action from
                // membersEditFragment to nav_members.
                Bundle result = new Bundle();
                result.putString("provinceList", "provinceBack");
                ApplicationSettings.write("provinceList", "provinceBack");
                Navigation.findNavController(v).navigate(R.id.action_membersEditFragment_to_nav_members, result);
            }
        });

        mImageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the tab named by sCurrentModule, which is also how the screen shows the
                // result of an edit.
                refreshTabs();
            }
        });

        return view;
    }

    /**
     * Turns the tab name in sCurrentModule into one fetch for memberId and sets arrow visibility.
     * The left arrow is hidden on Education, the right arrow on Member History, and both are shown
     * elsewhere. Matching ignores case, and a name that matches none of the seven sends nothing.
     * Offline, only the no-internet toast appears. Every successful save calls this to reload the
     * edited tab.
     */
    private void refreshTabs() {

        if (Utils.isOnline(mContext)) {
            if (sCurrentModule.equalsIgnoreCase("Profession")) {
                getProfessionDetails(memberId);
                visibleArrows();
            } else if (sCurrentModule.equalsIgnoreCase("Holy Order")) {
                getHolyOrderDetails(memberId);
                visibleArrows();
            } else if (sCurrentModule.equalsIgnoreCase("Member Ministry")) {
                getMemberMinistryDetails(memberId);
                visibleArrows();
            } else if (sCurrentModule.equalsIgnoreCase("Education")) {
                getEducationDetails(memberId);
                arrowLeft.setVisibility(View.INVISIBLE);
                arrowRight.setVisibility(View.VISIBLE);

            } else if (sCurrentModule.equalsIgnoreCase("Family Info")) {
                getFamilyInfoDetails(memberId);
                visibleArrows();

            } else if (sCurrentModule.equalsIgnoreCase("Formation")) {
                getFormationDetails(memberId);
                visibleArrows();

            } else if (sCurrentModule.equalsIgnoreCase("Member History")) {
                getMemberHistoryDetails(memberId);
                arrowRight.setVisibility(View.INVISIBLE);
                arrowLeft.setVisibility(View.VISIBLE);
            }

        } else {
            Utils.showNoInternetToast(mContext);

        }
    }

    private void visibleArrows() {
        arrowLeft.setVisibility(View.VISIBLE);
        arrowRight.setVisibility(View.VISIBLE);
    }

    /**
     * The same dispatch as refreshTabs, driven by the tab the arrows just activated, which becomes
     * sCurrentModule. It also sets the title before the request goes out.
     */
    private void callWebserviceData(String tabName) {
        sCurrentModule = tabName;
        mTextViewTitle.setText(memberName + " " + tabName);

        if (Utils.isOnline(mContext)) {

            if (tabName.equalsIgnoreCase("Profession")) {
                getProfessionDetails(memberId);
                visibleArrows();
            } else if (tabName.equalsIgnoreCase("Holy Order")) {
                getHolyOrderDetails(memberId);
                visibleArrows();
            } else if (tabName.equalsIgnoreCase("Member Ministry")) {
                getMemberMinistryDetails(memberId);
                visibleArrows();
            } else if (tabName.equalsIgnoreCase("Education")) {
                // Unlike refreshTabs, this branch leaves the right arrow as it was, and the Member
                // History branch leaves the left arrow as it was. When arriving from a middle tab,
                // visibleArrows has already shown both.
                getEducationDetails(memberId);
                arrowLeft.setVisibility(View.INVISIBLE);

            } else if (tabName.equalsIgnoreCase("Family Info")) {
                getFamilyInfoDetails(memberId);
                visibleArrows();

            } else if (tabName.equalsIgnoreCase("Formation")) {
                getFormationDetails(memberId);
                visibleArrows();

            } else if (tabName.equalsIgnoreCase("Member History")) {
                getMemberHistoryDetails(memberId);
                arrowRight.setVisibility(View.INVISIBLE);
            }

        } else {
            Utils.showNoInternetToast(mContext);

        }
    }

    /**
     * Builds the horizontal tab strip once. The arrows later change the same list objects and call
     * notifyDataSetChanged on this adapter, so replacing the list would also need a new adapter.
     */
    private void loadGridMenus(List<MembersBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mDetailsAdapter = new MemberDetailsAdapter(list, mContext, this);
        mRecyclerView.setAdapter(mDetailsAdapter);
    }

    /**
     * Fetches the member's education records, sorted by year_of_passing ascending. They are shown
     * as rows labelled Study Level, Program, Institution, Year Of Passing and Status. Study level
     * and program each come as an id and name array: the name is shown, and the id feeds the edit
     * dialog's fallbacks. With no records, the no-data text replaces the row list.
     */
    private void getEducationDetails(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The domain, field list and order go unencoded into the query string, and only the id is
        // inserted. For member 42 the filter reads [('member_id','=',42)].
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.education?domain=[('member_id','=',"
                + id + ")]&fields=['study_level_id','program_id','institution','year_of_passing','state','mode','result','attachment']&order=year_of_passing asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubDataCommonList = new ArrayList<>();
                    // optString returns an empty string for a missing status, so a reply without
                    // one counts as a failure. In that case only the progress view is hidden, and
                    // the previous tab's rows stay on screen.
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    // getString turns a numeric id into its text, so both 7 and
                                    // "7" parse to 7 here.
                                    int mId = Integer.parseInt(mProfileDetailsResponseObject.getString("id"));

                                    int studyLevelId = 0;
                                    String studyLevelName = "";
                                    try {
                                        // A value that is not an array makes getJSONArray throw.
                                        // The catch then keeps id 0 and an empty name, so a single
                                        // odd field does not drop the whole row.
                                        JSONArray studyLevelArray = mProfileDetailsResponseObject.getJSONArray("study_level_id");
                                        if (studyLevelArray != null) {
                                            studyLevelId = studyLevelArray.getInt(0);
                                            studyLevelName = studyLevelArray.getString(1);

                                        }
                                    } catch (Exception e) {
                                        studyLevelName = "";
                                    }
                                    int programId = 0;
                                    String programName = "";
                                    try {
                                        JSONArray programArray = mProfileDetailsResponseObject.getJSONArray("program_id");
                                        if (programArray != null) {
                                            programId = programArray.getInt(0);
                                            programName = programArray.getString(1);

                                        }
                                    } catch (Exception e) {
                                        programName = "";
                                    }
                                    // These getString calls are outside the inner try blocks. A
                                    // missing institution, year_of_passing or state throws to the
                                    // outer catch, which discards every row parsed so far and
                                    // shows the no-data text.
                                    String institution = mProfileDetailsResponseObject.getString("institution");
                                    String yearOfPassing = mProfileDetailsResponseObject.getString("year_of_passing");
                                    String state = mProfileDetailsResponseObject.getString("state");
                                    // Server state codes are shown as words: open becomes Active,
                                    // done becomes Completed, and anything else is shown as
                                    // received. The save handler maps back the other way:
                                    // Completed gives done, and any other text gives open.
                                    if (state.equalsIgnoreCase("open")) {
                                        state = "Active";
                                    } else if (state.equalsIgnoreCase("done")) {
                                        state = "Completed";
                                    }

                                    yearOfPassing = Utils.isData(yearOfPassing);
                                    institution = Utils.isData(institution);
                                    state = Utils.isData(state);

                                    FiveSetBean mdetailsBean = null;
                                    // The arguments run as six labels, the two ids, six values,
                                    // the tab name and the record id. An empty sixth label hides
                                    // row six in the edit dialog. The tab name is what
                                    // onSubMenuClick and editMembersDetailsDialog dispatch on, so
                                    // it must match their strings.
                                    mdetailsBean = new FiveSetBean("Study Level", "Program", "Institution",
                                            "Year Of Passing", "Status", "",
                                            studyLevelId, programId, studyLevelName, programName,
                                            institution, yearOfPassing,
                                            state, "", "Education", mId);
                                    mSubDataCommonList.add(mdetailsBean);
                                }
                                mSubmenuRecycler.setVisibility(View.VISIBLE);
                                mNoDataFound.setVisibility(View.GONE);
                                setSubData(mSubDataCommonList);
                                // On first open, this replaces the Members Details title that
                                // onCreateView set.
                                mTextViewTitle.setText(memberName + " Education");
                                mTextViewTitle.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mSubmenuRecycler.setVisibility(View.GONE);
                                mNoDataFound.setVisibility(View.VISIBLE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },

                error -> {
                    // Network errors, HTTP errors and a timeout after the retry all end here. The
                    // handler hides the progress view, shows a toast, and swaps the rows for the
                    // no-data text.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    mSubmenuRecycler.setVisibility(View.GONE);
                    mNoDataFound.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        // Sets a 5000 ms timeout, one retry and a backoff multiplier of 1.0. Volley grows the
        // timeout by itself times the multiplier on each retry, so the retry may wait up to 10000
        // ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fetches profession records sorted by profession_date and shows them as Type, Date, Place,
     * Year and Status. No id pairs exist here, so both bean ids are 0, and the edit dialog offers
     * only fixed choices and a date picker.
     */
    private void getProfessionDetails(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.profession?domain=[('member_id','=',"
                + id + ")]&fields=['profession_date','place','type','years','state']&order=profession_date asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubDataCommonList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    int mId = mProfileDetailsResponseObject.getInt("id");
                                    String profession_date = mProfileDetailsResponseObject.getString("profession_date");
                                    String place = mProfileDetailsResponseObject.getString("place");
                                    String type = mProfileDetailsResponseObject.getString("type");
                                    String years = mProfileDetailsResponseObject.getString("years");
                                    String state = mProfileDetailsResponseObject.getString("state");
                                    if (state.equalsIgnoreCase("open")) {
                                        state = "Active";
                                    } else if (state.equalsIgnoreCase("done")) {
                                        state = "Completed";
                                    }

                                    // The date passes through Utils.dateFormat before
                                    // Utils.isData. The edit dialog later parses the shown text
                                    // back into a date, so the text shown here is what the save
                                    // handler must be able to parse.
                                    profession_date = Utils.dateFormat(profession_date);
                                    profession_date = Utils.isData(profession_date);
                                    place = Utils.isData(place);
                                    type = Utils.isData(type);
                                    years = Utils.isData(years);
                                    state = Utils.isData(state);

                                    FiveSetBean mdetailsBean = null;
                                    mdetailsBean = new FiveSetBean("Type", "Date", "Place",
                                            "Year", "Status", "",
                                            0, 0, type, profession_date,
                                            place, years,
                                            state, "", "Profession", mId);
                                    mSubDataCommonList.add(mdetailsBean);
                                }
                                mNoDataFound.setVisibility(View.GONE);
                                mSubmenuRecycler.setVisibility(View.VISIBLE);
                                setSubData(mSubDataCommonList);

                            } else {
                                mNoDataFound.setVisibility(View.VISIBLE);
                                mSubmenuRecycler.setVisibility(View.GONE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            mNoDataFound.setVisibility(View.VISIBLE);
                            mSubmenuRecycler.setVisibility(View.GONE);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },

                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    mNoDataFound.setVisibility(View.VISIBLE);
                    mSubmenuRecycler.setVisibility(View.GONE);
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fetches formation records sorted by start_year and builds six-field rows: Stage, House Name,
     * Start Year, End Year, Any Study Done and Status. Because a sixth label exists, this is the
     * one tab whose dialog shows row six. Stage and house come as id and name arrays and keep id 0
     * with an empty name when not an array. This request uses Utils.retryPolicy, and its error
     * handler leaves the row and no-data views as they were.
     */
    private void getFormationDetails(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation?domain=[('member_id','=',"
                + memberId + ")]&fields=['formation_stage_id','house_id','start_year','end_year','study_info','state']&order=start_year asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubDataCommonList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    int mId = Integer.parseInt(mProfileDetailsResponseObject.getString("id"));
                                    int formationStageId = 0;
                                    String formationstageName = "";
                                    try {
                                        JSONArray formationStageArray = mProfileDetailsResponseObject.getJSONArray("formation_stage_id");
                                        if (formationStageArray != null) {
                                            formationStageId = formationStageArray.getInt(0);
                                            formationstageName = formationStageArray.getString(1);

                                        }

                                    } catch (Exception e) {
                                        formationstageName = "";
                                    }

                                    int houseId = 0;
                                    String houseName = "";
                                    String startIn = mProfileDetailsResponseObject.getString("start_year");
                                    String endIn = mProfileDetailsResponseObject.getString("end_year");
                                    String studyDone = mProfileDetailsResponseObject.getString("study_info");
                                    // Empty study info and state are shown as "-----". The save
                                    // handler sends that placeholder back as empty study info.
                                    if (studyDone.equalsIgnoreCase("")) {
                                        studyDone = "-----";
                                    }
                                    String studyState = mProfileDetailsResponseObject.getString("state");
                                    // A state other than open or done is shown as received; only
                                    // an empty state becomes the placeholder. On save the
                                    // placeholder is not Completed, so it is written back as open.
                                    if (studyState.equalsIgnoreCase("open")) {
                                        studyState = "Active";
                                    } else if (studyState.equalsIgnoreCase("done")) {
                                        studyState = "Completed";
                                    }
                                    if (studyState.equalsIgnoreCase("")) {
                                        studyState = "-----";
                                    }
                                    try {
                                        JSONArray houseArray = mProfileDetailsResponseObject.getJSONArray("house_id");
                                        if (houseArray != null) {
                                            houseId = houseArray.getInt(0);
                                            houseName = houseArray.getString(1);
                                        }
                                    } catch (Exception e) {
                                        houseName = "";
                                    }


                                    FiveSetBean mdetailsBean = null;
                                    mdetailsBean = new FiveSetBean("Stage", "House Name", "Start Year",
                                            "End Year", "Any Study Done", "Status",
                                            formationStageId, houseId, formationstageName, houseName,
                                            startIn, endIn,
                                            studyDone, studyState, "Formation", mId);
                                    mSubDataCommonList.add(mdetailsBean);
                                }
                                setSubData(mSubDataCommonList);

                                mSubmenuRecycler.setVisibility(View.VISIBLE);
                                mNoDataFound.setVisibility(View.GONE);

                            } else {
                                mSubmenuRecycler.setVisibility(View.GONE);
                                mNoDataFound.setVisibility(View.VISIBLE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },

                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fetches holy order records sorted by date and shows them as Order, Date, Place, Minister and
     * Status. As with profession, both bean ids are 0, and the dialog's choices are fixed lists
     * plus a date picker.
     */
    private void getHolyOrderDetails(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.holyorder?domain=[('member_id','=',"
                + memberId + ")]&fields=['date','place','order','minister','state']&order=date asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubDataCommonList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    int mId = mProfileDetailsResponseObject.getInt("id");
                                    String date = mProfileDetailsResponseObject.getString("date");
                                    String place = mProfileDetailsResponseObject.getString("place");
                                    String order = mProfileDetailsResponseObject.getString("order");
                                    String minister = mProfileDetailsResponseObject.getString("minister");
                                    String state = mProfileDetailsResponseObject.getString("state");
                                    if (state.equalsIgnoreCase("open")) {
                                        state = "Active";
                                    } else if (state.equalsIgnoreCase("done")) {
                                        state = "Completed";
                                    }
                                    date = Utils.dateFormat(date);
                                    minister = Utils.isData(minister);
                                    state = Utils.isData(state);
                                    place = Utils.isData(place);
                                    order = Utils.isData(order);
                                    date = Utils.isData(date);

                                    FiveSetBean mdetailsBean = null;
                                    mdetailsBean = new FiveSetBean("Order", "Date", "Place",
                                            "Minister", "Status", "",
                                            0, 0, order, date,
                                            place, minister,
                                            state, "", "Holy Order", mId);
                                    mSubDataCommonList.add(mdetailsBean);
                                }
                                setSubData(mSubDataCommonList);
                                mNoDataFound.setVisibility(View.GONE);
                                mSubmenuRecycler.setVisibility(View.VISIBLE);
                            } else {
                                mNoDataFound.setVisibility(View.VISIBLE);
                                mSubmenuRecycler.setVisibility(View.GONE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            mNoDataFound.setVisibility(View.VISIBLE);
                            mSubmenuRecycler.setVisibility(View.GONE);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },

                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    mNoDataFound.setVisibility(View.VISIBLE);
                    mSubmenuRecycler.setVisibility(View.GONE);
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fetches family records sorted by relationship and shows four fields: Name, Gender,
     * Relationship and Contact Number. Labels five and six are empty, which makes the edit dialog
     * hide both of those rows.
     */
    private void getFamilyInfoDetails(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.religious.family?domain=[('member_id','=',"
                + id + ")]&fields=['name','gender','relationship','contact_number','occupation','birth_date']&order=relationship asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubDataCommonList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    int mId = Integer.parseInt(mProfileDetailsResponseObject.getString("id"));
                                    String name = mProfileDetailsResponseObject.getString("name");
                                    String gender = mProfileDetailsResponseObject.getString("gender");
                                    String relationship = mProfileDetailsResponseObject.getString("relationship");
                                    String contactNumber = mProfileDetailsResponseObject.getString("contact_number");

                                    contactNumber = Utils.isData(contactNumber);
                                    name = Utils.isData(name);
                                    gender = Utils.isData(gender);
                                    // Gender passes through isData and then getFirstUpperCase for
                                    // display. On save, any text other than Male, in any case, is
                                    // written as female.
                                    gender = Utils.getFirstUpperCase(gender);
                                    relationship = Utils.isData(relationship);

                                    FiveSetBean mdetailsBean = null;
                                    mdetailsBean = new FiveSetBean("Name", "Gender", "Relationship",
                                            "Contact Number", "", "",
                                            0, 0, name, gender,
                                            relationship, contactNumber,
                                            "", "", "Family Info", mId);
                                    mSubDataCommonList.add(mdetailsBean);
                                }
                                mSubmenuRecycler.setVisibility(View.VISIBLE);
                                mNoDataFound.setVisibility(View.GONE);
                                setSubData(mSubDataCommonList);

                            } else {
                                mSubmenuRecycler.setVisibility(View.GONE);
                                mNoDataFound.setVisibility(View.VISIBLE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },

                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    mSubmenuRecycler.setVisibility(View.GONE);
                    mNoDataFound.setVisibility(View.VISIBLE);
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Calls a server method rather than search_read and reads one object under data instead of an
     * array, so the tab shows at most one row. Role names from role_ids are joined for display,
     * while each role's id and name also go into mRoleBeanList.
     */
    private void getMemberMinistryDetails(int memberId) {
        mRoleBeanList = new ArrayList<>();
        // The no-data text is hidden before the request. On a non-success reply nothing shows it
        // again, and the previous rows stay on screen.
        mNoDataFound.setVisibility(View.GONE);
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The member id is sent as a bracketed list in the query, so member 42 gives ?[42].
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_member_ministry?[" + memberId + "]";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    if (response.optString("status").equals("success")) {
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mSubDataCommonList = new ArrayList<>();
                            mProfileDetailsResponseObject = response.getJSONObject("data");
                            // house_id is the row's first id. The posting's own id is its record
                            // id (last argument), which updateMemberMinistry writes to.
                            int mId = Integer.parseInt(mProfileDetailsResponseObject.getString("house_id"));
                            int recordId = mProfileDetailsResponseObject.getInt("id");
                            String dateForm = mProfileDetailsResponseObject.getString("date_from");
                            String houseName = mProfileDetailsResponseObject.getString("house_name");
                            String dateTo = mProfileDetailsResponseObject.getString("date_to");
                            String roles = "";
                            dateForm = Utils.isData(dateForm);
                            houseName = Utils.isData(houseName);
                            dateTo = Utils.isData(dateTo);
                            int roleId = 0;
                            try {
                                JSONArray ministryRole = mProfileDetailsResponseObject.getJSONArray("role_ids");
                                if (ministryRole != null) {
                                    for (int j = 0; j < ministryRole.length(); j++) {
                                        JSONObject obj = ministryRole.getJSONObject(j);
                                        roleId = obj.getInt("role_id");
                                        String roleName = obj.getString("role_name");
                                        // Example: roles A and B build "A, B, ". That is longer
                                        // than 2 characters, so the trailing comma and space are
                                        // cut and "A, B" remains. With no roles the text stays
                                        // empty.
                                        roles = roles + roleName + ", ";
                                        mRoleBeanList.add(new RoleBean(roleId, roleName));
                                    }
                                    if (roles.length() > 2) {
                                        roles = roles.substring(0, roles.length() - 2);
                                    }

                                }
                            } catch (Exception e) {

                            }

                            FiveSetBean mdetailsBean = null;
                            // idTwo holds the last role's id, and value four holds the joined role
                            // names. The ministry dialog splits those names on commas again at
                            // save time.
                            mdetailsBean = new FiveSetBean("House ID", "From", "To",
                                    "Role", "", "",
                                    mId, roleId, houseName, dateForm,
                                    dateTo, roles,
                                    "", "", "Member Ministry", recordId);
                            mSubDataCommonList.add(mdetailsBean);

                            if (mSubDataCommonList.size() > 0) {
                                setSubData(mSubDataCommonList);
                                mSubmenuRecycler.setVisibility(View.VISIBLE);
                                mNoDataFound.setVisibility(View.GONE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },

                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    mSubmenuRecycler.setVisibility(View.GONE);
                    mNoDataFound.setVisibility(View.VISIBLE);
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fetches house.member records whose status is completed; this is the same model the ministry
     * save writes to. No order is requested. Rows show House Name, From, To, Roles and Status.
     * onSubMenuClick has no branch for this tab, so tapping a row starts no edit. The error
     * handler leaves the views as they were.
     */
    private void getMemberHistoryDetails(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/house.member?domain=[('member_id','=',"
                + id + "),('status','=','completed')]&fields=['house_id','status','date_from','date_to','role_ids']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubDataCommonList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);

                                    int mId = Integer.parseInt(mProfileDetailsResponseObject.getString("id"));
                                    String status = mProfileDetailsResponseObject.getString("status");
                                    String from = mProfileDetailsResponseObject.getString("date_from");
                                    String to = mProfileDetailsResponseObject.getString("date_to");

                                    int houseId = 0;
                                    String houseName = "";
                                    try {
                                        JSONArray houseArray = mProfileDetailsResponseObject.getJSONArray("house_id");
                                        if (houseArray != null) {
                                            houseId = houseArray.getInt(0);
                                            houseName = houseArray.getString(1);

                                        }
                                    } catch (Exception e) {
                                        houseName = "";
                                    }

                                    int roleId = 0;
                                    String roleName = "";
                                    String roles = "";
                                    try {
                                        JSONArray roleArray = mProfileDetailsResponseObject.getJSONArray("role_ids");

                                        if (roleArray != null) {
                                            for (int j = 0; j < roleArray.length(); j++) {
                                                JSONObject obj = roleArray.getJSONObject(j);
                                                // Roles here use the keys id and name, unlike
                                                // role_id and role_name in the ministry reply. A
                                                // missing key throws and is caught. The roles joined
                                                // so far are kept, still ending with a comma and
                                                // space because the trim below is skipped.
                                                roleId = obj.getInt("id");
                                                roleName = obj.getString("name");
                                                roles = roles + roleName + ", ";
                                            }
                                            if (roles.length() > 2) {
                                                roles = roles.substring(0, roles.length() - 2);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    status = Utils.getFirstUpperCase(status);
                                    FiveSetBean mdetailsBean = null;
                                    mdetailsBean = new FiveSetBean("House Name", "From", "To",
                                            "Roles", "Status", "",
                                            houseId, roleId, houseName, from,
                                            to, roles,
                                            status, "", "Member History", mId);
                                    mSubDataCommonList.add(mdetailsBean);
                                }
                                setSubData(mSubDataCommonList);
                                mSubmenuRecycler.setVisibility(View.VISIBLE);
                                mNoDataFound.setVisibility(View.GONE);

                            } else {
                                mSubmenuRecycler.setVisibility(View.GONE);
                                mNoDataFound.setVisibility(View.VISIBLE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },

                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * First step of an Education edit. Loads every study level into mSubEditStudyLevelList and
     * their names into arrayStudyLevel. It then presets studyLevelId to the level whose name
     * equals the row's shown level, and opens the dialog. Matching is exact and case-sensitive.
     * With duplicate names the last match wins; with no match the id stays 0, so the save falls
     * back to the row's id. An empty list hides the rows, shows the no-data text and opens no
     * dialog.
     */
    private void callStudyLevel(FiveSetBean bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.study.level?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    // A new list is created for every reply, and the study level picker's indices
                    // refer to this list.
                    mSubEditStudyLevelList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    int mId = mProfileDetailsResponseObject.getInt("id");
                                    String name = mProfileDetailsResponseObject.getString("name");

                                    EditStudyLevelBean editStudyLevelBean = new EditStudyLevelBean(mId, name);
                                    mSubEditStudyLevelList.add(editStudyLevelBean);
                                }
                                if (mSubEditStudyLevelList != null) {
                                    for (int i = 0; i < mSubEditStudyLevelList.size(); i++) {
                                        if (mSubEditStudyLevelList.get(i).getName().equals(bean.getValue1())) {
                                            studyLevelId = mSubEditStudyLevelList.get(i).getId();
                                        }
                                        arrayStudyLevel = new String[mSubEditStudyLevelList.size()];
                                        for (int j = 0; j < mSubEditStudyLevelList.size(); j++) {
                                            arrayStudyLevel[j] = mSubEditStudyLevelList.get(j).getName();
                                        }
                                    }
                                }
                                if (bean != null) {
                                    finalStudyArray = arrayProgram;
                                    editMembersDetailsDialog(bean);
                                }
                                mTextViewTitle.setText(memberName + " Education");
                                mTextViewTitle.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mSubmenuRecycler.setVisibility(View.GONE);
                                mNoDataFound.setVisibility(View.VISIBLE);
                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }

                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }

                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * The programId parameter is used as the study_level_id filter. Example: after choosing the
     * level with id 3, the filter reads [('study_level_id','=',3)]. The matching programs then
     * open in the program picker. An empty result only shows the No programs found toast, and the
     * field keeps its old text.
     */
    private void getPrograms(int programId, EditText tvEducationProgram) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.program?domain=" +
                "[('study_level_id','=',"
                + programId + ")]&fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubEditProgramList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    int mId = mProfileDetailsResponseObject.getInt("id");
                                    String name = mProfileDetailsResponseObject.getString("name");

                                    EditStudyLevelBean editStudyLevelBean = new EditStudyLevelBean(mId, name);
                                    mSubEditProgramList.add(editStudyLevelBean);
                                }
                                if (mSubEditProgramList != null) {
                                    for (int i = 0; i < mSubEditProgramList.size(); i++) {
                                        arrayProgram = new String[mSubEditProgramList.size()];
                                        for (int j = 0; j < mSubEditProgramList.size(); j++) {
                                            arrayProgram[j] = mSubEditProgramList.get(j).getName();
                                        }
                                    }
                                }
                                // finalProgramArray now points at the program names, which
                                // getProgramsArray shows right away. Formation and ministry edits
                                // reuse these same arrays later.
                                finalProgramArray = arrayProgram;

                                getProgramsArray(tvEducationProgram, finalProgramArray, "Programs");
                                mTextViewTitle.setText(memberName + " Education");
                                mTextViewTitle.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                Toast.makeText(mContext, "No programs found", Toast.LENGTH_SHORT).show();
                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }

                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }

                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Second step of a Formation edit. Loads all communities as house choices into
     * mSubEditFormationHouseList and the shared picker array, then opens the dialog. Unlike the
     * stage step, it does not preset formationHouseId from the row, so the save falls back to the
     * row's house id unless a house is picked. With no communities it shows the no-data text and
     * opens no dialog.
     */
    private void getFormationHouse(FiveSetBean bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubEditFormationHouseList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    int mId = mProfileDetailsResponseObject.getInt("id");
                                    String name = mProfileDetailsResponseObject.getString("name");

                                    EditStudyLevelBean editStudyLevelBean = new EditStudyLevelBean(mId, name);
                                    mSubEditFormationHouseList.add(editStudyLevelBean);
                                }
                                if (mSubEditFormationHouseList != null) {
                                    for (int i = 0; i < mSubEditFormationHouseList.size(); i++) {
                                        arrayProgram = new String[mSubEditFormationHouseList.size()];
                                        for (int j = 0; j < mSubEditFormationHouseList.size(); j++) {
                                            arrayProgram[j] = mSubEditFormationHouseList.get(j).getName();
                                        }
                                    }
                                }
                                // The house names reuse arrayProgram and finalProgramArray,
                                // replacing any program names an earlier education edit left
                                // there.
                                finalProgramArray = arrayProgram;

                                editMembersDetailsDialog(bean);
                                mTextViewTitle.setText(memberName + " " + bean.getTabType());
                                mTextViewTitle.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mSubmenuRecycler.setVisibility(View.GONE);
                                mNoDataFound.setVisibility(View.VISIBLE);
                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }

                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }

                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Second step of a Member Ministry edit. Loads all member roles into
     * mSubEditMemberMinistryRolesList and the shared picker array, then opens the dialog. The
     * dialog's save maps the names in the roles field back to ids through this list, and it can do
     * so because the dialog opens only after this list is filled.
     */
    private void getMemberMinistryRoles(FiveSetBean bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.role?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubEditMemberMinistryRolesList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    int mId = mProfileDetailsResponseObject.getInt("id");
                                    String name = mProfileDetailsResponseObject.getString("name");

                                    EditStudyLevelBean editStudyLevelBean = new EditStudyLevelBean(mId, name);
                                    mSubEditMemberMinistryRolesList.add(editStudyLevelBean);
                                }
                                if (mSubEditMemberMinistryRolesList != null) {
                                    for (int i = 0; i < mSubEditMemberMinistryRolesList.size(); i++) {
                                        arrayProgram = new String[mSubEditMemberMinistryRolesList.size()];
                                        for (int j = 0; j < mSubEditMemberMinistryRolesList.size(); j++) {
                                            arrayProgram[j] = mSubEditMemberMinistryRolesList.get(j).getName();
                                        }
                                    }
                                }
                                // finalProgramArray now holds the role names, which the roles
                                // picker in the ministry dialog shows.
                                finalProgramArray = arrayProgram;

                                editMembersDetailsDialog(bean);
                                mTextViewTitle.setText(memberName + " " + bean.getTabType());
                                mTextViewTitle.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mSubmenuRecycler.setVisibility(View.GONE);
                                mNoDataFound.setVisibility(View.VISIBLE);
                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }

                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }

                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Starts an edit of one row. All chosen ids go back to 0 first. Tabs with server-side choices
     * then fetch them before the dialog opens: Education loads study levels, Formation loads
     * stages then houses, and Member Ministry loads houses then roles. Profession, Holy Order and
     * Family Info use fixed choice lists and open the dialog at once. Any other tab name does
     * nothing.
     */
    @Override
    public void onSubMenuClick(FiveSetBean fiveSetBean, int position, TextView selectedMenu) {
        tabEditPostition = position;
        studyLevelId = 0;
        programId = 0;
        formationStageId = 0;
        formationHouseId = 0;
        memberMisistryHouseId = 0;
        memberMisistryRolesId = 0;
        if (fiveSetBean.getTabType().equalsIgnoreCase("Education")) {
            callStudyLevel(fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Profession")) {
            editMembersDetailsDialog(fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Formation")) {
            callFormationStage(fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Holy Order")) {
            editMembersDetailsDialog(fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Family Info")) {
            editMembersDetailsDialog(fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Member Ministry")) {
            callMemberMinistryHouse(fiveSetBean);
        }
    }

    /**
     * Writes the education record tabId with a PUT whose values sit in the query as a dict
     * literal. Ids go in bare, and texts go between quotes after escapeValue. Example: level 3,
     * program 12, institution O'Neil, year 2010 and state done give
     * 'study_level_id':3,'program_id':12,'institution':'O%5C%27Neil','year_of_passing':'2010','state':'done'.
     * No retry policy is set, so Volley's default applies.
     */
    private void updateEducationData(int mStudyLevelId, int mProgramId, String mInstitution, String mYearOfPassing, String educationStatus, int tabId, AlertDialog alertD) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.member.education?ids=[" + tabId + "]&values={'study_level_id':"
                + mStudyLevelId + ",'program_id':" + mProgramId + ",'institution':'" + escapeValue(mInstitution) + "','year_of_passing':'" + escapeValue(mYearOfPassing) + "','state':'" + escapeValue(educationStatus) + "'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // StringRequest leaves the reply as text so it can be parsed below. A reply that is not
        // JSON lands in the catch, which only hides the progress view and leaves the dialog open.
        StringRequest postRequest = new StringRequest(Request.Method.PUT, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(response));
                        String status = obj.getString("status");
                        // getString throws when "message" is missing. Even a success reply then
                        // skips the toast, refresh and dismiss; the stack trace is printed and
                        // the progress view hidden.
                        String message = obj.getString("message");
                        // refreshTabs reloads by sCurrentModule, which still names the edited tab
                        // because opening the dialog does not change it. The progress view is
                        // hidden first, and the reload then shows it again.
                        if (status.equals("success")) {
                            Toast.makeText(mContext, ApplicationSettings.read("userName", "") + " Education Updated Successfully...", Toast.LENGTH_SHORT).show();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            refreshTabs();
                            alertD.dismiss();
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(postRequest);
    }

    /**
     * Writes a profession record. years goes through numberValue, so 3 is sent bare and three is
     * sent as 'three'. The other texts are quoted after escapeValue. The adapter notified after
     * success is the one showing the old rows, because refreshTabs only replaces it once its own
     * reply arrives.
     */
    private void updateProfessionData(String mType, String mDate, String mPlace, String mYears, String professionState, int tabId, AlertDialog alertD) {

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.profession?ids=[" + tabId + "]&values={'profession_date':'"
                + escapeValue(mDate) + "','place':'" + escapeValue(mPlace) + "','type':'" + escapeValue(mType) + "','years':" + numberValue(mYears) + ",'state':'" + escapeValue(professionState) + "'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest postRequest = new StringRequest(Request.Method.PUT, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(response));
                        String status = obj.getString("status");
                        String message = obj.getString("message");
                        if (status.equals("success")) {
                            Toast.makeText(mContext, ApplicationSettings.read("userName", "") + " Profession Updated Successfully...", Toast.LENGTH_SHORT).show();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            refreshTabs();
                            alertD.dismiss();
                            mSubMenuDetailsAdapter.notifyDataSetChanged();
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(postRequest);
    }

    /**
     * Writes a formation record: stage and house ids go in bare, and start year, end year, study
     * info and state are quoted. Example: stage 2, house 5, start 2001, end 2003, placeholder
     * study info and Completed give formation_stage_id 2, house_id 5, study_info '' and state
     * 'done'.
     */
    private void updateFormationData(int mStageId, int mHouseId, String mStartIn, String mEndIn, String mStudyDone, String formationStatus, int tabId, AlertDialog alertD) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.formation?ids=[" + tabId + "]&values={'formation_stage_id':"
                + mStageId + ",'house_id':" + mHouseId + ",'start_year':'"
                + escapeValue(mStartIn) + "','end_year':'" + escapeValue(mEndIn) + "','study_info':'" + escapeValue(mStudyDone) + "','state':'" + escapeValue(formationStatus) + "'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest postRequest = new StringRequest(Request.Method.PUT, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(response));
                        String status = obj.getString("status");
                        String message = obj.getString("message");
                        if (status.equals("success")) {
                            Toast.makeText(mContext, ApplicationSettings.read("userName", "") + " Formation Updated Successfully...", Toast.LENGTH_SHORT).show();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            refreshTabs();
                            alertD.dismiss();
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(postRequest);
    }

    /**
     * Writes a holy order record. order arrives as the lowercase code chosen in the dialog, and
     * the date as the text reformatted there.
     */
    private void updateHolyOrderData(String mOrder, String mDate, String mPlace, String mMinister, String mStatus, int tabId, AlertDialog alertD) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.holyorder?ids=[" + tabId + "]&values={'date':'"
                + escapeValue(mDate) + "','place':'" + escapeValue(mPlace) + "','order':'" + escapeValue(mOrder) + "','minister':'" + escapeValue(mMinister) + "','state':'" + escapeValue(mStatus) + "'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest postRequest = new StringRequest(Request.Method.PUT, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(response));
                        String status = obj.getString("status");
                        String message = obj.getString("message");
                        if (status.equals("success")) {
                            Toast.makeText(mContext, ApplicationSettings.read("userName", "") + " Profession Updated Successfully...", Toast.LENGTH_SHORT).show();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            refreshTabs();
                            alertD.dismiss();
                            mSubMenuDetailsAdapter.notifyDataSetChanged();
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(postRequest);
    }

    /**
     * Writes name, gender, relationship and contact number, all quoted. Gender and relationship
     * arrive as the lowercase codes male or female and parent or siblings.
     */
    private void updateFamilyInfo(String mName, String mGender, String mRelationship, String mContactNumber, int tabId, AlertDialog alertD) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.religious.family?ids=[" + tabId + "]&values={'name':'"
                + escapeValue(mName) + "','gender':'" + escapeValue(mGender) + "','relationship':'" + escapeValue(mRelationship) + "','contact_number':'" + escapeValue(mContactNumber) + "'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest postRequest = new StringRequest(Request.Method.PUT, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(response));
                        String status = obj.getString("status");
                        String message = obj.getString("message");
                        if (status.equals("success")) {
                            Toast.makeText(mContext, ApplicationSettings.read("userName", "") + " Family Info Updated Successfully...", Toast.LENGTH_SHORT).show();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            refreshTabs();
                            alertD.dismiss();
                            mSubMenuDetailsAdapter.notifyDataSetChanged();
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(postRequest);
    }

    /**
     * Writes the house.member record tabId. mRoleIds is already a comma list and goes in bare
     * between brackets, so ids 3 and 7 give 'role_ids': [3,7], and no matched roles give
     * 'role_ids': []. The house id goes in bare, and the dates are quoted.
     */
    private void updateMemberMinistry(int mHouseId, String mRoleIds, String mDateFrom, String mDateTo, int tabId, AlertDialog alertD) {

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/house.member?ids=[" + tabId + "]&values={'house_id':"
                + mHouseId + ",'date_from':'" + escapeValue(mDateFrom) + "','date_to':'" + escapeValue(mDateTo) + "','role_ids': [" + mRoleIds + "]}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest postRequest = new StringRequest(Request.Method.PUT, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(response));
                        String status = obj.getString("status");
                        String message = obj.getString("message");
                        if (status.equals("success")) {
                            Toast.makeText(mContext, ApplicationSettings.read("userName", "") + " Member Ministry Updated Successfully...", Toast.LENGTH_SHORT).show();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            refreshTabs();
                            alertD.dismiss();
                            mSubMenuDetailsAdapter.notifyDataSetChanged();
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(postRequest);
    }

    /**
     * Opens the shared six-row edit dialog and lets the tab's setup method fill and wire it. The
     * dialog must be shown before any findViewById call, because a layout given by resource id is
     * only inflated when the dialog is created. With setCancelable(false), back and outside taps
     * don't close it; only btn_no or a successful save dismiss it.
     */
    private void editMembersDetailsDialog(FiveSetBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog)
                .setCancelable(false);
        builder.setView(R.layout.layout_member_profile_update_dialog);

        AlertDialog alertDialog = builder.show();
        // This transparent background is replaced a few lines later by an InsetDrawable, which
        // leaves a transparent 20 px margin on every side of the dialog's content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        int inset = 20;
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insetDrawable = new InsetDrawable(back, inset);
        alertDialog.getWindow().setBackgroundDrawable(insetDrawable);

        TextView title = alertDialog.findViewById(R.id.idDialogTitle);
        title.setText(bean.getTabType());

        if (bean.getTabType().equalsIgnoreCase("Education")) {
            getEducationUpdatingDetails(alertDialog, bean);
        } else if (bean.getTabType().equalsIgnoreCase("Profession")) {
            getProfessionUpdatingDetails(alertDialog, bean);
        } else if (bean.getTabType().equalsIgnoreCase("Formation")) {
            getFormationUpdatingDetails(alertDialog, bean);
        } else if (bean.getTabType().equalsIgnoreCase("Holy Order")) {
            getHolyOrderUpdatingDetails(alertDialog, bean);
        } else if (bean.getTabType().equalsIgnoreCase("Family Info")) {
            getFamilyInfoUpdatingDetails(alertDialog, bean);
        } else if (bean.getTabType().equalsIgnoreCase("Member Ministry")) {
            getMemberMinistryUpdatingDetails(alertDialog, bean);
        }

    }

    /**
     * Fills the dialog for an education row. Study Level, Program and Status become pickers with a
     * drop-down icon, while Institution and Year Of Passing stay editable. The study level picker
     * shows finalStudyArray, set here to the levels callStudyLevel loaded, and picking a level
     * also fetches its programs.
     */
    private void getEducationUpdatingDetails(AlertDialog alertD, FiveSetBean bean) {
        TextView key1 = alertD.findViewById(R.id.textViewTitleOne);
        key1.setText(bean.getKey1());
        TextView value1 = alertD.findViewById(R.id.edtValueOne);
        value1.setText(bean.getValue1());

        ((TextView) alertD.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertD.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertD.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        // The picker fields are made non-focusable so the first tap runs their click listener
        // instead of placing a cursor and raising the keyboard.
        alertD.findViewById(R.id.edtValueOne).setFocusable(false);
        alertD.findViewById(R.id.edtValueTwo).setFocusable(false);
        alertD.findViewById(R.id.edtValueFive).setFocusable(false);

        TextView value4 = alertD.findViewById(R.id.edtValueFour);
        // The year field asks for a date and time keyboard; its text is still sent as a quoted
        // string.
        value4.setInputType(InputType.TYPE_CLASS_DATETIME);

        finalStudyArray = arrayStudyLevel;
        alertD.findViewById(R.id.edtValueOne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStudyLevel(alertD.findViewById(R.id.edtValueOne), finalStudyArray, "Study Level", alertD.findViewById(R.id.edtValueTwo));
            }
        });
        alertD.findViewById(R.id.edtValueTwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // studyLevelId is nonzero when callStudyLevel matched the row's level name or a
                // level was picked. Before either, the row's own idOne is used, so the picker
                // lists the programs of the row's current level.
                getPrograms(studyLevelId != 0 ? studyLevelId : bean.getIdOne(), alertD.findViewById(R.id.edtValueTwo));
            }
        });

        String arrayStatus[] = {"Completed", "Active"};
        alertD.findViewById(R.id.edtValueFive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEducationStatus(alertD.findViewById(R.id.edtValueFive), arrayStatus, "Status");
            }
        });

        TextView key2 = alertD.findViewById(R.id.textViewTitleTwo);
        key2.setText(bean.getKey2());
        TextView value2 = alertD.findViewById(R.id.edtValueTwo);
        value2.setText(bean.getValue2());

        TextView key3 = alertD.findViewById(R.id.textViewTitleThree);
        key3.setText(bean.getKey3());
        TextView value3 = alertD.findViewById(R.id.edtValueThree);
        value3.setText(bean.getValue3());

        TextView key4 = alertD.findViewById(R.id.textViewTitleFour);
        key4.setText(bean.getKey4());
        TextView value4Text = alertD.findViewById(R.id.edtValueFour);
        value4Text.setText(bean.getValue4());

        TextView key5 = alertD.findViewById(R.id.textViewTitleFive);
        key5.setText(bean.getKey5());
        TextView value5 = alertD.findViewById(R.id.edtValueFive);
        value5.setText(bean.getValue5());

        TextView key6 = alertD.findViewById(R.id.textViewTitleSix);
        key6.setText(bean.getKey6());
        TextView value6 = alertD.findViewById(R.id.edtValueSix);
        value6.setText(bean.getValue6());

        // Education rows have an empty sixth label, so row six is hidden. The else branch runs
        // only for a bean with six labels, and then shows values five and six through
        // getFirstUpperCase.
        if (bean.getKey6().isEmpty()) {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        } else {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);
            TextView key5Text = alertD.findViewById(R.id.textViewTitleFive);
            key5Text.setText(bean.getKey5());
            TextView value5Text = alertD.findViewById(R.id.edtValueFive);
            value5Text.setText(Utils.getFirstUpperCase(bean.getValue5()));

            TextView key6Text = alertD.findViewById(R.id.textViewTitleSix);
            key6Text.setText(bean.getKey6());
            TextView value6Text = alertD.findViewById(R.id.edtValueSix);
            value6Text.setText(Utils.getFirstUpperCase(bean.getValue6()));
        }

        alertD.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            // Any status text other than Completed, in any case, is saved as open.
            String status = ((EditText) alertD.findViewById(R.id.edtValueFive)).getText().toString();
            if (status.equalsIgnoreCase("Completed")) {
                educationStatus = "done";
            } else {
                educationStatus = "open";
            }
            // Ids still at 0 mean nothing was chosen, so they take the row's ids. Example:
            // callStudyLevel preset level 3 and no program was picked, so the second branch gives
            // programId the row's program id. Picking a new level does not reset programId, so a
            // program picked earlier in the same dialog is kept.
            if (studyLevelId == 0 && programId == 0) {
                studyLevelId = bean.getIdOne();
                programId = bean.getIdTwo();
            } else if (programId == 0) {
                programId = bean.getIdTwo();
            } else if (studyLevelId == 0) {
                studyLevelId = bean.getIdOne();
            }
            updateEducationData(studyLevelId, programId,
                    ((EditText) alertD.findViewById(R.id.edtValueThree)).getText().toString(),
                    ((EditText) alertD.findViewById(R.id.edtValueFour)).getText().toString(),
                    educationStatus, bean.getTabId(), alertD);

        });

        alertD.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertD.dismiss();
        });
    }

    /**
     * Fills the dialog for a profession row. Type and Status open fixed pickers, Date opens
     * Utils.datePicker, and Place and Year stay editable. The save maps First, Renewal and Final
     * to first, renewal and final; any other type text is also saved as final.
     */
    private void getProfessionUpdatingDetails(AlertDialog alertD, FiveSetBean bean) {

        TextView key1 = alertD.findViewById(R.id.textViewTitleOne);
        key1.setText(bean.getKey1());
        TextView value1 = alertD.findViewById(R.id.edtValueOne);
        value1.setText(bean.getValue1());

        TextView key2 = alertD.findViewById(R.id.textViewTitleTwo);
        key2.setText(bean.getKey2());
        TextView value2 = alertD.findViewById(R.id.edtValueTwo);
        value2.setText(bean.getValue2());

        TextView key3 = alertD.findViewById(R.id.textViewTitleThree);
        key3.setText(bean.getKey3());
        TextView value3 = alertD.findViewById(R.id.edtValueThree);
        value3.setText(bean.getValue3());

        TextView key4 = alertD.findViewById(R.id.textViewTitleFour);
        key4.setText(bean.getKey4());
        TextView value4 = alertD.findViewById(R.id.edtValueFour);
        value4.setText(bean.getValue4());

        TextView key5 = alertD.findViewById(R.id.textViewTitleFive);
        key5.setText(bean.getKey5());
        TextView value5 = alertD.findViewById(R.id.edtValueFive);
        value5.setText(bean.getValue5());

        TextView key6 = alertD.findViewById(R.id.textViewTitleSix);
        key6.setText(bean.getKey6());
        TextView value6 = alertD.findViewById(R.id.edtValueSix);
        value6.setText(bean.getValue6());

        // Profession rows have an empty sixth label, so row six is hidden here.
        if (bean.getKey6().isEmpty()) {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        } else {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);
            TextView key5Text = alertD.findViewById(R.id.textViewTitleFive);
            key5Text.setText(bean.getKey5());
            TextView value5Text = alertD.findViewById(R.id.edtValueFive);
            value5Text.setText(Utils.getFirstUpperCase(bean.getValue5()));

            TextView key6Text = alertD.findViewById(R.id.textViewTitleSix);
            key6Text.setText(bean.getKey6());
            TextView value6Text = alertD.findViewById(R.id.edtValueSix);
            value6Text.setText(Utils.getFirstUpperCase(bean.getValue6()));
        }

        ((TextView) alertD.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertD.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertD.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        alertD.findViewById(R.id.edtValueOne).setFocusable(false);
        alertD.findViewById(R.id.edtValueFive).setFocusable(false);
        alertD.findViewById(R.id.edtValueTwo).setFocusable(false);

        String arrayType[] = {"First", "Renewal", "Final"};
        alertD.findViewById(R.id.edtValueOne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProfessionType(alertD.findViewById(R.id.edtValueOne), arrayType, "Status");
            }
        });
        alertD.findViewById(R.id.edtValueTwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date field is not focusable, so a tap opens the picker; the keyboard is then
                // hidden in case it was showing.
                Utils.datePicker(mContext, alertD.findViewById(R.id.edtValueTwo));
                Utils.hideKeyboard(mActivity);
            }
        });

        String arrayStatus[] = {"Completed", "Active"};
        alertD.findViewById(R.id.edtValueFive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEducationStatus(alertD.findViewById(R.id.edtValueFive), arrayStatus, "Status");
            }
        });

        alertD.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String type = ((EditText) alertD.findViewById(R.id.edtValueOne)).getText().toString();
            if (type.equalsIgnoreCase("First")) {
                type = "first";
            } else if (type.equalsIgnoreCase("Renewal")) {
                type = "renewal";
            } else {
                type = "final";
            }
            String status = ((EditText) alertD.findViewById(R.id.edtValueFive)).getText().toString();
            if (status.equalsIgnoreCase("Completed")) {
                status = "done";
            } else {
                status = "open";
            }
            // If the date text does not parse, the stack trace is printed and newDate stays empty.
            // The request is still sent, with an empty profession_date.
            DateFormat fmt = new SimpleDateFormat("dd-mm-yyyy");
            String givenDate = ((EditText) alertD.findViewById(R.id.edtValueTwo)).getText().toString();
            Date date = null;
            String newDate = "";
            try {
                date = fmt.parse(givenDate);
                DateFormat fmt2 = new SimpleDateFormat("yyyy-mm-dd");
                newDate = fmt2.format(date);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

            updateProfessionData(type,
                    newDate,
                    ((EditText) alertD.findViewById(R.id.edtValueThree)).getText().toString(),
                    ((EditText) alertD.findViewById(R.id.edtValueFour)).getText().toString(),
                    status, bean.getTabId(), alertD);

        });

        alertD.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertD.dismiss();
        });
    }

    /**
     * Fills the dialog for a formation row, the only tab whose rows carry a sixth label. Stage,
     * House and the row-six Status are pickers; Start and End Year take a date and time keyboard;
     * Any Study Done stays editable. Stage names come from finalStudyArray, set here to the stages
     * callFormationStage loaded. House names come from finalProgramArray, filled by
     * getFormationHouse.
     */
    private void getFormationUpdatingDetails(AlertDialog alertD, FiveSetBean bean) {
        TextView key1 = alertD.findViewById(R.id.textViewTitleOne);
        key1.setText(bean.getKey1());
        TextView value1 = alertD.findViewById(R.id.edtValueOne);
        value1.setText(bean.getValue1());

        ((TextView) alertD.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertD.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertD.findViewById(R.id.edtValueSix)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        TextView value3 = alertD.findViewById(R.id.edtValueThree);
        value3.setInputType(InputType.TYPE_CLASS_DATETIME);

        TextView value4 = alertD.findViewById(R.id.edtValueFour);
        value4.setInputType(InputType.TYPE_CLASS_DATETIME);

        alertD.findViewById(R.id.edtValueOne).setFocusable(false);
        alertD.findViewById(R.id.edtValueTwo).setFocusable(false);
        alertD.findViewById(R.id.edtValueSix).setFocusable(false);

        finalStudyArray = arrayStudyLevel;
        alertD.findViewById(R.id.edtValueOne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFormationStage(alertD.findViewById(R.id.edtValueOne), finalStudyArray, "Select Stage", alertD.findViewById(R.id.edtValueTwo));
            }
        });
        alertD.findViewById(R.id.edtValueTwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFormationHouseArray(alertD.findViewById(R.id.edtValueTwo), finalProgramArray, "Select House");
            }
        });

        String arrayStatus[] = {"Completed", "Active"};
        alertD.findViewById(R.id.edtValueSix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEducationStatus(alertD.findViewById(R.id.edtValueSix), arrayStatus, "Status");
            }
        });

        TextView key2 = alertD.findViewById(R.id.textViewTitleTwo);
        key2.setText(bean.getKey2());
        TextView value2 = alertD.findViewById(R.id.edtValueTwo);
        value2.setText(bean.getValue2());

        TextView key3 = alertD.findViewById(R.id.textViewTitleThree);
        key3.setText(bean.getKey3());
        TextView value3Text = alertD.findViewById(R.id.edtValueThree);
        value3Text.setText(bean.getValue3());

        TextView key4 = alertD.findViewById(R.id.textViewTitleFour);
        key4.setText(bean.getKey4());
        TextView value4Text = alertD.findViewById(R.id.edtValueFour);
        value4Text.setText(bean.getValue4());

        String key5 = bean.getKey5();
        // Label five is written only when it is Any Study Done, and then in a lower-case form. For
        // any other label, the layout's own text stays.
        if (key5.equalsIgnoreCase("Any Study Done")) {
            TextView key = alertD.findViewById(R.id.textViewTitleFive);
            key.setText("Any study done");
        }
        TextView value5 = alertD.findViewById(R.id.edtValueFive);
        value5.setText(bean.getValue5());

        TextView key6 = alertD.findViewById(R.id.textViewTitleSix);
        key6.setText(bean.getKey6());
        TextView value6 = alertD.findViewById(R.id.edtValueSix);
        value6.setText(bean.getValue6());

        if (bean.getKey6().isEmpty()) {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        } else {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);
            if (key5.equalsIgnoreCase("Any Study Done")) {
                TextView key = alertD.findViewById(R.id.textViewTitleFive);
                key.setText("Any study done");
            }
            TextView value5Text = alertD.findViewById(R.id.edtValueFive);
            value5Text.setText(Utils.getFirstUpperCase(bean.getValue5()));

            TextView key6Text = alertD.findViewById(R.id.textViewTitleSix);
            key6Text.setText(bean.getKey6());
            TextView value6Text = alertD.findViewById(R.id.edtValueSix);
            value6Text.setText(Utils.getFirstUpperCase(bean.getValue6()));
        }

        alertD.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            // For this tab the status sits in row six, not in row five as in the other tabs.
            String status = ((EditText) alertD.findViewById(R.id.edtValueSix)).getText().toString();
            if (status.equalsIgnoreCase("Completed")) {
                formationStatus = "done";
            } else {
                formationStatus = "open";
            }
            // The stage id is usually preset by callFormationStage from the row's stage name, so
            // this often lands in the second branch, where a house id of 0 takes the row's house
            // id.
            if (formationStageId == 0 && formationHouseId == 0) {
                formationStageId = bean.getIdOne();
                formationHouseId = bean.getIdTwo();
            } else if (formationHouseId == 0) {
                formationHouseId = bean.getIdTwo();
            } else if (formationStageId == 0) {
                formationStageId = bean.getIdOne();
            }

            updateFormationData(formationStageId, formationHouseId,
                    ((EditText) alertD.findViewById(R.id.edtValueThree)).getText().toString(),
                    ((EditText) alertD.findViewById(R.id.edtValueFour)).getText().toString(),
                    ((EditText) alertD.findViewById(R.id.edtValueFive)).getText().toString().equals("-----")
                            ? "" : ((EditText) alertD.findViewById(R.id.edtValueFive)).getText().toString(),
                    formationStatus, bean.getTabId(), alertD);

        });

        alertD.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertD.dismiss();
        });
    }

    /**
     * Fills the dialog for a holy order row. Order and Status open fixed pickers, Date opens the
     * date picker, and Place and Minister stay editable.
     */
    private void getHolyOrderUpdatingDetails(AlertDialog alertD, FiveSetBean bean) {
        TextView key1 = alertD.findViewById(R.id.textViewTitleOne);
        key1.setText(bean.getKey1());
        TextView value1 = alertD.findViewById(R.id.edtValueOne);
        value1.setText(bean.getValue1());

        TextView key2 = alertD.findViewById(R.id.textViewTitleTwo);
        key2.setText(bean.getKey2());
        TextView value2 = alertD.findViewById(R.id.edtValueTwo);
        value2.setText(bean.getValue2());

        TextView key3 = alertD.findViewById(R.id.textViewTitleThree);
        key3.setText(bean.getKey3());
        TextView value3Text = alertD.findViewById(R.id.edtValueThree);
        value3Text.setText(bean.getValue3());

        TextView key4 = alertD.findViewById(R.id.textViewTitleFour);
        key4.setText(bean.getKey4());
        TextView value4 = alertD.findViewById(R.id.edtValueFour);
        value4.setText(bean.getValue4());

        TextView key5 = alertD.findViewById(R.id.textViewTitleFive);
        key5.setText(bean.getKey5());
        TextView value5 = alertD.findViewById(R.id.edtValueFive);
        value5.setText(bean.getValue5());

        TextView key6 = alertD.findViewById(R.id.textViewTitleSix);
        key6.setText(bean.getKey6());
        TextView value6 = alertD.findViewById(R.id.edtValueSix);
        value6.setText(bean.getValue6());

        if (bean.getKey6().isEmpty()) {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        } else {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);
            TextView key5Text = alertD.findViewById(R.id.textViewTitleFive);
            key5Text.setText(bean.getKey5());
            TextView value5Text = alertD.findViewById(R.id.edtValueFive);
            value5Text.setText(Utils.getFirstUpperCase(bean.getValue5()));

            TextView key6Text = alertD.findViewById(R.id.textViewTitleSix);
            key6Text.setText(bean.getKey6());
            TextView value6Text = alertD.findViewById(R.id.edtValueSix);
            value6Text.setText(Utils.getFirstUpperCase(bean.getValue6()));
        }

        ((TextView) alertD.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertD.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        alertD.findViewById(R.id.edtValueOne).setFocusable(false);
        alertD.findViewById(R.id.edtValueFive).setFocusable(false);
        // The date field is not focusable, so the first tap reaches the listener that opens the
        // date picker.
        alertD.findViewById(R.id.edtValueTwo).setFocusable(false);

        String arrayType[] = {"Lector", "Acolyte", "Deacon", "Priest", "Bishop"};
        alertD.findViewById(R.id.edtValueOne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProfessionType(alertD.findViewById(R.id.edtValueOne), arrayType, "Select Order");
            }
        });
        alertD.findViewById(R.id.edtValueTwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.datePicker(mContext, alertD.findViewById(R.id.edtValueTwo));
                Utils.hideKeyboard(mActivity);
            }
        });

        String arrayStatus[] = {"Completed", "Active"};
        alertD.findViewById(R.id.edtValueFive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEducationStatus(alertD.findViewById(R.id.edtValueFive), arrayStatus, "Select Status");
            }
        });

        alertD.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            // Lector, Acolyte, Deacon and Priest map to their lowercase codes. Any other text,
            // Bishop included, is saved as bishop.
            String order = ((EditText) alertD.findViewById(R.id.edtValueOne)).getText().toString();
            if (order.equalsIgnoreCase("Lector")) {
                order = "lector";
            } else if (order.equalsIgnoreCase("Acolyte")) {
                order = "acolyte";
            } else if (order.equalsIgnoreCase("Deacon")) {
                order = "deacon";
            } else if (order.equalsIgnoreCase("Priest")) {
                order = "priest";
            } else {
                order = "bishop";
            }
            String status = ((EditText) alertD.findViewById(R.id.edtValueFive)).getText().toString();
            if (status.equalsIgnoreCase("Completed")) {
                status = "done";
            } else {
                status = "open";
            }
            DateFormat fmt = new SimpleDateFormat("dd-mm-yyyy");
            String givenDate = ((EditText) alertD.findViewById(R.id.edtValueTwo)).getText().toString();
            Date date = null;
            String newDate = "";
            try {
                date = fmt.parse(givenDate);
                DateFormat fmt2 = new SimpleDateFormat("yyyy-mm-dd");
                newDate = fmt2.format(date);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            updateHolyOrderData(order, newDate,
                    ((EditText) alertD.findViewById(R.id.edtValueThree)).getText().toString(),
                    ((EditText) alertD.findViewById(R.id.edtValueFour)).getText().toString(),
                    status, bean.getTabId(), alertD);

        });

        alertD.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertD.dismiss();
        });
    }

    /**
     * Fills the dialog for a family row. Gender and Relationship are fixed pickers, Name and
     * Contact Number stay editable, and rows five and six are hidden because both of their labels
     * are empty.
     */
    private void getFamilyInfoUpdatingDetails(AlertDialog alertD, FiveSetBean bean) {
        TextView key1 = alertD.findViewById(R.id.textViewTitleOne);
        key1.setText(bean.getKey1());
        TextView value1 = alertD.findViewById(R.id.edtValueOne);
        value1.setText(bean.getValue1());

        TextView key2 = alertD.findViewById(R.id.textViewTitleTwo);
        key2.setText(bean.getKey2());
        TextView value2 = alertD.findViewById(R.id.edtValueTwo);
        value2.setText(bean.getValue2());

        TextView key3 = alertD.findViewById(R.id.textViewTitleThree);
        key3.setText(bean.getKey3());
        TextView value3Text = alertD.findViewById(R.id.edtValueThree);
        // The relationship shows as Parent only when the stored value is parent, in any case.
        // Every other value, an empty one included, shows as Siblings and is saved as siblings.
        if (bean.getValue3().equalsIgnoreCase("parent")) {
            value3Text.setText("Parent");
        } else {
            value3Text.setText("Siblings");
        }

        TextView key4 = alertD.findViewById(R.id.textViewTitleFour);
        key4.setText(bean.getKey4());
        TextView value4 = alertD.findViewById(R.id.edtValueFour);
        value4.setText(bean.getValue4());

        TextView key5 = alertD.findViewById(R.id.textViewTitleFive);
        key5.setText(bean.getKey5());
        TextView value5 = alertD.findViewById(R.id.edtValueFive);
        value5.setText(bean.getValue5());

        TextView key6 = alertD.findViewById(R.id.textViewTitleSix);
        key6.setText(bean.getKey6());
        TextView value6 = alertD.findViewById(R.id.edtValueSix);
        value6.setText(bean.getValue6());

        // Covers four cases: both labels empty hides rows five and six, and one empty label hides
        // just that row. Only when both labels are present is row six shown, with values five and
        // six passed through getFirstUpperCase.
        if (bean.getKey6().isEmpty() && bean.getKey5().isEmpty()) {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
            alertD.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
        } else if (bean.getKey5().isEmpty()) {
            alertD.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
        } else if (bean.getKey6().isEmpty()) {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        } else {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);
            TextView key5Text = alertD.findViewById(R.id.textViewTitleFive);
            key5Text.setText(bean.getKey5());
            TextView value5Text = alertD.findViewById(R.id.edtValueFive);
            value5Text.setText(Utils.getFirstUpperCase(bean.getValue5()));

            TextView key6Text = alertD.findViewById(R.id.textViewTitleSix);
            key6Text.setText(bean.getKey6());
            TextView value6Text = alertD.findViewById(R.id.edtValueSix);
            value6Text.setText(Utils.getFirstUpperCase(bean.getValue6()));
        }

        ((TextView) alertD.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertD.findViewById(R.id.edtValueThree)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        alertD.findViewById(R.id.edtValueTwo).setFocusable(false);
        alertD.findViewById(R.id.edtValueThree).setFocusable(false);

        String array[] = {"Male", "Female"};
        alertD.findViewById(R.id.edtValueTwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProfessionType(alertD.findViewById(R.id.edtValueTwo), array, "Select Gender");
            }
        });

        String arrayStatus[] = {"Parent", "Siblings"};
        // The relationship picker reuses the generic picker, which only writes the chosen text
        // into the field.
        alertD.findViewById(R.id.edtValueThree).setOnClickListener(view -> {
            getEducationStatus(alertD.findViewById(R.id.edtValueThree), arrayStatus, "Select Relationship");
        });

        alertD.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String gender = ((EditText) alertD.findViewById(R.id.edtValueTwo)).getText().toString();
            if (gender.equalsIgnoreCase("Male")) {
                gender = "male";
            } else {
                gender = "female";
            }
            String relationship = ((EditText) alertD.findViewById(R.id.edtValueThree)).getText().toString();
            if (relationship.equalsIgnoreCase("Parent")) {
                relationship = "parent";
            } else {
                relationship = "siblings";
            }
            updateFamilyInfo(((EditText) alertD.findViewById(R.id.edtValueOne)).getText().toString(),
                    gender,
                    relationship,
                    ((EditText) alertD.findViewById(R.id.edtValueFour)).getText().toString(),
                    bean.getTabId(), alertD);

        });

        alertD.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertD.dismiss();
        });
    }

    /**
     * Fills the dialog for a ministry row. House is a picker over finalStudyArray, set here to the
     * houses callMemberMinistryHouse loaded. Roles is a picker that appends each chosen role, and
     * From and To take a date and time keyboard while staying editable.
     */
    private void getMemberMinistryUpdatingDetails(AlertDialog alertD, FiveSetBean bean) {

        TextView key1 = alertD.findViewById(R.id.textViewTitleOne);
        key1.setText(bean.getKey1());
        TextView value1 = alertD.findViewById(R.id.edtValueOne);
        value1.setText(bean.getValue1());

        ((TextView) alertD.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) alertD.findViewById(R.id.edtValueFour)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        TextView value2 = alertD.findViewById(R.id.edtValueTwo);
        value2.setInputType(InputType.TYPE_CLASS_DATETIME);
        TextView value3 = alertD.findViewById(R.id.edtValueThree);
        value3.setInputType(InputType.TYPE_CLASS_DATETIME);

        alertD.findViewById(R.id.edtValueOne).setFocusable(false);
        alertD.findViewById(R.id.edtValueFour).setFocusable(false);

        finalStudyArray = arrayStudyLevel;
        // Fresh role lists for each dialog, so picks from an earlier ministry edit are not carried
        // into this one.
        mMinistryRolesId = new ArrayList<>();
        mMinistryRoles = new ArrayList<>();
        alertD.findViewById(R.id.edtValueOne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMemberMinistryHouse(alertD.findViewById(R.id.edtValueOne), finalStudyArray, "Select House", alertD.findViewById(R.id.edtValueTwo));
            }
        });
        alertD.findViewById(R.id.edtValueFour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMemberMinistryRolesArray(alertD.findViewById(R.id.edtValueFour), finalProgramArray, "Select Roles");
            }
        });

        TextView key2 = alertD.findViewById(R.id.textViewTitleTwo);
        key2.setText(bean.getKey2());
        TextView value2text = alertD.findViewById(R.id.edtValueTwo);
        value2text.setText(bean.getValue2());

        TextView key3 = alertD.findViewById(R.id.textViewTitleThree);
        key3.setText(bean.getKey3());
        TextView value3text = alertD.findViewById(R.id.edtValueThree);
        value3text.setText(bean.getValue3());

        TextView key4 = alertD.findViewById(R.id.textViewTitleFour);
        key4.setText(bean.getKey4());
        TextView value4text = alertD.findViewById(R.id.edtValueFour);
        value4text.setText(bean.getValue4());


        TextView key5 = alertD.findViewById(R.id.textViewTitleFive);
        key5.setText(bean.getKey5());
        TextView value5 = alertD.findViewById(R.id.edtValueFive);
        value5.setText(bean.getValue5());

        TextView key6 = alertD.findViewById(R.id.textViewTitleSix);
        key6.setText(bean.getKey6());
        TextView value6 = alertD.findViewById(R.id.edtValueSix);
        value6.setText(bean.getValue6());

        if (bean.getKey6().isEmpty() && bean.getKey5().isEmpty()) {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
            alertD.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
        } else if (bean.getKey5().isEmpty()) {
            alertD.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
        } else if (bean.getKey6().isEmpty()) {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        } else {
            alertD.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);
            TextView key5Text = alertD.findViewById(R.id.textViewTitleFive);
            key5Text.setText(bean.getKey5());
            TextView value5Text = alertD.findViewById(R.id.edtValueFive);
            value5Text.setText(Utils.getFirstUpperCase(bean.getValue5()));

            TextView key6Text = alertD.findViewById(R.id.textViewTitleSix);
            key6Text.setText(bean.getKey6());
            TextView value6Text = alertD.findViewById(R.id.edtValueSix);
            value6Text.setText(Utils.getFirstUpperCase(bean.getValue6()));
        }
        alertD.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String houseName = ((EditText) alertD.findViewById(R.id.edtValueOne)).getText().toString();
            String dateFrom = ((EditText) alertD.findViewById(R.id.edtValueTwo)).getText().toString();
            String dateTo = ((EditText) alertD.findViewById(R.id.edtValueThree)).getText().toString();
            String ministryRoles = ((EditText) alertD.findViewById(R.id.edtValueFour)).getText().toString();
            int strRoleId = 0;

            // The field is split on commas and each piece trimmed, so both the loaded A, B and the
            // picked A,B give A and B. Names match ignoring case. A name with no match adds no id,
            // and a name picked twice adds its id twice.
            String[] strRolArray = ministryRoles.split("[,]", 0);
            mMinistryRolesId.clear();

            // Map the selected role names back to their ids
            for (int k = 0; k < strRolArray.length; k++) {
                for (int i = 0; i < mSubEditMemberMinistryRolesList.size(); i++) {
                    if (strRolArray[k].trim().equalsIgnoreCase(mSubEditMemberMinistryRolesList.get(i).getName())) {
                        strRoleId = mSubEditMemberMinistryRolesList.get(i).getId();
                        mMinistryRolesId.add(strRoleId);
                    }
                }

            }
            // List.toString gives [3, 7]. Dropping the brackets and the space after each comma
            // leaves 3,7, and an empty list gives nothing between the brackets of the write.
            String roleId = mMinistryRolesId.toString();
            String mRoleId = roleId.substring(1, roleId.length() - 1).replace(", ", ",");

            // Ids still at 0 take the row's ids. The house id comes from here, while the written
            // roles come from mRoleId.
            if (memberMisistryHouseId == 0 && memberMisistryRolesId == 0) {
                memberMisistryHouseId = bean.getIdOne();
                memberMisistryRolesId = bean.getIdTwo();
            } else if (memberMisistryRolesId == 0) {
                memberMisistryRolesId = bean.getIdTwo();
            } else if (memberMisistryHouseId == 0) {
                memberMisistryHouseId = bean.getIdOne();
            }

            updateMemberMinistry(memberMisistryHouseId, mRoleId, dateFrom, dateTo, bean.getTabId(), alertD);

        });

        alertD.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertD.dismiss();
        });
    }

    /**
     * Shows the names as a list. The tapped index is also used on mSubEditStudyLevelList, which
     * works because the names were built from that list in the same order. Choosing a level stores
     * its id and fetches that level's programs, which opens the program picker when any exist.
     */
    private void getStudyLevel(EditText editText, String[] arrayPrio, String hint, EditText tvEducationProgram) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(hint)
                .setItems(arrayPrio, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(arrayPrio[which]);
                        studyLevelId = mSubEditStudyLevelList.get(which).getId();
                        // Load the programs of the chosen study level
                        getPrograms(mSubEditStudyLevelList.get(which).getId(), tvEducationProgram);
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Sets the program field and programId from the same index into mSubEditProgramList that built
     * the names.
     */
    private void getProgramsArray(EditText editText, String[] arrayPrio, String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(hint)
                .setItems(arrayPrio, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(arrayPrio[which]);
                        programId = mSubEditProgramList.get(which).getId();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Uses the index into mSubEditFormationHouseList, which matches the order getFormationHouse
     * built the house names in.
     */
    private void getFormationHouseArray(EditText editText, String[] arrayPrio, String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(hint)
                .setItems(arrayPrio, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(arrayPrio[which]);
                        formationHouseId = mSubEditFormationHouseList.get(which).getId();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Each pick appends to mMinistryRoles and rewrites the whole field with the picks joined by
     * commas. The first pick therefore replaces the roles loaded from the row. Example: picking A
     * and then B shows A, then A,B. memberMisistryRolesId keeps the last picked id.
     */
    private void getMemberMinistryRolesArray(EditText etMemberMinsitryRoles, String[] arrayPrio, String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(hint)
                .setItems(arrayPrio, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mMinistryRoles.add(arrayPrio[which]);
                        String array = mMinistryRoles.toString();
                        String mMinistryRolesArray = array.substring(1, array.length() - 1).replace(", ", ",");
                        etMemberMinsitryRoles.setText(mMinistryRolesArray);
                        memberMisistryRolesId = mSubEditMemberMinistryRolesList.get(which).getId();

                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Generic single-choice picker that writes the chosen text into the field and nothing else.
     * Status and relationship choices both use it.
     */
    private void getEducationStatus(EditText editText, String[] arrayPrio, String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(hint)
                .setItems(arrayPrio, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(arrayPrio[which]);
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Another generic single-choice picker that only sets the field text. Profession type, holy
     * order and gender use it.
     */
    private void getProfessionType(EditText editText, String[] arrayPrio, String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(hint)
                .setItems(arrayPrio, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(arrayPrio[which]);
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Stores the stage id by the same index into mSubEditFormationList that built the stage names.
     */
    private void getFormationStage(EditText editText, String[] arrayPrio, String hint, EditText mNext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(hint)
                .setItems(arrayPrio, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(arrayPrio[which]);
                        formationStageId = mSubEditFormationList.get(which).getId();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Stores the house id by index into mSubEditMemberMinistryList. Formation and ministry both
     * load communities, but each flow keeps its own list.
     */
    private void getMemberMinistryHouse(EditText editText, String[] arrayPrio, String hint, EditText mNext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(hint)
                .setItems(arrayPrio, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(arrayPrio[which]);
                        memberMisistryHouseId = mSubEditMemberMinistryList.get(which).getId();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * First step of a Formation edit. Loads the formation stages, presets formationStageId to the
     * stage whose name equals the row's shown stage, and fills arrayStudyLevel with the names. It
     * then calls getFormationHouse, which opens the dialog. With no stages it shows the no-data
     * text and stops.
     */
    private void callFormationStage(FiveSetBean bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation.stage?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubEditFormationList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    int mId = mProfileDetailsResponseObject.getInt("id");
                                    String name = mProfileDetailsResponseObject.getString("name");

                                    EditStudyLevelBean editStudyLevelBean = new EditStudyLevelBean(mId, name);
                                    mSubEditFormationList.add(editStudyLevelBean);
                                }
                                if (mSubEditFormationList != null) {
                                    for (int i = 0; i < mSubEditFormationList.size(); i++) {
                                        // Comparison is exact and case-sensitive. An empty or
                                        // unmatched name leaves formationStageId at 0, which the
                                        // save later replaces with the row's stage id.
                                        if (mSubEditFormationList.get(i).getName().equals(bean.getValue1())) {
                                            formationStageId = mSubEditFormationList.get(i).getId();
                                        }
                                        arrayStudyLevel = new String[mSubEditFormationList.size()];
                                        for (int j = 0; j < mSubEditFormationList.size(); j++) {
                                            arrayStudyLevel[j] = mSubEditFormationList.get(j).getName();
                                        }
                                    }
                                }
                                if (bean != null) {
                                    finalStudyArray = arrayProgram;
                                    getFormationHouse(bean);
                                }
                                mTextViewTitle.setText(memberName + " " + bean.getTabType());
                                mTextViewTitle.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mSubmenuRecycler.setVisibility(View.GONE);
                                mNoDataFound.setVisibility(View.VISIBLE);
                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }

                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }

                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * First step of a Member Ministry edit. Loads all communities as houses and presets
     * memberMisistryHouseId to the one whose name equals the row's house name. It then calls
     * getMemberMinistryRoles, which opens the dialog. With no communities it shows the no-data
     * text and stops.
     */
    private void callMemberMinistryHouse(FiveSetBean bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubEditMemberMinistryList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        JSONArray mProfileDetailsResponseArray;
                        JSONObject mProfileDetailsResponseObject;
                        try {
                            mProfileDetailsResponseArray = response.getJSONArray("data");
                            if (mProfileDetailsResponseArray.length() > 0) {
                                for (int i = 0; i < mProfileDetailsResponseArray.length(); i++) {
                                    mProfileDetailsResponseObject = mProfileDetailsResponseArray.getJSONObject(i);
                                    int mId = mProfileDetailsResponseObject.getInt("id");
                                    String name = mProfileDetailsResponseObject.getString("name");

                                    EditStudyLevelBean editStudyLevelBean = new EditStudyLevelBean(mId, name);
                                    mSubEditMemberMinistryList.add(editStudyLevelBean);
                                }
                                if (mSubEditMemberMinistryList != null) {
                                    for (int i = 0; i < mSubEditMemberMinistryList.size(); i++) {
                                        // Comparison is exact and case-sensitive. With duplicate
                                        // names the last match wins, and with none the id stays 0
                                        // until the save falls back to the row's house id.
                                        if (mSubEditMemberMinistryList.get(i).getName().equals(bean.getValue1())) {
                                            memberMisistryHouseId = mSubEditMemberMinistryList.get(i).getId();
                                        }
                                        arrayStudyLevel = new String[mSubEditMemberMinistryList.size()];
                                        for (int j = 0; j < mSubEditMemberMinistryList.size(); j++) {
                                            arrayStudyLevel[j] = mSubEditMemberMinistryList.get(j).getName();
                                        }
                                    }
                                }
                                if (bean != null) {
                                    finalStudyArray = arrayProgram;
                                    getMemberMinistryRoles(bean);
                                }
                                mTextViewTitle.setText(memberName + " " + bean.getTabType());
                                mTextViewTitle.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mSubmenuRecycler.setVisibility(View.GONE);
                                mNoDataFound.setVisibility(View.VISIBLE);
                            }

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mSubmenuRecycler.setVisibility(View.GONE);
                            mNoDataFound.setVisibility(View.VISIBLE);
                        }

                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }

                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Handles a tab tap from the strip: records the tab name, sets the title and reloads through
     * refreshTabs, which also sets the arrows.
     */
    @Override
    public void onSubMenuClick(String selectedItem, int position) {
        sCurrentModule = selectedItem;
        mTextViewTitle.setText(memberName + " " + sCurrentModule);
        mTextViewTitle.setVisibility(View.VISIBLE);
        refreshTabs();
    }

    /**
     * Prepares text for a quoted slot in a values literal. Backslashes are doubled first, so the
     * backslash then added before a quote is not doubled again. Quotes, newlines and carriage
     * returns are then escaped, and the result is URL-encoded as UTF-8. Example: O'Neil becomes
     * O\'Neil and then O%5C%27Neil, and a space becomes +.
     */
    private static String escapeValue(String value) {
        String escaped = value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        try {
            return URLEncoder.encode(escaped, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return escaped;
        }
    }

    /**
     * Passes a plain decimal number through unquoted and quotes anything else after escapeValue.
     * Examples: 3 and -2.5 stay bare, while 3. and 1e3 don't match the pattern and are sent as
     * '3.' and '1e3'.
     */
    private static String numberValue(String value) {
        return value.matches("-?\\d+(\\.\\d+)?") ? value : "'" + escapeValue(value) + "'";
    }

    /**
     * Gives the row list a new adapter over the given rows, and a new layout manager each time as
     * well. The adapter also receives strOwnMember and this fragment.
     */
    private void setSubData(ArrayList<FiveSetBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mSubmenuRecycler.setLayoutManager(layoutManager);
        mSubmenuRecycler.setItemAnimator(new DefaultItemAnimator());
        mSubMenuDetailsAdapter = new SubMenuListAdapter(list, mContext, strOwnMember, this);
        mSubmenuRecycler.setAdapter(mSubMenuDetailsAdapter);
    }
}
