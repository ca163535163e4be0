/*
 * Lets the user search a user list that is loaded once at startup and pick one entry. A bottom
 * sheet then starts either a scan flow or a manual flow, each given the chosen user's id and name.
 * onCreate sets the layout, attaches the adapter and listeners, then starts the load. Typing
 * filters the loaded list into the adapter, and tapping a result opens the choice sheet.
 */
package com.welsara.jhtfactory.activity.bf

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.adapter.BfSubstituteTicketAdapter
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.user.UserApi

@Deprecated("3.0版本废弃")
class BfSubstituteTicketActivity : BaseActivity() {

    companion object{
        //跳转
        fun startActivity(activity: BaseActivity) {
            val intent = Intent(activity, BfSubstituteTicketActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val mAdapter by lazy {
        BfSubstituteTicketAdapter()
    }
    /**
     * Stays null until getUsers succeeds, so a search typed before then fills the adapter with an
     * empty list.
     */
    private var mUserList:ArrayList<UserModel>? = null

    private val mRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView)
    }

    private val mSearchEdit by lazy {
        findViewById<EditText>(R.id.ed_search)
    }

    private val mBottomLayout by lazy {
        findViewById<View>(R.id.layout_bottom)
    }

    private val mHandleDoBtn by lazy {
        findViewById<View>(R.id.btn_handle_do)
    }

    private val mScanBtn by lazy {
        findViewById<View>(R.id.btn_scan)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bf_substitute_ticket)

        initView()
        initListener()
        getUsers()
    }

    private fun initView(){
        initTitleLayout("代人入菲")

        mRecyclerView.adapter = mAdapter
    }

    private fun initListener(){
        mSearchEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged( p0: Editable?) {
                val key = p0.toString()
                // An empty search box clears the results instead of showing every user.
                if(key.isEmpty()){
                    mAdapter.setList(null)
                }
                else{
                    val list = ArrayList<UserModel>()
                    mUserList?.let {
                        for(bean in it){
                            // This is a case-sensitive substring match on the name, and users with
                            // a null name never match.
                            if(bean.name?.contains(key) == true){
                                list.add(bean)
                            }
                        }
                    }
                    mAdapter.setList(list)

                }

            }

        })

        mHandleDoBtn.setOnClickListener {

        }

        mScanBtn.setOnClickListener {

        }

        // The position indexes the adapter's current filtered list, not mUserList.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            showDfType(item.id, item.name)
        }
    }

    /**
     * Offers two options built only from display names. The choice is matched by name: the scan
     * option opens ScanDoActivity, and anything else opens the manual entry screen.
     */
    private fun showDfType(substituteUserId:String, substituteUserName:String){
        val list = ArrayList<DFModelBeanImpl>()
        val m1 = DFModelBeanImpl("扫码入菲")
        list.add(m1)
        val m2 = DFModelBeanImpl("手动入菲")
        list.add(m2)

        DFModelBottom.show(supportFragmentManager,"请选择入菲方式", list){
            if(it.name == "扫码入菲"){
                ScanDoActivity.startActivity(this,"扫菲", substituteUserId = substituteUserId, substituteUserName = substituteUserName )
            }
            else{
                BfTicketInfoActivity.startFromManualActivity(this,substituteUserId, substituteUserName)
            }
        }
    }

    /**
     * Shows a progress indicator until the call ends either way. Success only stores the list for
     * the search filter and shows nothing by itself. Failure shows the error message in a dialog.
     */
    private fun getUsers(){
        showProgress()
        UserApi.getUsers()
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                mUserList = it
            },{
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }
}
