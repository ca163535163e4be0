/*
 * Extensions on TextView for segmented styled text, a default-family typeface, shrink-to-fit text
 * and view-tag state for recycled rows. setMoreStyle joins TextMoreStyle items into one
 * SpannableStringBuilder and lays each item's spans over its own range. In every TextMoreStyle
 * getter, -1 means the item leaves that attribute alone. setShowAllText defers its work with post
 * so it reads a finished layout. The last two helpers keep state in view tags, so repeated binds
 * neither lose the first text colours nor stack watchers.
 */
package com.welsara.basemodule.utils.kotlin

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.welsara.basemodule.R
import com.welsara.basemodule.model.TextMoreStyle

/**
 * Each non-null item's text is appended, then its spans cover exactly that appended range. Null
 * items add nothing but still use up an index, and an empty call clears the view. Example: items
 * "Hi" and "there" get ranges 0..2 and 2..7.
 */
fun TextView?.setMoreStyle(vararg itemArray: TextMoreStyle?) {
    if (this == null) return
    if (itemArray.isEmpty()) {
        text = ""
        return
    }
    val builder = SpannableStringBuilder()
    itemArray.forEachIndexed { index, item ->
        if (null != item) {
            builder.append(item.getTextStr())
            // startI is the start of the text just appended. For index 0 the builder was empty, so
            // it is 0; otherwise length minus the item's own length gives that start.
            val startI = if (index == 0) {
                0
            } else {
                builder.length - item.getTextStr().length
            }
            // The listener gets the item's text and its start offset in the full string, so one
            // callback can tell segments apart.
            if (item.getTextClickListener() != null) {
                builder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            item.getTextClickListener()?.let { it.invoke(item.getTextStr(), startI) }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Not calling super leaves out the link colour and underline, so a
                            // ForegroundColorSpan on the range still decides the colour.
                            ds.isUnderlineText = false
                        }
                    },
                    startI,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Because -1 marks "no colour", the int -1 (opaque white, 0xFFFFFFFF) can't be set as
            // a colour this way.
            if (item.getColor() != -1) {
                builder.setSpan(
                    ForegroundColorSpan(item.getColor()),
                    startI,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            if (item.getStyle() != -1) {
                builder.setSpan(
                    StyleSpan(item.getStyle()),
                    startI,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // AbsoluteSizeSpan with an Int size takes pixels.
            if (item.getTextSize() != -1) {
                builder.setSpan(
                    AbsoluteSizeSpan(item.getTextSize()),
                    startI,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            if (item.getGravity() != -1) {
                // Draws the text itself so it can be aligned vertically within the line
                builder.setSpan(object : ReplacementSpan() {

                    // paint here is the TextView's paint. draw ignores the paint it receives, so
                    // size, colour and style are copied into p once, when the span is created.
                    val p = TextPaint(paint)

                    // The fallbacks are the TextView's own size in px and its current text colour,
                    // so p matches plain text when the item sets nothing.
                    init {
                        p.textSize =
                            if (item.getTextSize() != -1) item.getTextSize()
                                .toFloat() else getTextSize()
                        p.color =
                            if (item.getColor() != -1) item.getColor() else currentTextColor
                        if (item.getStyle() != -1) {
                            // Typeface.create keeps the family of the copied typeface and changes
                            // only its style.
                            p.typeface = Typeface.create(p.typeface, item.getStyle())
                        }
                    }

                    // The width is measured with p, so the segment takes the room its own size and
                    // style need. fm is not written here.
                    override fun getSize(
                        paint: Paint,
                        text: CharSequence?,
                        start: Int,
                        end: Int,
                        fm: FontMetricsInt?
                    ): Int {
                        val sequence = text?.subSequence(start, end) ?: ""
                        return p.measureText(sequence.toString()).toInt()
                    }

                    override fun draw(
                        canvas: Canvas,
                        text: CharSequence?,
                        start: Int,
                        end: Int,
                        x: Float,
                        top: Int,
                        y: Int,
                        bottom: Int,
                        paint: Paint
                    ) {
                        val sequence = text?.subSequence(start, end) ?: ""
                        val p1: Paint.FontMetricsInt = p.fontMetricsInt
                        // CENTER moves the baseline so the glyph box centre meets the line box
                        // centre. Example: top 0, bottom 60, ascent -30, descent 8 give baseline
                        // 41, so the glyphs run from 11 to 49 with centre 30.
                        when (item.getGravity()) {
                            Gravity.CENTER -> {
                                canvas.drawText(
                                    sequence.toString(), x,
                                    (y - (y + y + p1.descent + p1.ascent) / 2 +
                                            (bottom + top) / 2).toFloat(),
                                    p
                                )
                            }

                            Gravity.TOP -> {
                                canvas.drawText(
                                    sequence.toString(), x,
                                    (y - (y + y + p1.descent + p1.ascent - (bottom + top))).toFloat(),
                                    p
                                )
                            }

                            else -> {
                                // Any other gravity draws on the line's baseline y, where plain
                                // text would go.
                                canvas.drawText(sequence.toString(), x, y.toFloat(), p)
                            }
                        }
                    }
                }, startI, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            if (item.getParagraphHeight() != -1) {
                // Zero-width span that only adds vertical space above the line
                builder.setSpan(
                    object : ReplacementSpan() {
                        override fun getSize(
                            paint: Paint,
                            text: CharSequence?,
                            start: Int,
                            end: Int,
                            fm: FontMetricsInt?
                        ): Int {
                            // paint.getFontMetricsInt(fm) fills fm and returns the font's line
                            // spacing, so the line rises by paragraph height plus that spacing and
                            // gets nothing below the baseline. Example: height 20 and spacing 50
                            // give top = ascent = -70.
                            fm?.apply {
                                top = -item.getParagraphHeight() - paint.getFontMetricsInt(fm)
                                ascent = top
                                bottom = 0
                                descent = bottom
                            }
                            // With zero width and an empty draw, the item's own text is neither
                            // measured nor shown; only its effect on line height remains.
                            return 0
                        }

                        override fun draw(
                            canvas: Canvas,
                            text: CharSequence?,
                            start: Int,
                            end: Int,
                            x: Float,
                            top: Int,
                            y: Int,
                            bottom: Int,
                            paint: Paint
                        ) {
                        }
                    },
                    startI,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    // The text is set once, after all spans are in place.
    text = builder
}

/**
 * Typeface.defaultFromStyle uses the platform's default family, so any custom font on the view is
 * replaced. The default argument makes a bare call bold.
 */
fun TextView?.setDefaultFromStyle(typefaceType: Int = Typeface.BOLD) {
    if (null == this) return
    this.typeface = Typeface.defaultFromStyle(typefaceType)
}


// Shrinks the text size until the ellipsized text fits, but not below 11dp
fun TextView?.setShowAllText() {
    if (null == this) return
    // post runs after the pending layout, so layout, width and lineCount describe the current
    // text.
    post {
        layout?.let { l ->
            if (l.getEllipsisCount(lineCount - 1) > 0) {
                var size: Float = textSize
                val painter = TextPaint(paint)
                painter.textSize = size
                var textLength: Float = painter.measureText(text.toString())
                // Each pass scales the size by available width over measured width and measures
                // again until it fits. Example: 300px free and 400px measured at 40px gives 30px.
                // Line breaks count as ordinary characters in the measurement.
                while (width - paddingLeft - paddingRight < textLength) {
                    size *= (width - paddingLeft - paddingRight) / textLength
                    painter.textSize = size
                    textLength = painter.measureText(text.toString())
                }
                // The loop result is raised to the floor, so very long text can still end up
                // ellipsized.
                val mint = 11.dp2px().toFloat()
                if (size < mint) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, mint)
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                }
            }
        }
    }
}

/**
 * Sets the text colours the view had when first asked, kept in its tags, so a recycled row drops a
 * colour that an earlier row set.
 */
fun TextView.resetTextColors() =
    setTextColor((getTag(R.id.name_tv) as? ColorStateList) ?: textColors.also { setTag(R.id.name_tv, it) })

/**
 * Adds the watcher [create] makes only on a recycled field's first bind; the tag [key] marks the
 * field as done, so watchers don't pile up.
 */
fun TextView.addTextChangedListenerOnce(key: Int, create: () -> TextWatcher) {
    // Any non-null tag under key counts as done, so key must not also be used for other tags on
    // the view.
    if (getTag(key) == null) {
        addTextChangedListener(create())
        setTag(key, true)
    }
}
