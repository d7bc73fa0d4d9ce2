/*
 * Fetches parish records from a server search endpoint and shows them as a searchable expandable
 * list, with one group per parish. onViewCreated sets up the toolbar, the bottom navigation, the
 * search box and the list's expand behaviour, then calls getPriestList. The refresh button calls
 * getPriestList again. getPriestList sends an authorized GET request, rebuilds parentList and
 * expandableListDetail from the response, and installs a new ParishAdapter over them. The search
 * watcher and the group listener work through parishAdapter and the list view, and parishAdapter
 * is assigned only inside a response with status "success".
 */
package com.selvatra.cristo.module.parish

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
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentParishBinding
import com.selvatra.cristo.model.CommonChildBeanForNewModule
import com.selvatra.cristo.model.CommonParentBeanForNewModule
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest
import org.json.JSONException
import org.json.JSONObject

class ParishFragment : Fragment() {
    private lateinit var binding: FragmentParishBinding
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity
    private lateinit var parishAdapter: ParishAdapter
    /**
     * Holds one group per record, in response order; it is handed to the adapter together with
     * expandableListDetail.
     */
    private var parentList: ArrayList<CommonParentBeanForNewModule> = ArrayList()
    private var childList: ArrayList<CommonChildBeanForNewModule> = ArrayList()
    /**
     * Maps each group name to that record's child list. Two records with the same name share one
     * key, so the later record's child list overwrites the earlier one.
     */
    private var expandableListDetail = HashMap<String, List<CommonChildBeanForNewModule>>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParishBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        mContext = requireContext()
        binding.withSearchLayout.actionbar.textViewLocation.text = resources.getString(R.string.parish)
        binding.withSearchLayout.actionbar.imageViewBackForImage.setOnClickListener {
            mActivity.onBackPressed()
        }
        binding.idBottomMenuBtn.setOnClickListener { v: View ->
            Navigation.findNavController(v)
                .navigate(R.id.action_parish_fragment_to_menusDashboardFragment)
        }
        binding.withSearchLayout.actionbar.imageRefresh.setOnClickListener {
            // Runs the full fetch again, which replaces the collections and the adapter rather
            // than adding to them.
            getPriestList()
        }
        binding.idBottomHomeBtn.setOnClickListener { v: View ->
            Navigation.findNavController(v).navigate(R.id.action_parish_fragment_to_navigation_home)
        }
        binding.withSearchLayout.editTextSubjectSearch.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every keystroke and passes the whole current text to the adapter's
                // filter, not just the changed characters.
                parishAdapter.notifyDataSetChanged()
                parishAdapter.filter.filter(s.toString())
            }
        })
        // Passing null removes the default expand and collapse indicator from every group.
        binding.expandableViceProvinceList.setGroupIndicator(null)
        // Returning false leaves the child click unconsumed, so the list's default handling still
        // applies.
        binding.expandableViceProvinceList.setOnChildClickListener { _: ExpandableListView?, _: View?, _: Int, _: Int, _: Long ->
            false
        }
        binding.expandableViceProvinceList.setOnGroupExpandListener(object :
            ExpandableListView.OnGroupExpandListener {
            // Position of the last expanded group. It is -1 until the first expansion and lives
            // only as long as this listener.
            var previousItem = -1
            override fun onGroupExpand(groupPosition: Int) {
                // Keeps at most one group open at a time. For example, with group 2 open,
                // expanding group 5 collapses group 2 and sets previousItem to 5.
                if (groupPosition != previousItem) binding.expandableViceProvinceList.collapseGroup(
                    previousItem
                )
                previousItem = groupPosition
                // Hides the keyboard on expansion so an open search keyboard does not cover the
                // expanded details.
                Utils.hideKeyboard(mActivity)
            }
        })
        // Runs the first load as soon as the views are wired.
        getPriestList()
    }


    private fun getPriestList() {
        // Shows the progress view before the request. The success, non-success status and Volley
        // error paths each hide it again.
        Utils.showProgressView(
            mActivity.window, mActivity.findViewById(R.id.progressView),
            true,
        )
        // "domain" filters the records, "fields" selects the returned columns
        val getParishList = (mContext.resources.getString(R.string.DOMAIN_URL)
                + "search_read/res.institution?domain=[('institute_id','=',"
                + ApplicationSettings.read("user_cong_id", 0)
                + "),('is_other_diocese','=',True)]&fields=['name','code','image_1920','establishment_date','email','mobile','phone','history','website']")
        // The URL embeds the stored "user_cong_id" (defaulting to 0) directly in the domain
        // filter, and the request has no body.
        val request: JsonObjectRequest =
            object : JsonObjectRequest(
                Request.Method.GET, getParishList, null,
                Response.Listener { response: JSONObject ->
                    childList = ArrayList()
                    // Fresh collections on every response mean a refresh never adds to old data. A
                    // previously installed adapter keeps its own references until it is replaced.
                    parentList = ArrayList()
                    expandableListDetail = HashMap()
                    // Any status other than "success" only hides the progress view, with no
                    // message and no change to the list.
                    if (response.optString("status") == "success") {
                        try {
                            // If "data" is missing or not an array, a JSONException is thrown and
                            // caught below, so no adapter is installed for this response.
                            val getParish = response.getJSONArray("data")
                            // With an empty "data" array the list and search box keep their
                            // previous visibility and an empty adapter replaces any earlier one.
                            // The progress view is still hidden below.
                            if (getParish.length() > 0) {
                                for (i in 0 until getParish.length()) {
                                    val objectParish = getParish.getJSONObject(i)
                                    // getInt and getString throw when a key is absent, which ends
                                    // the loop early. Records already parsed stay in the new
                                    // collections, but no adapter is set for them.
                                    val parishId = objectParish.getInt("id")
                                    val parishName = objectParish.getString("name")
                                    val parishImage = objectParish.getString("image_1920")
                                    val code = objectParish.getString("code")
                                    val moderatorId = Utils.checkNullArrayValues(
                                        "", objectParish, "superior_id"
                                    )
                                    val establishmentDate = objectParish.getString("establishment_date")
                                    val Email = objectParish.getString("email")
                                    val mobile = objectParish.getString("mobile")
                                    val phone = objectParish.getString("phone")
                                    val history = objectParish.getString("history")
                                    val website = objectParish.getString("website")
                                    val name = Utils.isData(parishName)
                                    val moderator = Utils.isData(moderatorId)
                                    val establishment = Utils.isData(establishmentDate)
                                    val email = Utils.isData(Email)
                                    val requestMobile = Utils.isData(mobile)
                                    val requestPhone = Utils.isData(phone)
                                    // The group label is the name after Utils.isData, and that
                                    // same value becomes the key in expandableListDetail.
                                    val parent = CommonParentBeanForNewModule(name)
                                    val child = CommonChildBeanForNewModule(
                                        parishId, name, parishImage,
                                        code, moderator, establishment, email, requestMobile, requestPhone, history, website
                                    )
                                    childList.add(child)
                                    parentList.add(parent)
                                    // Each record gets its own one-element child list. For records
                                    // A and B this gives parentList [A, B] and the map {A:
                                    // [childA], B: [childB]}.
                                    expandableListDetail[parent.name] = childList
                                    // Replacing childList after each record keeps the next record
                                    // from adding to the list already stored in the map.
                                    childList = ArrayList()
                                }
                                // Shows the search box and the list only when at least one record
                                // arrived.
                                binding.withSearchLayout.editTextSubjectSearch.visibility = View.VISIBLE
                                binding.expandableViceProvinceList.visibility = View.VISIBLE
                                parishAdapter = ParishAdapter(
                                    mContext, mActivity,
                                    parentList, expandableListDetail
                                )
                                binding.expandableViceProvinceList.setAdapter(parishAdapter)
                            } else {
                                parishAdapter = ParishAdapter(
                                    mContext, mActivity,
                                    parentList, expandableListDetail
                                )
                                binding.expandableViceProvinceList.setAdapter(parishAdapter)
                            }
                            Utils.showProgressView(
                                mActivity.window, mActivity.findViewById(R.id.progressView),
                                false
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        Utils.showProgressView(
                            mActivity.window, mActivity.findViewById(R.id.progressView),
                            false
                        )
                    }
                }, Response.ErrorListener { volleyError: VolleyError ->
                    Utils.showProgressView(
                        mActivity.window, mActivity.findViewById(R.id.progressView),
                        false
                    )
                    // Shown for any Volley failure, including a timeout once the retry policy's
                    // attempts are used up.
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT)
                        .show()
                    Log.d("DATA", "onErrorResponse: $volleyError")
                }) {
                // Volley calls this while sending the request. It attaches the stored "token" as a
                // bearer credential, which falls back to "" when nothing is stored.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["Authorization"] = "Bearer " + ApplicationSettings.read(
                        "token", ""
                    )
                    return params
                }
            }
        // The retry policy has to be set before the request is queued, because Volley reads it
        // when it sends the request.
        Utils.retryPolicy(request)
        // Requests go through a shared queue from WebApiRequest. Volley delivers the listeners on
        // the main thread, which is what lets them update the views directly.
        WebApiRequest.getInstance(mContext).addToRequestQueue(request)
    }

}
