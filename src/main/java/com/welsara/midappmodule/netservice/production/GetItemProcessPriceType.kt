/*
 * Empty RefParamsType subclass with type argument ItemProcessModel, used by getItemProcessPrice.
 */
package com.welsara.midappmodule.netservice.production

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.ItemProcessModel

class GetItemProcessPriceType:RefParamsType<ItemProcessModel>() {
}
