/*
 * Empty RefParamsType subclass whose type argument is ArrayList of IIdProductInfoModel, used by
 * getIIdProductInfo.
 */
package com.welsara.midappmodule.netservice.production

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.report.IIdProductInfoModel
import java.util.ArrayList

class GetIIdProductInfoType:RefParamsType<ArrayList<IIdProductInfoModel>>() {
}
