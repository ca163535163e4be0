/*
 * A DialogFragment that shows fingerprint verification status and reports the user's choices to a
 * single registered callback. The host creates it with newInstance, registers the callback, shows
 * it, and then calls setState as authentication progresses. setState may only be called after
 * onCreateView has run, since the status and cancel views are looked up there. The buttons report
 * to the callback and then dismiss, and each dismissal, including the automatic one after success,
 * ends in onDialogDismiss.
 */
package com.welsara.basemodule.utils.biometricprompt;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsara.basemodule.R;

/**
 *desc   : 指纹Dialog
 */

public class BiometricPromptDialog extends DialogFragment {


    /**
     * Values accepted by setState; any other value leaves the dialog unchanged.
     */
    public static final int STATE_NORMAL  = 1;
    public static final int STATE_FAILED  = 2;
    public static final int STATE_ERROR   = 3;
    public static final int STATE_SUCCEED = 4;

    private Activity mActivity;

    private TextView mStateTv;
    private TextView mUsePasswordBtn;
    private TextView mCancelBtn;

    /**
     * Optional; every call site checks it for null, so the dialog works without one.
     */
    private OnBiometricPromptDialogActionCallback mDialogActionCallback;

    public static BiometricPromptDialog newInstance() {
        BiometricPromptDialog biometricPromptDialog = new BiometricPromptDialog();
        return biometricPromptDialog;
    }

    public void setOnBiometricPromptDialogActionCallback(OnBiometricPromptDialogActionCallback callback) {
        mDialogActionCallback = callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() exists by now because onCreateDialog has already run.
        setupWindow(getDialog().getWindow());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_biometric_prompt_dialog, container);
        RelativeLayout mRootView = view.findViewById(R.id.root_view);
        mRootView.setClickable(false);

        mStateTv = view.findViewById(R.id.state_tv);
        mUsePasswordBtn = view.findViewById(R.id.use_password_btn);
        mCancelBtn = view.findViewById(R.id.cancel_btn);

        // The use-password button starts hidden and setState never shows it, so it only appears if
        // it is made visible elsewhere.
        mUsePasswordBtn.setVisibility(View.GONE);

        // The callback runs before dismiss, so the host sees onUsePassword and then
        // onDialogDismiss.
        mUsePasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialogActionCallback != null) {
                    mDialogActionCallback.onUsePassword();
                }
                dismiss();
            }
        });

        // As with the other button, onCancel is delivered first and onDialogDismiss follows
        // through onDismiss.
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialogActionCallback != null) {
                    mDialogActionCallback.onCancel();
                }
                dismiss();
            }
        });


        return view;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the fragment is hosted directly by an Activity; any other context fails the
        // cast.
        mActivity = (Activity)context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }


    /**
     * Removes the title bar so only the inflated layout shows, and sets the dialog background
     * colour.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(R.color.bg_biometric_prompt_dialog);
        return dialog;
    }

    /**
     * Fires for every dismissal, whether from a button, from the success delay or from the system.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(mDialogActionCallback != null) {
            mDialogActionCallback.onDialogDismiss();
        }
    }

    private void setupWindow(Window window) {
        if ( window != null ) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;     // 设置重力
            // Zero dim together with FLAG_DIM_BEHIND keeps the dim flag set while leaving the
            // content behind undarkened.
            layoutParams.dimAmount = 0f;    // 背景变暗程度,数值范围是0.0到1.0

            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;   // 设置此flag表示背景应该变暗

            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(R.color.bg_biometric_prompt_dialog);
            // The window fills the screen, so the layout itself positions the visible card.
            window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT );
        }
    }


    /**
     * Updates the status text, its colour and the cancel button for one of the STATE_ constants.
     * Only STATE_ERROR hides cancel, and only STATE_SUCCEED closes the dialog.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_NORMAL:
                mStateTv.setTextColor(Color.parseColor("#CDCED0"));
                mStateTv.setText("指纹验证");
                mCancelBtn.setVisibility(View.VISIBLE);
                break;
            case STATE_FAILED:
                mStateTv.setTextColor(Color.parseColor("#FF5555"));
                mStateTv.setText("验证失败，请重试");
                mCancelBtn.setVisibility(View.VISIBLE);
                break;

            case STATE_SUCCEED:
                mStateTv.setTextColor(Color.parseColor("#82C785"));
                mStateTv.setText("验证成功");
                mCancelBtn.setVisibility(View.VISIBLE);
                // Half-second delay so the success text is visible before the dialog dismisses
                // itself.
                mStateTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },500);
                break;

            case STATE_ERROR:
                mStateTv.setTextColor(Color.parseColor("#FF5555"));
                mStateTv.setText("验证失败，请输入正确的密码");
                mCancelBtn.setVisibility(View.GONE);
                break;


        }
    }




    public interface OnBiometricPromptDialogActionCallback {
        void onCancel();
        void onUsePassword();
        void onDialogDismiss();
    }
}
