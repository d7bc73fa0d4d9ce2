/*
 * Shows the current user's regions or vice provinces as an expandable list that can be searched.
 * When the view is created, the fragment wires up the toolbar, the bottom buttons, the search box
 * and the group-expand listener, and then calls getRegionList. getRegionList builds a query URL
 * from stored settings and sends it through RegionListRequest on the WebApiRequest queue. Its
 * response callback rebuilds parentList and expandableListDetail from the JSON and creates a
 * RegionAdapter over them. The progress view is shown before each request and hidden on every
 * outcome: success, a bad status, a parse failure or a network error.
 */
package com.selvatra.cristo.module.region

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentRegionBinding
import com.selvatra.cristo.model.CommonChildBeanForNewModule
import com.selvatra.cristo.model.CommonParentBeanForNewModule
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest

import org.json.JSONException

class RegionFragment : Fragment() {
    private lateinit var binding: FragmentRegionBinding
    /**
     * mActivity and mContext are set in onViewCreated, so getRegionList and every listener that
     * uses them can only run after that point.
     */
    private lateinit var mActivity: Activity
    private lateinit var mContext: Context
    /**
     * A new adapter is created on each successful response that has at least one record, so it
     * always wraps the lists built by that response.
     */
    private lateinit var regionAdapter: RegionAdapter

    //Expandable list
    private var expandableListDetail = java.util.HashMap<String, List<CommonChildBeanForNewModule>>()
    /**
     * Group headers, one per record, in server order; each header's name is its key into
     * expandableListDetail.
     */
    private var parentList: ArrayList<CommonParentBeanForNewModule> = ArrayList()
    /**
     * Scratch list for the record being built; it is swapped for a fresh list after each record so
     * that no two groups share one list.
     */
    private var childList: ArrayList<CommonChildBeanForNewModule> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        mContext = requireContext()

