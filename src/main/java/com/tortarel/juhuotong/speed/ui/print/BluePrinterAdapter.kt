/*
 * Binds Bluetooth devices to single-text list rows, showing each device's name in tv_text, or --
 * when the name is null.
 */
package com.tortarel.juhuotong.speed.ui.print

import android.bluetooth.BluetoothDevice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.PermissionsUtil
import com.welsara.midappmodule.R

class BluePrinterAdapter: BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_text2,null) {

    override fun convert(helper: BaseViewHolder, item: BluetoothDevice) {
        // The device name is read only after the BLUETOOTH_CONNECT check passes; otherwise the
        // row's text is left untouched.
        if (PermissionsUtil.checkPermission(context, "android.permission.BLUETOOTH_CONNECT")) {
            helper.setText(R.id.tv_text, item.name ?: "--")
        }
    }
}
