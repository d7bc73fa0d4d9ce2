package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.member_details.RoleBean;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberExpandableListAdapter;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListAdapter;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListBean;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private View view;
    private LinearLayout provinceInstitution;
    private RelativeLayout memberHistoryLayout,
            formationLayout,
            familyInfoLayout,educationLayout,holyOrderLayout,memberMinistryLayout;

    private RelativeLayout memberHealthLayout, renewalsLayout, awardLayout, publications, publicationsExtra;

    private ImageView mImageViewBack, mImageRefresh, idBottomMenu, idBottonHome;


    private TextView mTextViewTitle, mNoData, mOtherProvince, mProvince, mLoadMore, idHolyOrderTextView, add3;
    private View mOtherProvinceTab, mProvinceTab;
    private RecyclerView viewHolyOrder,viewFormation,
            viewEducation,viewFamilyInfo,viewMemberHistory,viewProfession,viewMemberMinistry;

    private RelativeLayout professionLayout;
    int tabEditPostition = 0;
    private LinearLayout holyOrderHide;
    private String photoStatus="";
    private Context mContext;
    private Activity mActivity;
    private ExpandableListView mExpandableListView;
    private RecyclerView mOtherMembersListRecyclerView, mRecyclerViewMembers;
    private NestedScrollView mNestedView;
    private ProvinceMemberListAdapter mOtherMemberListAdapter;
    private MemberListExpandableAdapter mMemberListAdapter;
    private ArrayList<ProvinceMemberListBean> mOtherMemberRecyclerList;

    private HashMap<String, List<MemberListBean>> mMapList;
    private List<String> mParentList;

    private LinearLayout mLinearPublicationFullViewHide, mLoadMoreLinear;
    private ProgressBar mLoadMoreProgressBar;
    private List<String> mChildList;
    private EditText mSearchView;
    /**
     * Boxed Boolean with no initializer, so it starts as null; using it directly in an if or with
     * ! before it is assigned throws NullPointerException.
     */
    private Boolean flag;
    /**
     * Starts as false rather than null, unlike flag above, so it can be unboxed before anything
     * assigns it.
     */
    private Boolean valueFromMyProfileBundle = false;
    private ExpandableListView mExpandableMemberList;
    private TextView memberProfileEdit;
    // own member list
    private HashMap<String, List<CommunityMemberModel>> expandableListDetail = new HashMap<>();
    private HashMap<String, List<MemberBean>> OwnExpandableListDetail = new HashMap<>();
    private ArrayList<CommunityMemberModel> memberChildList;
    private ArrayList<MemberChildBean> memberChildBean;
    private ArrayList<MemberParentBean> memberParentList;
    private ArrayList<MemberListParent> memberListParent;
    private List<MemberListParent> mMemberListGroup = new ArrayList<>();
    private OwnMemberAdapter ownMemberAdapter;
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
     * Both ids start at 0 until a real value is stored.
     */
    private int userId=0,memberId=0;
    private String userKey = "";
    private LinearLayout viewMoreLayout;

    private LinearLayout memberMainDetails,tabs;

    private ArrayList<FiveSetBean> mSubDataFormationList;
    private ArrayList<FiveSetBean> mSubDataFamilyInfoList;
    private ArrayList<FiveSetBean> mSubDataProfessionList;
    private ArrayList<FiveSetBean> mSubDataCommonList;
    private ArrayList<FiveSetBean> mSubDataEducationList;
    private ArrayList<FiveSetBean> mSubDataHolyOrderList;
    private ArrayList<FiveSetBean> mSubDataMemberHistoryList;
    private ArrayList<FiveSetBean> mSubDataMemberMinistryList;
    private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationList;
    private ArrayList<EditStudyLevelBean> mSubEditProgramList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationHouseList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryRolesList;
    private ArrayList<RoleBean> mRoleBeanList;
    /**
     * Package-private like the other unmarked fields here, so classes in the same package can read
     * and change it directly.
     */
    int id=0;
    /**
     * These two arrays start as null, unlike arrayStudyLevel and arrayProgram below; check them
     * before reading length or looping over them.
     */
    String[]finalProgramArray,finalStudyArray;
    private boolean finalStatus=false;
    /**
     * Empty arrays rather than null, so length is 0 and a for-each loop over them does nothing
     * until they are replaced.
     */
    String[] arrayStudyLevel={};
    String[] arrayProgram={};
    List<String> mMinistryRoles=new ArrayList<>();
    List<Integer> mMinistryRolesId=new ArrayList<>();
    int studyLevelId=0,programId=0;
    String educationStatus="",formationStatus="",educationInstitution="",educationYearOfPassing="";
    int formationStageId=0,formationHouseId=0;
    int memberMisistryHouseId=0;
    int memberMisistryRolesId=0;
    Fragment fragment;
    private RotateAnimation rotate;

    /**
     * Starts with an empty count, load more not yet clicked and mSelectedTabs set to true.
     */
    private int mListSize=0;
    private boolean isLoadMoreClicked=false;
    private boolean mSelectedTabs=true;
    private String memberImageUrl="";
    private String memberName="";
    private String backHandleForProvince="";
    /**
     * Only delegates to Fragment; no field is assigned here, so every view, adapter and list
     * without an initializer is still null when this returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
