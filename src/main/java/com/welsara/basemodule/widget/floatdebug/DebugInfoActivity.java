/*
 * Lists the recorded network events in a vertical RecyclerView, hiding the floating debug window
 * while this screen is open and showing it again when the screen is destroyed.
 */
package com.welsara.basemodule.widget.floatdebug;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsara.basemodule.R;
import com.welsara.basemodule.baseclass.BaseActivity;

public class DebugInfoActivity extends BaseActivity {

    private RecyclerView mRecyclerView;

    private DebugInfoAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_httppack_layout);
        FloatActionController.getInstance().hide();//在当前页面不需要显示悬浮窗，直接隐藏掉
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The rows come from the static FloatWindowManager.mDataList.
        mAdapter = new DebugInfoAdapter(FloatWindowManager.mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出页面时重新显示悬浮窗
        FloatActionController.getInstance().show();
    }

}
