/*
 * Builds a row of filter tabs from TopFilterModel entries and opens a drop-down chooser for the
 * tab that is tapped. setData inflates one weighted cell per model and stores the model as the
 * cell's tag. Every cell shares one click listener, which records the cell in clickView and
 * dispatches on filterEnum to a single-choice, date-range, multi-choice or custom handler. Each
 * chooser writes the pick back into that model, and into the cell text where it applies, then
 * reports it through onItemClickListener. Showing a chooser marks the cell selected, and its
 * dismiss listener recomputes that state by comparing the model's picks with its defaults.
 */
package com.welsara.basemodule.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsara.basemodule.R;
import com.welsara.basemodule.model.MulCheckModel;
import com.welsara.basemodule.model.OnCallBack;
import com.welsara.basemodule.model.TopFilterModel;
import com.welsara.basemodule.popup.DropMenuPopu;
import com.welsara.basemodule.utils.DateUtil;
import com.welsara.basemodule.utils.kotlin.ViewEKt;
import com.welsara.basemodule.utils.toast.ToastUtils;
import com.welsara.basemodule.widget.wheelpicker.DatePickerWindow;

import java.util.ArrayList;
import java.util.List;

public class TopFilterView extends LinearLayout {

    /**
     * Containers passed to each popup when it is built. Popups that already exist keep the dim
     * views they were given, so changes here reach only popups created later.
     */
    private final List<ViewGroup> mDimViewList = new ArrayList<>();
    /**
     * Rebuilt on every single-choice tap. The date popup is built on the first date tap and reused
     * afterwards with that first model's items and flag.
     */
    private DropMenuPopu mSingleChoosePopu;
    private DropMenuPopu mDateChoosePopu;

    //多选弹窗
    private MulCheckPop mMulChoosePopu;
    /**
     * The model the multi-choice popup was built from, compared by reference to decide whether to
     * rebuild it.
     */
    private TopFilterModel mMulChooseModel;

    /**
     * Last custom range accepted by the date picker, used to preset it on reopen; both stay null
     * until a range is accepted.
     */
    private String mStartDate;
    private String mEndDate;

    private DatePickerWindow datePickerWindow;

    /**
     * Title views in the order they were added, each tagged with its model's flag. The list is
     * created lazily, so a second setData call appends cells and titles; nothing here removes
     * earlier ones.
     */
    private ArrayList<TextView> mTitleTextArray;

    public TopFilterView(Context context) {
        this(context, null);
    }

    public TopFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setData(ArrayList<TopFilterModel> dataArray) {
        if (mTitleTextArray == null) {
            mTitleTextArray = new ArrayList<>();
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View ll;
        TextView tvContent;
        for (TopFilterModel topFilterModel : dataArray) {
            // Inflated without a parent, so layout params are set by hand: 50dp tall and weight 1
            // on every cell, so equal weights share the row.
            ll = inflater.inflate(R.layout.midm_item_top_filter, null);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(getContext(), 50));
            layoutParams.weight = 1;
            ll.setLayoutParams(layoutParams);
            tvContent = ll.findViewById(R.id.tv_content);
            tvContent.setText(topFilterModel.titleText);
            // getTextView and setItemSelect match on this flag tag, while the cell itself carries
            // the whole model (see the tag set below).
            tvContent.setTag(topFilterModel.flag);
            mTitleTextArray.add(tvContent);
            View ivShow = ll.findViewById(R.id.iv);
            View ivLock = ll.findViewById(R.id.lock_iv);
            //如果本地已经标记为锁定，则直接显示 ivLock
            if (topFilterModel.localIsLock) {
                ViewEKt.setNewVisibility(ivLock, View.VISIBLE);
                ViewEKt.setNewVisibility(ivShow, View.GONE);
            } else {
                ViewEKt.setNewVisibility(ivLock, View.GONE);
                ViewEKt.setNewVisibility(ivShow, View.VISIBLE);
            }
            addView(ll);
            // The click listener and setClickViewFocus cast this tag back to TopFilterModel, so
            // the cell tag must stay a model.
            ll.setTag(topFilterModel);
            ll.setOnClickListener(onClickListener);
        }
    }

    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds positive values to the
     * nearest pixel: 50dp at density 2.75 gives 137.5 + 0.5 = 138. A null context returns the
     * value unscaled.
     */
    public int dp2px(Context context, float dipValue) {
        if (context == null)
            return (int) dipValue;
        Resources r = context.getResources();
        float px = dipValue * r.getDisplayMetrics().density + 0.5f;
        return (int) px;
    }

