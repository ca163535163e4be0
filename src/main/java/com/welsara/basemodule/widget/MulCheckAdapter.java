/*
 * Binds each MulCheckModel into a midm_item_mul_check row, setting the name text and ticking the
 * checkbox from isChecked.
 */
package com.welsara.basemodule.widget;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsara.basemodule.R;
import com.welsara.basemodule.model.MulCheckModel;

/**
 * recycleView多选适配器
 */
public class MulCheckAdapter extends BaseQuickAdapter<MulCheckModel, BaseViewHolder> {

    public MulCheckAdapter() {
        super(R.layout.midm_item_mul_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, MulCheckModel item) {
        helper.setText(R.id.name_tv,item.text);
        // Disabled items stay in the list but are dimmed to 40% opacity; enabled ones are fully
        // opaque.
        helper.getView(R.id.content_group).setAlpha(item.enable?1f:0.4f);
        CheckBox checkBox=helper.getView(R.id.radio_check);
        checkBox.setChecked(item.isChecked);
    }

}
