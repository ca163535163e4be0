/*
 * Subclasses RefParamsType with HomeResponseModel as its type argument, adding no members.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.main.HomeResponseModel

class GetAppMenusType : RefParamsType<HomeResponseModel>() {

}
