/*
 * Turns the fragment_members layout into typed references, so callers reach each child view
 * through a field instead of looking up IDs by hand. Control enters through either inflate method,
 * which builds the view tree and passes its root to bind, or goes straight to bind when a tree
 * already exists. bind finds every required child by ID in a fixed order and passes two container
 * views to their own binding classes. Only when every lookup succeeds does it call the private
 * constructor, which stores the results in final fields. The first absent ID stops the lookups and
 * raises a NullPointerException that names it, so no instance is built with a missing view.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance belongs to exactly one view tree, the one passed to bind, and every field points
 * into that tree. Nothing can be reassigned after construction, so inflating or binding a new tree
 * needs a new instance rather than reusing an old one.
 */
public final class FragmentMembersBinding implements ViewBinding {
  /**
   * The root handed to bind, kept with the RelativeLayout type the cast in bind enforced; getRoot
   * returns this same object rather than a copy or a wrapper.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here down is final, assigned once in the constructor and non-null.
   * That holds because bind checks each lookup before calling the constructor. A field's name is
   * the camel-case form of the layout ID read for it in bind.
   */
  @NonNull
  public final TextView add2;

  @NonNull
  public final TextView add3;

  @NonNull
  public final ImageView address2;

  @NonNull
  public final ImageView address3;

  /**
   * Resolved from R.id.birthday; declared as ImageView, so the layout element with that ID must be
   * an ImageView or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView birthday;

  @NonNull
  public final TextView date;

  /**
   * Comes from the snake-case ID details_lyt; detailsLyt3, detailsLyt4 and detailsLyt5 below come
   * from details_lyt3, details_lyt4 and details_lyt5. Renaming an ID in the layout renames the
   * matching field.
   */
  @NonNull
  public final RelativeLayout detailsLyt;

  @NonNull
  public final RelativeLayout detailsLyt3;

  @NonNull
  public final RelativeLayout detailsLyt4;

  @NonNull
  public final RelativeLayout detailsLyt5;

  /**
   * Read from edt_address; it is typed as TextView, so code using this field only sees TextView
   * methods even if the layout element is a subclass.
   */
  @NonNull
  public final TextView edtAddress;

  @NonNull
  public final TextView edtDateOfBirth;

  @NonNull
  public final RecyclerView educationRecycler;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailLyt;

  /**
   * One of two ExpandableListView fields; this one is read from R.id.expandableMemberList.
   */
  @NonNull
  public final ExpandableListView expandableMemberList;

  /**
   * Read from its own ID, R.id.expandableMenberList, which is separate from expandableMemberList
   * above. bind requires both to exist, and removing either from the layout makes bind throw.
   */
  @NonNull
  public final ExpandableListView expandableMenberList;

  @NonNull
  public final RecyclerView familyInfoRecycler;

  @NonNull
  public final RecyclerView formationRecycler;

  @NonNull
  public final RelativeLayout holyOrderLayoutView;

  @NonNull
  public final RecyclerView holyOrderRecycler;

  @NonNull
  public final TextView houseCommunityName;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final RelativeLayout idClickAward;

  @NonNull
  public final RelativeLayout idClickEducation;

  @NonNull
  public final RelativeLayout idClickFamilyInfo;

  @NonNull
  public final RelativeLayout idClickFormation;

  @NonNull
  public final RelativeLayout idClickHolyOrder;

  @NonNull
  public final RelativeLayout idClickMemberHealth;

  @NonNull
  public final RelativeLayout idClickMemberHistory;

  @NonNull
  public final RelativeLayout idClickMemberMinistry;

  @NonNull
  public final RelativeLayout idClickProfession;

  @NonNull
  public final RelativeLayout idClickPublication;

  @NonNull
  public final RelativeLayout idClickPublicationExtra;

  @NonNull
  public final RelativeLayout idClickRenewals;

