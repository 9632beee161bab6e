/*
 * Draws the typed characters of an EditText in one of four styles picked by psdType, hiding the
 * normal cursor and background. Style 0 draws a framed row of cells, outlines the cell at the
 * cursor and puts a dot in each filled cell; style 1 draws underlines with dots; style 2 draws
 * short dashes with the characters; style 3 draws short sticks with a dark box behind each
 * character. The constructor reads the XML attributes before building the paints, because each
 * paint copies its color and width when it is made. onSizeChanged works out all cell positions
 * from the width and maxLength, and the drawing helpers read them. Each text change updates the
 * cursor and length, and a full entry is checked against expectedPassword.
 */
package com.telvimex.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvimex.uikit.R;

public class PasswordInputView extends AppCompatEditText {

    public int viewWidth, viewHeight; //界面大小（宽、高）
    public Paint circlePaint, underlinePaint, strokePaint, dividerPaint, separatorPaint; //各个Paint
    public RectF frameRect; //外边框
    public Context context;//上下文
    public String expectedPassword; //指定的密码
    /**
     * lastX is only scratch space for the underline loop.
     */
    public float cellHalfWidth, lastX; //每个格子的宽度的一半，当前坐标
    /**
     * This also sets the LengthFilter in the constructor, so passwordLength never goes beyond the
     * number of cells the drawing loops cover.
     */
    public int maxLength = 6; //最大所需长度（默认六位）
    public int radius = 10, rectAngle = 0; //黑点半径，外框直角
    /**
     * This index equals maxLength once every cell is filled, so no cell is outlined then.
     */
    public int cursorIndex = 0; //默认光标位置
    public int circleColor = Color.BLACK, bottomLineColor = Color.GRAY, backgroundColor = Color.BLACK, defaultColor = Color.GRAY, focusedColor = Color.BLUE; //黑点颜色，底线颜色
    /**
     * A value outside 0 to 3 draws nothing.
     */
    public int psdType = 0; //选择框样式（0：矩形，1：底线，2：线段，3：边框）
    public Paint textPaint, borderPaint;//矩形选择框文字画笔 、边框矩形画笔
    public int textSize = 20, textColor = Color.BLACK;
    public Rect textBounds; //文本的矩形区域
    public CharSequence inputText; //输入的文字
    public int textBaseline; //文字在Y轴的位置
    public int cellPitch; //格子间距
    public int passwordLength = 0; //输入文字的长度
    public RectF cellRect = new RectF(); //格子的矩形
    public int dividerWidth = 2, dividerColor = Color.GRAY; //格子间的分隔线粗细和颜色
    public float centerY;//控件中心点Y
    public int cellWidth;//边框格子的宽度
    public float firstCellX;//第一个格子的X
    public int gapWidth;//线段间的宽度
    public int underlineWidth;//每个底线宽度

