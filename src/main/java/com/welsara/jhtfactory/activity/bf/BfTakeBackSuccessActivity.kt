/*
 * Confirms a saved take-back by showing the quantity received in the "qty" extra. Its scan button
 * opens ScanWeiwaiActivity and closes this screen, so Back does not return here.
 */
package com.welsara.jhtfactory.activity.bf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.jhtfactory.R

class BfTakeBackSuccessActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context?, qty: String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, BfTakeBackSuccessActivity::class.java)
            intent.putExtra("qty", qty)
            context.startActivity(intent)
        }
    }

    private val qty: String? by lazy { intent.getStringExtra("qty") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bf_take_back_success)
        initTitleLayout("委外收回菲票")
        // If the "qty" extra is missing, the template prints the text "null".
        setText(R.id.tv_qty, "本次回收数量 $qty")
        findViewById<View>(R.id.btn_scan).setOnClickListener {
            ScanWeiwaiActivity.startActivity(this)
            finish()
        }
    }
}
