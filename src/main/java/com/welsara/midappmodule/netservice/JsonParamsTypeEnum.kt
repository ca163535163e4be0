package com.welsara.midappmodule.netservice

/**
 * Shape of a JSON request body. DATA (the gateway's webapi): the values under "data", paging under
 * "page". NONE (user centre login/registration, the vendor update check): the values themselves
 * at the top level.
 */
enum class JsonParamsTypeEnum {
    DATA,
    NONE,
}
