/*
 * Shows the details of one member fetched from a JSON web API, and sends taps to related screens.
 * onCreate keeps the context and activity. onCreateView then inflates the binding, reads memberId
 * and memberName from the arguments, starts getMembersList when online and wires every click
 * listener. getMembersList sends an authorised GET. A success response fills the views and sets
 * memberEmail and childBean, which the email and edit listeners read later. Until such a response
 * is parsed, childBean stays null and memberEmail stays empty, so taps before then see those
 * starting values.
 */
package com.selvatra.cristo.module.members.province_member_details;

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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentProvinceMemberDetailBinding;
import com.selvatra.cristo.module.members.member.MemberBean;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListAdapter;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A navigation destination that expects an int memberId and a String memberName in its arguments,
 * and builds its whole view in onCreateView.
 */
public class ProvinceMemberDetailFragment extends Fragment {

    /**
     * Set in onCreate and used later for the progress view, keyboard hiding and view lookups on
     * the host window.
     */
    Activity mActivity;
    /**
     * Set in onCreate and used for resources, toasts, Glide, dialogs and starting the email
     * chooser.
     */
    Context mContext;
    FragmentProvinceMemberDetailBinding mBinding;



    ProvinceMemberListAdapter birthdayAdapter;

    /**
     * Read from ApplicationSettings under "userId" in onCreateView, defaulting to 0.
     */
    int userId =0;
    /**
     * The member to load. It stays 0 when the fragment has no arguments, and it is passed to the
     * query and to every section screen.
     */
    private int mMemberId =0;
    /**
     * Starts as the memberName argument and is replaced by full_name from each parsed record, so
     * the action bar title follows the server once data arrives.
     */
    private String mMemberName ="";
    /**
     * Built from the last record of a success response. It is null until then and is handed whole
     * to the edit screen.
     */
    private MemberBean childBean;
    /**
     * Holds the display form of the email after a load. The email listener reads it, and the empty
     * starting value makes a tap before loading show the no-mail toast.
     */
    private String memberEmail="";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // onCreate runs after the fragment is attached, so the host context and activity are
        // available here and reused by every later callback.
        mContext = getContext();
        mActivity = getActivity();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = FragmentProvinceMemberDetailBinding.inflate(inflater, container, false);

        // The search field inside the shared search layout is hidden here, so only its action bar
        // part is used by this screen.
        mBinding.searchLayout.editTextSubjectSearch.setVisibility(View.GONE);
        Utils.hideKeyboard(mActivity);


