/*
 * Shows the institutions of a congregation in an expandable list, one group per institution with a
 * single child holding its details. onViewCreated wires up navigation, back, refresh, search and
 * group-expand handling, then calls getInstitutionsData. That method builds a query URL that
 * depends on the user's role, shows a progress view and queues a Volley GET carrying a Bearer
 * token. The response listener parses the data array into a parent list and a child map keyed by
 * name, then builds a CongregationAdapter and attaches it to the list. The search box does nothing
 * until that adapter exists. Every callback reads HomeFragment's shared activity and context
 * fields.
 */
package com.selvatra.cristo.module.congregation.institutions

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

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentCongregationInstitutionBinding
import com.selvatra.cristo.fragment.HomeFragment
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest

import org.json.JSONException

class CongregationInstitutionFragment : Fragment() {

    /**
     * Maps each institution name to a child list with one element. It is handed to the adapter
     * together with the parent list and is paired with it by name.
     */
    private var expandableListDetail= hashMapOf<String, List<CongregationCommonChildBean>>()
    /**
     * Holds the group entries in server order. Each load assigns a new list to this field instead
     * of clearing the old one.
     */
    private lateinit var congregationInstitutionParentList: ArrayList<CongregationCommonParentBean>
    /**
     * Assigned only after a successful response that has at least one record. Anything that
     * touches it earlier must check isInitialized first.
     */
    private lateinit var congregationInstitutionsAdapter: CongregationAdapter
    lateinit var binding: FragmentCongregationInstitutionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentCongregationInstitutionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores the activity and context in HomeFragment's shared fields. The progress view,
        // toasts, keyboard hiding and request queue all read them from there, so this must run
        // before getInstitutionsData.
        HomeFragment.mActivity = requireActivity()
        HomeFragment.mContext = requireContext()
        binding.idBottomMenuBtn.setOnClickListener { v: View? ->
            Navigation.findNavController(v!!).navigate(R.id.action_congregation_institution_to_menusDashboardFragment)
        }
        binding.idBottomHomeBtn.setOnClickListener { v: View? ->
            Navigation.findNavController(v!!).navigate(R.id.action_congregation_institution_to_navigation_home)
        }
        binding.withSearchLayout.actionbar.textViewLocation.setText(getString(R.string.congregation_instituions))
        binding.withSearchLayout.actionbar.imageViewBackForImage.setOnClickListener {
            HomeFragment.mActivity.onBackPressed()
        }
        binding.withSearchLayout.actionbar.imageRefresh.setOnClickListener {
            // Runs the whole load again. Each tap queues a new request and rebuilds both
            // collections and the adapter.
            getInstitutionsData()
        }
        binding.withSearchLayout.editTextSubjectSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Without this check, typing before the first load finishes would read the
                // uninitialized lateinit adapter and throw.
                if (!this@CongregationInstitutionFragment::congregationInstitutionsAdapter.isInitialized) return
                congregationInstitutionsAdapter.notifyDataSetChanged()
                // Passes the whole current search text to the adapter's filter. The ?. skips the
                // call when the adapter returns no filter.
                congregationInstitutionsAdapter.filter?.filter(s.toString())
            }
        })
        binding.expandableInstituionList.setGroupIndicator(null)
        binding.expandableInstituionList.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(
                parent: ExpandableListView,
                v: View,
                groupPosition: Int,
                childPosition: Int,
                id: Long
            ): Boolean {

                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false
            }
        })
        // Keeps only one group expanded at a time
        binding.expandableInstituionList.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            // Starts at -1, so the first expansion passes -1, which matches no group position. For
            // example, expanding group 2 and then group 0 collapses 2 and records 0. Expanding the
            // same group again skips the collapse.
            private var previousItem = -1
            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != previousItem) binding.expandableInstituionList.collapseGroup(
                    previousItem
                )
                previousItem = groupPosition
                // Closes the keyboard the search box may have opened, so the expanded details can
                // be seen.
                Utils.hideKeyboard(HomeFragment.mActivity)
            }
        })
        getInstitutionsData()
    }

    private fun getInstitutionsData() {
        // Both collections get new empty instances before the request is sent. The response
        // listener replaces them again before it parses.
        congregationInstitutionParentList = ArrayList()
        expandableListDetail = HashMap()
        Utils.showProgressView(HomeFragment.mActivity.window, HomeFragment.mActivity.findViewById(R.id.progressView),true)
        // Congregation users query by their own id, other users by their congregation's id
        val url = if (ApplicationSettings.read("user_role", "") == "Congregation") {
            (resources.getString(R.string.DOMAIN_URL) + "search_read/res.institution?domain=[('institute_id','='," + ApplicationSettings.read("userId",0) +")," +
                    "('main_category_code','=','CI')]&fields=['name','code','image_1920','superior_id','email','mobile','phone','history','website']")
        } else {
            (resources.getString(R.string.DOMAIN_URL) + "search_read/res.institution?domain=[('institute_id','=',"+ ApplicationSettings.read("user_cong_id",0) +")," +
                    "('main_category_code','=','CI')]&fields=['name','code','image_1920','superior_id','email','mobile','phone','history','website']")
        }
        val jsonObjectReq: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                congregationInstitutionParentList = java.util.ArrayList()
                expandableListDetail = hashMapOf()
                // A body whose status is missing or is not "success" takes the same toast path as
                // a network error.
                if (response.optString("status")=="success") {
                    try {
                        // Throws JSONException when data is absent or is not an array, which sends
                        // control to the catch below.
                        val jsonArray = response.getJSONArray("data")
                        // With an empty array no adapter is built, so the list keeps any adapter
                        // set by an earlier load. The progress view is still hidden.
                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                val obj = jsonArray.getJSONObject(i)

                                // Any missing key makes getInt or getString throw. That abandons
                                // the remaining records, and because the adapter is built only
                                // after the loop, the records already parsed are not shown either.
                                val id = obj.getInt("id")
                                var name = obj.getString("name")!!
                                var code = obj.getString("code")!!
                                var superior_id = Utils.checkNullArrayValues("",obj,"superior_id");
                                var email = obj.getString("email")!!
                                var mobile = obj.getString("mobile")!!
                                var phone = obj.getString("phone")!!
                                var orsAddressId = obj.getString("history")!!
                                var image_1920 = obj.getString("image_1920")

                                var website = obj.getString("website")!!
                                // Utils.isData is applied to these display fields but not to
                                // history or image_1920.
                                name= Utils.isData(name)
                                code= Utils.isData(code)
                                website= Utils.isData(website)
                                superior_id = Utils.isData(superior_id)
                                email = Utils.isData(email)
                                mobile = Utils.isData(mobile)
                                phone = Utils.isData(phone)
                                val congregationCommonParentBean = CongregationCommonParentBean(name)
                                val congregationCommonChildBean = CongregationCommonChildBean(id,name,image_1920,superior_id,email,mobile,phone,orsAddressId,website)
                                val congregationCommonChildList: MutableList<CongregationCommonChildBean> = java.util.ArrayList<CongregationCommonChildBean>()
                                congregationInstitutionParentList.add(congregationCommonParentBean)
                                congregationCommonChildList.add(congregationCommonChildBean)
                                // If two institutions share a name, both get parent entries, but
                                // the later record's child list replaces the earlier one under
                                // that key.
                                expandableListDetail[name] = congregationCommonChildList
                            }

                            // A new adapter is built on every non-empty successful load and
                            // replaces the previous one on the list.
                            congregationInstitutionsAdapter = CongregationAdapter(HomeFragment.mContext,HomeFragment.mActivity, congregationInstitutionParentList, expandableListDetail)
                            binding.expandableInstituionList.setAdapter(congregationInstitutionsAdapter)
                        }
                        Utils.showProgressView(HomeFragment.mActivity.window, HomeFragment.mActivity.findViewById(R.id.progressView),false)
                    } catch (e: JSONException) {
                        // On a parse failure the stack trace is only printed. The progress view
                        // stays as it is and no toast is shown.
                        e.printStackTrace()
                    }
                } else {
                    Utils.showProgressView(HomeFragment.mActivity.window, HomeFragment.mActivity.findViewById(R.id.progressView),false)
                    Toast.makeText(HomeFragment.mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
                }
            }, Response.ErrorListener { error ->
                Utils.showProgressView(HomeFragment.mActivity.window,HomeFragment.mActivity.findViewById(R.id.progressView),false)
                Toast.makeText(HomeFragment.mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
                Log.d("DATA", "onErrorResponse: $error")
            }){
            override fun getHeaders(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // Sends the stored token as a Bearer credential, with "" as the default passed to
                // read.
                params["Authorization"] =  "Bearer "+ApplicationSettings.read("token","")
                return params
            }
        }
        // The retry policy is applied before the request is queued, because Volley consults it
        // while the request is being sent.
        Utils.retryPolicy(jsonObjectReq)
        WebApiRequest.getInstance(HomeFragment.mContext).addToRequestQueue(jsonObjectReq)
    }

}
