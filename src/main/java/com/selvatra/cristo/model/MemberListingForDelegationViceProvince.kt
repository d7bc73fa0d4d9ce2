/*
 * Holds one member's display strings; all seven fields are non-null strings.
 */
package com.selvatra.cristo.model

class MemberListingForDelegationViceProvince(
        var memberName: String,
        var memberCategory: String,
        var belongTo: String,
        var role: String,
        var mobile: String,
        var image: String,
        var email: String
)
