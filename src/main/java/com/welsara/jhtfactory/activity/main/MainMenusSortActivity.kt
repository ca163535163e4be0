/*
 * Lets the user edit the home menu groups and save them to the server. The HomeResponseModel
 * passed in the "model" extra supplies groups through getNewMenuItems, which are copied into
 * mShowList. The keys of the first quick-access group are then copied into mSelectKeySet. The
 * outer list binds each group to a cached inner drag adapter. Add and remove clicks change
 * mShowList and mSelectKeySet together and then rebind everything. Save uploads mShowList and
 * returns RESULT_OK on success; callers start the screen through the companion helper with
 * REQUEST_CODE.
 */
package com.welsara.jhtfactory.activity.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.DragRecyclerViewAdapter
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.main.HomeGroupMenuItemModel
import com.welsara.midappmodule.model.response.main.HomeGroupMenuModel
import com.welsara.midappmodule.model.response.main.HomeResponseModel
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi

class MainMenusSortActivity : BaseActivity(){

    /**
     * This is null when the extra is missing, and onCreate then starts with an empty list.
     */
    private val mPutModel by lazy { intent.getParcelableExtra<HomeResponseModel>("model") }

    internal val mShowList = ArrayList<HomeGroupMenuModel>()
    internal val mRv by lazy { findViewById<RecyclerView>(R.id.rv) }

    /**
     * Holds the keys of items already in the quick-access group. A null key is stored as "", so
     * all keyless items share one entry, and duplicate keys collapse into one.
     */
    internal val mSelectKeySet = LinkedHashSet<String>()
    private val mSaveTv by lazy { findViewById<TextView>(R.id.save_tv) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_main_menus_sort)
        initTitleLayout("设置")

        mShowList.addAll(mPutModel?.getNewMenuItems() ?: arrayListOf())
        // Only the first group with quickAccess set counts as the quick-access group, here and in
        // the add handler.
        mShowList.firstOrNull { it.quickAccess }?.items?.forEach { item ->
            mSelectKeySet.add(item.key ?: "")
        }
        initRv()
        mSaveTv.preventMultipoint(this).subscribe{
            netSave()
        }
    }

    private fun netSave(){
        showProgress()
        // Uploads the same mutable list the click handlers edit, so the request carries the groups
        // exactly as they stand at save time.
        val param = HomeResponseModel(groupMenus = mShowList)
        ProductManageApi.saveUserAppMenu(param)
                .autoDispose2MainE(this)
                .subscribe({
                    dismissProgress()
                    showToast("保存成功")
                    setResult(Activity.RESULT_OK)
                    // The screen closes only on success; on error it stays open so the user can
                    // save again.
                    finish()
                }, {
                    dismissProgress()
                    showToast(it.message ?: "")
                })
    }

    private fun initRv(){
        mRv.adapter = object : BaseRecyclerViewAdapter<HomeGroupMenuModel>(R.layout.appm_item_main_menus_sort,mShowList){
            override fun convert(holder: BaseViewHolder, model: HomeGroupMenuModel, position: Int) {
                holder.getView<View>(R.id.title_ll).setNewVisibility(if(model.categoryName.isNullOrEmpty()) View.GONE else View.VISIBLE)
                holder.getView<TextView>(R.id.title_name_tv).text = model.categoryName
                holder.getView<View>(R.id.title_hint_ll).setNewVisibility(if(model.quickAccess) View.VISIBLE else View.GONE ) // 不是添加进常用的 不显示提示

                val rv = holder.getView<RecyclerView>(R.id.item_rv)
                // Rows are recycled, so the decoration is added once per inner list; adding it on
                // every bind would stack the spacing.
                if (rv.itemDecorationCount == 0){
                    rv.addItemDecoration(UniversalItemDecoration(2.dp2px()))
                }
                // Tag -1002402 always holds the group bound last. The cached inner adapter reads
                // it because its captured model belongs to the first group it was built for.
                rv.setTag(-1002402, model)
                // 子列表的适配器缓存在 tag 中复用
                var adapterTmp = rv.getTag(-1002401) as? DragRecyclerViewAdapter<HomeGroupMenuItemModel>
                if (adapterTmp == null){
                    adapterTmp = object :DragRecyclerViewAdapter<HomeGroupMenuItemModel>(rv, R.layout.appm_item_main_menus_sort_item, model.items){
                        override fun convert(holder: BaseViewHolder, t: HomeGroupMenuItemModel, position: Int) {
                            val group = rv.getTag(-1002402) as? HomeGroupMenuModel ?: model
                            holder.getView<ImageView>(R.id.item_iv).glideIntoAsBitmapPath(this,t.icon,8)
                            holder.getView<TextView>(R.id.item_tv).text = t.showName
                            holder.getView<ImageView>(R.id.item_option_iv).also {
                                // The button shows for every quick-access item, and for other
                                // items only while their key is not yet selected. INVISIBLE keeps
                                // the cell's space in the grid.
                                it.setNewVisibility(if (group.quickAccess || !mSelectKeySet.contains(t.key ?: "")) View.VISIBLE else View.INVISIBLE) // 已添加进常用的 隐藏添加按钮
                                it.setImageResource(if (group.quickAccess) com.welsara.midappmodule.R.drawable.ic_menu_sub else com.welsara.midappmodule.R.drawable.ic_menu_add) // 已添加的都显示删除按钮 其余的都显示添加按钮
                                it.setOnClickListener {
                                    if (!group.quickAccess){
                                        // Adding appends the same item object to the quick-access
                                        // group. It stays in its source group, where only its
                                        // button hides.
                                        mSelectKeySet.add(t.key ?: "")
                                        mShowList.firstOrNull { it.quickAccess }?.items?.add(t) // 保存到待上传的列表
                                    }else{
                                        // Removing drops both the key and the item, so the add
                                        // button reappears in the item's source group after the
                                        // rebind.
                                        mSelectKeySet.remove(t.key ?: "")
                                        group.items?.remove(t)
                                    }
                                    // The whole outer list rebinds, because one click can change
                                    // button visibility in every group.
                                    mRv.adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    rv.setTag(-1002401,adapterTmp)
                    rv.adapter = adapterTmp
                }
                // The cached adapter may last have shown another group, so the items and the drag
                // setting are reset on every bind.
                adapterTmp.setItemList(model.items)
                adapterTmp.setDragEnabled(model.quickAccess) // 只有常用分类才能被拖动
                adapterTmp.notifyDataSetChanged()
            }
        }

    }

    companion object{
        const val REQUEST_CODE = 10024
        /**
         * Takes a BaseActivity or a Fragment, and does nothing if no context resolves or the model
         * is null. A Fragment only launches the screen when it is also a BaseFragment.
         */
        fun startActivityForResult(any: Any?,model: HomeResponseModel?){
            val context:Context? = when(any){
                is BaseActivity -> any
                is Fragment -> any.context
                else -> null
            }
            if (context != null && model != null){
                val intent = Intent(context,MainMenusSortActivity::class.java)
                intent.putExtra("model",model)
                if (any is BaseActivity){
                    any.startActivityForResult(intent, REQUEST_CODE)
                }else if (any is BaseFragment){
                    any.startActivityForResult(intent, REQUEST_CODE)
                }
            }
        }
    }
}
