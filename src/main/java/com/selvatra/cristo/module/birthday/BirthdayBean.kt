/*
 * Holds one person's list entry as mutable fields, keeping dates, mobile number and image as
 * strings.
 */
package com.selvatra.cristo.module.birthday

class BirthdayBean(
    var id: Int,
    var partnerId: Int,
    var name: String,
    var birthday: String,
    var belong_to: String,
    var order: String,
    var birthOrdination: String,
    var mobile: String,
    var image: String,
    var isBday: String
)
