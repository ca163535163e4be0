/*
 * Runs the sign-in screen, which has three modes: password login, SMS-code login and registration.
 * The single mPageTypeEnum field holds the mode, and switchPageType redraws every mode-dependent
 * view from it. Startup runs initView and then initData, which can log in at once from stored
 * credentials. Clicks are routed by view tag through onCLick, which first resets the API base URL.
 * A submit either calls loginPost (save credentials, open MainActivity, finish) or requests an SMS
 * code and opens LoginCodeActivity, whose OK result comes back through onActivityResult and ends
 * in loginPost. Tapping quickly and repeatedly shows a hidden server-address field that switches
 * the app to test endpoints.
 */
package com.welsara.jhtfactory.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welsara.basemodule.baseclass.BaseActivity;
import com.welsara.basemodule.constant.ApiUrlConstant;
import com.welsara.basemodule.constant.UserInfoManager;
import com.welsara.basemodule.utils.ActivityUtils;
import com.welsara.basemodule.utils.StringUtil;
import com.welsara.basemodule.utils.biometricprompt.BiometricPromptManager;
import com.welsara.basemodule.utils.kotlin.StringEKt;
import com.welsara.basemodule.utils.kotlin.ViewEKt;
import com.welsara.basemodule.utils.net.callback.OkHttpCallback;
import com.welsara.basemodule.utils.net.request.OkHttpRequest;
import com.welsara.basemodule.widget.DialogJst;
import com.welsara.jhtfactory.R;
import com.welsara.jhtfactory.activity.main.MainActivity;
import com.welsara.jhtfactory.model.PAGE_TYPE;
import com.welsara.jhtfactory.widget.DFTestAccount;
import com.welsara.jhtfactory.widget.DFTestSelectIp;
import com.welsara.midappmodule.constant.CacheCleanManager;
import com.welsara.midappmodule.constant.CommonUrlConstant;
import com.welsara.midappmodule.constant.LocalTagManager;
import com.welsara.midappmodule.dialog.JhtDialog;
import com.welsara.midappmodule.model.response.LoginModel;
import com.welsara.midappmodule.netservice.login.LoginApi;
import com.welsara.midappmodule.utils.JustSP;
import com.welsara.midappmodule.utils.LoginUtil;
import com.welsara.midappmodule.utils.WebViewUtil;
import com.welsara.midappmodule.utils.toast.ToastUtil;

import java.net.URLDecoder;

import timber.log.Timber;

public class LoginActivity extends BaseActivity {
    private View mFingerLoginBtn;//指纹登录按钮
    private TextView mTypeTitleText;
    private TextView mLeftBtn;
    private TextView mRightBtn;
    private View mPwdLayout;
    private ImageView mShowPwdImg;
    private CheckBox mCheckBox;
    private TextView mForgetPwdBtn;
    private View mLeftSpaceForForgetPwd;
    private View mRightSpeceForForgetPwd;
    private TextView mCommitBtn;
    private EditText mPwdEdit;
    private EditText mMobileEdit;
    private EditText mIpEdit;
    private BiometricPromptManager mManager;

    /**
     * Starts in password mode; initData may switch it to code login. isPwdLoginMode,
     * isMobileCodeLoginMode, the text watcher, the submit check and switchPageType all read this
     * field, so change it only together with a call to switchPageType.
     */
    private PAGE_TYPE mPageTypeEnum = PAGE_TYPE.PWD_LOGIN;
    /**
     * False means the password is masked. Each "显示密码" click flips it and updates the icon and the
     * transformation method to match.
     */
    private boolean mShowPwd = false;


