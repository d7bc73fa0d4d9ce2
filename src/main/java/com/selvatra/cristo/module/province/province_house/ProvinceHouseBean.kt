/*
 * Holds the fields shown for one province house; each property is a mutable plain value.
 */
package com.selvatra.cristo.module.province.province_house

class ProvinceHouseBean(
    var id: Int,
    var name: String,
    var superior: String,
    var ministry: String,
    var year: String,
    var address: String,
    var email: String,
    var phone: String,
    var mobile: String,
    var image: String
)
