/*
 * Bottom-anchored dialog for picking one date-time on a WheelDatePicker. The picker is the single
 * page of a ViewPager, and its TabLayout tab shows a title prefix plus the current selection.
 * onCreate finds the layout views, builds the picker page and adapter, then sizes the window. The
 * picker's change callback and initDate both rewrite titleArray[0] and call notifyDataSetChanged,
 * so the tab text follows the wheels. The confirm button checks the chosen string, passes it to
 * the caller's listener, and dismisses only when that listener returns true or is absent.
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
import com.welsara.basemodule.widget.wheelpicker.widgets.WheelDatePicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateSinglePickerWindow extends Dialog {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private WheelDatePicker pickerStart;
    private String mTitle = "开单时间：";
    private boolean showHMS = true;
    /**
     * Optional; when null, confirming simply dismisses the dialog.
     */
    private final OnDateSingleSelectedListener onDateSelectedListener;

    public DateSinglePickerWindow(@NonNull Context context, OnDateSingleSelectedListener onDateSelectedListener) {
        super(context);
        this.onDateSelectedListener = onDateSelectedListener;

    }

    public DateSinglePickerWindow(@NonNull Context context, boolean showHMS, OnDateSingleSelectedListener onDateSelectedListener) {
        super(context);
        this.showHMS = showHMS;
        this.onDateSelectedListener = onDateSelectedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: init must find viewPager and tabLayout before initDatePicker attaches the
        // adapter to them, and the window attributes are changed once the content view exists.
        setContentView(R.layout.layout_date_picker);
        init();
        initDatePicker();
        initParas();
        // The page is laid out again when the dialog appears, which relies on initDatePicker
        // having already put it in viewList.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                viewList.get(0).requestLayout();
            }
        });
    }

    private void initParas() {
        // 去掉系统默认背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Full screen width, wrapped height and bottom gravity make the dialog a panel along the
        // bottom edge.
        WindowManager.LayoutParams param = getWindow().getAttributes();
        param.gravity = Gravity.BOTTOM;
        param.width = ViewUtil.getScreenWidth(getContext());
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(param);
    }

    private void initDatePicker() {
        // Inflated without a parent because the adapter adds it to the ViewPager in
        // instantiateItem.
        View view = getLayoutInflater().inflate(R.layout.layout_datepick, null);
        pickerStart = view.findViewById(R.id.date_picker);
        initPicker(pickerStart);
        // Clearing first keeps exactly one page even if this runs more than once.
        viewList.clear();
        viewList.add(view);
        mAdapter = new MAdapter();
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void show() {
        // For a Dialog, super.show runs onCreate on the first call, so viewPager exists by the
        // next line; every show returns to the first page.
        super.show();
        viewPager.setCurrentItem(0, false);
    }

    private void init() {
        tabLayout = this.findViewById(R.id.tabLayout);
        viewPager = this.findViewById(R.id.viewPager);

        this.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When compareDate reports the picked string against DateUtil.getNextDay(YMDHMS,
                // 0), a toast is shown and the dialog stays open without calling the listener; the
                // toast text marks this as a choice later than now.
                String start = pickerStart.getDateStr();
                if (DateUtil.compareDate(start, DateUtil.getNextDay(DateUtil.YMDHMS, 0), DateUtil.YMDHMS)) {
                    ToastUtils.show("所选时间不能大于当前时间");
                    return;
                }

                // The listener's return value decides dismissal, so a caller can refuse a date and
                // keep the dialog open by returning false.
                boolean canDismiss;
                if (onDateSelectedListener != null) {
                    canDismiss = onDateSelectedListener.onDateSelected(start);
                } else {
                    canDismiss = true;
                }

                if (canDismiss)
                    dismiss();
            }
        });
    }

    private List<View> viewList = new ArrayList<>();
    /**
     * Field initializers run in textual order before the constructor body, so this uses the
     * default mTitle and the time at construction; neither constructor changes it.
     */
    private String[] titleArray = {mTitle + DateUtil.getNextDay(DateUtil.YMDHMS, 0)};

    private MAdapter mAdapter;

    /**
     * Serves viewList as pages; instantiateItem returns the view itself, which is why
     * isViewFromObject can compare by identity.
     */
    public class MAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            // Undoes the addView from instantiateItem, so the same view has no parent when it is
            // added again later.
            container.removeView(viewList.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read live from titleArray, so after notifyDataSetChanged the TabLayout linked by
            // setupWithViewPager rebuilds its tab with the new text.
            return titleArray[position];
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Seeds each wheel from the current time. Each field is formatted separately with getNextDay
     * at offset 0 and parsed to an int.
     */
    private void initPicker(WheelDatePicker picker) {
        picker.setShowHMS(showHMS);
        picker.setSelectedYear(StringUtil.toInt(DateUtil.getNextDay("yyyy", 0)));
        picker.setSelectedMonth(StringUtil.toInt(DateUtil.getNextDay("MM", 0)));
        picker.setSelectedDay(StringUtil.toInt(DateUtil.getNextDay("dd", 0)));
        picker.setSelectedHour(StringUtil.toInt(DateUtil.getNextDay("HH", 0)));
        picker.setSelectedMin(StringUtil.toInt(DateUtil.getNextDay("mm", 0)));
        picker.setSelectedSec(StringUtil.toInt(DateUtil.getNextDay("ss", 0)));
        picker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull WheelDatePicker picker, @NonNull Date date, @NonNull String currentText) {
                // Only the start picker's changes rewrite the tab title; the adapter is notified
                // on every change.
                if (picker == pickerStart) {
                    titleArray[0] = mTitle + currentText;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Takes effect only after onCreate has created pickerStart, so call it after the dialog is
     * shown. The work is posted 50 ms later on the picker's view. It expects dash-separated date
     * fields, optionally followed by a single space and colon-separated time fields.
     */
    public void initDate(String title, final String startDate) {
        if (pickerStart != null) {

            pickerStart.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!StringUtil.isEmpty(startDate)) {
                        String tmp1 = startDate, tmp2 = "";
                        // Without a space, tmp2 stays empty, and "".split(":") yields one element,
                        // so the time wheels keep their values and only the date is applied.
                        if (startDate.contains(" ")) {
                            tmp1 = startDate.split(" ")[0];
                            tmp2 = startDate.split(" ")[1];
                        }
                        // Each part is applied only when it splits into exactly three fields; a
                        // value with two dash-separated parts leaves the date wheels unchanged.
                        String[] date = tmp1.split("-");
                        if (date != null && date.length == 3) {
                            pickerStart.setSelectedYear(StringUtil.toInt(date[0]));
                            pickerStart.setSelectedMonth(StringUtil.toInt(date[1]));
                            pickerStart.setSelectedDay(StringUtil.toInt(date[2]));
                        }

                        String[] timee = tmp2.split(":");
                        if (date != null && timee.length == 3) {
                            pickerStart.setSelectedHour(StringUtil.toInt(timee[0]));
                            pickerStart.setSelectedMin(StringUtil.toInt(timee[1]));
                            pickerStart.setSelectedSec(StringUtil.toInt(timee[2]));
                        }
                    }
                    // The title and tab text are replaced even when startDate is empty, in which
                    // case the tab shows just the title.
                    mTitle = title;
                    titleArray[0] = title + startDate;
                    mAdapter.notifyDataSetChanged();
                }
            }, 50);
        }
    }

    public interface OnDateSingleSelectedListener {
        boolean onDateSelected(String date);
    }
}
