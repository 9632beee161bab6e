/*
 * A circular progress drawable built from the parent view's context and set to the library's
 * DEFAULT size style.
 */
package app.common.core.view.refresh.drawable;

import android.view.View;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Material 样式的圆形进度：带箭头、可裁剪首尾的旋转圆弧，画在背景圆上
 */
public class ProgressDrawable extends CircularProgressDrawable {

    public ProgressDrawable(View parent) {
        super(parent.getContext());
        setStyle(DEFAULT);
    }
}
