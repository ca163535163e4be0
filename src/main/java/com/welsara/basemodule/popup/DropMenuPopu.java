/*
 * Drop-down menu popup that shows one row per string and keeps one row marked selected. initItems
 * inflates the rows, tagging each view with its text and preselecting rows matching the first
 * item. A tap moves the selection, reports the text plus this menu's tag to the listener, and
 * dismisses the popup; setCheckItem moves the selection by text without notifying anyone.
 */
package com.welsara.basemodule.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsara.basemodule.R;

import java.util.ArrayList;

public class DropMenuPopu extends BasePopu {

    /**
     * The row currently marked selected; null until initItems adds a row matching the first item.
     */
    private View mSelectedView;

    private LinearLayout mContentLayout;
    private String[] items;
    /**
     * Sent back with every click so one listener can tell several menus apart; it is unrelated to
     * View tags.
     */
    private String tag;
    private ArrayList<View> boxes = new ArrayList<>();

    public DropMenuPopu(Activity activity) {
        super(activity);
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text = (String) view.getTag();
            if (mSelectedView != null) {
                // Tapping the row already selected does nothing, except the custom row, which
                // reports again so the caller can reopen its custom choice.
                if (mSelectedView == view && !text.equals("自定义")) {
                    return;
                }
                mSelectedView.setSelected(false);
            }
            mSelectedView = view;
            mSelectedView.setSelected(true);
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(text, DropMenuPopu.this.tag);
            // The popup closes after every reported selection.
            getmEasyPopup().dismiss();
        }
    };

    public onItemClickListener onItemClickListener;


    @Override
    protected int getLayoutId() {
        return R.layout.midm_popu_menu_drop;
    }

    @Override
    protected void initView() {
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Call after construction; mContentLayout is set by initView during the base constructor.
     */
    public void initItems(String... items) {
        this.items = items;
        boxes = new ArrayList<>();
        mContentLayout.removeAllViews();
        if (items != null) {
            for (String item : items) {
                View view = LayoutInflater.from(activity).inflate(R.layout.midm_item_popu_menu_drop, null);
                TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
                tv_item.setText(item);
                // Every row equal to the first item is marked selected; for items A, B, A both A
                // rows show selected and mSelectedView ends at the third row.
                if (item != null && item.equals(items[0])) {
                    view.setSelected(true);
                    mSelectedView = view;
                }
                mContentLayout.addView(view);
                boxes.add(view);
                view.setTag(item);
                view.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Matches by displayed text and stops at the first match; an unknown item changes nothing. It
     * assumes a row is already selected.
     */
    public void setCheckItem(String item) {
        for (int i = 0; i < boxes.size(); i++) {
            View view = boxes.get(i);
            if (((TextView) view.findViewById(R.id.tv_item)).getText().toString().equals(item)) {
                mSelectedView.setSelected(false);
                view.setSelected(true);
                mSelectedView = view;
                break;
            }
        }

    }

    public interface onItemClickListener {
        void onItemClick(String item, String tag);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Zero makes BasePopu skip setAnimationStyle, so this menu applies no animation style of its
     * own.
     */
    @Override
    protected int getAniId() {
        return 0;
    }
}
