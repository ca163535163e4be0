/*
 * Subclass that fixes DescriptionWebModel? as RefParamsType's generic argument, keeping it in the
 * class signature despite erasure.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.DescriptionWebModel

class DescriptionWebType : RefParamsType<DescriptionWebModel?>() {
}
