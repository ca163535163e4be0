/*
 * Fixes RefParamsType to OutFactoryAnalysisInfoModel; it is the type argument for
 * FactoryAnalysisResponseMapper.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.report.OutFactoryAnalysisInfoModel

class FactoryAnalysisParamsType : RefParamsType<OutFactoryAnalysisInfoModel>()
