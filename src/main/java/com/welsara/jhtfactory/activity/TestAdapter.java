/*
 * Binds GroupItem rows to a layout chosen by item type: type 0 uses the ticket-list layout, and
 * types 1 and 2 share the text-view layout. convert only recolours the content view's background,
 * red for type 1 and white for type 2.
 */
package com.welsara.jhtfactory.activity;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsara.jhtfactory.R;
import com.welsara.jhtfactory.model.GroupItem;

public class TestAdapter  extends BaseMultiItemQuickAdapter<GroupItem, BaseViewHolder> {
    public TestAdapter() {
        super(null);
        addItemType(0,R.layout.item_bf_ticket_list);
        addItemType(1,R.layout.item_textview);
        addItemType(2,R.layout.item_textview);
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupItem item) {
        if (item.getItemType()==1){
            helper.setBackgroundColor(R.id.content,Color.RED);
        }else if (item.getItemType()==2){
            helper.setBackgroundColor(R.id.content,Color.WHITE);
        }
    }
}
