/*
 * Shows a six-box SMS code entry screen for the number passed in the "mobile" extra, then either
 * logs in with the code or hands it to the registration screen, depending on the "pageEnum" extra.
 * The six EditText children of the edit layout are kept in mEditArray. Focus, text and
 * editor-action listeners move the cursor between them, and once the joined text reaches six
 * characters they call doCodeRequest. A Handler counts down a resend timer, and the time label
 * only requests a new code after the countdown has finished and shows "点击获取". Registration results
 * come back through onActivityResult and are passed on to this screen's caller.
 */
package com.welsara.jhtfactory.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsara.basemodule.baseclass.BaseActivity;
import com.welsara.basemodule.utils.StringUtil;
import com.welsara.basemodule.utils.net.callback.OkHttpCallback;
import com.welsara.basemodule.utils.net.request.OkHttpRequest;
import com.welsara.basemodule.widget.DialogJst;
import com.welsara.basemodule.widget.FloatTextWatcher;
import com.welsara.jhtfactory.R;
import com.welsara.jhtfactory.activity.main.MainActivity;
import com.welsara.jhtfactory.model.PAGE_TYPE;
import com.welsara.midappmodule.constant.CacheCleanManager;
import com.welsara.midappmodule.constant.LocalTagManager;
import com.welsara.midappmodule.dialog.JhtDialog;
import com.welsara.midappmodule.netservice.login.LoginApi;
import com.welsara.midappmodule.model.response.LoginModel;
import com.welsara.midappmodule.utils.JustSP;

import java.util.ArrayList;
import java.util.Iterator;