    /**
     * initView must run before initData, because initData writes into the edit texts, calls
     * switchPageType and may start a login request, and all of these need the views already bound.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        initRxBus();
        initDisposableHint();
        initView();
        initData();
        initFormTestLoginRegister();

        LoginUtil.doPush(this, false, false);
    }

    @Override
    protected void initStatusBar(String title) {
        initStatusBar(false);
    }

    private void initRxBus() {
    }

    private void initDisposableHint() {
        // Clears the LocalTagManager cache each time this screen is created.
        LocalTagManager.clearCache();
    }

    private void initView() {
        mTypeTitleText = findViewById(R.id.tv_type_title);
        mLeftBtn = findViewById(R.id.btn_left);
        mRightBtn = findViewById(R.id.btn_right);
        mPwdLayout = findViewById(R.id.layout_pwd);
        mShowPwdImg = findViewById(R.id.password_iv);
        mCheckBox = findViewById(R.id.checkbox);
        mForgetPwdBtn = findViewById(R.id.btn_forget_pwd);
        mLeftSpaceForForgetPwd = findViewById(R.id.left_space_for_forget_pwd);
        mRightSpeceForForgetPwd = findViewById(R.id.right_space_for_forget_pwd);
        mCommitBtn = findViewById(R.id.btn_commit);
        // The commit button starts disabled. Only checkCommitClickAble changes it, and that runs
        // after every text change in either field.
        mCommitBtn.setClickable(false);
        mPwdEdit = findViewById(R.id.ed_pwd);
        mIpEdit = findViewById(R.id.ed_ip);
        clickSelectIp();
        mMobileEdit = findViewById(R.id.ed_mobile);
        // The mobile and password fields each get their own Watcher, so an edit in either one
        // reruns the submit-enable check.
        mMobileEdit.addTextChangedListener(new Watcher());
        mPwdEdit.addTextChangedListener(new Watcher());
        // Pressing the keyboard action key in the password field submits only when the button is
        // enabled. Returning false lets the default editor action still run.
        mPwdEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (mCommitBtn.isClickable()) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });
        //指纹相关信息
        mFingerLoginBtn = findViewById(R.id.iv_fingerpring);
        // Must be created before setFingerViewVisible, which asks the manager whether biometrics
        // are available. The button shows only when they are and the mode is password login.
        mManager = BiometricPromptManager.from(this);
        setFingerViewVisible();
        mFingerLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBiometricPrompt();
            }
        });
    }

    private void clickSelectIp() {
        // Opens the server picker with the field's current text. The chosen value is written back
        // into the field, and initIpUrl reads it on the next click.
        mIpEdit.setOnClickListener(view -> DFTestSelectIp.show(getSupportFragmentManager(), mIpEdit.getText().toString(), ip -> mIpEdit.setText(ip)));
    }

    /**
     * 指纹按钮显示
     */
    public void setFingerViewVisible() {
        //密码页面的时候查看是否支持指纹登录.
        mFingerLoginBtn.setVisibility(mManager.isBiometricPromptEnable() && mPageTypeEnum == PAGE_TYPE.PWD_LOGIN
                ? View.VISIBLE : View.GONE);
    }


    /**
     * Restores what was saved from earlier sessions. Stored pro credentials take priority and
     * start a login at once; otherwise the saved login mode and the last account or phone number
     * are restored.
     */
    private void initData() {
        deleteJPushTag();
        // Makes the IP field's visibility and text follow the stored test flag before anything
        // else reads the field.
        setSerUrl();

        String proName = LocalTagManager.getProName();
        String proPwd = LocalTagManager.getProPwd();
        // The auto-login needs both values to be non-empty. The early return skips restoring the
        // mode, so the screen stays in password mode while the request runs.
        if (!StringUtil.isEmpty(proName) && !StringUtil.isEmpty(proPwd)) {
            mMobileEdit.setText(proName);
            mMobileEdit.setSelection(proName.length());
            mPwdEdit.setText(proPwd);
            loginPost(false);
            return;
        }

        //密码还是验证码登陆模式
        String NotPwdLoginFlag = LocalTagManager.getAccountLoginModel();
        // An empty or "false" value switches to code login. A successful loginPost stores "true",
        // so after one password login the next launch opens in password mode.
        if (StringUtil.isEmpty(NotPwdLoginFlag) || NotPwdLoginFlag.equalsIgnoreCase("false")) {
            mPageTypeEnum = PAGE_TYPE.CODE_LOGIN;
            switchPageType();
        }

        //记住上一次的账号
        String phoneNumber = UserInfoManager.getULid();
        if (!StringUtil.isEmpty(phoneNumber)) {
            if (isPwdLoginMode()) {
                phoneNumber = URLDecoder.decode(phoneNumber);
                mMobileEdit.setText(phoneNumber);
                mMobileEdit.setSelection(phoneNumber.length());
            }
        }

        //不是密码登录的模式
        String loginPhoneNumberText = JustSP.getInstance().getJustSetting("login_mobile");
        if (!StringUtil.isEmpty(loginPhoneNumberText)) {
            if (isMobileCodeLoginMode()) {
                mMobileEdit.setText(loginPhoneNumberText);
                mMobileEdit.setSelection(loginPhoneNumberText.length());
            }
        }
    }

