/*
 * Subclasses RefParamsType with Any as its type argument, adding no members.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType

class EditReportDetailType : RefParamsType<Any>() {

}
