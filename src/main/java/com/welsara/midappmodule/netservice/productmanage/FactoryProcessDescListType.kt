/*
 * Subclass that keeps ArrayList<FactoryProcessDesc3Model?>? as RefParamsType's generic argument,
 * readable in its supertype despite erasure.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.FactoryProcessDesc3Model

class FactoryProcessDescListType : RefParamsType<ArrayList<FactoryProcessDesc3Model?>?>() {
}
