package com.selvatra.cristo.module.province.province_heads

/**
 * One head member's contact details, shown as the child row under that member's group.
 */
class ProvinceHeadsBean(
    var memberName: String,
    var memberMobile: String,
    var memberEmail: String,
    var memberRole: String
)
