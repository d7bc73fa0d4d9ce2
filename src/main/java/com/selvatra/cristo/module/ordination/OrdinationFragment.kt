/*
 * Fetches the signed-in user's ordination records from the server with a Volley GET request and
 * lists them in a RecyclerView. onViewCreated stores the activity and context, then starts
 * getOrdinationList when the device is online. The refresh button starts the same load again.
 * getOrdinationList builds the URL from values in ApplicationSettings, shows the progress view,
 * and sends the request with a bearer token. Its listener turns each JSON record into a
 * BirthdayBean tagged "ordination", then either fills the list through loadBirthOrdinationRecycler
 * or shows the no-data view.
 */
package com.selvatra.cristo.module.ordination

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentOrdinationBinding
import com.selvatra.cristo.module.birthday.BirthdayAdapter
import com.selvatra.cristo.module.birthday.BirthdayBean
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest
import org.json.JSONException

class OrdinationFragment : Fragment() {
     /**
      * Set in onViewCreated; getOrdinationList and the adapter setup unwrap these two fields with
      * !!, so they must be set before any load runs.
      */
     private var mContext: Context? = null
     private var mActivity: Activity? = null

     /**
      * Replaced with a new list on every successful response, so a refresh replaces the shown
      * records rather than adding to them.
      */
     private var mBirthDayList : ArrayList<BirthdayBean>? = null
     var mBinding: FragmentOrdinationBinding? = null

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
     }

     override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
     ): View? {
          mBinding = FragmentOrdinationBinding.inflate(inflater,container,false)
          return mBinding!!.root
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)
          // These must be set before the first getOrdinationList call below, which reads both.
          mActivity = activity
          mContext = context

          if(Utils.isOnline(mContext)){
               getOrdinationList()
          }else{
               Utils.showNoInternetToast(mContext)
          }

          mBinding!!.actionBar.actionbar.imageViewBackForImage.setOnClickListener {
               mActivity!!.onBackPressed()
               Utils.hideKeyboard(mActivity)
          }

          mBinding!!.idBottomHomeBtn.setOnClickListener {

          }
          mBinding!!.idBottomMenuBtn.setOnClickListener {

          }

          // Refresh runs the same online check and load as the first display, so the whole list is
          // fetched again.
          mBinding!!.actionBar.actionbar.imageRefresh.setOnClickListener {
               if(Utils.isOnline(mContext)){
                    getOrdinationList()
               }else{
                    Utils.showNoInternetToast(mContext)
               }
          }
     }

     /**
      * Each call creates a new layout manager and adapter, so the previous list on this
      * RecyclerView is replaced as a whole.
      */
     private fun loadBirthOrdinationRecycler(
          recyclerView: RecyclerView,
          tabList: ArrayList<BirthdayBean>
     ) {
          recyclerView.layoutManager = LinearLayoutManager(mContext!!, RecyclerView.VERTICAL, false)
          recyclerView.itemAnimator = DefaultItemAnimator()
          recyclerView.adapter = BirthdayAdapter(mContext!!, tabList)
     }

     private fun getOrdinationList(){
          // Hides any earlier no-data message while the new request is in flight.
          mBinding!!.noData.visibility = View.GONE

          val mWindow = mActivity!!.window
          Utils.showProgressView(mWindow, mActivity!!.findViewById(R.id.progressView),true)

          // Members load by their congregation id, everyone else by their user id
          val url = if (ApplicationSettings.read("user_role","").equals("Member"))
               mContext!!.resources.getString(R.string.DOMAIN_URL)+"call/res.member/api_get_ordination_details?args=["+ApplicationSettings.read("user_cong_id",0)+"]"
          else
               mContext!!.resources.getString(R.string.DOMAIN_URL)+"call/res.member/api_get_ordination_details?args=["+ApplicationSettings.read("userId",0)+"]"


          // Volley calls both listeners on the main thread, so they can touch the binding
          // directly; each path ends by hiding the progress view shown above.
          val object_request: JsonObjectRequest = object : JsonObjectRequest(
               Method.GET, url, null,
               Response.Listener { response ->
                    mBirthDayList = ArrayList<BirthdayBean>()

                    // Any status other than "success" only hides the progress view and leaves the
                    // list views as they are.
                    if (response.optString("status").equals("success")) {                         // Success Data
                         try {
                              val jsonArray = response.getJSONArray("data")
                              // An empty data array is not an error: it shows the no-data view
                              // instead of the list.
                              if(jsonArray.length()>0) {
                                   for (i in 0 until jsonArray.length()) {
                                        val jsonObject = jsonArray.getJSONObject(i)
                                        // Every one of these seven keys is required; getInt or
                                        // getString throws JSONException if any record lacks one,
                                        // and the catch below then shows no-data for the whole
                                        // response.
                                        val id: Int = jsonObject.getInt("id")
                                        val partner_id: Int = jsonObject.getInt("partner_id")
                                        val order: String = jsonObject.getString("order")
                                        val name: String = jsonObject.getString("name")
                                        val od: String = jsonObject.getString("od")
                                        val mobile: String = jsonObject.getString("mobile")
                                        val ord_image: String = jsonObject.getString("ord_image")

                                        // The two empty strings and the "ordination" tag are
                                        // passed to the shared BirthdayBean so that
                                        // BirthdayAdapter can show these records.
                                        val birthAndOrdinationBean = BirthdayBean(
                                             id, partner_id, Utils.isData(name), Utils.isData(od), "", Utils.isData(order), "",
                                             Utils.isData(mobile), Utils.isData(ord_image),"ordination"
                                         )
                                        mBirthDayList!!.add(birthAndOrdinationBean)
                                   }

                                   mBinding!!.noData.visibility = View.GONE
                                   mBinding!!.ordinationRecycler.visibility = View.VISIBLE

                                   loadBirthOrdinationRecycler(mBinding!!.ordinationRecycler,mBirthDayList!!)

                              }else{
                                   mBinding!!.noData.visibility = View.VISIBLE
                                   mBinding!!.ordinationRecycler.visibility = View.GONE
                              }

                              Utils.showProgressView(mActivity!!.window,mActivity!!.findViewById(R.id.progressView),false)

                         } catch (e: JSONException) {
                              // A parse failure on any record shows no-data even when earlier
                              // records were already added to mBirthDayList.
                              Utils.showProgressView(mActivity!!.window,mActivity!!.findViewById(R.id.progressView),false)
                              mBinding!!.noData.visibility = View.VISIBLE
                              mBinding!!.ordinationRecycler.visibility = View.GONE
                              e.printStackTrace()
                         }
                    } else {
                         Utils.showProgressView(mActivity!!.window,mActivity!!.findViewById(R.id.progressView),false)
                    }

               }, Response.ErrorListener { error ->
               Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
               // Network failures, timeouts after the retry, and HTTP error codes all reach this
               // listener.
               Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
               mBinding!!.noData.visibility = View.VISIBLE
               mBinding!!.ordinationRecycler.visibility = View.GONE
               Log.d("DATA", "onErrorResponse: $error")
               }) {
               // Adds the stored token as a Bearer Authorization header to every request; if no
               // token is stored, the header is just "Bearer ".
               @Throws(AuthFailureError::class)
               override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["Authorization"] = "Bearer " + ApplicationSettings.read("token", "")
                    return params
               }
          }
          // Volley's policy gives a 5000 ms timeout and one retry; with a multiplier of 1 the
          // retry's timeout grows to 10000 ms before the error listener runs.
          object_request.retryPolicy = DefaultRetryPolicy(5000, 1, 1f)
          WebApiRequest.getInstance(context).addToRequestQueue(object_request)
     }
}
