/*
 * Shows the members of one delegation, congregation, province or vice province as a list. The
 * fragment reads an id and a location tag from its arguments. The tag picks the toolbar title and
 * the scope word sent in the request URL. A successful response's data array becomes a list of
 * member models for DelegationMemberAdapter, and an empty array shows the no-data view instead.
 * The progress view, string resources and request queue all come from HomeFragment.mActivity and
 * HomeFragment.mContext, so those must already be set when this fragment loads.
 */
package com.selvatra.cristo.module.delegation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentDelegationMembersBinding
import com.selvatra.cristo.fragment.HomeFragment
import com.selvatra.cristo.model.MemberListingForDelegationViceProvince
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest
import org.json.JSONException

class DelegationMembersFragment : Fragment() {

    /**
     * Set in onCreateView and read with !! everywhere after, so it is only usable between view
     * creation and destruction.
     */
    private var binding:FragmentDelegationMembersBinding ?= null
    /**
     * Each response assigns a fresh list before parsing, so pressing refresh replaces the rows
     * instead of appending duplicates.
     */
    private var memberList:ArrayList<MemberListingForDelegationViceProvince>  = ArrayList()
    /**
     * Any value other than the three known tags falls through to the vice province title and
     * scope.
     */
    var location:String? = null
    private var memberAdapter: DelegationMemberAdapter ?= null
    /**
     * Put into the URL's args exactly as read, with no quoting.
     */
    var id:String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = FragmentDelegationMembersBinding.inflate(inflater,container,false)
        // Both reads need an arguments bundle. A missing location key gives a single space, which
        // matches no tag, so the vice province branch is used.
        id = arguments!!.getString("id","")
        location = arguments!!.getString("location"," ")
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same tag values are tested again in getDelegationMembersData, so a new tag must be
        // added in both places.
        if(location=="Delegation"){
            binding!!.actionbar.textViewLocation.setText(R.string.delegation_members)
        }else if(location=="CongregationInstitutions"){
            binding!!.actionbar.textViewLocation.text = "Congregation Institutions"
        } else if(location == "ProvinceModule"){
            binding!!.actionbar.textViewLocation.text = "Province Members"
        }
        else{
            binding!!.actionbar.textViewLocation.text = "Vice Province Members"
        }


        // Refresh reruns the whole request, progress view included.
        binding!!.actionbar.imageRefresh.setOnClickListener {
            getDelegationMembersData()
        }

        binding!!.actionbar.imageViewBackForImage.setOnClickListener {
             requireActivity().onBackPressed()
        }

