/*
 * Names ArrayList<GroupModel> as the RefParamsType argument, kept in the class's generic supertype
 * where reflection can read it at runtime.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.GroupModel

class GetWorkPriceSuiteTypeRefParams : RefParamsType<ArrayList<GroupModel>>()
