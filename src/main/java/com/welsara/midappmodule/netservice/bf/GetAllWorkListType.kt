/*
 * Subclasses RefParamsType with SalaryModel as its type argument, adding no members.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.SalaryModel

class GetAllWorkListType : RefParamsType<SalaryModel>() {

}
