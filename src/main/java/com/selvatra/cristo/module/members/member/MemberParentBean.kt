/*
 * Plain mutable holder pairing a numeric id with a name and image string.
 */
package com.selvatra.cristo.module.members.member

class MemberParentBean(var id:Int, var name:String, var image:String)
