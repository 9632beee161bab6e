/*
 * Runs a face-liveness check and reports the verdict to the calling activity through setResult
 * extras, on top of the base liveness screen. onCreate reads the "type" extra; type 1 downloads a
 * reference ID image at once, while type 0 asks isFace first and switches to type 1 with a
 * download only when the server says so. When liveness completes, getBestImage picks the
 * highest-scoring captured frame and sends it either to personVerify (type 0) or to
 * faceMatchController against the downloaded image (type 1). A type 1 completion that arrives
 * before the reference image is encoded is parked in the pending fields, and the download callback
 * replays it.
 */
package com.telvimex.iihuser.Face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.FaceMatchResponse;
import com.telvimex.iihuser.response.IsFaceResponse;
import com.telvimex.iihuser.response.PersonVerifyResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.google.gson.Gson;

import app.image.glide.ImageDownloadCallback;
import app.image.glide.ImageSaver;
import app.util.PreferenceStore;
import app.ui.dialog.WaitDialog;
import app.ui.dialog.TimeOutDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FaceLivenessExpActivity extends FaceLivenessActivity implements TimeOutDialog.TimeOutListener {
    public TimeOutDialog mTimeoutDialog;
    public String idNumber;
    public String idCardName;
    public String idCardUrl;
    public String imageBase64;
    public UserInfoResponse userInfoResponse;
    public IAppApiIpml iAppApiIpml;
    public WaitDialog dialogUtil;
    public int type;//1:人脸库比对 0:公安实名
    /**
     * Set with the two pending maps when getBestImage runs in type 1 before imageBase64 exists;
     * the compress callback clears it and replays getBestImage with the saved maps, so the match
     * is sent once the reference image is ready.
     */
    private boolean mMatchPending;
    private HashMap<String, ImageInfo> mPendingCropMap;
    private HashMap<String, ImageInfo> mPendingSrcMap;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the caller passes no "type" extra, which takes the isFace path below.
        type = getIntent().getIntExtra("type", 0);
        Gson gson = new Gson();
        iAppApiIpml = new IAppApiIpml();
        // The user record is rebuilt from JSON stored under "userRawString"; its first name names
        // the saved image file and its front image path is the fallback URL for type 1.
        userInfoResponse = gson.fromJson(PreferenceStore.getDefault(HospitalApplication.instance()).getString("userRawString"),
                UserInfoResponse.class);
        dialogUtil = new WaitDialog(FaceLivenessExpActivity.this);

        idNumber = getIntent().getStringExtra("idNumber");
        idCardName = getIntent().getStringExtra("idCardName");
        idCardUrl = getIntent().getStringExtra("idCardUrl");
        if (type == 0) {
            iAppApiIpml.isFace("", new IApiCallbackListener<IsFaceResponse>() {
                @Override
                public void onSuccess(IsFaceResponse response) {
                    // Only a commonValue of "1" turns a type 0 check into a face match; the type
                    // switch makes a later completion go down the faceMatchController branch
                    // instead of personVerify.
                    if (response.getData().getCommonValue().equals("1")) {
                        faceCompareByUrl(idCardUrl);
                        type = 1;
                    }
                }

                // On failure nothing is downloaded and type stays 0, so completion goes to
                // personVerify.
                @Override
                public void onFailure(String errCode, String errMessage) {

                }
            });
        } else if (type == 1) {
            // With no idCardUrl extra, the URL is built from the stored user's front image path.
            if (TextUtils.isEmpty(idCardUrl)) {
                faceCompareByUrl(ApiConstants.url("https://www.server.example:18999" + userInfoResponse.getFrontImage()));
            } else {
                faceCompareByUrl(idCardUrl);
            }
        }
    }

    /**
     * Downloads the image, then assigns its Base64 PNG encoding to imageBase64. This is the only
     * place it is set; a type 1 match at completion waits for it when it is not yet encoded.
     */
    private void faceCompareByUrl(String idCardUrl) {
        // The file name is derived from the user's first name, so userInfoResponse must have been
        // parsed before this runs.
        String idCardSaveFileName = "User_Id_Card_" + userInfoResponse.getFirstName();
        ImageSaver imageSaver = new ImageSaver(this, idCardUrl, new ImageDownloadCallback() {
            @Override
            public void onDownloadStart() {
                dialogUtil.show("加载中");
            }

            @Override
            public void onDownLoadSuccess(Bitmap resultBitmap, final File uriFile) {
                // The downloaded file is compressed with Luban first, and the Base64 string is
                // built from the compressed copy rather than the original download.
                Luban.Builder compress = Luban.with(HospitalApplication.instance());
                compress.load(uriFile);
                compress.setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File compressFile) {
                        dialogUtil.dismissDialog();
                        // The compressed file is decoded and re-encoded as PNG; PNG is lossless,
                        // so the quality value 100 has no effect on the output bytes.
                        Bitmap bm = BitmapFactory.decodeFile(compressFile.getPath());
                        //压缩图片
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] bytes = stream.toByteArray();
                        //进行Base64编码
                        imageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                        //删除临时本地文件
                        if (compressFile.exists()) {
                            compressFile.delete();
                        }
                        if (uriFile.exists()) {
                            uriFile.delete();
                        }
                        // Replays a completion that was parked while this image was still loading;
                        // the flag is cleared first so the match is not sent twice.
                        if (mMatchPending) {
                            mMatchPending = false;
                            getBestImage(mPendingCropMap, mPendingSrcMap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression ends the activity the same way as a failed
                        // download, with result code "2000".
                        dialogUtil.dismissDialog();
                        finishWithIdCardError();
                    }
                });
                compress.launch();
            }

            @Override
            public void onDownLoadFailed() {
                dialogUtil.dismissDialog();
                finishWithIdCardError();
            }
        });
        imageSaver.saveBitmap(idCardSaveFileName);
    }

    /**
     * Reports "2000" with RESULT_OK, the same code used when a verify or match request fails, so
     * callers must tell outcomes apart by the result_code extra rather than the activity result
     * code.
     */
    private void finishWithIdCardError() {
        Intent data = new Intent();
        data.putExtra("result_message", "服务器开小差了");
        data.putExtra("result_code", "2000");
        setResult(RESULT_OK, data);
        finish();
    }


    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLiveness);
        // mIsCompletion comes from the base activity; an OK status without it does not start
        // verification.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // On a detection timeout the base view's background is shown behind the timeout
            // dialog; onRecollect hides it again.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
        }
    }

    /**
     * Chooses the best original frame and sends it for verification by type; in type 1 it may
     * return early and be called again from the download callback with the stored maps.
     */
    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap,
                              HashMap<String, ImageInfo> base64ImageSrcMap) {
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> cropList = new ArrayList<Map.Entry<String, ImageInfo>>(
                    base64ImageCropMap.entrySet());
            Collections.sort(cropList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String[] key1Array = o1.getKey().split("_");
                    String[] key2Array = o2.getKey().split("_");
                    String score1 = key1Array[2];
                    String score2 = key2Array[2];
                    return Float.valueOf(score2).compareTo(Float.valueOf(score1));
                }
            });
        }


        String mBestImage = null;
        // If the source map is null or empty, mBestImage stays null and is still passed to the
        // request below.
        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> srcList = new ArrayList<Map.Entry<String, ImageInfo>>(
                    base64ImageSrcMap.entrySet());
            Collections.sort(srcList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // Keys are split on "_" and the third part is parsed as a float score; a key
                    // with fewer than three parts throws ArrayIndexOutOfBoundsException and a
                    // non-numeric part throws NumberFormatException.
                    String[] key1 = o1.getKey().split("_");
                    String[] key2 = o2.getKey().split("_");
                    String score1 = key1[2];
                    String score2 = key2[2];
                    // Comparing score2 against score1 sorts in descending order: for scores 0.80
                    // and 0.95, the 0.95 entry comes first.
                    return Float.valueOf(score2).compareTo(Float.valueOf(score1));
                }
            });

            // After the descending sort, index 0 holds the highest-scoring frame, whose Base64 is
            // the image that gets sent.
            Map.Entry<String, ImageInfo> mapEntry = srcList.get(0);
            ImageInfo faceImageInfo = mapEntry.getValue();
            mBestImage = faceImageInfo.getBase64();
        }


        // This local instance shadows the field created in onCreate.
        IAppApiIpml iAppApiIpml = new IAppApiIpml();
        if (type == 0) {
            dialogUtil.show("加载中");
            // Sends the ID name, ID number and best live frame; both callbacks end the activity
            // with RESULT_OK.
            iAppApiIpml.personVerify(idCardName, idNumber, mBestImage, "",
                    new IApiCallbackListener<PersonVerifyResponse>() {
                        @Override
                        public void onSuccess(PersonVerifyResponse response) {
                            dialogUtil.dismissDialog();
                            Intent data = new Intent();
                            // Status "000" maps to result code "1000"; any other status maps to
                            // "3000".
                            if (response.getStatus().equals("000")) {
                                data.putExtra("result_message", "认证成功");
                                data.putExtra("result_code", "1000");
                            } else {
                                data.putExtra("result_message", "认证失败");
                                data.putExtra("result_code", "3000");
                            }

                            setResult(RESULT_OK, data);
                            finish();
                        }

                        @Override
                        public void onFailure(String errCode, String errMsg) {
                            dialogUtil.dismissDialog();
                            Intent data = new Intent();
                            data.putExtra("result_message", "服务器开小差了");
                            data.putExtra("result_code", "2000");
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    });
        } else if (type == 1) {
            // Without the reference image there is nothing to match against, so the maps are
            // stored and the request is deferred until faceCompareByUrl finishes encoding.
            if (imageBase64 == null) {
                mMatchPending = true;
                mPendingCropMap = base64ImageCropMap;
                mPendingSrcMap = base64ImageSrcMap;
                return;
            }
            dialogUtil.show("加载中");
            // The downloaded reference image goes first and the live frame second, each tagged
            // "BASE64"; the results map the same way as personVerify.
            iAppApiIpml.faceMatchController(imageBase64, "BASE64", mBestImage, "BASE64", "",
                    new IApiCallbackListener<FaceMatchResponse>() {
                        @Override
                        public void onSuccess(FaceMatchResponse response) {
                            dialogUtil.dismissDialog();
                            Intent data = new Intent();
                            if (response.getStatus().equals("000")) {
                                data.putExtra("result_message", "认证成功");
                                data.putExtra("result_code", "1000");
                            } else {
                                data.putExtra("result_message", "认证失败");
                                data.putExtra("result_code", "3000");
                            }
                            setResult(RESULT_OK, data);
                            finish();
                        }

                        @Override
                        public void onFailure(String errCode, String errMsg) {
                            dialogUtil.dismissDialog();
                            Intent data = new Intent();
                            data.putExtra("result_message", "服务器开小差了");
                            data.putExtra("result_code", "2000");
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    });
        }

    }


    @Override
    public void onRecollect() {
        // Undoes showMessageDialog: closes the dialog, hides the background and calls onResume to
        // reverse the onPause that was called when the dialog opened.
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        onResume();
    }

    @Override
    public void onReturn() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        finish();
    }

    /**
     * The dialog cannot be cancelled by touching outside or pressing back, so it closes only
     * through onRecollect or onReturn; onPause is called directly right after it is shown.
     */
    private void showMessageDialog() {
        mTimeoutDialog = new TimeOutDialog(FaceLivenessExpActivity.this);
        mTimeoutDialog.setDialogListener(this);
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        mTimeoutDialog.setCancelable(false);
        mTimeoutDialog.show();
        onPause();
    }

}
