// Stand-in for Baidu face liveness's FaceLivenessActivity (com.baidu.idl.face.platform.ui, Baidu
// FaceSDK). The camera and the liveness engine are a device and an outside engine: when the screen
// resumes, the stand-in "captures" a small generated face picture and completes with status OK,
// handing it over as the SDK does (Base64 PNG in the crop and source maps, keys "<name>_<n>_<score>").
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected View mViewBg;
    protected boolean mIsCompletion = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCapture = new Runnable() {
        @Override
        public void run() {
            String base64 = captureBase64();
            HashMap<String, ImageInfo> crop = new HashMap<>();
            crop.put("bestCropImage_0_1.0", new ImageInfo(base64));
            HashMap<String, ImageInfo> src = new HashMap<>();
            src.put("bestSrcImage_0_1.0", new ImageInfo(base64));
            onLivenessCompletion(FaceStatusNewEnum.OK, "活体检测成功", crop, src, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(0x99000000);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.removeCallbacks(mCapture);
        if (!mIsCompletion) mHandler.postDelayed(mCapture, 1000);
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacks(mCapture);
        super.onPause();
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        if (status == FaceStatusNewEnum.OK) mIsCompletion = true;
    }

    /** A small picture of a face, PNG in Base64. */
    private static String captureBase64() {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(220, 230, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(240, 200, 170));
        canvas.drawOval(25, 25, 95, 125, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(46, 65, 5, paint);
        canvas.drawCircle(74, 65, 5, paint);
        canvas.drawRect(48, 100, 72, 104, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
