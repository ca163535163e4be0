/*
 * Binds RefParamsType to ArrayList<SuiteTypeModel> for the deprecated getFactorySuiteList call.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.SuiteTypeModel

class FactorySuiteListParamsType : RefParamsType<ArrayList<SuiteTypeModel>>()