        getDelegationMembersData()

    }

    /**
     * Shows the progress view, builds the scoped URL, and queues an authorized GET request. Every
     * outcome that reaches the end of a callback hides the progress view again.
     */
    private fun getDelegationMembersData() {
        Utils.showProgressView(HomeFragment.mActivity.window,
                HomeFragment.mActivity.findViewById(R.id.progressView), true)

        var URL_TO_HIT =""

        // For example, id 5 with location "ProvinceModule" gives DOMAIN_URL +
        // "call/res.religious.province/api_get_cong_member_name_list?args=[5,'province']".
        URL_TO_HIT = if(location=="Delegation"){
            HomeFragment.mContext.resources.getString(R.string.DOMAIN_URL) +"call/res.religious.province/api_get_cong_member_name_list?args=[$id,'delegation']"
        } else if(location == "CongregationInstitutions"){
            HomeFragment.mContext.resources.getString(R.string.DOMAIN_URL) +"call/res.religious.province/api_get_cong_member_name_list?args=[$id,'congregation']"
        } else if(location == "ProvinceModule"){
            HomeFragment.mContext.resources.getString(R.string.DOMAIN_URL) +"call/res.religious.province/api_get_cong_member_name_list?args=[$id,'province']"
        } else{
            HomeFragment.mContext.resources.getString(R.string.DOMAIN_URL) +"call/res.religious.province/api_get_cong_member_name_list?args=[$id,'vice_province']"
        }
        val jsonObj = object : JsonObjectRequest(Request.Method.GET, URL_TO_HIT, null, { response ->

            memberList = ArrayList()
            // Any status other than "success" only hides the progress view, so the rows from the
            // previous load stay on screen.
            if (response.optString("status") == "success") {
                try {
                    // getJSONArray and getString throw JSONException when a key is missing. One
                    // entry without, say, "role" therefore ends parsing before the adapter is set
                    // up.
                    val dataArray = response.getJSONArray("data")
                    if (dataArray.length()>0) {
                              for (eachData in 0 until dataArray.length()) {
                                 val dataEachObj = dataArray.getJSONObject(eachData)
                                     val memberName = dataEachObj.getString("name")
                                     val memberCategory = dataEachObj.getString("member_category")
                                     val memberImageUrl = dataEachObj.getString("image_1920")
                                     val memberPhone = dataEachObj.getString("mobile")
                                     val memberEmail = dataEachObj.getString("email")
                                     val memberRole  = dataEachObj.getString("role")
                                     val belongTo = dataEachObj.getString("belong_to")
                                     val memberNameStr = Utils.isData(memberName)
                                     val memberCategoryStr = Utils.isData(memberCategory)
                                     val memberImageUrlStr = Utils.isData(memberImageUrl)
                                     val memberPhoneStr = Utils.isData(memberPhone)
                                     val memberEmailStr = Utils.isData(memberEmail)
                                     val memberRoleStr = Utils.isData(memberRole)
                                     val belongToStr = Utils.isData(belongTo)
                                     // The constructor takes its fields by position: name,
                                     // category, belong_to, role, mobile, image, email. Swapping
                                     // two of them would put values under the wrong labels.
                                     val eachMember = MemberListingForDelegationViceProvince(memberNameStr,
                                         memberCategoryStr,belongToStr,memberRoleStr,memberPhoneStr,memberImageUrlStr,Utils.isData(memberEmailStr))
                                     memberList.add(eachMember)
                                 }
                        // Each successful load builds a new layout manager and adapter rather than
                        // updating the existing ones.
                        val layoutManager = LinearLayoutManager(
                            HomeFragment.mContext,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        binding!!.delegationMembersRecyclerView.layoutManager = layoutManager
                        binding!!.delegationMembersRecyclerView.itemAnimator = DefaultItemAnimator()
                        // The fragment itself is passed as the adapter's third argument.
                        memberAdapter = DelegationMemberAdapter(memberList,HomeFragment.mContext,this)
                        binding!!.delegationMembersRecyclerView.adapter = memberAdapter
                        binding!!.delegationMembersRecyclerView.visibility = View.VISIBLE
                        binding!!.noData.visibility = View.GONE
                            } else {
                        // An empty data array hides the list and shows the no-data view.
                        binding!!.delegationMembersRecyclerView.visibility = View.GONE
                        binding!!.noData.visibility = View.VISIBLE
                            }

                Utils.showProgressView(HomeFragment.mActivity.window,
                    HomeFragment.mActivity.findViewById(R.id.progressView), false)

                } catch (e: JSONException) {
                    // After a parse failure, the progress view is still hidden by the call that
                    // follows the catch.
                    e.printStackTrace()
                }
                Utils.showProgressView(HomeFragment.mActivity.window,
                    HomeFragment.mActivity.findViewById(R.id.progressView), false)
            } else {
                Utils.showProgressView(HomeFragment.mActivity.window,
                    HomeFragment.mActivity.findViewById(R.id.progressView), false)
            }
        }, { error ->
            Utils.showProgressView(HomeFragment.mActivity.window,
                HomeFragment.mActivity.findViewById(R.id.progressView), false)
            // Network and HTTP failures show a toast and log the Volley error.
            Toast.makeText(HomeFragment.mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
            Log.d("DATA", "onErrorResponse: $error")
        })
        {
            // Each request sends the saved "token" value as a Bearer Authorization header.
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["Authorization"] = "Bearer " + ApplicationSettings.read("token","")
                return params
            }
        }
        // The shared retry policy is applied before the request is queued.
        Utils.retryPolicy(jsonObj)
        // Requests go through the single queue returned by WebApiRequest.getInstance.
        WebApiRequest.getInstance(HomeFragment.mContext)
            .addToRequestQueue(jsonObj)

    }


}