  /**
   * Read from R.id.idClickenewals, an ID separate from idClickRenewals above; both must be present
   * in the layout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout idClickenewals;

  @NonNull
  public final LinearLayout idHolyOrderHide;

  @NonNull
  public final LinearLayout idMoreLyt;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final LinearLayout linearViewMore;

  @NonNull
  public final TextView loadMorePage;

  /**
   * Declared as ProgressBar and read from R.id.loadMoreProgressBar, right after loadMorePage in
   * the lookup order.
   */
  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final RecyclerView memberHistoryRecycler;

  /**
   * Uses CircleImageView from the hdodenhof library rather than ImageView. The layout element with
   * the memberImage ID must be that class or a subclass, or the typed lookup in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView memberImage;

  @NonNull
  public final LinearLayout memberMainDetails;

  @NonNull
  public final RecyclerView memberMinistryRecycler;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberProfileEdit;

  @NonNull
  public final TextView memberProfit;

  @NonNull
  public final TextView menuAward;

  @NonNull
  public final TextView menuEducation;

  @NonNull
  public final TextView menuFamilyInfo;

  @NonNull
  public final TextView menuFormation;

  @NonNull
  public final TextView menuHolyOrder;

  @NonNull
  public final TextView menuMemberHealth;

  @NonNull
  public final TextView menuMemberHistory;

  @NonNull
  public final TextView menuMemberMinistry;

  @NonNull
  public final TextView menuProfession;

  @NonNull
  public final TextView menuPublication;

  @NonNull
  public final TextView menuPublicationExtra;

  @NonNull
  public final TextView menuRenewals;

  /**
   * Read from R.id.menuenewals, separate from menuRenewals; bind requires both IDs.
   */
  @NonNull
  public final TextView menuenewals;

  /**
   * Declared as androidx NestedScrollView, so the layout element must be that AndroidX class or a
   * subclass.
   */
  @NonNull
  public final NestedScrollView nestedView;

  /**
   * Read from the snake-case ID no_data.
   */
  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView otherMemberListRecycler;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView professionRecycler;

  @NonNull
  public final LinearLayout publicationFullLyt;

  @NonNull
  public final ImageView role;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleTitle;

  /**
   * Holds the nested binding for the searchLayout view, not the view itself. Its children are
   * reached through this object's own fields, and the view found under R.id.searchLayout is
   * reached through that binding.
   */
  @NonNull
  public final SearchLayoutBinding searchLayout;

  /**
   * Also a nested binding, built from the view with ID R.id.tabs; ProvinceTabLayoutBinding, not
   * this class, decides which of its children must exist.
   */
  @NonNull
  public final ProvinceTabLayoutBinding tabs;

  @NonNull
  public final TextView viewPro;

