/*
 * Binds each PrinterModel into a list row. The row shows the printer name with a styled "(云)"
 * suffix, the print settings (with "-" for any missing value) and the selection state. The
 * template row is shown only for printers whose setting has a positive ptId.
 */
package com.welsara.midappmodule.activity.print

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.StringUtil
import com.welsara.midappmodule.R
import com.welsara.midappmodule.model.model.PrinterModel

internal class CloudPrinterAdapter : BaseQuickAdapter<PrinterModel, BaseViewHolder>(
    R.layout.item_cloud_printer
) {
    override fun convert(helper: BaseViewHolder, item: PrinterModel) {
        val setting = item.setting
        val mPrinterName = helper.getView<TextView>(R.id.tv_printer)
        // A null name shows only "-", so the suffix styling on the next line has no "(云)" text to
        // match.
        mPrinterName.text = if (item.name != null) item.name + "(云)" else "-"
        StringUtil.setSignedTxtSpan(mPrinterName, 0, Color.parseColor("#7C8598"), 0, "(云)")
        helper.setText(R.id.tv_model, setting?.templateName ?: "-")
        helper.setText(R.id.tv_copies, setting?.copies ?: "-")
        helper.setText(R.id.tv_paper_size, setting?.paperSize ?: "-")
        // The label text and the container's selected state both come from item.selected, so the
        // two always agree.
        helper.setText(R.id.tv_selecor_tip, if (item.selected) "已选择" else "选择")
        helper.getView<View>(R.id.layout_content_cloud).isSelected = item.selected
        // The template row is hidden when setting is null or ptId converts to zero or less through
        // StringUtil.toInt.
        helper.setVisible(R.id.layout_model, setting != null && StringUtil.toInt(setting.ptId) > 0)
    }
}
