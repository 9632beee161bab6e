// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view, Umeng social SDK):
// WeChat's callback entry. WeChat is an outside service never reached here, so the activity just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
