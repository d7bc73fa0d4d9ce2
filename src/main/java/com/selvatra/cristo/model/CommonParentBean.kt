/*
 * Minimal holder for an id, a name and an image string.
 */
package com.selvatra.cristo.model

class CommonParentBean(
    var id: Int,
    var name: String,
    var image: String
)
