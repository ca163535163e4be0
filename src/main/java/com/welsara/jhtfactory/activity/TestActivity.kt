/*
 * Demo screen that fills a grid with randomly generated rows of groups, first-level items and
 * second-level items. A 2000-span GridLayoutManager sizes each cell by its view type. Each
 * second-level item records how many siblings share its row, so the span lookup can divide the row
 * between them. The counts are random, so the layout changes on every launch.
 */
package com.welsara.jhtfactory.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.model.GroupItem

class TestActivity : AppCompatActivity() {
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val mAdapter by lazy { TestAdapter() }
    /**
     * A group row spans all 2000 columns and a first-level item spans 200. The remaining 1800
     * columns are shared by the second-level items.
     */
    private val spanSize = 2000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        initData()
    }

    private fun initData() {
        mRecyclerView.layoutManager = GridLayoutManager(this, spanSize)
        mAdapter.setGridSpanSizeLookup { gridLayoutManager: GridLayoutManager, viewType: Int, position: Int ->
            val item = mAdapter.data[position] as GroupItem
            when (viewType) {
                0 -> spanSize // 组类型占满整行
                1 -> spanSize / 10 // 一级项占整行的 1/10
                // position is at least 1, so the division is never by zero. For example, with 4
                // children each child gets 1800/4 = 450 spans, and the row fills 200 + 4 × 450 =
                // 2000.
                2 -> (spanSize - spanSize / 10) / item.position // 二级项平分剩余网格范围
                else -> spanSize
            }
        }
        mRecyclerView.adapter = mAdapter

        val list = mutableListOf<GroupItem>()
        // The range is inclusive, so 0..50 builds 51 groups. The outer item loop also adds one more
        // first-level item than its count; the second-level loop adds exactly its count.
        for (t in 0..50) {
            val groupList = GroupItem().apply {
                setType(0)
            }
            list.add(groupList)
            // Both counts are drawn once per group. All first-level items in a group therefore get
            // the same number of second-level children.
            val itemCount = (1..15).random()
            val itemCount2 = (1..15).random()
            for (x in 0..itemCount) {
                val item1 = GroupItem().apply {
                    setType(1)
                }
                list.add(item1)
                for (y in 0 until itemCount2) {
                    val item2 = GroupItem().apply {
                        setType(2)
                        // The child count is stored here for the span lookup to divide by.
                        position = itemCount2
                    }
                    list.add(item2)
                }
            }
        }
        mAdapter.setList(list)
    }


    companion object {
        /**
         * Helper to open this screen from any BaseActivity.
         */
        fun startActivity(activity: BaseActivity) {
            activity.startActivity(Intent(activity, TestActivity::class.java))
        }
    }
}
