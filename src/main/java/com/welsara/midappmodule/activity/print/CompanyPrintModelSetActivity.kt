/*
 * Shows PrintModelSetFragment full screen and passes on the print config request and the source
 * string from the intent. The static starter fills those two extras and launches for result with
 * code 1001, so the calling fragment gets onActivityResult.
 */
package com.welsara.midappmodule.activity.print

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.midappmodule.R
import com.welsara.midappmodule.model.request.PrintConfigRequestModel

/**
 * 打印模板设置页面，承载 PrintModelSetFragment
 */
class CompanyPrintModelSetActivity : BaseActivity() {

    /**
     * Without a request extra, an empty PrintConfigRequestModel is used instead of null.
     */
    private val mRequestModel by lazy {
        intent.getSerializableExtra("request") as? PrintConfigRequestModel ?: PrintConfigRequestModel()
    }
    /**
     * A missing source becomes an empty string.
     */
    private val mSource by lazy { intent.getStringExtra("source") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_print_set)
        initTitleLayout("打印设置")

        // The fragment reads the source as its "from" argument; the request model decides what it
        // loads and saves.
        val fragment = PrintModelSetFragment()
        fragment.arguments = Bundle().apply { putString("from", mSource) }
        fragment.setRequestModel(mRequestModel)
        // replace runs on every onCreate, so a recreated activity swaps in a fresh fragment in
        // place of any restored one.
        supportFragmentManager.beginTransaction().replace(R.id.fl, fragment).commit()
    }

    companion object {

        /**
         * 进入打印模板设置；请求码 1001，返回后打印机列表重新加载
         */
        @JvmStatic
        fun startActivity(fragment: Fragment, request: PrintConfigRequestModel, source: String) {
            val intent = Intent(fragment.activity, CompanyPrintModelSetActivity::class.java)
            intent.putExtra("request", request)
            intent.putExtra("source", source)
            fragment.startActivityForResult(intent, 1001)
        }
    }
}
