package com.selvatra.cristo.model

/**
 * One dashboard background: a server image (id, name, image) or a bundled drawable (drawable, flag).
 */
class HomeBackground {

    var id = 0
    var name: String? = null
    var image: String? = null
    var drawable = 0
    var flag: String? = null

    constructor(id: Int, name: String?, image: String?) {
        this.id = id
        this.name = name
        this.image = image
    }

    constructor(drawable: Int, flag: String?) {
        this.drawable = drawable
        this.flag = flag
    }
}