  /**
   * Private, so bind is the only way to build an instance. Parameters come in the same order as
   * the fields, and the call in bind passes its locals in exactly that order. Adding a view means
   * changing the field list, these parameters, the assignments, a lookup and the call in bind
   * together.
   */
  private FragmentMembersBinding(@NonNull RelativeLayout rootView, @NonNull TextView add2,
      @NonNull TextView add3, @NonNull ImageView address2, @NonNull ImageView address3,
      @NonNull ImageView birthday, @NonNull TextView date, @NonNull RelativeLayout detailsLyt,
      @NonNull RelativeLayout detailsLyt3, @NonNull RelativeLayout detailsLyt4,
      @NonNull RelativeLayout detailsLyt5, @NonNull TextView edtAddress,
      @NonNull TextView edtDateOfBirth, @NonNull RecyclerView educationRecycler,
      @NonNull TextView email, @NonNull LinearLayout emailLyt,
      @NonNull ExpandableListView expandableMemberList,
      @NonNull ExpandableListView expandableMenberList, @NonNull RecyclerView familyInfoRecycler,
      @NonNull RecyclerView formationRecycler, @NonNull RelativeLayout holyOrderLayoutView,
      @NonNull RecyclerView holyOrderRecycler, @NonNull TextView houseCommunityName,
      @NonNull ImageView idBottomHomeBtn, @NonNull ImageView idBottomMenuBtn,
      @NonNull RelativeLayout idClickAward, @NonNull RelativeLayout idClickEducation,
      @NonNull RelativeLayout idClickFamilyInfo, @NonNull RelativeLayout idClickFormation,
      @NonNull RelativeLayout idClickHolyOrder, @NonNull RelativeLayout idClickMemberHealth,
      @NonNull RelativeLayout idClickMemberHistory, @NonNull RelativeLayout idClickMemberMinistry,
      @NonNull RelativeLayout idClickProfession, @NonNull RelativeLayout idClickPublication,
      @NonNull RelativeLayout idClickPublicationExtra, @NonNull RelativeLayout idClickRenewals,
      @NonNull RelativeLayout idClickenewals, @NonNull LinearLayout idHolyOrderHide,
      @NonNull LinearLayout idMoreLyt, @NonNull LinearLayout idbottomMenus,
      @NonNull LinearLayout linearViewMore, @NonNull TextView loadMorePage,
      @NonNull ProgressBar loadMoreProgressBar, @NonNull RecyclerView memberHistoryRecycler,
      @NonNull CircleImageView memberImage, @NonNull LinearLayout memberMainDetails,
      @NonNull RecyclerView memberMinistryRecycler, @NonNull TextView memberName,
      @NonNull TextView memberProfileEdit, @NonNull TextView memberProfit,
      @NonNull TextView menuAward, @NonNull TextView menuEducation,
      @NonNull TextView menuFamilyInfo, @NonNull TextView menuFormation,
      @NonNull TextView menuHolyOrder, @NonNull TextView menuMemberHealth,
      @NonNull TextView menuMemberHistory, @NonNull TextView menuMemberMinistry,
      @NonNull TextView menuProfession, @NonNull TextView menuPublication,
      @NonNull TextView menuPublicationExtra, @NonNull TextView menuRenewals,
      @NonNull TextView menuenewals, @NonNull NestedScrollView nestedView, @NonNull TextView noData,
      @NonNull RecyclerView otherMemberListRecycler, @NonNull TextView phone,
      @NonNull RecyclerView professionRecycler, @NonNull LinearLayout publicationFullLyt,
      @NonNull ImageView role, @NonNull TextView roleName, @NonNull TextView roleTitle,
      @NonNull SearchLayoutBinding searchLayout, @NonNull ProvinceTabLayoutBinding tabs,
      @NonNull TextView viewPro) {
    // The assignments do no checks of their own; the non-null rule on every field rests entirely
    // on bind finding each view before this constructor runs.
    this.rootView = rootView;
    this.add2 = add2;
    this.add3 = add3;
    this.address2 = address2;
    this.address3 = address3;
    this.birthday = birthday;
    this.date = date;
    this.detailsLyt = detailsLyt;
    this.detailsLyt3 = detailsLyt3;
    this.detailsLyt4 = detailsLyt4;
    this.detailsLyt5 = detailsLyt5;
    this.edtAddress = edtAddress;
    this.edtDateOfBirth = edtDateOfBirth;
    this.educationRecycler = educationRecycler;
    this.email = email;
    this.emailLyt = emailLyt;
    this.expandableMemberList = expandableMemberList;
    this.expandableMenberList = expandableMenberList;
    this.familyInfoRecycler = familyInfoRecycler;
    this.formationRecycler = formationRecycler;
    this.holyOrderLayoutView = holyOrderLayoutView;
    this.holyOrderRecycler = holyOrderRecycler;
    this.houseCommunityName = houseCommunityName;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idClickAward = idClickAward;
    this.idClickEducation = idClickEducation;
    this.idClickFamilyInfo = idClickFamilyInfo;
    this.idClickFormation = idClickFormation;
    this.idClickHolyOrder = idClickHolyOrder;
    this.idClickMemberHealth = idClickMemberHealth;
    this.idClickMemberHistory = idClickMemberHistory;
    this.idClickMemberMinistry = idClickMemberMinistry;
    this.idClickProfession = idClickProfession;
    this.idClickPublication = idClickPublication;
    this.idClickPublicationExtra = idClickPublicationExtra;
    this.idClickRenewals = idClickRenewals;
    this.idClickenewals = idClickenewals;
    this.idHolyOrderHide = idHolyOrderHide;
    this.idMoreLyt = idMoreLyt;
    this.idbottomMenus = idbottomMenus;
    this.linearViewMore = linearViewMore;
    this.loadMorePage = loadMorePage;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.memberHistoryRecycler = memberHistoryRecycler;
    this.memberImage = memberImage;
    this.memberMainDetails = memberMainDetails;
    this.memberMinistryRecycler = memberMinistryRecycler;
    this.memberName = memberName;
    this.memberProfileEdit = memberProfileEdit;
    this.memberProfit = memberProfit;
    this.menuAward = menuAward;
    this.menuEducation = menuEducation;
    this.menuFamilyInfo = menuFamilyInfo;
    this.menuFormation = menuFormation;
    this.menuHolyOrder = menuHolyOrder;
    this.menuMemberHealth = menuMemberHealth;
    this.menuMemberHistory = menuMemberHistory;
    this.menuMemberMinistry = menuMemberMinistry;
    this.menuProfession = menuProfession;
    this.menuPublication = menuPublication;
    this.menuPublicationExtra = menuPublicationExtra;
    this.menuRenewals = menuRenewals;
    this.menuenewals = menuenewals;
    this.nestedView = nestedView;
    this.noData = noData;
    this.otherMemberListRecycler = otherMemberListRecycler;
    this.phone = phone;
    this.professionRecycler = professionRecycler;
    this.publicationFullLyt = publicationFullLyt;
    this.role = role;
    this.roleName = roleName;
    this.roleTitle = roleTitle;
    // Receives the nested binding objects built in bind, not the raw container views found there.
    this.searchLayout = searchLayout;
    this.tabs = tabs;
    this.viewPro = viewPro;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root as is; for a binding made by inflate with attachToParent true, this
    // is the view that was added to the parent.
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. With no parent, LayoutInflater cannot build layout
   * params for the root, so the root's layout_* attributes from the XML have no container to apply
   * to until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. That combination never reaches parent.addView, so a
    // null parent is allowed here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, and binds it. If attachToParent is
   * true, parent must be non-null, because the method calls parent.addView itself.
   */
  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater.inflate would return the parent instead of the new root, and bind needs the
    // root. Passing parent still lets the inflater build layout params for the root from the
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_members, parent, false);
    // Attachment happens manually, and before bind runs. If bind then throws because of a missing
    // view, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a required child surfaces from this call as an exception; no half-filled
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentMembersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break; it always holds the ID
    // of the lookup that was just tried.
    int id;
    // A labeled block used as a single exit for failures. Any break jumps to the error code after
    // the block, while the success path returns from inside it, so the code after the block runs
    // only when a lookup came back null.
    missingId: {
      // Each id assignment comes before its lookup so that, on a break, id names the view that was
      // missing. For example, if add2 is found but add3 is not, the break happens with id equal to
      // R.id.add3, and the exception message ends with the resource name of add3.
      id = R.id.add2;
      // findChildViewById is generic in its return type, so the result is checked against the type
      // of the local at this assignment. An element of the wrong class throws ClassCastException
      // here instead of returning null.
      TextView add2 = ViewBindings.findChildViewById(rootView, id);
      // Checked before moving on, so lookups run strictly in order and only the first missing ID
      // is reported, even if several are absent.
      if (add2 == null) {
        break missingId;
      }

      id = R.id.add3;
      TextView add3 = ViewBindings.findChildViewById(rootView, id);
      if (add3 == null) {
        break missingId;
      }

      id = R.id.address2;
      ImageView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address3;
      ImageView address3 = ViewBindings.findChildViewById(rootView, id);
      if (address3 == null) {
        break missingId;
      }

      id = R.id.birthday;
      ImageView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The layout ID is snake-case while the local and field use camel case; match on the R.id
      // name when tracing a view back to the XML.
      id = R.id.details_lyt;
      RelativeLayout detailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (detailsLyt == null) {
        break missingId;
      }

      id = R.id.details_lyt3;
      RelativeLayout detailsLyt3 = ViewBindings.findChildViewById(rootView, id);
      if (detailsLyt3 == null) {
        break missingId;
      }

      id = R.id.details_lyt4;
      RelativeLayout detailsLyt4 = ViewBindings.findChildViewById(rootView, id);
      if (detailsLyt4 == null) {
        break missingId;
      }

      id = R.id.details_lyt5;
      RelativeLayout detailsLyt5 = ViewBindings.findChildViewById(rootView, id);
      if (detailsLyt5 == null) {
        break missingId;
      }

      id = R.id.edt_address;
      TextView edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_date_of_birth;
      TextView edtDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (edtDateOfBirth == null) {
        break missingId;
      }

      id = R.id.educationRecycler;
      RecyclerView educationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (educationRecycler == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_lyt;
      LinearLayout emailLyt = ViewBindings.findChildViewById(rootView, id);
      if (emailLyt == null) {
        break missingId;
      }

      // This lookup and the next use two distinct IDs that differ by one letter; each is checked
      // on its own, and each gets its own field.
      id = R.id.expandableMemberList;
      ExpandableListView expandableMemberList = ViewBindings.findChildViewById(rootView, id);
      if (expandableMemberList == null) {
        break missingId;
      }

      id = R.id.expandableMenberList;
      ExpandableListView expandableMenberList = ViewBindings.findChildViewById(rootView, id);
      if (expandableMenberList == null) {
        break missingId;
      }

      id = R.id.familyInfoRecycler;
      RecyclerView familyInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (familyInfoRecycler == null) {
        break missingId;
      }

      id = R.id.formationRecycler;
      RecyclerView formationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (formationRecycler == null) {
        break missingId;
      }

      id = R.id.holyOrderLayoutView;
      RelativeLayout holyOrderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (holyOrderLayoutView == null) {
        break missingId;
      }

      id = R.id.holyOrderRecycler;
      RecyclerView holyOrderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (holyOrderRecycler == null) {
        break missingId;
      }

      id = R.id.houseCommunityName;
      TextView houseCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (houseCommunityName == null) {
        break missingId;
      }

      id = R.id.idBottomHomeBtn;
      ImageView idBottomHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomHomeBtn == null) {
        break missingId;
      }

      id = R.id.idBottomMenuBtn;
      ImageView idBottomMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomMenuBtn == null) {
        break missingId;
      }

