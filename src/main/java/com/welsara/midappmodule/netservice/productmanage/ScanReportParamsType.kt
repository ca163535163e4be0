/*
 * Concrete RefParamsType subclass with its type argument fixed to WorkReportingReportModel, the
 * same class ScanReportConverter targets.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.workreporting.WorkReportingReportModel

class ScanReportParamsType : RefParamsType<WorkReportingReportModel>()
