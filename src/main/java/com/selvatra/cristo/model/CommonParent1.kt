package com.selvatra.cristo.model

/**
 * A parent entry holding only an id and a name.
 */
class CommonParent1(
    var id: Int,
    var name: String
)
