/*
 * Builds one modal prompt or input dialog per instance from a single inflated layout and shows it
 * over the given activity. The constructor inflates the layout, looks up every view and wires
 * default button handlers. setType picks the title, icon and which buttons and fields show.
 * setInputType picks which of the two edit fields is active and stores it as the sure button's
 * tag; the chained setters then fill in text and listeners before show or showIme displays the
 * dialog. The sure button's tag is shared state: submit handlers, setHint and setText read the
 * active EditText from it, so setType and setInputType must run first. The static helpers chain
 * these steps for the common cases.
 */
package com.welsara.midappmodule.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsara.basemodule.baseclass.BaseActivity;
import com.welsara.basemodule.utils.CommonUtils;
import com.welsara.basemodule.utils.SoundUtil;
import com.welsara.basemodule.utils.StringUtil;
import com.welsara.basemodule.utils.ViewUtil;
import com.welsara.basemodule.utils.kotlin.ImageViewEKt;
import com.welsara.basemodule.utils.kotlin.ViewEKt;
import com.welsara.basemodule.widget.FloatTextWatcher;
import com.welsara.midappmodule.R;
import com.welsara.midappmodule.utils.TextLengthFilter;
import com.welsara.midappmodule.utils.toast.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 统一样式的提示/输入对话框
 */
public class JhtDialog {
    /**
     * Null means the instance is inert; most setters and both show methods test this field before
     * touching any view.
     */
    private Activity activity;
    /**
     * The one Dialog owned by this instance; every button wrapper and dismiss() close this same
     * object.
     */
    private Dialog mEasyPopup;
    private View contentView;
    private CheckBox mCheckBox;
    private CheckBox mCheckBox2;
    private TextView mCenterBtn;
    private LinearLayout mCenterBtnLayout;
    /**
     * 带前缀的输入框
     */
    private LinearLayout mLlPrefixLayout;
    /**
     * Edit field inside the prefix row; INPUT_PREFIX_TEXT makes it the sure button's tag, and
     * showIme falls back to it when inputEdit is not visible.
     */
    private EditText mEdInputContent;
    private TextView prefixText;