public class LoginCodeActivity extends BaseActivity {
    private TextView mTimeText;
    private PAGE_TYPE mPageTypeEnum;
    private String mobile;
    private LinearLayout mEditLayout;
    /**
     * Holds the six code boxes in layout order; getNextEdit and getLastEdit find neighbours by
     * position in this list.
     */
    private ArrayList<EditText> mEditArray = new ArrayList<>();
    /**
     * Last box that gained focus, set by focusChangeListener; while it is null, the delete key and
     * the text watcher do not move focus.
     */
    private EditText mFocusEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_code);
        initView();
    }

    private void initView() {
        initTitleLayout("");

        mPageTypeEnum = (PAGE_TYPE) getIntent().getSerializableExtra("pageEnum");
        mobile = getIntent().getStringExtra("mobile");
        // The countdown starts as soon as the screen opens, so the label cannot be tapped for the
        // first 60 seconds.
        startTimeDel();

        setText(R.id.tv_mobile,mobile);

        mEditLayout = findViewById(R.id.layout_edit);

        mTimeText = (TextView) findViewById(R.id.tv_time);

        // Takes the first six children of layout_edit; each must be an EditText or the cast fails.
        for (int i = 0; i < 6  ; i++) {
            EditText editText = (EditText) mEditLayout.getChildAt(i);
            mEditArray.add(editText);
            editText.setOnFocusChangeListener(focusChangeListener);
            editText.addTextChangedListener(watcher);
            editText.setOnEditorActionListener(onEditorActionListener);
        }
        mTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = mTimeText.getText().toString();
                // The label doubles as the timer display, so its text is the state check: requests
                // go out only after the countdown has reset it to "点击获取".
                if (str.equals("点击获取")) {
                    if (mPageTypeEnum == PAGE_TYPE.CODE_LOGIN) {
                        getLoginCode();
                    } else {
                        getRegisterCode();
                    }
                }
            }
        });

    }


    /**
     * Entry point for a complete six-character code: CODE_LOGIN logs in directly, and any other
     * page type, including a missing extra, opens the registration screen with the code.
     */
    public void doCodeRequest(String code) {
        if (mPageTypeEnum  == PAGE_TYPE.CODE_LOGIN) {
            loginWithCode(mobile, code);
        }else{
            gotoRegisterMsgActivity(code);
        }
    }


    /**
     * The registration screen's result arrives in onActivityResult below.
     */
    private void gotoRegisterMsgActivity(String code) {
        RegisterMsgActivity.startActivityForResult(this, mobile, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the "pwd" extra and the number back to this screen's caller and closes. Non-OK results leave the
        // screen open.
        if (resultCode ==Activity.RESULT_OK){
            String pwd = data.getStringExtra("pwd");
            Intent intent = new Intent();
            intent.putExtra("pwd",pwd);
            intent.putExtra("mobile",mobile.replace(" ", ""));
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Records the focused box so that the delete key and the text watcher know where the cursor
     * is.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                mFocusEdit = (EditText) v;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete moves focus to the previous box before the default key handling runs; at the
        // first box, or with no recorded box, focus does not move.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            focusLastEdit(mFocusEdit);
        }
        return super.onKeyDown(keyCode, event);
    }

    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // isKeyEnter is inherited; returning false keeps the default editor-action handling.
            if (isKeyEnter(actionId, event)) {
                EditText editText = (EditText) v;
                String code = editText.getText().toString();
                // Enter only advances when the current box already holds text.
                if (!StringUtil.isEmpty(code)) {
                    focusNextEdit(editText);
                }
            }
            return false;
        }
    };

    FloatTextWatcher watcher = new FloatTextWatcher(1, 0) {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String str = s.toString();

            // Typing into a box advances to the next one, so the user can enter the whole code
            // without tapping each box; all six boxes share this watcher.
            if (!StringUtil.isEmpty(str) && mFocusEdit != null) {
                focusNextEdit(mFocusEdit);
            }

            // The code is rebuilt from all six boxes on every change. With one character per box,
            // "1" through "6" join to "123456", whose length of 6 fires the request, while any
            // empty box keeps the length below 6.
            Iterator it = mEditArray.iterator();
            String code = "";
            while (it.hasNext()) {
                EditText item = (EditText) it.next();
                code += item.getText().toString();
            }
            if (code.length() == 6) {
                doCodeRequest(code);
            }

        }
    };

    /**
     * Seconds left on the resend timer; startTimeDel sets it to 60 before every run, so the first
     * tick never sees this initial value.
     */
    int time = 30;
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Each message is one tick. From 60, the first tick shows "59s后重新获取", and ticks
            // reschedule themselves one second apart until time reaches 0. At 0 the label resets
            // to "点击获取" and no further message is posted.
            time -= 1;

            if (time > 0) {
                mTimeText.setText(time + "s后重新获取");
                handler.sendEmptyMessageDelayed(0, 1000);
                mTimeText.setTextColor(Color.parseColor("#262A2E"));

            } else {
                mTimeText.setText("点击获取");
                mTimeText.setTextColor(Color.parseColor("#507CF7"));

            }

            return false;
        }
    });

    /**
     * Resets the timer to 60 and posts the first tick one second later; runs on open and after
     * each successful resend.
     */
    public void startTimeDel() {
        time = 60;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so that the handler no longer updates the label once the screen
        // is destroyed.
        handler.removeMessages(0);
    }

    // 向前获取焦点
    private void focusNextEdit(EditText target) {
        EditText nextEdit = getNextEdit(target);
        if (nextEdit != null) {
            nextEdit.requestFocus();
            nextEdit.setSelection(nextEdit.getText().toString().length());
        }
    }

    // 向后获取焦点
    private void focusLastEdit(EditText target) {
        EditText nextEdit = getLastEdit(target);
        if (nextEdit != null) {
            nextEdit.requestFocus();
            nextEdit.setSelection(nextEdit.getText().toString().length());
        }
    }

    /**
     * 获取后一个可用EditText
     *
     * @param target 当前EditText
     */
    public EditText getNextEdit(EditText target) {
        // indexOf gives -1 for a null or unknown box, which passes the index < 5 check and yields
        // the first box; the last box, index 5, yields null.
        int index = mEditArray.indexOf(target);

        if (index < 5) {
            EditText nextEdit = mEditArray.get(index + 1);
            return nextEdit;
        } else {
            return null;
        }
    }

    /**
     * 获取前一个可用EditText
     *
     * @param target 当前EditText
     */
    public EditText getLastEdit(EditText target) {
        // Index 0 and index -1 both yield null, so deleting from the first box or with no known
        // box leaves focus where it is.
        int index = mEditArray.indexOf(target);

        if (index > 0) {
            EditText nextEdit = mEditArray.get(index - 1);
            return nextEdit;
        } else {
            return null;
        }
    }

    private void getRegisterCode() {
        // The number is sent with spaces removed; a success restarts the 60-second countdown, and
        // the progress indicator is hidden in onAfter.
        String phone = mobile.replace(" ", "");
        showProgress();
        LoginApi.sendMsgCode4Register(phone, new OkHttpCallback<String>() {
            @Override
            public void onResponse(int statusCode, String message, int id) {
                showToast("发送成功！");
                startTimeDel();
            }

            @Override
            public void onError(int statusCode, String message, int flag, OkHttpRequest request) {
                JhtDialog.showError(LoginCodeActivity.this,message);
            }

            @Override
            public void onAfter(int id) {
                dismissProgress();
            }
        });
    }

    /**
     * 获取验证码个成登录
     */
    private void getLoginCode() {
        showProgress();
        // Unlike registration, this path hides the progress indicator inside both onResponse and
        // onError, and on success it toasts the server's message.
        LoginApi.sendMsgCode4LoginCode(mobile.replace(" ", ""), new OkHttpCallback<String>() {
            @Override
            public void onResponse(int statusCode, String message, int id) {
                startTimeDel();
                showToast(message);
                dismissProgress();
            }

            @Override
            public void onError(int statusCode, String message, int flag, OkHttpRequest request) {
                dismissProgress();
                JhtDialog.showError(LoginCodeActivity.this,message);
            }
        });
    }


    /**
     * 验证码登录
     */
    private void loginWithCode(String mobile, String code) {
        // resetLoginInfo runs before the request is sent, whatever the outcome.
        CacheCleanManager.resetLoginInfo();
        DialogJst.startLoading(this);
        LoginApi.loginWithMsgCode(mobile.replace(" ", ""), code, new OkHttpCallback<LoginModel>() {
            @Override
            public void onResponse(int statusCode, LoginModel message, int id) {
                // On success, the account-login tag is set to "false" and the saved mobile is
                // replaced, while the saved name and password text are emptied. MainActivity then
                // opens and this screen closes. Any exception in these steps is shown in a dialog
                // and the screen stays open.
                try {
                    LocalTagManager.updateAccountLoginModel("false");
                    LocalTagManager.updateLoginTag();
                    JustSP.getInstance().addJustSetting("login_mobile",mobile.replace(" ", ""));
                    JustSP.getInstance().addJustSetting("login_name_text","");
                    JustSP.getInstance().addJustSetting("login_pwd_text","");
                    MainActivity.startActivity(LoginCodeActivity.this);
                    DialogJst.stopLoading();
                    finish();
                }catch (Exception e){
                    JhtDialog.showError(LoginCodeActivity.this,e.toString());
                    DialogJst.stopLoading();
                }
            }

            @Override
            public void onError(int statusCode, String message, int flag, OkHttpRequest request) {
                super.onError(statusCode, message, flag, request);
                // An empty server message falls back to the fixed text "验证码错误!".
                if (StringUtil.isEmpty(message)){
                    JhtDialog.showError(LoginCodeActivity.this,"验证码错误!");
                }else{
                    JhtDialog.showError(LoginCodeActivity.this,message);
                }
                DialogJst.stopLoading();
            }

            @Override
            public void onAfter(int id) {
                // Also calls dismissProgress, separately from the DialogJst loading that the other
                // callbacks stop.
                super.onAfter(id);
                dismissProgress();
            }
        });
    }
}
