/*
 * Holds one institution's details as mutable properties. The fragment builds one of these for each
 * institution in the server response and stores it as the only child of that institution's list
 * group.
 */
package com.selvatra.cristo.module.congregation.institutions

class CongregationCommonChildBean {
    var id : Int
    var name: String
    var image_1920: String
    var superior_id: String
    /**
     * This is the only nullable field. It stays null unless the ten-argument constructor supplies
     * a value.
     */
    var establishment_year: String? = null
    var email: String
    var mobile: String
    var phone: String
    var history: String
    var website: String
    constructor(
        id: Int,
        name: String,
        image_1920: String,
        superior_id: String,
        establishment_year: String?,
        email: String,
        mobile: String,
        phone: String,
        history: String,
        website: String
    ) {

        this.id = id
        this.name = name
        this.image_1920 = image_1920
        this.superior_id = superior_id
        this.establishment_year = establishment_year
        this.email = email
        this.mobile = mobile
        this.phone = phone
        this.history = history
        this.website = website
    }

    /**
     * This matches the first constructor but leaves out establishment_year, which keeps its null
     * default. The fragment's parser uses this form, so parsed records never carry a year.
     */
    constructor(
        id: Int,
        name: String,
        image_1920: String,
        superior_id: String,
        email: String,
        mobile: String,
        phone: String,
        history: String,
        website: String
    ) {

        this.id = id
        this.name = name
        this.image_1920 = image_1920
        this.superior_id = superior_id
        this.email = email
        this.mobile = mobile
        this.phone = phone
        this.history = history
        this.website = website
    }
}
