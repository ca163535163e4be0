/*
 * Empty subclass that fixes RefParamsType's type argument to a nullable ArrayList of
 * ProcessInputNodeModel entries.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.production.ProcessInputNodeModel

class ProductManageApiGetAllProcessInputNodesAllType : RefParamsType<ArrayList<ProcessInputNodeModel>?>()