        binding.withSearchLayout.actionbar.textViewLocation.text = resources.getString(R.string.region)
        binding.withSearchLayout.actionbar.imageViewBackForImage.setOnClickListener {
            mActivity.onBackPressed()
        }
        binding.idBottomMenuBtn.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_region_fragment_to_menusDashboardFragment)
        }
        binding.withSearchLayout.actionbar.imageRefresh.setOnClickListener {
            getRegionList()
        }
        binding.idBottomHomeBtn.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_region_fragment_to_navigation_home)
        }

        //Search
        binding.withSearchLayout.editTextSubjectSearch.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                regionAdapter.notifyDataSetChanged()
                // The typed text goes to the adapter's filter on every keystroke; what matches is
                // decided by RegionAdapter's Filter.
                regionAdapter.filter.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        //Expandable List
        binding.expandableViceProvinceList.setGroupIndicator(null)
        // Returning false leaves child taps unhandled by this listener.
        binding.expandableViceProvinceList.setOnChildClickListener { _, _, _, _, _ -> false }
        binding.expandableViceProvinceList.setOnGroupExpandListener(object :
            ExpandableListView.OnGroupExpandListener {
            // Position of the last group that was opened; -1 means no group has been opened yet.
            var previousItem = -1
            override fun onGroupExpand(groupPosition: Int) {
                // Collapsing the earlier group keeps at most one group open: expanding group 2 and
                // then group 5 collapses group 2. Expanding the same group again skips the
                // collapse.
                if (groupPosition != previousItem) binding.expandableViceProvinceList.collapseGroup(
                    previousItem
                )
                previousItem = groupPosition
                Utils.hideKeyboard(mActivity)
            }
        })
        //Region list

        getRegionList()

    }
    /**
     * Fetches the list for the stored congregation id and rebuilds the list view; it runs once
     * when the view is created and again on each tap of the refresh button.
     */
    private fun getRegionList() {
        //Show progress view
        Utils.showProgressView(
            mActivity.window,
            mActivity.findViewById(R.id.progressView),
            true
        )
        //URL
        val regionUrl: String
        //Congregation users get the regions, everyone else the vice provinces
        if (ApplicationSettings.read("user_role","")
            =="Congregation"){


             // The query filters on the stored user_cong_id, or 0 if it is unset, plus the region
             // flag, and asks for the listed fields only.
             regionUrl =
                mContext.resources.getString(R.string.DOMAIN_URL) + "search_read/res.community?" +
                        "domain=[('institute_id','=',${ApplicationSettings.read("user_cong_id",0)})," +
                        "('is_cong_region','=',True)]" +
                        "&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']"


        }
        else{
            // The same query, with the vice-province flag in place of the region flag.
            regionUrl =
                mContext.resources.getString(R.string.DOMAIN_URL) + "search_read/res.community?" +
                        "domain=[('institute_id','=',${ApplicationSettings.read("user_cong_id",0)})," +
                        "('is_vice_province','=',True)]" +
                        "&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']"
        }
        //Volley request
        val viceProvinceListRequest = RegionListRequest(regionUrl, {
            //Clear earlier data from list before adding new data
            childList = ArrayList()
            parentList = ArrayList()
            expandableListDetail = java.util.HashMap()
            // optString gives an empty string when status is missing, so such a response takes the
            // error branch below.
            if (it.optString("status") == "success") {
                try {
                    // getJSONArray throws JSONException if data is missing or is not an array; the
                    // catch below then hides the progress view and shows the toast.
                    val dataVal = it.getJSONArray("data")
                    // With zero records nothing on screen is replaced: the list keeps any earlier
                    // adapter, and only the progress view is hidden.
                    if (dataVal.length() > 0) {
                        for (i in 0 until dataVal.length()) {
                            val regionDet = dataVal.getJSONObject(i)
                            // getInt and getString throw when their key is absent, so a single
                            // incomplete record aborts the whole list through the catch.
                            val id = regionDet.getInt("id")
                            val regionName = regionDet.getString("name")
                            val regionImage = regionDet.getString("image_1920")
                            val regionCode = regionDet.getString("code")
                            val regionsuperior = Utils.checkNullArrayValues("",regionDet,"superior_id")
                            val regionestabilshmentyear = regionDet.getString("establishment_year")
                            val regionEmail = regionDet.getString("email")
                            val regionMobile = regionDet.getString("mobile")
                            val regionPhone = regionDet.getString("phone")
                            val regionHistory = regionDet.getString("history")
                            val regionWebsite = regionDet.getString("website")

                            val regionNameStr = Utils.isData(regionName)



                                //Region
                                val regionsuperiorstr = Utils.isData(regionsuperior)
                                val regionestabilshmentyearstr = Utils.isData(regionestabilshmentyear)
                                val regionemailstr = Utils.isData(regionEmail)
                                val regionmobilestr = Utils.isData(regionMobile)
                                val regionphonestr = Utils.isData(regionPhone)


                                val parentBean = CommonParentBeanForNewModule(regionNameStr)



                                // regionImage, regionCode, regionHistory and regionWebsite go into
                                // the child bean as read, while the name, superior, year, email,
                                // mobile and phone first pass through Utils.isData.
                                val userBishopBean =
                                    CommonChildBeanForNewModule(
                                        id,
                                        regionNameStr,
                                        regionImage,
                                        regionCode,
                                        regionsuperiorstr,
                                        regionestabilshmentyearstr,
                                        regionemailstr,
                                        regionmobilestr,
                                        regionphonestr,
                                        regionHistory,
                                        regionWebsite,

                                        )
                                childList.add(userBishopBean)

                                parentList.add(parentBean)
                                // Each group maps to a one-item list. If two records share a name,
                                // the later record's child replaces the earlier one under that
                                // key, while both headers stay in parentList.
                                expandableListDetail[parentBean.name] = childList
                                // A fresh list is needed for the next record because the map keeps
                                // a reference to the list just stored.
                                childList = ArrayList()



                        }
                        //Expandable list view
                        binding.withSearchLayout.editTextSubjectSearch.visibility =
                            View.VISIBLE
                        // The search box and the list become visible only once there is at least
                        // one record to show.
                        binding.expandableViceProvinceList.visibility = View.VISIBLE
                        // The adapter gets the lists built above; the next response replaces these
                        // lists with new ones rather than clearing them.
                        regionAdapter = RegionAdapter(
                            mContext, mActivity,
                            parentList, expandableListDetail
                        )
                        binding.expandableViceProvinceList.setAdapter(regionAdapter)
                    }
                    //Hide progress view
                    Utils.showProgressView(
                        mActivity.window,
                        mActivity.findViewById(R.id.progressView),
                        false
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Utils.showProgressView(
                        mActivity.window,
                        mActivity.findViewById(R.id.progressView),
                        false
                    )
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Reached when status is anything other than success; the rest of the response
                // body is not read.
                Utils.showProgressView(
                    mActivity.window,
                    mActivity.findViewById(R.id.progressView),
                    false
                )
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
            }
        }, {
            // Volley error callback, for network, timeout and HTTP errors; it hides the progress
            // view and shows the same toast as the other failure paths.
            Utils.showProgressView(
                mActivity.window,
                mActivity.findViewById(R.id.progressView),
                false
            )
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
            Log.d("DATA", "onErrorResponse: $it")
        })
        // Utils.retryPolicy is applied before the request is queued so that it covers the request
        // from its first attempt.
        Utils.retryPolicy(viceProvinceListRequest)
        // Queued on the queue held by WebApiRequest; the success and error callbacks above run
        // when the result is delivered.
        WebApiRequest.getInstance(mContext).addToRequestQueue(viceProvinceListRequest)
    }

}
