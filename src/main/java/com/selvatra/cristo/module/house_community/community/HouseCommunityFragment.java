/*
 * Shows a house or community screen whose layout and requests depend on a role key read from
 * ApplicationSettings, or on a "communityId" argument. With the key "rel_province_id" it loads the
 * province's houses 100 at a time into an expandable, searchable list with a load-more button.
 * With other keys it fills a detail card for one house and then its member list, with tabs that
 * fetch institutions and feast dates on demand. A second tab lists the other houses of the
 * province in a RecyclerView. Every request is a Volley GET with a bearer token from settings, and
 * the response callbacks hide the shared progress overlay and rebind adapters.
 */
package com.selvatra.cristo.module.house_community.community;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.model.CommonParentBean;
import com.selvatra.cristo.module.house_community.community_detail.CommunityChildBean;
import com.selvatra.cristo.module.house_community.community_detail.CommunityFeastChildBean;
import com.selvatra.cristo.module.institutions.institute.InstituteChildBean;
import com.selvatra.cristo.module.institutions.institute.InstituteParentBean;
import com.selvatra.cristo.module.members.member.MemberListBean;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.NoScrollExListView;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All view references and loaded lists are fields. onCreateView assigns them, and click listeners
 * and the Volley callbacks read them later. Volley delivers callbacks on the main thread, so these
 * fields are only touched from that thread. Several lists are replaced with new objects rather
 * than cleared, so an adapter built earlier keeps pointing at the old list until a new adapter is
 * set.
 */
public class HouseCommunityFragment extends Fragment {

    private View mView;
    private Context mContext;
    private Activity mActivity;
    private TextView mTextViewTitle;
    private ImageView mImageViewBack;
    private ImageView mImageViewAdd;
    private EditText mSearchView;
    private Toolbar toolbar;
    private ImageView mImageRefresh;
    private Boolean viewStatus = false;

    private TextView mProvince,mOtherProvince;
    private NestedScrollView nestedScroll;
    private RelativeLayout expandLayout;
    private ExpandableListView mExpandableHouseCommunity;
    private Boolean flag = false;

    private HouseCommunityExpentableAdapter mHouseCommunityAdapter;
    List<HousePositionBean> houseCommunityList;

    /**
     * communityChildList is a scratch list. Each parsed record is added to it, stored in
     * expandableListDetail, and then the field is replaced by a new empty list, so it is empty
     * between records. communityParentList holds the group rows in server order and grows across
     * pages until a reset replaces it.
     */
    private ArrayList<CommunityChildBean> communityChildList;
    private ArrayList<CommunityParentBean> communityParentList;
    /**
     * Rows of the other-houses tab, one id and display name per house. It is rebuilt inside each
     * response of the province house-name request.
     */
    private ArrayList<ProvinceMemberListBean> otherCommunityListBeanArrayList;

    private TextView txtName, txtEmail,txtPhone,txtMobile,txtHeadOfInstitution,txtDiocese,txtParish,txtMinistry,txtAddress,txtViewMoreDetails;

    private RelativeLayout mIdMakeCalls, mIdMakeEmail;

    private ImageView idBottomHomeBtn, idBottomMenuBtn;

    private NoScrollExListView mExpandableCommunityMemberListView;

    private TextView txtMemberTab, txtInstituteTab ,txtFeastDatesTab;

    private CircleImageView mCommunityMemberImage;

    /**
     * The three section areas of the detail card: members, institutions and feast dates. Each tab
     * tap makes its own area visible and hides the other two.
     */
    private View  instituteView, FeastView, memberView;

    private ArrayList<CommunityFeastChildBean> feastDateBeanList;

    private OtherCommunityAdapter otherCommunityAdapter;

    /**
     * otherCommunityRecycle shows the flat list of other houses in the province. feastRecycle
     * shows the feast dates of the current house and is hidden whenever the member or institution
     * tab is active.
     */
    private RecyclerView otherCommunityRecycle, feastRecycle;

    private RotateAnimation rotate;

    private LinearLayout LinearViewMore,linearCommunityDetails;

    private CardView card_Community;

    /**
     * userId is the value matched against the role key in the house query, or the house id itself
     * when the key is "community_id". mListSize counts the house rows loaded so far and is also
     * the offset of the next page, so it must be 0 before a fresh first page. communityId is
     * overwritten by each parsed house record and is the house the member, institution and feast
     * requests ask for.
     */
    private int userId = 0,mListSize = 0,communityId;

    private ProgressBar mLoadMoreProgressBar;

    private TextView mLoadMore,no_data;

    private LinearLayout mLoadmoreLinearLayout;

    /**
     * userKey is the field the house query filters on, and it selects nearly every branch in this
     * class. It is read from settings in onCreateView and forced to "community_id" when a
     * "communityId" argument is present. communityName holds the last parsed house name and
     * captions the full-size image dialog.
     */
    private String userKey = "", communityType = "",communityName ="";

    private View mProvinceTab,mOtherProvinceTab;

