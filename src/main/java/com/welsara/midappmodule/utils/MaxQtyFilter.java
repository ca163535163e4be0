/*
 * Input filter that blocks an edit when the resulting number would be greater than a maximum. It
 * reports each outcome, with the caller's item, to an optional listener. It checks only while the
 * field has focus, so edits made while the field is unfocused pass unchecked.
 */
package com.welsara.midappmodule.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.welsara.basemodule.utils.StringUtil;

public class MaxQtyFilter implements InputFilter {

    private EditText editText;
    private int maxQty;
    private OnOverQtyLister lister;
    private Object object;

    public MaxQtyFilter(EditText editText,int max,Object obj,OnOverQtyLister lister){
        this.editText = editText;
        this.maxQty = max;
        this.lister = lister;
        this.object = obj;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the edit as typed.
        if (!editText.isFocused()){
            return null;
        }
        String destmp = dest.toString() ;
        StringBuilder sb=new StringBuilder(destmp);
        // The candidate text is the current field with the new text inserted at the cursor.
        sb.insert(dstart,source);
        destmp=sb.toString();
        // With a selection, the selected text is replaced by the typed text and the resulting field is checked. Example: "12"
        // with "5" inserted at 1 gives "152".
        if (dstart != dend) destmp = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        // Example: max 10, field "1", typing "5" gives 15 > 10, so onOver fires and returning ""
        // drops the keystroke.
        if (StringUtil.toInt(destmp) > maxQty){
            if (lister != null) lister.onOver(object,editText);
            return "";
        }
        if (lister != null) {
            // isEqualsMax is true only when the value reaches the maximum exactly, such as 10 with
            // max 10.
            lister.onSuccess(object,StringUtil.toInt(destmp) == maxQty ? true : false);
        }
        return null;
    }

    public interface OnOverQtyLister{
        void onOver(Object item, EditText editText);
        void onSuccess(Object item, boolean isEqualsMax);
    }
}
