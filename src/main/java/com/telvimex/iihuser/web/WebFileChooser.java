/*
 * Picks a photo, video or document for a web page's upload field and returns it through the web
 * view's ValueCallback. openFileChooser takes a single-Uri callback and onShowFileChooser takes a
 * Uri-array callback. Each stores its callback, sorts the requested accept types into uploadType,
 * and starts a camera, gallery, video or document activity from the fragment held in mFragment.
 * The hosting fragment must pass the activity result to chooseResult, which replies at most once
 * to whichever callback is set and then clears it. uploadType, acceptType, types and imageUri
 * carry state from the launch to the result.
 */
package com.telvimex.iihuser.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.tencent.smtt.sdk.ValueCallback;

import app.util.ToastUtil;
import app.util.UriUtil;
import app.ui.dialog.TakePhotoPopupWindow;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class WebFileChooser {
    /**
     * Request code for the photo chooser; 0xFFFF is the largest value a Fragment accepts, because
     * it only allows the lower 16 bits.
     */
    public static final int REQUEST_CODE = 0xFFFF;
    public static final int VIDEO_REQUEST = 10000;
    public static final int FILE_REQUEST = 10001;
    public static final int PHOTO_ALBUM = 10002;
    /**
     * Held weakly so the chooser does not keep the fragment alive; every launch path returns early
     * once it has been cleared.
     */
    public final WeakReference<Fragment> mFragment;
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    public ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Kind of pick chosen at launch: 1 video, 2 generic photo chooser, 3 document, 4 image.
     * chooseAbove and chooseBelow read it to decide whether to check the file type.
     */
    public int uploadType;
    public String[] types;
    public String acceptType;
    /**
     * Camera output target set by selectPhoto; it is delivered when the camera returns no Uri of
     * its own.
     */
    public Uri imageUri;


    public static class MimeType {
        public static final String DOC = "application/msword";
        public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        public static final String XLS = "application/vnd.ms-excel";
        public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        public static final String TXT = "text/plain";
        public static final String PDF = "application/pdf";
        public static final String JPG = "image/jpeg";
        public static final String PNG = "image/png";
        /**
         * Parallel to SuffixType.suffixList: the entry at index i is the MIME type collected when
         * an accept string contains suffix i, so both arrays must keep the same order and length.
         */
        public static final String[] MimeList = {DOC, DOCX, XLS, XLSX, PDF, TXT, JPG, JPG, PNG};
    }

    public static class SuffixType {
        public static final String DOC_SUFFIX = ".doc";
        public static final String DOCX_SUFFIX = ".docx";
        public static final String XLS_SUFFIX = ".xls";
        public static final String XLSX_SUFFIX = "xlsx";
        public static final String PDF_SUFFIX = ".pdf";
        public static final String TXT_SUFFIX = ".txt";
        public static final String JPG_SUFFIX = ".jpg";
        public static final String JPEG_SUFFIX = ".jpeg";
        public static final String PNG_SUFFIX = ".png";
        /**
         * Matching is by substring, so ".docx" contains both ".doc" (index 0) and ".docx" (index
         * 1) and collects both the DOC and DOCX MIME types.
         */
        public static final String[] suffixList = {DOC_SUFFIX, DOCX_SUFFIX, XLS_SUFFIX, XLSX_SUFFIX, PDF_SUFFIX, TXT_SUFFIX, JPG_SUFFIX, JPEG_SUFFIX, PNG_SUFFIX};
    }

    public WebFileChooser(Fragment fragment) {
        this.mFragment = new WeakReference<>(fragment);
    }

    /**
     * 显示照片选择弹窗
     */
    public void showPopFormBottom(Fragment fragment) {
        //参数为popwindow实现类
        TakePhotoPopupWindow mTakePhotoPopWin = new TakePhotoPopupWindow(fragment.getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件（实现具体方法）
                switch (v.getId()) {
                }
            }
        });
        // Centered over the activity's main_view with no offset; the fragment must be attached,
        // since getActivity() is dereferenced.
        mTakePhotoPopWin.showAtLocation((View) fragment.getActivity().findViewById(R.id.main_view), Gravity.CENTER, 0, 0);
    }


    /**
     * 通过  mUploadMsg 返回结果
     */
    public void openFileChooser(String acceptType, ValueCallback<Uri> mUploadMsg) {
        // Stored before the fragment check, so the callback stays set even when no picker opens.
        this.mUploadCallbackBelow = mUploadMsg;
        Fragment fragment = mFragment.get();
        if (fragment == null) return;
        this.acceptType = acceptType;
        List<String> typeList = new ArrayList<>();
        if (acceptType.contains("video")) {
            uploadType = 1;
        } else if (isDocumentType(acceptType)) {
            uploadType = 3;//文件上传
            // Builds the MIME filter for getFile from the suffixes found in the accept string.
            for (int i = 0; i < SuffixType.suffixList.length; i++) {
                if (acceptType.contains(SuffixType.suffixList[i]))
                    typeList.add(MimeType.MimeList[i]);
            }
        } else {
            if (acceptType.equals("image/*")) {
                uploadType = 4;//图片上传
            } else {
                uploadType = 2;//文件上传
            }
        }
        switch (uploadType) {
            case 1:
                recordVideo(fragment);
                break;
            case 2:
            case 4:
                selectPhoto(fragment);
                break;
            case 3:
                getFile(fragment, typeList.toArray(new String[typeList.size()]));
                break;
        }
    }

    /**
     * @param mUploadMsgAboveL   : 返回结果,调用onReceiveValue回调结果
     * @return fragment 已释放时返回 false
     */
    public boolean onShowFileChooser(String[] types, ValueCallback<Uri[]> mUploadMsgAboveL) {
        this.mUploadCallbackAboveL = mUploadMsgAboveL;
        this.types = types;
        Fragment fragment = mFragment.get();
        if (fragment == null) return false;
        // Above API 21 the picker only starts once storage and camera permissions are both
        // granted. At or below 21 it starts directly.
        if (Build.VERSION.SDK_INT > 21) {
            if (ContextCompat.checkSelfPermission(mFragment.get().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mFragment.get().getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                List<String> typeList = new ArrayList<>();
                // Only types[0] decides between video and image, so types must hold at least one
                // entry.
                if (types[0].contains("video")) {
                    uploadType = 1;
                } else {
                    if (types[0].equals("image/*")) {
                        uploadType = 4;
                    } else {
                        uploadType = 2;
                        // Any document entry among the types switches to the document picker, even
                        // if types[0] is not a document.
                        for (int i = 0; i < types.length; i++) {
                            if (isDocumentType(types[i])) {
                                uploadType = 3;
                                break;
                            }
                        }
                        if (uploadType == 3) {
                            for (int i = 0; i < SuffixType.suffixList.length; i++) {
                                for (int j = 0; j < types.length; j++) {
                                    if (types[j].contains(SuffixType.suffixList[i]))
                                        typeList.add(MimeType.MimeList[i]);
                                }
                            }
                        }
                    }
                }
                switch (uploadType) {
                    case 1:
                        recordVideo(fragment);
                        break;
                    case 2:
                    case 4:
                        selectPhoto(fragment);
                        break;
                    case 3:
                        getFile(fragment, typeList.toArray(new String[typeList.size()]));
                        break;
                }
            } else {
                // Requests both permissions with request code 1. No picker starts on this call,
                // the callback stays stored, and the method still returns true.
                mFragment.get().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            }
        } else {
            List<String> typeList = new ArrayList<>();
            if (types[0].contains("video")) {
                uploadType = 1;
            } else {
                if (types[0].equals("*")) {
                    uploadType = 4;
                } else {
                    uploadType = 2;
                    for (int i = 0; i < types.length; i++) {
                        if (isDocumentType(types[i])) {
                            uploadType = 3;
                            break;
                        }
                    }
                    if (uploadType == 3) {
                        for (int i = 0; i < SuffixType.suffixList.length; i++) {
                            for (int j = 0; j < types.length; j++) {
                                if (types[j].contains(SuffixType.suffixList[i]))
                                    typeList.add(MimeType.MimeList[i]);
                            }
                        }
                    }
                }
            }
            switch (uploadType) {
                case 1:
                    recordVideo(fragment);
                    break;
                case 2:
                case 4:
                    selectPhoto(fragment);
                    break;
                case 3:
                    getFile(fragment, typeList.toArray(new String[typeList.size()]));
                    break;
            }
        }
        return true;
    }


    /**
     * 关闭 mUploadMsg/mUploadMsgAboveL的占用
     */
    public void chooseResult(int resultCode, Intent data) {
        // The single-Uri callback wins when both are set; only the one handled here is cleared.
        if (mUploadCallbackBelow != null) {
            chooseBelow(resultCode, data);
        } else if (mUploadCallbackAboveL != null) {
            chooseAbove(resultCode, data);
        }
    }

    /**
     * 通过 mUploadCallbackAboveL 返回选择结果
     */

    private void chooseAbove(int resultCode, Intent intent) {
        if (Activity.RESULT_OK == resultCode) {
            notifySystemMediaScanner();
            Uri result;
            if (intent != null) {
                result = intent.getData();
                if (result != null) {
                    Uri[] results = {result};
                    // Only document picks are checked against the requested types. A mismatch
                    // shows a toast and replies with null so the page is not left waiting.
                    if ((uploadType == 3) && !matchTypes(results)) {
                        ToastUtil.showToast("选择的文件类型异常，请重新选择！");
                        mUploadCallbackAboveL.onReceiveValue(null);
                    } else
                        mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    // Some camera apps return an empty intent after writing to EXTRA_OUTPUT.
                    mUploadCallbackAboveL.onReceiveValue((uploadType == 2 || uploadType == 4) && imageUri != null ? new Uri[]{imageUri} : null);
                }
            } else {
                // A null intent is treated as a camera capture written to imageUri, which becomes
                // the single element.
                result = imageUri;
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared after the reply so a later result cannot reach a callback that has already been
        // answered.
        mUploadCallbackAboveL = null;
    }

    private void chooseBelow(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            notifySystemMediaScanner();
            Uri result;
            if (data != null) {
                result = data.getData();
                if (result != null) {
                    // Compared against the single acceptType string rather than the types array.
                    if ((uploadType == 3) && !matchAcceptType(result)) {
                        ToastUtil.showToast("选择的文件类型异常，请重新选择！");
                        mUploadCallbackBelow.onReceiveValue(null);
                    } else
                        mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue((uploadType == 2 || uploadType == 4) && imageUri != null ? imageUri : null);
                }
            } else {
                result = imageUri;
                mUploadCallbackBelow.onReceiveValue(result);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        // Cleared after the reply, as in chooseAbove.
        mUploadCallbackBelow = null;
    }

    private void notifySystemMediaScanner() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Uses the last imageUri set by selectPhoto. This broadcast goes out for every successful
        // result, including files picked from storage.
        intent.setData(imageUri);
        Fragment fragment = mFragment.get();
        if (fragment == null) return;
        fragment.getActivity().sendBroadcast(intent);

    }

    /** Whether the accept type asks for a document: Word, Excel or PDF. */
    private static boolean isDocumentType(String type) {
        // Substring matching means ".docx" and ".xlsx" also count as documents. ".txt" or image
        // suffixes alone do not.
        return type.contains(SuffixType.DOC_SUFFIX) || type.contains(SuffixType.XLS_SUFFIX) || type.contains(SuffixType.PDF_SUFFIX);
    }

    private boolean matchAcceptType(Uri uri) {
        // Resolves the file extension of the uri, e.g. "pdf" for a PDF document, accepted when
        // acceptType contains it.
        String ext = UriUtil.getFileExtension(HospitalApplication.instance(), uri);
        // For example, an extension "pdf" is accepted when acceptType is ".pdf,.doc", because the
        // string contains "pdf".
        if (ext != null && acceptType.contains(ext))
            return true;
        return false;
    }

    private boolean matchTypes(Uri[] results) {
        for (int i = 0; i < types.length; i++) {
            String ext = UriUtil.getFileExtension(HospitalApplication.instance(), results[0]);
            // Containment is checked both ways, so extension "pdf" matches the type ".pdf",
            // because ".pdf" contains "pdf".
            if (ext != null && (ext.contains(types[i]) || types[i].contains(ext)))//文件类型通配符*、*/*，或者文件类型符合要求
                return true;
        }
        return false;
    }

    /**
     * 录像
     */
    private void recordVideo(Fragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks the camera for high quality, and the duration limit is 15 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        fragment.startActivityForResult(intent, VIDEO_REQUEST);
    }

    private void selectPhoto(Fragment fragment) {
        // Builds a target path under the public Pictures directory. The camera app writes the file
        // and nothing here creates it.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        DateFormat format = new DateFormat();
        // In Android's DateFormat, "hh" is the 12-hour clock.
        CharSequence time = format.format("yyyy-MMdd-hhmmss", Calendar.getInstance(Locale.CHINA));
        String fileName = "IMG_" + time + ".jpg";
        // The authority must match a FileProvider declared in the app manifest, otherwise
        // getUriForFile throws.
        imageUri = FileProvider.getUriForFile(HospitalApplication.instance(), "com.telvimex.iihuser.fileprovider",
                new File(path + fileName));
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Grants the camera app read and write access to the content Uri so it can write the
        // photo.
        pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, fragment.getContext().getString(R.string.intent_title_choose_image));
        // The gallery pick is the main target and the camera capture is offered beside it. Both
        // results come back under REQUEST_CODE.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{pictureIntent});
        fragment.startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    /**
     * 拍照
     */
    private void onlyTakePhoto(Fragment fragment) {
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        DateFormat format = new DateFormat();
        // Camera-only variant of selectPhoto, with no gallery option and a slightly different
        // timestamp pattern.
        CharSequence time = format.format("yyyy-MMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
        String fileName = "IMG_" + time + ".jpg";
        imageUri = FileProvider.getUriForFile(HospitalApplication.instance(), "com.telvimex.iihuser.fileprovider",
                new File(path + fileName));
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 添加允许访问 imageUri 的权限flag
        pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(pictureIntent, REQUEST_CODE);

    }

    /**
     * 获取文件
     */
    private void getFile(Fragment fragment, String[] types) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // The result returns under FILE_REQUEST and is checked by file extension in chooseResult.
        fragment.startActivityForResult(Intent.createChooser(intent, "文件选择"), FILE_REQUEST);
    }


}
