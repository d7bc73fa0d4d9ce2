/*
 * Plain holder for one obituary row, shown and filtered by ObituaryAdapter.
 */
package com.selvatra.cristo.module.obituary

class ObituaryBean (
    var name: String,
    var deathDate: String,
    var memberType: String,
    var image: String
)
