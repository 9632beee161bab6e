/*
 * Uses the social SDK's WeChat callback activity exactly as inherited.
 */
package com.telvimex.iihuser.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
