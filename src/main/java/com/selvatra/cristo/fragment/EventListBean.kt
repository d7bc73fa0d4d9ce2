/*
 * Plain holder for one event; times, duration and stop stay raw strings.
 */
package com.selvatra.cristo.fragment

class EventListBean(
    var id: Int,
    var name: String,
    var start_datetime: String,
    var duration: String,
    var location: String,
    var stop: String,
    var stop_datetime: String,
    var category: String
)
