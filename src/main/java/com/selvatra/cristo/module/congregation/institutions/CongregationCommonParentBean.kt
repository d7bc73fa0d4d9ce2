package com.selvatra.cristo.module.congregation.institutions

/**
 * One institution's group header; its name is the key of its child row.
 */
class CongregationCommonParentBean(
    var name: String
)
