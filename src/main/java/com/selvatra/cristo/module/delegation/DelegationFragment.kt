/*
 * Shows the delegation communities of the user's institute in an expandable list with search,
 * refresh and bottom navigation. onViewCreated wires up the toolbar, navigation buttons, search
 * box and list behaviour, then calls getDelegationList. That method sends an authenticated Volley
 * GET request and, on a successful response with records, rebuilds parentList and
 * expandableListDetail and attaches a new DelegationAdapter. The search box filters through that
 * adapter, so filtering depends on at least one successful load having assigned it.
 */
package com.selvatra.cristo.module.delegation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentDelegationBinding
import com.selvatra.cristo.model.CommonChildBeanForNewModule
import com.selvatra.cristo.model.CommonParentBeanForNewModule
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest
import org.json.JSONException
import org.json.JSONObject

class DelegationFragment : Fragment() {
    private lateinit var binding: FragmentDelegationBinding
    private lateinit var mActivity : Activity
    private lateinit var mContext : Context
    /**
     * Holds one header per returned record, in response order, so group positions in the list
     * follow the server's ordering.
     */
    private var parentList: ArrayList<CommonParentBeanForNewModule> = ArrayList()
    private var childList : ArrayList<CommonChildBeanForNewModule> = ArrayList()
    /**
     * Maps each header name to that record's one-element child list. Two records with the same
     * name share one key, so the later record replaces the earlier one here while parentList keeps
     * both headers.
     */
    private var expandableListDetail: HashMap<String, List<CommonChildBeanForNewModule>> = HashMap()
    /**
     * Assigned only when a successful response carries at least one record, which is also when the
     * search field is made visible.
     */
    private lateinit var delegationAdapter : DelegationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentDelegationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        mContext = requireContext()
        binding.withSearchLayout.actionbar.textViewLocation.text = resources.getString(R.string.delegation)
        binding.withSearchLayout.actionbar.imageViewBackForImage.setOnClickListener { mActivity.onBackPressed() }
        // Bottom menu and home buttons
        binding.idBottomMenuBtn.setOnClickListener { v -> Navigation.findNavController(v).navigate(R.id.action_delegation_fragment_to_menusDashboardFragment) }
        binding.idBottomHomeBtn.setOnClickListener { v -> Navigation.findNavController(v).navigate(R.id.action_delegation_fragment_to_navigation_home) }
        // To refresh data
        binding.withSearchLayout.actionbar.imageRefresh.setOnClickListener {
            getDelegationList()
        }
        binding.withSearchLayout.editTextSubjectSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            // Re-runs the adapter's filter on every keystroke with the full current text, not just
            // the changed characters.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                delegationAdapter.notifyDataSetChanged()
                delegationAdapter.filter!!.filter(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.expandableDelegationList.setGroupIndicator(null)
        // Returning false leaves the child click unhandled here, so the list's default handling
        // still applies.
        binding.expandableDelegationList.setOnChildClickListener { parent, v, groupPosition, childPosition, id -> false }
        binding.expandableDelegationList.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            // Remembers the last expanded group so that expanding another one can collapse it; -1
            // means nothing has been expanded yet.
            var previousItem = -1
            override fun onGroupExpand(groupPosition: Int) {
                // Keeps at most one group open: expanding group 2 and then group 5 collapses 2 and
                // stores 5. Re-expanding the same group skips the collapse.
                if (groupPosition != previousItem) binding.expandableDelegationList.collapseGroup(previousItem)
                previousItem = groupPosition
                Utils.hideKeyboard(mActivity)
            }
        })
        getDelegationList()
    }

    /**
     * Fetches the delegation records and rebuilds the list; it is called on first view creation
     * and again from the refresh button, and each call replaces the previous data rather than
     * appending to it.
     */
    private fun getDelegationList() {
        binding.withSearchLayout.actionbar.textViewLocation.text = "Delegation"
        // The progress view shown here is hidden again on every path of both listeners: success,
        // empty data, JSON failure, non-success status and network error.
        Utils.showProgressView(mActivity.window, mActivity.findViewById(R.id.progressView), true)
        val DOMAIN_URL: String
        // A user whose role is "Congregation" queries by their own userId as the institute id; any
        // other role uses the stored user_cong_id. Both queries keep only records with
        // is_delegation set and request the same field list.
        if (ApplicationSettings.read("user_role", "") == "Congregation") {
            DOMAIN_URL = mContext.resources.getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','=',${ApplicationSettings.read("userId", 0)}),('is_delegation','=',True)]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']"
        } else {
            DOMAIN_URL = mContext.resources.getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('institute_id','=',${ApplicationSettings.read("user_cong_id", 0)}),('is_delegation','=',True)]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']"
        }
        // Response
        val listener: Response.Listener<JSONObject> =
            Response.Listener<JSONObject> { response ->
                childList = ArrayList()
                // Fresh collections mean the adapter from an earlier load keeps its old lists
                // until a new adapter is attached.
                parentList = ArrayList()
                expandableListDetail = HashMap()
                if (response.optString("status") == "success") {
                    try {
                        val dataArray = response.getJSONArray("data")
                        // An empty data array leaves the adapter and view visibility untouched, so
                        // the previously shown list (if any) stays, and only the progress view is
                        // hidden.
                        if (dataArray.length() > 0) {
                            for (i in 0 until dataArray.length()) {
                                val singleObject = dataArray.getJSONObject(i)
                                // getInt and getString throw JSONException when a key is missing,
                                // which aborts parsing of the whole response and goes to the catch
                                // block below.
                                val id = singleObject.getInt("id")
                                val name: String = singleObject.getString("name")
                                val image_1920: String = singleObject.getString("image_1920")
                                val code: String = singleObject.getString("code")
                                val superior_id = Utils.checkNullArrayValues("", singleObject, "superior_id")
                                val establishment_year: String = singleObject.getString("establishment_year")
                                val email: String = singleObject.getString("email")
                                val mobile: String = singleObject.getString("mobile")
                                val phone: String = singleObject.getString("phone")
                                val history: String = singleObject.getString("history")
                                val website: String = singleObject.getString("website")

                                val name1 = Utils.isData(name)
                                val superior = Utils.isData(superior_id)
                                val year = Utils.isData(establishment_year)
                                val email1 = Utils.isData(email)
                                val mobile1 = Utils.isData(mobile)
                                val phone1 = Utils.isData(phone)

                                // The header carries only the formatted name; all detail fields go
                                // into the single child row beneath it.
                                val parent_header = CommonParentBeanForNewModule(name1)
                                val single_Object = CommonChildBeanForNewModule(
                                    id,
                                    name1,
                                    image_1920,
                                    code,
                                    superior,
                                    year,
                                    email1,
                                    mobile1,
                                    phone1,
                                    history,
                                    website,
                                    )
                                // Each record becomes one group with exactly one child.
                                childList.add(single_Object)
                                parentList.add(parent_header)
                                expandableListDetail[parent_header.name!!] = childList
                                // A new list is created after storing, so the map entry just
                                // written is not changed when the next record's child is added.
                                childList = ArrayList()
                            }
                            binding.withSearchLayout.editTextSubjectSearch.visibility = View.VISIBLE
                            binding.expandableDelegationList.visibility = View.VISIBLE
                            // A new adapter is built on each successful load rather than updating
                            // the existing one, so it always reflects the freshly built
                            // collections.
                            delegationAdapter = DelegationAdapter(mContext, mActivity, parentList, expandableListDetail)
                            binding.expandableDelegationList.setAdapter(delegationAdapter)
                        }
                        Utils.showProgressView(mActivity.window, mActivity.findViewById(R.id.progressView), false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Utils.showProgressView(mActivity.window, mActivity.findViewById(R.id.progressView), false)
                        Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Utils.showProgressView(mActivity.window, mActivity.findViewById(R.id.progressView), false)
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
                }
            }
        // Error
        val errorListener: Response.ErrorListener =
            Response.ErrorListener { error ->
                Utils.showProgressView(mActivity.window, mActivity.findViewById(R.id.progressView), false)
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
                Log.d("DATA","onErrorResponse: "+error.toString())
            }
        val request: JsonObjectRequest =
            object : JsonObjectRequest(Method.GET, DOMAIN_URL, null, listener, errorListener) {
                // Every request carries the stored token as a Bearer Authorization header.
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Authorization"] = "Bearer " + ApplicationSettings.read("token", "")
                    return headers
                }
            }
        Utils.retryPolicy(request)
        // The request goes through the shared WebApiRequest queue, and both listeners run when it
        // completes.
        WebApiRequest.getInstance(mContext).addToRequestQueue(request)
    }

    /**
     * Lets the user pick one of several phone numbers from a dialog and opens the dialer with it;
     * ACTION_DIAL only pre-fills the number and does not place the call.
     */
    private fun getMultipleMobileNumbers(phoneNumbers: Array<String>) {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("Select Number to call").setItems(phoneNumbers, DialogInterface.OnClickListener { dialog, which ->
            if (phoneNumbers[which] != null && (!phoneNumbers[which].equals("null")) && (!phoneNumbers[which].equals(""))){
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + phoneNumbers[which])
                mContext.startActivity(intent)
            }else{
                Toast.makeText(mContext,"No Telephone Number Found !!!",Toast.LENGTH_SHORT).show()
            }
        })
        builder.create()
        builder.show()
    }
}
