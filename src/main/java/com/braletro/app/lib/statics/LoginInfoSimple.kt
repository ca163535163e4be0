package com.braletro.app.lib.statics

/**
 * The signed-in user that StaticsManager adds to every event.
 */
data class LoginInfoSimple(
    val uid: String?,
    val uname: String?,
    val ucoid: String?,
    val uconame: String?,
    val uclas: String?
)
