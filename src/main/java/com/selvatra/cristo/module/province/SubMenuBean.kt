package com.selvatra.cristo.module.province

/**
 * One submenu row: its name and whether it is the selected one.
 */
class SubMenuBean(
    var name: String,
    var isActive: Boolean
)