    /**
     * Puts spaces into the phone number as it is typed, giving a 3-4-4 layout. Typing a fourth
     * character turns "1381" into "138 1", and at length 9 "138 12345" becomes "138 1234 5". When
     * deleting, a trailing space at length 4 or 9 is removed, so "138 " becomes "138". The setText
     * call fires the watcher again, but the new length is never 4 or 9, so it does not recurse.
     */
    private void doMobileFormat(String text) {
        int textLen = text.length();
        if (textLen == 4) {
            //当删除的时候直接把空格删除
            if (text.substring(3).equals(new String(" "))) {
                String fristStr = text.substring(0, 3);
                mMobileEdit.setText(fristStr);
                mMobileEdit.setSelection(fristStr.length());
            } else {
                String fristStr = text.substring(0, 3) + " " + text.substring(3);
                mMobileEdit.setText(fristStr);
                mMobileEdit.setSelection(fristStr.length());
            }
        } else if (textLen == 9) {
            //当删除的时候直接把空格删除
            if (text.substring(8).equals(new String(" "))) {
                String nextStr = text.substring(0, 8);
                mMobileEdit.setText(nextStr);
                mMobileEdit.setSelection(nextStr.length());
            } else {
                String nextStr = text.substring(0, 8) + " " + text.substring(8);
                mMobileEdit.setText(nextStr);
                mMobileEdit.setSelection(nextStr.length());
            }
        }
    }


    private class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The focus check stops password-field edits and text set from code while the mobile
            // field is unfocused from being run through doMobileFormat. Formatting applies only
            // outside password mode.
            View focusView = getWindow().peekDecorView().findFocus();
            //手机号+验证码登录模式 设置输入手机号格式
            if (!isPwdLoginMode() && focusView != null && focusView == mMobileEdit) {
                doMobileFormat(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkCommitClickAble();
        }
    }


    /**
     * In password mode the button is enabled when the trimmed account is non-empty and the trimmed
     * password has at least 8 characters. In code and register modes the number, with spaces
     * removed, must be exactly 11 digits starting with "1". For example "138 1234 5678" becomes
     * "13812345678", which passes.
     */
    private void checkCommitClickAble() {
        String mobileStr = mMobileEdit.getText().toString().trim();
        String pwdStr = mPwdEdit.getText().toString().trim();

        boolean pwdLogin = isPwdLoginMode();
        boolean isEnable = true;
        if (pwdLogin) {
            if (StringUtil.isEmpty(mobileStr) || pwdStr.length() < 8) {
                isEnable = false;
            }
        } else {
            String number = mMobileEdit.getText().toString().trim().replace(" ", "");
            if (number.length() != 11 || !number.startsWith("1")) {
                isEnable = false;
            }
        }
        // A disabled button is shown dimmed at 40% opacity as well as made unclickable.
        mCommitBtn.setAlpha(isEnable ? 1.0f : 0.4f);
        mCommitBtn.setClickable(isEnable);
    }


