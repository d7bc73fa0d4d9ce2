/*
 * Plain holder for one record with contact details, history and website; every field except id is
 * a string.
 */
package com.selvatra.cristo.model

class CommonChildBeanForNewModule(
    var id: Int,
    var name: String,
    var image_1920: String,
    var code: String,
    var superior_id: String,
    var establishment_year: String,
    var email: String,
    var mobile: String,
    var phone: String,
    var history: String,
    var website:String,
)
