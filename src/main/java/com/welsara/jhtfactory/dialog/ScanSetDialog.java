/*
 * Bottom sheet for choosing how scan quantities are set: a fixed quantity, typed or stepped with
 * add and delete, or the mode of the second radio button. Each show reloads both settings from
 * JustSP, so changes not committed are lost. Commit saves the mode, plus the quantity only in
 * fixed mode; close and cancel save nothing.
 */
package com.welsara.jhtfactory.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welsara.basemodule.utils.StringUtil;
import com.welsara.jhtfactory.R;
import com.welsara.midappmodule.utils.JustSP;
import com.welsara.midappmodule.utils.toast.ToastUtil;

public class ScanSetDialog extends BottomSheetDialog implements View.OnClickListener{

    /**
     * Keys under which JustSP stores the fixed quantity and the quantity mode.
     */
    public static String FIXED_QTY_KEY="fixed_qty_key";
    public static String QTY_TYPE_KEY="qty_type_key";

    private EditText mQtyEdit;
    private View mCloseBtn;
    private View mAddBtn;
    private View mDelBtn;
    private View mCancelBtn;
    private View mCommitBtn;
    private RadioButton mRbtn1,mRbtn2;


    public ScanSetDialog(Context context) {
        super(context);
        // The content view must be set before initView, since its findViewById calls search this
        // layout.
        setContentView(R.layout.layout_scan_set);
        initView();
        initDialog();
    }

    private void initView() {
        mQtyEdit = findViewById(R.id.tv_qty);
        mCloseBtn = findViewById(R.id.iv_close);
        mAddBtn = findViewById(R.id.btn_add);
        mDelBtn = findViewById(R.id.btn_del);
        mCancelBtn = findViewById(R.id.btn_cancel);
        mCommitBtn = findViewById(R.id.btn_commit);

        mRbtn1 = findViewById(R.id.rbtn_1);
        mRbtn2 = findViewById(R.id.rbtn_2);

        mCloseBtn.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mDelBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mCommitBtn.setOnClickListener(this);
        mRbtn1.setOnClickListener(this);
        mRbtn2.setOnClickListener(this);

    }

    private void initDialog() {
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }

        });
    }

    @Override
    public void show() {
        super.show();
        // With no stored value the quantity defaults to "1"; the cursor is placed after the last
        // character.
        String qty = JustSP.getInstance().getJustSetting(FIXED_QTY_KEY,"1");
        mQtyEdit.setText(qty);
        mQtyEdit.setSelection(qty.length());

        String qtyType=JustSP.getInstance().getJustSetting(QTY_TYPE_KEY);
        // An empty stored mode is treated as the first mode, so the first radio button is selected
        // on first use.
        if(StringUtil.isEmpty(qtyType)||qtyType.equals("固定数量")){
            mRbtn1.setChecked(true);
            mRbtn2.setChecked(false);
        }else {
            mRbtn1.setChecked(false);
            mRbtn2.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        if(v==mCloseBtn||v==mCancelBtn){
            dismiss();
        }else if(v==mRbtn1){
            // Clicking one radio button unchecks the other, so at most one stays selected.
            mRbtn2.setChecked(false);

        }else if(v==mRbtn2){
            mRbtn1.setChecked(false);

        }
        else if(v == mAddBtn){
            doAddQty(true);
        }else if(v == mDelBtn){
            doAddQty(false);
        }else if(v==mCommitBtn){
            if(mRbtn2.isChecked()){
                JustSP.getInstance().addJustSetting(QTY_TYPE_KEY,"自选数量");
            }else {
                JustSP.getInstance().addJustSetting(QTY_TYPE_KEY,"固定数量");
                // In fixed mode the current text is stored as is; in the other mode the previously
                // stored quantity is left unchanged.
                JustSP.getInstance().addJustSetting(FIXED_QTY_KEY,mQtyEdit.getText().toString());
            }
            dismiss();
        }
    }

    /**
     * Steps the quantity by one. Example: text "1" with delete gives 0, which is below 1, so a
     * toast is shown and the field keeps "1"; with add it becomes "2". There is no upper limit.
     */
    private void doAddQty(boolean isAdd){
        int qty = StringUtil.toInt(mQtyEdit.getText().toString());
        if(isAdd){
            qty++;
        }else {
            qty--;
            if(qty<1){
                ToastUtil.getInstance().showToast("最小数量不能小于1");
                return;
            }
        }
        mQtyEdit.setText(""+qty);
        mQtyEdit.clearFocus();
    }
}
