package com.welsara.basemodule.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsara.basemodule.R;
import com.welsara.basemodule.model.MulCheckModel;
import com.welsara.basemodule.model.OnCallBack;
import com.welsara.basemodule.popup.BasePopu;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple-choice popup over a list of MulCheckModel. A tap toggles an enabled item. Commit hands
 * the checked items and the flag to the commit listener, which returns true to close the popup.
 * Reset unchecks everything, or with needResetAll false goes back to the checks the models came
 * with.
 */
public class MulCheckPop extends BasePopu {

    private TextView mTitleTv;
    private MulCheckAdapter mAdapter;
    private List<MulCheckModel> mModels = new ArrayList<>();
    private final List<Boolean> mSetChecks = new ArrayList<>();
    private boolean needResetAll = true;
    private String flag;
    private OnCallBack onCommitListener;

    public MulCheckPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.midm_popu_mul_check;
    }

    @Override
    protected void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new MulCheckAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MulCheckModel model = mAdapter.getItem(position);
            if (!model.enable) return;
            model.isChecked = !model.isChecked;
            mAdapter.notifyItemChanged(position);
        });
        findViewById(R.id.btn_reset).setOnClickListener(v -> {
            for (int i = 0; i < mModels.size(); i++) {
                MulCheckModel model = mModels.get(i);
                if (model.enable) model.isChecked = !needResetAll && mSetChecks.get(i);
            }
            mAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            ArrayList<MulCheckModel> checked = new ArrayList<>();
            for (MulCheckModel model : mModels) {
                if (model.isChecked) checked.add(model);
            }
            if (onCommitListener == null || onCommitListener.onCallBack(checked, flag)) dismiss();
        });
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public List<MulCheckModel> getModels() {
        return mModels;
    }

    /**
     * The popup works on these models: checking an item changes its isChecked.
     */
    public void setModels(List<MulCheckModel> models) {
        mModels = models == null ? new ArrayList<>() : models;
        mSetChecks.clear();
        for (MulCheckModel model : mModels) mSetChecks.add(model.isChecked);
        mAdapter.setList(mModels);
    }

    public void setNeedResetAll(boolean needResetAll) {
        this.needResetAll = needResetAll;
    }

    /**
     * Handed back to the commit listener as its second argument.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOnCommitListener(OnCallBack onCommitListener) {
        this.onCommitListener = onCommitListener;
    }
}