    public PasswordListener listener; //完成事件监听


    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        frameRect = new RectF();
        // readAttributes must run first, since initPaints copies the colors, widths and text size
        // it sets, and onSizeChanged later needs the textPaint that initPaints creates.
        readAttributes(attrs);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        setFilters(filters);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewHeight = h;
        this.viewWidth = w;
        // With a width of 600 and maxLength 6: cellWidth 100, cellHalfWidth 50, underlineWidth 75,
        // gapWidth 50, firstCellX 25, and cellPitch 600 / 17 = 35 in integer division.
        cellWidth = w / maxLength;
        cellHalfWidth = (w / maxLength) / 2;
        centerY = h / 2;
        underlineWidth = w / (maxLength + 2);
        gapWidth = w / (maxLength * 2);
        firstCellX = cellHalfWidth - gapWidth / 2;
        cellPitch = w / (maxLength * 3 - 1);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // The baseline is the vertical center plus half the font height minus its bottom, which
        // centers the glyphs vertically.
        textBaseline = (int) centerY + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        frameRect.set(0, 0, viewWidth, viewHeight);
    }


    @Override
    public void onDraw(Canvas canvas) {
        switch (psdType) {
            case 0:
                drawFrame(canvas);
                drawFocusedCell(canvas, cursorIndex);
                drawCircles(canvas);
                break;
            case 1:
                drawUnderlines(canvas);
                drawCircles(canvas);
                break;
            case 2:
                drawDividers(canvas);
                drawCharacters(canvas);
                break;
            case 3:
                drawSticks(canvas);
                drawBoxedCharacters(canvas);
                break;
            default:
                break;
        }
    }


    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed selection, meaning just a cursor position, is moved to the end, so edits
        // always happen after the last character; a range selection is left alone.
        if (selStart == selEnd) {
            Editable text = getText();
            setSelection(text.length());
        }
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        // start + count points past the last inserted character: typing a third character gives 2
        // + 1 = 3, and deleting it gives 2 + 0 = 2.
        cursorIndex = start + count;
        inputText = text;
        passwordLength = text.toString().length();
        //完成检测
        if (this.expectedPassword != null && passwordLength == maxLength) {
            if (TextUtils.equals(this.expectedPassword, getPasswordString())) {
                listener.onPasswordComplete(getPasswordString());
            } else {
                listener.onPasswordMismatch();
            }
        }
        invalidate();
    }


    public interface PasswordListener {

        void onPasswordComplete(String password);

        void onPasswordMismatch();
    }

    /**
     * The trimmed text is what gets compared with expectedPassword and passed to the listener.
     */
    public String getPasswordString() {
        return getText().toString().trim();
    }

    /**
     * 绘制外边框和线段
     */
    public final void drawFrame(Canvas canvas) {
        canvas.drawRoundRect(frameRect, rectAngle, rectAngle, strokePaint);
        for (int i = 0; i < maxLength - 1; i++) {
            // This draws maxLength - 1 dividers at each multiple of cellWidth, for example at 100,
            // 200, and so on up to 500 for six cells 100 wide.
            canvas.drawLine(cellWidth + i * cellWidth, 0, cellWidth + i * cellWidth, viewHeight, dividerPaint);
        }
    }

    /**
     * 绘制选中的格子
     */
    public final void drawFocusedCell(Canvas canvas, int cursorIndex) {
        if (cursorIndex > maxLength - 1) {
            return;
        }
        cellRect.set(cursorIndex * cellWidth, 0, (cursorIndex + 1) * cellWidth, viewHeight);
        // A new stroke paint of width 3 is built on every draw.
        canvas.drawRoundRect(cellRect, rectAngle, rectAngle, createPaint(3, Paint.Style.STROKE, focusedColor));
    }

    /**
     * 初始化属性
     */
    public final void readAttributes(AttributeSet attrs) {
        // Each attribute falls back to the field's current value when it is not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView);
        maxLength = typedArray.getInt(R.styleable.PasswordInputView_maxCount, maxLength);
        circleColor = typedArray.getColor(R.styleable.PasswordInputView_circleColor, circleColor);
        bottomLineColor = typedArray.getColor(R.styleable.PasswordInputView_bottomLineColor, bottomLineColor);
        radius = typedArray.getDimensionPixelOffset(R.styleable.PasswordInputView_radius, radius);
        dividerWidth = typedArray.getDimensionPixelSize(R.styleable.PasswordInputView_divideLineWidth, dividerWidth);
        dividerColor = typedArray.getColor(R.styleable.PasswordInputView_divideLineColor, dividerColor);
        psdType = typedArray.getInt(R.styleable.PasswordInputView_psdType, psdType);
        rectAngle = typedArray.getDimensionPixelOffset(R.styleable.PasswordInputView_rectAngle, rectAngle);
        focusedColor = typedArray.getColor(R.styleable.PasswordInputView_focusedColor, focusedColor);
        backgroundColor = typedArray.getColor(R.styleable.PasswordInputView_backgroundColor, backgroundColor);
        textColor = typedArray.getColor(R.styleable.PasswordInputView_textViewColor, textColor);
        textSize = typedArray.getDimensionPixelOffset(R.styleable.PasswordInputView_textViewSize, textSize);
        typedArray.recycle();
    }

    /**
     * 生成画笔
     */
    public final Paint createPaint(int width, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(width);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        circlePaint = createPaint(5, Paint.Style.FILL, circleColor);
        underlinePaint = createPaint(2, Paint.Style.FILL, bottomLineColor);
        strokePaint = createPaint(3, Paint.Style.STROKE, defaultColor);
        dividerPaint = createPaint(dividerWidth, Paint.Style.FILL, defaultColor);
        separatorPaint = createPaint(5, Paint.Style.FILL, bottomLineColor);
        textPaint = createPaint(0, Paint.Style.FILL, circleColor);
        textPaint.setTextSize(textSize);
        // textPaint starts with circleColor, but textColor replaces it here.
        textPaint.setColor(textColor);
        textBounds = new Rect();
        // The bounds of "1" are measured once at the starting text size; style 3 uses them to size
        // the boxes and center the text.
        textPaint.getTextBounds("1", 0, 1, textBounds);
        // getPaint returns the TextView's own paint, so this color change also applies to the
        // widget's own text paint.
        borderPaint = getPaint();
        borderPaint.setColor(Color.parseColor("#081f35"));
    }

    /**
     * 绘制黑点
     */
    public final void drawCircles(Canvas canvas) {
        for (int i = 0; i < passwordLength; i++) {
            // The center of cell i is (2i + 1) * cellHalfWidth: with a half width of 50, cell 2 is
            // centered at 250.
            canvas.drawCircle(i * 2 * cellHalfWidth + cellHalfWidth, centerY,
                    radius, circlePaint);
        }
    }

    /**
     * 绘制下划线
     */
    public final void drawUnderlines(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            lastX = i * 2 * cellHalfWidth + cellHalfWidth;
            // Each underline is underlineWidth long, centered on its cell and drawn along the
            // bottom edge.
            canvas.drawLine(lastX - underlineWidth / 2, viewHeight,
                    lastX + underlineWidth / 2, viewHeight, underlinePaint);
        }
    }

    /**
     * 绘制已输入的文字
     */
    public final void drawCharacters(Canvas canvas) {
        for (int i = 0; i < passwordLength; i++) {
            String str = String.valueOf(inputText.charAt(i));
            // With the paint's default left alignment, each character starts at the center of its
            // cell.
            canvas.drawText(str, cellHalfWidth + i * 2 * cellHalfWidth,
                    textBaseline, textPaint);
        }
    }

    /**
     * 绘制线段
     */
    public final void drawDividers(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // Dash i runs from firstCellX + 2i * gapWidth for one gapWidth: with a gap of 50, dash
            // 1 spans 125 to 175, centered on cell 1 at 150.
            canvas.drawLine(firstCellX + i * 2 * gapWidth,
                    viewHeight / 2, firstCellX + (i * 2 + 1) * gapWidth
                    , viewHeight / 2, separatorPaint);
        }
    }

    /**
     * 绘制线段（矩形边框样式）
     */
    public final void drawSticks(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // Each slot is 3 * cellPitch wide; the stick runs from 3p/4 to 2p - 3p/4 inside it, so
            // with p = 35 the first one spans 26 to 44 around its center at 35.
            canvas.drawLine(i * 3 * cellPitch + cellPitch * 3 / 4,
                    viewHeight / 2, (i * 3 + 2) * cellPitch - cellPitch * 3 / 4
                    , viewHeight / 2, dividerPaint);
        }
    }

    /**
     * 绘制对应文字矩形
     */
    public final void drawBoxedCharacters(Canvas canvas) {
        for (int i = 0; i < passwordLength; i++) {
            String str = String.valueOf(inputText.charAt(i));
            int leftX = i * 3 * cellPitch;
            // The box uses the stick's horizontal span and is as tall as the measured "1",
            // centered on the middle of the view.
            canvas.drawRect(leftX + cellPitch * 3 / 4, viewHeight / 2 - textBounds.height() / 2,
                    (i * 3 + 2) * cellPitch - cellPitch * 3 / 4, viewHeight / 2 + textBounds.height() / 2
                    , borderPaint);
            // Subtracting half of the measured width centers the left-aligned character on the
            // slot center at leftX + cellPitch.
            canvas.drawText(str, leftX + cellPitch - textBounds.width() / 2,
                    textBaseline, textPaint);
        }
    }

}
