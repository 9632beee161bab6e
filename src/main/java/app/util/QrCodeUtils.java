/*
 * Encodes text into a square QR bitmap with ZXing. Hints fix UTF-8 encoding, the highest
 * error-correction level and a one-module margin. The BitMatrix is copied into an ARGB pixel array
 * as opaque black or white, and that array becomes the Bitmap. The logo variant overwrites a
 * centred square with a scaled logo, which the high correction level lets scanners tolerate; both
 * methods return null when encoding throws WriterException.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * Overwritten with w / 10 by each createQrWithLogo call, so the value is shared across calls
     * and threads.
     */
    public static int logoSize = 50;  // 二维码图片中间添加logo尺寸

    /**
     * 生成二维码Bitmap
     */
    public static Bitmap createQrBitmap(String content, int w) {
        try {
            Hashtable hs = new Hashtable();
            hs.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符集编码类型
            hs.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置纠错级别
            hs.put(EncodeHintType.MARGIN, 1);//设置二维码边的空度，非负数
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, w, w, hs);
            // Pixels are indexed row by row as y * w + x, and w * w must fit in an int.
            int[] pixels = new int[w * w];
            for (int y = 0; y < w; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }
            // setPixels with stride w copies the whole array starting at the top-left corner.
            Bitmap bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, w);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    public static Bitmap createQrWithLogo(String content, int w, Bitmap logo) {
        try {
            // This is the half-size of the logo square: w = 500 gives logoSize 50, a logo region
            // about 100 pixels wide around the centre.
            logoSize = w / 10;
            Hashtable hs = new Hashtable();
            hs.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符集编码类型
            hs.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置纠错级别
            hs.put(EncodeHintType.MARGIN, 1);//设置二维码边的空度，非负数
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, w, w, hs);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            //二维矩阵转为一维像素数组
            int halfW = width / 2;
            int halfH = height / 2;
            Matrix m = new Matrix();
            // Scales the logo to 2 * logoSize on each side; a 200x200 logo with logoSize 50 scales
            // by 0.5 to 100x100, matching the centre region.
            float sx = (float) 2 * logoSize / logo.getWidth();
            float sy = (float) 2 * logoSize / logo.getHeight();
            m.setScale(sx, sy);// 设置缩放信息
            //将logo图片按martix设置的信息缩放
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);

            int[] pixels = new int[w * w];
            for (int y = 0; y < w; y++) {
                for (int x = 0; x < w; x++) {
                    // The strict bounds select x from halfW - logoSize + 1 to halfW + logoSize -
                    // 1, so the logo column x - halfW + logoSize runs from 1 to 2 * logoSize - 1.
                    // With halfW 250 and logoSize 50, x from 201 to 299 reads logo columns 1 to
                    // 99.
                    if (x > halfW - logoSize && x < halfW + logoSize
                            && y > halfH - logoSize && y < halfH + logoSize) {
                        pixels[y * width + x] = logo.getPixel(x - halfW
                                + logoSize, y - halfH + logoSize);
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * w + x] = 0xff000000;
                        } else {
                            pixels[y * w + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, w);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Uses a fixed side of 500 pixels.
     */
    public static Bitmap createQrCode(String content) {
        return createQrBitmap(content, 500);
    }
}
