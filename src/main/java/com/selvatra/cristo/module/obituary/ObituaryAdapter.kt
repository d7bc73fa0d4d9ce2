/*
 * Binds ObituaryBean entries to RecyclerView rows and filters them by name. The constructor's list
 * is kept in mTempList as the source for every filter pass, while mObituaryList holds the rows
 * shown and is replaced by publishResults. When a row's death date text matches today's day and
 * month, it shows an animated candle icon.
 */
package com.selvatra.cristo.module.obituary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.selvatra.cristo.R
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ObituaryAdapter (
        private val mContext: Context,
        private var mObituaryList: List<ObituaryBean>
    ) : RecyclerView.Adapter<ObituaryAdapter.ViewHolder>() {
    /**
     * Never reassigned after init, so every search runs against the full original list, and
     * clearing the query brings back every row.
     */
    private val mTempList: List<ObituaryBean>

        init {
        mTempList = mObituaryList
    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val contactView = LayoutInflater.from(parent.context)
                .inflate(R.layout.obituary_list, parent, false)
        return ViewHolder(contactView)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The position indexes the currently filtered list, not mTempList.
        val mCurrentEvent= mObituaryList[position]
        holder.textViewName.text= mCurrentEvent.name

        holder.textViewDeathDate.text = mCurrentEvent.deathDate

        // The formatted date and time is only printed, and nothing else reads strDate.
        val c: Calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss")
        val strDate: String = simpleDateFormat.format(c.getTime())
        println("Date and time = $strDate")

        // The "dd-MMMM" pattern uses the default locale and gives text like "07-March", which the
        // replace turns into "07 - March". A deathDate of "07 - march" then matches on 7 March,
        // because case is ignored.
        val df = SimpleDateFormat("dd-MMMM")
        val formattedDate = df.format(Date())
        val birthday = formattedDate.replace("-", " - ")
        println("Current Date = $birthday")


        // The else branch is needed because holders are recycled. Without it, a row reused from a
        // matching entry would keep the candle and animation.
        if(mCurrentEvent.deathDate.equals(birthday,ignoreCase = true)){
            holder.birthDayImageShake.setImageResource(R.drawable.ic_candle)
            holder.birthDayImageShake.visibility = View.VISIBLE
            val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.image_animation)
            holder.birthDayImageShake.animation = animation
        } else
            holder.birthDayImageShake.visibility = View.GONE
        // For two specific application ids the placeholder thumbnail is the female icon. Every
        // other app id uses the generic no-image drawable.
        if(mContext.packageName.equals("com.boscosoft.instituteBlessedVirginMary",ignoreCase = true)
            || mContext.packageName.equals("com.boscosoft.stAnnesChennaiProvince",ignoreCase = true) ){
            Glide.with(mContext).load(mCurrentEvent.image)
                    .thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon))
                    .into(holder.imageViewTeam)
        }else {
            Glide.with(mContext).load(mCurrentEvent.image)
                    .thumbnail(Glide.with(mContext).load(R.drawable.no_image))
                    .into(holder.imageViewTeam)
        }

    }
    override fun getItemCount(): Int {
        return mObituaryList.size
    }

    /**
     * Returns a new Filter on each call. Android runs performFiltering on a worker thread and
     * publishResults on the main thread.
     */
    fun getFilter(): Filter {

        return object : Filter() {

            override fun performFiltering(input: CharSequence): FilterResults {

                val oReturn = FilterResults()
                // An empty query yields the untouched full list.
                if (input.isEmpty()) oReturn.values = mTempList else {

                    val resultList = ArrayList<ObituaryBean>()
                    for (i in mTempList.indices) {
                        // Case-insensitive substring match in the default locale, so "jo" matches
                        // both "John" and "Marjorie".
                        if (mTempList[i].name.lowercase(Locale.getDefault())
                                    .contains(input.toString().lowercase(Locale.getDefault()))
                        ) resultList.add(mTempList[i])
                    }
                    oReturn.values = resultList
                }
                return oReturn
            }

            override fun publishResults(constraint: CharSequence, oResults: FilterResults) {
                // The shown list becomes the filter result. An empty result shows a toast, and the
                // redraw still happens.
                mObituaryList = oResults.values as ArrayList<ObituaryBean>
                if (mObituaryList.isEmpty())
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT)
                            .show()
                notifyDataSetChanged()

            }
        }
    }


    inner class ViewHolder( itemView: View): RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById(R.id.textViewDeathDayPersonName)
        var textViewDeathDate: TextView = itemView.findViewById(R.id.textViewDeathDate)
        var textViewAge:TextView? = null
        var imageViewTeam:ImageView = itemView.findViewById(R.id.imagePerson)
        var birthDayImageShake:ImageView = itemView.findViewById(R.id.idDeathSadImg)
    }

}