    /**
     * Packs the two values into a new fragment's arguments under "someInt" and "someTitle".
     * Arguments set before attachment are kept by the framework when the fragment is recreated.
     * onCreateView changes its behaviour only for a "communityId" argument, so a fragment made
     * here runs with the role key from settings.
     */
    public static HouseCommunityFragment newInstance(int someInt, String someTitle){
        HouseCommunityFragment fragmentFirst = new HouseCommunityFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * Maps each house name to a one-element list holding that house's detail bean. The expandable
     * adapter receives the parent list and this map together. Because the key is the name, two
     * houses with the same name share one entry, and the later record's details replace the
     * earlier one's.
     */
    private HashMap<String, List<CommunityChildBean>> expandableListDetail = new HashMap<>();
    /**
     * isLoadMoreClicked chooses between the full-screen overlay and the small bottom spinner while
     * a page loads. finalStatus copies the server's "is_final" flag and hides the load-more button
     * once it is true. isOwnTabSelected records which of the two tabs the refresh button reloads.
     */
    private boolean isLoadMoreClicked = false, finalStatus = false, isOwnTabSelected = true;
    private RecyclerView instituteRecycle, memberRecycle;
    private ArrayList<InstituteParentBean> mCommunityInstituteParentList;
    private ArrayList<CommonParentBean> mCommunityMemberParentList;
    private ArrayList<CommunityMemberModel> memberBeanList;
    private ArrayList<InstituteChildBean> instituteBeanList;
    /**
     * Member and institution rows, each keyed by display name in the same one-child-per-group
     * shape as expandableListDetail. Both maps are rebuilt from scratch inside each response, so
     * repeated tab taps replace rows rather than append them.
     */
    private HashMap<String, List<CommunityMemberModel>> mCommunityMemberExpandList = new HashMap<String, List<CommunityMemberModel>>();
    private HashMap<String, List<InstituteChildBean>> mCommunityInstituteExpandList = new HashMap<String, List<InstituteChildBean>>();
    private HashMap<String, List<MemberListBean>> mMapList;
    private List<String> mParentList;
    /**
     * Image value of the last parsed house, shown full size when the round house image is tapped.
     * It stays empty until a house record with an "image_1920" value is parsed.
     */
    private String mStrMemberImageToView = "";
    private CommunityMemberExpandableAdapter communityMemberExpandableAdapter;
    private CommunityInstituteExpandableAdapter communityInstituteExpandableAdapter;


    /**
     * Inflates the layout, binds the views, and decides from the role key which tabs and controls
     * are visible. It fires the first request when the device is online and wires every listener
     * before returning the root view. Requests started here finish later on the main thread, after
     * this method has returned. By then every view field their callbacks use has been bound,
     * because binding happens above the first request.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.expentable_list_view_page, container, false);
        mContext = getContext();
        mActivity = getActivity();
        mTextViewTitle = mView.findViewById(R.id.textViewLocation);
        mImageViewBack = mView.findViewById(R.id.imageViewBackForImage);
        mSearchView = mView.findViewById(R.id.editTextSubjectSearch);
        no_data = mView.findViewById(R.id.no_data);
        mSearchView.setHint("Search Houses");
        idBottomHomeBtn = mView.findViewById(R.id.idBottomHomeBtn);
        idBottomMenuBtn = mView.findViewById(R.id.idBottomMenuBtn);
        otherCommunityRecycle = mView.findViewById(R.id.otherCommunity);
        mSearchView.setVisibility(View.GONE);

        toolbar = mView.findViewById(R.id.toolbar);
        // A key that matches none of the named values falls into the final else branches. Those
        // branches filter the house query on that key and show the detail card instead of the
        // paged list.
        userKey = ApplicationSettings.read("user_key", "");
        mLoadMoreProgressBar = mView.findViewById(R.id.loadMoreProgressBar);
        mLoadMoreProgressBar.setVisibility(View.GONE);
        mLoadmoreLinearLayout = mView.findViewById(R.id.idMoreLyt);
        mLoadMore = mView.findViewById(R.id.loadMorePage);
        mLoadMore.setVisibility(View.GONE);
        mImageRefresh = mView.findViewById(R.id.image_refresh);
        mProvince = mView.findViewById(R.id.ownProvince);
        mOtherProvince = mView.findViewById(R.id.otherProvince);
        mProvinceTab = mView.findViewById(R.id.provinceTab);
        mOtherProvinceTab = mView.findViewById(R.id.otherProvinceTab);
        mExpandableHouseCommunity = mView.findViewById(R.id.expandableHouseCommunity);
        nestedScroll = mView.findViewById(R.id.nestedScroll);
        expandLayout = mView.findViewById(R.id.expandLayout);
        nestedScroll.setVisibility(View.GONE);

        txtName = mView.findViewById(R.id.memberTabName);
        txtEmail = mView.findViewById(R.id.email);
        txtPhone= mView.findViewById(R.id.phone);
        txtMobile = mView.findViewById(R.id.mobile);
        mIdMakeCalls = mView.findViewById(R.id.idMakeCalls);
        mIdMakeEmail = mView.findViewById(R.id.idMakeEmails);
        txtHeadOfInstitution = mView.findViewById(R.id.superiorName_val);
        txtDiocese = mView.findViewById(R.id.diocese_val);
        txtParish = mView.findViewById(R.id.parish_val);
        txtMinistry = mView.findViewById(R.id.ministry_val);
        txtAddress = mView.findViewById(R.id.address_val);
        txtViewMoreDetails = mView.findViewById(R.id.communityViewMoreDetails);

        txtMemberTab = mView.findViewById(R.id.MembersTab);
        txtInstituteTab = mView.findViewById(R.id.InstitutionTab);
        txtFeastDatesTab = mView.findViewById(R.id.FeastDatesTab);
        instituteView = mView.findViewById(R.id.InstitutionView);
        FeastView = mView.findViewById(R.id.FeastDatesView);
        memberView = mView.findViewById(R.id.MembersView);
        mCommunityMemberImage = mView.findViewById(R.id.memberImage);
        feastRecycle = mView.findViewById(R.id.feastDateTabRecycle);

        LinearViewMore = mView.findViewById(R.id.LinearViewMore);
        linearCommunityDetails = mView.findViewById(R.id.communityDetails);
        card_Community = mView.findViewById(R.id.card_Community);

        mExpandableCommunityMemberListView = mView.findViewById(R.id.expandCommunityMember);

        // userId defaults to 0 when it was never saved. A "communityId" argument replaces both the
        // id and the key, so the fragment shows that one house as if it were the user's own, and
        // the house query looks up that id.
        userId = ApplicationSettings.read( "userId", 0);
        // Opened from another house's card: that house stands in for the user's own.
        if (getArguments() != null && getArguments().containsKey("communityId")) {
            userId = getArguments().getInt("communityId");
            userKey = "community_id";
        }
        // Count of other houses saved in settings by other code. It is used only as the number in
        // the second tab's label, so a stored 4 gives "Other Community (4)". It is not recomputed
        // from the list this screen loads.
        int otherCommunity = ApplicationSettings.read( "other_community", 0);

        // Province users lose both tabs and their underlines but keep the load-more area.
        // "community_id" keeps the tabs and shows the load-more area. "institution_id" leaves the
        // layout defaults. Any other key hides the load-more area and labels the first tab with
        // the house name saved by an earlier visit.
        if (userKey.equalsIgnoreCase("rel_province_id")){
            mProvince.setVisibility(View.GONE);
            mOtherProvince.setVisibility(View.GONE);
            mProvinceTab.setVisibility(View.GONE);
            mOtherProvinceTab.setVisibility(View.GONE);
            mLoadmoreLinearLayout.setVisibility(View.VISIBLE);
        }else if (userKey.equalsIgnoreCase("institution_id")){

        }else if (userKey.equalsIgnoreCase("community_id")){
            mLoadmoreLinearLayout.setVisibility(View.VISIBLE);
            mOtherProvince.setText("Other Community ("+otherCommunity+")");
        }else{
            mLoadmoreLinearLayout.setVisibility(View.GONE);
            mOtherProvince.setText("Other Community ("+otherCommunity+")");
            String houseName = ApplicationSettings.read("HouseName", "");
            mProvince.setText(houseName);
            if (userKey.equalsIgnoreCase("member_id")){

            }
        }

        mTextViewTitle.setText("House/Community");

        // Offline, only a toast is shown and no request is made. Online, the house lists, the
        // paging count and the load-more flag are reset first, so the first page starts at offset
        // 0 with the full-screen overlay.
        if (Utils.isOnline(mContext)) {
            mOtherProvince.setText("Other Community (" + otherCommunity + ")");
            String houseName = ApplicationSettings.read("HouseName", "");
            mProvince.setText(houseName);
            communityChildList = new ArrayList<>();
            communityParentList = new ArrayList<>();
            expandableListDetail = new HashMap<>();
            mListSize = 0;
            isLoadMoreClicked = false;

            // The first load is chosen in order. Province users get the paged house list.
            // Otherwise, a saved "community_clicked" flag opens the other-houses tab directly.
            // Otherwise the own-house card loads, with the tab strip hidden for "member_id" users.
            if (userKey.equalsIgnoreCase("rel_province_id")){
                getCommunityList(mListSize);
            }else if (ApplicationSettings.read("community_clicked", false)){
                isOwnTabSelected = false;
                mProvinceTab.setVisibility(View.GONE);
                mOtherProvinceTab.setVisibility(View.VISIBLE);
                getOtherCommunityListForAll();
            }else {
                if (userKey.equalsIgnoreCase("rel_province_id")){
                    mProvinceTab.setVisibility(View.GONE);
                    mOtherProvinceTab.setVisibility(View.GONE);
                }else if (userKey.equalsIgnoreCase("member_id")){
                    mProvinceTab.setVisibility(View.GONE);
                    mOtherProvinceTab.setVisibility(View.GONE);
                }else{
                    mProvinceTab.setVisibility(View.VISIBLE);
                    mOtherProvinceTab.setVisibility(View.GONE);
                }
                getCommunityList(mListSize);
            }
        } else {
            Utils.showNoInternetToast(mContext);
        }

        // A half turn from 0 to 180 degrees, pivoting on the view's own centre (0.5 of its width
        // and height). The linear interpolator spreads it evenly over 5000 ms.
        rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());

        mImageViewAdd = mView.findViewById(R.id.imageViewAdd);
        getArguments();
        String userRole = ApplicationSettings.read("user_role", "");
        if (userRole.equalsIgnoreCase("House/Community")){
            mTextViewTitle.setText("House/Community");
        }else{
            mTextViewTitle.setText("House/Community");
        }

        // Opens a chooser for apps that accept a plain-text send, with the shown address
        // pre-filled as recipient. A literal "null" or empty text gives a toast instead. Another
        // listener is set on this same view further down, and setOnClickListener keeps only the
        // latest one.
        mIdMakeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String mail = txtEmail.getText().toString();

                if ((mail != null) && (!mail.equals("null")) && (!mail.equals(""))) {

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {
                            mail  });
                    mContext.startActivity(Intent.createChooser(emailIntent, ""));

                } else {
                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Both bottom buttons navigate through actions declared in the navigation graph, so their
        // destinations are defined there. findNavController locates the controller through the
        // tapped view's hierarchy.
        idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Navigation.findNavController(view).navigate(R.id.action_nav_house_community_to_navigation_home);
            }
        });

        idBottomMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_nav_house_community_to_menusDashboardFragment);
            }
        });

        // Passes the trimmed mobile text through Utils.getCountryCode and gives the result, with
        // an empty second argument, to the shared call dialog helper. The text is whatever the
        // last parsed house put into the mobile field.
        mIdMakeCalls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.makeCallFunctionsDialog(mContext,Utils.getCountryCode(txtMobile.getText().toString().trim()),"");
            }
        });

        // This listener replaces the earlier one on the same view, so its test is the one that
        // runs. It rejects the text "null" and the "-----" placeholder that the house parser
        // stores when the e-mail field comes back empty.
        mIdMakeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String mail = txtEmail.getText().toString();

                if ((mail != null) && (!mail.equals("null")) && (!mail.equals("-----"))) {

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {
                            mail  });
                    mContext.startActivity(Intent.createChooser(emailIntent, ""));

                } else {
                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The phone field may hold several numbers separated by commas. Both branches pass the
        // split array to the picker dialog, so even a single number is offered as a one-item list.
        // An empty field only shows a toast.
        txtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String telephone = txtPhone.getText().toString().trim();
                if (!telephone.isEmpty()){
                    int radix = 0;
                    // A limit of 0 drops trailing empty pieces but keeps inner empties and any
                    // spaces. "111,222" gives ["111", "222"], "111," gives ["111"], and "111, 222"
                    // gives ["111", " 222"], whose second entry starts with a space.
                    String[] getMobileNumbers= telephone.split("[,]", radix);
                    if (getMobileNumbers.length>1) {
                        getMultipleMobileNumbers(getMobileNumbers);
                    }else {
                        getMultipleMobileNumbers(getMobileNumbers);
                    }
                }else {
                    Toast.makeText(mContext, "No Telephone Number Found !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Requests the next page starting at the current row count. For "community_id" it pages
        // through the other houses; for other keys it pages through the house query. Setting
        // isLoadMoreClicked first makes the request show the bottom spinner instead of the full
        // overlay, and the new rows are appended because the lists are not reset.
        mLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // mListSize is 0 until a page has been parsed and after any reset, so a tap before
                // the first page arrives does nothing.
                if (mListSize > 0) {

                    if (userKey.equalsIgnoreCase("community_id")){
                        isLoadMoreClicked = true;
                        ApplicationSettings.write("GroupItemsClickNav", false);
                        getOtherCommunityList(mListSize);
                    }else {
                        isLoadMoreClicked = true;
                        ApplicationSettings.write("GroupItemsClickNav", false);
                        getCommunityList(mListSize);
                    }
                }

            }
        });

        // Each keystroke filters whichever of the two adapters exist, so the text also applies to
        // the list that is not on screen. The response handlers re-apply the current text to a
        // freshly built adapter, so a query typed during loading is kept.
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mHouseCommunityAdapter != null) {
                    // Filter.filter works asynchronously, so the visible rows change when the
                    // filter publishes its result rather than at this call.
                    mHouseCommunityAdapter.getFilter().filter(s.toString());
                    mHouseCommunityAdapter.notifyDataSetChanged();
                }

                if (otherCommunityAdapter != null) {
                    otherCommunityAdapter.getFilter().filter(s.toString());
                    otherCommunityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A null group indicator removes the list's built-in expand arrow. The child listener
        // returns false, so child clicks are reported as not handled here.
        mExpandableCommunityMemberListView.setGroupIndicator(null);
        mExpandableCommunityMemberListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View v, int groupPosition, int childPosition, long id) {

                return false;
            }
        });
        // At most one member or institution group stays open. Expanding a new group collapses the
        // one recorded before it, while expanding the same position again skips the collapse. The
        // keyboard is hidden on every expand.
        mExpandableCommunityMemberListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            //This listener is used to automatically collapse all opened parent (group row) listitem on click of one parent.
            int previousItem = -1;
            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition!=previousItem){
                    mExpandableCommunityMemberListView.collapseGroup(previousItem);
                    previousItem = groupPosition;
                }

                Utils.hideKeyboard(mActivity);

            }
        });

        // Same arrowless setup and unhandled child clicks for the house list.
        mExpandableHouseCommunity.setGroupIndicator(null);
        mExpandableHouseCommunity.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View v, int groupPosition, int childPosition, long id) {

                return false;
            }
        });
        // The same single-open rule applies to the house list. The response handler's expandGroup
        // call for the saved position also fires this listener, so restoring a group collapses
        // whichever group was open before.
        mExpandableHouseCommunity.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            //This listener is used to automatically collapse all opened parent (group row) listitem on click of one parent.
            int previousItem = -1;
            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition!=previousItem){
                    mExpandableHouseCommunity.collapseGroup(previousItem);
                    previousItem = groupPosition;
                }

                Utils.hideKeyboard(mActivity);

            }
        });

        // Switches the tab underline to the own-house tab and reloads the house query from offset
        // 0. The response refills the detail card.
        mProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProvinceTab.setVisibility(View.VISIBLE);
                mOtherProvinceTab.setVisibility(View.GONE);
                mListSize = 0;
                isOwnTabSelected = true;
                getCommunityList(mListSize);
            }
        });

        // Switches to the other-houses tab, resets the house lists and paging count, and loads the
        // province's house names. Setting isOwnTabSelected to false makes the refresh button
        // reload this tab.
        mOtherProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOwnTabSelected = false;
                mProvinceTab.setVisibility(View.GONE);
                mOtherProvinceTab.setVisibility(View.VISIBLE);
                communityChildList = new ArrayList<>();
                communityParentList = new ArrayList<>();
                expandableListDetail = new HashMap<>();
                mListSize = 0;
                getOtherCommunityListForAll();
            }
        });

        // Refresh always restarts at offset 0. Province users get cleared lists and the paged
        // query. "community_id" users reload whichever tab is selected. Other keys also clear the
        // lists, drop the load-more state and hide the load-more button before reloading the
        // selected tab.
        mImageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mListSize = 0;

                if (Utils.isOnline(mContext)) {
                    if (userKey.equalsIgnoreCase("rel_province_id")){
                        mProvinceTab.setVisibility(View.GONE);
                        mOtherProvinceTab.setVisibility(View.GONE);
                        communityChildList = new ArrayList<>();
                        communityParentList = new ArrayList<>();
                        expandableListDetail = new HashMap<>();
                        getCommunityList(mListSize);
                    }else if (userKey.equalsIgnoreCase("community_id")){
                        if (isOwnTabSelected){
                            getCommunityList(mListSize);
                        }else {
                            getOtherCommunityListForAll();
                        }
                    }else{
                        communityChildList = new ArrayList<>();
                        communityParentList = new ArrayList<>();
                        expandableListDetail = new HashMap<>();
                        mListSize = 0;
                        isLoadMoreClicked = false;
                        mLoadMore.setVisibility(View.GONE);

                        if (isOwnTabSelected){
                            getCommunityList(mListSize);
                        }else {
                            getOtherCommunityListForAll();
                        }
                    }

                } else {
                    Utils.showNoInternetToast(mContext);

                }
            }
        });

        txtViewMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Each tab tap requests its data again for the house in communityId, which is 0 until a
        // house record has been parsed. The member and institution tabs share one expandable list
        // view, so this tap makes it visible and the response swaps in the member adapter.
        txtMemberTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memberView.setVisibility(View.VISIBLE);
                FeastView.setVisibility(View.GONE);
                instituteView.setVisibility(View.GONE);
                getCurrentCommunityMembers(communityId);
                feastRecycle.setVisibility(View.GONE);
                mExpandableCommunityMemberListView.setVisibility(View.VISIBLE);
            }
        });

        // The institution response binds its adapter to the same expandable list the member tab
        // uses, replacing the member rows. The feast list is hidden meanwhile.
        txtInstituteTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instituteView.setVisibility(View.VISIBLE);
                memberView.setVisibility(View.GONE);
                FeastView.setVisibility(View.GONE);
                getInstitutions(communityId);
                feastRecycle.setVisibility(View.GONE);
            }
        });

        // Feast dates go into their own RecyclerView, so the shared expandable list is hidden
        // while this tab is active.
        txtFeastDatesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeastView.setVisibility(View.VISIBLE);
                memberView.setVisibility(View.GONE);
                instituteView.setVisibility(View.GONE);
                getCommunityFeastDates(communityId);
                feastRecycle.setVisibility(View.VISIBLE);
                mExpandableCommunityMemberListView.setVisibility(View.GONE);
            }
        });

        // Shows the stored image of the last loaded house in a dialog captioned with its name.
        // Both values are empty until getCommunityList parses a record.
        mCommunityMemberImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.imageViewDialog(mStrMemberImageToView, communityName, mContext);
            }
        });

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
                Utils.hideKeyboard(mActivity);
            }
        });
    }

    /**
     * Requests house records for the current key and offset. In province mode each page is added
     * to the paged expandable list. In every other mode each record fills the detail card and
     * schedules the member request for that house. The visibility changes at the top run before
     * the request, so the right section is shown while the response is pending.
     */
    private void getCommunityList(int offset) {

        if (userKey.equalsIgnoreCase("rel_province_id")){
            mProvinceTab.setVisibility(View.GONE);
            mOtherProvinceTab.setVisibility(View.GONE);
        }

        if (userKey.equalsIgnoreCase("institution_id")){
            mProvinceTab.setVisibility(View.GONE);
            mOtherProvinceTab.setVisibility(View.GONE);
        }

        // For every key except the province one, the screen switches to card mode with the members
        // section showing. This matches the member load that each parsed record schedules.
        if (!userKey.equalsIgnoreCase("rel_province_id")){
            expandLayout.setVisibility(View.GONE);
            instituteView.setVisibility(View.GONE);
            memberView.setVisibility(View.VISIBLE);
            FeastView.setVisibility(View.GONE);
        }


        // A first load covers the screen with the overlay and hides the list. A load-more keeps
        // the list visible and shows the small spinner below it instead.
        if (!isLoadMoreClicked) {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
            mExpandableHouseCommunity.setVisibility(View.GONE);
        } else {
            mLoadMoreProgressBar.setVisibility(View.VISIBLE);
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }

        // The query targets the model "res.community" with a domain filter, a field list and, in
        // most branches, a page size and offset. For "community_id" in most builds the domain
        // matches the record id directly, so userId is a house id there.
        String requestUrl = "";
        if(userKey.equalsIgnoreCase("community_id")){

            // One specific application package also requests superior_email and superior_mobile
            // and filters on the key field. The response parser reads those two fields instead of
            // email and mobile for the same package, so both package checks must stay in step.
            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
                String ADMINISTRATOR_ID = "&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','superior_email','phone','mobile','superior_mobile']&domain=[('"+userKey+"','='," + userId + ")]&limit=100&offset=" + offset;
                requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?" + ADMINISTRATOR_ID;
            }else{
                String ADMINISTRATOR_ID = "&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']&domain=[('id','='," + userId + ")]&limit=100&offset=" + offset;
                requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?" + ADMINISTRATOR_ID;
            }

        }else if(userKey.equalsIgnoreCase("institution_id")){
            // Institution users load the single house saved as "user_comu_id". No limit or offset
            // is sent, so the offset argument has no effect in this branch.
            String ADMINISTRATOR_ID = "domain=[('id','=',"+ApplicationSettings.read("user_comu_id", 0)+")]&fields=['name','ministry_ids','diocese_id','image_1920','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";
            requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?" + ADMINISTRATOR_ID;
        }else if(userKey.equalsIgnoreCase("member_id")) {
            // Member users load their own house with position_ids and image_1920 added. The fixed
            // limit 40 and offset 0 ignore the offset argument, and the "bypass" entry is sent in
            // the context parameter.
            String ADMINISTRATOR_ID = "domain=[('id','=',"+ApplicationSettings.read("user_comu_id", 0)+")]&fields=['name','position_ids','ministry_ids','diocese_id','parish_id','image_1920','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']&limit=40&offset=0&context={'bypass':1}";
            requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?" + ADMINISTRATOR_ID;
        }else{
            // Province users and any unnamed key filter on the key field itself. With userKey
            // "rel_province_id", userId 5 and offset 100, the query ends in
            // "&domain=[('rel_province_id','=',5)]&limit=100&offset=100", which is the second page
            // of 100.
            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
                String ADMINISTRATOR_ID = "&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','superior_email','phone','mobile','superior_mobile']&domain=[('"+userKey+"','='," + userId + ")]&limit=100&offset=" + offset;
                requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?" + ADMINISTRATOR_ID;
            }else{
                String ADMINISTRATOR_ID = "&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']&domain=[('"+userKey+"','='," + userId + ")]&limit=100&offset=" + offset;
                requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?" + ADMINISTRATOR_ID;
            }
        }


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Each page is added to the rows loaded so far; a first load or a refresh
                        // empties the lists before it asks.
                        // Any status other than "success" skips all parsing and hides the
                        // progress overlay.
                        if (response.optString("status").equals("success")) {
                            try {
                                // getBoolean throws if "is_final" is absent or not a boolean.
                                // Control then jumps to the catch, nothing is shown, and the
                                // catch hides the overlay.
                                finalStatus = response.getBoolean("is_final");

                                // optJSONArray returns null when "data" is missing or not an
                                // array. Both that case and an empty array skip the loop, so no
                                // rows are added and only the overlay is hidden further down.
                                JSONArray dataArray = response.optJSONArray("data");
                                if (dataArray != null && dataArray.length() > 0) {

                                    // Fields read with getString or getInt outside an inner try
                                    // must exist in every record. An absent key throws
                                    // JSONException, leaves the loop and goes to the outer catch.
                                    // Records parsed before it stay in the lists, but no adapter
                                    // is built for the page.
                                    for (int i = 0; i < dataArray.length(); i++) {

                                            JSONObject object = dataArray.getJSONObject(i);
                                            // Overwritten for each record, so after the loop it
                                            // holds the last record's id. The tab taps and the
                                            // delayed member load use that value.
                                            communityId = object.getInt("id");
                                            String name = object.getString("name");

                                            // Only the member and institution queries request
                                            // image_1920. For other keys the lookup throws, the
                                            // empty catch swallows it, and the image stays an
                                            // empty string.
                                            String image_1920 = "";
                                            try {
                                                image_1920 = object.getString("image_1920");
                                            } catch (Exception e) {

                                            }

                                            // This check must match the one used when building the
                                            // query, since only that package requests
                                            // superior_email. An empty address is replaced by
                                            // "-----" before formatting, which the active e-mail
                                            // listener treats as no address.
                                            String email_id;
                                            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
                                                email_id = object.getString("superior_email");
                                            }else{
                                                email_id = object.getString("email");
                                            }
                                            if (email_id.isEmpty()){
                                                email_id = "-----";
                                            }

                                            // Joins the "name" of each position object with ", "
                                            // and trims the trailing separator, so names "A" and
                                            // "B" give "A, B, " and then "A, B". Only the member
                                            // query requests position_ids, so for other keys the
                                            // lookup throws and the text stays empty. A failure
                                            // partway keeps the names already joined, including
                                            // the trailing ", ".
                                            String positions_names = "";
                                            try {

                                                JSONArray array = object.getJSONArray("position_ids");
                                                if (array != null) {
                                                    for (int m = 0; m < array.length(); m++) {
                                                        JSONObject obj = array.getJSONObject(m);
                                                        int role_id = obj.getInt("id");
                                                        String role_name = obj.getString("name");

                                                        positions_names = positions_names +  role_name + ", ";
                                                    }

                                                    if (positions_names.length() > 2) {
                                                        positions_names = positions_names.substring(0, positions_names.length() - 2);
                                                    }
                                                }

                                            } catch (Exception e) {

                                            }


                                            // Same join as the positions, except a failure partway
                                            // clears the whole text instead of keeping the names
                                            // read so far.
                                            String ministry_names = "";
                                            try {
                                                JSONArray array = object.getJSONArray("ministry_ids");
                                                if (array != null) {
                                                    for (int m = 0; m < array.length(); m++) {
                                                        JSONObject obj = array.getJSONObject(m);
                                                        int role_id = obj.getInt("id");
                                                        String role_name = obj.getString("name");

                                                        ministry_names = ministry_names + role_name + ", ";
                                                    }
                                                    if (ministry_names.length() > 2) {
                                                        ministry_names = ministry_names.substring(0, ministry_names.length() - 2);
                                                    }
                                                }

                                            } catch (Exception e) {
                                                ministry_names = "";
                                            }


                                            // Relation fields arrive as two-element arrays, and
                                            // index 1 is the display name, so [7, "X"] gives "X".
                                            // A value that is not an array, or has fewer than two
                                            // elements, throws into the empty catch and leaves the
                                            // name empty.
                                            String diocese_names = "";
                                            try {

                                                JSONArray array = object.getJSONArray("diocese_id");
                                                if (array != null) {
                                                    diocese_names = array.getString(1);
                                                }

                                            } catch (Exception e) {

                                            }


                                            String parish_names = "";
                                            try {
                                                JSONArray array = object.getJSONArray("parish_id");
                                                if (array != null) {
                                                    parish_names = array.getString(1);
                                                }

                                            } catch (Exception e) {

                                            }


                                            String superior_names = "";
                                            try {
                                                JSONArray array = object.getJSONArray("superior_id");
                                                if (array != null) {
                                                    superior_names = array.getString(1);
                                                }

                                            } catch (Exception e) {

                                            }


                                            // phone, mobile (superior_mobile for that one package)
                                            // and the plain address fields have no fallback. A
                                            // missing key aborts parsing of the rest of the page.
                                            String telephones = object.getString("phone");

                                            String mobiles = "";
                                            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
                                                mobiles = object.getString("superior_mobile");
                                            }else{
                                                mobiles = object.getString("mobile");
                                            }

                                            String street = object.getString("street");
                                            String street2 = object.getString("street2");
                                            String mPlace = object.getString("place");
                                            String city = object.getString("city");
                                            String zip = object.getString("zip");
                                            // State and country names come from
                                            // Utils.checkNullArrayStateValues with an empty
                                            // default, and are then formatted like the other
                                            // address parts.
                                            String state_name = Utils.checkNullArrayStateValues("", object, "state_id");
                                            String country_name = Utils.checkNullArrayStateValues("", object, "country_id");

                                            // Each non-empty part gets a trailing ", ", and empty
                                            // parts are dropped, so missing pieces leave no double
                                            // commas. The parts are joined as street, street2,
                                            // place, city, state, zip, country, with the country
                                            // ending in ".".
                                            if (street.equals("")) {
                                                street = "";
                                            }else{
                                                street = street + ", ";
                                            }

                                            if (street2.equals("")) {
                                                street2 = "";
                                            }else{
                                                street2 = street2 + ", ";
                                            }

                                            if (mPlace.equals("")) {
                                                mPlace = "";
                                            }else{
                                                mPlace = mPlace + ", ";
                                            }

                                            if (city.equals("")) {
                                                city = "";
                                            }else{
                                                city = city + ", ";
                                            }

                                            if (state_name.equals("")) {
                                                state_name = "";
                                            }else{
                                                state_name = state_name + ", ";
                                            }

                                            if (country_name.equals("")) {
                                                country_name = "";
                                            }else{
                                                country_name = country_name + ".";
                                            }

                                            if (zip.equals("")) {
                                                zip = "";
                                            }else{
                                                zip = zip + ", ";
                                            }

                                            // Example: street "A", street2 "", place "B", city
                                            // "C", state "D", zip "E" and country "F" give "A, B,
                                            // C, D, E, F.". With an empty country the text ends in
                                            // ", " from the zip.
                                            String address = street + street2 + mPlace + city + state_name + zip + country_name;

                                            // The house name goes to the first tab label and is
                                            // saved as "HouseName". onCreateView reads that key to
                                            // label the tab on the next visit before any response
                                            // arrives.
                                            String nameVal = Utils.isData(name);

                                            mProvince.setText(nameVal);
                                            ApplicationSettings.write("HouseName", nameVal);
                                            String positionNameVal = Utils.isData(positions_names);
                                            String ministriesVal = Utils.isData(ministry_names);
                                            String dioceseNameVal = Utils.isData(diocese_names);
                                            String parishNameVal = Utils.isData(parish_names);
                                            String superiorNameVal = Utils.isData(superior_names);
                                            String addressVal = Utils.isData(address);
                                            String emailVal = Utils.isData(email_id);
                                            String telephoneVal = Utils.isData(telephones);
                                            communityName = nameVal;
                                            String mobileVal = Utils.isData(mobiles);
                                            mStrMemberImageToView = image_1920;
                                            // Glide loads the image asynchronously into the round
                                            // view, with the placeholder drawable while it loads.
                                            // The same string is kept for the full-size dialog.
                                            Glide.with(mContext).load(image_1920).placeholder(R.drawable.no_image_thumbnail).into(mCommunityMemberImage);

                                            // The parent bean carries id, name and image for the
                                            // group row. The child bean carries the same id and
                                            // name plus every formatted detail.
                                            CommunityParentBean communityParentBean = new CommunityParentBean(communityId, nameVal, image_1920);

                                            CommunityChildBean communityChildBean = new CommunityChildBean(communityId, nameVal,
                                                    image_1920, positionNameVal, ministriesVal,
                                                    dioceseNameVal, parishNameVal, superiorNameVal,
                                                    addressVal, emailVal,
                                                    telephoneVal, mobileVal, true);

                                            communityChildList.add(communityChildBean);
                                            communityParentList.add(communityParentBean);

                                            // Province mode only reveals the expandable list.
                                            // Every other mode copies this record into the detail
                                            // card, so when a response holds several records the
                                            // card ends up showing the last one.
                                            if (userKey.equalsIgnoreCase("rel_province_id")) {
                                                nestedScroll.setVisibility(View.GONE);
                                                mExpandableHouseCommunity.setVisibility(View.VISIBLE);
                                                expandLayout.setVisibility(View.VISIBLE);
                                            } else {

                                                linearCommunityDetails.setVisibility(View.VISIBLE);
                                                nestedScroll.setVisibility(View.VISIBLE);
                                                LinearViewMore.setVisibility(View.VISIBLE);
                                                txtName.setText(nameVal);
                                                // The call icon is added only when the number is
                                                // neither empty nor the "-----" placeholder. Nothing
                                                // here removes it, so an icon set for an earlier
                                                // record stays when a later one has no number.
                                                if (!mobileVal.isEmpty() && !mobileVal.equals("-----")) {
                                                    txtMobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call_24, 0);
                                                }
                                                if (!telephoneVal.isEmpty() && !telephoneVal.equals("-----")) {
                                                    txtPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call_24, 0);
                                                }
                                                txtPhone.setText(telephoneVal);
                                                txtMobile.setText(mobileVal);
                                                txtEmail.setText(emailVal);
                                                txtDiocese.setText(dioceseNameVal);
                                                txtHeadOfInstitution.setText(superiorNameVal);
                                                txtParish.setText(parishNameVal);
                                                txtMinistry.setText(ministriesVal);
                                                txtAddress.setText(addressVal);
                                                mProvinceTab.setVisibility(View.VISIBLE);
                                                // Delays the member request by 500 ms on a Handler
                                                // created on the main thread. The runnable reads the
                                                // communityId field when it runs, not when it is
                                                // posted, so every member load scheduled for this
                                                // page requests the last record's house.
                                                Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getCurrentCommunityMembers(communityId);
                                                    }
                                                }, 500);
                                            }

                                        // Stores the record's single child under its name and
                                        // starts a fresh child list, so each group has exactly one
                                        // child. A name seen earlier has its entry replaced.
                                        expandableListDetail.put(communityParentBean.getName(), communityChildList);
                                        communityChildList = new ArrayList<>();

                                    }

                                    mSearchView.setVisibility(View.GONE);

                                    // Only the province list shows search and paging. mListSize
                                    // becomes the number of rows loaded so far and is used as the
                                    // next offset.
                                    if (userKey.equalsIgnoreCase("rel_province_id")) {
                                        mSearchView.setVisibility(View.VISIBLE);
                                        mListSize = communityParentList.size();
                                        if (finalStatus)
                                            mLoadMore.setVisibility(View.GONE);
                                        else
                                            mLoadMore.setVisibility(View.VISIBLE);

                                        mLoadMoreProgressBar.setVisibility(View.GONE);
                                        mExpandableHouseCommunity.setVisibility(View.VISIBLE);
                                        otherCommunityRecycle.setVisibility(View.GONE);

                                        mHouseCommunityAdapter = new HouseCommunityExpentableAdapter(mContext, communityParentList, expandableListDetail, mActivity);
                                        mExpandableHouseCommunity.setAdapter(mHouseCommunityAdapter);
                                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                                        if (mHouseCommunityAdapter != null) {

                                            String str = mSearchView.getText().toString().trim();
                                            if (!str.isEmpty()){
                                                mHouseCommunityAdapter.getFilter().filter(str);
                                                mHouseCommunityAdapter.notifyDataSetChanged();
                                            }

                                            // Restores the group the user last opened. It applies
                                            // only when "community_clicked" is set. The pos <
                                            // mListSize guard keeps expandGroup inside the rows loaded by
                                            // now. The list scrolls to pos + 1 so the
                                            // expanded group's child comes into view.
                                            int pos = ApplicationSettings.read("community_position", 0);
                                            if (ApplicationSettings.read("community_clicked", false)) {
                                                if (pos < mListSize) {
                                                    mExpandableHouseCommunity.expandGroup(pos);
                                                    mExpandableHouseCommunity.smoothScrollToPosition(pos + 1);
                                                    mHouseCommunityAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }

                                    }
                                }

                                // Reached after both a filled and an empty page, so the overlay is
                                // hidden in either case.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }

                        rotate.setFillEnabled(true);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the overlay is hidden and a toast is shown. The lists
                // and the paging count keep their previous values, so load-more continues from the
                // same offset.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };

        // Initial timeout of 5000 ms with Volley's default retry count and back-off multiplier.
        // With those defaults (one retry, multiplier 1) the retry waits up to 10000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Loads the members of one house through a server-side method and shows them in the shared
     * expandable list, one group per member with a single child holding the details. It runs on
     * the member tab and after each house record in card mode. The list it fills is also the
     * institution tab's list.
     */
    private void getCurrentCommunityMembers(int communityId) {

        LinearViewMore.setVisibility(View.VISIBLE);
        memberBeanList = new ArrayList<>();

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // The house id is passed as the single positional argument, so id 12 gives
        // "api_get_house_members?args=[12]".
        String requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_house_members" + "?args=[" + communityId + "]";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The lists are recreated at the start of every response, even an
                        // unsuccessful one, so members never accumulate across repeated taps. The
                        // view's adapter is replaced only when rows arrive.
                        mCommunityMemberParentList = new ArrayList<>();
                        mCommunityMemberExpandList = new HashMap<>();
                        memberBeanList = new ArrayList<>();

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray dataArray = response.getJSONArray("data");
                                if (dataArray.length()>0) {

                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject dataObject = dataArray.getJSONObject(i);

                                        // Every member field is read with getString, so each
                                        // record must carry all nine keys. One missing key sends
                                        // the rest of the list into the catch, and no adapter is
                                        // set.
                                        String name = dataObject.getString("name");
                                        String mobile = dataObject.getString("mobile");
                                        String date_from = dataObject.getString("date_from");
                                        String date_to = dataObject.getString("date_to");
                                        String role = dataObject.getString("role");
                                        String image_1920 = dataObject.getString("image_1920");
                                        String email = dataObject.getString("email");
                                        String house = dataObject.getString("house");
                                        String dob = dataObject.getString("dob");

                                        String nameVal = Utils.isData(name);
                                        String mobileVal = Utils.isData(mobile);
                                        String date_fromVal = Utils.isData(date_from);
                                        String date_toVal = Utils.isData(date_to);
                                        String emailVal = Utils.isData(email);
                                        String houseVal = Utils.isData(house);
                                        String dobVal = Utils.isData(dob);


                                        // The parent id is 0 for every member, and groups are
                                        // keyed by name. Two members with the same name therefore
                                        // share one child entry, and the later one wins. The role
                                        // text is passed on as received, without Utils.isData.
                                        CommonParentBean parentBean = new CommonParentBean(0,nameVal, image_1920);
                                        CommunityMemberModel instituteChildBean = new CommunityMemberModel(nameVal, image_1920,
                                                houseVal, emailVal, mobileVal,
                                                date_fromVal, date_toVal, role, dobVal);

                                        memberBeanList.add(instituteChildBean);
                                        mCommunityMemberParentList.add(parentBean);
                                        mCommunityMemberExpandList.put(parentBean.getName(), memberBeanList);
                                        memberBeanList = new ArrayList<>();
                                    }

                                    if (mCommunityMemberParentList.size()>0) {
                                        mExpandableCommunityMemberListView.setVisibility(View.VISIBLE);
                                    }else{
                                        mExpandableCommunityMemberListView.setVisibility(View.GONE);
                                    }


                                    feastRecycle.setVisibility(View.GONE);
                                    // This will load the listiview with data i.e. group array items and child items from group array items.
                                    communityMemberExpandableAdapter = new CommunityMemberExpandableAdapter(mContext, mCommunityMemberParentList, mCommunityMemberExpandList);
                                    mExpandableCommunityMemberListView.setAdapter(communityMemberExpandableAdapter);
                                }else{
                                    // With no members a toast appears, and the list keeps its
                                    // previous adapter and visibility.
                                    Toast.makeText(mContext, "No data found...", Toast.LENGTH_SHORT).show();
                                }

                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }

                        rotate.setFillEnabled(true);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                // On failure, the institution request for the same house also starts. Its response
                // then binds the shared list, and it shows and hides the overlay again.
                getInstitutions(communityId);
                Log.d("DATA", "onErrorResponse: " + error);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        // Timeout and retry settings come from Utils.retryPolicy here, not from the explicit
        // DefaultRetryPolicy used by the house requests.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue( jsonObjectRequest);

    }

    /**
     * Loads the feast dates recorded for one house and lists them by name, day and month name in
     * the feast RecyclerView. Each call starts a new list that the response fills.
     */
    private void getCommunityFeastDates(int communityId) {

        feastDateBeanList = new ArrayList<>();

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);


        // Filters "res.important.date" on both the house id and the type "feast_date". For house
        // 12 the domain is "[('community_id','=',12),('type','=','feast_date')]".
        String requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL)+"search_read/res.important.date"+"?domain=[('community_id','=',"+communityId+"),('type','=','feast_date')]" +
                "&fields=['name','day','month']";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray dataArray = response.getJSONArray("data");
                                if (dataArray.length()>0) {

                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject dataObject = dataArray.getJSONObject(i);

                                        String name = dataObject.getString("name");
                                        // "id", "name", "day" and "month" are required. getString
                                        // and getInt throw when a key is absent, which ends
                                        // parsing in the catch with no adapter set.
                                        int feast_id = dataObject.getInt("id");
                                        String day = dataObject.getString("day");
                                        String month = dataObject.getString("month");

                                        String nameVal = Utils.isData(name);
                                        String dayVal = Utils.isData(day);

                                        // The month must be a numeric string from 1 to 12. "3"
                                        // becomes index 2, which is the third name in the default
                                        // locale. getMonths() returns thirteen entries and the
                                        // last is empty, so 13 yields an empty month name. A
                                        // zero, out-of-range or non-numeric month also yields an
                                        // empty month name.
                                        int md = dataObject.optInt("month", 0);


                                        DateFormatSymbols dfs = new DateFormatSymbols();
                                        String[] months = dfs.getMonths();
                                        String monthVal = Utils.isData(md >= 1 && md <= months.length ? months[md-1] : "");
                                        CommunityFeastChildBean instituteChildBean = new CommunityFeastChildBean(feast_id, nameVal, dayVal,
                                                monthVal);

                                        feastDateBeanList.add(instituteChildBean);

                                    }

                                    // A new layout manager and adapter are attached on every
                                    // response, so the RecyclerView shows only this response's
                                    // rows.
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    feastRecycle.setLayoutManager(mLayoutManager);
                                    feastRecycle.setItemAnimator(new DefaultItemAnimator());
                                    CommunityFeastAdapter mAdapter1 = new CommunityFeastAdapter(mContext, feastDateBeanList);
                                    feastRecycle.setAdapter(mAdapter1);
                                }else{
                                    // With no feast dates only a toast appears, and any earlier
                                    // adapter stays attached.
                                    Toast.makeText(mContext, "No Data found", Toast.LENGTH_SHORT).show();
                                }

                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }

                        rotate.setFillEnabled(true);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };

        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Loads the institutions attached to one house and binds them, one group per institution, to
     * the same expandable list the member tab uses.
     */
    private void getInstitutions(int communityId) {

        instituteBeanList = new ArrayList<>();

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);


        // Requests "res.institution" records whose community_id equals the house id, with contact,
        // relation and address fields. No limit is sent, so every matching record comes back in
        // one response.
        String requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL)+"search_read/res.institution"+"?fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('community_id','=',"+communityId+")]";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Both collections are replaced at the start of each response, before the
                        // status check. An unsuccessful response therefore still empties these
                        // fields, while the list view keeps whatever adapter it had.
                        mCommunityInstituteParentList = new ArrayList<>();
                        mCommunityInstituteExpandList = new HashMap<>();
                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray dataArray = response.getJSONArray("data");
                                if (dataArray.length()>0) {

                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject dataObject = dataArray.getJSONObject(i);

                                        // id, name and image_1920 are read strictly. A missing key
                                        // ends parsing in the catch, and no adapter is set.
                                        int instituteId = dataObject.getInt("id");
                                        String name = dataObject.getString("name");
                                        String image_1920 = dataObject.getString("image_1920");

                                        try {
                                            JSONArray array = dataObject.getJSONArray("community_id");

                                            if (array != null) {
                                                String community_name = array.getString(1);
                                            }

                                        }catch (Exception e) {

                                        }

                                        String superior_name = dataObject.getString("superior_name");

                                        String diocese_names = "";
                                        try {

                                            JSONArray array = dataObject.getJSONArray("diocese_id");

                                            if (array != null) {
                                                diocese_names = array.getString(1);
                                            }

                                        } catch (Exception e) {

                                        }

                                        String parish_names = "";
                                        try {
                                            JSONArray array = dataObject.getJSONArray("parish_id");

                                            if (array != null) {
                                                parish_names = array.getString(1);
                                            }

                                        } catch (Exception e) {

                                        }


                                        String medium = "";
                                        try {
                                            JSONArray array = dataObject.getJSONArray("medium");

                                            if (array != null) {
                                                medium = array.getString(1);
                                            }

                                        } catch (Exception e) {

                                        }

                                        String ministry_names = "";
                                        try {
                                            JSONArray array = dataObject.getJSONArray("ministry_ids");

                                            if (array != null) {
                                                ministry_names = array.getString(1);
                                            }

                                        } catch (Exception e) {

                                        }

                                        String institution_names = "";
                                        try {
                                            JSONArray array = dataObject.getJSONArray("institution_category_id");

                                            if (array != null) {
                                                institution_names = array.getString(1);
                                            }

                                        } catch (Exception e) {

                                        }

                                        String ministry_id_names = "";
                                        try {
                                            JSONArray array = dataObject.getJSONArray("ministry_category_id");

                                            if (array != null) {
                                                ministry_id_names = array.getString(1);
                                            }

                                        } catch (Exception e) {

                                        }

                                        String telephone = "";
                                        String mobile = "";

                                        // mobile, phone, email, superior_name and the plain
                                        // address fields are also read strictly and must be
                                        // present in every record.
                                        mobile = dataObject.getString("mobile");
                                        telephone = dataObject.getString("phone");

                                         String mail = dataObject.getString("email");

                                        String street = dataObject.getString("street");
                                        String street2 = dataObject.getString("street2");
                                        String mPlace = dataObject.getString("place");
                                        String city = dataObject.getString("city");
                                        String zip = dataObject.getString("zip");
                                        String state_name = Utils.checkNullArrayStateValues("", dataObject, "state_id");
                                        String country_name = Utils.checkNullArrayStateValues("", dataObject, "country_id");

                                        // Same address assembly as the house parser, except that
                                        // the country is followed by ". ". A full address
                                        // therefore ends with a space: "A, B, C, D, E, F. ".
                                        if (street.equals("")) {
                                            street = "";
                                        }else{
                                            street = street + ", ";
                                        }

                                        if (street2.equals("")) {
                                            street2 = "";
                                        }else{
                                            street2 = street2 + ", ";
                                        }

                                        if (mPlace.equals("")) {
                                            mPlace = "";
                                        }else{
                                            mPlace = mPlace + ", ";
                                        }

                                        if (city.equals("")) {
                                            city = "";
                                        }else{
                                            city = city + ", ";
                                        }

                                        if (state_name.equals("")) {
                                            state_name = "";
                                        }else{
                                            state_name = state_name + ", ";
                                        }

                                        if (country_name.equals("")) {
                                            country_name = "";
                                        }else{
                                            country_name = country_name + ". ";
                                        }

                                        if (zip.equals("")) {
                                            zip = "";
                                        }else{
                                            zip = zip + ", ";
                                        }

                                        String address = street + street2 + mPlace + city + state_name + zip + country_name;


                                        // The parish, diocese, house, ministry and category values
                                        // given to the bean come from checkNullArrayValues. When a
                                        // field is not a usable pair, that helper yields "-----"
                                        // instead of an empty string.
                                        String parish = checkNullArrayValues("", dataObject, "parish_id");
                                        String diocese = checkNullArrayValues("", dataObject, "diocese_id");
                                        String community = checkNullArrayValues("", dataObject, "community_id");
                                        String ministry = checkNullArrayValues("", dataObject, "ministry_ids");
                                        String institution = checkNullArrayValues("", dataObject, "institution_category_id");

                                        String nameVal = Utils.isData(name);
                                        String communityVal = Utils.isData(community);
                                        String superior_nameVal = Utils.isData(superior_name);
                                        String dioceseVal = Utils.isData(diocese);
                                        String parishVal = Utils.isData(parish);
                                        // The ministries value passed to the bean is the ministry
                                        // category name taken from ministry_category_id above.
                                        String ministriesVal= Utils.isData(ministry_id_names);
                                        String mobileVal = Utils.isData(mobile);
                                        String emailVal = Utils.isData(mail);
                                        String mAddressVal = Utils.isData(address);

                                        // The category name goes into the child bean as the helper
                                        // returned it, without going through Utils.isData.
                                        InstituteParentBean instituteParentBean = new InstituteParentBean( instituteId,nameVal, image_1920);
                                        InstituteChildBean instituteChildBean = new InstituteChildBean(instituteId, nameVal, image_1920,
                                                communityVal, superior_nameVal, dioceseVal,
                                                parishVal, ministriesVal, mobileVal,
                                                emailVal, mAddressVal, institution);

                                        instituteBeanList.add(instituteChildBean);
                                        mCommunityInstituteParentList.add(instituteParentBean);
                                        mCommunityInstituteExpandList.put(instituteParentBean.getName(), instituteBeanList);
                                        instituteBeanList = new ArrayList<>();
                                    }

                                    // The shared list becomes visible, and the institution adapter
                                    // replaces whatever adapter the member tab had bound.
                                    mExpandableCommunityMemberListView.setVisibility(View.VISIBLE);
                                    // This will load the listiview with data i.e. group array items and child items from group array items.
                                    communityInstituteExpandableAdapter = new CommunityInstituteExpandableAdapter(mContext, mCommunityInstituteParentList, mCommunityInstituteExpandList);
                                    mExpandableCommunityMemberListView.setAdapter(communityInstituteExpandableAdapter);
                                }else{
                                    // With no institutions the shared list is hidden and a toast
                                    // is shown.
                                    mExpandableCommunityMemberListView.setVisibility(View.GONE);
                                    Toast.makeText(mContext, "No Data found", Toast.LENGTH_SHORT).show();
                                }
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
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };

        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Returns element 1 of the named array, the display name of a relation pair, so
     * {"parish_id":[3,"P"]} gives "P". A missing key, a non-array value such as false, or an array
     * shorter than two all land in the catch and give "-----".
     */
    private String checkNullArrayValues(String variable_field, JSONObject jsonObj, String object_name){
        String fieldId_name = variable_field;
        try {
            JSONArray array = jsonObj.getJSONArray(object_name);
            if (array != null) {
                fieldId_name = array.getString(1);
            }
        }catch (Exception e){
            fieldId_name = "-----";
        }
        return fieldId_name;
    }

    /**
     * Pages through houses other than the user's own into the expandable house list, appending
     * each page to the rows loaded so far. Within this class it is called only by the load-more
     * button when the key is "community_id".
     */
    private void getOtherCommunityList(int offset) {

        nestedScroll.setVisibility(View.GONE);
        expandLayout.setVisibility(View.VISIBLE);
        mExpandableHouseCommunity.setVisibility(View.VISIBLE);
        if (!isLoadMoreClicked) {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
            mExpandableHouseCommunity.setVisibility(View.GONE);
        } else {
            mLoadMoreProgressBar.setVisibility(View.VISIBLE);
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }

        String requestUrl = "";
        // Member users exclude their own saved house id, and no page size is sent. "community_id"
        // users exclude userId and page through the rest 100 at a time, starting at the given
        // offset.
        if(userKey.equalsIgnoreCase("member_id")){
            String ADMINISTRATOR_ID = "domain=[('id','!=',"+ApplicationSettings.read("user_comu_id", 0)+")]&fields=['name','ministry_ids','diocese_id','image_1920','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";
            requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?" + ADMINISTRATOR_ID;
        }else if(userKey.equalsIgnoreCase("community_id")){
            String ADMINISTRATOR_ID = "domain=[('id','!=',"+userId+")]&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']&limit=100&offset=" + offset;
            requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?" + ADMINISTRATOR_ID;
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (response.optString("status").equals("success")) {
                            try {
                                finalStatus = response.getBoolean("is_final");
                                JSONArray dataArray = response.optJSONArray("data");
                                if (dataArray != null && dataArray.length() > 0) {

                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject object = dataArray.getJSONObject(i);
                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        String image_1920 = "";
                                        // The image is read only for the province key. With the
                                        // two keys that build a query here, the image stays empty.
                                        if (userKey.equalsIgnoreCase("rel_province_id")) {
                                            image_1920 = object.getString("image_1920");
                                        }

                                        // The e-mail is read strictly, and an empty value becomes
                                        // "-----", as in the house parser.
                                        String email = object.getString("email");
                                        if (email.isEmpty()){
                                            email = "-----";
                                        }

                                        String positions_names = "";
                                        try {

                                            JSONArray array = object.getJSONArray("position_ids");
                                            if (array != null) {
                                                for (int m = 0; m < array.length(); m++) {
                                                    JSONObject obj = array.getJSONObject(m);
                                                    int role_id = obj.getInt("id");
                                                    String role_name = obj.getString("name");

                                                    positions_names = positions_names +  role_name + ", ";
                                                }

                                                if (positions_names.length() > 2) {
                                                    positions_names = positions_names.substring(0, positions_names.length() - 2);
                                                }
                                            }

                                        } catch (Exception e) {

                                        }


                                        String ministry_names = "";
                                        try {
                                            JSONArray array = object.getJSONArray("ministry_ids");
                                            if (array != null) {
                                                for (int m = 0; m < array.length(); m++) {
                                                    JSONObject obj = array.getJSONObject(m);
                                                    int role_id = obj.getInt("id");
                                                    String role_name = obj.getString("name");

                                                    ministry_names = ministry_names + role_name + ", ";
                                                }
                                                if (ministry_names.length() > 2) {
                                                    ministry_names = ministry_names.substring(0, ministry_names.length() - 2);
                                                }
                                            }

                                        } catch (Exception e) {
                                            ministry_names = "";
                                        }

                                        String diocese_names = "";
                                        try {

                                            JSONArray array = object.getJSONArray("diocese_id");
                                            if (array != null) {
                                                diocese_names = array.getString(1);
                                            }

                                        } catch (Exception e) {

                                        }


                                        String parish_names = "";
                                        try {
                                            JSONArray array = object.getJSONArray("parish_id");
                                            if (array != null) {
                                                parish_names = array.getString(1);
                                            }

                                        } catch (Exception e) {

                                        }


                                        String superior_names = "";
                                        try {
                                            JSONArray array = object.getJSONArray("superior_id");
                                            if (array != null) {
                                                superior_names = array.getString(1);
                                            }

                                        } catch (Exception e) {

                                        }

                                        String telephones = object.getString("phone");
                                        String mobiles = object.getString("mobile");

                                        String street = object.getString("street");
                                        String street2 = object.getString("street2");
                                        String mPlace = object.getString("place");
                                        String city = object.getString("city");
                                        String zip = object.getString("zip");
                                        String state_name = Utils.checkNullArrayStateValues("", object, "state_id");
                                        String country_name = Utils.checkNullArrayStateValues("", object, "country_id");

                                        if (street.equals("")) {
                                            street = "";
                                        }else{
                                            street = street + ", ";
                                        }

                                        if (street2.equals("")) {
                                            street2 = "";
                                        }else{
                                            street2 = street2 + ", ";
                                        }

                                        if (mPlace.equals("")) {
                                            mPlace = "";
                                        }else{
                                            mPlace = mPlace + ", ";
                                        }

                                        if (city.equals("")) {
                                            city = "";
                                        }else{
                                            city = city + ", ";
                                        }

                                        if (state_name.equals("")) {
                                            state_name = "";
                                        }else{
                                            state_name = state_name + ", ";
                                        }

                                        if (country_name.equals("")) {
                                            country_name = "";
                                        }else{
                                            country_name = country_name + ".";
                                        }

                                        if (zip.equals("")) {
                                            zip = "";
                                        }else{
                                            zip = zip + ", ";
                                        }

                                        String address = street + street2 + mPlace + city + state_name + zip + country_name;

                                        String nameVal = Utils.isData(name);
                                        String positionNameVal = Utils.isData(positions_names);
                                        String ministriesVal = Utils.isData(ministry_names);
                                        String dioceseNameVal = Utils.isData(diocese_names);
                                        String parishNameVal = Utils.isData(parish_names);
                                        String superiorNameVal = Utils.isData(superior_names);
                                        String addressVal = Utils.isData(address);
                                        String emailVal = Utils.isData(email);
                                        String telephoneVal = Utils.isData(telephones);
                                        String mobileVal = Utils.isData(mobiles);

                                        CommunityParentBean communityParentBean = new CommunityParentBean(id, nameVal, image_1920);

                                        CommunityChildBean communityChildBean = new CommunityChildBean(id, nameVal,
                                                image_1920, positionNameVal, ministriesVal,
                                                dioceseNameVal, parishNameVal, superiorNameVal,
                                                addressVal, emailVal,
                                                telephoneVal, mobileVal, true);

                                        communityChildList.add(communityChildBean);
                                        communityParentList.add(communityParentBean);

                                        // Same one-child-per-name map as the house parser, so a
                                        // repeated name replaces the earlier details.
                                        expandableListDetail.put(communityParentBean.getName(), communityChildList);
                                        communityChildList = new ArrayList<>();
                                    }
                                    mSearchView.setVisibility(View.VISIBLE);
                                    mExpandableHouseCommunity.setVisibility(View.VISIBLE);
                                    // The row count becomes the next offset. After pages of 100
                                    // and 37 rows it is 137, and if "is_final" came back true, the
                                    // load-more button is hidden.
                                    mListSize = communityParentList.size();
                                    if (finalStatus)
                                        mLoadMore.setVisibility(View.GONE);
                                    else
                                        mLoadMore.setVisibility(View.VISIBLE);

                                    mLoadMoreProgressBar.setVisibility(View.GONE);
                                    no_data.setVisibility(View.GONE);
                                    mExpandableHouseCommunity.setVisibility(View.VISIBLE);
                                    // A new adapter over all pages loaded so far replaces the old
                                    // one on every page, which drops the expanded state. The
                                    // search filter and the saved group are then restored the same
                                    // way as in the house request.
                                    mHouseCommunityAdapter = new HouseCommunityExpentableAdapter(mContext, communityParentList, expandableListDetail, mActivity);
                                    mExpandableHouseCommunity.setAdapter(mHouseCommunityAdapter);

                                    if (mHouseCommunityAdapter != null) {
                                        String str = mSearchView.getText().toString().trim();
                                        if (!str.isEmpty()) {
                                            mHouseCommunityAdapter.getFilter().filter(str);
                                            mHouseCommunityAdapter.notifyDataSetChanged();
                                        }

                                        int pos = ApplicationSettings.read("community_position",0);
                                        if (ApplicationSettings.read("community_clicked", false))
                                        {
                                            if (pos< mListSize) {
                                                mExpandableHouseCommunity.expandGroup(pos);
                                                mExpandableHouseCommunity.smoothScrollToPosition(pos+1);

                                                mHouseCommunityAdapter.notifyDataSetChanged();

                                            }
                                        }
                                    }

                                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                } else {
                                    // An empty or missing data array is treated as bad data here:
                                    // a toast and the no-data text appear, whereas the house
                                    // request shows nothing in that case.
                                    Toast.makeText(mContext, "Getting wrong data", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                no_data.setVisibility(View.VISIBLE);
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }

                        rotate.setFillEnabled(true);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                no_data.setVisibility(View.VISIBLE);
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };

        // A longer initial timeout of 7500 ms. With Volley's default of one retry and multiplier
        // 1, the retry waits up to 15000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                7500,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Array form of the helper. It returns element 1 of an already fetched array, the given
     * default when the array is null, and an empty string when index 1 cannot be read.
     */
    private String checkNullArrayValues(String variable_field, JSONArray jsonObj){
        String fieldId_name = variable_field;
        try {

            if (jsonObj != null) {
                fieldId_name = jsonObj.getString(1);
            }
        }catch (Exception e){
            fieldId_name = "";
        }
        return fieldId_name;
    }

    private String checkListOfArryValues(String variable_field, JSONArray jsonObj){
        String fieldId_name = "";
        try {

            if (jsonObj != null) {
                for (int m = 0; m < jsonObj.length(); m++) {
                    JSONObject obj = jsonObj.getJSONObject(m);
                    int role_id = obj.getInt("role_id");
                    String role_name = obj.getString("role_name");

                    fieldId_name = fieldId_name + role_name + ", ";

                    houseCommunityList.add(new HousePositionBean(role_id,role_name));
                }
                if (variable_field.length() > 2) {
                    variable_field = fieldId_name.substring(0, fieldId_name.length() - 2);
                }
            }
        }catch (Exception e){
            return "";
        }
        return variable_field;
    }

    /**
     * Loads the names of all houses in the user's province through a server-side method and shows
     * them as a flat, searchable RecyclerView. The paged list, the card and the load-more area are
     * hidden first.
     */
    private void getOtherCommunityListForAll() {

        mLoadmoreLinearLayout.setVisibility(View.GONE);
        otherCommunityRecycle.setVisibility(View.VISIBLE);
        nestedScroll.setVisibility(View.GONE);
        expandLayout.setVisibility(View.VISIBLE);
        mExpandableHouseCommunity.setVisibility(View.GONE);

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The province id saved as "user_prov_id" is the only argument, defaulting to 0 when
        // unset, so province 3 gives "api_get_house_name_list?args=[3]".
        String requestUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.province/api_get_house_name_list" +"?args=["+ApplicationSettings.read("user_prov_id", 0)+"]";


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The list is replaced on every response, so the adapter built below sees
                        // only this response's rows. An empty data array leaves the earlier
                        // adapter bound.
                        otherCommunityListBeanArrayList = new ArrayList<>();

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray dataArray = response.getJSONArray("data");
                                if (dataArray.length() > 0) {

                                    for (int i = 0; i < dataArray.length(); i++) {

                                        JSONObject object = dataArray.getJSONObject(i);
                                        int id = object.getInt("id");

                                        String name = object.getString("name");

                                        String nameVal = Utils.isData(name);
                                        ProvinceMemberListBean memberListBean = new ProvinceMemberListBean(id,nameVal);

                                        otherCommunityListBeanArrayList.add(memberListBean);
                                    }

                                    // requireContext throws IllegalStateException if the fragment
                                    // is no longer attached when the response arrives. The other
                                    // requests use the stored mContext instead.
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                                    if (otherCommunityListBeanArrayList.size() >0) {
                                        mSearchView.setVisibility(View.VISIBLE);
                                        otherCommunityRecycle.setVisibility(View.VISIBLE);
                                        otherCommunityRecycle.setLayoutManager(mLayoutManager);
                                        otherCommunityRecycle.setItemAnimator(new DefaultItemAnimator());
                                        otherCommunityAdapter = new OtherCommunityAdapter(mContext, otherCommunityListBeanArrayList);
                                        otherCommunityRecycle.setAdapter(otherCommunityAdapter);
                                        // The current search text is applied even when empty, so a
                                        // query typed before the list arrived still narrows it.
                                        if (otherCommunityAdapter != null) {

                                            String str = mSearchView.getText().toString().trim();
                                            otherCommunityAdapter.getFilter().filter(str);
                                            otherCommunityAdapter.notifyDataSetChanged();
                                        }
                                    }else{
                                        mSearchView.setVisibility(View.GONE);
                                        otherCommunityRecycle.setVisibility(View.GONE);
                                    }
                                }


                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                            } catch (JSONException e) {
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
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request queue is fetched with getContext here, while the other requests pass the
        // stored mContext.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Offers the numbers in a list dialog and dials the tapped one. ACTION_DIAL opens the dialer
     * with the number filled in and leaves placing the call to the user.
     */
    private void getMultipleMobileNumbers(String[] mArrayPhones) {
        String[] splitNumbers = mArrayPhones;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Select Number to call")
                .setItems(mArrayPhones, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index in the same array shown as items, so it
                        // maps to the displayed number. An empty piece, as from "111,,222", or the
                        // text "null" shows a toast instead of opening the dialer.
                        String stringPhone = splitNumbers[which];
                        if((stringPhone != null) && (!stringPhone.equals("null")) && (!stringPhone.equals(""))) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + stringPhone));
                            mContext.startActivity(intent);

                        } else {
                            Toast.makeText(mContext, "No Telephone Number Found !!!", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        builder.create();
        builder.show();

    }
}
