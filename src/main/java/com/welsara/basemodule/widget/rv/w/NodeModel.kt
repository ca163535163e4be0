/*
 * Tree node with child nodes, an expanded flag, a level that defaults to 1, and a background;
 * isHasNextNode is false when the children are null or empty.
 */
package com.welsara.basemodule.widget.rv.w

import android.graphics.drawable.Drawable

data class NodeModel (var nextNode:ArrayList<NodeModel>? = null, var isExpand:Boolean = false,
                      var data: Any, var level:Int = 1, var bg: Drawable? = null) {
    fun isHasNextNode() : Boolean {
        return nextNode?.run {
            this@run.size > 0
        }?: run {
            false
        }
    }
}
