/*
 * Fragment base with no-op hooks; onKeyBack returns false, meaning the back key is not handled.
 */
package app.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * 是否拦截返回键
     *
     * @return 返回true表示已处理
     */
    public boolean onKeyBack() {
        return false;
    }

    /**
     * Fragment重载
     */
    public void onReLoad(Intent intent) {

    }

    public void onLeave() {

    }

}
