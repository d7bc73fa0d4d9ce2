/*
 * Shows the details of one religious institute. onCreateView inflates the binding, and
 * onViewCreated stores the activity and context before calling getCongregationData, which reads
 * both fields. getCongregationData shows a progress overlay and sends an authorised GET request
 * through a shared Volley queue. Its listener fills text fields, an HTML history block and an
 * image from the returned record. The success, parse-error, non-success-status and network-error
 * callbacks each hide the overlay again. The refresh button repeats the same request, and the
 * other buttons move to other destinations through the navigation graph.
 */
package com.selvatra.cristo.module.congregation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentCongregationBinding
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest
import com.bumptech.glide.Glide
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class CongregationFragment:Fragment() {
    /**
     * All three lateinit fields are set before first use: binding in onCreateView, and mActivity
     * and mContext in onViewCreated. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: Activity
    private lateinit var mContext: Context
    private lateinit var binding: FragmentCongregationBinding


    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCongregationBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These assignments must come before getCongregationData, which uses mActivity for the
        // overlay and mContext for the queue, the toasts and Glide.
        mActivity=requireActivity()
        mContext=requireContext()

        // Volley posts responses to the main thread, which is busy running this method, so no
        // callback can touch the views before the listeners below are wired.
        getCongregationData()

        binding.actionbar.textViewLocation.text=resources.getString(R.string.congregation)
        binding.actionbar.imageViewBackForImage.setOnClickListener {
            mActivity.onBackPressed()
        }
        binding.idBottomMenuBtn.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_congregationFragment_to_menusDashboardFragment)
        }
        binding.idBottomHomeBtn.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_congregationFragment_to_navigation_home)
        }
        // Each tap queues a fresh request and keeps no handle to earlier ones. Whichever response
        // arrives last writes the views.
        binding.actionbar.imageRefresh.setOnClickListener {
            getCongregationData()
        }
        binding.idCongregationHeads.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_congregationFragment_to_provinceHeadDetailsFragment)
        }
        binding.idCongregationInstitution.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_congregationFragment_to_institution)
        }
    }


    /**
     * Builds the query URL from stored settings, attaches a bearer header and queues the request.
     * Everything after this point happens in the Volley callbacks.
     */
    private fun getCongregationData() {
        try {
            Utils.showProgressView(
                mActivity.window,
                mActivity.findViewById(R.id.progressView),
                true
            )

            // The Congregation role uses its own userId as the institute id, and every other role
            // uses user_cong_id. Both default to 0 when unset. For example, userId 7 gives
            // domain=[('id','=',7)] with a fixed list of requested fields.
            val temUrl: String = if(ApplicationSettings.read("user_role","") == "Congregation") {
                resources.getString(R.string.DOMAIN_URL) + "search_read/res.religious.institute?domain=[('id','=',"+ApplicationSettings.read("userId",0)+")]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']"
            }else{
                resources.getString(R.string.DOMAIN_URL) + "search_read/res.religious.institute?domain=[('id','=',"+ApplicationSettings.read("user_cong_id",0)+")]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']"
            }
            // An anonymous subclass is used so that getHeaders can be overridden for this single
            // request.
            val jsObjRequest1 = object : JsonObjectRequest(
                Method.GET, temUrl, null,
                Response.Listener { response: JSONObject ->
                    if (mActivity.isDestroyed) return@Listener
                    // optString returns an empty string when status is missing, so such a reply
                    // takes the else branch like any non-success status.
                    if (response.optString("status") == "success") {
                        try {
                            // getJSONArray throws JSONException when data is absent or not an
                            // array. The catch below turns that into a toast.
                            val jsonArray = response.getJSONArray("data")
                            // An empty array leaves the views unchanged and only hides the
                            // overlay. When there are several records, each one overwrites the
                            // same views, so the last record is what stays on screen.
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject1 = jsonArray.getJSONObject(i)
                                    // The value is discarded, but the call still throws
                                    // JSONException for a record with no integer id, which sends
                                    // it to the catch.
                                    jsonObject1.getInt("id")
                                    val name = jsonObject1.getString("name")
                                    val code = jsonObject1.getString("code")
                                    val superior = Utils.checkNullArrayValues("",jsonObject1,"superior_id")
                                    val year = jsonObject1.getString("establishment_year")
                                    val email = jsonObject1.getString("email")
                                    val mobile = jsonObject1.getString("mobile")
                                    val telephone = jsonObject1.getString("phone")

                                    // getString throws for a missing key, so a record lacking
                                    // history, image_1920 or any field read above fails as a
                                    // whole.
                                    val history = jsonObject1.getString("history")
                                    val imageUrl = jsonObject1.getString("image_1920")

                                    // Each value passes through Utils.isData before display. The
                                    // call checks below treat the string "-----" as no number.
                                    val nameTmp=Utils.isData(name)
                                    val codeTmp=Utils.isData(code)
                                    val superiorTmp=Utils.isData(superior)
                                    val yearTmp=Utils.isData(year)
                                    val emailTmp=Utils.isData(email)
                                    val mobileTmp=Utils.isData(mobile)
                                    val telephoneTmp=Utils.isData(telephone)


                                    // The history is parsed as HTML, so tags in the server text
                                    // are rendered rather than shown literally.
                                    binding.idHistory.text=Html.fromHtml(history)
                                    // Glide shows the loading thumbnail until the download
                                    // finishes, and the no-image thumbnail if the URL fails.
                                    Glide.with(mContext).load(imageUrl).placeholder(R.drawable.image_loading_thumbnail)
                                        .error(R.drawable.no_image_thumbnail).into(binding.idHistoryImageView)

                                    // The call icon is only added, never removed, so it persists
                                    // across refreshes once set.
                                    if(mobileTmp.isNotEmpty() && mobileTmp != "-----") {
                                        binding.mobile.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_call_24,0)
                                    }
                                    binding.codeVal.text = codeTmp
                                    binding.mobile.text = mobileTmp
                                    binding.superiorVal.text = superiorTmp
                                    binding.emailVal.text = emailTmp
                                    binding.yearVal.text = yearTmp
                                    binding.nameVal.text = nameTmp
                                    binding.telephoneVal.text = telephoneTmp

                                    if(telephoneTmp.isNotEmpty() && telephoneTmp != "-----") {
                                        binding.telephoneVal.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_call_24,0)
                                    }

                                }
                            }
                            // The progress view is hidden here when status is "success" and
                            // parsing did not throw; the other paths below hide it too.
                            Utils.showProgressView(
                                mActivity.window,
                                mActivity.findViewById(R.id.progressView),
                                false
                            )
                        }
                        catch (e: JSONException) {
                            // Only a JSONException is caught here. The overlay is hidden and the
                            // user sees the generic server-error toast.
                            e.printStackTrace()
                            Utils.showProgressView(
                                mActivity.window,
                                mActivity.findViewById(R.id.progressView),
                                false
                            )
                            Toast.makeText(mContext,"Server error please try again...!", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // A reply that arrived but lacks status "success" is handled exactly like
                        // a parse failure.
                        Utils.showProgressView(
                            mActivity.window,
                            mActivity.findViewById(R.id.progressView),
                            false
                        )
                        Toast.makeText(mContext,"Server error please try again...!", Toast.LENGTH_SHORT).show()
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    Utils.showProgressView(
                        mActivity.window,
                        mActivity.findViewById(R.id.progressView),
                        false
                    )
                    Toast.makeText(mContext,"Server error please try again...!", Toast.LENGTH_SHORT).show()
                    // The Volley error is logged under the DATA tag after the user has been
                    // notified.
                    Timber.tag("DATA").d("onErrorResponse: %s", error)
                }) {
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = java.util.HashMap()
                    // The token comes from settings with an empty default, in which case the
                    // header becomes just "Bearer ".
                    params["Authorization"] = "Bearer " + ApplicationSettings.read("token","")
                    return params
                }
            }
            // The retry policy is attached before queueing, because the queue uses whatever policy
            // the request carries when it is sent.
            Utils.retryPolicy(jsObjRequest1)
            // The safe call skips queueing when getInstance returns null. In that case no callback
            // runs, so the overlay is never hidden.
            WebApiRequest.getInstance(mContext)?.addToRequestQueue(jsObjRequest1)
        } catch (ignored: Exception) {
            // failures while building or queueing the request are silently ignored
        }
    }

}
