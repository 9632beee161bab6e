/*
 * Shows a clear icon at the right end of an editable text field while it holds text, and empties
 * the field when a touch lifts within the right 100 px. A TextWatcher refreshes the icon after
 * each change and passes all three callbacks on to an optional TextChangeListener; the
 * after-change call also passes the current length. Every constructor stores the context and calls
 * initView.
 */
package com.telvimex.iihuser.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvimex.iihuser.R;

public class EditTextWithDel extends AppCompatEditText {

    public Context context;
    public Drawable clearDrawable;
    public TextChangeListener textChangeListener;

    public EditTextWithDel(Context context) {

        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Loaded once and reused each time the icon is shown.
        clearDrawable = context.getResources().getDrawable(
                R.drawable.icon_close);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // The callbacks are null-checked, so the field works before setTextChangeListener
                // is called or without a listener.
                if (textChangeListener != null) {
                    textChangeListener.beforeTextChanged(s, start, count, after);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (textChangeListener != null) {
                    // Forwarded under the listener's own method name, onTextChanged2.
                    textChangeListener.onTextChanged2(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The icon is updated before the listener is notified.
                updateClearIcon();
                if (textChangeListener != null) {
                    // length() is the field's length after the change.
                    textChangeListener.onAfterTextChanged(s,length());
                }

            }
        });

        // Text from XML is set in the super constructor, before the watcher exists, so this call
        // shows the icon for that initial text.
        updateClearIcon();

    }

    //有内容时显示清除图标，否则隐藏
    public final void updateClearIcon(){
        if (length() < 1) {

            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{

            setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
        }
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();

    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearDrawable != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Raw screen coordinates are tested against the visible rect with its left edge
                // moved to right minus 100. For example, a right edge of 1000 gives a clear zone
                // from x 900 to 1000.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);

                //右侧 100px 为清除区域
                rect.left = rect.right - 100;

                if (rect.contains(x, y)) {
                    // Setting the text to empty runs the watcher, which hides the icon and reports
                    // length 0 to the listener.
                    setText("");
                }

            }

        }
        // The event still goes to the super class, so the same tap also moves the cursor and
        // focus.
        return super.onTouchEvent(event);
    }


    public void setTextChangeListener(TextChangeListener textChangeListener) {

        this.textChangeListener = textChangeListener;
    }

    public interface TextChangeListener {


        //输入之前
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        //输入中
        void onTextChanged2(CharSequence s, int start, int before, int count);

        //输入之后
        void onAfterTextChanged(Editable s,int length);

    }
}
