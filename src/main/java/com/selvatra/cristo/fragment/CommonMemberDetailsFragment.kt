/*
 * Shows one member's details that arrive as fragment arguments. onCreateView reads string keys
 * from the arguments bundle, writes them into the bound layout and loads the image with Glide. It
 * also wires the back arrow, two bottom buttons that navigate to the home and menu destinations, a
 * call button and an email link. Context and activity are cached in onCreate, which runs before
 * onCreateView, so the `!!` uses there depend on that order. onViewCreated adds nothing beyond the
 * superclass.
 */
package com.selvatra.cristo.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentCommonMemberDetailsBinding
import com.selvatra.cristo.utils.Utils
import com.bumptech.glide.Glide

class CommonMemberDetailsFragment : Fragment() {

    private var name: String = ""
    private var category: String = ""

    /**
     * Nullable, unlike the other fields; the email click handler treats null, the literal text
     * "null" and an empty string alike as having no address.
     */
    private var email: String? = ""
    private var belongTo: String = ""

    private var role: String = ""
    private var mobile: String = ""

    private var image: String = ""
    var mBinding: FragmentCommonMemberDetailsBinding? = null
    var mContext: Context? = null
    var mActivity: Activity? = null
    private var mMemberId = 0
    var userId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context
        mActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCommonMemberDetailsBinding.inflate(inflater, container, false)
        // Only the action bar part of the shared search layout is used here, so the search field
        // is hidden.
        mBinding!!.searchLayout.editTextSubjectSearch.visibility = View.GONE
        Utils.hideKeyboard(mActivity)
        val bundle = arguments
        // With no arguments every field stays empty, the views keep their layout text and no image
        // request is made.
        if (bundle != null) {
            name = bundle.getString("name","")
            category = bundle.getString("category","")
            belongTo = bundle.getString("belongTo","")
            role = bundle.getString("role","")
            image = bundle.getString("image","")
            mobile = bundle.getString("mobile","")
            email = bundle.getString("email","")

            mBinding!!.searchLayout.actionbar.textViewLocation.text = name
            mBinding!!.email.text = email
            mBinding!!.phone.text = mobile
            mBinding!!.category.text = category
            mBinding!!.roleName.text = role

            mBinding!!.belongTo.text = belongTo


            // The same thumbnail shows while loading and when loading fails, for example on an
            // empty image string.
            val req = Glide.with(mContext!!)
                .load(image)
                .placeholder(R.drawable.no_image_thumbnail)
                .error(R.drawable.no_image_thumbnail)

            req.into(mBinding!!.memberImage)

        }
        mBinding!!.searchLayout.actionbar.imageRefresh.visibility = View.GONE

        mBinding!!.searchLayout.actionbar.imageViewBackForImage.setOnClickListener {
            // Acts like the system back action, then hides the keyboard for the activity.
            mActivity!!.onBackPressed()
            Utils.hideKeyboard(mActivity)
        }


        mBinding!!.idBottomHomeBtn.setOnClickListener { view ->
            Navigation.findNavController(view)
                .navigate(R.id.action_commonMemberDetailFragment_to_navigation_home)
        }

        mBinding!!.idBottomMenuBtn.setOnClickListener { view ->
            Navigation.findNavController(view)
                .navigate(R.id.action_commonMemberDetailFragment_to_menusDashboardFragment)
        }

        mBinding!!.idMakeCalls.setOnClickListener {
            // The number is read back from the phone view, not the mobile field, and trimmed of
            // spaces and control characters before Utils.getCountryCode processes it.
            Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(mBinding!!.phone.text.toString().trim { it <= ' ' }),"")

        }

        mBinding!!.email.setOnClickListener {
            val setMail = email
            if(setMail == null || setMail == "null" || setMail==""){
                Toast.makeText(mContext,"No Mail Found ", Toast.LENGTH_SHORT).show()
            }else{
                val i = Intent(
                    Intent.ACTION_SEND
                )
                i.type = "text/plain"
                // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in a
                // one-element array.
                i.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(email!!)
                )

                // The chooser with an empty title lets the user pick which app handles the
                // text/plain send.
                mContext!!.startActivity(Intent.createChooser(i, ""))
            }

        }
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


}