    /**
     * Redraws all mode-dependent UI from mPageTypeEnum. Password mode allows 64 characters of free
     * text. Phone modes allow 13 numeric characters, which is 11 digits plus the two spaces added
     * by doMobileFormat.
     */
    private void switchPageType() {
        setFingerViewVisible();
        mMobileEdit.setHint(isPwdLoginMode() ? "手机号或登录账号" : "请输入手机号");
        mMobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isPwdLoginMode() ? 64 : 13)});
        mMobileEdit.setInputType(isPwdLoginMode() ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
        mCommitBtn.setText(isPwdLoginMode() ? "登录" : "获取验证码");
        mForgetPwdBtn.setVisibility(isPwdLoginMode() ? View.VISIBLE : View.GONE);
        mRightSpeceForForgetPwd.setVisibility(isPwdLoginMode() ? View.VISIBLE : View.GONE);
        mLeftSpaceForForgetPwd.setVisibility(isPwdLoginMode() ? View.GONE : View.VISIBLE);

        mPwdLayout.setVisibility(isPwdLoginMode() ? View.VISIBLE : View.GONE);

        // On leaving password mode, the current text is kept only if verifyPhoneNumber accepts it
        // with spaces removed; it is then shown re-spaced, otherwise the field is cleared.
        // Password mode just shows the text without spaces.
        String mobileStr = mMobileEdit.getText().toString().replace(" ", "");
        if (isPwdLoginMode()) {
            mMobileEdit.setText(mobileStr);
        } else {
            if (StringEKt.verifyPhoneNumber(mobileStr)) {
                mMobileEdit.setText(StringEKt.formatPhoneNumber(mobileStr));
            } else {
                mMobileEdit.setText("");
            }
        }
        // Moves the caret to the end only when the field has focus, because the text was just
        // replaced.
        if (mMobileEdit.hasFocus()) {
            mMobileEdit.setSelection(mMobileEdit.getText().toString().length());
        }
        // These labels are what onCLick reads on the "切换按钮" tag to pick the next mode. In register
        // mode the right button reads "手机号", which matches no branch there, so clicking it leaves
        // the mode unchanged and only redraws.
        if (mPageTypeEnum == PAGE_TYPE.PWD_LOGIN) {
            mTypeTitleText.setText("密码登录");
            mLeftBtn.setText("验证码登录");
            mRightBtn.setText("快速注册");
        } else if (mPageTypeEnum == PAGE_TYPE.CODE_LOGIN) {
            mTypeTitleText.setText("验证码登录");
            mLeftBtn.setText("密码登录");
            mRightBtn.setText("快速注册");
        } else if (mPageTypeEnum == PAGE_TYPE.REGISTER) {
            mTypeTitleText.setText("注册");
            mLeftBtn.setText("密码登录");
            mRightBtn.setText("手机号");
        }
    }


    /**
     * Routes clicks by the string tag on the view. initIpUrl runs first on every click, so any
     * request a click starts uses the base URL that matches the current test flag and IP field.
     * Only the policy and agreement cases set intent, and it is started after the switch.
     */
    public void onCLick(View view) {
        initIpUrl();
        Intent intent = null;
        String tag = (String) view.getTag();
        switch (tag) {
            // The target mode comes from the clicked button's current label, not from its id.
            case "切换按钮":
                String text = ((TextView) view).getText().toString();
                if (text.equals("验证码登录")) {
                    mPageTypeEnum = PAGE_TYPE.CODE_LOGIN;
                } else if (text.equals("密码登录")) {
                    mPageTypeEnum = PAGE_TYPE.PWD_LOGIN;
                } else if (text.equals("快速注册")) {
                    mPageTypeEnum = PAGE_TYPE.REGISTER;
                }
                switchPageType();
                break;
            case "忘记密码":
                gotoForgetPassword(true, "");
                break;
            case "快速注册":
                gotoRegisterActivity();
                break;
            case "微信登陆":

                break;
            case "钉钉登陆":

                break;
            case "提交":
                // The agreement box must be ticked before any submit. Otherwise a hint dialog
                // opens, and accepting it ticks the box and replays this click.
                if (!mCheckBox.isChecked()) {
                    showDfAgreeReadHint("提交");
                    break;
                }
                if (isPwdLoginMode()) {
                    loginPost(false);
                } else if (mPageTypeEnum == PAGE_TYPE.CODE_LOGIN) {
                    getLoginCode();
                } else if (mPageTypeEnum == PAGE_TYPE.REGISTER) {
                    getRegisterCode();
                }
                break;
            case "了解聚货通":
                break;
            case "游客体验":
                // Guest access logs in with the built-in test account through the same request as
                // a normal login.
                loginPost(true);
                break;
            case "隐私政策":
                intent = WebViewUtil.getWebIntent(this, "星河协作隐私政策", CommonUrlConstant.get隐私协议());
                break;
            case "服务协议":
                intent = WebViewUtil.getWebIntent(this, "星河协作服务协议", CommonUrlConstant.get服务协议());
                break;
            case "测试账号":
                // The test-account picker works only while the IP field is visible, which is when
                // test mode is on.
                if (!ViewEKt.isEqualsVisibility(mIpEdit, View.VISIBLE)) return;
                showDFTestAccount();
                break;
            case "显示密码":
                mShowPwd = !mShowPwd;
                mShowPwdImg.setImageResource(mShowPwd ? R.drawable.ic_password_show : R.drawable.ic_password_hint);
                mPwdEdit.setTransformationMethod(mShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the caret back at the end of the password after the masking changes.
                mPwdEdit.setSelection(mPwdEdit.getText().toString().length());
                break;
            case "客服":
                break;

            case "显示ip输入框":
                doIpClick();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The action string chooses which button is clicked again after the user accepts, so the
     * interrupted submit or fingerprint flow continues without another tap. Any other action only
     * ticks the box.
     */
    private void showDfAgreeReadHint(final String action ) {
        DfAgreeReadHint.showNow(getSupportFragmentManager(), () -> {
            mCheckBox.setChecked(true);
            switch (action) {
                case "提交":
                    mCommitBtn.performClick();
                    break;
                case "指纹":
                    mFingerLoginBtn.performClick();
                    break;
            }
            return null;
        });
    }

    private void showDFTestAccount() {
        // Fills both fields from the chosen entry. The text watchers then re-evaluate the commit
        // button.
        DFTestAccount.show(getSupportFragmentManager(), (mobile, pwd) -> {
            mMobileEdit.setText(mobile);
            mPwdEdit.setText(pwd);
        });
    }

    /**
     * Counts rapid taps for the hidden test-mode toggle. mIpClickTime holds the time of the
     * previous tap in milliseconds.
     */
    private int mIpClickCount = 0;
    private long mIpClickTime = 0;

    /**
     * A tap within 1000 ms of the previous one increments the count; a longer gap resets it to 0.
     * For example, taps every 0.5 s count 0,1,2,3,4,5, so the toggle fires on the sixth tap. It
     * then resets the count, saves the new test flag and refreshes the field through setSerUrl.
     */
    private void doIpClick() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() - mIpClickTime < 1000) {
            mIpClickCount++;
        } else {
            mIpClickCount = 0;
        }
        mIpClickTime = now;

        if (mIpClickCount >= 5) {
            mIpEdit.setVisibility(mIpEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mIpClickCount = 0;

            LocalTagManager.updateIsTest(mIpEdit.getVisibility() == View.VISIBLE);
            setSerUrl();
        }
    }


    /**
     * Register mode counts as neither password nor code login, so it takes the phone-number
     * branches wherever !isPwdLoginMode() is tested.
     */
    public boolean isPwdLoginMode() {
        return mPageTypeEnum == PAGE_TYPE.PWD_LOGIN;
    }

    public boolean isMobileCodeLoginMode() {
        return mPageTypeEnum == PAGE_TYPE.CODE_LOGIN;
    }

    /**
     * The field's visibility follows the stored test flag. In test mode it shows the API URL
     * currently in use, so the user can edit it.
     */
    public void setSerUrl() {
        mIpEdit.setVisibility(LocalTagManager.getIsTest() ? View.VISIBLE : View.GONE);
        if (LocalTagManager.getIsTest()) {
            mIpEdit.setText(ApiUrlConstant.getApiUrl());
        }
    }

    /**
     * 更新地址
     */
    private void initIpUrl() {
        // In test mode the typed address is used, or the dev gateway if the field is blank.
        // Otherwise the release gateway is always used.
        if (LocalTagManager.getIsTest()) {
            String ip = mIpEdit.getText().toString();
            if (TextUtils.isEmpty(ip)) {
                ApiUrlConstant.updateApiUrl(ApiUrlConstant.getInstance().getWANG_GUAN_DEV());
            } else {
                ApiUrlConstant.updateApiUrl(ip);
            }
        } else {
            ApiUrlConstant.updateApiUrl(ApiUrlConstant.getInstance().getWANG_GUAN_RELEASE());
        }
    }

    /**
     * Login info is reset before every attempt. Normal logins send the field text exactly as
     * typed, without trimming or removing spaces; guest login uses the fixed account and sets the
     * first-test-login flag.
     */
    private void loginPost(final boolean isTestAccount) {
        CacheCleanManager.resetLoginInfo();

        String name;
        String pwd;
        if (!isTestAccount) {
            name = mMobileEdit.getText().toString();
            pwd = mPwdEdit.getText().toString();
        } else {
            LocalTagManager.updateIsTestFirstLogin(true);
            name = "13000000000";
            pwd = "TEST_ACCOUNT_PASSWORD";
        }
        showProgress();
        LoginApi.loginWithAccountPwd(name, pwd, new OkHttpCallback<LoginModel>() {

            @Override
            public void onResponse(int status, LoginModel data, int from) {
                dismissProgress();
                try {
                    // Saving "true" keeps the next launch in password mode (see initData).
                    LocalTagManager.updateAccountLoginModel("true");
                    //账号密码自动登录
                    String loginAccountText = JustSP.getInstance().getJustSetting("login_name_text");

                    if (!isTestAccount) {
                        //保存账号密码
                        JustSP.getInstance().addJustSetting("login_name_text", name);
                        JustSP.getInstance().addJustSetting("login_pwd_text", pwd);
                        //是非是测试账号
                        LocalTagManager.updateIsTestLogin(false);
                    } else {
                        JustSP.getInstance().addJustSetting("login_name_text", "");
                        JustSP.getInstance().addJustSetting("login_pwd_text", "");
                        //清空上一次账号
                        UserInfoManager.updateULId("");
                        //是非是测试账号
                        LocalTagManager.updateIsTestLogin(true);
                    }

                    // On success the app marks the user as logged in, opens the main screen and
                    // closes this one so Back does not return here.
                    LocalTagManager.updateLoginTag();
                    //页面跳转
                    MainActivity.startActivity(LoginActivity.this);
                    finish();
                } catch (Exception e) {
                    Timber.e(e);
                    DialogJst.stopLoading();
                }
            }

            @Override
            public void onError(int status, String msg, int from, OkHttpRequest request) {
                // The error dialog shows the message from the callback, and progress is hidden in
                // both outcomes.
                super.onError(status, msg, from, request);
                JhtDialog.showError(LoginActivity.this, msg);
                dismissProgress();
            }

        });
    }


    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED. Only RESULT_OK results get past the first check.
     */
    private final ActivityResultLauncher<Intent> mPasswordChangeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() != RESULT_OK) return;
        Intent data = result.getData();
    });

    private void gotoForgetPassword(boolean isPwdLogin, String mobile) {
        // With isPwdLogin true the screen opens without a number; otherwise the given mobile is
        // passed to it. The only call here passes true.
        Intent intent = isPwdLogin ? ForgetPasswordActivity.getForgetPasswordIntent(this) : ForgetPasswordActivity.getForgetPasswordIntent(this, mobile);
        mPasswordChangeLauncher.launch(intent);
    }

    private void gotoRegisterActivity() {
        mPageTypeEnum = PAGE_TYPE.REGISTER;
        switchPageType();
    }

    /**
     * Returns the digits only, so "138 1234 5678" is sent as "13812345678".
     */
    private String getMobile() {
        return mMobileEdit.getText().toString().replace(" ", "");
    }

    /**
     * 获取登录的验证码
     */
    private void getLoginCode() {
        // On success the server's text is shown, the code-entry screen opens, and the send time is
        // stored for the 60-second resend check in onError.
        showProgress();
        String mobile = getMobile();
        LoginApi.sendMsgCode4LoginCode(mobile, new OkHttpCallback<String>() {
            @Override
            public void onResponse(int status, String data, int from) {
                ToastUtil.getInstance().showToast(data);
                dismissProgress();
                enterCodePage();
                JustSP.getInstance().addJustSetting("loginCodeTime", System.currentTimeMillis() + "");
            }

            @Override
            public void onError(int status, String msg, int from, OkHttpRequest request) {
                dismissProgress();
                // An error message containing "发送成功" gets special handling. If the last successful
                // send was under 60 s ago (for example 30,000 ms < 60,000 ms), a too-frequent
                // toast is shown and the dialog is skipped. Otherwise, including when the stored
                // time will not parse, the message becomes "该手机号码未注册".
                if (msg.contains("发送成功")) {
                    String loginCodeTimeStr = JustSP.getInstance().getJustSetting("loginCodeTime");
                    if (!StringUtil.isEmpty(loginCodeTimeStr)) {
                        long date = System.currentTimeMillis();
                        try {
                            if (date - Long.parseLong(loginCodeTimeStr) < 60 * 1000) {
                                ToastUtil.getInstance().showToast("发送太频繁，请稍后再试");
                                return;
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                    msg = "该手机号码未注册";
                }
                JhtDialog.showError(LoginActivity.this, msg);
            }
        });
    }


    /**
     * 获取注册验证码
     */
    private void getRegisterCode() {
        // The register-code request uses the same space-free number. onAfter hides progress after
        // both success and error.
        String mobile = getMobile();
        showProgress();
        LoginApi.sendMsgCode4Register(mobile, new OkHttpCallback<String>() {
            @Override
            public void onResponse(int status, String data, int from) {
                showToast("发送成功！");
                enterCodePage();
            }

            @Override
            public void onError(int status, String msg, int from, OkHttpRequest request) {
                JhtDialog.showError(LoginActivity.this, msg);
            }

            public void onAfter(int from) {
                dismissProgress();
            }
        });
    }

    /**
     * Passes the field text as shown, spaces included, together with the current mode. Request
     * code 111 is the one onActivityResult maps to registerSuccessLogin.
     */
    private void enterCodePage() {
        Intent intent = new Intent(this, LoginCodeActivity.class);
        intent.putExtra("mobile", mMobileEdit.getText().toString());
        intent.putExtra("pageEnum", mPageTypeEnum);
        startActivityForResult(intent, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the code screen are ignored, and the user stays on the
        // current mode.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 111:
                registerSuccessLogin(data);
                break;
            default:
                break;
        }
    }

    /**
     * Expects "pwd" and "mobile" extras in the result. The mobile is set again after
     * switchPageType because that method rewrites the field; the password is then filled in and a
     * normal login is sent.
     */
    private void registerSuccessLogin(Intent data) {

        String password = data.getStringExtra("pwd");
        String mobile = data.getStringExtra("mobile");
        mMobileEdit.setText(mobile);
        mPageTypeEnum = PAGE_TYPE.PWD_LOGIN;
        isRegisterLogin = true;
        switchPageType();
        mMobileEdit.setText(mobile);
        mPwdEdit.setText(password);
        loginPost(false);
    }

    /**
     * Time of the last Back press that showed the exit toast, compared against a 2000 ms window.
     */
    private long exitTime = 0;
    private boolean isRegisterLogin = false;//是否注册过来的

    /**
     * The first Back press shows a toast and records the time. A second press within 2000 ms
     * closes every activity through ActivityUtils. Returning true consumes the key, so Back never
     * just pops this screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出星河协作!");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivity();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //指纹验证
    private void checkBiometricPrompt() {

        // Does nothing if biometric prompts are not available. Of the callbacks, only success has
        // any effect.
        if (mManager.isBiometricPromptEnable()) {
            mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                public void onUsePassword() {

                }

                @Override
                public void onSucceeded() {
                    // The agreement check comes after a successful scan. Accepting the hint clicks
                    // the fingerprint button again, which starts a new biometric prompt.
                    if (!mCheckBox.isChecked()) {
                        showDfAgreeReadHint("指纹");
                        return;
                    }
                    String account = JustSP.getInstance().getJustSetting("login_name_text");
                    String pwd = JustSP.getInstance().getJustSetting("login_pwd_text");
                    //登录逻辑
                    if (TextUtils.isEmpty(account) && TextUtils.isEmpty(pwd)) {
                        showToast("请先进行账号密码登录");
                        return;
                    }
                    mMobileEdit.setText(account);
                    mPwdEdit.setText(pwd);
                    LocalTagManager.updateLoginTag();
                    loginPost(false);
                }

                @Override
                public void onFailed() {
                }

                @Override
                public void onError(int code, String reason) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }


    private void deleteJPushTag() {

    }

    private void initFormTestLoginRegister() {

    }
}