      id = R.id.idClickAward;
      RelativeLayout idClickAward = ViewBindings.findChildViewById(rootView, id);
      if (idClickAward == null) {
        break missingId;
      }

      id = R.id.idClickEducation;
      RelativeLayout idClickEducation = ViewBindings.findChildViewById(rootView, id);
      if (idClickEducation == null) {
        break missingId;
      }

      id = R.id.idClickFamilyInfo;
      RelativeLayout idClickFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (idClickFamilyInfo == null) {
        break missingId;
      }

      id = R.id.idClickFormation;
      RelativeLayout idClickFormation = ViewBindings.findChildViewById(rootView, id);
      if (idClickFormation == null) {
        break missingId;
      }

      id = R.id.idClickHolyOrder;
      RelativeLayout idClickHolyOrder = ViewBindings.findChildViewById(rootView, id);
      if (idClickHolyOrder == null) {
        break missingId;
      }

      id = R.id.idClickMemberHealth;
      RelativeLayout idClickMemberHealth = ViewBindings.findChildViewById(rootView, id);
      if (idClickMemberHealth == null) {
        break missingId;
      }

      id = R.id.idClickMemberHistory;
      RelativeLayout idClickMemberHistory = ViewBindings.findChildViewById(rootView, id);
      if (idClickMemberHistory == null) {
        break missingId;
      }

