/*
 * Wraps an optional list of menu entries; the no-arg constructor stores null.
 */
package com.selvatra.cristo.model

import java.util.ArrayList

class ViewPagerMenuBean(
    var list: ArrayList<MenuModel>?
){
    constructor(): this(null)
}
