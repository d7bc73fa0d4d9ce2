/*
 * Shows a searchable list of members' birthdays or ordination anniversaries, fetched from the
 * server for the selected tab. onCreateView inflates the binding, wires the tab, back, refresh and
 * search handlers, and loads the birthday list when online. getBirthdayList and getOrdinationList
 * each build a GET URL from stored settings and send a Volley JsonObjectRequest with a bearer
 * header. Their listeners parse the data array into BirthdayBean rows and hand them to
 * loadBirthOrdinationRecycler, which attaches a fresh BirthdayAdapter. The search box filters
 * whichever list was loaded last, refresh picks its request from mSelectedTab, and onCreate must
 * run first because the request paths dereference the activity and context it stores.
 */
package com.selvatra.cristo.module.birthday

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentBirthDayListBinding
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest
import com.gun0912.tedpermission.provider.TedPermissionProvider
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BirthDayFragment : Fragment() {

    /**
     * Set in onCreateView; every handler and response listener dereferences it with !!, so they
     * assume the view is still bound when they run.
     */
    var mBinding: FragmentBirthDayListBinding? = null
    /**
     * Captured in onCreate and used with !! to reach the window and progressView for the spinner
     * and to go back.
     */
    var mActivity: Activity? = null
    var mContext: Context? = null
    var mView: View? = null


    private var mLinearLayout: LinearLayout? = null
    private var mImageViewBack: ImageView? = null

    private var isTabSelected = true
    private val image = intArrayOf(
            R.drawable.rex,
            R.drawable.rex,
            R.drawable.thomas,
            R.drawable.ic_no_image_black
    )
    private val name = arrayOf("Arlo", "arlo ", "Bennet", "arlo")
    private val position = arrayOf("12-12-1998", "15-01-1999", "15-01-1999", "15-01-1999")

    /**
     * Rows of the most recent response; the birthday and the ordination parsers both replace and
     * fill this same list.
     */
    private var mBirthDayList: ArrayList<BirthdayBean>? = null
    private var mOrdinationList: ArrayList<BirthdayBean>? = null
    /**
     * Replaced on every successful non-empty load, so the search box filters the list shown last;
     * stays null until the first such load.
     */
    var birthdayAdapter: BirthdayAdapter? = null
    /**
     * Title of the current tab; the refresh button uses it to choose which request to repeat.
     */
    private var mSelectedTab: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored here so later callbacks can use them without calling requireContext or
        // requireActivity.
        mContext = context
        mActivity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentBirthDayListBinding.inflate(inflater, container, false)
        mBinding!!.actionBar.actionbar.textViewLocation.text = "Birthday Wishes"

        // The title is set and then read back, so mSelectedTab starts as "Birthday Wishes" and a
        // refresh before any tab click reloads birthdays.
        mSelectedTab = mBinding!!.actionBar.actionbar.textViewLocation.text.toString()

        if (Utils.isOnline(mContext)) {
            val packageStr = mContext!!.packageName
            // For three specific application ids the ordination tab button is hidden; either
            // branch still starts on the birthday list.
            if (packageStr.equals("com.boscosoft.instituteBlessedVirginMary", true)
                    || packageStr.equals("com.boscosoft.deLaSalleBrothersMaduraiProvince", true)
                    || packageStr.equals("com.boscosoft.stAnnesChennaiProvince", true)
            ) {
                isTabSelected = false
                mBinding!!.tabs.idLinearOrdinationBtn.visibility = View.GONE
                getBirthdayList()
            } else {
                getBirthdayList()
            }
        } else {
            // When offline no request is sent, but the listeners below are still attached, so the
            // refresh button can retry once a connection returns.
            Utils.showNoInternetToast(mContext)
        }

        // Switching to ordination swaps the tab highlight and title, hides the birthday recycler
        // and fetches the ordination list.
        mBinding!!.tabs.ordinationBtn.setOnClickListener {
            isTabSelected = false
            mSelectedTab = "Ordination Wishes"
            mBinding!!.actionBar.actionbar.textViewLocation.text = mSelectedTab
            mBinding!!.tabs.bdayTab.visibility = View.GONE
            mBinding!!.tabs.ordinationTab.visibility = View.VISIBLE
            mBinding!!.bitthdayRecycler.visibility = View.GONE
            getOrdinationList()
        }
        // The birthday tab reverses the ordination switch: it restores the title, hides the
        // ordination recycler and fetches birthdays again.
        mBinding!!.tabs.birthdayBtn.setOnClickListener {
            mSelectedTab = "Birthday Wishes"
            mBinding!!.tabs.bdayTab.visibility = View.VISIBLE
            mBinding!!.tabs.ordinationTab.visibility = View.GONE
            mBinding!!.ordinationRecycler.visibility = View.GONE
            mBinding!!.actionBar.actionbar.textViewLocation.text = mSelectedTab
            getBirthdayList()
        }
        mBinding!!.actionBar.actionbar.imageViewBackForImage.setOnClickListener {
            mActivity!!.onBackPressed()
            Utils.hideKeyboard(mActivity)
        }
        mBinding!!.actionBar.actionbar.imageRefresh.setOnClickListener {
            if (Utils.isOnline(mContext)) {
                // The comparison ignores case, so "Birthday Wishes" matches and reloads birthdays,
                // while "Ordination Wishes" falls to the else branch.
                if (mSelectedTab.equals("BirthDay Wishes", true)) {
                    getBirthdayList()
                } else {
                    getOrdinationList()
                }
            } else {
                Utils.showNoInternetToast(mContext)
            }
        }


        mBinding!!.actionBar.editTextSubjectSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (birthdayAdapter != null) {
                    // The whole query is passed to the adapter's filter on each keystroke; nothing
                    // happens until a list has loaded and birthdayAdapter exists.
                    birthdayAdapter!!.getFilter().filter(s.toString())
                    birthdayAdapter!!.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        return mBinding!!.root
    }


    /**
     * Called by both response listeners after parsing; each call builds a new layout manager and
     * adapter, overwriting birthdayAdapter.
     */
    private fun loadBirthOrdinationRecycler(mRecycler: RecyclerView, mMemberList: ArrayList<BirthdayBean>) {

        // requireContext throws if the fragment is no longer attached when the response arrives.
        val mLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRecycler.layoutManager = mLayoutManager
        mRecycler.itemAnimator = DefaultItemAnimator()
        birthdayAdapter = BirthdayAdapter(mContext!!, mMemberList)
        mRecycler.adapter = birthdayAdapter

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Shows the spinner, sends the birthday request and lets the listeners below fill or empty the
     * birthday recycler.
     */
    private fun getBirthdayList() {
        mBinding!!.noData.visibility = View.GONE
        // Every branch of both listeners below turns this spinner off again, including the JSON
        // error and non-success paths.
        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), true)

        var url: String = ""

        // The role match is case-sensitive; for example, a congregation user with userId 42 gets a
        // URL ending in api_get_birthday_details?args=[42], while others send user_cong_id.
        if (ApplicationSettings.read("user_role", "").equals("Congregation")) {
            url = TedPermissionProvider.context.resources.getString(R.string.DOMAIN_URL) + "call/res.member/api_get_birthday_details?args=[" + ApplicationSettings.read("userId", 0) + "]"
        } else {
            url = TedPermissionProvider.context.resources.getString(R.string.DOMAIN_URL) + "call/res.member/api_get_birthday_details?args=[" + ApplicationSettings.read("user_cong_id", 0) + "]"
        }
        val responseBirthdayList = Response.Listener<JSONObject> {

            // A new list per response, so a refresh replaces rows instead of appending to the
            // previous ones.
            mBirthDayList = ArrayList()
            val jsonResArray: JSONArray
            val status = it.optString("status")
            // Any status other than "success" only hides the progress view.
            if (status == "success") {
                try {
                    jsonResArray = it.getJSONArray("data")
                    // An empty data array shows the no-data view instead of an empty recycler.
                    if (jsonResArray.length() > 0) {
                        for (i in 0 until jsonResArray.length()) { // Walk through the Array.
                            val jResponse: JSONObject = jsonResArray.getJSONObject(i)

                            // getString and getInt throw JSONException on a missing key; since the
                            // recycler is only loaded after the loop, one bad row leaves the whole
                            // list unshown.
                            val belongTo = jResponse.getString("belong_to")
                            val id = jResponse.getInt("id")
                            val partnerId = jResponse.getInt("partner_id")
                            val nameValue = jResponse.getString("name")
                            val birthdayValue = jResponse.getString("birthday")
                            val mobile = jResponse.getString("mobile")
                            val birthImage=jResponse.getString("birth_image")

                            val name: String = Utils.isData(nameValue)
                            val birthday: String = Utils.isData(birthdayValue)
                            // belong_to fills the fifth slot, the sixth and seventh are empty, and
                            // the last argument tags the row as "birthday".
                            val member = BirthdayBean(id, partnerId, name, birthday, belongTo,"" ,"",mobile,birthImage,"birthday")
                            mBirthDayList!!.add(member)
                        }
                        loadBirthOrdinationRecycler(mBinding!!.bitthdayRecycler, mBirthDayList!!)
                        mBinding!!.noData.visibility = View.GONE
                        mBinding!!.bitthdayRecycler.visibility = View.VISIBLE
                    } else {
                        mBinding!!.noData.visibility = View.VISIBLE
                        mBinding!!.bitthdayRecycler.visibility = View.GONE
                    }
                    Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                } catch (e: JSONException) {
                    mBinding!!.noData.visibility = View.VISIBLE
                    mBinding!!.bitthdayRecycler.visibility = View.GONE
                    e.printStackTrace()
                    Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                }

            } else {
                Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
            }
        }
        // Runs on network failure, a non-JSON body or a timeout after the retry; it hides the
        // spinner, shows a toast and the no-data view.
        val responseBirthdayListError = Response.ErrorListener {
            Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
            mBinding!!.noData.visibility = View.VISIBLE
            mBinding!!.bitthdayRecycler.visibility = View.GONE
            Log.d("DATA", "onErrorResponse: " + it)
        }
        // An anonymous subclass overrides getHeaders so the request carries the stored token.
        val request = object : JsonObjectRequest(
                Request.Method.GET, url, null, responseBirthdayList, responseBirthdayListError
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                // The token is read fresh for each request, so a newly saved token applies to the
                // next call.
                headers["Authorization"] = "Bearer " + ApplicationSettings.read("token", "")
                return headers
            }
        }
        // Volley waits 5000 ms, retries once, and with a backoff multiplier of 1 the retry also
        // waits 5000 ms, about 10 s in total before the error listener runs.
        request.retryPolicy = DefaultRetryPolicy(5000, 1, 1f)
        // Requests are queued through WebApiRequest; the listeners above run when Volley delivers
        // a response.
        WebApiRequest.getInstance(context).addToRequestQueue(request)
    }

    /**
     * Same flow as getBirthdayList, but for the ordination endpoint and the ordination recycler.
     */
    private fun getOrdinationList() {
        mBinding!!.noData.visibility = View.GONE
        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), true)

        var url: String = ""

        // Same role rule as for birthdays: congregation users send userId and others send
        // user_cong_id inside args=[...].
        if (ApplicationSettings.read("user_role", "").equals("Congregation")) {
            url = TedPermissionProvider.context.resources.getString(R.string.DOMAIN_URL) + "call/res.member/api_get_ordination_details?args=[" + ApplicationSettings.read("userId", 0) + "]"
        } else {
            url = TedPermissionProvider.context.resources.getString(R.string.DOMAIN_URL) + "call/res.member/api_get_ordination_details?args=[" + ApplicationSettings.read("user_cong_id", 0) + "]"
        }
        val ordinationResponseError = Response.Listener<JSONObject> {

            // Despite its name, this is also the list that receives ordination rows, so after this
            // tab loads, mBirthDayList holds ordination entries.
            mBirthDayList = ArrayList()
            val jsonResArray: JSONArray
            val status = it.optString("status")
            if (status == "success") {
                try {
                    jsonResArray = it.getJSONArray("data")
                    if (jsonResArray.length() > 0) {
                        for (i in 0 until jsonResArray.length()) { // Walk through the Array.
                            val jResponse: JSONObject = jsonResArray.getJSONObject(i)

                            // Any missing key among these seven throws JSONException and sends the
                            // whole response to the catch block.
                            val id = jResponse.getInt("id")
                            val partnerId = jResponse.getInt("partner_id")
                            val order = jResponse.getString("order")
                            val nameValue = jResponse.getString("name")
                            val od = jResponse.getString("od")
                            val mobile=jResponse.getString("mobile")
                            val ordImage=jResponse.getString("ord_image")

                            // Here every text field, including mobile and image, goes through
                            // Utils.isData, whereas the birthday parser passes mobile and image
                            // through unchanged.
                            val name: String = Utils.isData(nameValue)
                            val orders: String = Utils.isData(order)
                            val odValue: String = Utils.isData(od)
                            val oMobile: String = Utils.isData(mobile)
                            val oImage: String = Utils.isData(ordImage)
                            // od takes the birthday slot, so today's anniversary is highlighted,
                            // belong_to is empty, order goes in the sixth slot, and the last
                            // argument tags the row as "ordination".
                            val member = BirthdayBean(id, partnerId, name, odValue, "", orders,"",oMobile,oImage,"ordination")
                            mBirthDayList!!.add(member)
                        }
                        mBinding!!.noData.visibility = View.GONE
                        mBinding!!.ordinationRecycler.visibility = View.VISIBLE
                        // The recycler is made visible before its adapter is attached; both happen
                        // in the same callback, before the next layout pass.
                        loadBirthOrdinationRecycler(mBinding!!.ordinationRecycler, mBirthDayList!!)
                    } else {
                        mBinding!!.noData.visibility = View.VISIBLE
                        mBinding!!.ordinationRecycler.visibility = View.GONE
                    }
                    Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                } catch (e: JSONException) {
                    mBinding!!.noData.visibility = View.VISIBLE
                    mBinding!!.ordinationRecycler.visibility = View.GONE
                    e.printStackTrace()
                    Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                }

            } else {
                Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
            }
        }
        // Mirrors the birthday error listener, but hides the ordination recycler instead.
        val ordinationResponseErrorResponse = Response.ErrorListener {
            Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)

            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
            mBinding!!.noData.visibility = View.VISIBLE
            mBinding!!.ordinationRecycler.visibility = View.GONE
            Log.d("DATA", "onErrorResponse: " + it)
        }
        val request = object : JsonObjectRequest(
                Request.Method.GET, url, null, ordinationResponseError, ordinationResponseErrorResponse
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + ApplicationSettings.read("token", "")
                return headers
            }
        }
        // Same timeout and single retry as the birthday request.
        request.retryPolicy = DefaultRetryPolicy(5000, 1, 1f)
        WebApiRequest.getInstance(context).addToRequestQueue(request)
    }
}