    /**
     * All view setup happens here, so the fluent setters can be chained straight after
     * construction.
     */
    public JhtDialog(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        // With no usable activity, init stops here and clears activity. The instance is then
        // inert: the guarded setters and show() do nothing. Setters without a guard, such as
        // setSubTitle or setText, must not be called on such an instance.
        if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
            activity = null;
            return;
        }
        // When the window gains focus with a decor view measured at zero width or height,
        // requestLayout asks for a fresh layout pass so the dialog gets a real size.
        mEasyPopup = new Dialog(activity, R.style.AlertDialogStyle) {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                Window window = getWindow();
                if (hasFocus && window != null) {
                    final View decorView = window.getDecorView();
                    if (decorView != null && (decorView.getWidth() == 0 || decorView.getHeight() == 0)) {
                        decorView.requestLayout();
                    }
                }
            }
        };
        // Inflated with a null parent, so the line below supplies layout params explicitly: full
        // width, height wrapped to content.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popu_dialog, null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEasyPopup.setContentView(contentView);
        // Not cancelable, so the back key and taps outside do not close the dialog; only the
        // buttons, editor actions that trigger them, or dismiss() do.
        mEasyPopup.setCancelable(false);
        // FLAG_DIM_BEHIND together with a dimAmount of 0.35 darkens the activity behind the dialog
        // to 35%.
        WindowManager.LayoutParams windowLayoutParams = mEasyPopup.getWindow().getAttributes();
        windowLayoutParams.dimAmount = 0.35f;
        mEasyPopup.getWindow().setAttributes(windowLayoutParams);
        mEasyPopup.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mLlPrefixLayout = contentView.findViewById(R.id.ll_prefix_layout);
        prefixText = contentView.findViewById(R.id.tv_prefix);
        mEdInputContent = contentView.findViewById(R.id.ed_input_content);
        contentText = contentView.findViewById(R.id.tv_content);
        contentSummaryText = contentView.findViewById(R.id.tv_content_summary);
        titleText = contentView.findViewById(R.id.tv_title);
        subTitleText = contentView.findViewById(R.id.tv_sub_title);
        sureBtn = contentView.findViewById(R.id.btn_sure);
        cancelBtn = contentView.findViewById(R.id.btn_cancel);
        statuImg = contentView.findViewById(R.id.iv_statu);
        inputEditNum = contentView.findViewById(R.id.ed_input_num);
        // The numeric field starts with TYPE_NULL; a numeric INPUT_TYPE in setInputType later
        // replaces it with a number type and a digit key listener.
        inputEditNum.setInputType(InputType.TYPE_NULL);
        inputEdit = contentView.findViewById(R.id.ed_input);
        // An IME done or enter action runs whatever listener the sure button currently holds
        // through callOnClick, so submitting from the keyboard takes the same path as tapping.
        // Returning false leaves the editor's default handling in place.
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (isKeyEnter(actionId, event)) {
                    sureBtn.callOnClick();
                }
                return false;
            }
        });
        mEdInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (isKeyEnter(actionId, event)) {
                    sureBtn.callOnClick();
                }
                return false;
            }
        });

        // The default cancel handler only dismisses; setOnCancelClickListener replaces it, while
        // the close button keeps its own handler below.
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputEdit.getVisibility() == View.VISIBLE) {
                    if (activity instanceof BaseActivity) {
                    }
                }
                mEasyPopup.dismiss();
            }
        });
        closeBtn = contentView.findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputEdit.getVisibility() == View.VISIBLE) {
                    if (activity instanceof BaseActivity) {
                    }
                }
                mEasyPopup.dismiss();
            }
        });
        mEasyPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (inputEditNum.getVisibility() == View.VISIBLE) {
                }
            }
        });

        // inputEdit is the default tag; submit handlers call v.getTag() to read the entered text,
        // and setType or setInputType may retarget it.
        sureBtn.setTag(inputEdit);
        // The default sure handler only dismisses; each setOnSureClickListener variant replaces it
        // rather than adding to it.
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mEasyPopup.dismiss();
            }
        });
        // Applies the TIP look (cancel button and divider hidden) as the default. It runs before
        // the checkbox and center-button lookups because TIP touches only views already found
        // above.
        setType(TYPE.TIP);
        mCheckBox = contentView.findViewById(R.id.check_btn);
        mCheckBox2 = contentView.findViewById(R.id.check_btn2);
        mCenterBtn = contentView.findViewById(R.id.btn_center);
        mCenterBtnLayout = contentView.findViewById(R.id.layout_center);
    }

    private TextView titleText;
    private TextView subTitleText;
    private EditText inputEdit;
    private EditText inputEditNum;
    private ImageView statuImg;
    private TextView contentText;
    private TextView contentSummaryText;
    /**
     * Its tag holds the EditText that submit handlers and setHint/setText operate on.
     */
    private TextView sureBtn;
    private TextView cancelBtn;
    private View closeBtn;

    /**
     * Static and assigned only in showError, so showWarmTip plays its sound only after some
     * showError call has run in this process.
     */
    static SoundUtil mSoundUtil;

    /**
     * Presentation modes applied by setType; the three input modes reveal an edit field and the
     * cancel button.
     */
    public enum TYPE {
        /**
         * 确认
         */
        CONFIRM,
        /**
         * 温馨提示
         */
        TIP,
        /**
         * 警示
         */
        WARN,
        /**
         * 错误
         */
        ERROR,
        /**
         * 输入
         */
        INPUT,
        /**
         * 输入
         */
        INPUT_TEXT
        ,
        /**
         * 带前缀的输入框
         */
        INPUT_PREFIX_TEXT;
    }

    /**
     * Input behaviours applied by setInputType; the four numeric-field modes are also the ones for
     * which showIme focuses inputEditNum.
     */
    public enum INPUT_TYPE {
        /**
         * 数字输入
         */
        NUMBER,
        /**
         * 数字输入整数
         */
        NUMBER_SINGLE,
        /**
         * 浮点数
         */
        FLOAT,
        /**
         * 定长浮点数
         */
        FLOAT_FIX,
        /**
         * 文字
         */
        TEXT,
        /**
         * 浮点数（使用普通输入框）
         */
        FLOAT_SYSTEM,
    }

    /**
     * 设置标题
     */
    public JhtDialog setTitle(final String title) {
        // titleText is null only on an inert instance, so the call is then a no-op.
        if (titleText == null) {
            return this;
        }
        titleText.setText(title);
        return this;
    }

    /**
     * 设置标题是否显示
     */
    public JhtDialog setShowTitle(final Boolean show) {
        if (titleText == null) {
            return this;
        }
        ViewEKt.setNewVisibility(titleText, show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置输入框副标题
     */
    public JhtDialog setSubTitle(final String subTitle) {
        // No null guard, so this must not be called on an inert instance.
        subTitleText.setText(subTitle);
        subTitleText.setVisibility(View.VISIBLE);
        return this;
    }
    /**
     * 设置带前缀的输入框
     */
    public JhtDialog setPrefixTitle(final String content) {
        if (prefixText == null) {
            return this;
        }
        prefixText.setText(content);
        return this;
    }
    /**
     * A null or empty value leaves the field untouched; otherwise the text is set and the cursor
     * goes to its end.
     */
    public JhtDialog setEdContent(final String content) {
        if (mEdInputContent == null) {
            return this;
        }
        if (StringUtil.isNotEmpty(content)) {
            mEdInputContent.setText(content);
            mEdInputContent.setSelection(content.length());
        }
        return this;
    }


    public EditText getInputEdit() {
        return inputEdit;
    }

    public EditText getInputEditNum() {
        return inputEditNum;
    }

    /**
     * Selecting the whole range means the first keystroke replaces the preset value instead of
     * appending to it.
     */
    public JhtDialog setNumInputText(final String inputText) {
        inputEditNum.setText(inputText);
        inputEditNum.setSelection(0, inputText.length());
        return this;
    }

    /**
     * 设置类型
     */
    public JhtDialog setType(final TYPE type) {
        // Returns unchanged for an inert instance, whose views were never looked up.
        if (activity == null || titleText == null || contentView == null) {
            return this;
        }
        // Each case sets only the views it names and restores nothing, so switching from INPUT to
        // TIP on the same instance leaves the message text and icon hidden.
        switch (type) {
            case CONFIRM:
                titleText.setText("温馨提示");
                
                contentView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                ((ImageView) contentView.findViewById(R.id.iv_statu)).setImageResource(R.drawable.icon_deng);
                contentView.findViewById(R.id.line_shu).setVisibility(View.VISIBLE);
                break;
            case TIP:
                titleText.setText("温馨提示");
                ((ImageView) contentView.findViewById(R.id.iv_statu)).setImageResource(R.drawable.icon_deng);
                contentView.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                contentView.findViewById(R.id.line_shu).setVisibility(View.GONE);
                break;
            case WARN:
                titleText.setText("警示");
                ((ImageView) contentView.findViewById(R.id.iv_statu)).setImageResource(R.drawable.icon_warn);
                
                contentView.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                contentView.findViewById(R.id.line_shu).setVisibility(View.GONE);
                break;
            // Uses the statuImg field, the same iv_statu view the other cases look up, and tints
            // the close icon black.
            case ERROR:
                titleText.setText("错误");
                statuImg.setImageResource(R.drawable.vector_close_line);
                ImageViewEKt.setTint(statuImg, Color.BLACK);
                contentView.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                contentView.findViewById(R.id.line_shu).setVisibility(View.GONE);
                break;
            // Hides the message and icon, shows inputEdit and reveals cancel plus the divider;
            // inputEdit's input type is left to setInputType.
            case INPUT:
                titleText.setText("温馨提示");
                contentText.setVisibility(View.GONE);
                statuImg.setVisibility(View.GONE);
                inputEdit.setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.line_shu).setVisibility(View.VISIBLE);
                break;
            case INPUT_TEXT:
                titleText.setText("温馨提示");
                contentText.setVisibility(View.GONE);
                statuImg.setVisibility(View.GONE);
                inputEdit.setVisibility(View.VISIBLE);
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                contentView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.line_shu).setVisibility(View.VISIBLE);
                break;
            // Retargets the sure tag to the prefixed field, so submit handlers and setHint now
            // read mEdInputContent instead of inputEdit.
            case INPUT_PREFIX_TEXT:
                titleText.setText("温馨提示");
                sureBtn.setTag(mEdInputContent);
                mLlPrefixLayout.setVisibility(View.VISIBLE);
                mEdInputContent.setInputType(InputType.TYPE_CLASS_TEXT);
                contentView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.line_shu).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * 设置输入类型
     */
    public JhtDialog setInputType(final INPUT_TYPE type) {
        // Guards only on activity; the views are non-null whenever activity is.
        if (activity == null) {
            return this;
        }
        switch (type) {
            // Digits and a minus sign are accepted; the watcher deletes the last minus whenever it
            // is not at index 0. Example: "12-" gives lastIndexOf 2, so it is removed and "12"
            // remains, while "-5" gives 0 and is kept.
            case NUMBER:
                sureBtn.setTag(inputEditNum);
                inputEdit.setVisibility(View.GONE);
                inputEditNum.setVisibility(View.VISIBLE);
                inputEditNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputEditNum.setKeyListener(DigitsKeyListener
                        .getInstance("-0123456789"));
                // The override runs the minus check first and then defers to FloatTextWatcher.
                // Every setInputType call adds another watcher, so calling it twice stacks two
                // checks on the field.
                inputEditNum.addTextChangedListener(new FloatTextWatcher(50, 50) {

                    @Override
                    public void afterTextChanged(Editable s) {
                        int fuDian = s.toString().lastIndexOf("-");
                        if (fuDian > 0) {
                            s.delete(fuDian, fuDian + 1);
                        }
                        super.afterTextChanged(s);
                    }
                });
                break;
            // Same numeric field and minus check as NUMBER, but the key listener admits only the
            // ten digits.
            case NUMBER_SINGLE:
                sureBtn.setTag(inputEditNum);
                inputEdit.setVisibility(View.GONE);
                inputEditNum.setVisibility(View.VISIBLE);
                inputEditNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputEditNum.setKeyListener(DigitsKeyListener
                        .getInstance("0123456789"));
                inputEditNum.addTextChangedListener(new FloatTextWatcher(50, 50) {

                    @Override
                    public void afterTextChanged(Editable s) {
                        int fuDian = s.toString().lastIndexOf("-");
                        if (fuDian > 0) {
                            s.delete(fuDian, fuDian + 1);
                        }
                        super.afterTextChanged(s);
                    }
                });
                break;
            // Input is limited to digits and a dot, and each edit is checked with
            // isOnlyPointNumber. On a mismatch, the character before the cursor through the
            // selection end is removed, the text is set again and the cursor moves to the end.
            // Example: "12.34" plus a typed "5" gives "12.345", which fails the four-decimal
            // limit, so index 5 is deleted and "12.34" returns.
            case FLOAT:
                sureBtn.setTag(inputEditNum);
                inputEdit.setVisibility(View.GONE);
                inputEditNum.setVisibility(View.VISIBLE);
                inputEditNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputEditNum.setKeyListener(DigitsKeyListener
                        .getInstance(".0123456789"));
                inputEditNum.addTextChangedListener(new FloatTextWatcher(9, 4) {

                    @Override
                    public void afterTextChanged(Editable s) {
                        int curs = inputEditNum.getSelectionStart();
                        int ends = inputEditNum.getSelectionEnd();
                        if (!isOnlyPointNumber(s.toString())) {
                            if (s.length() > 0) {
                                s.delete(curs - 1, ends);
                                inputEditNum.setText(s);
                                inputEditNum.setSelection(s.length());
                            }
                        }
                        super.afterTextChanged(s);
                    }
                });
                break;
            // Minus, digits and dot are accepted; only the minus position is checked here, and all
            // other limits are left to FloatTextWatcher(50, 4).
            case FLOAT_FIX:
                sureBtn.setTag(inputEditNum);
                inputEdit.setVisibility(View.GONE);
                inputEditNum.setVisibility(View.VISIBLE);
                inputEditNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputEditNum.setKeyListener(DigitsKeyListener
                        .getInstance("-0123456789."));
                inputEditNum.addTextChangedListener(new FloatTextWatcher(50, 4) {

                    @Override
                    public void afterTextChanged(Editable s) {
                        int fuDian = s.toString().lastIndexOf("-");
                        if (fuDian > 0) {
                            s.delete(fuDian, fuDian + 1);
                        }
                        super.afterTextChanged(s);
                    }
                });
                break;
            // Sets only inputEdit's input type and hides the numeric field; the sure tag stays
            // whatever setType chose.
            case TEXT:
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                inputEditNum.setVisibility(View.GONE);
                break;
            // Same decimal check as FLOAT, but on the ordinary inputEdit, which is made visible
            // and set back as the sure tag.
            case FLOAT_SYSTEM:
                sureBtn.setTag(inputEdit);
                inputEdit.setVisibility(View.VISIBLE);
                inputEditNum.setVisibility(View.GONE);
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputEdit.setKeyListener(DigitsKeyListener
                        .getInstance(".0123456789"));
                inputEdit.addTextChangedListener(new FloatTextWatcher(9, 4) {

                    @Override
                    public void afterTextChanged(Editable s) {
                        int curs = inputEdit.getSelectionStart();
                        int ends = inputEdit.getSelectionEnd();
                        if (!isOnlyPointNumber(s.toString())) {
                            if (s.length() > 0) {
                                s.delete(curs - 1, ends);
                                inputEdit.setText(s);
                                inputEdit.setSelection(s.length());
                            }
                        }
                        super.afterTextChanged(s);
                    }
                });
                break;

            default:
                break;
        }
        return this;
    }

    /**
     * Matches one or more digits, an optional dot and at most four digits after it. "3", "3." and
     * "3.1234" pass; ".5", "3.12345" and "" fail. The pattern is compiled again on each call.
     */
    public boolean isOnlyPointNumber(String number) {
        String regex = "^\\d+\\.?\\d{0,4}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(number);
        return m.matches();
    }

    /**
     * 设置输入框提示
     */
    public JhtDialog setHint(final String hint) {
        // Sets the hint on whichever EditText is currently the sure tag, so it belongs after
        // setType and setInputType, as the static helpers order it.
        if (sureBtn == null) {
            return this;
        }
        EditText editText = ((EditText) sureBtn.getTag());
        editText.setHint(hint);
        return this;
    }

    /**
     * Writes to the tagged EditText and puts the cursor at the end; str must be non-null because
     * its length is read.
     */
    public JhtDialog setText(final String str) {
        EditText editText = ((EditText) sureBtn.getTag());
        editText.setText(str);
        editText.setSelection(str.length());
        return this;
    }

    public JhtDialog setSureText(final String str) {
        if (sureBtn == null) {
            return this;
        }
        sureBtn.setText(str);
        return this;
    }

    public JhtDialog setSureTextColor(final int color) {
        sureBtn.setTextColor(color);
        return this;
    }

    /**
     * Setting text also makes the first checkbox visible; setCheckBoxText2 does the same for the
     * second without a null guard.
     */
    public JhtDialog setCheckBoxText(String text) {
        if (mCheckBox == null) {
            return this;
        }
        mCheckBox.setText(text);
        mCheckBox.setVisibility(View.VISIBLE);
        return this;
    }

    public JhtDialog setCheckBoxText2(String text) {
        mCheckBox2.setText(text);
        mCheckBox2.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置取消文字
     */
    public JhtDialog setCancelText(final String text) {
        // No null guard, so this is only for instances built with a usable activity.
        cancelBtn.setText(text);
        return this;
    }

    /**
     * 设置内容
     */
    public JhtDialog setContent(final String content) {
        // Same inert-instance guard as setType; the text is shown in tv_content.
        if (activity == null || contentText == null) {
            return this;
        }
        contentText.setText(content);
        return this;
    }

    /**
     * 设置汇总内容
     */
    public JhtDialog setContentSummary(final String content) {
        // Reveals the summary line and fills it; no guard, so it needs a usable activity.
        contentSummaryText.setVisibility(View.VISIBLE);
        contentSummaryText.setText(content);
        return this;
    }

    public TextView getCenterBtn() {
        return mCenterBtn;
    }

    public TextView getContentText() {
        return contentText;
    }

    /**
     * Makes only the wrapping layout visible; the center button gets no listener here, so callers
     * attach one through getCenterBtn.
     */
    public void showCenterBtn() {
        mCenterBtnLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置确定按钮
     */
    public JhtDialog setOnSureClickListener(final View.OnClickListener listener) {
        // Wraps the listener so the dialog dismisses after it returns. Enter or done actions from
        // either edit field also end up here through callOnClick.
        if (activity == null || sureBtn == null) {
            return this;
        }
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                mEasyPopup.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置确定按钮-新增一个属性（是否点击后dismiss）
     */
    public JhtDialog setOnSureClickListener(final OnClickListener listener, final boolean isDismiss) {
        // The caller receives the Dialog itself, so with isDismiss false it can keep the dialog
        // open, for example after failed validation, and dismiss it later.
        if (activity == null || sureBtn == null) {
            return this;
        }
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, mEasyPopup);
                if (isDismiss) {
                    mEasyPopup.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 设置确定按钮 不响应dismiss
     */
    public JhtDialog setOnSureClickListener2(final View.OnClickListener listener) {
        // Installs the listener as is, without a dismiss wrapper, so the dialog stays open after
        // submit until cancel, close or dismiss() runs.
        if (sureBtn == null) {
            return this;
        }
        sureBtn.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置取消按钮
     */
    public JhtDialog setOnCancelClickListener(final View.OnClickListener listener) {
        // Runs the caller's listener, then dismisses; this replaces the default cancel handler
        // from init.
        if (cancelBtn == null) {
            return this;
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                mEasyPopup.dismiss();
            }
        });
        return this;
    }

    /**
     * 关闭
     */
    public void dismiss() {
        mEasyPopup.dismiss();
    }

    /**
     * 设置选择框listener
     */
    public JhtDialog setCheckedChangeListener(final CheckBox.OnCheckedChangeListener listener) {
        // The wrapper only forwards to the caller's listener; the dialog stays open when the box
        // is toggled.
        mCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
        return this;
    }

    /**
     * 设置选择框listener
     */
    public JhtDialog setCheckedChangeListener2(final CheckBox.OnCheckedChangeListener listener) {
        mCheckBox2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });

        return this;
    }

    /**
     * 隐藏关闭按钮
     */
    public JhtDialog hideCloseBtn() {
        // Hides the close view only when the instance is usable; the cancel button is unaffected.
        if (activity == null) {
            return this;
        }
        closeBtn.setVisibility(View.GONE);
        return this;
    }

    /**
     * 显示
     */
    public void show() {
        // Checks isFinishing but not isDestroyed, unlike the constructor's check.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mEasyPopup.show();
    }

    /**
     * 显示并弹出键盘
     */
    public void showIme(final INPUT_TYPE inputType) {
        // Shows the dialog, then schedules the soft keyboard 150 ms later on the field's message
        // queue. The inputType passed here should match the one given to setInputType, because it
        // decides which field gets focus.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mEasyPopup.show();
        switch (inputType) {
            // The four numeric modes focus inputEditNum; TEXT and FLOAT_SYSTEM fall to the default
            // branch, which targets inputEdit or the prefix field.
            case NUMBER:
            case NUMBER_SINGLE:
            case FLOAT:
            case FLOAT_FIX:
                inputEditNum.requestFocus();
                inputEditNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.showKeyboard(activity, inputEditNum);
                    }
                }, 150);
                break;
            default:
                mEasyPopup.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        CommonUtils.showKeyboard(activity, inputEdit);
                    }
                });
                // 打开键盘
                final EditText editText =
                        inputEdit.getVisibility()
                                == View.VISIBLE ? inputEdit : mEdInputContent;
                // The field is chosen by visibility: inputEdit when it is showing, otherwise the
                // prefixed mEdInputContent used by INPUT_PREFIX_TEXT.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.showKeyboard(activity, editText);
                    }
                }, 150);
                break;
        }
    }

    /**
     * 显示
     */
    public void show(final TYPE type) {
        // setType runs before show, so the requested look is applied before the dialog appears.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        setType(type);
        mEasyPopup.show();
    }

    /**
     * For the login-expired message this returns without a dialog or sound. Otherwise it shows an
     * ERROR dialog, stores the SoundUtil instance in the shared static field and plays its sound.
     * The sound plays even when the dialog stays hidden because the activity is finishing.
     */
    public static void showError(Activity activity, String error) {
        if (checkIsShowMsg(error)) {
            return;
        }
        new JhtDialog(activity).setType(TYPE.ERROR).setContent(error).show();
        mSoundUtil = SoundUtil.getInstance();
        if (mSoundUtil != null) {
            mSoundUtil.playAir();
        }
    }

    /**
     * True only for an exact match of this one message; null gives false.
     */
    private static boolean checkIsShowMsg(String msg) {
        return "用户登录信息已失效，请重新登录".equals(msg);
    }

    /**
     * The tip sound depends on mSoundUtil already being set by an earlier showError.
     */
    public static void showWarmTip(Activity activity, String tip) {
        new JhtDialog(activity).setType(TYPE.TIP).setContent(tip).show();
        if (mSoundUtil != null) {
            mSoundUtil.playTip();
        }
    }

    public static void showTip(Activity activity, String tip) {
        new JhtDialog(activity).setType(TYPE.TIP).setContent(tip).show();
    }

    /**
     * TIP hides cancel, so the sure button is the only action button besides close; the callback
     * runs and then the dialog dismisses.
     */
    public static void showTipConfirm(Activity activity, String tip, View.OnClickListener onClickListener) {
        new JhtDialog(activity).setType(TYPE.TIP).setContent(tip).setOnSureClickListener(onClickListener).show();
    }

    /**
     * 无关闭的tip
     */
    public static void showTipConfirmNoCloseBtn(Activity activity, String tip, View.OnClickListener onClickListener) {
        new JhtDialog(activity).setType(TYPE.TIP).setContent(tip).setOnSureClickListener(onClickListener).hideCloseBtn().show();
    }

    public static void showWarn(Activity activity, String warn) {
        new JhtDialog(activity).setType(TYPE.WARN).setContent(warn).show();
    }

    /**
     * CONFIRM shows cancel, which keeps the default dismiss-only handler in this overload.
     */
    public static void showConfirm(Activity activity, String msg, View.OnClickListener sureCallBack) {
        new JhtDialog(activity).setType(TYPE.CONFIRM).setOnSureClickListener(sureCallBack).setContent(msg).show();
    }

    /**
     * Both callbacks are wrapped, so the dialog dismisses after whichever button the user taps.
     */
    public static void showConfirm(Activity activity, String msg, View.OnClickListener cancelCallBack, View.OnClickListener sureCallBack) {
        new JhtDialog(activity).setType(TYPE.CONFIRM).setContent(msg).setOnCancelClickListener(cancelCallBack).setOnSureClickListener(sureCallBack).show();
    }
    public static void showConfirmNoCloseBtn(Activity activity, String msg, View.OnClickListener cancelCallBack, View.OnClickListener sureCallBack) {
        new JhtDialog(activity).setType(TYPE.CONFIRM).setContent(msg).setOnCancelClickListener(cancelCallBack).setOnSureClickListener(sureCallBack).hideCloseBtn().show();
    }

    public interface OnInputCommitListener {
        void onInputCommit(String input);
    }

    /**
     * 包括dialog的回调
     */
    public interface OnInputCommitListenerAndDialog {
        void onInputCommit(String input, Dialog dialog);
    }

    /**
     * Click callback that also receives the Dialog, used by the setOnSureClickListener overload
     * that takes an isDismiss flag.
     */
    public interface OnClickListener {
        void onClick(View view, Dialog dialog);
    }

    public interface OnClick extends View.OnClickListener {
    }

    /**
     * No setInputType call, so the sure tag stays inputEdit. The title gets materialNo, the hint
     * gets submitBtnText, and the keyboard opens on inputEdit.
     */
    public static void showInput(Activity activity, final String materialNo, final String submitBtnText, final OnInputCommitListener sureCallBack) {
        new JhtDialog(activity).setType(TYPE.INPUT).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String inputText = ((EditText) v.getTag()).getText().toString();
                sureCallBack.onInputCommit(inputText);
            }
        }).setTitle(materialNo).setHint(submitBtnText).showIme(INPUT_TYPE.TEXT);
    }

    /**
     * setInputType runs before setOnSureClickListener and setHint, so v.getTag() and the hint both
     * refer to the field that inputType selected.
     */
    public static void showInput(final Activity activity, final ViewGroup dimView, final INPUT_TYPE inputType, final String materialNo,
                                 final String submitBtnText, final OnInputCommitListener sureCallBack) {
        new JhtDialog(activity).setType(TYPE.INPUT).setInputType(inputType).setDimView(dimView).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String inputText = ((EditText) v.getTag()).getText().toString();
                sureCallBack.onInputCommit(inputText);
            }
        }).setTitle(materialNo).setHint(submitBtnText).showIme(inputType);
    }

    /**
     * Same as the overload above, plus a cancel callback that runs before the dialog dismisses.
     */
    public static void showInput(final Activity activity, final ViewGroup dimView, final INPUT_TYPE inputType, final String materialNo,
                                 final String submitBtnText, final OnInputCommitListener sureCallBack, View.OnClickListener onCancelClick) {
        new JhtDialog(activity).setType(TYPE.INPUT).setInputType(inputType).setDimView(dimView).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String inputText = ((EditText) v.getTag()).getText().toString();
                sureCallBack.onInputCommit(inputText);
            }
        }).setOnCancelClickListener(onCancelClick).setTitle(materialNo).setHint(submitBtnText).showIme(inputType);
    }

    /**
     * setSureText changes only the button label; the submit path is the same as the other
     * showInput overloads.
     */
    public static void showInput(Activity activity, final ViewGroup dimView, INPUT_TYPE inputType, final String materialNo,
                                 final String submitBtnText, final String sureText, final OnInputCommitListener sureCallBack) {
        new JhtDialog(activity).setType(TYPE.INPUT).setSureText(sureText).setInputType(inputType).setDimView(dimView).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String inputText = ((EditText) v.getTag()).getText().toString();
                sureCallBack.onInputCommit(inputText);
            }
        }).setTitle(materialNo).setHint(submitBtnText).showIme(inputType);
    }

    /**
     * INPUT_TEXT sets inputEdit to plain text input; ph becomes the hint and the entered text
     * reaches the callback before dismiss.
     */
    public static void showInputText(Activity activity, String materialNo, String ph, final OnInputCommitListener sureCallBack) {
        new JhtDialog(activity).setType(TYPE.INPUT_TEXT).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String inputText = ((EditText) v.getTag()).getText().toString();
                sureCallBack.onInputCommit(inputText);
            }
        }).setTitle(materialNo).setHint(ph).showIme(INPUT_TYPE.TEXT);
    }

    /**
     * 带前缀、有输入框内容
     */
    public static void showInputText(Activity activity, String title, String content, String edContent,
                                     boolean isDismiss, final OnInputCommitListenerAndDialog sureCallBack) {
        // The sure tag is mEdInputContent, set by INPUT_PREFIX_TEXT. edContent pre-fills that
        // field and content fills the prefix label; with isDismiss false the callback must close
        // the dialog it receives.
        new JhtDialog(activity).setType(TYPE.INPUT_PREFIX_TEXT).setOnSureClickListener(new OnClickListener() {
            @Override
            public void onClick(View v, Dialog dialog) {
                final String inputText = ((EditText) v.getTag()).getText().toString();
                sureCallBack.onInputCommit(inputText, dialog);
            }
        }, isDismiss).setEdContent(edContent).setPrefixTitle(content).setTitle(title).showIme(INPUT_TYPE.TEXT);

    }

    /**
     * 高级的输入框
     */
    public static void showHighInputText(Activity activity, String title, String ph, final OnInputCommitListener sureCallBack) {
        // Turns inputEdit into a multi-line box 120 dp tall with 15 dp padding and start gravity,
        // limited by TextLengthFilter to 500. Here ph is initial text, not a hint. The null check
        // covers the inert case, where init never looked up the field.
        JhtDialog jhtdialog = new JhtDialog(activity).setType(TYPE.INPUT_TEXT).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String inputText = ((EditText) v.getTag()).getText().toString();
                sureCallBack.onInputCommit(inputText);
            }
        }).setTitle(title);
        final EditText inputEdit = jhtdialog.getInputEdit();
        if (inputEdit == null) {
            return;
        }
        inputEdit.setBackgroundResource(R.drawable.shape_roundconer_graybg_2px);
        inputEdit.setSingleLine(false);
        if (StringUtil.isNotEmpty(ph)) {
            inputEdit.setText(ph);
            inputEdit.setSelection(ph.length());
        }
        inputEdit.setGravity(Gravity.START);
        // setFilters replaces every filter already on the field with this single one.
        inputEdit.setFilters(new InputFilter[]{new TextLengthFilter(activity, 500)});
        inputEdit.setPadding(ViewUtil.dp2px(activity, 15), ViewUtil.dp2px(activity, 15), ViewUtil.dp2px(activity, 15), ViewUtil.dp2px(activity, 15));
        ViewGroup.LayoutParams params = inputEdit.getLayoutParams();
        params.height = ViewUtil.dp2px(activity, 120);
        inputEdit.setLayoutParams(params);
        jhtdialog.showIme(INPUT_TYPE.TEXT);
    }

    /**
     * 高级的输入框
     */
    public static void showHighInputText(Activity activity, String title, String ph, int inputLength, final OnInputCommitListener sureCallBack) {
        // Same layout as the overload above, but the length passed to TextLengthFilter comes from
        // inputLength.
        JhtDialog jhtdialog = new JhtDialog(activity).setType(TYPE.INPUT_TEXT).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String inputText = ((EditText) v.getTag()).getText().toString();
                sureCallBack.onInputCommit(inputText);
            }
        }).setTitle(title);
        final EditText inputEdit = jhtdialog.getInputEdit();
        if (inputEdit == null) {
            return;
        }
        inputEdit.setBackgroundResource(R.drawable.shape_roundconer_graybg_2px);
        inputEdit.setSingleLine(false);
        if (StringUtil.isNotEmpty(ph)) {
            inputEdit.setText(ph);
            inputEdit.setSelection(ph.length());
        }
        inputEdit.setGravity(Gravity.START);
        inputEdit.setFilters(new InputFilter[]{new TextLengthFilter(activity, inputLength)});
        inputEdit.setPadding(ViewUtil.dp2px(activity, 15), ViewUtil.dp2px(activity, 15), ViewUtil.dp2px(activity, 15), ViewUtil.dp2px(activity, 15));
        ViewGroup.LayoutParams params = inputEdit.getLayoutParams();
        params.height = ViewUtil.dp2px(activity, 120);
        inputEdit.setLayoutParams(params);
        jhtdialog.showIme(INPUT_TYPE.TEXT);
    }

    /**
     * Uses setOnSureClickListener2, so submitting does not close the dialog and the callback gets
     * no Dialog; only cancel, close or dismiss() end it.
     */
    public static void showInputText2(Activity activity, String materialNo, String ph, final OnInputCommitListener sureCallBack) {
        new JhtDialog(activity).setType(TYPE.INPUT_TEXT).setOnSureClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String inputText = ((EditText) v.getTag()).getText().toString();
                sureCallBack.onInputCommit(inputText);
            }
        }).setTitle(materialNo).setHint(ph).showIme(INPUT_TYPE.TEXT);
    }

    /**
     * 设置输入框字符长度的方法
     */
    public JhtDialog setEtCoustomLength(int length) {
        // A positive length replaces inputEdit's filters with a LengthFilter. The watcher is added
        // either way and shows a toast when the text length equals length exactly. Example: with
        // length 10, typing the tenth character shows the toast; with 0, no filter is set and the
        // empty-text check stops the toast from ever showing.
        if (length > 0) {
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        inputEdit.addTextChangedListener(new TextWatcher() {

            String str;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str = s.toString();
                if (!TextUtils.isEmpty(str) && str.length() == length) {
                    ToastUtil.getInstance().showToast("最多" + length + "个字");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return this;
    }

    public Dialog getmEasyPopup() {
        return mEasyPopup;
    }

    /**
     * 回车、搜索、确认等按键或完成动作视为确定
     */
    public boolean isKeyEnter(int actionId, KeyEvent event) {
        // True for a listed action or key id when event is null, as with soft-keyboard actions, or
        // when the event is a key-down; key-up events are excluded, so one hardware Enter press
        // submits once rather than twice.
        return (actionId == KeyEvent.KEYCODE_SEARCH
                || actionId == KeyEvent.KEYCODE_ENTER
                || actionId == KeyEvent.KEYCODE_DPAD_CENTER
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
        ) && (event == null
                || event.getAction() == KeyEvent.ACTION_DOWN);
    }

    private JhtDialog setDimView(ViewGroup dimView) {
        return this;
    }

}
