/*
 * Binds RefParamsType to ArrayList<SuiteTypeModel> for the getFactorySuiteList3 call.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.SuiteTypeModel

class FactorySuiteList3ParamsType : RefParamsType<ArrayList<SuiteTypeModel>>()
