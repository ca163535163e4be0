/*
 * Picks a row layout for a mixed list from each item's runtime type. Null items and color headers
 * get the title layout, detail items the SKU layout, and loss entries the loss layout. TempModel
 * rows are split by key into remark or picture layouts, and any other item falls back to the title
 * layout.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.model.TempModel
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3ColorModel
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3ItemModel

internal class BaoGongDetail3LayoutSupport() : MultiTypeSupport<Any>{

    override fun getLayoutId(item: Any?, position: Int): Int {
        if (item == null) return R.layout.appm_item_bao_gong_detail_title3
        if (item is ReportInfoDetail3ColorModel) return R.layout.appm_item_bao_gong_detail_title3//颜色
        if (item is ReportInfoDetail3ItemModel) return R.layout.appm_item_bao_gong_detail_sku3//颜色明细
        if (item is LossReport3Model) return R.layout.appm_item_bao_gong_detail_loss3//颜色损耗
        if (item is TempModel){
            if (item.key == "remark")return R.layout.appm_item_bao_gong_detail_remark3//备注
            if (item.key == "pic")return R.layout.appm_item_bao_gong_detail_pic3//图片
            // A TempModel whose key is neither "remark" nor "pic" still uses the remark layout.
            return R.layout.appm_item_bao_gong_detail_remark3//备注
        }
        return R.layout.appm_item_bao_gong_detail_title3
    }
}
