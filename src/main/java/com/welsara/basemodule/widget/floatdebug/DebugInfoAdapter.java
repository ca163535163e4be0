/*
 * Binds each NetWorkEvent to a row with a numbered header holding its URL and method, plus its
 * request and response bodies printed as indented JSON. The adapter itself is the click and
 * long-click listener for every text view, so it keeps no per-row state; whether a text is
 * expanded lives in that TextView's max-lines setting. A tap toggles between one line and no
 * limit, and a long press copies the text to the clipboard.
 */
package com.welsara.basemodule.widget.floatdebug;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welsara.basemodule.BaseApp;
import com.welsara.basemodule.R;
import com.welsara.basemodule.constant.NoDataTypeEnum;
import com.welsara.basemodule.event.NetWorkEvent;
import com.welsara.basemodule.utils.CopyUtil;
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter;
import com.welsara.basemodule.widget.rv.w.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class  DebugInfoAdapter extends BaseRecyclerViewAdapter<NetWorkEvent> implements View.OnClickListener, View.OnLongClickListener {

    public DebugInfoAdapter(ArrayList<NetWorkEvent> list) {
        super(R.layout.item_debug_info, list, NoDataTypeEnum.NULL);
    }

    @Override
    public void convert(BaseViewHolder holder, NetWorkEvent event, int position) {
        TextView tvHeader = holder.getView(R.id.tv_header);
        // Numbers count down: with 5 items the row at position 0 shows 5 and the last row shows 1.
        tvHeader.setText((getItemList().size() - holder.getAbsoluteAdapterPosition()) + "   " + event.getUrl() + "   " + event.getMethod());

        TextView tvArgs = holder.getView(R.id.tv_args);
        tvArgs.setText("请求参数：\n" + prettyFormatJson(event.getArgs()));

        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText("返回参数：\n" + prettyFormatJson(event.getResponse()));

        //单击展开文本
        tvHeader.setOnClickListener(this);
        tvArgs.setOnClickListener(this);
        tvContent.setOnClickListener(this);
        //长按复制
        tvHeader.setOnLongClickListener(this);
        tvArgs.setOnLongClickListener(this);
        tvContent.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        TextView tv = (TextView) v;
        // More than one allowed line counts as expanded, so a tap collapses it to one; otherwise
        // it expands to no limit.
        if (tv.getMaxLines() > 1) {
            tv.setMaxLines(1);
        } else {
            tv.setMaxLines(Integer.MAX_VALUE);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            // The copied text includes the label prefix set in convert.
            copy(text.toString());
        }
        //消费掉长按
        return true;
    }

    private void copy(String content) {
        CopyUtil.copyLabel(BaseApp.getApp(), content, "已复制到剪切板");
    }


    private String prettyFormatJson(String unFormatted) {
        // Normalises the JSON first, then passes it to logContent.
        unFormatted = getJsonStr(unFormatted);
        return logContent(unFormatted);
    }

    /**
     * Null or empty gives "". An object or array is re-indented by 2 spaces, and other text comes
     * back trimmed. A parse failure also gives the trimmed text, so malformed JSON shows as is.
     */
    private String getJsonStr(String content) {
        if (TextUtils.isEmpty(content)) return "";
        try {
            content = content.trim();
            if (content.startsWith("{")) {
                JSONObject object = new JSONObject(content);
                return object.toString(2);
            }
            if (content.startsWith("[")) {
                JSONArray array = new JSONArray(content);
                return array.toString(2);
            }
            return content;
        } catch (Exception e) {
            return content;
        }
    }

    private String logContent(String content) {
        // Each line gets a leading newline, so the result starts on a fresh line under the label:
        // "{\n  \"a\": 1\n}" becomes "\n{\n  \"a\": 1\n}".
        String[] lines = content.split(System.getProperty("line.separator"));
        StringBuilder jsonContent = new StringBuilder();
        for (String line : lines) {
            jsonContent.append("\n").append(line);
        }
        return jsonContent.toString();
    }

}