    /**
     * Linear scan that returns the first title whose tag equals flag. A null flag never matches,
     * and null is returned before setData has run.
     */
    public TextView getTextView(String flag) {
        if (mTitleTextArray == null) {
            return null;
        }
        for (TextView textView : mTitleTextArray) {
            String currentFlag = (String) textView.getTag();
            if (currentFlag != null && currentFlag.equals(flag)) {
                return textView;
            }
        }
        return null;
    }

    /**
     * Sets the selected state on the parent cell of the first matching title. A later dismiss of
     * that cell's chooser recomputes and may overwrite it.
     */
    public void setItemSelect(String flag, boolean selected) {
        if (mTitleTextArray == null) {
            return;
        }
        for (TextView textView : mTitleTextArray) {
            String currentFlag = (String) textView.getTag();
            if (currentFlag != null && currentFlag.equals(flag)) {
                View parentView = (View) textView.getParent();
                parentView.setSelected(selected);
                return;
            }
        }
    }

    public void setDimView(ViewGroup viewGroup) {
        mDimViewList.clear();
        mDimViewList.add(viewGroup);
    }

    public void addDimView(ViewGroup viewGroup) {
        if (mDimViewList.contains(viewGroup)) {
            return;
        }
        mDimViewList.add(viewGroup);
    }

    /**
     * Used only when a CHOOSE_DATE model has no items. The last entry is the one the date popup's
     * listener matches to open the range picker.
     */
    ArrayList<String> getDefaultDataArray() {
        ArrayList<String> dataArray = new ArrayList<>();
        dataArray.add("今日");
        dataArray.add("本周");
        dataArray.add("本月");
        dataArray.add("自定义");
        return dataArray;
    }

    /**
     * Acts only when the given model is the tag of the cell tapped last; it replays that tap so
     * the chooser reopens with the model's current picks. It does nothing before the first tap.
     */
    public void bindItemDataAndShow(TopFilterModel topFilterModel) {
        if (clickView != null && clickView.getTag().equals(topFilterModel)) {
            clickView.callOnClick();
        }
    }

    /**
     * Updates both the model's checkItem and the title, because setClickViewFocus reads checkItem
     * when the chooser is dismissed.
     */
    private void setClickViewContent(String content) {
        if (clickView != null) {
            TextView tvContent = clickView.findViewById(R.id.tv_content);
            TopFilterModel model = (TopFilterModel) clickView.getTag();
            model.checkItem = content;
            if (tvContent != null) {
                tvContent.setText(content);
            }
        }
    }

    /**
     * True forces the cell selected while a chooser is open; false derives the state from the
     * model, so a cell stays highlighted only while its filter differs from the default.
     */
    public void setClickViewFocus(boolean isFocus) {
        if (clickView != null) {
            if (isFocus) {
                clickView.setSelected(true);
            } else {
                TopFilterModel model = (TopFilterModel) clickView.getTag();
                switch (model.filterEnum) {
                    case MUL_CHOOSE:
                        // With defaults, the cell is unselected only when checkArray has the same
                        // count and every entry is a default: defaults [A,B] with picks [B,A]
                        // gives unselected, picks [A] gives selected.
                        if (model.defaultCheckArray != null && !model.defaultCheckArray.isEmpty()) {
                            boolean sizeEqual = false;
                            if (model.checkArray != null && model.defaultCheckArray.size() == model.checkArray.size()) {
                                sizeEqual = true;
                                for (String item : model.checkArray) {
                                    if (!model.defaultCheckArray.contains(item)) {
                                        sizeEqual = false;
                                        break;
                                    }
                                }
                            }
                            clickView.setSelected(!sizeEqual);
                        } else {
                            // Without defaults, any non-empty pick list selects the cell.
                            clickView.setSelected(model.checkArray != null && model.checkArray.size() > 0);
                        }
                        break;
                    case SINGE_CHOOSE:
                        // The first item counts as unfiltered only when the list has more than one
                        // entry: items [All,A,B] with All picked gives unselected, A gives
                        // selected, and a one-item list with its item picked gives selected. A
                        // null checkItem leaves the cell unselected.
                        boolean selectFirstItem = model.itemArray != null && model.itemArray.size() > 1 && model.checkItem != null && model.itemArray.indexOf(model.checkItem) == 0;
                        clickView.setSelected(model.checkItem != null && !selectFirstItem);
                        break;
                    case CHOOSE_DATE:
                        // Selected only when both values are set and differ. Enum values with no
                        // case here leave the cell's state as it was.
                        clickView.setSelected(model.checkItem != null && model.defaultCheckItem != null && !model.checkItem.equals(model.defaultCheckItem));
                        break;
                }

            }
        }
    }


