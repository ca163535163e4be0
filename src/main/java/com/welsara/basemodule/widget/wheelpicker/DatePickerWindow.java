/*
 * Bottom dialog for picking a date range on two ViewPager pages, start then end, each holding a
 * WheelDatePicker. TabLayout tabs are titled with the chosen date on each page. On the start page
 * the commit button moves to the end page. On the end page it checks the span against rangDays and
 * that the end is not before the start, then dismisses and passes both date strings to
 * OnDateSelectedListener. Dates are strings split on "-" into year, month and day, and picker
 * changes rewrite titleArray and refresh the adapter so the tabs show the new labels.
 */
package com.welsara.basemodule.widget.wheelpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welsara.basemodule.R;
import com.welsara.basemodule.utils.DateUtil;
import com.welsara.basemodule.utils.StringUtil;
import com.welsara.basemodule.utils.ViewUtil;
import com.welsara.basemodule.utils.toast.ToastUtils;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.wheelpicker.widgets.WheelDatePicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatePickerWindow extends Dialog {

    /**
     * The default range comes from DateUtil.getNextDay with offsets -6 and 0; the constructors
     * that take dates replace it.
     */
    private String startDate = DateUtil.getNextDay(DateUtil.YMD, -6);
    private String endDate = DateUtil.getNextDay(DateUtil.YMD, 0);
    private ViewPager viewPager;
    private TabLayout tabLayout;
    public String startBtnStr = "确认";
    public String endBtnStr = "确认";
    private MTextView mCommitBtn;
    /**
     * Maximum allowed span in days; -1, or any value of 0 or less, turns the span check off.
     */
    private int rangDays = -1;
    private WheelDatePicker pickerStart;
    private WheelDatePicker pickerEnd;
    /**
     * The two inflated page views, start at index 0 and end at index 1, which MAdapter serves from
     * here.
     */
    private List<View> viewList = new ArrayList<>();
    private MAdapter mAdapter;
    /**
     * Tab titles, index 0 for start and 1 for end; initDate and the picker listeners overwrite
     * them.
     */
    private String[] titleArray = {DateUtil.getNextDay(DateUtil.YMD, 0) + " 开始", DateUtil.getNextDay(DateUtil.YMD, 0) + " 结束"};
    private final OnDateSelectedListener onDateSelectedListener;

    public interface OnDateSelectedListener {
        void onDateSelected(String startDate, String endDate);
    }

    public DatePickerWindow(@NonNull Context context, OnDateSelectedListener onDateSelectedListener) {
        super(context);
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public DatePickerWindow(@NonNull Context context, String startDate, String endDate, int rangDays, OnDateSelectedListener onDateSelectedListener) {
        super(context);
        this.startDate = startDate;
        this.endDate = endDate;
        this.rangDays = rangDays;
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public DatePickerWindow(@NonNull Context context, String startDate, String endDate, OnDateSelectedListener onDateSelectedListener) {
        super(context);
        this.startDate = startDate;
        this.endDate = endDate;
        this.onDateSelectedListener = onDateSelectedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before initDatePicker, which hands the adapter to the viewPager and
        // tabLayout that init looks up.
        setContentView(R.layout.layout_date_picker);
        init();
        initDatePicker();
        initParas();
        // Once the dialog is visible, the start page is asked to lay out again.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                viewList.get(0).requestLayout();
            }
        });
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);

        // These lines run after initParas, so the final width is MATCH_PARENT, and the zero decor
        // padding lets the dialog reach both screen edges.
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        win.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }


    private void initParas() {
        /*设置布局背景颜色*/
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /*获取Window的LayoutParams*/
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //Dialog显示在底部
        params.gravity = Gravity.BOTTOM;
        //控制Dialog的布局宽度
        params.width = ViewUtil.getScreenWidth(getContext());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }


    private void initDatePicker() {
        View view1 = getLayoutInflater().inflate(R.layout.layout_datepick, null);
        View view2 = getLayoutInflater().inflate(R.layout.layout_datepick, null);
        pickerStart = view1.findViewById(R.id.date_picker);
        pickerEnd = view2.findViewById(R.id.date_picker);
        // initDate runs before mAdapter exists, so its notifyDataSetChanged is skipped here. The
        // titles are picked up when the adapter is set a few lines below.
        initDate(startDate, endDate);
        initPicker(pickerStart);
        initPicker(pickerEnd);

        viewList.clear();
        viewList.add(view1);
        viewList.add(view2);
        mAdapter = new MAdapter();
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void show() {
        super.show();
        // Each show starts on the start page. Dialog.show creates the dialog on its first call, so
        // viewPager is already set here.
        viewPager.setCurrentItem(0, false);
    }

    private void init() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        mCommitBtn = findViewById(R.id.btn_commit);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the start page the button only moves forward; the range is checked only from
                // the end page.
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1, true);
                } else {
                    final String start = pickerStart.getDateStr();
                    final String end = pickerEnd.getDateStr();
                    // With rangDays 7, a span that DateUtil reports as 8 days shows a toast and
                    // keeps the dialog open.
                    if (rangDays > 0 && DateUtil.getDiscrepantDays(start, end) > rangDays) {
                        ToastUtils.show("时间跨度不能超过" + rangDays + "天");
                        return;
                    }
                    if (DateUtil.compareDate(end, start)) {
                        // The dialog is dismissed before the listener is called.
                        dismiss();
                        if (onDateSelectedListener != null) {
                            onDateSelectedListener.onDateSelected(start, end);
                        }
                    } else {
                        ToastUtils.show("结束时间不能小于开始时间");
                    }
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The button text changes only on a page change, so values from the setters show
                // from the next page switch on.
                mCommitBtn.setText(position == 0 ? startBtnStr : endBtnStr);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void setStartBtnStr(String startBtnStr) {
        this.startBtnStr = startBtnStr;
    }

    public void setEndBtnStr(String endBtnStr) {
        this.endBtnStr = endBtnStr;
    }

    private void initPicker(WheelDatePicker picker) {
        //时间选择监听
        picker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker piker, Date date, String dateStr) {
                // Pickers are told apart by identity: pickerStart updates the start title and any
                // other picker updates the end title.
                if (piker == pickerStart) {
                    titleArray[0] = dateStr + " 开始";
                } else {
                    titleArray[1] = dateStr + " 结束";
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Needs the pickers, so this only works after onCreate. An empty date falls back to
     * DateUtil.getNextDay(YMD, 0). A string that does not split into exactly three parts leaves
     * its picker unchanged but still becomes the tab title.
     */
    public void initDate(String startDate, String endDate) {
        if (StringUtil.isEmpty(startDate)) {
            startDate = DateUtil.getNextDay(DateUtil.YMD, 0);
        }
        if (StringUtil.isEmpty(endDate)) {
            endDate = DateUtil.getNextDay(DateUtil.YMD, 0);
        }
        if (!StringUtil.isEmpty(startDate)) {
            String[] start = startDate.split("-");
            if (start != null && start.length == 3) {
                pickerStart.setSelectedYear(StringUtil.toInt(start[0]));
                pickerStart.setSelectedMonth(StringUtil.toInt(start[1]));
                pickerStart.setSelectedDay(StringUtil.toInt(start[2]));
            }
        }
        if (!StringUtil.isEmpty(endDate)) {
            String[] end = endDate.split("-");
            if (end != null && end.length == 3) {
                pickerEnd.setSelectedYear(StringUtil.toInt(end[0]));
                pickerEnd.setSelectedMonth(StringUtil.toInt(end[1]));
                pickerEnd.setSelectedDay(StringUtil.toInt(end[2]));
            }
        }
        titleArray[0] = startDate + " 开始";
        titleArray[1] = endDate + " 结束";
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Serves the pre-built views in viewList instead of creating pages. Each view is its own key,
     * so isViewFromObject compares by identity.
     */
    public class MAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));

            return viewList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from titleArray, so notifyDataSetChanged is how changed dates reach the
            // tabs.
            return titleArray[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
