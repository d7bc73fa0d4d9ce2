package com.selvatra.cristo.module.news

/**
 * One news item; the date is kept as the text shown.
 */
class NewsBean(
    var id: Int,
    var name: String,
    var state: String,
    var description: String,
    var date: String
)
