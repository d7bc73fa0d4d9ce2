/*
 * Fetches the vice-province communities for the signed-in user's institute from a REST endpoint
 * and shows them in an expandable, searchable list. onViewCreated wires the action bar, the bottom
 * navigation buttons, the search watcher and the expand listener, then calls getViceProvinceList,
 * which the refresh button also calls. Each successful response rebuilds parentList,
 * expandableListDetail and a new ViceProvinceAdapter, then shows the search field and the list.
 * The progress view is turned on before each request and turned off on every outcome: success,
 * empty data, JSON failure, non-success status or network error.
 */
package com.selvatra.cristo.module.vice_province

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentViceProvinceBinding
import com.selvatra.cristo.model.CommonChildBeanForNewModule
import com.selvatra.cristo.model.CommonParentBeanForNewModule
import com.selvatra.cristo.utils.ApplicationSettings.read
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ViceProvince : Fragment() {
    private lateinit var mActivity: Activity
    private lateinit var mContext : Context
    private lateinit var binding : FragmentViceProvinceBinding

    private lateinit var viceProvinceAdapter:ViceProvinceAdapter

    /**
     * Holds one header per record, in server order, rebuilt on each response.
     */
    private var parentList: ArrayList<CommonParentBeanForNewModule> = ArrayList()
    private var childList: ArrayList<CommonChildBeanForNewModule> = ArrayList()
    /**
     * Maps each header name to a one-element child list; a repeated name replaces the earlier
     * entry while parentList keeps both headers.
     */
    private var expandableListDetail = HashMap<String, List<CommonChildBeanForNewModule>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViceProvinceBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        mContext = requireContext()

        binding.withSearchLayout.actionbar.textViewLocation.text = resources.getString(R.string.vice_province)
        binding.withSearchLayout.actionbar.imageViewBackForImage.setOnClickListener {
            mActivity.onBackPressed()
        }
        // Both bottom buttons navigate by action id, through the NavController found from the
        // clicked view.
        binding.idBottomMenuBtn.setOnClickListener { view -> Navigation.findNavController(view).navigate(R.id.action_vice_province_fragment_to_menusDashboardFragment) }
        binding.withSearchLayout.actionbar.imageRefresh.setOnClickListener { getViceProvinceList() }
        binding.idBottomHomeBtn.setOnClickListener { view -> Navigation.findNavController(view).navigate(R.id.action_vice_province_fragment_to_navigation_home) }

        binding.withSearchLayout.editTextSubjectSearch.addTextChangedListener(object :
            TextWatcher {
            // Hands the current text to the adapter's Filter on every keystroke; the search field
            // only becomes visible after a load with at least one record has created the adapter.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viceProvinceAdapter.notifyDataSetChanged()
                viceProvinceAdapter.filter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })

        // Passing null removes the default expand arrow from the group rows.
        binding.expandableViceProvinceList.setGroupIndicator(null)
        /// Listview on child click listener
        binding.expandableViceProvinceList.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            false
        }
        // This method is called when the group is expanded
        binding.expandableViceProvinceList.setOnGroupExpandListener(object :
            ExpandableListView.OnGroupExpandListener {
            // Starts at -1, so the first expansion calls collapseGroup(-1), which matches no
            // group.
            var previousItem = -1
            override fun onGroupExpand(groupPosition: Int) {
                // Keeps at most one group open: expanding group 2 while group 0 is open collapses
                // 0 and stores 2.
                if (groupPosition != previousItem)
                // The group just expanded is different from the last one expanded. Shrink the previous one.
                    binding.expandableViceProvinceList.collapseGroup(previousItem)
                previousItem = groupPosition
                // Hides the soft keyboard after any group expands.
                Utils.hideKeyboard(mActivity)
            }
        })

        getViceProvinceList()
    }

    private fun getViceProvinceList() {

        Utils.showProgressView(
            mActivity.window,
            mActivity.findViewById(R.id.progressView), true
        )
        // Both branches build the same query and differ only in which stored id is used as
        // institute_id.
        var url = ""
        // The "Congregation" role filters by the user's own userId; any other role uses
        // user_cong_id. Either id falls back to 0 when unset.
        if (read("user_role", "") == "Congregation" ) {
            url =
                mContext.resources.getString(R.string.DOMAIN_URL) +
                        "search_read/res.community?domain=[('institute_id','=',${
                            read("userId", 0)
                        }),('is_vice_province','=',True)]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']"
        } else {
            url =
                mContext.resources.getString(R.string.DOMAIN_URL) +
                        "search_read/res.community?domain=[('institute_id','=',${
                            read("user_cong_id", 0)
                        }),('is_vice_province','=',True)]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']"
        }

        // GET with no body; Volley delivers both callbacks on the main thread.
        val jsonObjRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.GET,
            url,
            null,
            { response ->

                var branchName: String
                var branchCode: String
                var cbSuperiorName: String?
                var cbEstablishment: String
                var cbEmail: String
                var cbPhone: String
                var cbOfficeNo: String
                var cbHistory: String
                var cbImage: String
                var iconId: Int
                var cbWebsite: String
                // Fresh collections on each response, so a refresh replaces the old data instead
                // of appending to it.
                childList = ArrayList<CommonChildBeanForNewModule>()
                parentList = ArrayList<CommonParentBeanForNewModule>()
                expandableListDetail = HashMap<String, List<CommonChildBeanForNewModule>>()

                // optString returns an empty string when "status" is missing, which sends the
                // response to the else branch.
                if (response.optString("status") == "success") {
                    try {

                        // getJSONArray throws JSONException when "data" is absent; the catch below
                        // handles it.
                        var dataArray: JSONArray = response.getJSONArray("data")
                        // With an empty array no adapter is built, and the list and search field
                        // keep their previous visibility.
                        if (dataArray.length() > 0) {
                            for (j in 0 until dataArray.length()) {

                                val jsonViceProvinceDetail: JSONObject = dataArray.getJSONObject(j)
                                // Each getString and getInt throws if its key is missing, so one
                                // incomplete record drops the whole list into the catch block.
                                iconId = jsonViceProvinceDetail.getInt("id")
                                branchName = jsonViceProvinceDetail.getString("name")
                                cbImage = jsonViceProvinceDetail.getString("image_1920")
                                branchCode = jsonViceProvinceDetail.getString("code")
                                cbSuperiorName =
                                    Utils.checkNullArrayValues(
                                        "",
                                        jsonViceProvinceDetail,
                                        "superior_id"
                                    )
                                cbEstablishment =
                                    jsonViceProvinceDetail.getString("establishment_year")
                                cbEmail = jsonViceProvinceDetail.getString("email")
                                cbPhone = jsonViceProvinceDetail.getString("mobile")
                                cbOfficeNo = jsonViceProvinceDetail.getString("phone")
                                cbHistory = jsonViceProvinceDetail.getString("history")
                                cbWebsite = jsonViceProvinceDetail.getString("website")
                                // Name, superior, establishment year, email, mobile and phone pass
                                // through Utils.isData; image, code, history and website are
                                // stored as received.
                                val commonChildModule = CommonChildBeanForNewModule(
                                    iconId, Utils.isData(branchName),
                                    cbImage,
                                    branchCode,
                                    Utils.isData(cbSuperiorName),
                                    Utils.isData(cbEstablishment),
                                    Utils.isData(cbEmail),
                                    Utils.isData(cbPhone),
                                    Utils.isData(cbOfficeNo),
                                    cbHistory, cbWebsite
                                )
                                childList.add(commonChildModule)
                                // The header carries the same isData-processed name that keys the
                                // child map.
                                parentList.add(CommonParentBeanForNewModule(Utils.isData(branchName)))
                                // parentList grows by exactly one per pass, so index j is the
                                // header just added. Record 0 named "A" maps "A" to [child0].
                                expandableListDetail[parentList[j].name] = childList
                                // A new list for the next record, so each key keeps its own
                                // one-element list.
                                childList = ArrayList<CommonChildBeanForNewModule>()
                            }

                            binding.withSearchLayout.editTextSubjectSearch.visibility = View.VISIBLE
                            binding.expandableViceProvinceList.visibility = View.VISIBLE
                            // The adapter takes the freshly built parentList and map; the search
                            // watcher filters through this instance.
                            viceProvinceAdapter = ViceProvinceAdapter(mContext, mActivity, parentList, expandableListDetail)
                            binding.expandableViceProvinceList.setAdapter(viceProvinceAdapter as ExpandableListAdapter)
                        }
                        // Runs after both a filled and an empty data array.
                        Utils.showProgressView(
                            mActivity.window,
                            mActivity.findViewById(R.id.progressView), false
                        )
                    } catch (e: JSONException) {
                        // A JSON failure hides the progress view and shows the same generic toast
                        // as the other failure paths.
                        e.printStackTrace()
                        Utils.showProgressView(
                            mActivity.window,
                            mActivity.findViewById(R.id.progressView), false
                        )
                        Toast.makeText(
                            mContext,
                            "Server error please try again...!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Reached when status is anything other than "success".
                    Utils.showProgressView(
                        mActivity.window,
                        mActivity.findViewById(R.id.progressView), false
                    )
                    Toast.makeText(
                        mContext,
                        "Server error please try again...!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, { error ->
                Utils.showProgressView(
                    mActivity.window,
                    mActivity.findViewById(R.id.progressView), false
                )
                // Network and HTTP errors show the same toast and are also logged with the Volley
                // error.
                Toast.makeText(
                    mContext,
                    "Server error please try again...!",
                    Toast.LENGTH_SHORT
                ).show()
                Log.d("DATA", "onErrorResponse: $error")
            }) {
            // pass the api token in header
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                // The stored token is sent as a bearer token; if none is stored, the header value
                // is "Bearer " followed by nothing.
                headers["Authorization"] = "Bearer " + read("token", "")
                return headers
            }
        }

        // The retry policy is applied to the request before it is queued.
        Utils.retryPolicy(jsonObjRequest)
        // Queuing is asynchronous, so this method returns before any callback runs.
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjRequest)
    }
}
