/*
 * Shows the members screen in one of two ways. For some stored user_key values it lists members in
 * an expandable list, and otherwise it shows one member's profile card; a second tab lists other
 * members by name. onCreateView binds the views, reads the stored ids and the arguments, and picks
 * the first request from userKey, the provinceList argument and stored flags. Every request is a
 * Volley call that carries a bearer token read from ApplicationSettings, and the responses fill
 * shared fields (memberParentList, OwnExpandableListDetail, childBean, id and the FiveSetBean
 * lists) that later steps read. The detail sections load as a chain, education first, with each
 * response starting the next request. An edit click arrives through onSubMenuClick, which may
 * first load lookup lists into the picker arrays and then opens one dialog whose Save button sends
 * a PUT write.
 */
package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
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
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.member_details.RoleBean;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberExpandableListAdapter;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListAdapter;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import de.hdodenhof.circleimageview.CircleImageView;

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

import timber.log.Timber;

/**
 * Hosts the members screen and takes row callbacks from its adapters through the two listener
 * interfaces it implements: onSubMenuClick starts the edit flow for a detail row, and
 * onMemberViewMoreClick has an empty body. Nearly all state is kept in fields that the request
 * callbacks share, so whichever response arrives last decides what those fields and the visible
 * views hold.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    /**
     * Root view inflated once in onCreateView. The back-press callback uses it to find the
     * NavController, so it must be set before that callback can run.
     */
    private View view;
    private LinearLayout provinceInstitution;
    private RelativeLayout memberHistoryLayout,
            formationLayout,
            familyInfoLayout,educationLayout,holyOrderLayout,memberMinistryLayout;

    private RelativeLayout memberHealthLayout, renewalsLayout, awardLayout, publications, publicationsExtra;

    private ImageView mImageViewBack, mImageRefresh, idBottomMenu, idBottonHome;


    /**
     * add3 is the label beside the community field; getMemberProfile renames it to "Member
     * Category" for the Congregation role and then shows member_type under it.
     */
    private TextView mTextViewTitle, mNoData, mOtherProvince, mProvince, mLoadMore, idHolyOrderTextView, add3;
    /**
     * These two views mark which tab is selected: each tab click and each refresh shows one of
     * them and hides the other.
     */
    private View mOtherProvinceTab, mProvinceTab;
    private RecyclerView viewHolyOrder,viewFormation,
            viewEducation,viewFamilyInfo,viewMemberHistory,viewProfession,viewMemberMinistry;

    private RelativeLayout professionLayout;
    /**
     * Position passed with the last onSubMenuClick call. Only this fragment writes it.
     */
    int tabEditPostition = 0;
    private LinearLayout holyOrderHide;
    private String photoStatus="";
    private Context mContext;
    private Activity mActivity;
    /**
     * Expandable list for own members (OwnMemberAdapter or MemberListExpandableAdapter).
     * onGroupExpand keeps at most one of its groups open.
     */
    private ExpandableListView mExpandableListView;
    /**
     * mOtherMembersListRecyclerView holds the plain "other members" names built by
     * loadOtherMembersRecycler. Each profile response hides it again.
     */
    private RecyclerView mOtherMembersListRecyclerView, mRecyclerViewMembers;
    private NestedScrollView mNestedView;
    private ProvinceMemberListAdapter mOtherMemberListAdapter;
    private MemberListExpandableAdapter mMemberListAdapter;
    /**
     * Rebuilt at the start of every getOtherMembersNameList response, including failed ones, and
     * handed to loadOtherMembersRecycler when it has rows.
     */
    private ArrayList<ProvinceMemberListBean> mOtherMemberRecyclerList;

    private HashMap<String, List<MemberListBean>> mMapList;
    private List<String> mParentList;

    private LinearLayout mLinearPublicationFullViewHide, mLoadMoreLinear;
    private ProgressBar mLoadMoreProgressBar;
    private List<String> mChildList;
    private EditText mSearchView;
    private Boolean flag;
    /**
     * Taken from the "myProfile" argument. getMemberProfile reads it to choose between the "My
     * Profile" and "Members" titles, and the edit button forwards it as "MyProfile".
     */
    private Boolean valueFromMyProfileBundle = false;
    /**
     * Expandable list for the category-wise other-members groups that
     * getOtherMembersNameListFiltered fills through ProvinceMemberExpandableListAdapter.
     */
    private ExpandableListView mExpandableMemberList;
    private TextView memberProfileEdit;
    // own member list
    private HashMap<String, List<CommunityMemberModel>> expandableListDetail = new HashMap<>();
    /**
     * Maps a member's full name to a one-element list with that member's MemberBean. getMemberList
     * and a refresh replace it, while successive getProvinceMemberList pages add to it, so the map
     * grows page by page. Two members with the same name share one key, and the later put replaces
     * the earlier list.
     */
    private HashMap<String, List<MemberBean>> OwnExpandableListDetail = new HashMap<>();
    private ArrayList<CommunityMemberModel> memberChildList;
    private ArrayList<MemberChildBean> memberChildBean;
    /**
     * Parent rows for the own-members adapter, in response order. Province paging only appends to
     * it, so its size doubles as the next page offset.
     */
    private ArrayList<MemberParentBean> memberParentList;
    private ArrayList<MemberListParent> memberListParent;
    /**
     * Category groups for the filtered other-members list; getOtherMembersNameListFiltered
     * recreates it before every request.
     */
    private List<MemberListParent> mMemberListGroup = new ArrayList<>();
    private OwnMemberAdapter ownMemberAdapter;
    /**
     * The MemberBean built for the last row parsed by any list or profile response. The edit
     * button passes it to the edit screen, so after a three-row list response the edit screen gets
     * the third member. It is null until a response has been parsed.
     */
    private MemberBean childBean;
    private ArrayList<MemberBean> OwnMemberChildList;
    private ProvinceMemberExpandableListAdapter adapter;
    private TextView txtName,
            txtHouseCommunity,
            txtPhone,
            txtEmail,
            txtAddress,txtDob,txtRoles;

    private CircleImageView userImage;

    /**
     * Read from settings in onCreateView. userId goes into the list domain filters, and memberId
     * goes into the profile URL and into the bundle of every section screen.
     */
    private int userId=0,memberId=0;
    /**
     * Stored key name such as "rel_province_id", "community_id", "institution_id" or "member_id".
     * It is used both as the domain field inside list URLs and as the selector for most visibility
     * branches.
     */
    private String userKey = "";
    private LinearLayout viewMoreLayout;

    private LinearLayout memberMainDetails,tabs;

    /**
     * Each FiveSetBean list is rebuilt by its own detail request in the chain. Every row records
     * its tab type, so onSubMenuClick can send a tapped row to the right editor.
     */
    private ArrayList<FiveSetBean> mSubDataFormationList;
    private ArrayList<FiveSetBean> mSubDataFamilyInfoList;
    private ArrayList<FiveSetBean> mSubDataProfessionList;
    private ArrayList<FiveSetBean> mSubDataCommonList;
    private ArrayList<FiveSetBean> mSubDataEducationList;
    private ArrayList<FiveSetBean> mSubDataHolyOrderList;
    private ArrayList<FiveSetBean> mSubDataMemberHistoryList;
    private ArrayList<FiveSetBean> mSubDataMemberMinistryList;
    /**
     * Lookup lists for the edit pickers. A picker shows a name array built from one of these lists
     * in list order, so the picked index i maps back to element i for the id.
     */
    private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationList;
    private ArrayList<EditStudyLevelBean> mSubEditProgramList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationHouseList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryRolesList;
    /**
     * Roles of the member's current ministry posting, rebuilt from role_ids each time
     * getMemberMinistryDetails runs.
     */
    private ArrayList<RoleBean> mRoleBeanList;
    /**
     * Shared record id, overwritten by every parsed list or profile row, so after a loop it holds
     * the last row's id. The detail parsers declare their own local id, which hides this field
     * inside their loops.
     */
    int id=0;
    /**
     * Arrays the edit pickers actually show. The lookup loaders and the dialog setup methods
     * reassign them, so each dialog depends on the loader that ran just before it.
     */
    String[]finalProgramArray,finalStudyArray;
    /**
     * Value of "is_final" from the last paged province response; when true, the load-more controls
     * are hidden.
     */
    private boolean finalStatus=false;
    /**
     * Scratch name arrays rebuilt by the loaders. Depending on which loader ran last,
     * arrayStudyLevel holds study levels, formation stages or houses, and arrayProgram holds
     * programs, communities or roles.
     */
    String[] arrayStudyLevel={};
    String[] arrayProgram={};
    /**
     * Role names picked in the ministry dialog and the ids matched to them on Save. Both lists are
     * reset each time that dialog opens.
     */
    List<String> mMinistryRoles=new ArrayList<>();
    List<Integer> mMinistryRolesId=new ArrayList<>();
    /**
     * Ids picked in the education dialog. 0 means nothing was picked, and Save then falls back to
     * the ids stored in the row.
     */
    int studyLevelId=0,programId=0;
    String educationStatus="",formationStatus="",educationInstitution="",educationYearOfPassing="";
    /**
     * Formation stage and house picked in the formation dialog; a 0 on Save falls back to the
     * row's own ids.
     */
    int formationStageId=0,formationHouseId=0;
    /**
     * House and last-picked role for the ministry dialog. Both start at 0 when the dialog opens
     * and fall back to the row's ids on Save.
     */
    int memberMisistryHouseId=0;
    int memberMisistryRolesId=0;
    /**
     * This fragment, stored in onCreateView so that code inside anonymous listener classes, where
     * `this` is the listener, can still pass the fragment to OwnMemberAdapter.
     */
    Fragment fragment;
    /**
     * Rotation configured in onCreateView: half a turn about the view's centre over five seconds.
     */
    private RotateAnimation rotate;

    /**
     * Number of parent rows loaded by province paging so far; the load-more click sends it as the
     * next offset. It is 0 before the first page and after a refresh, and the click does nothing
     * while it is 0.
     */
    private int mListSize=0;
    /**
     * Selects the progress indicator for getProvinceMemberList: the small inline bar when true,
     * the full-screen progress view when false.
     */
    private boolean isLoadMoreClicked=false;
    /**
     * True while the own tab is selected and false on the other-members tab; a refresh reloads
     * whichever tab this names.
     */
    private boolean mSelectedTabs=true;
    /**
     * Image URL and name shown when the profile photo is tapped. Every parsed row overwrites them,
     * so they follow the last row.
     */
    private String memberImageUrl="";
    private String memberName="";
    /**
     * "provinceList" argument. The value "provinceBack" makes a province user open on the
     * other-members tab, and the refresh button checks it as well.
     */
    private String backHandleForProvince="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, binds every view, applies package- and role-specific labels, wires all
     * listeners, and then starts the first request. The stored ids and userKey are read before the
     * branches that depend on them, and the listeners are attached before any request can finish
     * and change visibility.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        view = inflater.inflate(R.layout.fragment_members, container, false);
        mContext = getContext();
        mActivity = getActivity();
        // Kept as a field so that code inside anonymous classes can reach the fragment.
        fragment = this;
        /**
         * Referring XML
         */

        txtName = (TextView)view.findViewById( R.id.memberName );
        txtPhone = (TextView)view.findViewById( R.id.phone );
        txtEmail = (TextView)view.findViewById( R.id.email );
        txtDob = (TextView)view.findViewById( R.id.edt_date_of_birth );
        add3 = (TextView)view.findViewById( R.id.add3 );
        txtHouseCommunity = (TextView)view.findViewById( R.id.houseCommunityName );
        txtRoles = (TextView)view.findViewById( R.id.roleName );
        txtAddress = (TextView)view.findViewById( R.id.edt_address );
        mNestedView = view.findViewById( R.id.nestedView );
        memberProfileEdit = (TextView)view.findViewById( R.id.memberProfileEdit );
        memberMainDetails = (LinearLayout)view.findViewById( R.id.memberMainDetails );
        mOtherMembersListRecyclerView = (RecyclerView)view.findViewById( R.id.otherMemberListRecycler );
        tabs = (LinearLayout)view.findViewById( R.id.otherMembersTabLayout );
        provinceInstitution = (LinearLayout)view.findViewById( R.id.provinceInstitution );
        viewMoreLayout = (LinearLayout)view.findViewById( R.id.linearViewMore );
        userImage = (CircleImageView)view.findViewById( R.id.memberImage );
        mLoadMoreProgressBar = (ProgressBar)view.findViewById( R.id.loadMoreProgressBar );
        // The inline load-more progress bar starts hidden, and getProvinceMemberList shows it only
        // for a load-more page.
        mLoadMoreProgressBar.setVisibility( View.GONE );
        viewEducation = (RecyclerView)view.findViewById( R.id.educationRecycler );
        viewProfession = (RecyclerView)view.findViewById( R.id.professionRecycler );
        viewFormation = (RecyclerView)view.findViewById( R.id.formationRecycler );
        viewHolyOrder = (RecyclerView)view.findViewById( R.id.holyOrderRecycler );
        viewMemberMinistry = (RecyclerView)view.findViewById( R.id.memberMinistryRecycler );
        viewMemberHistory = (RecyclerView)view.findViewById( R.id.memberHistoryRecycler );
        viewFamilyInfo = (RecyclerView)view.findViewById( R.id.familyInfoRecycler );
        educationLayout = (RelativeLayout)view.findViewById( R.id.idClickEducation );
        professionLayout = (RelativeLayout)view.findViewById( R.id.idClickProfession );
        formationLayout = (RelativeLayout)view.findViewById( R.id.idClickFormation );
        familyInfoLayout = (RelativeLayout)view.findViewById( R.id.idClickFamilyInfo );
        holyOrderLayout = (RelativeLayout)view.findViewById( R.id.idClickHolyOrder );
        memberMinistryLayout = (RelativeLayout)view.findViewById( R.id.idClickMemberMinistry );
        memberHistoryLayout = (RelativeLayout)view.findViewById( R.id.idClickMemberHistory );
        memberHealthLayout = (RelativeLayout)view.findViewById( R.id.idClickMemberHealth );
        awardLayout = (RelativeLayout)view.findViewById( R.id.idClickAward );
        renewalsLayout = (RelativeLayout)view.findViewById( R.id.idClickRenewals );
        publications = (RelativeLayout)view.findViewById( R.id.idClickPublication );
        publicationsExtra = (RelativeLayout)view.findViewById( R.id.idClickPublicationExtra );
        mImageViewBack = (ImageView)view.findViewById( R.id.imageViewBackForImage );
        mSearchView = view.findViewById( R.id.editTextSubjectSearch );
        mTextViewTitle = view.findViewById( R.id.textViewLocation );
        mImageRefresh = view.findViewById( R.id.image_refresh );
        mExpandableListView = view.findViewById( R.id.expandableMenberList );
        mExpandableMemberList = view.findViewById( R.id.expandableMemberList );
        mNoData = view.findViewById( R.id.no_data );
        mLoadMore = view.findViewById( R.id.loadMorePage );
        mLoadMoreLinear = view.findViewById( R.id.idMoreLyt );
        // The load-more label starts hidden; its click handler also does nothing until mListSize
        // is above 0.
        mLoadMore.setVisibility( View.GONE );
        mProvince = view.findViewById( R.id.ownProvince );
        mOtherProvince = view.findViewById( R.id.otherProvince );
        mProvinceTab = view.findViewById( R.id.provinceTab );
        mOtherProvinceTab = view.findViewById( R.id.otherProvinceTab );
        idBottonHome = view.findViewById( R.id.idBottomHomeBtn );
        idBottomMenu = view.findViewById( R.id.idBottomMenuBtn );

        idHolyOrderTextView = view.findViewById( R.id.menuHolyOrder );
        mLinearPublicationFullViewHide = view.findViewById( R.id.publicationFullLyt );

        // The profile panel starts hidden, and a profile response makes it visible once it has
        // data to show.
        mNestedView.setVisibility(View.GONE);

        // For one particular application package, the holy-order entry is relabelled
        // "Publications" and the full publication row is hidden. The click handler for that entry
        // later checks this text to choose its destination.
        if (mContext.getPackageName().equalsIgnoreCase( "com.boscosoft.instituteBlessedVirginMary" )) {
            idHolyOrderTextView.setText( "Publications" );
            mLinearPublicationFullViewHide.setVisibility( View.GONE );
        } else {
            idHolyOrderTextView.setText( "Holy Order" );
            mLinearPublicationFullViewHide.setVisibility( View.VISIBLE );
        }

        // A stored role of "Member" hides both the other-members label and its tab marker.
        if (ApplicationSettings.read( "user_role", "" ).equals( "Member" )) {
            mOtherProvinceTab.setVisibility( View.GONE );
            mOtherProvince.setVisibility( View.GONE );
        }

        // For two other application packages, checked through TedPermissionProvider.context, the
        // holy-order and first publications rows are hidden and the extra publications row is
        // shown instead.
        if ("com.boscosoft.deLaSalleBrothersMaduraiProvince".equalsIgnoreCase( TedPermissionProvider.context.getPackageName() ) ||
                "com.boscosoft.stAnnesChennaiProvince".equalsIgnoreCase( TedPermissionProvider.context.getPackageName() )) {
            holyOrderLayout.setVisibility( View.GONE );
            publications.setVisibility( View.GONE );
            publicationsExtra.setVisibility( View.VISIBLE );
        }

        // Read once per view creation, so a later change to these settings takes effect only after
        // the view is created again.
        memberId = ApplicationSettings.read( "memberId", 0 );

        userId = ApplicationSettings.read( "userId", 0 );
        userKey = ApplicationSettings.read( "user_key", "" );

        // Reset so that the next province page shows the full-screen progress view until load more
        // is tapped.
        isLoadMoreClicked = false;

        // Fresh containers for every new view, so lists from a previous view of this fragment are
        // not reused.
        OwnMemberChildList = new ArrayList<MemberBean>();
        memberParentList = new ArrayList<MemberParentBean>();
        OwnExpandableListDetail = new HashMap<String, List<MemberBean>>();

        // Count shown in the other-members label; for example, a stored 12 gives "Other Members
        // (12)". It defaults to 0 when never stored.
        int mOtherListSize = ApplicationSettings.read( "other_members", 0 );
        ApplicationSettings.read( "own_members", 0 );

        // Enabled from the start. On the members destination, back goes to the home destination;
        // anywhere else it pops the back stack. The keyboard is hidden first in both cases.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback( true) {
            @Override
            public void handleOnBackPressed() {

                Utils.hideKeyboard(mActivity);
                if(HomeActivity.navController.getCurrentDestination().getId() == R.id.nav_members) {
                    Navigation.findNavController(view).navigate(R.id.action_nav_members_to_navigation_home);
                } else {
                    HomeActivity.navController.popBackStack();
                }
            }
        };
        // Registered with the view's lifecycle owner, so the dispatcher drops the callback when
        // this view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback( getViewLifecycleOwner(), onBackPressedCallback );

        // getString with a default returns "" rather than null when the key is missing, so the
        // equals checks below cannot throw; getBoolean defaults to false.
        try {
            if (getArguments() != null) {
                backHandleForProvince = getArguments().getString( "provinceList", "" );
                valueFromMyProfileBundle = getArguments().getBoolean( "myProfile" );
            }
        }
        catch (NullPointerException e) {
        }


        // Sets the tab labels from userKey. A province user coming back with "provinceBack" starts
        // on the other-members tab; every other case keeps or shows the own tab.
        if (userKey.equalsIgnoreCase( "rel_province_id" )) {
            if (backHandleForProvince.equals( "provinceBack" )) {
                mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                mProvinceTab.setVisibility( View.GONE );
                mOtherProvinceTab.setVisibility( View.VISIBLE );
            } else {
                mProvinceTab.setVisibility( View.VISIBLE );
                mOtherProvince.setVisibility( View.VISIBLE );
                mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                mOtherProvinceTab.setVisibility( View.GONE );
            }
        } else if (userKey.equalsIgnoreCase( "community_id" )) {
            mProvince.setText( ApplicationSettings.read( "userName", "" ) );
            mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
        } else if (userKey.equalsIgnoreCase( "institution_id" )) {
            mProvince.setText( ApplicationSettings.read( "userName", "" ) );
            mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
        } else {
            String mMemName = ApplicationSettings.read( "memberName", "" );
            mProvince.setText( mMemName );
            mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
        }

        //Image ClickListeners
        userImage.setOnClickListener( v -> {
            Utils.imageViewDialog(memberImageUrl, memberName, mContext);
        } );

        // Bottom-bar buttons go straight to the home or menu destinations without checking the
        // current tab.
        idBottonHome.setOnClickListener( v -> {
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_navigation_home);
        } );

        idBottomMenu.setOnClickListener( v -> {
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_menusDashboardFragment);
        } );

        // Each section row opens its own screen with memberId from settings, not the id of the
        // member currently shown.
        educationLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_educationFragment, bundle);
        } );

        professionLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_professionFragment, bundle);
        } );

        formationLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_formationFragment, bundle);
        } );

        familyInfoLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_familyInfoFragment, bundle);
        } );

        /************************ NAV HOLY ORDER FRAGMENT *************************************/
        holyOrderLayout.setOnClickListener( v -> {
            // The label set earlier decides the destination: "Holy Order" opens the holy-order
            // screen, and any other text opens publications.
            if (idHolyOrderTextView.getText().toString().equalsIgnoreCase( "Holy Order" )) {
                Bundle bundle = new Bundle();
                bundle.putInt("memberId",memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_holyOrderFragment, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("memberId",memberId);
                Navigation.findNavController( v ).navigate( R.id.action_nav_members_to_publicationsFragment, bundle );
            }
        } );

        memberMinistryLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberMinistryFragment, bundle);
        } );

        memberHistoryLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberHistoryFragment, bundle);
        } );

        memberHealthLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberHealthFragment, bundle);
        } );

        awardLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberAwardFragment, bundle);
        } );

        renewalsLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_renewalsFragment, bundle);
        } );

        publications.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_publicationsFragment, bundle);
        } );

        publicationsExtra.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_publicationsFragment, bundle);
        } );

        //Load More Province List
        mLoadMore.setOnClickListener( v -> {
            // Loads the next page at offset mListSize; for example, after one page of 30 rows the
            // next request asks for offset 30.
            if (mListSize > 0) {
                isLoadMoreClicked = true;
                mNestedView.setVisibility(View.VISIBLE);
                getProvinceMemberList( mListSize );
            }
        } );

        // "member_id" users get the "My Profile" title; getMemberProfile may change the title
        // again once its response arrives.
        if (userKey.equalsIgnoreCase( "member_id" )) {
            mTextViewTitle.setText( "My Profile" );
        } else {
            mTextViewTitle.setText( "Members" );
        }

        mMapList = new HashMap<String, List<MemberListBean>>();
        mParentList = new ArrayList<String>();
        // Pivot at 0.5 of the view's own width and height, so it rotates about the centre; the
        // linear interpolator keeps the speed constant for the 5000 ms.
        rotate = new RotateAnimation( 0, 180, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f );
        rotate.setDuration( 5000 );
        rotate.setInterpolator( new LinearInterpolator() );

        // The search box stays hidden until a list response with rows shows it.
        mSearchView.setVisibility( View.GONE );
        mSearchView.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Applies the typed text to both adapters, so each filters whichever list it currently
            // holds; an adapter that was never created is skipped.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ownMemberAdapter != null) {
                    ownMemberAdapter.getFilter().filter( s );
                    ownMemberAdapter.notifyDataSetChanged();
                }
                if (mOtherMemberListAdapter != null) {
                    mOtherMemberListAdapter.getFilter().filter( s );
                    mOtherMemberListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );

        // Passes the MyProfile flag and the last built MemberBean to the edit screen; before any
        // response childBean is still null.
        memberProfileEdit.setOnClickListener( view -> {

            Bundle bundle = new Bundle();
            bundle.putBoolean( "MyProfile", valueFromMyProfileBundle );
            bundle.putSerializable( "MemberBean", childBean );
            Navigation.findNavController( view ).navigate( R.id.action_nav_members_to_membersEditFragment, bundle );

        } );

        // Switching to the own tab reloads the profile through getMemberProfile for every userKey.
        // The package check decides only whether the own-members list is hidden as well.
        mProvince.setOnClickListener( v -> {

            if (mContext.getPackageName().equalsIgnoreCase( "com.boscosoft.southkeralaocd" )) {
                mExpandableMemberList.setVisibility( View.GONE );
            } else {
                mExpandableMemberList.setVisibility( View.GONE );
                mExpandableListView.setVisibility( View.GONE );
            }
            mSelectedTabs = true;
            mSearchView.setVisibility( View.GONE );
            mProvinceTab.setVisibility( View.VISIBLE );
            mSearchView.setVisibility( View.GONE );
            mOtherProvinceTab.setVisibility( View.GONE );
            if (userKey.equalsIgnoreCase( "member_id" )) {
                getMemberProfile();
            } else {
                getMemberProfile();
            }
        } );

        // Marks the other tab as selected. One application package with the Congregation role gets
        // the category-wise list, and everyone else gets the plain name list.
        mOtherProvince.setOnClickListener( view -> {
            mSelectedTabs = false;
            mProvinceTab.setVisibility( View.GONE );
            mOtherProvinceTab.setVisibility( View.VISIBLE );

            if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                getOtherMembersNameListFiltered();
            } else if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                getOtherMembersNameListFiltered();
            } else {
                getOtherMembersNameList();
            }

        } );

        // Refresh works only with a network connection. It clears the own-member containers, so
        // the next list response starts from empty instead of appending.
        mImageRefresh.setOnClickListener( view -> {
            if (Utils.isNetworkAvailable( mContext )) {
                OwnMemberChildList = new ArrayList<MemberBean>();
                memberParentList = new ArrayList<MemberParentBean>();
                OwnExpandableListDetail = new HashMap<String, List<MemberBean>>();
                // A zero count disables load more until a fresh page has been received.
                mListSize = 0;
                // The "provinceBack" marker can come from the argument or from the stored setting.
                // In that case only the selected tab is reloaded, and the tab markers keep their
                // current state.
                if (backHandleForProvince.equals( "provinceBack" ) ||
                        "provinceBack".equals( ApplicationSettings.read( "provinceList", "" ) )) {
                    if (mSelectedTabs) {
                        getMemberProfile();
                    } else {
                        if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                            getOtherMembersNameListFiltered();
                        } else {
                            getOtherMembersNameList();
                        }
                    }
                } else {
                    // Without the marker, the tab markers are reset for the selected tab before
                    // reloading. Every userKey branch ends in getMemberProfile for the own tab or
                    // in one of the two other-members loaders.
                    if (userKey.equalsIgnoreCase( "rel_province_id" )) {
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility( View.VISIBLE );
                            mOtherProvinceTab.setVisibility( View.GONE );
                            mOtherProvince.setVisibility( View.VISIBLE );
                            mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                            getMemberProfile();
                        } else {
                            if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                getOtherMembersNameListFiltered();
                            } else {
                                getOtherMembersNameList();
                            }

                        }
                    } else if (userKey.equalsIgnoreCase( "community_id" )) {
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility( View.VISIBLE );
                            mOtherProvinceTab.setVisibility( View.GONE );
                            getMemberProfile();
                        } else {
                            mProvinceTab.setVisibility( View.GONE );
                            mOtherProvinceTab.setVisibility( View.VISIBLE );

                            if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                getOtherMembersNameListFiltered();
                            } else if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                getOtherMembersNameListFiltered();
                            } else {
                                getOtherMembersNameList();
                            }
                        }
                    } else if (userKey.equalsIgnoreCase( "institution_id" )) {
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility( View.VISIBLE );
                            mOtherProvinceTab.setVisibility( View.GONE );
                            getMemberProfile();
                        } else {
                            mProvinceTab.setVisibility( View.GONE );
                            mOtherProvinceTab.setVisibility( View.VISIBLE );

                            if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                getOtherMembersNameListFiltered();
                            } else {
                                getOtherMembersNameList();
                            }
                        }
                    } else {
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility( View.VISIBLE );
                            mOtherProvinceTab.setVisibility( View.GONE );
                            getMemberProfile();
                        } else {
                            mProvinceTab.setVisibility( View.GONE );
                            mOtherProvinceTab.setVisibility( View.VISIBLE );

                            if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                getOtherMembersNameListFiltered();
                            } else {
                                getOtherMembersNameList();
                            }
                        }
                    }
                }
            } else {
                Utils.showNoInternetToast( mContext );
            }
        } );

        // Returning false leaves the child click unhandled, so the list's default handling and any
        // listener inside the adapter still run.
        mExpandableListView.setOnChildClickListener( new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                return false;
            }
        } );

        // previousItem remembers the open group so that only one stays expanded. Expanding group 2
        // and then group 4 collapses 2. The first expansion asks to collapse -1, which matches no
        // group, and expanding the same group again skips the collapse.
        mExpandableListView.setOnGroupExpandListener( new ExpandableListView.OnGroupExpandListener() {
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousItem) {
                    mExpandableListView.collapseGroup( previousItem );
                    previousItem = groupPosition;
                }
                // The soft keyboard is closed on every group expansion, including the first.
                Utils.hideKeyboard( mActivity );
            }
        } );

        // Without a network connection no request is made; only the no-internet toast appears and
        // the screen stays empty.
        if (Utils.isNetworkAvailable( mContext )) {

            // Shows the stored member name on the own tab straight away; a later profile response
            // replaces it with the loaded full name.
            String mMemberName = ApplicationSettings.read( "memberName", "" );
            mProvince.setText( mMemberName );

            if (userKey.equalsIgnoreCase( "rel_province_id" )) {
                // A province user returning with "provinceBack" opens on the other-members list
                // and skips the profile request.
                if (backHandleForProvince.equals( "provinceBack" )) {
                    if (mContext.getPackageName().equalsIgnoreCase( "com.boscosoft.southkeralaocd" )) {
                        mExpandableMemberList.setVisibility( View.GONE );
                    } else {
                        mExpandableMemberList.setVisibility( View.GONE );
                        mExpandableListView.setVisibility( View.GONE );
                    }
                    if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                            && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                        getOtherMembersNameListFiltered();
                    } else {
                        getOtherMembersNameList();
                    }
                    String mMemName = ApplicationSettings.read( "memberName", "" );
                    mProvince.setText( mMemName );
                    mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                } else {
                    mProvinceTab.setVisibility( View.VISIBLE );
                    mOtherProvinceTab.setVisibility( View.GONE );
                    mOtherProvince.setVisibility( View.VISIBLE );
                    mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                    getMemberProfile();

                }
            } else {
                // The stored "other_member_clicked" flag opens the screen on the other-members tab
                // for non-province users.
                if (ApplicationSettings.read( "other_member_clicked", false )) {
                    mProvinceTab.setVisibility( View.GONE );
                    mOtherProvinceTab.setVisibility( View.VISIBLE );
                    if (mContext.getPackageName().equalsIgnoreCase( "com.boscosoft.southkeralaocd" )) {
                        mExpandableMemberList.setVisibility( View.GONE );
                    } else {
                        mExpandableMemberList.setVisibility( View.GONE );
                        mExpandableListView.setVisibility( View.GONE );
                    }
                    if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                            && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                        getOtherMembersNameListFiltered();
                    } else {
                        getOtherMembersNameList();
                    }
                } else {
                    // Community and institution users load the profile just as member users do.
                    if (userKey.equalsIgnoreCase( "community_id" )) {
                        getMemberProfile();
                    } else {
                        if (userKey.equalsIgnoreCase( "institution_id" )) {
                            getMemberProfile();
                        } else {
                            if (ApplicationSettings.read( "other_member_clicked", false )) {
                                mProvinceTab.setVisibility( View.GONE );
                                mOtherProvinceTab.setVisibility( View.VISIBLE );
                                mExpandableMemberList.setVisibility( View.GONE );
                                mExpandableListView.setVisibility( View.GONE );
                                if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                        && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                    getOtherMembersNameListFiltered();
                                } else {
                                    getOtherMembersNameList();
                                }
                            } else {
                                // Default path: own tab selected, other-members label shown with
                                // its count, profile requested.
                                mProvinceTab.setVisibility( View.VISIBLE );
                                mOtherProvinceTab.setVisibility( View.GONE );
                                mOtherProvince.setVisibility( View.VISIBLE );
                                mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                                getMemberProfile();
                            }
                        }
                    }
                }
            }
        } else {
            Utils.showNoInternetToast( mContext );
        }

        // Calls only for real numbers. An empty field or the "-----" placeholder does nothing; any
        // other text goes through Utils.getCountryCode before the call dialog opens.
        txtPhone.setOnClickListener( v -> {
            String phoneNumberStr = txtPhone.getText().toString().trim();
            if (!phoneNumberStr.equalsIgnoreCase( "" ) && !phoneNumberStr.equalsIgnoreCase( "-----" )) {
                Utils.makeCallFunctionsDialog( mContext, Utils.getCountryCode(phoneNumberStr), "" );
            }
        } );



        // The toolbar back arrow follows the same rule as the system back callback above.
        mImageViewBack.setOnClickListener( view -> {
            Utils.hideKeyboard(mActivity);
            if (HomeActivity.navController.getCurrentDestination().getId() == R.id.nav_members) {
                Navigation.findNavController( view ).navigate( R.id.action_nav_members_to_navigation_home );
            } else {
                HomeActivity.navController.popBackStack();
            }
        } );

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }






    /**
     * Loads one page of up to 30 members whose userKey field equals userId, starting at mOffset.
     * Every row is appended to the shared parent list and map, so the adapter built after each
     * page covers all pages so far. For keys other than province and community, the last row is
     * shown as a profile card and the detail chain starts.
     */
    private void getProvinceMemberList(int mOffset) {
        // Hides one of the two expandable lists depending on the package; the own list is hidden
        // again just below for a first page.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
            mExpandableMemberList.setVisibility(View.GONE);
        } else {
            mExpandableListView.setVisibility(View.GONE);
        }
        // A first page uses the blocking full-screen progress view. A load-more page shows the
        // inline bar instead and makes sure the full-screen view is hidden.
        if (!isLoadMoreClicked) {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
            mExpandableListView.setVisibility(View.GONE);
        } else {
            mLoadMoreProgressBar.setVisibility(View.VISIBLE);
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }

        // Example: userKey "rel_province_id", userId 7 and offset 30 give domain
        // [('rel_province_id','=',7)] with limit=30&offset=30, which is the second page ordered by
        // member_name.
        String mMemberMainApiUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member?domain=[('" + userKey + "','='," + userId + ")]&fields=['full_name','name','display_roles','middle_name','image_1920','last_name','membership_type','community_id','role_ids','member_type','place_of_birth','unique_code','aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email']&order=member_name asc&limit=30&offset=" + mOffset;
        // The no-data view is cleared before the request and set again by the response or error
        // handler.
        mNoData.setVisibility(View.GONE);
        JsonObjectRequest JOReq = new JsonObjectRequest(Request.Method.GET, mMemberMainApiUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a "success" status is processed. Any other response only hides the
                // progress view.
                if (response.optString("status").equals("success")) {
                    String fullName, name, middle_name, image_1920, last_name, member_type, membership_type, gender, dob, displayRoles, place_of_birth, unique_code;
                    String communityAddress;

                    int physicalStatus, communityId, dioceseId, vicariateId, houseDistrictId, houseStateId, houseCountryId;

                    String pLivingStatus, mobile, dioceseName, vicariateName, communityName, personalMobile, personalEmail, contactStreet, contactStreet2, contactPlace, contactCity, contactZip, houseDistrictName, houseStateName, houseCountryName;

                    String address;
                    String emailjson;
                    try {
                        //Get Data For Page load
                        finalStatus = response.getBoolean("is_final");
                        JSONArray dataArray = response.getJSONArray("data");
                        // An empty page shows no-data and hides the profile panel but keeps
                        // whatever earlier pages put in the lists.
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                // Overwrites the shared id field on each row, so after the loop it
                                // holds the last row's id, which the detail chain uses.
                                id = dataObject.getInt("id");
                                fullName = dataObject.getString("full_name");
                                name = dataObject.getString("name");
                                middle_name = dataObject.getString("middle_name");
                                image_1920 = dataObject.getString("image_1920");
                                last_name = dataObject.getString("last_name");
                                membership_type = dataObject.getString("membership_type");
                                displayRoles = dataObject.getString("display_roles");
                                member_type = dataObject.getString("member_type");
                                place_of_birth = dataObject.getString("place_of_birth");
                                unique_code = dataObject.getString("unique_code");
                                gender = dataObject.getString("gender");
                                dob = dataObject.getString("dob");
                                // getJSONArray throws when the field holds something other than an
                                // array, such as false; the catch leaves the array null, and the
                                // name then falls back to "".
                                JSONArray physicalStatusObject = null;
                                try {
                                    physicalStatusObject = dataObject.getJSONArray("physical_status_id");
                                } catch (Exception e) {
                                }

                                // An id read before a failure is kept; only the name falls back to empty
                                physicalStatus = 0;
                                if (physicalStatusObject != null) {
                                    try {
                                        physicalStatus = physicalStatusObject.getInt(0);
                                        pLivingStatus = physicalStatusObject.getString(1);
                                    } catch (Exception e) {
                                        pLivingStatus = "";
                                    }
                                } else {
                                    pLivingStatus = "";
                                }
                                JSONArray dioceseObject = null;
                                try {
                                    dioceseObject = dataObject.getJSONArray("diocese_id");
                                } catch (Exception e) {
                                }

                                dioceseId = 0;
                                if (dioceseObject != null) {
                                    try {
                                        dioceseId = dioceseObject.getInt(0);
                                        dioceseName = dioceseObject.getString(1);

                                    } catch (Exception e) {
                                        dioceseName = "";
                                    }
                                } else {
                                    dioceseName = "";
                                }

                                JSONArray parishObject = null;
                                try {
                                    parishObject = dataObject.getJSONArray("parish_id");
                                } catch (Exception e) {
                                }
                                vicariateId = 0;
                                if (parishObject != null) {
                                    try {
                                        vicariateId = parishObject.getInt(0);
                                        vicariateName = parishObject.getString(1);
                                    } catch (Exception e) {
                                        vicariateName = "";
                                    }
                                } else {
                                    vicariateName = "";
                                }

                                JSONArray communityObject = null;
                                try {
                                    communityObject = dataObject.getJSONArray("community_id");
                                } catch (Exception e) {

                                }
                                communityId = 0;
                                if (communityObject != null) {
                                    try {
                                        communityId = communityObject.getInt(0);
                                        communityName = communityObject.getString(1);
                                    } catch (Exception ex) {
                                        communityName = "";
                                    }
                                } else {
                                    communityName = "";
                                }
                                // Every getString here throws JSONException when its key is
                                // absent, which abandons the whole page and ends in the no-data
                                // handler.
                                personalMobile = dataObject.getString("personal_mobile");
                                personalEmail = dataObject.getString("personal_email");
                                contactStreet = dataObject.getString("street");
                                contactStreet2 = dataObject.getString("street2");
                                contactPlace = dataObject.getString("place");
                                contactCity = dataObject.getString("city");
                                JSONArray districtObject = null;
                                try {
                                    districtObject = dataObject.getJSONArray("district_id");
                                } catch (Exception e) {
                                }

                                houseDistrictId = 0;
                                if (districtObject != null) {
                                    try {
                                        houseDistrictId = districtObject.getInt(0);
                                        houseDistrictName = districtObject.getString(1);
                                    } catch (Exception e) {
                                        houseDistrictName = "";
                                    }
                                } else {
                                    houseDistrictName = "";
                                }
                                JSONArray stateObject = null;
                                try {
                                    stateObject = dataObject.getJSONArray("state_id");
                                } catch (Exception e) {
                                }
                                houseStateId = 0;
                                if (stateObject != null) {
                                    try {
                                        houseStateId = stateObject.getInt(0);
                                        houseStateName = stateObject.getString(1);
                                    } catch (Exception e) {
                                        houseStateName = "";
                                    }
                                } else {
                                    houseStateName = "";
                                }

                                JSONArray countryObject = null;
                                try {
                                    countryObject = dataObject.getJSONArray("country_id");
                                } catch (Exception e) {
                                }
                                houseCountryId = 0;
                                if (countryObject != null) {
                                    try {
                                        houseCountryId = countryObject.getInt(0);
                                        houseCountryName = countryObject.getString(1);
                                    } catch (Exception e) {
                                        houseCountryName = "";
                                    }
                                } else {
                                    houseCountryName = "";
                                }
                                contactZip = dataObject.getString("zip");
                                mobile = dataObject.getString("mobile");
                                emailjson = dataObject.getString("email");
                                // community_address is read for every row and used only when the
                                // member's own address is empty.
                                communityAddress = dataObject.getString("community_address");


                                // Each non-empty part gets ", " appended and an empty part adds
                                // nothing, so gaps in the address do not leave doubled commas.
                                if (contactStreet.equals("")) {
                                    contactStreet = "";
                                } else {
                                    contactStreet = contactStreet + ", ";
                                }
                                if (contactStreet2.equals(""))
                                    contactStreet2 = "";
                                else
                                    contactStreet2 = contactStreet2 + ", ";
                                String placePart;
                                if (contactPlace.equals(""))
                                    placePart = "";
                                else
                                    placePart = contactPlace + ", ";
                                String cityPart;
                                if (contactCity.equals(""))
                                    cityPart = "";
                                else
                                    cityPart = contactCity + ", ";
                                String statePart;
                                if (houseStateName.equals(""))
                                    statePart = "";
                                else
                                    statePart = houseStateName + ", ";
                                String zipPart;
                                if (contactZip.equals(""))
                                    zipPart = "";
                                else
                                    zipPart = contactZip + ", ";

                                String countryPart;
                                if (houseCountryName.equals(""))
                                    countryPart = "";
                                else
                                    countryPart = houseCountryName + ".";

                                // Example: street "12 Main", city "Pune", zip "411001", country
                                // "India" and nothing else gives "12 Main, Pune, 411001, India.".
                                // With no country the text ends in ", ".
                                address = contactStreet + contactStreet2 + placePart + cityPart + statePart + zipPart + countryPart;


                                // The date is formatted first and then normalised, so a missing
                                // date shows the placeholder rather than an empty field.
                                String dob1 = Utils.dateFormat(dob);

                                fullName = Utils.isData(fullName);
                                address = Utils.isData(address);
                                // Fall back to the community address when the member has none
                                if (address.equals("-----"))
                                    address = communityAddress;
                                membership_type = Utils.isData(membership_type);
                                String member_type1 = Utils.isData(member_type);
                                gender = Utils.isData(gender);
                                dob1 = Utils.isData(dob1);
                                String emailjson1 = Utils.isData(emailjson);
                                String mobile1 = Utils.isData(mobile);
                                String displayRolls = Utils.isData(displayRoles);


                                // The photo and name for the image dialog follow the last row on
                                // the page.
                                memberImageUrl = image_1920;
                                memberName = fullName;
                                // The parent row carries id, name and image; the adapter groups
                                // each parent with its child list through the name key.
                                MemberParentBean memberParentBean = new MemberParentBean(id, fullName, image_1920);

                                // Fields that this query does not request are filled with their
                                // own key names or 0 as literals, so the edit screen gets those
                                // texts instead of real values for them.
                                childBean = new MemberBean(id, fullName, name, image_1920, last_name, membership_type, member_type1, displayRolls, place_of_birth, unique_code, "aadhar_proof", gender, communityId, communityName, "age", dob1, "living_status", physicalStatus, pLivingStatus, 0, "mother_tongue_name", 0, "citizenship_name",
                                        dioceseId, dioceseName, 0, "vicariate_name", vicariateId, vicariateName, personalMobile, personalEmail, contactStreet, contactStreet2, contactPlace, contactCity, houseDistrictId, houseDistrictName, houseStateId, houseStateName, houseCountryId, houseCountryName, contactZip, mobile1, emailjson1, "website", "bapt_date", 0, "baptism_parish_name", "cnf_date", 0, "cnf_parish_name", "fhc_date",
                                        0, "fhc_parish_name", middle_name, "certificate_name", "known_popularly_as", "is_dob_or_age", 0, "blood_group_name", "", "", "native_place", 0, "native_district_name",
                                        0, "native_diocese_name", 0, "native_parish_name", "pancard_no", "pan_proof", "twitter_account", "fb_account", "linkedin_account", "whatsapp_no", "passport_no", "passport_proof", "voter_id", "voter_proof",
                                        "parish_mobile", "parish_email", "fax", 0, "rel_parish_name", "parish_street", "parish_street2", "parish_place", "parish_city", 0, "parish_district_name", 0, "parish_state_name",
                                        0, "parish_country_name", "parish_zip", address, "emer_name",
                                        0, "emer_phone", "emer_relationship_name", "", "");

                                // Province and community users see the list. Any other user sees
                                // the profile card filled from this row, and each later row
                                // overwrites the card, so the last row stays on screen.
                                if (userKey.equalsIgnoreCase("rel_province_id")) {
                                    mNestedView.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                } else if (userKey.equalsIgnoreCase("community_id")) {
                                    mNestedView.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                } else {
                                    mNestedView.setVisibility(View.VISIBLE);
                                    memberMainDetails.setVisibility(View.VISIBLE);
                                    txtName.setText(fullName);
                                    txtPhone.setText(mobile1);
                                    txtEmail.setText(emailjson1);
                                    txtDob.setText(dob1);
                                    txtAddress.setText(address);
                                    txtHouseCommunity.setText(communityName);
                                    txtRoles.setText(displayRolls);
                                    Glide.with(mContext).load(image_1920).thumbnail(Glide.with(mContext).load(R.drawable.ic_no_image_black)).into(userImage);
                                }

                                // Each member gets its own one-element child list. A new list is
                                // started after each put so that the next row does not add to the
                                // same list.
                                OwnMemberChildList.add(childBean);
                                memberParentList.add(memberParentBean);
                                OwnExpandableListDetail.put(memberParentBean.getName(), OwnMemberChildList);
                                OwnMemberChildList = new ArrayList<>();
                            }
                            // For province users, search becomes available and the adapter is
                            // rebuilt over every page loaded so far.
                            if (userKey.equalsIgnoreCase("rel_province_id")) {
                                mSearchView.setVisibility(View.VISIBLE);
                                mSearchView.setHint("Search Members");
                                mExpandableListView.setVisibility(View.VISIBLE);
                                // The parent list keeps growing across pages, so after two full
                                // pages this is 60 and the next load more asks for offset 60.
                                mListSize = memberParentList.size();
                                // is_final true hides the load-more controls because there are no
                                // further pages.
                                if (finalStatus) {
                                    mLoadMore.setVisibility(View.GONE);
                                    mLoadMoreLinear.setVisibility(View.GONE);
                                }
                                // A new adapter is created on each page instead of the old one
                                // being notified, because the lists were replaced by fresh
                                // objects.
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList, OwnExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                                // Scrolls toward the end of the rebuilt list so the newly loaded
                                // rows come into view.
                                mExpandableListView.smoothScrollToPosition(mListSize);
                                mLoadMoreProgressBar.setVisibility(View.GONE);
                                ownMemberAdapter.notifyDataSetChanged();
                                if (ownMemberAdapter != null) {
                                    // A fresh adapter starts unfiltered, so the current search
                                    // text, if any, is applied again.
                                    String text = mSearchView.getText().toString();
                                    text = text.trim();
                                    if (!text.isEmpty()) {
                                        ownMemberAdapter.getFilter().filter(text);
                                        ownMemberAdapter.notifyDataSetChanged();
                                    }
                                }

                            } else if (userKey.equalsIgnoreCase("community_id")) {
                                mSearchView.setVisibility(View.VISIBLE);
                                mExpandableListView.setVisibility(View.VISIBLE);
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList, OwnExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                            } else {
                                // For profile users, the section chain starts half a second later
                                // with the last row's id, beginning with education. An id of 0
                                // starts nothing.
                                if (id != 0) {
                                    // The no-argument Handler posts to the looper of the calling
                                    // thread, which here is the thread delivering the response.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getEducationDetails(id);
                                        }
                                    }, 500);

                                }
                            }

                            mNoData.setVisibility(View.GONE);
                        } else {
                            memberMainDetails.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }
                        // Reached after both the empty and the non-empty branch, so the
                        // full-screen progress view is hidden in either case.
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mNoData.setVisibility(View.VISIBLE);
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                } else {
                    // A non-success status changes nothing but the progress view: no toast and no
                    // no-data message.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
            }
        }, error -> {
            // Network or HTTP failure: hides the progress view, shows a toast and the no-data
            // view. The inline load-more bar is left as it was.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNoData.setVisibility(View.VISIBLE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // Token read from settings each time headers are built, so a token stored after
                // the request was created is still used.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        // 300000 ms is five minutes with one retry. A backoff multiplier of 1.0 doubles the
        // timeout for the retry to ten minutes, so a stalled request can take about fifteen
        // minutes in the worst case.
        JOReq.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(JOReq);

    }

    /**
     * Reloads the own-member data after an edit. The stored user_key chooses the endpoint: one
     * record for a member, the institution or house member calls, or the first 50 members matching
     * userKey. The response replaces the shared lists and, for profile users, refills the profile
     * card.
     */
    private void getMemberList() {

        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
            mExpandableMemberList.setVisibility(View.GONE);
        } else {
            mExpandableListView.setVisibility(View.GONE);
        }

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URLPath = "";

        // user_key is read from settings again here rather than from the userKey field, although
        // onCreateView filled that field from the same setting.
        if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("member_id")) {
            // A member user's own record is selected by id equal to userId and includes the
            // identity-document fields that the parser reads later.
            URLPath = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member?" +
                    "fields=['name','full_name','image_1920','community_id','middle_name','last_name','middle_name','membership_type','member_type','display_roles','place_of_birth','unique_code'" +
                    ",'aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','whatsapp_no', 'pancard_no','pan_proof','passport_no','passport_proof','voter_id','voter_proof'" +
                    ",'personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email']" +
                    "&domain=[('id','='," + userId + ")]";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
            // The institution and house calls pass the stored institution or community id as the
            // single argument.
            URLPath = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_institution_members?args=[" + ApplicationSettings.read("user_inst_id", 0) + "]";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
            URLPath = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_house_members?args=[" + ApplicationSettings.read("user_comu_id", 0) + "]";
        } else {
            // Same domain form as the paged list, but only the first 50 rows and no offset
            // handling.
            URLPath = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member?" +
                    "domain=[('" + userKey + "','='," + userId + ")]" +
                    "&fields=['full_name','name','middle_name','image_1920','last_name','membership_type','display_roles','member_type','place_of_birth','unique_code'" +
                    ",'aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email']&order=member_name asc&limit=50&offset=0";
        }

        mNoData.setVisibility(View.GONE);
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, URLPath, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // The lists are replaced at the start of every response, including failed ones, so
                // after an error they are empty.
                OwnMemberChildList = new ArrayList<>();
                memberParentList = new ArrayList<>();
                OwnExpandableListDetail = new HashMap<>();

                String statusStr = response.optString("status");
                // optBoolean returns false when "member_edit" is absent, and the setting is
                // written even for a non-success status.
                ApplicationSettings.write("isEditEnable", response.optBoolean("member_edit"));
                if (statusStr.equals("success")) {
                    try {
                        JSONArray memberData = response.getJSONArray("data");

                        if (memberData.length() > 0) {

                            // Kept across rows; community_id rows do not read a full_name.
                            String full_name = "";

                            // Each row's pair ids and names are declared inside the loop, so they
                            // start at 0 and "" for every row.
                            for (int i = 0; i < memberData.length(); i++) {
                                JSONArray DataJSONArray = null;
                                int community_id = 0, physicalStatusId = 0, dioceseId = 0, parishId = 0, district_id = 0, stateId = 0, country_id = 0;
                                String community_name = "", physicalStatus = "", dioceseName = "", parishName = "", district_name = "", state_name = "", country_name = "";
                                String houseCommunityName = "";
                                String pan_no, pan_proof, aadhar_proof, whatapp_no, passport_no, passport_proof, voter_id, voter_proof;

                                JSONObject DataJSONObj = memberData.getJSONObject(i);
                                // Community rows keep the previous id and full_name because those
                                // two keys are not read for them.
                                if (!userKey.equalsIgnoreCase("community_id")) {
                                    id = DataJSONObj.getInt("id");
                                    full_name = DataJSONObj.getString("full_name");
                                }
                                String name = DataJSONObj.getString("name");
                                String image_1920 = DataJSONObj.getString("image_1920");
                                String middle_name = DataJSONObj.getString("middle_name");
                                String last_name = DataJSONObj.getString("last_name");
                                String membership_type = DataJSONObj.getString("membership_type");
                                String member_type = DataJSONObj.getString("member_type");
                                String displayRoles = DataJSONObj.getString("display_roles");
                                String place_of_birth = DataJSONObj.getString("place_of_birth");
                                String unique_code = DataJSONObj.getString("unique_code");
                                String gender = DataJSONObj.getString("gender");

                                // A missing or non-array community_id leaves the id at 0 and the
                                // name at "". getInt on an empty array throws too, which ends in
                                // the same catch.
                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("community_id");
                                    if (DataJSONArray != null) {
                                        community_id = DataJSONArray.getInt(0);
                                        community_name = DataJSONArray.getString(1);
                                    } else {
                                        community_id = 0;
                                        community_name = "";
                                    }
                                } catch (Exception e) {
                                    community_name = "";
                                }
                                // Utils.dateFormat formats the raw dob before it is normalised
                                // further down.
                                String dob = Utils.dateFormat(DataJSONObj.getString("dob"));

                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("physical_status_id");
                                    if (DataJSONArray != null) {
                                        physicalStatusId = DataJSONArray.getInt(0);
                                        physicalStatus = DataJSONArray.getString(1);
                                    } else {
                                        physicalStatusId = 0;
                                        physicalStatus = "";
                                    }
                                } catch (Exception e) {
                                    physicalStatus = "";
                                }

                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("diocese_id");
                                    if (DataJSONArray != null) {
                                        dioceseId = DataJSONArray.getInt(0);
                                        dioceseName = DataJSONArray.getString(1);
                                    } else {
                                        dioceseId = 0;
                                        dioceseName = "";
                                    }
                                } catch (Exception e) {
                                    dioceseName = "";
                                }
                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("parish_id");
                                    if (DataJSONArray != null) {
                                        parishId = DataJSONArray.getInt(0);
                                        parishName = DataJSONArray.getString(1);
                                    } else {
                                        parishId = 0;
                                        parishName = "";
                                    }
                                } catch (Exception e) {
                                    parishName = "";
                                }

                                String personal_mobile = DataJSONObj.getString("personal_mobile");
                                String personal_email = DataJSONObj.getString("personal_email");
                                String street1 = DataJSONObj.getString("street");
                                String street2 = DataJSONObj.getString("street2");
                                String place = DataJSONObj.getString("place");
                                String city = DataJSONObj.getString("city");

                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("district_id");
                                    if (DataJSONArray != null) {
                                        district_id = DataJSONArray.getInt(0);
                                        district_name = DataJSONArray.getString(1);
                                    } else {
                                        district_id = 0;
                                        district_name = "";
                                    }
                                } catch (Exception e) {
                                    district_name = "";
                                }
                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("state_id");
                                    if (DataJSONArray != null) {
                                        stateId = DataJSONArray.getInt(0);
                                        state_name = DataJSONArray.getString(1);
                                    } else {
                                        stateId = 0;
                                        state_name = "";
                                    }
                                } catch (Exception e) {
                                    state_name = "";
                                }
                                try {
                                    DataJSONArray = DataJSONObj.getJSONArray("country_id");
                                    if (DataJSONArray != null) {
                                        country_id = DataJSONArray.getInt(0);
                                        country_name = DataJSONArray.getString(1);
                                    } else {
                                        country_id = 0;
                                        country_name = "";
                                    }
                                } catch (Exception e) {
                                    country_name = "";
                                }
                                String zip = DataJSONObj.getString("zip");
                                String mobile = DataJSONObj.getString("mobile");
                                String email = DataJSONObj.getString("email");

                                // Institution rows skip the identity-document keys, so they need
                                // not be in that response; all of them are sent as "".
                                if (!userKey.equalsIgnoreCase("institution_id")) {
                                    pan_no = DataJSONObj.getString("pancard_no");
                                    pan_proof = DataJSONObj.getString("pan_proof");
                                    aadhar_proof = DataJSONObj.getString("aadhar_proof");
                                    whatapp_no = DataJSONObj.getString("whatsapp_no");
                                    passport_no = DataJSONObj.getString("passport_no");
                                    passport_proof = DataJSONObj.getString("passport_proof");
                                    voter_id = DataJSONObj.getString("voter_id");
                                    voter_proof = DataJSONObj.getString("voter_proof");
                                } else {
                                    pan_no = "";
                                    pan_proof = "";
                                    aadhar_proof = "";
                                    whatapp_no = "";
                                    passport_no = "";
                                    passport_proof = "";
                                    voter_id = "";
                                    voter_proof = "";
                                }

                                // State and country come through Utils.checkNullArrayStateValues
                                // with an empty starting text rather than from the pair names read
                                // above.
                                String TempAddress = "";
                                String State = Utils.checkNullArrayStateValues(TempAddress, DataJSONObj, "state_id");
                                String Country = Utils.checkNullArrayStateValues(TempAddress, DataJSONObj, "country_id");
                                // Address parts follow the same ", " rule as in the paged list,
                                // with zip placed after state and country ending in ".".
                                String street1Str = street1.equals("") ? "" : street1 + ", ";
                                String street2Str = street2.equals("") ? "" : street2 + ", ";
                                String placeStr = place.equals("") ? "" : place + ", ";
                                String cityStr = city.equals("") ? "" : city + ", ";
                                String stateStr = State.equals("") ? "" : State + ", ";
                                String countryStr = Country.equals("") ? "" : Country + ".";
                                String zipStr = zip.equals("") ? "" : zip + ", ";
                                String address = street1Str + street2Str + placeStr + cityStr + stateStr + zipStr + countryStr;

                                // known_language_ids is not in the member-user field list, so for
                                // those rows getJSONArray fails and both strings stay empty.
                                String knownLanguageNames = "";
                                String knownLanguageLinkIds = "";
                                try {
                                    JSONArray knownLanguageArray = DataJSONObj.getJSONArray("known_language_ids");
                                    if (knownLanguageArray != null) {
                                        // Example: languages {3, "Tamil"} and {12, "English"}
                                        // build "Tamil, English, " and "3,12,"; the trims below
                                        // turn them into "Tamil, English" and "3,12".
                                        for (int k = 0; knownLanguageArray.length() > k; k++) {
                                            JSONObject DataJSONObj1 = knownLanguageArray.getJSONObject(k);
                                            int id = DataJSONObj1.getInt("id");
                                            String name1 = DataJSONObj1.getString("name");
                                            knownLanguageNames += name1 + ", ";
                                            knownLanguageLinkIds += id + ",";
                                        }
                                        if (knownLanguageNames.length() > 2)
                                            knownLanguageNames = knownLanguageNames.substring(0, knownLanguageNames.length() - 2);

                                        if (knownLanguageLinkIds.length() > 2)
                                            knownLanguageLinkIds = knownLanguageLinkIds.substring(0, knownLanguageLinkIds.length() - 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Normalised after the address was built, so the address pieces
                                // use the raw texts.
                                community_name = Utils.isData(community_name);
                                full_name = Utils.isData(full_name);
                                membership_type = Utils.isData(membership_type);
                                member_type = Utils.isData(member_type);
                                gender = Utils.isData(gender);
                                dob = Utils.isData(dob);
                                email = Utils.isData(email);
                                mobile = Utils.isData(mobile);
                                houseCommunityName = Utils.isData(houseCommunityName);
                                displayRoles = Utils.isData(displayRoles);

                                // The title is set again on every row, even though it depends only
                                // on userKey.
                                if (userKey.equalsIgnoreCase("member_id")) {
                                    mTextViewTitle.setText("My Profile");
                                } else {
                                    mTextViewTitle.setText("Members");
                                }

                                // The tab label and the stored memberName end up as the last row's
                                // full name.
                                mProvince.setText(full_name);
                                ApplicationSettings.write("memberName", full_name);
                                memberImageUrl = image_1920;
                                memberName = full_name;

                                MemberParentBean bean = new MemberParentBean(id, full_name, image_1920);

                                // Street parts go in with their trailing ", " already added, and
                                // many unrequested fields are literals or 0.
                                childBean = new MemberBean(id, full_name, name, image_1920, last_name, membership_type, member_type, displayRoles, place_of_birth
                                        , unique_code, aadhar_proof, gender, community_id, community_name, houseCommunityName, dob, "", physicalStatusId
                                        , physicalStatus, 0, "", 0, "", dioceseId, dioceseName, 0, "", parishId, parishName
                                        , personal_mobile, personal_email, street1Str, street2Str, place, city, district_id, district_name
                                        , stateId, state_name, country_id, country_name, zip, mobile, email, "", "", 0, "", "", 0, "", "", 0, ""
                                        , middle_name, "certificate_name", "known_popularly_as", "is_dob_or_age", 0, "", "", "", "", 0, "", 0, "", 0, ""
                                        , pan_no, pan_proof, "twitter_account", "fb_account", "linkedin_account", whatapp_no
                                        , passport_no, passport_proof, voter_id, voter_proof, "parish_mobile", "parish_email", "fax", 0, ""
                                        , "parish_street", "parish_street2", "parish_place", "parish_city", 0, "parish_district_name"
                                        , 0, "parish_state_name", 0, "parish_country_name", "parish_zip", address
                                        , "emer_name", 0, "emer_phone", "", knownLanguageLinkIds, knownLanguageNames);

                                // The card is filled from every profile row, and the last one
                                // stays.
                                if (userKey.equalsIgnoreCase("rel_province_id")) {
                                    mNestedView.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                } else if (userKey.equalsIgnoreCase("community_id")) {
                                    mNestedView.setVisibility(View.GONE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                } else {
                                    mNestedView.setVisibility(View.VISIBLE);
                                    memberMainDetails.setVisibility(View.VISIBLE);
                                    mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                    mLoadMoreLinear.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.GONE);
                                    txtName.setText(full_name);
                                    txtPhone.setText(mobile);
                                    txtEmail.setText(email);
                                    txtDob.setText(dob);
                                    txtAddress.setText(address);
                                    txtHouseCommunity.setText(community_name);
                                    txtRoles.setText(displayRoles);

                                    // Two application packages get a different placeholder
                                    // thumbnail while the photo loads.
                                    if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") ||
                                                mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
                                        Glide.with(mContext).load(image_1920)
                                                .thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon_black))
                                                .into(userImage);
                                    } else {
                                        Glide.with(mContext).load(image_1920)
                                                .thumbnail(Glide.with(mContext).load(R.drawable.ic_no_image_black))
                                                .into(userImage);
                                    }
                                }

                                // Same one-child-per-name grouping as in the paged list: a new
                                // list after each put, and a repeated name overwrites the earlier
                                // entry.
                                OwnMemberChildList.add(childBean);
                                memberParentList.add(bean);
                                OwnExpandableListDetail.put(bean.getName(), OwnMemberChildList);
                                OwnMemberChildList = new ArrayList<>();
                            }

                            // List users get search, the own list and the load-more row, with a
                            // new adapter over the rebuilt lists.
                            if (userKey.equalsIgnoreCase("rel_province_id")
                                    || userKey.equalsIgnoreCase("community_id")
                                    || userKey.equalsIgnoreCase("institution_id")) {
                                mSearchView.setVisibility(View.VISIBLE);
                                mExpandableListView.setVisibility(View.VISIBLE);
                                mLoadMoreLinear.setVisibility(View.VISIBLE);
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList,
                                        OwnExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                            } else if (id != 0) {
                                mNestedView.setVisibility(View.VISIBLE);
                                memberMainDetails.setVisibility(View.VISIBLE);
                                mLoadMoreLinear.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.GONE);
                                new Handler().postDelayed(() -> {
                                }, 500);
                            }

                        } else {
                            // An empty data array hides the card and shows no-data without
                            // clearing the texts left from before.
                            memberMainDetails.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }

                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("MembersFramgent", "onResponse: ", e);

                        mNoData.setVisibility(View.VISIBLE);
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
                mNoData.setVisibility(View.VISIBLE);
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
        // 5 × 60 × 1000 = 300000 ms, the same five-minute timeout with one retry as the paged
        // list.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Loads one member by memberId from settings with a long field list, fills childBean, sets the
     * tab label and stored name, and shows the profile card. Both tab clicks and every own-tab
     * refresh come through here.
     */
    private void getMemberProfile() {
        Utils.showProgressView(
                mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Both expandable lists are hidden before the request except for one package, where only
        // the category list is hidden here and the response hides the other.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
            mExpandableMemberList.setVisibility(View.GONE);
        } else {
            mExpandableMemberList.setVisibility(View.GONE);
            mExpandableListView.setVisibility(View.GONE);
        }
        // The record id goes into the path, so the data array is expected to hold that one member.
        String URL =
                mContext.getResources().getString(R.string.DOMAIN_URL)
                        + "search_read/res.member/"
                        + memberId
                        + "?fields=['id','full_name','name','image_1920','last_name','unique_code','aadhar_proof','membership_type','member_type','role_ids','place_of_birth','gender','community_id','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','vicariate_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','baptism_parish_id','cnf_date','cnf_parish_id','fhc_date','fhc_parish_id','middle_name','certificate_name','known_popularly_as','is_dob_or_age','age','blood_group_id','member_tag_ids','native_place','native_district_id','native_diocese_id','native_parish_id','pancard_no','pan_proof','twitter_account','fb_account','linkedin_account','whatsapp_no','passport_no','passport_proof','voter_id','voter_proof','parish_mobile','parish_email','fax','website','rel_parish_id','street','street2','place','city','district_id','state_id','country_id','zip','parish_street','parish_street2','parish_place','parish_city','parish_district_id','parish_state_id','parish_country_id','parish_zip','known_language_ids','community_address']";

        mNoData.setVisibility(View.GONE);
        JsonObjectRequest jsonObjRequest =
                new JsonObjectRequest(
                        Request.Method.GET,
                        URL,
                        null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                String status = response.optString("status");
                                // Either the argument flag or the stored MYPROFILE setting gives
                                // the "My Profile" title.
                                if (valueFromMyProfileBundle
                                        || ApplicationSettings.read("MYPROFILE", false)) {
                                    mTextViewTitle.setText("My Profile");
                                } else {
                                    mTextViewTitle.setText("Members");
                                }
                                // isEditEnable is written from member_edit before the status
                                // check, as in getMemberList.
                                ApplicationSettings.write("isEditEnable",
                                        response.optBoolean("member_edit"));

                                if (status.equals("success")) {
                                    JSONArray jsonArray = null;
                                    try {
                                        jsonArray = response.getJSONArray("data");
                                        if (jsonArray.length() > 0) {
                                            // Declared outside the row loop, so if more than one
                                            // row came back, roles and languages would add up
                                            // across rows.
                                            String roles = "";
                                            String knownPopularLang = "";
                                            String languageIdss = "";
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                String fullName = "";
                                                String name = "";
                                                // For community users the shared id is not updated
                                                // from this response, so childBean keeps whatever id
                                                // an earlier response left.
                                                if (!userKey.equalsIgnoreCase("community_id")) {
                                                    id = jsonObject.getInt("id");
                                                    jsonObject.getString("full_name");
                                                }
                                                fullName = jsonObject.getString("full_name");
                                                name = jsonObject.getString("name");
                                                String profilePic =
                                                        jsonObject.getString("image_1920");
                                                String middleName =
                                                        jsonObject.getString("middle_name");
                                                String last_name = jsonObject.getString("last_name");
                                                String membership_type =
                                                        jsonObject.getString("membership_type");
                                                String member_type =
                                                        jsonObject.getString("member_type");
                                                // role_ids must be present: getJSONArray throws when
                                                // it is missing, and the whole profile ends in the
                                                // JSONException handler.
                                                JSONArray roleIdsArray =
                                                        jsonObject.getJSONArray("role_ids");
                                                for (int j = 0; j < roleIdsArray.length(); j++) {
                                                    JSONObject roleSelectionIdsObj =
                                                            roleIdsArray.getJSONObject(j);
                                                    if (roleSelectionIdsObj != null) {
                                                        for (int k = 1;
                                                                k < roleSelectionIdsObj.length();
                                                                k++) {
                                                            roleSelectionIdsObj.getInt("id");
                                                            String roleName = roleSelectionIdsObj.getString(
                                                                            "name") + ",";
                                                            roles += roleName;
                                                        }
                                                    }
                                                }
                                                // Drops the single trailing comma, so
                                                // "Superior,Bursar," becomes "Superior,Bursar"; an
                                                // empty string is left as it is.
                                                if (roles.endsWith(",")) {
                                                    roles = roles.substring(0, (roles.length() - 1));
                                                }
                                                String place_birth =
                                                        jsonObject.getString("place_of_birth");
                                                String unique_code =
                                                        jsonObject.getString("unique_code");
                                                String gender = jsonObject.getString("gender");

                                                // Defaults used when the pair below is missing or
                                                // not an array.
                                                int community_id = 0;
                                                String community_name = "";
                                                String community_address = "";

                                                // Each pair field follows the same rule: index 0 is
                                                // the id and index 1 the name, and any failure keeps
                                                // the defaults.
                                                try {
                                                    JSONArray communityArr =
                                                            jsonObject.getJSONArray("community_id");
                                                    if (communityArr != null) {
                                                        community_id = communityArr.getInt(0);
                                                        community_name = communityArr.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }
                                                String dob =
                                                        Utils.dateFormat(jsonObject.getString("dob"));
                                                int living_status_id = 0;
                                                String living_status = "";

                                                try {
                                                    JSONArray livingStatusId =
                                                            jsonObject.getJSONArray(
                                                                    "physical_status_id");
                                                    if (livingStatusId != null) {
                                                        living_status_id = livingStatusId.getInt(0);
                                                        living_status = livingStatusId.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                int dioceseId = 0;
                                                String dioceseName = "";

                                                try {
                                                    JSONArray dioceseArr =
                                                            jsonObject.getJSONArray("diocese_id");
                                                    if (dioceseArr != null) {
                                                        dioceseId = dioceseArr.getInt(0);
                                                        dioceseName = dioceseArr.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                int parishId = 0;
                                                String parishName = "";

                                                try {
                                                    JSONArray parishArr =
                                                            jsonObject.getJSONArray("parish_id");
                                                    if (parishArr != null) {
                                                        parishId = parishArr.getInt(0);
                                                        parishName = parishArr.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                // personal_mobile and personal_email go into the
                                                // bean's personal slots, while the card shows
                                                // "mobile" and "email".
                                                String mobile =
                                                        jsonObject.getString("personal_mobile");
                                                String emaill =
                                                        jsonObject.getString("personal_email");
                                                String userStreetValues =
                                                        jsonObject.getString("street");
                                                String userStreet2Values =
                                                        jsonObject.getString("street2");
                                                String userPlaceValues =
                                                        jsonObject.getString("place");
                                                String userCityValues =
                                                        jsonObject.getString("city");

                                                int districtId = 0;
                                                String districtName = "";

                                                try {
                                                    JSONArray disctrictArray =
                                                            jsonObject.getJSONArray(
                                                                    "district_id");
                                                    if (disctrictArray != null) {
                                                        districtId = disctrictArray.getInt(0);
                                                        districtName = disctrictArray.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                int stateId = 0;
                                                String stateName = "";

                                                try {
                                                    JSONArray stateArray =
                                                            jsonObject.getJSONArray("state_id");
                                                    if (stateArray != null) {
                                                        stateId = stateArray.getInt(0);
                                                        stateName = stateArray.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                int countryId = 0;
                                                String countryName = "";

                                                try {
                                                    JSONArray countryArray =
                                                            jsonObject.getJSONArray("country_id");
                                                    if (countryArray != null) {
                                                        countryId = countryArray.getInt(0);
                                                        countryName = countryArray.getString(1);
                                                    }
                                                } catch (Exception e) {
                                                }

                                                String pincode = jsonObject.getString("zip");
                                                String phone = jsonObject.getString("mobile");
                                                String email = jsonObject.getString("email");

                                                // Defaults that institution users keep, because the
                                                // identity-document keys are not read for them.
                                                String panNo = "";
                                                String panProof = "";
                                                String aadhar_proof = "";
                                                String whatsApNumber = "";
                                                String passportNumber = "";
                                                String passportProof = "";
                                                String voterId = "";
                                                String voterIdProof = "";

                                                // Identity documents are not shown for institutions
                                                if (!userKey.equalsIgnoreCase("institution_id")) {
                                                    panNo = jsonObject.getString("pancard_no");
                                                    panProof = jsonObject.getString("pan_proof");
                                                    aadhar_proof =
                                                            jsonObject.getString("aadhar_proof");
                                                    whatsApNumber =
                                                            jsonObject.getString("whatsapp_no");
                                                    passportNumber =
                                                            jsonObject.getString("passport_no");
                                                    passportProof =
                                                            jsonObject.getString("passport_proof");
                                                    voterId = jsonObject.getString("voter_id");
                                                    voterIdProof = jsonObject.getString("voter_proof");
                                                }

                                                // address values----
                                                String stateFullValues =
                                                        Utils.checkNullArrayStateValues(
                                                                community_address,
                                                                jsonObject,
                                                                "state_id");
                                                String countryFullValues =
                                                        Utils.checkNullArrayStateValues(
                                                                community_address,
                                                                jsonObject,
                                                                "country_id");
                                                String streetValue =
                                                        userStreetValues.equals("")
                                                                ? ""
                                                                : userStreetValues + ", ";
                                                String street2Value =
                                                        userStreet2Values.equals("")
                                                                ? ""
                                                                : userStreet2Values + ", ";
                                                // Example: place "Kodambakkam", city "Chennai", zip
                                                // "600024" and country "India" with no street give
                                                // "Kodambakkam, Chennai, 600024, India.".
                                                String addressFullValues =
                                                        streetValue
                                                                + street2Value
                                                                + (userPlaceValues.equals("")
                                                                ? ""
                                                                : userPlaceValues + ", ")
                                                                + (userCityValues.equals("")
                                                                ? ""
                                                                : userCityValues + ", ")
                                                                + (stateFullValues.equals("")
                                                                ? ""
                                                                : stateFullValues + ", ")
                                                                + (pincode.equals("")
                                                                ? ""
                                                                : pincode + ", ")
                                                                + (countryFullValues.equals("")
                                                                ? ""
                                                                : countryFullValues + ".");

                                                // The result is discarded, but the call still
                                                // requires community_address: getString throws when
                                                // it is absent, sending the response to the error
                                                // branch.
                                                jsonObject.getString("community_address");

                                                // Missing or malformed languages only print a stack
                                                // trace, and whatever was added before the failure
                                                // is kept.
                                                try {
                                                    JSONArray languageIds =
                                                            jsonObject.getJSONArray(
                                                                    "known_language_ids");
                                                    if (languageIds != null) {
                                                        for (int lai = 0;
                                                                lai < languageIds.length();
                                                                lai++) {
                                                            JSONObject obj =
                                                                    languageIds.getJSONObject(lai);
                                                            int languageId = obj.getInt("id");
                                                            String languageName =
                                                                    obj.getString("name");
                                                            knownPopularLang +=
                                                                    languageName + ", ";
                                                            languageIdss += languageId + ",";
                                                        }

                                                        // drop the trailing separators
                                                        if (knownPopularLang.length() > 2) {
                                                            knownPopularLang = knownPopularLang.substring(0, knownPopularLang.length() - 2);
                                                        }

                                                        // Here the id list is trimmed whenever it is not
                                                        // empty, so a single "5," becomes "5".
                                                        if (languageIdss.length() > 0) {
                                                            languageIdss = languageIdss.substring(0, languageIdss.length() - 1);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // Normalised values go both into the bean and onto
                                                // the card.
                                                community_name = Utils.isData(community_name);
                                                fullName = Utils.isData(fullName);
                                                membership_type = Utils.isData(membership_type);
                                                member_type = Utils.isData(member_type);
                                                gender = Utils.isData(gender);
                                                dob = Utils.isData(dob);
                                                email = Utils.isData(email);
                                                phone = Utils.isData(phone);
                                                community_address = Utils.isData(community_address);
                                                roles = Utils.isData(roles);
                                                // The tab label and the stored memberName follow the
                                                // loaded full name.
                                                mProvince.setText(fullName);
                                                ApplicationSettings.write("memberName", fullName);
                                                memberImageUrl = profilePic;
                                                memberName = fullName;

                                                // The street values keep their trailing ", ", the
                                                // full address is the composed string, and
                                                // unrequested fields are literals or 0.
                                                childBean =
                                                        new MemberBean(
                                                                id,
                                                                fullName,
                                                                name,
                                                                profilePic,
                                                                last_name,
                                                                membership_type,
                                                                member_type,
                                                                roles,
                                                                place_birth,
                                                                unique_code,
                                                                aadhar_proof,
                                                                gender,
                                                                community_id,
                                                                community_name,
                                                                community_address,
                                                                dob,
                                                                "",
                                                                living_status_id,
                                                                living_status,
                                                                0,
                                                                "",
                                                                0,
                                                                "",
                                                                dioceseId,
                                                                dioceseName,
                                                                0,
                                                                "",
                                                                parishId,
                                                                parishName,
                                                                mobile,
                                                                emaill,
                                                                streetValue,
                                                                street2Value,
                                                                userPlaceValues,
                                                                userCityValues,
                                                                districtId,
                                                                districtName,
                                                                stateId,
                                                                stateName,
                                                                countryId,
                                                                countryName,
                                                                pincode,
                                                                phone,
                                                                email,
                                                                "",
                                                                "",
                                                                0,
                                                                "",
                                                                "",
                                                                0,
                                                                "",
                                                                "",
                                                                0,
                                                                "",
                                                                middleName,
                                                                "certificate_name",
                                                                "known_popularly_as",
                                                                "is_dob_or_age",
                                                                0,
                                                                "",
                                                                "",
                                                                "",
                                                                "",
                                                                0,
                                                                "",
                                                                0,
                                                                "",
                                                                0,
                                                                "",
                                                                panNo,
                                                                panProof,
                                                                "twitter_account",
                                                                "fb_account",
                                                                "linkedin_account",
                                                                whatsApNumber,
                                                                passportNumber,
                                                                passportProof,
                                                                voterId,
                                                                voterIdProof,
                                                                "parish_mobile",
                                                                "parish_email",
                                                                "fax",
                                                                0,
                                                                "",
                                                                "parish_street",
                                                                "parish_street2",
                                                                "parish_place",
                                                                "parish_city",
                                                                0,
                                                                "parish_district_name",
                                                                0,
                                                                "parish_state_name",
                                                                0,
                                                                "parish_country_name",
                                                                "parish_zip",
                                                                addressFullValues,
                                                                "emer_name",
                                                                0,
                                                                "emer_phone",
                                                                "",
                                                                languageIdss,
                                                                knownPopularLang);

                                                // Shows the card and hides every list view, so the
                                                // own tab shows only the profile.
                                                mNestedView.setVisibility(View.VISIBLE);
                                                memberMainDetails.setVisibility(View.VISIBLE);
                                                mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                                mLoadMoreLinear.setVisibility(View.GONE);
                                                mExpandableListView.setVisibility(View.GONE);

                                                txtName.setText(fullName);
                                                txtPhone.setText(phone);
                                                txtEmail.setText(email);
                                                txtDob.setText(dob);
                                                txtAddress.setText(addressFullValues);

                                                // For the Congregation role, the community field
                                                // shows member_type under the label "Member
                                                // Category".
                                                if (ApplicationSettings.read(
                                                                "user_role", "")
                                                        .equals("Congregation")) {
                                                    add3.setText("Member Category");
                                                    txtHouseCommunity.setText(member_type);
                                                } else {
                                                    txtHouseCommunity.setText(community_name);
                                                }

                                                txtRoles.setText(roles);
                                                String packageName = mContext.getPackageName();

                                                // Two packages load a different placeholder
                                                // thumbnail while the photo downloads.
                                                if (packageName.equalsIgnoreCase(
                                                                "com.boscosoft.instituteBlessedVirginMary")
                                                        || packageName.equalsIgnoreCase(
                                                                "com.boscosoft.stAnnesChennaiProvince")) {
                                                    Glide.with(mContext)
                                                            .load(profilePic)
                                                            .thumbnail(
                                                                    Glide.with(mContext)
                                                                            .load(
                                                                                    R.drawable
                                                                                            .ic_female_icon_black))
                                                            .into(userImage);
                                                } else {
                                                    Glide.with(mContext)
                                                            .load(profilePic)
                                                            .thumbnail(
                                                                    Glide.with(mContext)
                                                                            .load(
                                                                                    R.drawable
                                                                                            .ic_no_image_black))
                                                            .into(userImage);
                                                }

                                                mNestedView.setVisibility(View.VISIBLE);
                                                memberMainDetails.setVisibility(View.VISIBLE);
                                                mLoadMoreLinear.setVisibility(View.GONE);
                                                mExpandableListView.setVisibility(View.GONE);
                                                new Handler()
                                                        .postDelayed(
                                                                new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                    }
                                                                },
                                                                500);
                                            }
                                        } else {
                                            // An empty data array still shows the card, which
                                            // keeps the texts from any earlier load.
                                            mNestedView.setVisibility(View.VISIBLE);
                                            memberMainDetails.setVisibility(View.VISIBLE);
                                            mLoadMoreLinear.setVisibility(View.GONE);
                                            mExpandableListView.setVisibility(View.GONE);
                                        }
                                        Utils.showProgressView(mActivity.getWindow(),
                                                mActivity.findViewById(R.id.progressView), false);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Log.e("MembersFramgent", "onResponse: ", e);
                                        // On a parse failure the card is shown as well, with
                                        // whatever it held before, and no no-data message appears.
                                        mNestedView.setVisibility(View.VISIBLE);
                                        Utils.showProgressView(mActivity.getWindow(),
                                                mActivity.findViewById(R.id.progressView), false);
                                    }
                                } else {
                                    Utils.showProgressView(mActivity.getWindow(),
                                            mActivity.findViewById(R.id.progressView), false);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Utils.showProgressView(mActivity.getWindow(),
                                        mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(
                                                mContext,
                                                "Server error please try again...!",
                                                Toast.LENGTH_SHORT)
                                        .show();
                                mNoData.setVisibility(View.VISIBLE);

                                // The error path leaves the card and lists as they were, apart
                                // from the toast and the no-data view.
                                Log.d("DATA", "onErrorResponse: " + error);
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put(
                                "Authorization",
                                "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };

        //    Set a retry policy in case of SocketTimeout & ConnectionTimeout Exceptions.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000 * 10, 1, 1));
        // The 30000 × 10 = 300000 ms timeout matches the other long member requests: one retry,
        // backoff 1.
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjRequest);

    }

    /**
     * Loads the members of the user's institution or house and shows them in the own list through
     * MemberListExpandableAdapter in "Other_Members" mode. Each row becomes a parent bean plus a
     * single CommunityMemberModel keyed by name.
     */
    private void getOwnCommunityMemberList() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        mExpandableListView.setVisibility(View.VISIBLE);
        mNestedView.setVisibility(View.GONE);
        String url = "";
        // The institution id is used only for institution_id users; every other key gets the house
        // call with the stored community id.
        if(userKey.equalsIgnoreCase("institution_id")){
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_institution_members?args=[" + ApplicationSettings.read("user_inst_id",0) + "]";
        }else{
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_house_members?args=[" + ApplicationSettings.read("user_comu_id",0) + "]";
        }
        mNoData.setVisibility(View.GONE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    // The containers are recreated at the start of every response, so a failed
                    // response leaves them empty.
                    memberChildList = new ArrayList<>();
                    memberParentList = new ArrayList<>();
                    expandableListDetail = new HashMap<>();
                    // optString gives "" when status is absent. Such a response is handled like
                    // any other non-success: only the progress view is hidden and the other
                    // views are left as they were.
                    String status = response.optString("status");
                    if (status.equals("success")) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String name = object.getString("name");
                                    String mobile = object.getString("mobile");
                                    String date_from = object.getString("date_from");
                                    String date_to = object.getString("date_to");
                                    String role = object.getString("role");
                                    String image_1920 = object.getString("image_1920");
                                    String email = object.getString("email");
                                    String house = object.getString("house");
                                    String dob = object.getString("dob");

                                    // The image and role are passed without normalisation; the
                                    // other texts go through Utils.isData.
                                    String name_str = Utils.isData(name);
                                    String mobile_str = Utils.isData(mobile);
                                    String date_from_str = Utils.isData(date_from);
                                    String date_to_str = Utils.isData(date_to);
                                    String email_str = Utils.isData(email);
                                    String house_str = Utils.isData(house);
                                    String dob_str = Utils.isData(dob);

                                    CommunityMemberModel memberModel = new CommunityMemberModel(name_str, image_1920, house_str, email_str, mobile_str, date_from_str, date_to_str, role,dob_str);
                                    memberChildList.add(memberModel);
                                    MemberParentBean parentBean = new MemberParentBean(id,name_str,image_1920);
                                    memberParentList.add(parentBean);
                                    // The key is the normalised name, so two members with the same
                                    // name share one entry and the later one wins.
                                    expandableListDetail.put(parentBean.getName(), memberChildList);
                                    memberChildList = new ArrayList<>();
                                }
                                mSearchView.setVisibility(View.VISIBLE);
                                // A new adapter is built over the rebuilt lists, and the search
                                // box is shown for filtering.
                                mMemberListAdapter = new MemberListExpandableAdapter(mContext, memberParentList, expandableListDetail,"Other_Members");
                                mExpandableListView.setAdapter(mMemberListAdapter);
                                mNoData.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.VISIBLE);
                                mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } else {
                                // An empty array shows no-data and hides both list views.
                                mNoData.setVisibility(View.VISIBLE);
                                mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.GONE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mNoData.setVisibility(View.VISIBLE);
                            mExpandableListView.setVisibility(View.GONE);
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }

                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                }, error -> {
            // On a network or HTTP error the own list is hidden and no-data is shown.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNoData.setVisibility(View.VISIBLE);
            mExpandableListView.setVisibility(View.GONE);

            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // 5 × 60000 = 300000 ms, the five-minute timeout used by the other member requests.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * First step of the section chain. It loads the member's education records into
     * mSubDataEducationList and then starts the family-info request. The next step runs after an
     * empty result, a parse failure or a network error alike, but not after a non-success status.
     */
    private void getEducationDetails(int member_id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Rows are sorted by year_of_passing ascending, so the list keeps that order.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.education?domain=[('member_id','='," + member_id + ")]&fields=['study_level_id','program_id','institution','year_of_passing','state','mode','result','attachment']&order=year_of_passing asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Recreated before the status check, so any response, even a failed one,
                        // clears the earlier education rows.
                        mSubDataEducationList = new ArrayList<>();
                        String status = response.optString("status");
                        if (status.equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // The id is read as a string and parsed; a non-numeric id
                                        // throws NumberFormatException, which the JSONException
                                        // handler does not catch.
                                        int id = Integer.parseInt(object.getString("id"));

                                        String study_lvl_id = "";
                                        int study_lvl_id_int = 0;
                                        try{
                                            // A study level stored as a non-array (for example
                                            // false) leaves the id 0 and the name "", which the
                                            // edit dialog shows as an empty first field.
                                            JSONArray study_lvl_id_array = object.getJSONArray("study_level_id");
                                            if(study_lvl_id_array != null){
                                                study_lvl_id_int = study_lvl_id_array.getInt(0);
                                                study_lvl_id = study_lvl_id_array.getString(1);
                                            }else{
                                                study_lvl_id_int = 0;
                                                study_lvl_id = "";
                                            }
                                        }catch (Exception e){
                                            study_lvl_id = "";
                                        }


                                        String program_id = "";
                                        int program_id_int = 0;

                                        try {
                                            JSONArray program_id_array = object.getJSONArray("program_id");
                                            if(program_id_array != null){
                                                program_id_int = program_id_array.getInt(0);
                                                program_id = program_id_array.getString(1);
                                            }else{
                                                program_id_int = 0;
                                                program_id = "";
                                            }
                                        }catch (Exception e){
                                            program_id = "";
                                        }

                                        String institution = object.getString("institution");
                                        String year_of_passing = object.getString("year_of_passing");
                                        String state = object.getString("state");
                                        // Maps the stored states for display: "open" becomes
                                        // "Active" and "done" becomes "Completed"; any other value
                                        // is shown as it is.
                                        if(state.equalsIgnoreCase("open")){
                                            state = "Active";
                                        }else if(state.equalsIgnoreCase("done")){
                                            state = "Completed";
                                        }

                                        String year_of_passing_str = Utils.isData(year_of_passing);
                                        String institution_str = Utils.isData(institution);
                                        String state_str = Utils.isData(state);

                                        // The sixth key is empty, so the education dialog hides
                                        // its sixth row; the study-level and program ids ride in
                                        // the two id slots for the Save fallback.
                                        FiveSetBean fiveSetBean = new FiveSetBean("Study Level", "Program", "Institution", "Year Of Passing", "Status", "",study_lvl_id_int,program_id_int, study_lvl_id, program_id, institution_str, year_of_passing_str, state_str, "", "Education", id);
                                        mSubDataEducationList.add(fiveSetBean);
                                    }
                                    viewEducation.setVisibility(View.GONE);
                                   LinearLayoutManager educationManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                                    // The next step runs whether or not rows came back, so the
                                    // chain carries on past an empty section.
                                    getFamilyInfoDetails(member_id);
                                } else {
                                    getFamilyInfoDetails(member_id);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse failure still moves the chain on, but it leaves the
                                // full-screen progress view to the next step.
                                getFamilyInfoDetails(member_id);
                            }
                        } else {
                            // A non-success status ends the chain here: no later section is
                            // requested.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            // A network error shows a toast and still moves the chain on to family info.
            getFamilyInfoDetails(member_id);
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // 5000 ms with one retry; the backoff of 1 raises the retry's timeout to 10 s, about 15 s
        // in the worst case.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fourth step of the chain, after formation. It loads profession records and then starts the
     * holy-order request, with the same rules for moving on as the other steps.
     */
    private void getProfessionDetails(int member_id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Ordered by profession_date ascending.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.profession?domain=[('member_id','='," + member_id + ")]&fields=['profession_date','place','type','years','state']&order=profession_date asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mSubDataProfessionList = new ArrayList<>();
                        String status = response.optString("status");
                        if (status.equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        int id = object.getInt("id");

                                        // The date is formatted before normalisation, so an empty
                                        // date becomes the placeholder.
                                        String profession_date = Utils.dateFormat(object.getString("profession_date"));
                                        String place = object.getString("place");
                                        String type = object.getString("type");
                                        String years = object.getString("years");
                                        String state = object.getString("state");
                                        // Maps "open" and "done" to "Active" and "Completed", the
                                        // texts the status pickers offer.
                                        if(state.equalsIgnoreCase("open")){
                                            state = "Active";
                                        }else if(state.equalsIgnoreCase("done")){
                                            state = "Completed";
                                        }

                                        String profession_date_str = Utils.isData(profession_date);
                                        String place_str = Utils.isData(place);
                                        String type_str = Utils.isData(type);
                                        String years_str = Utils.isData(years);
                                        String state_str = Utils.isData(state);


                                        // Profession has no lookup ids, so both id slots are 0;
                                        // type, date, place, years and status fill values one to
                                        // five.
                                        FiveSetBean fiveSetBean = new FiveSetBean("Type", "Date", "Place", "Year", "Status", "", 0,0,type_str, profession_date_str, place_str, years_str, state_str, "", "Profession", id);
                                        mSubDataProfessionList.add(fiveSetBean);
                                    }

                                   LinearLayoutManager professionManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    viewProfession.setVisibility(View.GONE);
                                    // The next step, holy order, runs after any parsed result.
                                    getHolyOrderDetails(member_id);
                                } else {
                                    getHolyOrderDetails(member_id);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getHolyOrderDetails(member_id);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
            // Errors still move the chain on to holy order.
            getHolyOrderDetails(member_id);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Third step of the chain, after family info. It loads formation records and then starts
     * profession.
     */
    private void getFormationDetails(int member_id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Ordered by start_year ascending.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation?domain=[('member_id','='," + member_id + ")]&fields=['formation_stage_id','house_id','start_year','end_year','study_info','state']&order=start_year asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mSubDataFormationList = new ArrayList<>();
                        String status = response.optString("status");
                        if (status.equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        int id = Integer.parseInt(object.getString("id"));



                                        String formation_stage_id = "";
                                        int formation_stage_id_int = 0;
                                        try {
                                            // The stage pair gives the id for the Save fallback
                                            // and the name for display; a missing or non-array
                                            // stage leaves 0 and "".
                                            JSONArray formation_stage_id_array = object.getJSONArray("formation_stage_id");
                                            if(formation_stage_id_array != null){
                                                formation_stage_id_int = formation_stage_id_array.getInt(0);
                                                formation_stage_id = formation_stage_id_array.getString(1);
                                            }else{
                                                formation_stage_id_int = 0;
                                                formation_stage_id = "";
                                            }
                                        }catch (Exception e){
                                            formation_stage_id = "";
                                        }


                                        String start_year = object.getString("start_year");
                                        String end_year = object.getString("end_year");
                                        String study_info = object.getString("study_info");
                                        // An empty study_info is shown as "-----".
                                        if(study_info.equalsIgnoreCase("")){
                                            study_info = "-----";
                                        }
                                        String state = object.getString("state");

                                        if(state.equalsIgnoreCase("open")){
                                            state = "Active";
                                        }else if(state.equalsIgnoreCase("done")){
                                            state = "Completed";
                                        }

                                        // A state that is empty after mapping is shown as "-----".
                                        if(state.equalsIgnoreCase("")){
                                            state = "-----";
                                        }

                                        int house_id_int = 0;
                                        String house_id = "";
                                        try {
                                            // The house pair follows the same rule as the stage:
                                            // id to the second id slot, name to the second value.
                                            JSONArray house_id_array = object.getJSONArray("house_id");
                                            if(house_id_array != null){
                                                house_id_int = house_id_array.getInt(0);
                                                house_id = house_id_array.getString(1);
                                            }else{
                                                house_id_int = 0;
                                                house_id = "";
                                            }
                                        }catch (Exception e){
                                            house_id = "";
                                        }


                                        // Formation uses all six keys, so its dialog shows the
                                        // sixth row with the status.
                                        FiveSetBean fiveSetBean = new FiveSetBean("Stage", "House Name", "Start Year", "End Year", "Any Study Done", "Status",formation_stage_id_int, house_id_int, formation_stage_id, house_id, start_year, end_year, study_info, state, "Formation", id);
                                        mSubDataFormationList.add(fiveSetBean);
                                    }
                                    LinearLayoutManager formationManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    viewFormation.setVisibility(View.GONE);
                                    // The chain continues to profession after any parsed result.
                                    getProfessionDetails(member_id);
                                } else {
                                    getProfessionDetails(member_id);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getProfessionDetails(member_id);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            getProfessionDetails(member_id);
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // Retry settings come from Utils here instead of an explicit policy.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fifth step of the chain. It loads holy-order records and then starts member history.
     */
    private void getHolyOrderDetails(int member_id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.holyorder?domain=[('member_id','='," + member_id + ")]&fields=['date','place','order','minister','state']&order=date asc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubDataHolyOrderList = new ArrayList<>();
                    String status = response.optString("status");
                    if (status.equals("success")) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    int id = object.getInt("id");


                                    String date = Utils.dateFormat(object.getString("date"));
                                    String place = object.getString("place");
                                    String order = object.getString("order");
                                    String minister = object.getString("minister");
                                    String state = object.getString("state");
                                    // The same state mapping as the other sections, so the
                                    // dialog's "Completed"/"Active" picker matches the shown text.
                                    if(state.equalsIgnoreCase("open")){
                                        state = "Active";
                                    }else if(state.equalsIgnoreCase("done")){
                                        state = "Completed";
                                    }

                                    String minister_str = Utils.isData(minister);
                                    String place_str = Utils.isData(place);
                                    String order_str = Utils.isData(order);
                                    String date_str = Utils.isData(date);
                                    String state_str = Utils.isData(state);

                                    // No lookup ids; order, date, place, minister and status fill
                                    // values one to five, and the sixth key is empty.
                                    FiveSetBean fiveSetBean = new FiveSetBean("Order", "Date", "Place", "Minister", "Status", "", 0,0,order_str, date_str, place_str, minister_str, state_str, "", "Holy Order", id);
                                    mSubDataHolyOrderList.add(fiveSetBean);
                                }
                                LinearLayoutManager holyOrderManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                                viewHolyOrder.setVisibility(View.GONE);
                                // The chain continues to member history after any parsed result.
                                getMemberHistoryDetails(member_id);
                            } else {
                                getMemberHistoryDetails(member_id);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getMemberHistoryDetails(member_id);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
            getMemberHistoryDetails(member_id);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Second step of the chain, called from education. It loads family members ordered by
     * relationship and then starts formation.
     */
    private void getFamilyInfoDetails(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "search_read/res.religious.family?domain=[('member_id','=',"
                + id + ")]&fields=['name','gender','relationship','contact_number','occupation','birth_date']&order=relationship asc";

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    mSubDataFamilyInfoList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            //successfully data has been fetched
                            JSONArray mainArray = response.getJSONArray("data");

                            //for json object loop
                            if (mainArray.length() > 0) {
                                for (int subJson = 0; subJson < mainArray.length(); subJson++) {
                                    JSONObject jsonObject = mainArray.getJSONObject(subJson);
                                    // Parsed from the string form of the id, as for education.
                                    int familyInfoId = Integer.parseInt(jsonObject.getString("id"));
                                    String name = jsonObject.getString("name");
                                    String gender = jsonObject.getString("gender");
                                    String relationship = jsonObject.getString("relationship");
                                    String contactNo = jsonObject.getString("contact_number");

                                    String subDataFamilyInfoValue1 = Utils.isData(name);
                                    // The gender value is capitalised after normalisation, so it
                                    // matches the "Male"/"Female" picker texts.
                                    String subDataFamilyInfoValue2 = Utils.getFirstUpperCase(Utils.isData(gender));
                                    String subDataFamilyInfoValue3 = Utils.isData(relationship);
                                    String subDataFamilyInfoValue4 = Utils.isData(contactNo);

                                    // Only four keys are set, so the family dialog hides both its
                                    // fifth and sixth rows.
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
                                // The chain continues to formation whether or not family rows came
                                // back.
                                getFormationDetails(id);
                            } else {
                                getFormationDetails(id);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getFormationDetails(id);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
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
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return params;
            }
        };

        // calling request
        // 5 s initial timeout with one retry. Volley raises the timeout by timeout × multiplier,
        // so the retry waits 5 + 5 × 1 = 10 s, about 15 s in the worst case.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Last step of the chain. It loads the member's current ministry posting as one object and
     * turns it into a single "Member Ministry" row; no further request follows.
     */
    private void getMemberMinistryDetails(int id) {
        // Recreated before the request is sent, so the roles from an earlier load are cleared even
        // when this request fails.
        mRoleBeanList = new ArrayList<>();
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "call/res.member/api_get_member_ministry?args=["
                + id + "]";

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {

                    // Unlike education, the list is replaced only on a success status, so a failed
                    // response keeps the earlier ministry row.
                    if (response.optString("status").equals("success")) {
                        mSubDataMemberMinistryList = new ArrayList<>();
                        try {
                            //successfully data has been fetched
                            JSONObject mainObject = response.getJSONObject("data");

                            // "house_id" arrives as a string and must parse as an integer. The
                            // posting's own id is the row's record id.
                            int houseIds = Integer.parseInt(mainObject.getString("house_id"));
                            int recordId = mainObject.getInt("id");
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
                                        mem_roles_ids = jObject.getInt("role_id");
                                        String roleName = jObject.getString("role_name");
                                        roles = roles + roleName + ", ";

                                        mRoleBeanList.add(new RoleBean(mem_roles_ids, roleName));
                                    }
                                    if (roles.length() > 2) {
                                        roles = roles.substring(0, roles.length() - 2);
                                    }
                                }
                            } catch (Exception e) {
                            }

                            // "Member Ministry" routes clicks to callMemberMinistryHouse. The
                            // house id fills the first int slot, the last role id the second, and
                            // the posting's id the record-id slot.
                            mSubDataMemberMinistryList.add( new FiveSetBean("House ID",
                                    "From",
                                    "To",
                                    "Role",
                                    "", "", houseIds, mem_roles_ids, subDataMemberMinistryValue1, subDataMemberMinistryValue2, subDataMemberMinistryValue3,
                                    roles, "", "",
                                    "Member Ministry",recordId));

                            LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                            viewMemberMinistry.setVisibility(View.GONE);

                            // The progress view is hidden here because no later step will hide it.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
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
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonArrayRequest);
    }


    /**
     * Sixth step of the chain. It loads the ministry history list and then starts the
     * current-ministry request.
     */
    private void getMemberHistoryDetails(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_member_ministry_history?args=["
                + id + "]";

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {

                    if (response.optString("status").equals("success")) {
                        // Replaced only for a success response, so a failed one keeps the earlier
                        // history rows.
                        mSubDataMemberHistoryList = new ArrayList<>();
                        try {
                            //successfully data has been fetched
                            JSONArray mainArray = response.getJSONArray("data");

                            //for json object loop
                            if (mainArray.length() > 0) {
                                for (int subJson = 0; subJson < mainArray.length(); subJson++) {
                                    JSONObject jsonObject = mainArray.getJSONObject(subJson);
                                    // History rows are plain strings, and "house_id" is taken as a
                                    // display name instead of being split into an id and a name.
                                    String dateFrom = jsonObject.getString("date_from");
                                    String dateTo = jsonObject.getString("date_to");
                                    String houseId = jsonObject.getString("house_id");
                                    String role = jsonObject.getString("role");

                                    // Inside the lambda `this` refers to the fragment, so every
                                    // row's record id is the fragment's shared id field and not
                                    // the id parameter.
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

                                // The chain moves to the current-ministry request whether or not
                                // history rows came back.
                                getMemberMinistryDetails(id);

                            } else {
                                getMemberMinistryDetails(id);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getMemberMinistryDetails(id);
                        }
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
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
        // Retry settings come from Utils here, unlike the explicit policy used by the other
        // requests.
        Utils.retryPolicy(jsonArrayRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Sends an edit click by tab type. Profession, Holy Order and Family Info open the dialog at
     * once because their pickers use fixed lists; Education, Formation and Member Ministry first
     * load lookup lists whose loaders open the dialog. Any other tab type does nothing.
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
     * Loads every study level, remembers the id whose name matches the row's first value, builds
     * the study-level name array and then opens the education dialog. An empty list, a parse
     * failure or an error response opens no dialog.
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

                                // The name array is built in list order, so picker index i maps to
                                // mSubEditStudyLevelList element i when getStudyLevel reads the
                                // id.
                                if (mSubEditStudyLevelList != null) {
                                    for (int i = 0; i < mSubEditStudyLevelList.size(); i++) {
                                        // TextUtils.equals is null-safe and exact, so a name that
                                        // differs only in letter case does not match.
                                        if (TextUtils.equals(mSubEditStudyLevelList.get(i).getName(), subDataLevel2Bean.getValue1())) {
                                            studyLevelId = mSubEditStudyLevelList.get(i).getId();
                                        }
                                        arrayStudyLevel = new String[mSubEditStudyLevelList.size()];
                                        for (int k = 0; k < mSubEditStudyLevelList.size(); k++) {
                                            arrayStudyLevel[k] = mSubEditStudyLevelList.get(k).getName();
                                        }
                                    }
                                }

                                // The dialog opens only after the lookup list is ready, because
                                // the study-level picker reads arrayStudyLevel when the dialog is
                                // set up.
                                if (subDataLevel2Bean != null) {
                                    finalStudyArray = arrayProgram;
                                    editMembersDetailsDialog(subDataLevel2Bean);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Loads the programs of one study level into mSubEditProgramList and opens the program picker
     * on editProgram straight away. The picked index later selects programId from this list.
     */
    private void getPrograms(int id, EditText editProgram) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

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
                                        // The array is sized to the list and filled in the same
                                        // order, so index i matches list element i.
                                        arrayProgram = new String[mSubEditProgramList.size()];
                                        for (int k = 0; k < mSubEditProgramList.size(); k++) {
                                            arrayProgram[k] = mSubEditProgramList.get(k).getName();
                                        }
                                    }
                                }
                                finalProgramArray = arrayProgram;
                                // Opens the "Programs" picker right after loading, so choosing a
                                // study level leads straight into choosing a program.
                                getProgramsArray(editProgram, finalProgramArray, "Programs");
                                mTextViewTitle.setVisibility(View.VISIBLE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Loads every community as a formation house, stores the names in finalProgramArray for the
     * house picker, and then opens the formation dialog. Nothing opens for an empty result or an
     * error.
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
                                finalProgramArray = arrayProgram;
                                // The dialog opens only after the house names are ready, so the
                                // house picker never shows an earlier list.
                                editMembersDetailsDialog(subDataLevel2Bean);
                                mTextViewTitle.setVisibility(View.VISIBLE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Loads every member role into mSubEditMemberMinistryRolesList and finalProgramArray, then
     * opens the ministry dialog. The Save handler later maps picked role names back to ids through
     * this list.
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
                                finalProgramArray = arrayProgram;
                                // The dialog is opened after both lookups have finished: houses
                                // from callMemberMinistryHouse and roles from here.
                                editMembersDetailsDialog(subDataLevel2Bean);
                                mTextViewTitle.setVisibility(View.VISIBLE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1, 1f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /*Escapes a text value for a single-quoted entry of the values object and encodes it for the query*/
    private static String encodeValue(String value) {
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added before a quote would be doubled as well. Example: a\b'c becomes a\\b\'c. A null
        // value becomes the text "null".
        String escaped = String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
        // Uri.encode leaves letters, digits and _-!.~'()* as they are, so the escaped quote keeps
        // its quote while the backslash becomes %5C and a space %20; O'Neil is sent as O%5C'Neil.
        return Uri.encode(escaped);
    }

    /*Update Education Data*/

    private void updateEducationData(int studyLevelId, int programId, String institution, String yearOfPassing, String recordStatus, int record_id, AlertDialog alertDialog) {

        // Ids go in as bare numbers and texts as quoted, encoded values. Example: record 9, level
        // 2, program 14 and institution "St Joseph" give ids=[9] and
        // values={'study_level_id':2,'program_id':14,'institution':'St%20Joseph',...}.
        String UPDATE_EDUCATION_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.member.education?ids=["+record_id+"]&values={'study_level_id':"+studyLevelId+",'program_id':"+programId+",'institution':'"+encodeValue(institution)+"'," +
                "'year_of_passing':'"+encodeValue(yearOfPassing)+"','state':'"+encodeValue(recordStatus)+"'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The update is a PUT whose values travel in the URL, and the reply is parsed from text.
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, UPDATE_EDUCATION_URL,  response -> {
            try {
                JSONObject data = new JSONObject(String.valueOf(response));
                String status = data.getString("status");
                // "message" must be present: getString throws when it is missing, so the handler
                // only hides the progress view, shows no toast and leaves the dialog open.
                data.getString("message");
                if (status.equals("success")) {
                    Toast.makeText(mContext, "Education Updated Successfully...", Toast.LENGTH_SHORT).show();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    // On success the own-member data is reloaded before the dialog closes.
                    getMemberList();
                    alertDialog.dismiss();
                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }

        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();

            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        // No retry policy is set here, so the request uses Volley's default policy.
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    /*Update Profession Data*/
    private void updateProfessionData(String userInput, String text_view_date, String text_view_place, String text_view_years,String recordStatus, int recordId,AlertDialog alertDialog) {

        // Years goes in as a plain number; any other text is quoted and encoded like the other
        // text values.
        String UPDATE_PROFESSION_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.profession?ids=["+recordId+"]&values={'profession_date':'"+encodeValue(text_view_date)+"','place':'"+encodeValue(text_view_place)+"'," +
                "'type':'"+encodeValue(userInput)+"','years':"+ (text_view_years.matches("-?\\d+(\\.\\d+)?") ? text_view_years : "'" + encodeValue(text_view_years) + "'") +",'state':'"+encodeValue(recordStatus)+"'}";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The same PUT-and-parse pattern as the education update; the reply needs both "status"
        // and "message".
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, UPDATE_PROFESSION_URL,  response -> {
            try {
                JSONObject data = new JSONObject(String.valueOf(response));
                String status = data.getString("status");
                data.getString("message");
                if (status.equals("success")) {
                    Toast.makeText(mContext, " Profession Updated Successfully...", Toast.LENGTH_SHORT).show();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    // A successful profession save reloads the own-member data and closes the
                    // dialog.
                    getMemberList();

                    alertDialog.dismiss();

                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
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

        // Stage and house ids are sent unquoted; years, study info and status are quoted and
        // encoded.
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
                    // A successful formation save reloads the own-member data before closing the
                    // dialog.
                    getMemberList();
                    alertDialog.dismiss();
                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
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

        // Date, place, order, minister and state all go in as quoted, encoded texts.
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

                    // A successful holy-order save closes the dialog without reloading any list.
                    alertDialog.dismiss();

                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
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

        // Family info has no status field; name, gender, relationship and contact number are all
        // quoted and encoded.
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
                    // A successful family-info save reloads the own-member data before closing the
                    // dialog.
                    getMemberList();

                    alertDialog.dismiss();

                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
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

        // The role list goes in unquoted inside brackets: "3,7" gives 'role_ids': [3,7], and an
        // empty string gives []. The record id comes from the memberId parameter, which the dialog
        // fills with the row's record id.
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

                    // A successful ministry save closes the dialog without reloading any list.
                    alertDialog.dismiss();

                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException error) {
                error.printStackTrace();
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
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
     * Builds the shared edit dialog and hands it to the filler for the row's tab type.
     * setCancelable(false) means only the dialog's own buttons close it; an unknown tab type
     * leaves a bare dialog with only the title set.
     */
    private void editMembersDetailsDialog(FiveSetBean bean) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog)
                .setCancelable(false);
        builder.setView(R.layout.layout_member_profile_update_dialog);
        // show() must come before findViewById on the dialog, because its content view exists only
        // once it is shown.
        AlertDialog alertDialog = builder.show();

        // Full width with a transparent background, which is then replaced by a 20-pixel
        // transparent inset so the dialog keeps a margin from the screen edges.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        alertDialog.getWindow().setBackgroundDrawable(inset);


        // The dialog title is the tab type, such as "Education".
        TextView title = alertDialog.findViewById(R.id.idDialogTitle);
        title.setText(bean.getTabType());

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
     * Fills the education dialog from the row and wires three pickers: study level (which then
     * loads programs), program and status. Save maps the status back to a stored state, falls back
     * to the row's ids for any picker left untouched, and sends the update with the row's record
     * id.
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
        // Picker fields are not focusable, so a tap opens the list instead of the keyboard.
        alertDialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        alertDialog.findViewById(R.id.edtValueFive).setFocusable(false);

        // The year of passing uses the date/time keyboard.
        TextView yearOfPassing = alertDialog.findViewById(R.id.edtValueFour);
        /************Year uses the date/time keyboard **************/
        yearOfPassing.setInputType(InputType.TYPE_CLASS_DATETIME);


        // Resets the picks for this dialog: the study levels come from callStudyLevel, the program
        // list starts empty, and both ids start at 0.
        finalStudyArray = arrayStudyLevel;
        finalProgramArray = new String[0];
        studyLevelId = 0;
        programId = 0;
        /**************** Study level is clicked *****************************/
        EditText valueOneICon = alertDialog.findViewById(R.id.edtValueOne);

        // Picking a study level sets studyLevelId and loads that level's programs into the second
        // field's picker.
        valueOneICon.setOnClickListener(v -> getStudyLevel(alertDialog.findViewById(R.id.edtValueOne), finalStudyArray, "Study Level",alertDialog.findViewById(R.id.edtValueTwo)));

        TextView Value_two_drop_down = alertDialog.findViewById(R.id.edtValueTwo);
        // finalProgramArray is read when the field is tapped, so the picker shows the programs
        // loaded for the latest study level and is empty before one is chosen.
        Value_two_drop_down.setOnClickListener(v -> getProgramsArray(alertDialog.findViewById(R.id.edtValueTwo), finalProgramArray,"Program"));

        TextView valueFive = alertDialog.findViewById(R.id.edtValueFive);
        // Offers the two display states that Save maps back to "done" and "open".
        valueFive.setOnClickListener(v ->{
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

        // Education's sixth key is empty, so the sixth row is hidden; the else branch applies to
        // rows that have one.
        if( bean.getKey6().isEmpty()) {
            RelativeLayout relativeLayout = alertDialog.findViewById(R.id.idRelDialog6);
            relativeLayout.setVisibility(View.GONE);
        }
        else {

            RelativeLayout relativeLayout = alertDialog.findViewById(R.id.idRelDialog6);
            relativeLayout.setVisibility(View.VISIBLE);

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

        // Reads the current field texts on Save, so manual edits to institution and year are sent
        // as typed.
        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {

            TextView record_status_txt = alertDialog.findViewById(R.id.edtValueFive);
            // Any text other than "Completed", in any letter case and including an empty field, is
            // saved as "open"; "Completed" is saved as "done".
            if(record_status_txt.getText().toString().equalsIgnoreCase("Completed")){
                educationStatus = "done";
            }
            else {
                educationStatus = "open";
            }

            // Fall back to the stored ids when no new value was picked
            if(studyLevelId == 0 && programId == 0){

                studyLevelId = bean.getIdOne();
                programId = bean.getIdTwo();
            }
            else if (programId == 0){
                programId = bean.getIdTwo();
            }
            else if (studyLevelId == 0){
                studyLevelId = bean.getIdOne();
             }

            // The row's record id selects which education record is written.
            updateEducationData(studyLevelId,programId,
                    ((TextView) alertDialog.findViewById(R.id.edtValueThree)).getText().toString(),
                    ((TextView) alertDialog.findViewById(R.id.edtValueFour)).getText().toString(),
                    educationStatus,bean.getTabId(),alertDialog);

        });
        // Cancel closes the dialog without sending anything.
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Fills the profession edit dialog with the member's values and wires its pickers and buttons.
     * @param dialog This contains the dialog that need to shown to user.
     * @param fiveSetBean This contains the keys and values shown in the dialog.
     */
    private void getProfessionUpdatingDetails(AlertDialog dialog, FiveSetBean fiveSetBean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(fiveSetBean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(fiveSetBean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(fiveSetBean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(fiveSetBean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(fiveSetBean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(fiveSetBean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(fiveSetBean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(fiveSetBean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(fiveSetBean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(fiveSetBean.getValue6());

        if (fiveSetBean.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue6()));
        }
        ((TextView) dialog.findViewById(R.id.edtValueOne))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        ((TextView) dialog.findViewById(R.id.edtValueTwo))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        ((TextView) dialog.findViewById(R.id.edtValueFive))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        // Type, date and status are picker fields rather than typed text.
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(v -> {
            // The three profession types offered.
            String[] arrayLiveBracket = new String[]{"First", "Renewal", "Final"};
            getProfessionType(dialog.findViewById(R.id.edtValueOne), arrayLiveBracket,
                    "Status");
        });
        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(
                v -> {
                    // The date field opens Utils.datePicker, which fills the text from a calendar.
                    Utils.datePicker(mContext, dialog.findViewById(R.id.edtValueTwo));
                });
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(v -> {
            String[] arrayLiveBracket = new String[]{"Completed", "Active"};
            getEducationStatus(dialog.findViewById(R.id.edtValueFive), arrayLiveBracket,
                    "Status");
        });
        // Builds the request from the field texts when Save is tapped.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view13 -> {
            String userStatus = "";
            String setLiveStatus = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            // Any text other than "First" or "Renewal" is sent as "Final".
            if (setLiveStatus.equalsIgnoreCase("First")) {
                userStatus = "First";
            } else if (setLiveStatus.equalsIgnoreCase("Renewal")) {
                userStatus = "Renewal";
            } else {
                userStatus = "Final";
            }

            String setLiveStatusOne = ((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString();
            String status;
            // Any text other than Completed (compared case-insensitively), including an empty
            // field, is sent as "open"; Completed is sent as "done".
            if (setLiveStatusOne.equalsIgnoreCase("Completed")) {
                status = "done";
            } else {
                status = "open";
            }
            // The fourth field fills the years value, which updateProfessionData sends bare when
            // it is numeric.
            String startDate = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String place = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String description = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();

            // A date that does not parse leaves this empty, and the update then sends an empty
            // date.
            String formatedStartDate = "";
            try {
                Date date1 = new SimpleDateFormat("dd-mm-yyyy").parse(startDate);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-mm-dd");
                formatedStartDate = sdf1.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The row's record id selects the profession record.
            updateProfessionData(userStatus, formatedStartDate, place, description, status, fiveSetBean.getTabId(),
                    dialog);
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Fills the formation dialog and wires the stage, house and status pickers. Save maps the
     * status, falls back to the row's stage and house ids when none were picked, and sends the
     * update.
     */
    private void getFormationUpdatingDetails(AlertDialog dialog, FiveSetBean fiveSetBean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(fiveSetBean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(fiveSetBean.getValue1());
        ((TextView) dialog.findViewById(R.id.edtValueOne))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueSix))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setInputType(InputType.TYPE_CLASS_DATETIME);
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setInputType(InputType.TYPE_CLASS_DATETIME);
        // Stage, house and status are picker-only; the start and end years use the date/time
        // keyboard.
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        dialog.findViewById(R.id.edtValueSix).setFocusable(false);

                // Stage names come from callFormationStage and house names were placed in
                // finalProgramArray by getFormationHouse; both picked ids start at 0.
                finalStudyArray = arrayStudyLevel;
                formationStageId = 0;
                formationHouseId = 0;
                ((EditText) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(v -> {
                    // Picking a stage sets formationStageId from the same index in
                    // mSubEditFormationList.
                    getFormationStage(dialog.findViewById(R.id.edtValueOne),
                            finalStudyArray, "Select Stage", dialog.findViewById(R.id.edtValueTwo));
                });
                ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(v -> {
                    // Picking a house sets formationHouseId from the same index in
                    // mSubEditFormationHouseList.
                    getFormationHouseArray(dialog.findViewById(R.id.edtValueTwo),
                            finalProgramArray, "Select House");
                });
                ((TextView) dialog.findViewById(R.id.edtValueSix)).setOnClickListener(v -> {
                    // The status picker sits on the sixth field because formation uses all six
                    // rows.
                    String[] arrayLiveBracket = new String[]{"Completed", "Active"};
                    getEducationStatus(dialog.findViewById(R.id.edtValueSix), arrayLiveBracket,
                            "Status");
                });
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(fiveSetBean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(fiveSetBean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(fiveSetBean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(fiveSetBean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(fiveSetBean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(fiveSetBean.getValue4());
        // Only the label text is softened to lower case; the value keeps the loaded study info.
        String subValue = fiveSetBean.getKey5();
        if (subValue.equalsIgnoreCase("Any Study Done")) {
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText("Any study done");
        }
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(fiveSetBean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(fiveSetBean.getValue6());

        // Formation has a sixth key, so the sixth row stays visible and values five and six are
        // shown capitalised.
        if (fiveSetBean.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            if (subValue.equalsIgnoreCase("Any Study Done")) {
                ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText("Any study done");
            }
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue6()));
        }
        // Status is read from the sixth field here, unlike the other dialogs, which use the fifth.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view12 -> {
            // Only "Completed", in any case, gives "done". Every other value, including
            // empty, gives "open".
            String setLiveStatusOne = ((EditText) dialog.findViewById(R.id.edtValueSix)).getText().toString();
            if (setLiveStatusOne.equalsIgnoreCase("Completed")) {
                formationStatus = "done";
            } else {
                formationStatus = "open";
            }
            // Fall back to the stored ids when no stage or house was picked
            if(formationStageId == 0 && formationHouseId ==0){
                formationStageId = fiveSetBean.getIdOne();
                formationHouseId = fiveSetBean.getIdTwo();
            }else {
                if (formationHouseId == 0)formationHouseId = fiveSetBean.getIdTwo();
                if (formationStageId == 0)formationStageId = fiveSetBean.getIdOne();
            }

                // The years and study info are sent as currently typed.
                updateFormationData(formationStageId,formationHouseId,
                        ((TextView) dialog.findViewById(R.id.edtValueThree)).getText().toString(),
                        ((TextView) dialog.findViewById(R.id.edtValueFour)).getText().toString(),
                        ((TextView) dialog.findViewById(R.id.edtValueFive)).getText().toString(),
                        formationStatus, fiveSetBean.getTabId(), dialog);

        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Fills the holy-order dialog, wires the order, date and status pickers, and on Save maps the
     * display texts to stored values before sending the update.
     */
    private void getHolyOrderUpdatingDetails(AlertDialog dialog, FiveSetBean fiveSetBean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(fiveSetBean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(fiveSetBean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(fiveSetBean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(fiveSetBean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(fiveSetBean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(fiveSetBean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(fiveSetBean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(fiveSetBean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(fiveSetBean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(fiveSetBean.getValue6());

        if (fiveSetBean.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue6()));
        }
        ((TextView) dialog.findViewById(R.id.edtValueOne))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFive))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        // Order, date and status are picker-only; the keyboard is hidden after the date picker
        // opens.
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(v -> {
            // The five orders offered; Save maps each to its lower-case stored form.
            String[] arrayLiveBracket = new String[]{"Lector", "Acolyte", "Deacon", "Priest", "Bishop"};
            getProfessionType(dialog.findViewById(R.id.edtValueOne), arrayLiveBracket,
                    "Select Order");
        });
        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(
                v -> {
                    Utils.datePicker(mContext, dialog.findViewById(R.id.edtValueTwo));
                    Utils.hideKeyboard(mActivity);
                });
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(v -> {
            String[] arrayLiveBracket = new String[]{"Completed", "Active"};
            getEducationStatus(dialog.findViewById(R.id.edtValueFive), arrayLiveBracket,
                    "Select Status");
        });
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view12 -> {
            String role = "";
            String holyOrder = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            // Any text outside the first four orders, including an empty field, is sent as
            // "bishop".
            if (holyOrder.equalsIgnoreCase("Lector"))
                role = "lector";
            else if (holyOrder.equalsIgnoreCase("Acolyte"))
                role = "acolyte";
            else if (holyOrder.equalsIgnoreCase("Deacon"))
                role = "deacon";
            else if (holyOrder.equalsIgnoreCase("Priest"))
                role = "priest";
            else
                role = "bishop";

            String setLiveStatusOne = ((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString();
            String status;
            // "Completed" in any letter case is sent as "done"; anything else, including an empty
            // field, as "open".
            if (setLiveStatusOne.equalsIgnoreCase("Completed")) {
                status = "done";
            } else {
                status = "open";
            }
            String startDate = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String place = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String description = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();

            // A date that fails to parse stays empty and is sent empty.
            String formatedStartDate = "";
            try {
                Date date1 = new SimpleDateFormat("dd-mm-yyyy").parse(startDate);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-mm-dd");
                formatedStartDate = sdf1.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The minister text from the fourth field is sent as the officiator.
            updateHolyOrderData(role, formatedStartDate, place, description, status, fiveSetBean.getTabId(), dialog);


        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Fills the family dialog, wires the gender and relationship pickers, and on Save maps both
     * back to fixed texts before sending the update.
     */
    private void getFamilyInfoUpdatingDetails(AlertDialog dialog, FiveSetBean fiveSetBean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(fiveSetBean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(fiveSetBean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(fiveSetBean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(fiveSetBean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(fiveSetBean.getKey3());
        // Any relationship other than "parent", in any letter case, is shown as "Siblings".
        if (fiveSetBean.getValue3().equalsIgnoreCase("parent")) {
            ((TextView) dialog.findViewById(R.id.edtValueThree)).setText("Parent");
        } else {
            ((TextView) dialog.findViewById(R.id.edtValueThree)).setText("Siblings");
        }
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(fiveSetBean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(fiveSetBean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(fiveSetBean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(fiveSetBean.getValue6());

        // Family rows have no fifth or sixth key, so both of those rows are hidden.
        if (fiveSetBean.getKey6().isEmpty() && fiveSetBean.getKey5().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog5)).setVisibility(View.GONE);
        } else if (fiveSetBean.getKey5().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog5)).setVisibility(View.GONE);
        } else if (fiveSetBean.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue6()));
        }
        ((TextView) dialog.findViewById(R.id.edtValueTwo))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        ((TextView) dialog.findViewById(R.id.edtValueThree))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        // Gender and relationship are picker-only; name and contact number stay typed.
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        dialog.findViewById(R.id.edtValueThree).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(v -> {
            String[] arrayLiveBracket = new String[]{"Male", "Female"};
            getProfessionType(dialog.findViewById(R.id.edtValueTwo), arrayLiveBracket,
                    "Select Gender");
        });
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setOnClickListener(v -> {
            String[] arrayLiveBracket = new String[]{"Parent", "Siblings"};
            getEducationStatus(dialog.findViewById(R.id.edtValueThree), arrayLiveBracket,
                    "Select Relationship");
        });
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view12 -> {
            String gender = "";
            String gend = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            // Any text other than "Male", including an empty field, is sent as "Female".
            if (gend.equalsIgnoreCase("Male")) {
                gender = "Male";
            } else {
                gender = "Female";
            }

            String relationship = "";
            String rel = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            // Any text other than "Parent" is sent as "Siblings".
            if (rel.equalsIgnoreCase("Parent")) {
                relationship = "Parent";
            } else {
                relationship = "Siblings";
            }

            // Name and contact number are sent as typed, together with the row's record id.
            updateFamilyInfo(((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString(),
                    gender,
                    relationship,
                    ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString(), fiveSetBean.getTabId(), dialog);
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Fills the ministry dialog, wires the house and role pickers, and on Save maps the picked
     * role names to ids, falls back to the row's ids where nothing was picked, and sends the
     * update.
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

        // House and roles are picker-only; the two date fields use the date/time keyboard.
        dialog.findViewById(R.id.edtValueOne)
                .setFocusable(false);
        dialog.findViewById(R.id.edtValueFour)
                .setFocusable(false);
        // House names come from callMemberMinistryHouse. The picked roles and their ids start
        // empty for each dialog, and both picked ids start at 0.
        finalStudyArray = arrayStudyLevel;
        mMinistryRolesId = new ArrayList<>();
        mMinistryRoles = new ArrayList<>();
        memberMisistryHouseId = 0;
        memberMisistryRolesId = 0;
        ((EditText) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(view -> {
            // Picking a house sets memberMisistryHouseId from the same index in
            // mSubEditMemberMinistryList.
            getMemberMinistryHouse((EditText) dialog.findViewById(R.id.edtValueOne),
                    finalStudyArray, "Select House", (EditText) dialog.findViewById(R.id.edtValueTwo));
        });
        ((EditText) dialog.findViewById(R.id.edtValueFour)).setOnClickListener(view -> {
            // Each role pick adds a name to the field, so several roles can be chosen one after
            // another.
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
        // Ministry rows have no fifth or sixth key, so both rows are hidden.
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
        // The values held in diocese and housePin come from the second and third fields and are
        // sent as date_from and date_to.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String house = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            String diocese = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String housePin = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String roles = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();

            // map the selected role names back to their ids
            String[] split = roles.split("[,]", 0);
            // Matches each name against the loaded roles without regard to letter case. Example:
            // "Superior,Bursar" with Superior=3 and Bursar=7 adds 3 and 7. A name with no match
            // adds nothing.
            for (int j = 0; j < split.length; j++) {
                for (int i = 0; i < mSubEditMemberMinistryRolesList.size(); i++) {
                    if (split[j].equalsIgnoreCase(mSubEditMemberMinistryRolesList.get(i).getName())) {
                        mMinistryRolesId.add(mSubEditMemberMinistryRolesList.get(i).getId());
                    }
                }
            }
            // The list's text "[3, 7]" loses its brackets and inner spaces to become "3,7"; an
            // empty list gives "".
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
            // Sends the matched role list, not memberMisistryRolesId, as role_ids.
            updateMemberMinistry(memberMisistryHouseId, s, diocese, housePin, mValueList.getTabId(), dialog);
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Study-level picker: sets the field text and studyLevelId from the same index, then loads
     * that level's programs into the program field.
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
     * Program picker: the picked index selects the id from mSubEditProgramList, which matches the
     * array getPrograms built.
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
     * House picker for formation: the index selects the id from mSubEditFormationHouseList.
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
     * Appends the picked name and shows the joined list; for example, picking Superior and then
     * Bursar shows "Superior,Bursar". The same role can be picked twice, and memberMisistryRolesId
     * keeps only the last pick.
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
     * Generic picker that only copies the chosen text into the field; it is used for statuses and
     * relationships.
     */
    private void getEducationStatus(EditText view, String[] dataArray, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setItems(dataArray, (dialogInterface, i) -> view.setText(dataArray[i]));
        builder.create();
        builder.show();
    }

    /**
     * Same copy-only picker, used for profession type, holy order and gender.
     */
    private void getProfessionType(EditText view, String[] dataArray, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setItems(dataArray, (dialogInterface, i) -> view.setText(dataArray[i]));
        builder.create();
        builder.show();
    }

    /**
     * Stage picker: the index selects the id from mSubEditFormationList, built by
     * callFormationStage in the same order.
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
     * House picker for ministry: the index selects the id from mSubEditMemberMinistryList, built
     * by callMemberMinistryHouse.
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
     * First step of the formation edit: loads stage names into arrayStudyLevel and matches the
     * row's stage, then asks getFormationHouse to load houses, which opens the dialog. Nothing
     * opens for an empty result or an error.
     */
    private void callFormationStage(FiveSetBean mValueList) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation.stage?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                response -> {
                    mSubEditFormationList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            JSONArray messageJSONObject = response.getJSONArray("data");
                            if (messageJSONObject.length() > 0) {
                                for (int i = 0; i < messageJSONObject.length(); i++) {
                                    JSONObject jSONObject = messageJSONObject.getJSONObject(i);
                                    int id = jSONObject.getInt("id");
                                    String name = jSONObject.getString("name");
                                    EditStudyLevelBean mEstimateArraylistBean = new EditStudyLevelBean(id, name);
                                    mSubEditFormationList.add(mEstimateArraylistBean);
                                }
                                // A stage whose name equals the row's first value sets
                                // formationStageId; the dialog setup later resets it to 0 for the
                                // Save fallback.
                                if (mSubEditFormationList != null) {
                                    for (int i = 0; i < mSubEditFormationList.size(); i++) {
                                        if (mSubEditFormationList.get(i).getName().equals(mValueList.getValue1())) {
                                            formationStageId = mSubEditFormationList.get(i).getId();
                                        }
                                        arrayStudyLevel = new String[mSubEditFormationList.size()];
                                        for (int j = 0; j < mSubEditFormationList.size(); j++) {
                                            arrayStudyLevel[j] = mSubEditFormationList.get(j).getName();
                                        }
                                    }
                                }
                                if (mValueList != null) {

                                    finalStudyArray = arrayProgram;
                                    // The dialog opened by getFormationHouse sets finalStudyArray
                                    // back to arrayStudyLevel, the stage names built above.
                                    getFormationHouse(mValueList);
                                }
                                mTextViewTitle.setVisibility(View.VISIBLE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * First step of the ministry edit: loads communities as houses into arrayStudyLevel, then asks
     * getMemberMinistryRoles to load roles, which opens the dialog.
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
                                        // A house whose name equals the row's first value sets
                                        // memberMisistryHouseId; the dialog resets it to 0 for the
                                        // Save fallback.
                                        if (mSubEditMemberMinistryList.get(i).getName().equals(mValueList.getValue1())) {
                                            memberMisistryHouseId = mSubEditMemberMinistryList.get(i).getId();
                                        }
                                        arrayStudyLevel = new String[mSubEditMemberMinistryList.size()];
                                        for (int j = 0; j < mSubEditMemberMinistryList.size(); j++) {
                                            arrayStudyLevel[j] = mSubEditMemberMinistryList.get(j).getName();
                                        }
                                    }
                                }
                                if (mValueList != null) {

                                    finalStudyArray = arrayProgram;
                                    // The roles loader opens the dialog, whose setup points the
                                    // house picker at arrayStudyLevel.
                                    getMemberMinistryRoles(mValueList);
                                }
                                mTextViewTitle.setVisibility(View.VISIBLE);
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Loads every member name for the stored congregation id and shows the names in the
     * other-members recycler, with search enabled.
     */
    private void getOtherMembersNameList() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.province/api_get_member_name_list?args=[" + ApplicationSettings.read("user_cong_id", 0) + "]";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                response -> {
                    // Replaced at the start of every response, so a failure leaves it empty.
                    mOtherMemberRecyclerList = new ArrayList<>();
                    if (response.optString("status").equals("success")) {
                        try {
                            JSONArray messageJSONObject = response.getJSONArray("data");
                            if (messageJSONObject.length() > 0) {
                                for (int i = 0; i < messageJSONObject.length(); i++) {
                                    JSONObject jObject = messageJSONObject.getJSONObject(i);
                                    int id = jObject.getInt("id");
                                    // Names are normalised, so a missing name shows the
                                    // placeholder text.
                                    String memberName = Utils.isData(jObject.getString("member_name"));
                                    ProvinceMemberListBean mEstimateArraylistBean = new ProvinceMemberListBean(id, memberName);
                                    mOtherMemberRecyclerList.add(mEstimateArraylistBean);
                                }
                                // With rows, the other-members label and tab marker are shown
                                // again and the recycler is built; an empty array from a success
                                // response changes no views.
                                if (mOtherMemberRecyclerList.size() > 0) {
                                    mOtherMembersListRecyclerView.setVisibility(View.VISIBLE);
                                    mSearchView.setVisibility(View.VISIBLE);
                                    mNoData.setVisibility(View.GONE);
                                    mOtherProvince.setVisibility(View.VISIBLE);
                                    mOtherProvinceTab.setVisibility(View.VISIBLE);
                                    // The recycler setup reapplies any search text already typed.
                                    loadOtherMembersRecycler(mOtherMembersListRecyclerView, mOtherMemberRecyclerList);
                                } else {
                                    mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                    mSearchView.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);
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


                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        // Uses getContext() instead of the stored context; both come from the same fragment.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Loads congregation members grouped by category and shows them in the category list. Each
     * group keeps its type, count and member names, and a group without values is left out.
     */
    private void getOtherMembersNameListFiltered() {


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The group list is recreated before the request, so an earlier load never adds to it.
        mMemberListGroup = new ArrayList();

        String urlString = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_cong_members_category_wise";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, urlString, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {

                        // optString yields an empty string for a missing "status", so the
                        // comparison does not throw. Only a "success" response changes the views;
                        // any other only hides the progress view.
                        if (object.optString("status").equals("success")) {

                            JSONObject jsonObject;
                            try {
                                JSONArray jsonArray = object.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        // An empty group object is skipped before any key is read.
                                        if (jsonObject.length() > 0) {

                                            String type = jsonObject.getString("type");
                                            JSONArray jsonArrayValues = jsonObject.getJSONArray("values");
                                            int count = jsonObject.getInt("count");
                                            // The count is taken from the response, not from the
                                            // number of values read.
                                            MemberListParent member = new MemberListParent(type, count);
                                            List<MemberChildBean> members = new ArrayList<>();

                                            // Only groups with at least one member are kept; the
                                            // count shown for a group is the server's.
                                            if (jsonArrayValues.length() > 0) {

                                                for (int j = 0; j < jsonArrayValues.length(); j++) {

                                                    JSONObject jsonObjectValues = jsonArrayValues.getJSONObject(j);

                                                    members.add(new MemberChildBean("", jsonObjectValues.getString("name"), jsonObjectValues.getInt("id")));
                                                }
                                                member.setValues(members);
                                                mMemberListGroup.add(member);
                                            }

                                        }
                                    }
                                    // With groups, the category list is shown and search stays
                                    // hidden, because the text watcher filters only the other two
                                    // adapters.
                                    if (mMemberListGroup.size() > 0) {
                                        mExpandableMemberList.setVisibility(View.VISIBLE);
                                        mSearchView.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.GONE);

                                        showMemberValues(mMemberListGroup);
                                    } else {
                                            // No usable groups: no-data is shown, and the profile
                                            // panel is made visible in this branch.
                                            mExpandableMemberList.setVisibility(View.GONE);
                                            mNestedView.setVisibility(View.VISIBLE);
                                            mSearchView.setVisibility(View.GONE);
                                            mNoData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                        // An empty data array shows no-data and hides the profile
                                        // panel.
                                        mExpandableMemberList.setVisibility(View.GONE);
                                        mNestedView.setVisibility(View.GONE);
                                        mSearchView.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.VISIBLE);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                            } catch (JSONException e) {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                e.printStackTrace();
                                mNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    }

                    // Province users get the "ProvinceUser" adapter mode and everyone else gets
                    // "MemberUser"; an empty list keeps the old adapter.
                    private void showMemberValues(List<MemberListParent> index) {

                        if (index.size() > 0) {
                            if (userKey.equalsIgnoreCase("rel_province_id"))
                                adapter = new ProvinceMemberExpandableListAdapter(mActivity, index, "ProvinceUser");
                            else
                                adapter = new ProvinceMemberExpandableListAdapter(mActivity, index, "MemberUser");
                            mExpandableMemberList.setAdapter(adapter);
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();

            mNoData.setVisibility(View.VISIBLE);
            mNestedView.setVisibility(View.GONE);

            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // 5000 ms with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);


    }

    /**
     * Attaches a vertical list and a new ProvinceMemberListAdapter for the given names, then
     * applies the current search text, so a list reloaded while text is typed comes back already
     * filtered.
     */
    private void loadOtherMembersRecycler(RecyclerView recyclerView, ArrayList<ProvinceMemberListBean> otherMembersNameList) {

        // A new layout manager and item animator are set on every load.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter mode depends on userKey in the same way as in the grouped list.
        if (userKey.equalsIgnoreCase("rel_province_id"))

            mOtherMemberListAdapter = new ProvinceMemberListAdapter(mContext, otherMembersNameList, "ProvinceUser");
        else
            mOtherMemberListAdapter = new ProvinceMemberListAdapter(mContext, otherMembersNameList, "MemberUser");

        recyclerView.setAdapter(mOtherMemberListAdapter);

        if (mOtherMemberListAdapter != null) {
            // An empty trimmed search text is still passed to the filter.
            String searchTxt = mSearchView.getText().toString().trim();
            mOtherMemberListAdapter.getFilter().filter(searchTxt);
            mOtherMemberListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Interface callback with an empty body.
     */
    @Override
    public void onMemberViewMoreClick(MemberBean memberBean, int position) {

    }
}
