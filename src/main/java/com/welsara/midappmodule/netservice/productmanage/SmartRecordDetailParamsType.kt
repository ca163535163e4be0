/*
 * Concrete RefParamsType subclass fixing its type argument to RecordDetailModel, matching
 * SmartRecordDetailConverter's target class.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.process.RecordDetailModel

class SmartRecordDetailParamsType : RefParamsType<RecordDetailModel>()
