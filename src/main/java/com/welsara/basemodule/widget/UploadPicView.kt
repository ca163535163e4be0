/*
 * A picture grid built on a RecyclerView that shows a caller's images, optionally followed by an
 * add tile. mShowList is what the adapter shows: the caller's models plus the ADD_PIC sentinel.
 * mPutList is the caller's own list, which is rewritten in place after a drag ends and after a
 * delete. The adapter, drag helper and item decoration are created once, on first attach to a
 * window. Item height is fixed from the first measured width. Callback reports add, show, delete
 * (which the callback can veto) and the end of a drag.
 */
package com.welsara.basemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.R
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPathMoreRound
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder

import java.util.Collections

class UploadPicView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Add mode shows the add tile and the delete icons, and allows dragging once there are at
     * least two real pictures.
     */
    private val TYPE_ADD = 0//有添加显示，有删除显示
    /**
     * Sentinel entry for the add tile. The code finds it with !=, indexOf, contains and remove, so
     * ShowImageModel's equality decides which entries count as the tile.
     */
    private val ADD_PIC = ShowImageModel("add", "")
    /**
     * Display-only mode: no drag, no add tile when the list is non-empty, and no delete icons.
     */
    private val TYPE_SHOW = 1//只显示，无删除，无添加按钮
    /**
     * The add tile is appended only while there are fewer real pictures than this. It can be set
     * from XML or from the two-argument setCallback.
     */
    private var maxUploadPicCount = 10
    /**
     * Gap in pixels, used both by the item decoration and by the item width calculation in
     * onMeasure.
     */
    private var rvSpace = 8.dp2px()
    /**
     * Number of grid columns, read from the maxUploadPicSpaceCount attribute.
     */
    private var mSpaceCount = 4
    private var mRv: RecyclerView? = null
    private var mShowType = TYPE_ADD
    /**
     * Zero means not measured yet. Once computed it never changes.
     */
    private var itemWidth = 0
    /**
     * Starts with only the add tile, so the grid shows it before any list is passed in.
     */
    private val mShowList = arrayListOf(ADD_PIC)
    private var callback: Callback? = null
    /**
     * Held by reference. Drag end and delete clear or remove from it, so the caller sees the
     * changes.
     */
    private var mPutList: ArrayList<ShowImageModel>? = null

    init {
        // Attribute values fall back to 10 pictures, 4 columns and add mode, and the TypedArray is
        // recycled after reading.
        context?.obtainStyledAttributes(attrs, R.styleable.UploadPicView)?.apply {
            maxUploadPicCount = getInt(R.styleable.UploadPicView_maxUploadPicCount, 10)
            mSpaceCount = getInt(R.styleable.UploadPicView_maxUploadPicSpaceCount, 4)
            mShowType = getInt(R.styleable.UploadPicView_maxUploadPicType, TYPE_ADD)
        }?.recycle()
        LayoutInflater.from(getContext()).inflate(R.layout.bm_upload_pic_view, this)
        initView()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Only stores the mode. Nothing is refreshed until the next updateShowUi or rebind.
     */
    fun setShowType(showType: Int) {
        mShowType = showType
    }

    fun setCallback(maxUploadPicCount: Int, callback: Callback) {
        this.maxUploadPicCount = maxUploadPicCount
        this.callback = callback
    }

    /**
     * 更新UI
     */
    fun updateShowUi(list: ArrayList<ShowImageModel>?) {
        // mRv comes from the inflated layout in init. If it is missing, the list is neither stored
        // nor shown.
        if (mRv == null) {
            return
        }
        this.mPutList = list//数组数据在外界操作
        mShowList.clear()
        // With a maximum of 10 in add mode, 3 pictures give 4 entries (3 plus the tile), while 10
        // pictures give 10 entries and no tile.
        if (!list.isNullOrEmpty()) {
            mShowList.addAll(list)
            if (mShowList.size < maxUploadPicCount && mShowType != TYPE_SHOW) {//数量够了就不添加了
                mShowList.add(ADD_PIC)
            }
            mRv?.adapter?.notifyDataSetChanged()
        } else {
            // For an empty or null list only add mode gets the tile, so any other mode leaves the
            // grid empty.
            if (mShowType == TYPE_ADD) mShowList.add(ADD_PIC)
            mRv?.adapter?.notifyDataSetChanged()
        }
    }

    private fun initView() {
        mRv = findViewById(R.id.rv)
    }

    /**
     * 初始化RecyclerView，已设置adapter时不再执行
     */
    private fun initRv() {
        // The adapter check keeps repeated attach calls from stacking extra decorations or drag
        // helpers.
        if (mRv?.adapter == null) {
            mRv?.apply {
                layoutManager = GridLayoutManager(this@UploadPicView.context, mSpaceCount)
                addItemDecoration(UniversalItemDecoration(rvSpace))
                adapter = object : BaseRecyclerViewAdapter<ShowImageModel>(
                    R.layout.bm_item_upload_pic_view, mShowList
                ) {
                    init {
                        // Drag is allowed in all four directions and swiping is disabled (0),
                        // which is why onSwiped does nothing.
                        ItemTouchHelper(object :
                            ItemTouchHelper.SimpleCallback(
                                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
                            ) {
                            override fun isLongPressDragEnabled(): Boolean {//是否可以实现长按拖动
                                if (mShowType == TYPE_SHOW) return false
                                // With fewer than two real pictures there is nothing to reorder,
                                // so long-press drag is refused.
                                if (mShowType == TYPE_ADD && mShowList.count { it != ADD_PIC } < 2) return false
                                return true
                            }

                            override fun onMove(
                                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
                            ): Boolean {
                                if (mShowType == TYPE_SHOW) return false
                                if (mShowType == TYPE_ADD && mShowList.count { it != ADD_PIC } < 2) return false
                                val fromPosition = viewHolder.bindingAdapterPosition
                                val toPosition = target.bindingAdapterPosition
                                // The add tile cannot be a source or a target. When it is absent
                                // the index is -1 and matches no position.
                                val index = mShowList.indexOf(ADD_PIC)//不让移动到+号位置上
                                if (fromPosition == index || toPosition == index) return false
                                // The positions are swapped in the adapter's list only when both
                                // are inside it. Otherwise the list stays as it is, yet true is
                                // still returned.
                                if (fromPosition < (itemList?.size ?: 0) && toPosition < (itemList?.size ?: 0)) {
                                    Collections.swap(itemList!!, fromPosition, toPosition)
                                    notifyItemMoved(fromPosition, toPosition) //交换对应的UI
                                }
                                return true
                            }

                            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

                            // When a drag starts the item grows to 1.1 times its size over 200 ms.
                            // clearView shrinks it back.
                            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                                //选中改变的时候会调用此方法
                                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) viewHolder?.itemView?.animate()?.scaleX(1.1f)
                                    ?.scaleY(1.1f)?.setDuration(200)?.start()
                                super.onSelectedChanged(viewHolder, actionState)
                            }

                            // Runs once when the drag finishes. It restores the scale, then
                            // refills the caller's list from mShowList without the tile, and only
                            // then notifies onMove, so the callback sees the new order.
                            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                                //拖拽结束后会调用该方法,用于恢复对应的选中状态
                                viewHolder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
                                super.clearView(recyclerView, viewHolder)
                                //用显示列表（去掉加号）重置putlist
                                mPutList?.apply {
                                    clear()
                                    addAll(mShowList.filter { it != ADD_PIC })
                                }
                                callback?.onMove()
                            }
                        }).attachToRecyclerView(mRv)
                    }

                    override fun convert(holder: BaseViewHolder, t: ShowImageModel, position: Int) {
                        (holder.getView(R.id.rl) as RelativeLayout).layoutParams.height = itemWidth
                        //本地路径为空时使用远程路径
                        val path = when (val localPath = t.localPath) {
                            null -> t.remotePath
                            is String -> if (localPath.isEmpty()) t.remotePath else localPath
                            else -> localPath
                        }
                        // An entry counts as the add tile when its resolved path equals the
                        // sentinel's local path.
                        val isAdd = ADD_PIC.localPath == path
                        if (isAdd) {
                            holder.getView<View>(R.id.add_iv).setNewVisibility(View.VISIBLE)
                            holder.getView<View>(R.id.show_rl).setNewVisibility(View.GONE)
                        } else {
                            holder.getView<View>(R.id.add_iv).setNewVisibility(View.GONE)
                            holder.getView<View>(R.id.show_rl).setNewVisibility(View.VISIBLE)
                            (holder.getView(R.id.show_iv) as ImageView).glideIntoAsBitmapPath(
                                this@UploadPicView.context, path, 2
                            )
                            val delIv = holder.getView(R.id.del_iv) as ImageView
                            delIv.glideIntoAsBitmapPathMoreRound(
                                delIv.context, R.drawable.ic_upload_pic_view_del, 0, 2
                            )
                            // Delete icons appear only in add mode.
                            delIv.setNewVisibility(if (mShowType != TYPE_ADD) View.GONE else View.VISIBLE)
                        }
                        // Both listeners are set on every tile. The add view is hidden on picture
                        // tiles, so only the add tile can call clickAdd.
                        holder.getView<View>(R.id.add_iv).setOnClickListener { callback?.clickAdd() }
                        holder.getView<View>(R.id.del_iv).setOnClickListener {
                            // clickDel returns true by default, so the delete goes ahead unless
                            // the callback returns false.
                            if (callback?.clickDel(t) == true) {//删除图片
                                mPutList?.remove(t)
                                mShowList.remove(t)
                                //没有加号时补上加号
                                if (!mShowList.contains(ADD_PIC)) mShowList.add(ADD_PIC)
                                notifyDataSetChanged()
                            }
                        }
                        holder.itemView.setOnClickListener {
                            callback?.clickShow(t)
                        }
                    }
                }
            }
        }
    }

    /**
     * 粘附在window窗口上的时候
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The grid is set up only here, so before the first attach mShowList is filled but nothing
        // is bound.
        initRv()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 1000 px wide, a 24 px gap, 4 columns and no padding give (1000 − 3·24) / 4 =
        // 232 px. The value is computed only once, so later width changes do not resize the items.
        if (itemWidth == 0) {
            itemWidth =
                (MeasureSpec.getSize(widthMeasureSpec) - rvSpace * (mSpaceCount - 1) - paddingStart - paddingEnd) / mSpaceCount
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    interface Callback {
        //添加点击
        fun clickAdd() {}

        fun clickShow(model: ShowImageModel) {}//显示点击
        fun onMove() {}//移动结束

        /**
         * Every method has a default. With the default delete handler, deletes always go ahead.
         */
        fun clickDel(t: ShowImageModel): Boolean = true
    }
}
