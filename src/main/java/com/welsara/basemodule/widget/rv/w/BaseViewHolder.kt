package com.welsara.basemodule.widget.rv.w

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one row. Child views are looked up once and kept by id.
 */
class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val mViews = SparseArray<View>()

    /**
     * The child with id viewId, cast to the type the caller asks for.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T {
        var view = mViews.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        return view as T
    }
}