    /**
     * A null model or item list returns before anything is shown, and focus stays unchanged.
     */
    public void showSingleChoosePopu(TopFilterModel topFilterModel) {
        if (topFilterModel == null || topFilterModel.itemArray == null) {
            return;
        }
        mSingleChoosePopu = new DropMenuPopu(scanForActivity(getContext()));
        if (!mDimViewList.isEmpty()) {
            for (ViewGroup viewGroup : mDimViewList) {
                mSingleChoosePopu.addDimView(viewGroup);
            }
        }

        String[] items = new String[topFilterModel.itemArray.size()];
        mSingleChoosePopu.initItems(topFilterModel.itemArray.toArray(items));
        mSingleChoosePopu.setTag(topFilterModel.flag);
        mSingleChoosePopu.setOnItemClickListener(new DropMenuPopu.onItemClickListener() {
            @Override
            public void onItemClick(String item, String selectFlagName) {
                // With no listener set, the pick is neither written to the model nor shown in the
                // title.
                if (onItemClickListener != null) {
                    setClickViewContent(item);
                    onItemClickListener.onCallBack(item, selectFlagName);
                }
            }
        });
        mSingleChoosePopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setClickViewFocus(false);
            }
        });

        // Preselects the current pick. The popup is anchored below this whole row, not below the
        // tapped cell.
        mSingleChoosePopu.setCheckItem(topFilterModel.checkItem);
        mSingleChoosePopu.showAsDropDown(this);
        setClickViewFocus(true);
    }


    /**
     * itemArray is not checked here; the click handler fills it with defaults before calling this.
     */
    public void showDateChoosePopu(TopFilterModel topFilterModel) {
        String willSetTitle = topFilterModel.checkItem;
        if (mDateChoosePopu == null) {
            mDateChoosePopu = new DropMenuPopu(scanForActivity(getContext()));
            if (!mDimViewList.isEmpty()) {
                for (ViewGroup viewGroup : mDimViewList) {
                    mDateChoosePopu.addDimView(viewGroup);
                }
            }
            String[] items = new String[topFilterModel.itemArray.size()];
            mDateChoosePopu.initItems(topFilterModel.itemArray.toArray(items));
            mDateChoosePopu.setTag(topFilterModel.flag);
            mDateChoosePopu.setOnItemClickListener(new DropMenuPopu.onItemClickListener() {
                @Override
                public void onItemClick(String item, String selectFlagName) {
                    // The custom entry reports nothing itself; it opens the range picker, whose
                    // callback writes the title and reports instead.
                    if (item.equals("自定义")) {
                        showDatePickerWindow();
                        return;
                    }
                    if (onItemClickListener != null) {
                        setClickViewContent(item);
                        onItemClickListener.onCallBack(item, selectFlagName);
                    }
                }
            });
            mDateChoosePopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setClickViewFocus(false);
                }
            });
        }

        // A stored custom range contains a dash between its two dates, so it is mapped back to the
        // custom entry for preselection.
        if (willSetTitle != null && willSetTitle.contains("-")) {
            //如果是自定义时间的默认值应该处理为 自定义
            willSetTitle = "自定义";
        }

        mDateChoosePopu.setCheckItem(willSetTitle);
        mDateChoosePopu.showAsDropDown(this);
        setClickViewFocus(true);
    }

    private void showDatePickerWindow() {
        if (datePickerWindow == null) {
            // Created once, with both initial dates set to today (day offset 0) in DateUtil.YMD
            // format.
            datePickerWindow = new DatePickerWindow(scanForActivity(getContext()), DateUtil.getNextDay(DateUtil.YMD, 0), DateUtil.getNextDay(DateUtil.YMD, 0), (startDate, endDate) -> {
                //开始时间距离选中的结束时间不能超过两年
                long day = DateUtil.getDiscrepantDays(startDate, endDate);
                // 731 is two years of 365 days plus one leap day. A rejected range only shows the
                // toast, and the stored dates, title and listener stay unchanged.
                if (day > 731) {
                    ToastUtils.show("时间跨度不能超过2年");
                } else {
                    mStartDate = startDate;
                    mEndDate = endDate;
                    // Each date has its dashes turned into dots and its first five characters
                    // dropped, so dates shaped yyyy-MM-dd give a title of MM.dd-MM.dd. Both dates
                    // are cut at the start string's length.
                    setClickViewContent(mStartDate.replace("-", ".").substring(5, mStartDate.length()) + "-" + mEndDate.replace("-", ".").substring(5, mStartDate.length()));
                    if (onItemClickListener != null) {
                        // Reports the raw dates joined by a pipe, with a fixed name in place of
                        // the popup's flag.
                        onItemClickListener.onCallBack(startDate + "|" + endDate, "自定义时间");
                    }
                }
            });
            datePickerWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setClickViewFocus(false);
                }
            });
        }
        // Shown first, then preset with the last accepted range, which is null before any range
        // has been accepted.
        datePickerWindow.show();
        datePickerWindow.initDate(mStartDate, mEndDate);

    }

    private void showMulChoosePopu() {
        // Built from the clicked model, and rebuilt only when a different model is clicked. Default
        // checks are applied only here, so later changes to itemArray or defaultCheckArray never
        // reach the popup.
        if (mMulChoosePopu == null || mMulChooseModel != clickView.getTag()) {
            TopFilterModel model = (TopFilterModel) clickView.getTag();
            mMulChooseModel = model;
            //设置默认选中的状态
            ArrayList<MulCheckModel> models = new ArrayList<>();
            if (model != null && model.itemArray != null) {
                for (String item : model.itemArray) {
                    // A default is matched by equals on the item text.
                    boolean isDefaultCheckItem = (model.defaultCheckArray != null && model.defaultCheckArray.contains(item));
                    models.add(new MulCheckModel(item, null, isDefaultCheckItem, true));
                }
            }
            mMulChoosePopu = new MulCheckPop(scanForActivity(getContext()));
            //设置不重置所有
            mMulChoosePopu.setNeedResetAll(false);
            if (!mDimViewList.isEmpty()) {
                for (ViewGroup viewGroup : mDimViewList) {
                    mMulChoosePopu.addDimView(viewGroup);
                }
            }
            mMulChoosePopu.setModels(models);
            mMulChoosePopu.setFlag(model.flag);
        }
        // Focus is set before showing, so the dismiss listener's recompute is what clears it.
        setClickViewFocus(true);
        mMulChoosePopu.showAsDropDown(this);
        // The commit and dismiss listeners are set again on every show and read the model from
        // clickView when they fire, not from the model the popup was built with.
        mMulChoosePopu.setOnCommitListener(new OnCallBack() {
            @Override
            public boolean onCallBack(Object mulCheckModels, String selectFlagName) {
                TopFilterModel model = (TopFilterModel) clickView.getTag();
                // Replaces the pick list rather than appending to it. A null result gives an empty
                // list, which setClickViewFocus treats as nothing picked. The title text is not
                // changed for multi-choice.
                model.checkArray = new ArrayList<>();
                if (mulCheckModels != null) {
                    for (MulCheckModel item : (List<MulCheckModel>) mulCheckModels) {
                        model.checkArray.add(item.text);
                    }
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onCallBack(model.checkArray,selectFlagName);
                }
                return true;
            }
        });
        mMulChoosePopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setClickViewFocus(false);
            }
        });

    }


    /**
     * Follows the ContextWrapper chain through getBaseContext until it reaches an Activity, and
     * returns null if the chain ends without one.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    /**
     * Receives a value and a name. Single and date picks send the item text with the popup's flag
     * name, a custom range sends "start|end", multi-choice sends the list of picked strings, and a
     * multi-choice tab with no items sends the model itself.
     */
    private OnCallBack onItemClickListener;

    public void setOnItemClickListener(OnCallBack onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void gotoVersionPay(TopFilterModel topFilterModel) {

    }

    /**
     * The cell tapped last, null until the first tap. Every write-back and focus helper acts on
     * it, so each pick updates the most recently tapped cell.
     */
    private View clickView;

    private final OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            clickView = v;
            TopFilterModel topFilterModel = (TopFilterModel) v.getTag();
            // Locked models go to gotoVersionPay and open no chooser here.
            if (topFilterModel.localIsLock) {
                gotoVersionPay(topFilterModel);
                return;
            }
            switch (topFilterModel.filterEnum) {
                case SINGE_CHOOSE:
                    showSingleChoosePopu(topFilterModel);
                    break;
                case CHOOSE_DATE:
                    // Stores the default options in the model itself, so later taps reuse them.
                    if (topFilterModel.itemArray == null) {
                        topFilterModel.itemArray = getDefaultDataArray();
                    }
                    showDateChoosePopu(topFilterModel);
                    break;
                case MUL_CHOOSE:
                    // An empty multi-choice tab opens no popup and only notifies the listener.
                    if (topFilterModel.itemArray == null || topFilterModel.itemArray.isEmpty()) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onCallBack(topFilterModel, "无可选数据");
                        }
                    } else {
                        showMulChoosePopu();
                    }
                    break;
                case CUSTOM:
                    // Custom tabs forward only their flag and change no selection state.
                    if (topFilterModel.onCustomClickListener != null) {
                        topFilterModel.onCustomClickListener.onCustomClick(topFilterModel.flag);
                    }
                    break;
            }
        }
    };
}
