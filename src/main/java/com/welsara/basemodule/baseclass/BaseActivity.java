package com.welsara.basemodule.baseclass;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.welsara.basemodule.R;
import com.welsara.basemodule.utils.ActivityUtils;
import com.welsara.basemodule.widget.DialogJst;

/**
 * Base of every screen. It registers the screen with ActivityUtils for its lifetime, sets the
 * status bar, and offers the loading dialog, messages, the title bar and the enter-key check.
 * A tap outside the focused input closes the soft keyboard through hideIme.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.attach(this);
        initStatusBar("#FFFFFF");
    }

    @Override
    protected void onDestroy() {
        ActivityUtils.detach(this);
        super.onDestroy();
    }

    /**
     * Colours the status bar with colorStr and picks dark icons on light colours. Override to
     * style the bar differently; onCreate calls this before the subclass sets its content.
     */
    protected void initStatusBar(String colorStr) {
        ImmersionBar.with(this)
                .statusBarColor(colorStr)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * A transparent status bar drawn over the content, with dark icons when darkFont is true.
     */
    protected void initStatusBar(boolean darkFont) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(darkFont)
                .init();
    }

    /**
     * Sets the title of the shared title bar (top_title) and makes its back button finish the
     * screen. A layout without the title bar is left as it is.
     */
    public void initTitleLayout(String title) {
        TextView titleTv = findViewById(R.id.top_title);
        if (titleTv != null) titleTv.setText(title);
        View backBtn = findViewById(R.id.top_back_btn);
        if (backBtn != null) backBtn.setOnClickListener(v -> finish());
    }

    /**
     * Sets the text of the TextView viewId of this screen.
     */
    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void showProgress() {
        DialogJst.startLoading(this);
    }

    public void dismissProgress() {
        DialogJst.stopLoading();
    }

    /**
     * A null message is shown as an empty string.
     */
    public void showToast(String message) {
        DialogJst.showError(this, message == null ? "" : message, Toast.LENGTH_LONG);
    }

    /**
     * True for the editor actions and hardware keys that mean "enter". Hardware keys count only on
     * ACTION_DOWN, so the release does not fire a second time.
     */
    public boolean isKeyEnter(int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER));
    }

    /**
     * For screens whose inputs sit in long forms and lists: the keyboard stays closed when the
     * screen opens and, once opened, the window shrinks so the focused input stays visible.
     */
    public void updateKeyboardEnable() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public View getDecorView() {
        return getWindow() == null ? null : getWindow().getDecorView();
    }

    /**
     * Closes the soft keyboard of the focused view.
     */
    protected void hideIme() {
        View focus = getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) hideIme();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
