/*
 * A compound form row that inflates a title, a clearable input and a choose text, then shows
 * either the input or the choose area according to the type attribute read once in initView.
 * setValue, setHint and getValue send each call to the widget that showType selects at call time,
 * while visibility stays as initView set it. Tapping the input's clean icon clears it only while
 * isCanClickCleanIcon is true.
 */
package com.welsara.basemodule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsara.basemodule.R;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.basemodule.widget.mytext.CleanTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 输入/选择类型
 */
public class ItemView extends LinearLayout{
    private Context mContext;
    /**
     * The type attribute is compared with these two values; any other number hides both the input
     * and the choose area, and the hint and value then go to mChooseTv.
     */
    public static int INPUT = 0, CHOOSE = 1;
    public int showType = INPUT;
    private TextView mTitleText;
    private CleanEditText mInputEdit;
    private CleanTextView mChooseTv;
    private View mChooseLayout;
    private boolean isCanClickCleanIcon = true;

    /**
     * The same flag also enables or disables mChooseTv, so one call governs both the input's clean
     * icon and the choose text.
     */
    public void setCanClickCleanIcon(Boolean isCanClickCleanIcon) {
        this.isCanClickCleanIcon = isCanClickCleanIcon;
        mChooseTv.setEnabled(isCanClickCleanIcon);
    }

    public ItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context,attributeSet);
    }

    public void initView(Context context,AttributeSet attributeSet){
        mContext=context;
        // The layout is inflated with a null root, so its own root layout params are dropped and
        // the MATCH_PARENT params passed to addView are used instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_itemview, null);
        addView(view, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleText=view.findViewById(R.id.tv_title);
        mInputEdit=view.findViewById(R.id.ed_input);
        mChooseTv=view.findViewById(R.id.tv_choose);
        mChooseLayout=view.findViewById(R.id.layout_choose);
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.ItemView);
        String title =a.getString(R.styleable.ItemView_title);
        String hint =a.getString(R.styleable.ItemView_hint);
        String value =a.getString(R.styleable.ItemView_value);
        // When the type attribute is missing, the row falls back to INPUT.
        showType =a.getInt(R.styleable.ItemView_type, INPUT);
        a.recycle();
        if (title!=null){
            mTitleText.setText(title);
        }
        mInputEdit.setVisibility(showType==INPUT?VISIBLE:GONE);
        // The lambda returns null to meet Kotlin's Function0<Unit> contract.
        mInputEdit.setIconClick(() -> {
            if (isCanClickCleanIcon){
                mInputEdit.setText("");
            }
            return null;
        });
        mChooseLayout.setVisibility(showType==CHOOSE?VISIBLE:GONE);
        // Hint and value go only to the shown widget; for example, type 1 sends both to mChooseTv,
        // and a null attribute keeps the layout's own text.
        if (showType==INPUT){
            if (hint!=null)  mInputEdit.setHint(hint);
            if (value!=null)  mInputEdit.setText(value);
        }else{
            if (hint!=null)  mChooseTv.setHint(hint);
            if (value!=null)  mChooseTv.setText(value);
        }
    }

    public void setClearListener(Function0<Unit> listener){
        mChooseTv.setClearListener(listener);
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title){
        mTitleText.setText(title);
    }

    /**
     * 设置输入内容
     * @param value
     */
    public void setValue(String value){
        // For any type other than INPUT, the value goes to mChooseTv.
        if (showType==INPUT) mInputEdit.setText(value);
        else    mChooseTv.setText(value);
    }

    /**
     * 设置hint文字
     * @param hint
     */
    public void setHint(String hint){
        if (showType==INPUT) mInputEdit.setHint(hint);
        else   mChooseTv.setHint(hint);
    }

    /**
     * 获取输入值
     * @return
     */
    public String getValue(){
        // getValue reads the text of the widget that showType selects, so a CHOOSE row returns
        // whatever setValue or the value attribute last put on mChooseTv.
        if (showType==INPUT) return mInputEdit.getText().toString();
        else    return mChooseTv.getText().toString();
    }

    public TextView getTitleText(){
        return mTitleText;
    }
    public CleanTextView getChooseTv(){
        return mChooseTv;
    }

    /**
     * 设置点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnClickListener listener){
        // The listener is attached only to mChooseTv, so taps on the input of an INPUT row do not
        // reach it.
        mChooseTv.setOnClickListener(listener);
    }




}
