package com.selvatra.cristo.module.notification

/**
 * One notification of the province list; the date is kept as the server's text.
 */
class NotificationListBean(
    var id: Int,
    var title: String,
    var date: String,
    var description: String
)
