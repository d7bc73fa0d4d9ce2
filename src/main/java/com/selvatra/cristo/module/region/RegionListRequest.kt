/*
 * Sends an authenticated GET whose JSON reply goes to the given listeners, reading the bearer
 * token from stored settings each time the headers are built.
 */
package com.selvatra.cristo.module.region

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.utils.ApplicationSettings
import org.json.JSONObject

class RegionListRequest(
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.GET, url, null, listener, errorListener) {

    /**
     * Returns a new map holding only Authorization; an unset token gives "Bearer " with nothing
     * after it.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["Authorization"] =
            "Bearer " + ApplicationSettings.read("token", "")
        return params
    }
}
