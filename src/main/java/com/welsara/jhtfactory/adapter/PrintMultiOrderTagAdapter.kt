/*
 * Binds SKU rows for a print dialog, each showing a picture, identifiers and an editable quantity.
 * convert hands every item to bindGroupData, which casts item.data to SkuModelModel. The dialog df
 * provides the lifecycle for image loading and click handling, and the context for the image
 * viewer. A listener passed to setParentTextChangeListener before rows bind is attached to each
 * quantity field, with the row's GroupItem stored in the field's tag.
 */
package com.welsara.jhtfactory.adapter

import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.dd.MEditText
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.PrintOrderTagDialog
import com.welsara.jhtfactory.model.GroupItem
import com.welsara.midappmodule.model.response.good.SkuModelModel
import com.welsara.midappmodule.widget.image.ShowImageListActivity

/**
 * 打印多条码
 */
class PrintMultiOrderTagAdapter(private val df: PrintOrderTagDialog) :
    BaseMultiItemQuickAdapter<GroupItem, BaseViewHolder>(null) {
    /**
     * Attached to every bound quantity field; the field's tag carries its GroupItem so the
     * listener can tell which row was edited.
     */
    private var printTextChangedListener: MEditText.OnTextChangedListener? = null
    private var textChangedListener: MEditText.OnTextChangedListener? = null

    /**
     * GroupItem's item type selects the layout: type 0 uses the order layout and type 1 uses the
     * goods sub-item layout.
     */
    init {
        addItemType(0, R.layout.multi_print_item_order)
        addItemType(1, R.layout.multi_product_print_sub_item_goods)
    }

    fun setTextChangedListener(textChangedListener: MEditText.OnTextChangedListener?) {
        this.textChangedListener = textChangedListener
    }

    fun setParentTextChangeListener(textChangedListener: MEditText.OnTextChangedListener?) {
        this.printTextChangedListener = textChangedListener
    }

    override fun convert(helper: BaseViewHolder, groupItem: GroupItem) {
        bindGroupData(helper, groupItem)
    }


    private fun bindGroupData(
        helper: BaseViewHolder,
        item: GroupItem
    ) {
        val skuModel = item.data as SkuModelModel
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)
        ivPic.glideIntoAsBitmapPath(
            df,
            skuModel.pic,
            8
        )
        // Picture clicks go through preventMultipoint, bound to the dialog's view lifecycle. A
        // click opens the image viewer with this single URL, and a null pic becomes an empty
        // string. Nothing opens once the dialog has no context.
        ivPic.preventMultipoint(df.viewLifecycleOwner)
            .subscribe {
                val context = df.context
                if (context != null) {
                    ShowImageListActivity.statActivity4Url(context, arrayListOf(skuModel.pic ?: ""))
                }
            }
        helper.setText(R.id.tv_i_id, skuModel.iId)
        helper.setText(R.id.tv_name, skuModel.name)

        val edQty = helper.getView<MEditText>(R.id.ed_qty_group)
        // With no parent listener set, the field gets neither a tag nor a listener.
        if (printTextChangedListener != null) {
            edQty.tag = item
            edQty.setOnTextChangedListener(printTextChangedListener)
        }
        // The last row gets Done and every other row gets Next. For example, with 3 rows only
        // position 2 gets Done.
        if (helper.bindingAdapterPosition == data.size - 1) {
            edQty.setImeOptions(EditorInfo.IME_ACTION_DONE)
        } else {
            edQty.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        }
        // A zero quantity shows an empty field. For "0", compareTo gives 0, so the text is "". For
        // "5", the text is shown and the cursor moves to index 1, the end.
        var qty = skuModel.qty ?: ""
        edQty.setText(if (NumberUtils.compareTo("0", qty) != 0) qty else "")
        if (NumberUtils.compareTo(qty, "0") > 0) {
            edQty.setSelection(qty.length)
        }
    }
}
