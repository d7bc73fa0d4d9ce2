package com.selvatra.cristo.model

/**
 * A group header holding only the name its children are keyed by.
 */
class CommonParentBeanForNewModule(
    var name: String
)
