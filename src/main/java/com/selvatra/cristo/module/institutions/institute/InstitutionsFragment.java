/*
 * Shows institution records on one screen in one of three forms, chosen by a key and id: a detail
 * card with the institution's members, an expandable list of institutions, or a list of other
 * institutions. onViewCreated reads the user id and key from ApplicationSettings and lets the
 * arguments replace them with a house or institution id. It then sets up the tabs and listeners
 * and starts the first request. getInstituteList and getOtherInstituteList each send a GET with a
 * bearer token, and their responses turn every data row into an InstituteParentBean and
 * InstituteChildBean. Those beans fill a shared parent list and a name-keyed child map, and
 * getInstituteList may then call getInstituteMembers to fill the card's member list. The tab,
 * refresh and load-more listeners either reset or keep those shared lists before asking again, and
 * mListSize carries the number of rows already loaded into the offset of the next page.
 */
package com.selvatra.cristo.module.institutions.institute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
import com.selvatra.cristo.module.members.member.MemberListBean;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Fragment with an empty public constructor. The id and key it shows are not passed to the
 * constructor; they come from its arguments bundle or from ApplicationSettings, and both are read
 * again each time its view is created.
 */
public class InstitutionsFragment extends Fragment {
    private ImageView mImageViewBack,ownInstituteImage, mImageViewAdd,mImageRefresh;
    private TextView mTextViewTitle;
    private ExpandableListView mExpandableListView;
    private CardView card_Community;
    private RecyclerView instituteMemberRecycle;
    /**
     * Members of the institution shown on the card. getInstituteMembers replaces this list on
     * every call before filling it from the response.
     */
    private ArrayList<CommunityMemberModel> memberBeanArrayList;
    private LinearLayout mLoadmoreLinearLayout, mOwnInstituteLinear,provinceInstitution;
    private EditText mSearchView;
    private TextView mNoData, mLoadMore;
    private ProgressBar mLoadMoreProgressBar;
    private TextView txtEmail,txtPhone,mProvince,mOtherProvince,txtHouseCommunity,txtParish,txtMinistry,
    txtAddress,txtDiocese,txtInstituteName,txtCategory,txtInstituteHead;
    private List<String> parentList = new ArrayList<>();
    private List<String> mParentList;
    private Activity mActivity;
    private Boolean flag = false;
    /**
     * Holds the one child row being built inside a response loop. After each row is stored in the
     * map it is replaced by a new list, so every map entry keeps its own one-element list.
     */
    private ArrayList<InstituteChildBean> instituteChildList;
    /**
     * Group rows of the expandable list, kept in the order the server returned them.
     * getInstituteList appends to it across load-more pages, while getOtherInstituteList replaces
     * it on every response.
     */
    private ArrayList<InstituteParentBean> instituteParentList;
    /**
     * Maps an institution's name to its one-element child list. Two rows with the same name share
     * a key, so the later row's details replace the earlier one's in the map, while both rows stay
     * in the parent list.
     */
    private HashMap<String, List<InstituteChildBean>> expandableListDetail = new HashMap<>();
    /**
     * Rebuilt after every successful list response. The search box filters it only when it is not
     * null.
     */
    private InstituteExpandableAdapter mInstituteListAdapter;
    private Context mContext;
    private HashMap<String, List<MemberListBean>> mMapList;
    /**
     * Together with userKey, this decides every query: userKey names the server field to match,
     * such as community_id, institution_id, rel_province_id or member_id, and userId is the value
     * it is matched against.
     */
    private int userId = 0;
    private String userKey = "";
    /**
     * Read from the arguments and shown as the title only when the saved user_role is Institution.
     */
    private String instituteType = "";
    /**
     * Set only by the four-argument checkNullArrayValues, from element 0 of the array, when
     * provType is isMember.
     */
    int memberId = 0;
    /**
     * Number of institutions loaded so far. It is the offset of the next page in the paged query
     * and the upper bound for the saved position to expand. Example: after a first page of 250
     * rows it is 250, so the next request asks from offset 250.
     */
    private int mListSize = 0;
    /**
     * Becomes true once load more is tapped. getInstituteList then shows the small bar under the
     * list instead of the full-screen progress view, and it leaves the list visible while loading.
     */
    private boolean  isLoadMoreClicked = false;
    /**
     * Holds the response's is_final flag. When it is true the load-more row is hidden; when false
     * the button stays available.
     */
    private boolean  finalStatus = false;
    /**
     * Tells the refresh button which tab to reload. The two tab clicks set it.
     */
    private boolean isOwnTabSelected = true;
    /**
     * Count read from the other_institution setting and shown inside the other-tab label.
     */
    private int count = 0;
    /**
     * Image and name of the last institution parsed. They are shown by the dialog opened from the
     * card's image, and both stay empty strings until a response arrives.
     */
    private String instituteImgUrl = "";
    private String instituteName = "";
    private View mProvinceTab,mOtherProvinceTab;
    /**
     * A half-turn about its centre over five seconds. A refresh for keys other than
     * rel_province_id and institution_id starts it on the add icon.
     */
    private RotateAnimation rotate;
    private RelativeLayout makeCall,makeEmail;
    private OtherInstituteAdapter otherInstituteAdapter;
    /**
     * Id-and-name rows for the list built by getOtherInstituteListForAll.
     */
    private ArrayList<ProvinceMemberListBean> otherInstituteListBeanArrayList;
    private RecyclerView otherIntituteRecyclerView, mRecyclerViewInstitutions;
    public InstitutionsFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_institutions, container, false);
        mContext = getContext();
        mActivity = getActivity();
        mImageViewBack = (ImageView) view.findViewById(R.id.imageViewBackForImage);
        mTextViewTitle = (TextView) view.findViewById(R.id.textViewLocation);
        // Only the header, card, image and tab container views are bound here. The rest, including
        // several views bound here again, are looked up in onViewCreated on the same inflated
        // view.
        card_Community = (CardView) view.findViewById(R.id.card_Community);
        ownInstituteImage = (ImageView) view.findViewById(R.id.memberImage);
        provinceInstitution = (LinearLayout) view.findViewById(R.id.provinceInstitution);
        otherIntituteRecyclerView = (RecyclerView)view.findViewById(R.id.otherIntituteRecycler);
        mTextViewTitle.setText(R.string.institutions);
        mImageViewAdd = (ImageView) view.findViewById(R.id.imageViewAdd);
        mOwnInstituteLinear = (LinearLayout) view.findViewById(R.id.idOenInstituteLinear);
        // The add icon starts hidden. Refresh later runs the rotation on it without changing its
        // visibility.
        mImageViewAdd.setVisibility(View.GONE);
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Sets up every view state and listener, then starts the first load. Any tab, refresh or
        // load-more click depends on the key, views and lists prepared here.
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();
        mImageViewBack = (ImageView) view.findViewById(R.id.imageViewBackForImage);
        mSearchView = (EditText) view.findViewById(R.id.editTextSubjectSearch);
        mTextViewTitle = (TextView) view.findViewById(R.id.textViewLocation);
        mImageRefresh = (ImageView) view.findViewById(R.id.image_refresh);
        mExpandableListView = (ExpandableListView) view.findViewById(R.id.expandableMenberList);
        mProvince = (TextView) view.findViewById(R.id.ownProvince);
        mOtherProvince = (TextView) view.findViewById(R.id.otherProvince);
        mProvinceTab = (View) view.findViewById(R.id.provinceTab);
        mOtherProvinceTab = (View) view.findViewById(R.id.otherProvinceTab);
        mLoadmoreLinearLayout = (LinearLayout) view.findViewById(R.id.idMoreLyt);

        makeCall = (RelativeLayout) view.findViewById(R.id.makeCallsRelative);
        makeEmail = (RelativeLayout) view.findViewById(R.id.makeEmailRelative);
        // Defaults apply when nothing was saved: user id 0 and an empty key.
        userId = ApplicationSettings.read("userId",0);
        userKey = ApplicationSettings.read("user_key","");
        // Opened for one house's institutions, or for one institution, whose id stands in for
        // the user's own.
        if (getArguments() != null && getArguments().containsKey("communityId")) {
            userId = getArguments().getInt("communityId");
            userKey = "community_id";
        } else if (getArguments() != null && getArguments().containsKey("InstituteId")) {
            userId = getArguments().getInt("InstituteId");
            userKey = "institution_id";
        }

        mLoadMoreProgressBar = (ProgressBar) view.findViewById(R.id.loadMoreProgressBar);
        // The small load-more bar and button start hidden. The response of a paged query decides
        // whether the button shows.
        mLoadMoreProgressBar.setVisibility(View.GONE);
        mLoadMore = (TextView) view.findViewById(R.id.loadMorePage);
        mLoadMore.setVisibility(View.GONE);

        txtPhone = (TextView)view.findViewById(R.id.phone);
        txtEmail = (TextView)view.findViewById(R.id.email);
        txtHouseCommunity = (TextView)view.findViewById(R.id.community_val);
        txtInstituteHead = (TextView)view.findViewById(R.id.superior_val);
        txtParish = (TextView)view.findViewById(R.id.parish_val);
        txtMinistry = (TextView)view.findViewById(R.id.ministry_val);
        txtCategory = (TextView)view.findViewById(R.id.category_val);
        txtDiocese = (TextView)view.findViewById(R.id.diocese_val);
        txtAddress = (TextView)view.findViewById(R.id.address_val);
        instituteMemberRecycle = (RecyclerView)view.findViewById(R.id.instituteMemberRecycle);
        // A new view starts in first-load mode, so the first request uses the full-screen progress
        // view.
        isLoadMoreClicked = false;
        mOtherProvinceTab.setVisibility(View.GONE);
        // Opens a share chooser for plain text addressed to the email on screen. An empty text or
        // the literal word null shows a toast instead.
        txtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = txtEmail.getText().toString();
                if(email != null && !email.equals("null") && !email.equals("")) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in
                    // a one-element array.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    mContext.startActivity(Intent.createChooser(emailIntent, ""));
                } else {
                    Toast.makeText(mContext,"No Mail Found ",Toast.LENGTH_SHORT).show();
                }
            }
        });
        ownInstituteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the stored image URL and name in a dialog. These values come from the last
                // row parsed, not from the row that was tapped.
                Utils.imageViewDialog(instituteImgUrl,instituteName,mContext);
            }
        });
        // Read once per view. The label does not change when a list loads later.
        count = ApplicationSettings.read("other_institution",0);
        // Province users see only the own label, and both tab underlines are hidden.
        if (userKey.equalsIgnoreCase("rel_province_id")){
            mProvince.setVisibility(View.VISIBLE);
            mOtherProvince.setVisibility(View.GONE);
            mProvinceTab.setVisibility(View.GONE);
            mOtherProvinceTab.setVisibility(View.GONE);
        }else if (!userKey.equalsIgnoreCase("community_id")){
            mLoadmoreLinearLayout.setVisibility(View.GONE);
            mOtherProvince.setText("Other Institutions ("+count+")");
            mProvince.setText(ApplicationSettings.read("InstituteName",""));
        }
        // These four lines run for every key after the branch above. Both labels end up visible,
        // reading My Institutions and the other-institution count, so only the underline and
        // load-more visibility set above remain in effect.
        mOtherProvince.setText("Other Institutions ("+count+")");
        mProvince.setText("My Institutions");
        mProvince.setVisibility(View.VISIBLE);
        mOtherProvince.setVisibility(View.VISIBLE);
        mNoData = (TextView) view.findViewById(R.id.no_data);
        mMapList = new HashMap<>();
        mParentList = new ArrayList<>();
         // Rotates from 0 to 180 degrees about the view's centre, at half its width and half its
         // height.
         rotate= new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Turns at constant speed across the 5000 ms.
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        // The search box stays hidden until a list response shows it.
        mSearchView.setVisibility(View.GONE);
        Bundle bundle = this.getArguments();
        // The own tab's underline shows by default. The branches below may change this.
        mProvinceTab.setVisibility(View.VISIBLE);
        mOtherProvinceTab.setVisibility(View.GONE);
        if (bundle != null) {
            instituteType = bundle.getString("instituteType");
                // Compares the role ignoring case; every other role gets the fixed Institutions
                // title.
                if (ApplicationSettings.read("user_role","").equalsIgnoreCase("Institution")){
                    mTextViewTitle.setText(instituteType);
                }else {
                    mTextViewTitle.setText("Institutions");
                }


        }
        // The own tab loads with getInstituteList; when "istitutions_clicked" is set the other tab
        // loads with getOtherInstituteList.
        if (Utils.isOnline(mContext)) {
            // Starts with fresh lists and offset 0, so the first page begins at the first row and
            // appends to nothing.
            instituteChildList = new ArrayList<>();
            instituteParentList = new ArrayList<>();
            expandableListDetail = new HashMap<>();
            mListSize = 0;

            // A saved istitutions_clicked flag opens the other list first instead of the own list.
            if (ApplicationSettings.read("istitutions_clicked", false)) {
                // For a house, the other list is requested twice. Each response replaces the
                // lists, so whichever answer arrives last is what shows. This branch ends with
                // both underlines hidden.
                if (userKey.equalsIgnoreCase("community_id")){
                    getOtherInstituteList();
                    mProvince.setVisibility(View.VISIBLE);
                    mOtherProvince.setVisibility(View.VISIBLE);
                    mProvinceTab.setVisibility(View.VISIBLE);
                    mOtherProvinceTab.setVisibility(View.GONE);
                    getOtherInstituteList();
                    mProvinceTab.setVisibility(View.GONE);
                } else if (userKey.equalsIgnoreCase("rel_province_id")){
                    mProvinceTab.setVisibility(View.GONE);
                    mOtherProvinceTab.setVisibility(View.GONE);
                    mProvince.setVisibility(View.GONE);
                    mOtherProvince.setVisibility(View.GONE);
                    getOtherInstituteList();
                }else {
                    // Both branches set the same state: the own underline is hidden and the other
                    // underline shows.
                    if (userKey.equalsIgnoreCase("institution_id")){
                        mProvinceTab.setVisibility(View.GONE);
                        mOtherProvinceTab.setVisibility(View.VISIBLE);
                    }else {
                        mProvinceTab.setVisibility(View.GONE);
                        mOtherProvinceTab.setVisibility(View.VISIBLE);
                    }
                    getOtherInstituteList();
                }
            }else {
                // Without the flag, the own list loads from offset 0. Province users also lose
                // both labels and underlines.
                if (userKey.equalsIgnoreCase("rel_province_id")){
                    mProvinceTab.setVisibility(View.GONE);
                    mOtherProvinceTab.setVisibility(View.GONE);
                    mProvince.setVisibility(View.GONE);
                    mOtherProvince.setVisibility(View.GONE);
                    getInstituteList(mListSize);
                }else {
                    getInstituteList(mListSize);
                }
            }
        } else {
            // Offline, no request is made. The screen keeps its empty state until a refresh finds
            // a network.
            Utils.showNoInternetToast(mContext);
        }

        mExpandableListView.setOnChildClickListener(
                new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v,
                                                int groupPosition, int childPosition, long id) {
                        // Returning false leaves the child click unconsumed, so the list's default
                        // handling runs.
                        return false;
                    }
                });

        mExpandableListView
                .setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    // Position of the group that is open, or -1 before any group has been
                    // expanded.
                    int previousItem = -1;

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // Keeps one group open at a time. Example: expanding group 5 while group 2
                        // is open collapses 2 and stores 5. Expanding the stored group again skips
                        // the collapse.
                        if (groupPosition != previousItem) {
                            mExpandableListView.collapseGroup(previousItem);
                            previousItem = groupPosition;
                        }
                        // Every expand also hides the soft keyboard.
                        Utils.hideKeyboard(mActivity);
                    }

                });

        // when we search the listed item using search box related changes
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both adapters may exist at once. Each is filtered only once it has been built,
                // and a null one is skipped.
                if (mInstituteListAdapter != null) {
                    mInstituteListAdapter.getFilter().filter(s);
                    mInstituteListAdapter.notifyDataSetChanged();
                }
                if (otherInstituteAdapter != null){
                    otherInstituteAdapter.getFilter().filter(s);
                    otherInstituteAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // when back button pressed
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs first, and the keyboard is hidden afterwards using the same
                // activity.
                mActivity.onBackPressed();
                Utils.hideKeyboard(mActivity);

            }

        });
        // Tapping the number itself has no action; calls start from the makeCall row.
        txtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        makeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed number on screen, which may be the ----- placeholder, goes through
                // Utils.getCountryCode before the call dialog opens.
                Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(txtPhone.getText().toString().trim()), "");
            }
        });
        makeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same rule as the email text: empty or the word null shows a toast, and
                // anything else opens the chooser.
                String email = txtEmail.getText().toString();
                if(email != null && !email.equals("null") && !email.equals("")) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    mContext.startActivity(Intent.createChooser(emailIntent, ""));
                } else {
                    Toast.makeText(mContext,"No Mail Found ",Toast.LENGTH_SHORT).show();
                }

            }
        });

        mProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the own tab for refresh and starts over from offset 0 with new, empty
                // lists. A paged load therefore replaces the rows instead of appending to them.
                isOwnTabSelected = true;
                mProvinceTab.setVisibility(View.VISIBLE);
                mOtherProvinceTab.setVisibility(View.GONE);
                instituteChildList = new ArrayList<>();
                instituteParentList = new ArrayList<>();
                    instituteParentList.clear();
                    instituteChildList.clear();
                expandableListDetail = new HashMap<>();
                    expandableListDetail.clear();
                // Both key branches make the same offset-0 request.
                if (userKey.equalsIgnoreCase("community_id")){
                    getInstituteList(0);
                }else {
                    getInstituteList(0);
                }
            }
        });

        mOtherProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the other tab for refresh and hides the card before the other list loads.
                // getOtherInstituteList also hides the member list.
                isOwnTabSelected = false;
                mProvinceTab.setVisibility(View.GONE);
                mOtherProvinceTab.setVisibility(View.VISIBLE);
                card_Community.setVisibility(View.GONE);
                if (userKey.equalsIgnoreCase("community_id")){
                    getOtherInstituteList();

                }else {
                    getOtherInstituteList();

                }

            }
        });

        mImageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts any paged query at offset 0.
                mListSize = 0;
                if (Utils.isNetworkAvailable(mContext)) {
                    instituteChildList = new ArrayList<>();
                    instituteParentList = new ArrayList<>();
                    instituteParentList.clear();
                    instituteChildList.clear();
                    expandableListDetail = new HashMap<>();
                    expandableListDetail.clear();

                    // The first pass chooses by tab. With the own tab, it loads the own list for
                    // community_id and for keys other than rel_province_id and institution_id.
                    // With the other tab, it loads the other list for every key except
                    // institution_id.
                    if (isOwnTabSelected){
                        if (userKey.equalsIgnoreCase("community_id")){
                            getInstituteList(mListSize);
                        }else if (!userKey.equalsIgnoreCase("rel_province_id") && !userKey.equalsIgnoreCase("institution_id")){
                            getInstituteList(mListSize);
                        }
                    }else if (!userKey.equalsIgnoreCase("institution_id")){
                        getOtherInstituteList();
                    }

                    // For rel_province_id and institution_id the list request is made below.
                    if (userKey.equalsIgnoreCase("rel_province_id")){
                        // For rel_province_id the own list is requested whichever tab is selected.
                        // If the other tab is selected, the other list was also queued above.
                        mProvinceTab.setVisibility(View.GONE);
                        mOtherProvinceTab.setVisibility(View.GONE);
                        getInstituteList(mListSize);
                    } else if (userKey.equalsIgnoreCase("institution_id")){
                        // institution_id made no request above, so it resets the lists here and
                        // asks for the selected tab.
                        instituteChildList = new ArrayList<>();
                        instituteParentList = new ArrayList<>();
                        instituteParentList.clear();
                        instituteChildList.clear();
                        expandableListDetail = new HashMap<>();
                        expandableListDetail.clear();

                        if (isOwnTabSelected){
                            getInstituteList(mListSize);
                        }else {
                            getOtherInstituteList();
                        }
                    } else {
                        // For the remaining keys the request was already queued above. This block
                        // resets the lists, offset and load-more state again and sets the title.
                        // The response still appends to these new lists, because Volley delivers
                        // it later on the main thread, after this click handler returns.
                        instituteChildList = new ArrayList<>();
                        instituteParentList = new ArrayList<>();
                        instituteParentList.clear();
                        instituteChildList.clear();
                        expandableListDetail = new HashMap<>();
                        expandableListDetail.clear();
                        mListSize = 0;
                        isLoadMoreClicked = false;
                        mLoadMore.setVisibility(View.GONE);
                        mTextViewTitle.setText("Institutions");
                        // Starts the half-turn on the add icon.
                        mImageViewAdd.startAnimation(rotate);
                    }


                } else {
                    Utils.showNoInternetToast(mContext);
                }

            }
        });

        // load more button will show more result
        mLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An mListSize of 0 means no rows are loaded yet, so the click does nothing.
                // Otherwise the next page starts where the loaded rows end.
                if (mListSize > 0) {
                    isLoadMoreClicked =true;
                    ApplicationSettings.write("GroupItemsClickNav",false);
                    // Passes the count of loaded rows as the offset; only the paged query in
                    // getInstituteList uses it.
                    getInstituteList(mListSize);
                }
            }
        });
    }

    /**
     * Loads the institutions for the current user key and shows them in the detail card or the list.
     */
    private void getInstituteList(int om_id) {
        String  url = "";
        // A first load hides the list behind the full-screen progress view. A load-more keeps the
        // list on screen, shows the small bar, and turns the full-screen view off.
        if (!isLoadMoreClicked){
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
            mExpandableListView.setVisibility(View.GONE);
        }else {
            mLoadMoreProgressBar.setVisibility(View.VISIBLE);
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            
        }
        // The other-institutions list is hidden whichever query runs.
        otherIntituteRecyclerView.setVisibility(View.GONE);
        if(userKey.equalsIgnoreCase("institution_id")) {
            // institution_id asks for a single record by id, with no limit or offset.
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','=',"+ userId +")]&order=name"+" asc";
        } else if (userKey.equalsIgnoreCase("member_id")) {
            // member_id reads the own institution ids saved in settings. A flag of 1 means a
            // single id, matched with =. Otherwise the value is a comma list matched with in, plus
            // a bypass context. Any exception while building the URL falls back to id 0.
            try {
                if (ApplicationSettings.read("own_institution_ids", "0").equals("1")){
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','=',"+ApplicationSettings.read("own_institution_ids_value","0")+")]&order=name"+" asc";
                }else {
                    url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','in',["+ApplicationSettings.read("own_institution_ids_value","0")+"])]&order=name"+" asc&context={\"bypass\":1}";
                 }
            } catch (Exception e) {
                url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','=',"+0+")]&order=name"+" asc";
            }
            // Search is hidden when the member query is built.
            mSearchView.setVisibility(View.GONE);
        }else  {
            if(userKey.equalsIgnoreCase("community_id")) {
                // A house asks, in one unpaged request, for all institutions whose community_id
                // equals the house id.
                url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('community_id','=',"+ userId +")]&order=name"+" asc";
            }else {
                // Any other key, such as rel_province_id, matches the field named by userKey and
                // is paged 250 rows at a time from om_id. Example: userKey rel_province_id, userId
                // 3 and om_id 250 ask for rows 251 to 500 of that province, sorted by name.
                url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=&domain=[('"+userKey+"','='," + userId + ")]&limit=250&offset="+ om_id +"&order=name"+" asc";
            }

        }
        // Volley delivers both callbacks on the main thread, so they can change views and the
        // shared lists directly.
        JsonObjectRequest instituteReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Each page is added to the rows loaded so far; a first load, a tab click
                        // or a refresh empties the lists before it asks. Any status other than
                        // "success" only hides the progress view.
                        if (response.optString("status").equals("success")) {
                            // id of the last parsed institution, used to load its members
                            int id = 0;
                            try {
                                // A missing is_final key throws and lands in the catch, which then
                                // loads members for id 0.
                                finalStatus = response.getBoolean("is_final");
                                JSONArray jsonArray = response.getJSONArray("data");
                                // looping though all the result changing JSON object to respective model class object
                                if (jsonArray.length()>0){
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonCommunityResponseObj = jsonArray.getJSONObject(i);
                                        
                                        // id lives outside the loop, so after the loop it holds
                                        // the last row's id.
                                        id = jsonCommunityResponseObj.getInt("id");
                                        String name = jsonCommunityResponseObj.getString("name");
                                        String image = jsonCommunityResponseObj.getString("image_1920");
                                        String superior = jsonCommunityResponseObj.getString("superior_name");
                                        // The phone shown is the mobile field. An empty value
                                        // becomes the ----- placeholder, and an empty email is
                                        // treated the same way.
                                        String phone = jsonCommunityResponseObj.getString("mobile");
                                        if (phone.isEmpty()){phone = "-----";}
                                        String email = jsonCommunityResponseObj.getString("email");
                                        if (email.isEmpty()){email = "-----";}
                                        String street = jsonCommunityResponseObj.getString("street");
                                        String street2 = jsonCommunityResponseObj.getString("street2");
                                        String place = jsonCommunityResponseObj.getString("place");
                                        String city = jsonCommunityResponseObj.getString("city");
                                        String zip = jsonCommunityResponseObj.getString("zip");
                                        // State and country are read from their id arrays through
                                        // Utils.checkNullArrayStateValues.
                                        String state = Utils.checkNullArrayStateValues("",jsonCommunityResponseObj,"state_id");
                                        String country = Utils.checkNullArrayStateValues("",jsonCommunityResponseObj,"country_id");

                                        // Each non-empty part gets a trailing comma and space, and
                                        // the country gets a full stop. Example: street 12 Main
                                        // Road, city Salem, zip 636001 and country India give "12
                                        // Main Road, Salem, 636001, India." before Utils.isData
                                        // checks it.
                                        String mStreet = street.equals("")? "": street +", ";
                                        String mStreet2 = street2.equals("")? "": street2 +", ";
                                        String mPlace = place.equals("")? "": place +", ";
                                        String mCity = city.equals("")? "": city +", ";
                                        String mState = state.equals("")? "": state +", ";
                                        String mZip = zip.equals("")? "": zip +", ";
                                        String mCountry = country.equals("")? "": country +".";


                                        String address = Utils.isData(mStreet+mStreet2+ mPlace+ mCity+ mState+ mZip+ mCountry);

                                        // Parish, diocese and house take the name at index 1 of
                                        // each id-name array. A missing or non-array value gives
                                        // -----.
                                        String parish = checkNullArrayValues("",jsonCommunityResponseObj,"parish_id");
                                        String diocese = checkNullArrayValues("",jsonCommunityResponseObj,"diocese_id");
                                        String community = checkNullArrayValues("",jsonCommunityResponseObj,"community_id");

                                        // Both categories are read the same way. Only the ministry
                                        // category reaches the ministry field; ministry_ids is
                                        // requested but not read.
                                        String institution_category = checkNullArrayValues("",jsonCommunityResponseObj,"institution_category_id");
                                        String ministry_category = checkNullArrayValues("",jsonCommunityResponseObj,"ministry_category_id");

                                        String mSuperior = Utils.isData(superior);
                                        String mInstitutionCategory = Utils.isData(institution_category);
                                        String mMinistryCategory = Utils.isData(ministry_category);

                                        // Overwritten for every row, so after the loop these
                                        // fields and the saved InstituteName hold the last row.
                                        instituteImgUrl = image;
                                        instituteName = name;
                                        ApplicationSettings.write("InstituteName",name);
                                        mOwnInstituteLinear.setVisibility(View.VISIBLE);
                                        // Province users get the list only, with the load-more row
                                        // visible.
                                        if (userKey.equalsIgnoreCase("rel_province_id")){
                                            card_Community.setVisibility(View.GONE);
                                            instituteMemberRecycle.setVisibility(View.GONE);
                                            mLoadmoreLinearLayout.setVisibility(View.VISIBLE);
                                        } else if (userKey.equalsIgnoreCase("community_id")) {
                                            mProvince.setVisibility(View.VISIBLE);
                                            mOtherProvince.setVisibility(View.VISIBLE);
                                            mProvinceTab.setVisibility(View.VISIBLE);
                                            mOtherProvinceTab.setVisibility(View.GONE);
                                            card_Community.setVisibility(View.GONE);
                                            otherIntituteRecyclerView.setVisibility(View.GONE);
                                            instituteMemberRecycle.setVisibility(View.VISIBLE);
                                            mLoadmoreLinearLayout.setVisibility(View.GONE);
                                        } else {
                                            // Other keys fill the card from this row. With several
                                            // rows each one overwrites the last, so the card ends
                                            // on the final row.
                                            card_Community.setVisibility(View.VISIBLE);
                                            otherIntituteRecyclerView.setVisibility(View.GONE);
                                            instituteMemberRecycle.setVisibility(View.VISIBLE);
                                            mLoadmoreLinearLayout.setVisibility(View.GONE);
                                            // Two specific application package names use a female
                                            // icon as both placeholder and error image. Every
                                            // other package uses the no-image icon.
                                            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary")) {
                                                ((RequestBuilder) ((RequestBuilder)    Glide
                                                        .with(mContext)
                                                        .load(image)
                                                        .placeholder(R.drawable.ic_female_icon_gradient)).error(R.drawable.ic_female_icon_gradient))
                                                        .into(ownInstituteImage);
                                            } else {
                                                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
                                                    ((RequestBuilder) ((RequestBuilder)    Glide
                                                            .with(mContext)
                                                            .load(image)
                                                            .placeholder(R.drawable.ic_female_icon_gradient)).error(R.drawable.ic_female_icon_gradient))
                                                            .into(ownInstituteImage);
                                                }else {
                                                    ((RequestBuilder) ((RequestBuilder)    Glide
                                                            .with(mContext)
                                                            .load(image)
                                                            .placeholder(R.drawable.ic_no_image_color)).error(R.drawable.ic_no_image_color))
                                                            .into(ownInstituteImage);
                                                }
                                            }
                                            // The call icon is added only for a real number. The
                                            // ----- placeholder gets no icon.
                                            if (!phone.isEmpty() && !phone.equals("-----")){
                                                txtPhone.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_call_24, 0);
                                            }
                                            txtPhone.setText(phone);
                                            txtEmail.setText(email);
                                            txtHouseCommunity.setText(community);
                                            txtInstituteHead.setText(mSuperior);
                                            txtParish.setText(parish);
                                            txtMinistry.setText(mMinistryCategory);
                                            txtCategory.setText(mInstitutionCategory);
                                            txtDiocese.setText(diocese);
                                            txtAddress.setText(address);
                                        }

                                        // Each institution gets one parent and one child, both
                                        // carrying the same id, name and image.
                                        InstituteParentBean parentBean = new InstituteParentBean(id, name, image);
                                        InstituteChildBean childBean = new InstituteChildBean(id,name,image,community,
                                                mSuperior,diocese,parish,mMinistryCategory,phone,
                                                email,address,mInstitutionCategory);

                                        instituteChildList.add(childBean);
                                        instituteParentList.add(parentBean);
                                        // The child list is stored under the institution's name
                                        // and then replaced. Later rows therefore never land in an
                                        // earlier entry.
                                        expandableListDetail.put(parentBean.getName(), instituteChildList);
                                        instituteChildList = new ArrayList<>();
                                    }
                                    // Province users get the list, search and paging controls.
                                    if (userKey.equalsIgnoreCase("rel_province_id")){
                                        mSearchView.setVisibility(View.VISIBLE);
                                        mExpandableListView.setVisibility(View.VISIBLE);
                                        // If is_final is true, load more is hidden. If it is
                                        // false, load more shows so the next page can be
                                        // requested.
                                        if (finalStatus){
                                            mLoadMore.setVisibility(View.GONE);
                                            mLoadmoreLinearLayout.setVisibility(View.GONE);
                                        } else {
                                            mLoadMore.setVisibility(View.VISIBLE);
                                            mLoadmoreLinearLayout.setVisibility(View.VISIBLE);
                                        }
                                        // Counts every row loaded so far, since pages append to
                                        // the same list. The adapter is rebuilt over the whole
                                        // list each time.
                                        mListSize = instituteParentList.size();
                                        mInstituteListAdapter = new InstituteExpandableAdapter(mContext, instituteParentList, expandableListDetail);
                                        mExpandableListView.setAdapter(mInstituteListAdapter);
                                        mNoData.setVisibility(View.GONE);
                                        mExpandableListView.setVisibility(View.VISIBLE);
                                        mLoadMoreProgressBar.setVisibility(View.GONE);
                                        if (mInstituteListAdapter != null) {
                                            // The current search text is applied again to the new
                                            // adapter, so a filter survives the reload.
                                            String strSearch = mSearchView.getText().toString().trim();
                                            if (!strSearch.isEmpty()) {
                                                mInstituteListAdapter.getFilter().filter(strSearch);
                                                mInstituteListAdapter.notifyDataSetChanged();
                                            }
                                            // With istitutions_clicked set, the saved
                                            // istitutions_position is expanded and scrolled to
                                            // when it falls inside the loaded rows. Example:
                                            // position 3 with 10 rows expands group 3 and scrolls
                                            // to 4. Position 12 with 10 rows does nothing.
                                            int positionItem = ApplicationSettings.read("istitutions_position",0);
                                            if(ApplicationSettings.read("istitutions_clicked",false)) {
                                                if(positionItem < mListSize) {
                                                    mExpandableListView.expandGroup(positionItem);
                                                    mExpandableListView.smoothScrollToPosition(positionItem + 1);
                                                    mInstituteListAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    } else {
                                        if(userKey.equalsIgnoreCase("community_id")) {

                                            // A house gets the same list without any paging
                                            // controls; its single request returns every match.
                                            mListSize = instituteParentList.size();
                                            // Set new list to expandable list view
                                            mInstituteListAdapter = new InstituteExpandableAdapter(mContext, instituteParentList, expandableListDetail);
                                            mExpandableListView.setAdapter(mInstituteListAdapter);
                                            if (mInstituteListAdapter != null) {
                                                String strSearch = mSearchView.getText().toString().trim();
                                                if (!strSearch.isEmpty()) {
                                                    mInstituteListAdapter.getFilter().filter(strSearch);
                                                    mInstituteListAdapter.notifyDataSetChanged();
                                                }
                                                int positionItem = ApplicationSettings.read("istitutions_position", 0);
                                                if (ApplicationSettings.read("istitutions_clicked", false)) {
                                                    if (positionItem < mListSize) {
                                                        mExpandableListView.expandGroup(positionItem);
                                                        mExpandableListView.smoothScrollToPosition(positionItem + 1);
                                                        mInstituteListAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                            mNoData.setVisibility(View.GONE);
                                            mExpandableListView.setVisibility(View.VISIBLE);
                                            if (mInstituteListAdapter != null) {
                                                String strSearch = mSearchView.getText().toString().trim();
                                                if (!strSearch.isEmpty()) {
                                                    mInstituteListAdapter.getFilter().filter(strSearch);
                                                    mInstituteListAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        } else {
                                            // Every other key shows the card and loads the members
                                            // of the last parsed institution, which is the last
                                            // row in name order.
                                            card_Community.setVisibility(View.VISIBLE);
                                            mLoadmoreLinearLayout.setVisibility(View.GONE);
                                            mSearchView.setVisibility(View.GONE);
                                            getInstituteMembers(id);
                                        }
                                    }
                                } else {
                                    // No rows: the no-data text shows, the card is hidden, and
                                    // members are requested for id 0.
                                    mNoData.setVisibility(View.VISIBLE);
                                    mExpandableListView.setVisibility(View.GONE);
                                    mOwnInstituteLinear.setVisibility(View.GONE);
                                    getInstituteMembers(0);
                                }
                                // Hides the progress view after a parsed response. In the catch
                                // below, getInstituteMembers turns it on again, and that request's
                                // own response turns it off.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse error still loads members for the id reached so far,
                                // which is 0 if the failure came before the first row.
                                getInstituteMembers(id);
                                mNoData.setVisibility(View.VISIBLE);
                                mExpandableListView.setVisibility(View.GONE);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                        // Runs after every response, success or not. It makes the rotation honour
                        // its fillBefore setting.
                        rotate.setFillEnabled(true);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error hides the progress view, shows a toast and the no-data
                // text, and leaves the lists as they were.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                mNoData.setVisibility(View.VISIBLE);
                mExpandableListView.setVisibility(View.GONE);
                Log.d("DATA", "onErrorResponse: " + error);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The saved token is sent as a bearer header. It is read when Volley asks for
                // headers, not when the request is built.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Utils.retryPolicy is applied before queueing. Nothing on screen changes until one of the
        // listeners runs.
        Utils.retryPolicy(instituteReq);
        WebApiRequest.getInstance(mContext).addToRequestQueue(instituteReq);
    }
    /**
     * Loads the institutions outside the user's own: another house's for a house, another
     * institution for an institution, those HomeFragment stored as others for a member, and for
     * the other keys those whose field named by userKey differs from userId.
     */
    private void getOtherInstituteList() {
        // Clears the no-data text, card and member list, and shows progress before the request.
        mNoData.setVisibility(View.GONE);
        card_Community.setVisibility(View.GONE);
        instituteMemberRecycle.setVisibility(View.GONE);
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Builds the filter. institution_id excludes that id; member_id matches the saved
        // other-institution ids, or 0 if none are saved; any other key excludes rows whose named
        // field equals userId. Example: community_id with userId 12 gives
        // ('community_id','!=',12).
        String otherDomain = userKey.equalsIgnoreCase("institution_id") ? "('id','!='," + userId + ")"
                : userKey.equalsIgnoreCase("member_id") ? "('id','in',[" + ApplicationSettings.read("oth_institution_ids_value", "0") + "])"
                : "('" + userKey + "','!='," + userId + ")";
        // Asks for up to 500 rows, sorted by name, in one request with no offset.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[" + otherDomain + "]&limit=500&order=name";
        JsonObjectRequest instituteReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Each response replaces the lists: this list is not paged.
                        instituteChildList = new ArrayList<>();
                        instituteParentList = new ArrayList<>();
                        expandableListDetail = new HashMap<>();
                        // The lists above are already empty when the status is not success; in
                        // that case only the progress view is hidden.
                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                // looping though all the result changing JSON object to respective model class object
                                if (jsonArray!=null){
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonCommunityResponseObj = jsonArray.getJSONObject(i);
                                        // Each row is parsed as in getInstituteList, with the same
                                        // placeholders, the same name-from-index-1 rule and the
                                        // same address format.
                                        int id = jsonCommunityResponseObj.getInt("id");
                                        String name = jsonCommunityResponseObj.getString("name");
                                        String image = jsonCommunityResponseObj.getString("image_1920");
                                        String superior = jsonCommunityResponseObj.getString("superior_name");
                                        String phone = jsonCommunityResponseObj.getString("mobile");
                                        if (phone.isEmpty()){phone = "-----";}
                                        String email = jsonCommunityResponseObj.getString("email");
                                        if (email.isEmpty()){email = "-----";}

                                        String street = jsonCommunityResponseObj.getString("street");
                                        String street2 = jsonCommunityResponseObj.getString("street2");
                                        String place = jsonCommunityResponseObj.getString("place");
                                        String city = jsonCommunityResponseObj.getString("city");
                                        String zip = jsonCommunityResponseObj.getString("zip");
                                        String state = Utils.checkNullArrayStateValues("",jsonCommunityResponseObj,"state_id");
                                        String country = Utils.checkNullArrayStateValues("",jsonCommunityResponseObj,"country_id");

                                        String mStreet = street.equals("")? "": street +", ";
                                        String mStreet2 = street2.equals("")? "": street2 +", ";
                                        String mPlace = place.equals("")? "": place +", ";
                                        String mCity = city.equals("")? "": city +", ";
                                        String mState = state.equals("")? "": state +", ";
                                        String mZip = zip.equals("")? "": zip +", ";
                                        String mCountry = country.equals("")? "": country +".";


                                        String address = Utils.isData(mStreet+mStreet2+ mPlace+ mCity+ mState+ mZip+ mCountry);

                                        String parish = checkNullArrayValues("",jsonCommunityResponseObj,"parish_id");
                                        String diocese = checkNullArrayValues("",jsonCommunityResponseObj,"diocese_id");
                                        String community = checkNullArrayValues("",jsonCommunityResponseObj,"community_id");

                                        String institution_category = checkNullArrayValues("",jsonCommunityResponseObj,"institution_category_id");
                                        String ministry_category = checkNullArrayValues("",jsonCommunityResponseObj,"ministry_category_id");

                                        String mSuperior = Utils.isData(superior);
                                        String mInstitutionCategory = Utils.isData(institution_category);
                                        String mMinistryCategory = Utils.isData(ministry_category);
                                        // Nothing on the card or in settings changes here; each
                                        // row only becomes a parent and a child entry.
                                        InstituteParentBean parentBean = new InstituteParentBean(id, name, image);
                                        InstituteChildBean childBean = new InstituteChildBean(id,name,image,community,
                                                mSuperior,diocese,parish,mMinistryCategory,phone,
                                                email,address,mInstitutionCategory);

                                        instituteChildList.add(childBean);
                                        instituteParentList.add(parentBean);
                                        expandableListDetail.put(parentBean.getName(), instituteChildList);
                                        instituteChildList = new ArrayList<>();
                                    }
                                    // The search box shows once this list is up.
                                    mSearchView.setVisibility(View.VISIBLE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    // Set to this list's size. A load-more tap would then pass it
                                    // as an offset to getInstituteList.
                                    mListSize = instituteParentList.size();
                                    // Set new list to expandable list view
                                    mInstituteListAdapter = new InstituteExpandableAdapter(mContext, instituteParentList, expandableListDetail);
                                    mExpandableListView.setAdapter(mInstituteListAdapter);
                                    if (mInstituteListAdapter != null) {
                                        String strSearch = mSearchView.getText().toString().trim();
                                        if (!strSearch.isEmpty()) {
                                            mInstituteListAdapter.getFilter().filter(strSearch);
                                            mInstituteListAdapter.notifyDataSetChanged();
                                        }
                                        // Uses the same saved-position rule as getInstituteList:
                                        // expand and scroll only when the position is below the
                                        // row count.
                                        int positionItem = ApplicationSettings.read("istitutions_position",0);
                                        if(ApplicationSettings.read("istitutions_clicked",false)) {
                                            if(positionItem < mListSize) {
                                                mExpandableListView.expandGroup(positionItem);
                                                mExpandableListView.smoothScrollToPosition(positionItem + 1);
                                                mInstituteListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    mNoData.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                } else {
                                    mNoData.setVisibility(View.VISIBLE);
                                    mExpandableListView.setVisibility(View.GONE);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse error hides progress and shows the no-data text with the
                                // list hidden.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                mNoData.setVisibility(View.VISIBLE);
                                mExpandableListView.setVisibility(View.GONE);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                        rotate.setFillEnabled(true);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error hides progress, shows a toast and the no-data text, and keeps the
                // previous lists untouched.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                mNoData.setVisibility(View.VISIBLE);
                mExpandableListView.setVisibility(View.GONE);
                Log.d("DATA", "onErrorResponse: " + error);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        Utils.retryPolicy(instituteReq);
        WebApiRequest.getInstance(mContext).addToRequestQueue(instituteReq);

    }

    /**
     * Loads the members of the given institution into the member list.
     */
    private void getInstituteMembers(int institute_id) {
        // Creates a new list per call. The adapter already on screen keeps its own list until it
        // is replaced.
        memberBeanArrayList = new ArrayList<>();
        // Turns progress on. Each branch of the response and the error listener turns it off
        // again.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Calls the server method api_get_institution_members with the institution id as its only
        // argument. Example: id 0 sends args=[0].
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_institution_members?args=["+institute_id+"]";
        JsonObjectRequest absRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                    if (response.optString("status").equals("success")) {
                        try {
                            JSONArray mJsonArray = response.getJSONArray("data");
                            // looping though all the result changing JSON object to respective model class object
                            if (mJsonArray.length()>0){
                                for (int i = 0; i < mJsonArray.length(); i++) {
                                    JSONObject jsonResponse = mJsonArray.getJSONObject(i);
                                    // getString throws on any missing field, which skips the whole
                                    // adapter update through the catch.
                                    String name = jsonResponse.getString("name");
                                    String mobile = jsonResponse.getString("mobile");
                                    String dateFrom = jsonResponse.getString("date_from");
                                    String dateTo = jsonResponse.getString("date_to");
                                    String role = jsonResponse.getString("role");
                                    String image = jsonResponse.getString("image_1920");
                                    String email = jsonResponse.getString("email");
                                    String house = jsonResponse.getString("house");
                                    String dob = jsonResponse.getString("dob");

                                    // Text fields go through Utils.isData, while image and role
                                    // are passed on as received.
                                    String mName = Utils.isData(name);
                                    String mMobile = Utils.isData(mobile);
                                    String mDateFrom = Utils.isData(dateFrom);
                                    String mDateTo = Utils.isData(dateTo);
                                    String mEmail = Utils.isData(email);
                                    String mHouse = Utils.isData(house);
                                    String mDOB = Utils.isData(dob);

                                    CommunityMemberModel memberBean = new CommunityMemberModel(mName,image,mHouse,mEmail,mMobile,mDateFrom,mDateTo,role,mDOB);
                                    memberBeanArrayList.add(memberBean);
                                }
                                // A new layout manager and adapter are set only when members
                                // exist. An empty array leaves the previous adapter on screen.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
                                instituteMemberRecycle.setLayoutManager(linearLayoutManager);
                                instituteMemberRecycle.setItemAnimator(new DefaultItemAnimator());
                                InstituteMemberAdapter establishmentAdapter  = new InstituteMemberAdapter(memberBeanArrayList, mContext);
                                instituteMemberRecycle.setAdapter(establishmentAdapter);

                            }
                            // Hidden here after a successful parse. A JSON error or another
                            // status hides it below.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors hide progress and show a toast, and the member list is left as it was.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return headers;
            }
        };
        Utils.retryPolicy(absRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(absRequest);
    }

    // Check for null values
    private String checkNullArrayValues(String value,JSONObject response,String variable){
        // Returns element 1 of the array under variable, the name half of an id-name pair.
        // Example: [7, "St. Mary"] gives St. Mary. A value that is not an array, or an array
        // shorter than two, gives -----.
        try {
            JSONArray array = response.getJSONArray(variable);
            if (array != null) {
                value = array.getString(1);
            }
        } catch (Exception e) {
            value = "-----";
        }
        return value;
    }

    // check for array error
    private String checkNullArrayValues(String value, JSONObject response, String variable, String provType) {
        // Works like the method above. When provType is isMember it also stores element 0 in
        // memberId before reading the name, so a failure on the name still leaves that memberId
        // set.
        try {
            JSONArray array = response.getJSONArray(variable);
            if (array != null) {
                if (provType.equalsIgnoreCase("isMember")) {
                    memberId = array.getInt(0);
                }
                value = array.getString(1);
            }
        } catch (Exception e) {
            value = "-----";
        }
        return value;
    }

    /**
     * get other province institutions names
     */
    private void getOtherInstituteListForAll() {
        // Hides the load-more row, the expandable list and the member list before loading.
        mLoadmoreLinearLayout.setVisibility(View.GONE);
        mExpandableListView.setVisibility(View.GONE);
        instituteMemberRecycle.setVisibility(View.GONE);
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Asks for the institution names of the saved user_prov_id province, or 0 if none is
        // saved.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.province/api_get_institution_name_list?args=[" + ApplicationSettings.read("user_prov_id", 0) + "]";
        JsonObjectRequest commNameReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Replaced on every response, including one without success.
                        otherInstituteListBeanArrayList = new ArrayList<>();
                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                // looping though all the result changing JSON object to respective model class object
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonCommunityResponseObj = jsonArray.getJSONObject(i);
                                        // Only the id and name are kept for each row.
                                        int id = jsonCommunityResponseObj.getInt("id");
                                        String name = Utils.isData(jsonCommunityResponseObj.getString("name"));
                                        ProvinceMemberListBean bean = new ProvinceMemberListBean(id, name);
                                        otherInstituteListBeanArrayList.add(bean);
                                    }
                                    // requireContext throws IllegalStateException if the fragment
                                    // is no longer attached when the response arrives.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                                    if (otherInstituteListBeanArrayList.size() > 0) {
                                        mSearchView.setVisibility(View.VISIBLE);
                                        otherIntituteRecyclerView.setVisibility(View.VISIBLE);
                                        mLoadmoreLinearLayout.setVisibility(View.GONE);
                                        mExpandableListView.setVisibility(View.GONE);
                                        instituteMemberRecycle.setVisibility(View.GONE);
                                        otherIntituteRecyclerView.setLayoutManager(linearLayoutManager);
                                        otherIntituteRecyclerView.setItemAnimator(new DefaultItemAnimator());
                                        otherInstituteAdapter = new OtherInstituteAdapter(mContext, otherInstituteListBeanArrayList);
                                        otherIntituteRecyclerView.setAdapter(otherInstituteAdapter);
                                        if (otherInstituteAdapter != null) {
                                            String strSearch = mSearchView.getText().toString().trim();
                                            // Applies the current search text even when it is
                                            // empty, so the new list starts filtered by whatever
                                            // is typed.
                                            otherInstituteAdapter.getFilter().filter(strSearch);
                                            otherInstituteAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mSearchView.setVisibility(View.GONE);
                                        otherIntituteRecyclerView.setVisibility(View.GONE);
                                    }
                                }
                                // An empty array skips the block above, and the response only
                                // hides progress.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            }catch (JSONException e) {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                e.printStackTrace();
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return headers;
            }
        };
        // Sets its own retry policy: 5000 ms initial timeout with Volley's default retry count and
        // backoff multiplier.
        commNameReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(commNameReq);
    }
}
