/*
 * Message object pairing an action string with the Intent that came with it.
 */
package com.welsara.midappmodule.utils.print;

import android.content.Intent;

public class BlueEventMessage {

    public String action;
    public Intent data;

    public BlueEventMessage(String action,Intent intent){
        this.action = action;
        this.data = intent;
    }

}
