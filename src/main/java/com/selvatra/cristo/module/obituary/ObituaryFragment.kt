/*
 * Shows a searchable list of deceased members loaded from the server. When the view is created, a
 * Volley GET with a bearer token fetches the members. Each entry in the JSON "data" array becomes
 * an ObituaryBean, and the list goes into a new ObituaryAdapter on the recycler. The noData view
 * is shown when the list is empty, the status is not success, parsing fails or the request errors.
 * The search box filters whichever adapter exists, and refresh reloads only when online.
 */
package com.selvatra.cristo.module.obituary

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentOrbituaryBinding
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ObituaryFragment : Fragment() {


    /**
     * Set to null in onDestroyView, so network callbacks that arrive later check it before
     * touching views.
     */
    var mBinding: FragmentOrbituaryBinding? = null
    var mActivity: Activity? = null
    var mContext: Context? = null


    /**
     * Replaced with a fresh list on every response, so a refresh never appends to old entries.
     */
    private var mDeathDayList: ArrayList<ObituaryBean>? = null


    /**
     * Stays null until a response with at least one entry arrives, so typing in the search box
     * before then does nothing.
     */
    var obituaryAdapter: ObituaryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = activity
        mContext = context
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOrbituaryBinding.inflate(inflater, container, false)

        return (mBinding as FragmentOrbituaryBinding).root
    }


    private fun loadObituaryRecycler(recyclerView: RecyclerView, tabList: ArrayList<ObituaryBean>) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Builds a new adapter on every call, discarding the previous one; mContext must already
        // be set by onCreate.
        obituaryAdapter = ObituaryAdapter(mContext!!, tabList)
        recyclerView.adapter = obituaryAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


      mBinding!!.actionBar.actionbar.textViewLocation.text = "Obituary"

        // clickActions only calls getObituaryList, so the list is fetched each time the view is
        // created.
        clickActions()


        mBinding!!.idBottomMenuBtn.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_orbituaryFragment_to_menusDashboardFragment)
        }

        mBinding!!.idBottomHomeBtn.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_orbituaryFragment_to_navigation_home)
        }

        mBinding!!.actionBar.actionbar.imageViewBackForImage.setOnClickListener {
            mActivity!!.onBackPressed()
            Utils.hideKeyboard(mActivity)
        }


        mBinding!!.actionBar.actionbar.imageRefresh.setOnClickListener {
            // Offline, refresh shows a toast and leaves the current list on screen.
            if (Utils.isOnline(mContext)) {
                getObituaryList()
            } else {
                Utils.showNoInternetToast(mContext)
            }
        }


        mBinding!!.actionBar.editTextSubjectSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Guards against typing before the first non-empty load has created an adapter.
                if (obituaryAdapter != null) {
                    obituaryAdapter!!.getFilter().filter(s.toString())
                    obituaryAdapter!!.notifyDataSetChanged()
                }

            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun getObituaryList() {
        // Hides the empty state while loading; the response or error callback then decides which
        // view ends up visible.
        mBinding!!.noData.visibility = View.GONE

        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), true)
        val domainUrl = mContext!!.resources.getString(R.string.DOMAIN_URL)
        // The user id goes into the args array, for example 42 gives
        // "...api_get_death_members?args=[42]"; with no stored id the default 0 is sent.
        val request = domainUrl + "call/res.member/api_get_death_members?args=[" + ApplicationSettings.read("userId", 0) + "]"

        val jsonObjectListener = Response.Listener<JSONObject> { responseObject ->
            Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
            if (mBinding == null) return@Listener
            mDeathDayList = ArrayList()

            // optString returns an empty string when "status" is absent, so a missing status also
            // shows the empty state.
            if (responseObject.optString("status") == "success") {
                try {
                    val array = responseObject.getJSONArray("data")
                    if (array.length() > 0) {
                        for (i in 0 until array.length()) {
                            val data = array.getJSONObject(i)
                            // Only name and death_date pass through Utils.isData; member_type and
                            // image_1920 are used as read.
                            val empName = Utils.isData(data.getString("name"))
                            val joiningDate =Utils.isData(data.getString("death_date"))
                            val empType = data.getString("member_type")
                            // A missing key throws JSONException, which shows the empty state even
                            // if earlier entries were parsed.
                            val empImage = data.getString("image_1920")

                            val bean = ObituaryBean(empName, joiningDate, empType, empImage)
                            mDeathDayList!!.add(bean)
                        }

                        // The recycler is filled only after every entry has parsed.
                        loadObituaryRecycler(mBinding!!.obituaryRecycler, mDeathDayList!!)
                        mBinding!!.noData.visibility = View.GONE
                        mBinding!!.obituaryRecycler.visibility = View.VISIBLE

                    } else {
                        mBinding!!.noData.visibility = View.VISIBLE
                        mBinding!!.obituaryRecycler.visibility = View.GONE
                    }

                } catch (e: JSONException) {
                    mBinding!!.noData.visibility = View.VISIBLE
                    mBinding!!.obituaryRecycler.visibility = View.GONE
                    e.printStackTrace()
                }
            } else {
                mBinding!!.noData.visibility = View.VISIBLE
                mBinding!!.obituaryRecycler.visibility = View.GONE
            }
        }

        val errorListener = Response.ErrorListener {

                // The spinner is hidden before the binding check, as in the success path.
                error -> Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
            if (mBinding == null) return@ErrorListener
            Toast.makeText(context, "Server error please try again...!", Toast.LENGTH_SHORT).show()
            this@ObituaryFragment.mBinding!!.noData.visibility = View.VISIBLE
            this@ObituaryFragment.mBinding!!.obituaryRecycler.visibility = View.GONE
            Timber.tag("DATA").d("onErrorResponse: $error")
        }

        val jsonObjectRequest = object :
            JsonObjectRequest(Method.GET, request, null, jsonObjectListener, errorListener) {
            override fun getHeaders(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // The token is read each time headers are built; with none stored the header is
                // just "Bearer ".
                params["Authorization"] = "Bearer " + ApplicationSettings.read("token", "")
                return params
            }
        }

        // 5000 ms timeout, one retry, backoff multiplier 1.0, so the retry also waits up to 5000
        // ms.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
        WebApiRequest.getInstance(context).addToRequestQueue(jsonObjectRequest)
    }


    private fun clickActions() {
        getObituaryList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets pending callbacks see the view is gone and skip their updates.
        mBinding = null
    }

}
