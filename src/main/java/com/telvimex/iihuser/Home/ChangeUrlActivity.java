/*
 * Lets the user enter a new web address that replaces ApiConstants.WEB_URL in memory and is saved
 * in preferences under web_url. Tapping the button applies the text at once, and the back arrow
 * closes the screen.
 */
package com.telvimex.iihuser.Home;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.data.api.ApiConstants;

import app.util.PreferenceStore;

public class ChangeUrlActivity extends BaseActivity {

    @BindView(R.id.change_url)
    public Button button;

    @BindView(R.id.et_url)
    public EditText editText;

    @Override
    public void leftImageClick() {
        super.leftImageClick();
        // finish runs after the base handling, so the back arrow closes this screen.
        finish();
    }

    @OnClick(R.id.change_url)
    public void changeUrl() {
        String urlString = editText.getText().toString();
        // Empty input is ignored; any other text is accepted as entered, with no format check.
        if (!urlString.equals("")) {

            // The static field changes for the running process, while the preference write keeps
            // its own stored copy.
            ApiConstants.WEB_URL = urlString;
            PreferenceStore.getDefault(this).
                    putString(
                            "web_url",
                            urlString);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("修改地址", R.drawable.ic_back, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_url;
    }
}
