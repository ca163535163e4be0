/*
 * Concrete RefParamsType subclass fixing its type argument to SizeComparisonModel, matching
 * SizeComparisonConverter's target class.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.SizeComparisonModel

class SizeComparisonParamsType : RefParamsType<SizeComparisonModel>()