      id = R.id.idClickMemberMinistry;
      RelativeLayout idClickMemberMinistry = ViewBindings.findChildViewById(rootView, id);
      if (idClickMemberMinistry == null) {
        break missingId;
      }

      id = R.id.idClickProfession;
      RelativeLayout idClickProfession = ViewBindings.findChildViewById(rootView, id);
      if (idClickProfession == null) {
        break missingId;
      }

      id = R.id.idClickPublication;
      RelativeLayout idClickPublication = ViewBindings.findChildViewById(rootView, id);
      if (idClickPublication == null) {
        break missingId;
      }

      id = R.id.idClickPublicationExtra;
      RelativeLayout idClickPublicationExtra = ViewBindings.findChildViewById(rootView, id);
      if (idClickPublicationExtra == null) {
        break missingId;
      }

      id = R.id.idClickRenewals;
      RelativeLayout idClickRenewals = ViewBindings.findChildViewById(rootView, id);
      if (idClickRenewals == null) {
        break missingId;
      }

      // A separate ID from R.id.idClickRenewals above; if only one of the two exists in the
      // layout, bind stops at the missing one.
      id = R.id.idClickenewals;
      RelativeLayout idClickenewals = ViewBindings.findChildViewById(rootView, id);
      if (idClickenewals == null) {
        break missingId;
      }

