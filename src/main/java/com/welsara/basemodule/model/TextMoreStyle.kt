/*
 * Describes one styled text run and cannot be changed once built. Builder collects the values
 * through chained setters, and build copies them into a new instance. An unset colour, style or
 * size stays -1. Gravity and paragraph height are always -1, because the builder has no setter for
 * them.
 */
package com.welsara.basemodule.model

/**
 * One styled piece of text for TextView.setMoreStyle. -1 leaves an attribute unset.
 */
class TextMoreStyle private constructor(
    private val textStr: String,
    private val color: Int,
    private val style: Int,
    private val textSize: Int,
    private val textClickListener: ((String, Int) -> Unit)?
) {
    fun getTextStr(): String = textStr
    fun getColor(): Int = color
    fun getStyle(): Int = style

    /**
     * In pixels.
     */
    fun getTextSize(): Int = textSize
    fun getGravity(): Int = -1
    fun getParagraphHeight(): Int = -1

    /**
     * Called with the text and its start offset in the whole string.
     */
    fun getTextClickListener(): ((String, Int) -> Unit)? = textClickListener

    /**
     * Starts with every attribute at -1 and no listener. Setters may be called in any order or
     * repeated, and the last value wins.
     */
    class Builder(private val textStr: String) {
        private var color = -1
        private var style = -1
        private var textSize = -1
        private var textClickListener: ((String, Int) -> Unit)? = null

        fun setTextColor(color: Int) = apply { this.color = color }
        fun setTextStyle(style: Int) = apply { this.style = style }
        fun setTextSize(textSize: Int) = apply { this.textSize = textSize }
        fun setTextClickListener(listener: (String, Int) -> Unit) = apply { textClickListener = listener }
        fun build() = TextMoreStyle(textStr, color, style, textSize, textClickListener)
    }

    companion object {
        @JvmStatic
        fun builder(text: String) = Builder(text)
    }
}