        // Bundle.getInt returns 0 for a missing key, so a bundle without memberId queries id 0.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            mMemberId = bundle.getInt("memberId");
            mMemberName = bundle.getString("memberName");
            // Shows the passed name at once as the title, before the network reply replaces it
            // with full_name.
            mBinding.searchLayout.actionbar.textViewLocation.setText(mMemberName);
        }


        userId = ApplicationSettings.read("userId",0);
        // The first load happens only when online. Offline, a toast is shown and the views stay as
        // inflated until the refresh button is used.
        if (Utils.isOnline(mContext))
            getMembersList(mMemberId);
        else
            Utils.showNoInternetToast(mContext);


            // The back button goes to the members destination with provinceList set to
            // "provinceBack" in its arguments, then hides the keyboard.
            mBinding.searchLayout.actionbar.imageViewBackForImage.setOnClickListener((view) ->
            {

                Bundle proRet = new Bundle();
                proRet.putString("provinceList","provinceBack");
                Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_nav_members,proRet);
                Utils.hideKeyboard(mActivity);
            });




        // Refresh repeats the same single-member query and redraws the views. With no network it
        // only shows the toast.
        mBinding.searchLayout.actionbar.imageRefresh.setOnClickListener((view) ->
        {

            if (Utils.isOnline(mContext))
                getMembersList(mMemberId);
            else
                Utils.showNoInternetToast(mContext);
        });

        // Each section button sends only memberId; the target screen is given nothing else about
        // the member.
        mBinding.idClickEducation.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId",mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_educationFragment,proRet);
        });


        mBinding.idClickProfession.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId",mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_professionFragment,proRet);
        });

        mBinding.idClickFormation.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId",mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_formationFragment,proRet);
        });

        mBinding.idClickFamilyInfo.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId",mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_familyInfoFragment,proRet);
        });


        mBinding.idClickHolyOrder.setOnClickListener((view) ->
        {
            // The tile's label chooses the target. A case-insensitive match on "Holy Order" opens
            // the holy order screen, and any other label opens publications. For example, a label
            // of "HOLY ORDER" still goes to holy orders.
            if(mBinding.menuHolyOrder.getText().toString().equalsIgnoreCase("Holy Order"))
            {
                Bundle proRet = new Bundle();
                proRet.putInt("memberId", mMemberId);
                Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_holyOrderFragment, proRet);
            }
            else
            {
                Bundle proRet = new Bundle();
                proRet.putInt("memberId", mMemberId);
                Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_publicationsFragment, proRet);
            }

        });

        mBinding.idClickMemberMinistry.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId", mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_memberMinistryFragment, proRet);

        });

        mBinding.idClickMemberHistory.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId", mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_memberHistoryFragment, proRet);

        });

        mBinding.idClickMemberHealth.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId", mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_memberHealthFragment, proRet);

        });

        mBinding.idClickAward.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId", mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_memberAwardFragment, proRet);

        });

        mBinding.idClickRenewals.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId", mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_renewalsFragment, proRet);

        });

        // This tile, the extra tile below and the non-Holy Order branch above all open the same
        // publications destination with the same argument.
        mBinding.idClickPublication.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId", mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_publicationsFragment, proRet);

        });

        mBinding.idClickPublicationExtra.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putInt("memberId", mMemberId);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_publicationsFragment, proRet);

        });



        // The edit screen gets the parsed childBean, a "provinceEdit" marker of "province", and an
        // "isEditEnable" flag written to settings before navigating. If no record has been parsed
        // yet, the bean argument is null.
        mBinding.memberProfileEdit.setOnClickListener((view) ->
        {
            Bundle proRet = new Bundle();
            proRet.putSerializable("MemberBean",childBean);
            proRet.putString("provinceEdit","province");
            ApplicationSettings.write("isEditEnable",true);
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_membersEditFragment,proRet);
        });

        // Only onTextChanged acts. It filters birthdayAdapter by the typed text when the adapter
        // is non-null, then asks the adapter to redraw.
        mBinding.searchLayout.editTextSubjectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                if (birthdayAdapter != null)
                {
                    birthdayAdapter.getFilter().filter(charSequence.toString());
                    birthdayAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Bottom navigation menu

        mBinding.idBottomHomeBtn.setOnClickListener((view) ->
        {
            // The bottom bar buttons navigate without arguments, to home and to the menus
            // dashboard.
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_navigation_home);
        });

        mBinding.idBottomMenuBtn.setOnClickListener((view) ->
        {
            Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_menusDashboardFragment);
        });


        // Dials from whatever the phone view shows, trimmed and passed through
        // Utils.getCountryCode. After a load that is the Utils.isData form of the mobile field,
        // and before a load it is the layout's own text.
        mBinding.idMakeCalls.setOnClickListener((view) -> Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(mBinding.phone.getText().toString().trim()),""));


        mBinding.email.setOnClickListener(view -> {

            // The email action only starts when memberEmail is non-null, not the text "null" and
            // not empty; otherwise a short toast says no mail was found.
            if(memberEmail!=null &&!memberEmail.equals("null") && !memberEmail.equals("")){
                // ACTION_SEND with text/plain and EXTRA_EMAIL set to a one-element array fills the
                // recipient. createChooser with an empty title lets the user pick the mail app.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { memberEmail });
                mContext.startActivity(Intent.createChooser(intent,""));
            }
            else {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });


        // The root of the binding is the fragment's view; all listeners above are attached to
        // children of it.
        return mBinding.getRoot();

    }

    /**
     * Adds nothing beyond the superclass, since all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }



    /**
     * Loads one member by id and fills the detail card. It hides the no-data view and shows
     * progress, sends a GET whose reply is parsed on the main thread, and on success writes each
     * record into the views, memberEmail and childBean. Failures from JSON parsing or the network
     * show the no-data view and hide the card.
     */
    private void getMembersList(int member_id) {

        // Cleared before every request so that a refresh after an earlier failure starts from a
        // hidden no-data view.
        mBinding.noData.setVisibility(View.GONE);

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The query names the model res.member, filters with a domain on id equal to member_id and
        // asks for a fixed list of fields. For member_id 42 the domain part reads [('id','=',42)].
        // The brackets, quotes and spaces are appended as they are, without URL encoding.
        String ROOT_URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member?domain=[('id','=',"+member_id+")]&fields=['name','full_name','image_1920','community_id','middle_name','last_name','middle_name','membership_type','member_type','display_roles','place_of_birth','unique_code','aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','whatsapp_no', 'pancard_no','pan_proof','passport_no','passport_proof','voter_id','voter_proof','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','role_ids','role_ids_name']";

        // Passing null as the body makes this a plain GET; the headers added below carry the
        // authorisation.
        JsonObjectRequest jsonRequestOfDriver = new JsonObjectRequest(Request.Method.GET, ROOT_URL, null,
                response -> {
                    // Only a "success" status is parsed. Any other status only hides the progress
                    // view and leaves the other views as they are.
                    if (response.optString("status").equals("success"))
                    {
                        try
                        {

                            // getJSONArray throws JSONException when "data" is missing or not an
                            // array. That lands in the catch below, which shows the no-data view.
                            JSONArray array = response.getJSONArray("data");

                            // An empty array skips the loop. The no-data view then stays hidden
                            // from the start of the call, the card keeps its current visibility,
                            // and progress is still hidden.
                            if (array.length() > 0)
                            {
                                // Every record overwrites the same views, memberEmail and
                                // childBean, so with several records the last one is what remains
                                // shown.
                                for (int i = 0; i < array.length(); i++)
                                {
                                    JSONObject object = array.getJSONObject(i);
                                    // Each plain getString or getInt throws when its key is
                                    // absent, which aborts the whole parse. The title set just
                                    // below may already have changed by then.
                                    int id = object.getInt("id");
                                    String fullName = object.getString("full_name");
                                    mMemberName = fullName;
                                    // The title is written as soon as full_name is read, before
                                    // the remaining fields are parsed.
                                    mBinding.searchLayout.actionbar.textViewLocation.setText(mMemberName);
                                    String name = object.getString("name");
                                    String middleName = object.getString("middle_name");
                                    String imageByte = object.getString("image_1920");
                                    String lastName = object.getString("last_name");
                                    String membershipType = object.getString("membership_type");
                                    String displayRole = object.getString("display_roles");
                                    String roleIdName = object.getString("role_ids_name");
                                    String memberType = object.getString("member_type");
                                    String placeOfBirth = object.getString("place_of_birth");
                                    String uniqueCode = object.getString("unique_code");
                                    String gender = object.getString("gender");
                                    String dateOfBirth = object.getString("dob");
                                    // Relation fields arrive as a two-element array of id then
                                    // name. For example, [7, "Good"] gives physicalId 7 and
                                    // physicalName "Good". Any other shape throws, and the empty
                                    // catch keeps the 0 and "" defaults, so one odd relation does
                                    // not stop the parse.
                                    int physicalId = 0;
                                    String physicalName = "";
                                    try
                                    {

                                        JSONArray JsonArray = object.getJSONArray("physical_status_id");
                                        if (JsonArray != null)
                                        {
                                            physicalId = JsonArray.getInt(0);
                                            physicalName = JsonArray.getString(1);
                                        }
                                    } catch (Exception ex)
                                    {

                                    }

                                    // Same id-and-name pair reading as above; a non-array value
                                    // leaves 0 and "".
                                    int dioceseId = 0;
                                    String dioceseName = "";
                                    try
                                    {

                                        JSONArray JsonArray = object.getJSONArray("diocese_id");
                                        if (JsonArray != null)
                                        {
                                            dioceseId = JsonArray.getInt(0);
                                            dioceseName = JsonArray.getString(1);
                                        }
                                    } catch (Exception ex)
                                    {

                                    }
                                    // Same pair reading for the parish, with 0 and "" kept on any
                                    // exception.
                                    int parishId = 0;
                                    String parishName = "";
                                    try
                                    {

                                        JSONArray JsonArray = object.getJSONArray("parish_id");
                                        if (JsonArray != null)
                                        {
                                            parishId = JsonArray.getInt(0);
                                            parishName = JsonArray.getString(1);
                                        }
                                    } catch (Exception ex)
                                    {

                                    }
                                    // Same pair reading. The community name found here is what the
                                    // house community view shows after Utils.isData.
                                    int communityId = 0;
                                    String communityName = "";
                                    try
                                    {

                                        JSONArray JsonArray = object.getJSONArray("community_id");
                                        if (JsonArray != null)
                                        {
                                            communityId = JsonArray.getInt(0);
                                            communityName = JsonArray.getString(1);
                                        }
                                    } catch (Exception ex)
                                    {

                                    }
                                    //*************CONTACT DETAILS********************************
                                    String personalMobile = object.getString("personal_mobile");
                                    String personalEmail = object.getString("personal_email");
                                    String street1 = object.getString("street");
                                    String street2 = object.getString("street2");
                                    String place = object.getString("place");
                                    String city = object.getString("city");
                                    // Same pair reading for the district, which is stored in the
                                    // bean but not used in the displayed address.
                                    int districtId = 0;
                                    String districtName = "";
                                    try
                                    {

                                        JSONArray jsonArray = object.getJSONArray("district_id");
                                        if (jsonArray != null)
                                        {
                                            districtId = jsonArray.getInt(0);
                                            districtName = jsonArray.getString(1);
                                        }
                                    } catch (Exception e)
                                    {

                                    }

                                    // The state name is part of the address built below, and stays
                                    // "" when the field is not a pair.
                                    int stateId = 0;
                                    String stateName = "";
                                    try
                                    {

                                        JSONArray JsonArray = object.getJSONArray("state_id");
                                        if (JsonArray != null)
                                        {
                                            stateId = JsonArray.getInt(0);
                                            stateName = JsonArray.getString(1);
                                        }
                                    } catch (Exception ex)
                                    {

                                    }

                                    // The country name ends the address, and stays "" when the
                                    // field is not a pair.
                                    int countryId = 0;
                                    String countryName = "";
                                    try
                                    {

                                        JSONArray JsonArray = object.getJSONArray("country_id");
                                        if (JsonArray != null)
                                        {
                                            countryId = JsonArray.getInt(0);
                                            countryName = JsonArray.getString(1);
                                        }
                                    } catch (Exception ex)
                                    {

                                    }
                                    String zip = object.getString("zip");
                                    String mobile = object.getString("mobile");
                                    String email = object.getString("email");
                                    String panNo = object.getString("pancard_no");
                                    String panCardImg = object.getString("pan_proof");
                                    String aadherImage = object.getString("aadhar_proof");
                                    String whatsappNumber = object.getString("whatsapp_no");
                                    String passportNo = object.getString("passport_no");
                                    String passportImage = object.getString("passport_proof");
                                    String voterId = object.getString("voter_id");
                                    String voterIdImage = object.getString("voter_proof");

                                    // Each non-empty part gets a ", " suffix and the country gets
                                    // ".", in the order street, street2, place, city, state, zip,
                                    // country. For example, street "1 Main", city "Town", zip
                                    // "600001" and country "India" give "1 Main, Town, 600001,
                                    // India.". With an empty country the text ends in ", ".
                                    String streetsgt = street1.equals("") ? "" : street1 + ", ";
                                    String street2st = street2.equals("") ? "" : street2 + ", ";
                                    String PlaceSt = place.equals("") ? "" : place + ", ";
                                    String citySt = city.equals("") ? "" : city + ", ";
                                    String stateST = stateName.equals("") ? "" : stateName + ", ";
                                    String countrSt = countryName.equals("") ? "" : countryName + ".";
                                    String pincodeSt = zip.equals("") ? "" : zip + ", ";
                                    String address = streetsgt + street2st + PlaceSt + citySt + stateST + pincodeSt + countrSt;

                                    // The raw dob is reformatted by Utils.dateFormat before
                                    // display.
                                    String dob = Utils.dateFormat(dateOfBirth);


                                    // Each display value goes through Utils.isData. Its result is
                                    // what the views show and what the bean stores for the
                                    // community, dob, mobile, email and address.
                                    String noAddress = Utils.isData(address);
                                    String dbComName = Utils.isData(communityName);
                                    String dobValue = Utils.isData(dob);
                                    String emil = Utils.isData(email);
                                    String mobl = Utils.isData(mobile);
                                    // role (from display_roles) goes into the bean, while the role
                                    // view shows rl (from role_ids_name).
                                    String role = Utils.isData(displayRole);
                                    String rl = Utils.isData(roleIdName);


                                    mBinding.houseCommunityName.setText(dbComName);
                                    mBinding.edtDateOfBirth.setText(dobValue);
                                    mBinding.roleName.setText(rl);
                                    mBinding.phone.setText(mobl);
                                    mBinding.email.setText(emil);
                                    // Stores the same text the email view shows, so the email
                                    // listener acts on exactly what is on screen.
                                    memberEmail=emil;
                                    mBinding.edtAddress.setText(noAddress);



                                    // Glide gets the image_1920 string as its model, shows the
                                    // loading thumbnail while it works and the no-image thumbnail
                                    // if loading fails.
                                    Glide.with(mContext)
                                            .load(imageByte)
                                            .placeholder(R.drawable.image_loading_thumbnail)
                                            .error(R.drawable.no_image_thumbnail)
                                            .into(mBinding.memberImage);


                                    // The arguments follow MemberBean's constructor order. Only
                                    // the values parsed above change per response, and every other
                                    // slot is a fixed literal or 0. street and street2 are passed
                                    // as received, without a separator. This bean is
                                    // what the edit screen receives.
                                    childBean = new MemberBean(id, fullName, name, imageByte, lastName,
                                            membershipType, memberType, role
                                            , placeOfBirth,
                                            uniqueCode, aadherImage,
                                            gender, communityId, dbComName, "age", dobValue,
                                            "living_status", physicalId, physicalName,
                                            0, "mother_tongue_name", 0, "citizenship_name", dioceseId, dioceseName,
                                            0, "vicariate_name", parishId, parishName, personalMobile, personalEmail,
                                            street1, street2, place, city, districtId, districtName,
                                            stateId, stateName, countryId, countryName, zip, mobl,
                                            emil, "website", "bapt_date", 0, "baptism_parish_name",
                                            "cnf_date", 0, "cnf_parish_name", "fhc_date", 0, "fhc_parish_name",
                                            middleName, "certificate_name", "known_popularly_as",
                                            "is_dob_or_age", 0, "blood_group_name", "", "", "native_place",
                                            0, "native_district_name", 0, "native_diocese_name", 0,
                                            "native_parish_name", panNo, panCardImg, "twitter_account", "fb_account",
                                            "linkedin_account", whatsappNumber, passportNo,
                                            passportImage, voterId, voterIdImage, "parish_mobile", "parish_email",
                                            "fax", 0, "rel_parish_name", "parish_street", "parish_street2", "parish_place",
                                            "parish_city", 0, "parish_district_name",
                                            0, "parish_state_name", 0, "parish_country_name", "parish_zip",
                                            noAddress, "emer_name", 0, "emer_phone",
                                            "emer_relationship_name", "", "");

                                }
                                // Reached only after all records parse, so the card is shown with
                                // the data of the last record.
                                mBinding.noData.setVisibility(View.GONE);
                                mBinding.cardViewDetails.setVisibility(View.VISIBLE);
                            }

                            // Progress is hidden here for success, and in the catch below for
                            // parse failure, so both parse outcomes clear it.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } catch (JSONException e) {
                            // Any JSONException, even after some views were filled, swaps the card
                            // for the no-data view.
                            mBinding.noData.setVisibility(View.VISIBLE);
                            mBinding.cardViewDetails.setVisibility(View.GONE);

                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        // A status other than "success" only hides the progress view and leaves
                        // the other views as they are.
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                }, error -> {
            // On a Volley error such as a timeout or an HTTP failure, progress is hidden, a toast
            // is shown, the no-data view replaces the card, and the error is logged under the DATA
            // tag.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();

            mBinding.noData.setVisibility(View.VISIBLE);
            mBinding.cardViewDetails.setVisibility(View.GONE);
            Log.d("DATA", "onErrorResponse: " + error);

        }) {
            // The bearer token is read from ApplicationSettings each time Volley asks for headers.
            // With no stored token the header is "Bearer " followed by nothing.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> search = new HashMap<>();
                search.put("Authorization", "Bearer "+ ApplicationSettings.read("token", ""));
                return search;
            }
        };
        // Sets a 5000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        jsonRequestOfDriver.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is added to the shared WebApiRequest queue, which sends it asynchronously;
        // this method returns before any response arrives.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonRequestOfDriver);

    }



    /**
     * Adds nothing beyond the superclass, so returning to this fragment does not reload by itself;
     * loading happens in onCreateView and on refresh.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
