/*
 * Shows people as RecyclerView rows and highlights those whose stored birthday text matches
 * today's day and month, adding call, SMS and WhatsApp actions for them. Rows are bound from
 * mBirthdayList, while mTempList keeps the list given at construction, so the filter always
 * searches the full set. The filter from getFilter replaces mBirthdayList with the name matches
 * and triggers a full rebind. sendSms builds the greeting text that the SMS and WhatsApp actions
 * share.
 */
package com.selvatra.cristo.module.birthday

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.selvatra.cristo.R
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("LocalVariableName")
class BirthdayAdapter(
    private val mContext: Context,
    private var mBirthdayList: List<BirthdayBean>
) :
    RecyclerView.Adapter<BirthdayAdapter.ViewHolder>() {
    /**
     * Holds the constructor list and is never reassigned, so clearing the filter constraint brings
     * back every entry.
     */
    private val mTempList: List<BirthdayBean> = mBirthdayList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.birthday_list, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes the current list, which may be filtered; getItemCount reports the size
        // of this same list.
        val partner: BirthdayBean = mBirthdayList[position]
        holder.textViewName.text = partner.name
        holder.txtBirthDate.text = partner.birthday
        holder.belong_to.text = partner.belong_to
        val c = Calendar.getInstance()
        val df = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss")
        val formattedDate = df.format(c.time)
        println("Date and time = $formattedDate")

        // Formats today as a two-digit day and the full month name in the default locale, then
        // widens the dash to " - ". partner.birthday must have this exact shape, compared without
        // case, for the row to count as today.
        val df1 = SimpleDateFormat("dd-MMMM")
        val formattedDate1 = df1.format(Date()).replace("-", " - ")

        println("Current Date = $formattedDate1")
        if (partner.birthday.equals(formattedDate1, true)) {
            // For a matching row, an isBday of "ordination" in any case gets the ordination icon,
            // and every other value gets the birthday icon.
            if (partner.isBday.equals("ordination", true)) {
                holder.birthDayImageShake.setImageResource(R.drawable.ic_ordination)
            } else {
                holder.birthDayImageShake.setImageResource(R.drawable.ic_birthday_icon)
            }
            // Both branches set every visibility because holders are recycled. If one were left
            // out, a highlighted row's icons could appear on a later row that does not match.
            holder.birthDayImageShake.visibility = View.VISIBLE
            holder.iconCall.visibility = View.VISIBLE
            holder.iconMessage.visibility = View.VISIBLE
            holder.iconWhatsApp.visibility = View.VISIBLE
            holder.animation.visibility = View.VISIBLE
            // The shake animation is loaded on each bind, and only for matching rows.
            val animation = AnimationUtils.loadAnimation(mContext, R.anim.image_animation)
            holder.birthDayImageShake.animation = animation
        } else {
            holder.birthDayImageShake.visibility = View.GONE
            holder.iconCall.visibility = View.GONE
            holder.iconMessage.visibility = View.GONE
            holder.iconWhatsApp.visibility = View.GONE
            holder.animation.visibility = View.GONE
        }
        // Two specific application package names get a female placeholder thumbnail while Glide
        // loads partner.image; every other package uses a generic no-image placeholder.
        if (mContext.packageName.equals("com.boscosoft.instituteBlessedVirginMary", true)
            || mContext.packageName.equals("com.boscosoft.stAnnesChennaiProvince", true)
        ) {
            Glide.with(mContext)
                .load(partner.image)
                .thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon))
                .into(holder.imageViewTeam)
        } else {
            Glide.with(mContext)
                .load(partner.image)
                .thumbnail(Glide.with(mContext).load(R.drawable.no_image))
                .into(holder.imageViewTeam)
        }
        // Listeners are attached again on each bind so that they capture this position's partner
        // rather than one left over from a recycled row.
        holder.iconCall.setOnClickListener {
            // Dialing happens only when the number is not null, not the literal text "null", not
            // empty and not a dashed placeholder. Otherwise a toast is shown.
            if (partner.mobile != null && partner.mobile != "null" && partner.mobile != "" && partner.mobile != "-----") {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + partner.mobile)
                mContext.startActivity(intent)
            } else {
                Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show()
            }
        }
        // Opens an SMS app with the number in the sms: URI and the greeting from sendSms as the
        // body. An ActivityNotFoundException thrown by startActivity is caught and reported with a
        // toast.
        holder.iconMessage.setOnClickListener {
            try {
                if (partner.mobile != null && partner.mobile != "null" && partner.mobile != "") {
                    val smsIntent = Intent(Intent.ACTION_SENDTO)
                    smsIntent.addCategory(Intent.CATEGORY_DEFAULT)
                    smsIntent.type = "vnd.android-dir/mms-sms"
                    smsIntent.putExtra("sms_body", sendSms(partner.isBday, partner.name));
                    smsIntent.data = Uri.parse("sms:" + partner.mobile)
                    mContext.startActivity(smsIntent);
                } else {
                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(mContext, "Something wrong with your sms sender...", Toast.LENGTH_SHORT)
                    .show()
                Log.d("TAG", "SMS not Found")
            }
        }
        holder.iconWhatsApp.setOnClickListener {
            if (partner.mobile != null && partner.mobile != "null" && partner.mobile != "") {
                try {
                    val ph = partner.mobile.replace("+", "").replace(" ", "")
                    val sendIntent = Intent("android.intent.action.MAIN")
                    sendIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
                    sendIntent.putExtra("jid", "91$ph@s.whatsapp.net")
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        sendSms(partner.isBday, partner.name)
                    ) //pre-entered must be a string
                    // Switches the action to ACTION_SEND and limits the intent to the WhatsApp
                    // package. When that app is missing, startActivity throws
                    // ActivityNotFoundException, and the catch turns it into a toast.
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.setPackage("com.whatsapp")
                    sendIntent.type = "text/plain"
                    mContext.startActivity(sendIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(mContext, "No WhatsApp Found...", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Chooses the message from isBday: "birthday" in any case gives a birthday wish, and any other
     * value, "ordination" included, gives the ministry thank-you. The name follows "Dear" at the
     * end.
     */
    private fun sendSms(isBday: String, fatherName: String): String {
        return if (isBday.equals("birthday", true)) {
            "Wish you many more happy returns of the day... Dear $fatherName"
        } else {
            "Thank you for your loving service to the church. \n May God bless you abundantly in your priestly ministry. Dear $fatherName"
        }
    }

    /**
     * Counts the current list, so the count drops after filtering.
     */
    override fun getItemCount(): Int {
        return mBirthdayList.size
    }

    /**
     * Looks up each row view once, when the holder is created, so binding does not search the
     * layout again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var belong_to: TextView = itemView.findViewById(R.id.belong_to)
        var textViewName: TextView = itemView.findViewById(R.id.textViewBirthDayPersonName)
        var txtBirthDate: TextView = itemView.findViewById(R.id.textViewBirthDate)
        var imageViewTeam: ImageView = itemView.findViewById(R.id.imagePerson)
        var iconCall: ImageView = itemView.findViewById(R.id.icon_phone)
        var iconMessage: ImageView = itemView.findViewById(R.id.icon_message)
        var iconWhatsApp: ImageView = itemView.findViewById(R.id.icon_whatsApp)
        var birthDayImageShake: ImageView = itemView.findViewById(R.id.idBirthDayWishImg)
        var animation: LottieAnimationView = itemView.findViewById(R.id.animation)

    }

    /**
     * Filters by name only, as a case-insensitive substring match in the default locale.
     */
    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filteredResults: List<BirthdayBean>
                // An empty constraint returns mTempList itself, not a copy.
                if (constraint.toString().isEmpty()) {
                    filteredResults = mTempList
                } else {
                    val matches = ArrayList<BirthdayBean>()
                    // Walks the full original list in order, so matches keep their original order.
                    // For example, "jo" matches both "John" and "Major".
                    for (i in 0 until mTempList.size) {
                        if (mTempList[i].name.lowercase(Locale.getDefault())
                                .contains(constraint.toString().lowercase(Locale.getDefault()))
                        ) {
                            matches.add(mTempList[i])
                        }
                    }
                    filteredResults = matches
                }
                val results = FilterResults()
                results.values = filteredResults
                return results
            }

            /**
             * Swaps in the new list, shows a toast when nothing matched, and rebinds every row.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                mBirthdayList =
                    results.values as ArrayList<BirthdayBean>
                if (mBirthdayList.isEmpty()) Toast.makeText(
                    mContext,
                    "No Result Found !!!",
                    Toast.LENGTH_SHORT
                )
                    .show()
                notifyDataSetChanged()
            }
        }
    }
}
