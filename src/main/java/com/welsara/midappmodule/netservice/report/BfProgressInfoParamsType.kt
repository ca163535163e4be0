/*
 * Binds RefParamsType to BFWorkProgressModel; ReportApi hands it to BfProgressInfoResponseMapper.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.report.BFWorkProgressModel

class BfProgressInfoParamsType : RefParamsType<BFWorkProgressModel>()
