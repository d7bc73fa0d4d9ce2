package com.selvatra.cristo.module.province

/**
 * One province's details, shown as the single child row under that province's group.
 */
class ProvinceChildBean(
    var id: Int,
    var name: String,
    var code: String,
    var instituteType: String,
    var superiorId: String,
    var establishmentYear: String,
    var houseId: String,
    var email: String,
    var mobile: String,
    var phone: String,
    var flag: String
)
