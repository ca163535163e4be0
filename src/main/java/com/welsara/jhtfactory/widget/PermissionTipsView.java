/*
 * Consent panel that inflates layout_permission_tips into itself, builds a line with two agreement
 * links and wires the cancel and commit buttons to one listener. Cancel works in two steps: the
 * first press swaps in tipText and relabels the title and buttons, and a press while tipText is
 * showing finishes the host activity. Commit hides the panel and then calls the registered
 * Callback, if any.
 */
package com.welsara.jhtfactory.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsara.basemodule.baseclass.BaseActivity;
import com.welsara.jhtfactory.R;
import com.welsara.midappmodule.activity.JstWebViewActivity;
import com.welsara.midappmodule.constant.CommonUrlConstant;

/**
 * 权限提示view
 */
public class PermissionTipsView extends LinearLayout {
    private TextView mCancelBtn, mCommitBtn, mContentText, mTitleText;
    private Callback mCallback;

    /**
     * Besides being shown, this text marks the second stage: the cancel handler compares the
     * content view's text with it to decide whether to exit.
     */
    String tipText = "您的信息仅用于为您提供服务，示例公司会坚决保障您的隐私信息安全。\n如果您仍不同意本隐私政策，很遗憾我们将无法继续为您提供服务。";


    public PermissionTipsView(Context context) {
        super(context);
        init(context);
    }

    public PermissionTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PermissionTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PermissionTipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        // Inflating with this as root attaches the layout and returns this view, so
        // view.findViewById and the plain findViewById calls below search the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_permission_tips, this);
        TextView textView = view.findViewById(R.id.link_tv);
        initLink(textView);
        mCancelBtn = view.findViewById(R.id.btn_cancel);
        mCancelBtn.setOnClickListener(onClickListener);
        mCommitBtn = view.findViewById(R.id.btn_commit);
        mCommitBtn.setOnClickListener(onClickListener);

        mTitleText = findViewById(R.id.tv_title);
        mContentText = findViewById(R.id.tv_content);

    }

    /**
     * Builds "详情可查看《服务协议》 《隐私政策》" using index ranges. Characters 0 to 5 are dark; 5 to 11 are blue
     * and open the service agreement; 11 to 18 are blue and open the privacy policy, with the
     * leading space included.
     */
    private void initLink(TextView textView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append("详情可查看");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#262A2E")), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append("《服务协议》");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#507CF7")), 5, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline that link text would otherwise get, leaving the rest of
                // the base drawing state in place.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                JstWebViewActivity.startActivity(getContext(), CommonUrlConstant.get服务协议(), "示例应用工厂端服务协议");
            }
        }, 5, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(" " + "《隐私政策》");
        // Starts at the length of the first two pieces, 11, rather than at a literal, so this
        // expression must change if the earlier text changes.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#507CF7")), "详情可查看《服务协议》".length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                JstWebViewActivity.startActivity(getContext(), CommonUrlConstant.get隐私协议(), "示例应用工厂端隐私政策");
            }
        }, "详情可查看《服务协议》".length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans; without it onClick never
        // fires. A highlight color of 0 is transparent, so no box flashes behind a tapped link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
        textView.setText(spannableStringBuilder);
    }

    private final OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.btn_cancel) {
                // If the layout's content already equals tipText, the very first cancel exits.
                if (mContentText.getText().toString().equals(tipText)) {
                    // The cast requires the view to live in a BaseActivity context; any other
                    // context throws ClassCastException here.
                    BaseActivity activity = (BaseActivity) getContext();
                    activity.finish();
                } else {
                    mContentText.setText(tipText);
                    mTitleText.setText("隐私政策提示");
                    mCancelBtn.setText("不同意并退出");
                    mCommitBtn.setText("同意并继续");
                }

            } else if (vId == R.id.btn_commit) {
                // The panel hides before the callback runs, and a null callback just leaves it
                // hidden.
                PermissionTipsView.this.setVisibility(View.GONE);
                if (mCallback != null)
                    mCallback.commit();
            }
        }
    };

    /**
     * Replaces any earlier callback; passing null stops notification on commit.
     */
    public void setOnCommitListener(Callback callback) {
        this.mCallback = callback;
    }


    public interface Callback {
        void commit();
    }

}
