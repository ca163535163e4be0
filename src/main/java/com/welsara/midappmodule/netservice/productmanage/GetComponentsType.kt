/*
 * Subclass that keeps ArrayList<ProcessModel> as RefParamsType's generic argument in its supertype
 * signature, beyond erasure.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.production.ProcessModel

class GetComponentsType : RefParamsType<ArrayList<ProcessModel>>() {
}
