/*
 * Holds the fields shown for one province community; each property is a mutable plain value.
 */
package com.selvatra.cristo.module.province

class ProvinceCommunityBean(
    var id: Int,
    var name: String,
    var position: String,
    var ministry: String,
    var diocese: String,
    var parish: String,
    var superior: String,
    var address: String,
    var email: String,
    var phone: String,
    var mobile: String
)
