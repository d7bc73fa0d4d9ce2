/*
 * One menu entry with an int image, a name and a count; the no-arg constructor leaves the image at
 * 0 and both texts null.
 */
package com.selvatra.cristo.model

class MenuModel {

    var menuImage = 0

    var menuName: String? = null
    var menuCount: String? = null


    constructor()
    constructor(menuImage: Int, menuName: String?, menuCount: String?){
        this.menuImage = menuImage
        this.menuName = menuName
        this.menuCount = menuCount
    }
}