      id = R.id.idHolyOrderHide;
      LinearLayout idHolyOrderHide = ViewBindings.findChildViewById(rootView, id);
      if (idHolyOrderHide == null) {
        break missingId;
      }

      id = R.id.idMoreLyt;
      LinearLayout idMoreLyt = ViewBindings.findChildViewById(rootView, id);
      if (idMoreLyt == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.linearViewMore;
      LinearLayout linearViewMore = ViewBindings.findChildViewById(rootView, id);
      if (linearViewMore == null) {
        break missingId;
      }

      id = R.id.loadMorePage;
      TextView loadMorePage = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePage == null) {
        break missingId;
      }

      id = R.id.loadMoreProgressBar;
      ProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.memberHistoryRecycler;
      RecyclerView memberHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberHistoryRecycler == null) {
        break missingId;
      }

      // The only lookup typed to a third-party view class; the found view must be a
      // CircleImageView or bind fails at this assignment.
      id = R.id.memberImage;
      CircleImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.memberMainDetails;
      LinearLayout memberMainDetails = ViewBindings.findChildViewById(rootView, id);
      if (memberMainDetails == null) {
        break missingId;
      }

      id = R.id.memberMinistryRecycler;
      RecyclerView memberMinistryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberMinistryRecycler == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.memberProfileEdit;
      TextView memberProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (memberProfileEdit == null) {
        break missingId;
      }

      id = R.id.memberProfit;
      TextView memberProfit = ViewBindings.findChildViewById(rootView, id);
      if (memberProfit == null) {
        break missingId;
      }

      id = R.id.menuAward;
      TextView menuAward = ViewBindings.findChildViewById(rootView, id);
      if (menuAward == null) {
        break missingId;
      }

      id = R.id.menuEducation;
      TextView menuEducation = ViewBindings.findChildViewById(rootView, id);
      if (menuEducation == null) {
        break missingId;
      }

      id = R.id.menuFamilyInfo;
      TextView menuFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuFamilyInfo == null) {
        break missingId;
      }

      id = R.id.menuFormation;
      TextView menuFormation = ViewBindings.findChildViewById(rootView, id);
      if (menuFormation == null) {
        break missingId;
      }

      id = R.id.menuHolyOrder;
      TextView menuHolyOrder = ViewBindings.findChildViewById(rootView, id);
      if (menuHolyOrder == null) {
        break missingId;
      }

      id = R.id.menuMemberHealth;
      TextView menuMemberHealth = ViewBindings.findChildViewById(rootView, id);
      if (menuMemberHealth == null) {
        break missingId;
      }

      id = R.id.menuMemberHistory;
      TextView menuMemberHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuMemberHistory == null) {
        break missingId;
      }

      id = R.id.menuMemberMinistry;
      TextView menuMemberMinistry = ViewBindings.findChildViewById(rootView, id);
      if (menuMemberMinistry == null) {
        break missingId;
      }

      id = R.id.menuProfession;
      TextView menuProfession = ViewBindings.findChildViewById(rootView, id);
      if (menuProfession == null) {
        break missingId;
      }

      id = R.id.menuPublication;
      TextView menuPublication = ViewBindings.findChildViewById(rootView, id);
      if (menuPublication == null) {
        break missingId;
      }

      id = R.id.menuPublicationExtra;
      TextView menuPublicationExtra = ViewBindings.findChildViewById(rootView, id);
      if (menuPublicationExtra == null) {
        break missingId;
      }

      id = R.id.menuRenewals;
      TextView menuRenewals = ViewBindings.findChildViewById(rootView, id);
      if (menuRenewals == null) {
        break missingId;
      }

      // Paired with menuRenewals as idClickenewals is with idClickRenewals; each ID is a separate
      // required view.
      id = R.id.menuenewals;
      TextView menuenewals = ViewBindings.findChildViewById(rootView, id);
      if (menuenewals == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      // The snake-case ID no_data maps to the noData field.
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.otherMemberListRecycler;
      RecyclerView otherMemberListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherMemberListRecycler == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.professionRecycler;
      RecyclerView professionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (professionRecycler == null) {
        break missingId;
      }

      id = R.id.publicationFullLyt;
      LinearLayout publicationFullLyt = ViewBindings.findChildViewById(rootView, id);
      if (publicationFullLyt == null) {
        break missingId;
      }

      id = R.id.role;
      ImageView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.roleTitle;
      TextView roleTitle = ViewBindings.findChildViewById(rootView, id);
      if (roleTitle == null) {
        break missingId;
      }

      // Typed as plain View because this class never reads its children directly; the view is
      // handed straight to its own binding class below.
      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Runs immediately, before the tabs and viewPro lookups, so anything
      // SearchLayoutBinding.bind throws leaves this method before those later IDs are checked.
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

      id = R.id.tabs;
      // Like searchLayout, found as a plain View and kept only through its binding object.
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      // Builds the nested binding for tabs; the constructor receives this object, not the view
      // found above.
      ProvinceTabLayoutBinding binding_tabs = ProvinceTabLayoutBinding.bind(tabs);

      // The last required lookup. Reaching the return below means every lookup in the block found
      // a non-null view of the expected type.
      id = R.id.viewPro;
      TextView viewPro = ViewBindings.findChildViewById(rootView, id);
      if (viewPro == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root class
      // throws ClassCastException here, after every child lookup has already succeeded. The
      // arguments must stay in the constructor's parameter order, since many neighbouring
      // parameters share a type and a swap would still compile.
      return new FragmentMembersBinding((RelativeLayout) rootView, add2, add3, address2, address3,
          birthday, date, detailsLyt, detailsLyt3, detailsLyt4, detailsLyt5, edtAddress,
          edtDateOfBirth, educationRecycler, email, emailLyt, expandableMemberList,
          expandableMenberList, familyInfoRecycler, formationRecycler, holyOrderLayoutView,
          holyOrderRecycler, houseCommunityName, idBottomHomeBtn, idBottomMenuBtn, idClickAward,
          idClickEducation, idClickFamilyInfo, idClickFormation, idClickHolyOrder,
          idClickMemberHealth, idClickMemberHistory, idClickMemberMinistry, idClickProfession,
          idClickPublication, idClickPublicationExtra, idClickRenewals, idClickenewals,
          idHolyOrderHide, idMoreLyt, idbottomMenus, linearViewMore, loadMorePage,
          loadMoreProgressBar, memberHistoryRecycler, memberImage, memberMainDetails,
          memberMinistryRecycler, memberName, memberProfileEdit, memberProfit, menuAward,
          menuEducation, menuFamilyInfo, menuFormation, menuHolyOrder, menuMemberHealth,
          menuMemberHistory, menuMemberMinistry, menuProfession, menuPublication,
          menuPublicationExtra, menuRenewals, menuenewals, nestedView, noData,
          otherMemberListRecycler, phone, professionRecycler, publicationFullLyt, role, roleName,
          roleTitle, binding_searchLayout, binding_tabs, viewPro);
    }
    // Reached only through a break, so id holds the last ID tried. getResourceName turns it into
    // the full resource name, which reads better in a stack trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException with the missing resource name, never a binding with a
    // null field; the root is left as it was, including any attachment made by inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
