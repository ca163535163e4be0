/*
 * Holds one user's assignment fields, each a nullable string that defaults to an empty string
 * rather than null.
 */
package com.welsara.midappmodule.model.response.user

data class AssignUserModel(
        val fpId: String? = "",
        val fpName: String? = "",
        val fpnId: String? = "",
        val fpnName: String? = "",
        val userId: String? = "",
        val userName: String? = ""
)
