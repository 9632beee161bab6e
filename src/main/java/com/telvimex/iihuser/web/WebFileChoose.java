/*
 * Connects a web page's file input to Android pickers: each request is sorted by its accept types
 * into video recording, a camera-or-gallery photo choice or a document picker, and the chosen Uri
 * goes back to the page. onShowFileChooser (array callback) or openFileChooser (single-Uri
 * callback) stores the callback, sets uploadType and the accept data, then starts an activity for
 * result. The host must forward that result to chooseResult, which answers whichever callback is
 * stored and clears it. uploadType, types, acceptType and imageUri carry state from launch to
 * result, so a second launch before then overwrites them.
 */
package com.telvimex.iihuser.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

public final class WebFileChoose {

    /**
     * Request codes tag the three launches: REQUEST_CODE for the photo chooser, FILE_REQUEST for
     * documents and VIDEO_REQUEST for the recorder; chooseResult ignores the code, so the host's
     * routing decides which results reach it.
     */
    public static final int REQUEST_CODE = 65535;
    public static final int FILE_REQUEST = 10001;
    public static final int VIDEO_REQUEST = 10000;
    public static final int PHOTO_ALBUM = 10002;


    //5.0以上
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    //5.0以下
    public ValueCallback<Uri> mUploadCallbackBelow;

    //上传内容的类型
    //1 为视频
    //2 为图片
    //3 为文件
    //4 为图片（image/*）
    public int uploadType;

    /**
     * Raw accept array from onShowFileChooser, not MIME types; matchTypes compares file extensions
     * against these entries.
     */
    public String[] types;
    /**
     * Single accept string from openFileChooser, searched by substring in matchAcceptType.
     */
    public String acceptType;

    // 拍照或者照片的时候的 照片的本地 Uri
    public Uri imageUri;
    /**
     * Held weakly so a pending chooser does not keep a finished activity alive; every launch
     * re-reads it and gives up on null.
     */
    public final WeakReference<Activity> mFragment;

    public WebFileChoose(Activity activity) {
        mFragment = new WeakReference<>(activity);
    }


    /**
     * 5.0以上
     *
     * @param accept             支持的类型
     * @param filePathCallback
     * @return
     */
    public boolean onShowFileChooser(String[] accept, ValueCallback<Uri[]> filePathCallback) {
        // The callback is stored before the activity check, so it is set even when the method
        // returns false.
        mUploadCallbackAboveL = filePathCallback;

        this.types = accept;
        Activity activity = mFragment.get();
        if (activity == null) return false;

        // On API levels above LOLLIPOP both storage and camera permission must already be granted
        // before any picker starts.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(mFragment.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mFragment.get(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Local MIME list for the document picker; it shadows the types field, which keeps
                // the raw accept strings.
                List<String> types = new ArrayList<>();
                // accept must hold at least one entry, since only accept[0] picks video or image.
                // A list with no ".doc", ".xls" or ".pdf" entry falls to type 2 and opens the photo
                // chooser. ".docx" also contains ".doc", so it selects type 3 too.
                if (accept[0].contains("video")) {
                    // Only accept[0] is tested for video, so {".pdf", "video/mp4"} is treated as a
                    // document request.
                    uploadType = 1;
                } else if (accept[0].equals("image/*")) {
                    uploadType = 4;
                } else {
                    uploadType = 2;
                    for (int i = 0; i < accept.length; i++) {
                        if (isDocumentType(accept[i])) {
                            uploadType = 3;
                            break;
                        }
                    }
                    // Each suffix is matched against every accept entry, and MimeList[i] is added
                    // per hit, in suffixList order. Example: {".pdf", ".docx"} yields
                    // application/msword, the wordprocessingml type and application/pdf. Because
                    // type 3 requires ".doc", ".xls" or ".pdf", and each of those is in
                    // suffixList, the list is never empty here.
                    if (uploadType == 3) {
                        for (int i = 0; i < SuffixType.suffixList.length; i++) {
                            for (int j = 0; j < accept.length; j++) {
                                if (accept[j].contains(SuffixType.suffixList[i])) {
                                    types.add(MimeType.MimeList[i]);
                                }
                            }
                        }
                    }
                }
                // Types 2 and 4 share one branch and are also treated alike in chooseBelow and
                // chooseAbove.
                switch (uploadType) {
                    case 1:
                        recordVideo(activity);
                        break;
                    case 2:
                    case 4:
                        selectPhoto(activity);
                        break;
                    case 3:
                        getFile(activity, types.toArray(new String[types.size()]));
                        break;
                }
            } else {
                // Without both permissions no picker is launched; the request uses code 1 and the
                // method still returns true with the callback left stored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mFragment.get().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                }
            }
        } else {
            List<String> types = new ArrayList<>();
            if (accept[0].contains("video")) {
                uploadType = 1;
            } else if (accept[0].equals("*")) {
                uploadType = 4;
            } else {
                uploadType = 2;
                for (int i = 0; i < accept.length; i++) {
                    if (isDocumentType(accept[i])) {
                        uploadType = 3;
                        break;
                    }
                }
                if (uploadType == 3) {
                    for (int i = 0; i < SuffixType.suffixList.length; i++) {
                        for (int j = 0; j < accept.length; j++) {
                            if (accept[j].contains(SuffixType.suffixList[i])) {
                                types.add(MimeType.MimeList[i]);
                            }
                        }
                    }
                }
            }
            switch (uploadType) {
                case 1:
                    recordVideo(activity);
                    break;
                case 2:
                case 4:
                    selectPhoto(activity);
                    break;
                case 3:
                    getFile(activity, types.toArray(new String[types.size()]));
                    break;
            }
        }
        return true;
    }

    /**
     * 5.0以下
     *
     * @param acceptType
     * @param filePathCallback
     */
    public void openFileChooser(String acceptType, ValueCallback<Uri> filePathCallback) {
        // Stored callback is the one chooseResult checks first.
        mUploadCallbackBelow = filePathCallback;

        Activity activity = mFragment.get();
        if (activity == null) return;

        this.acceptType = acceptType;
        List<String> types = new ArrayList<>();
        if (acceptType.contains("video")) {
            uploadType = 1;
        } else if (isDocumentType(acceptType)) {
            uploadType = 3;
            // Same suffix-to-MIME mapping as above, but matched against the single string; ".docx"
            // hits both ".doc" and ".docx".
            for (int i = 0; i < SuffixType.suffixList.length; i++) {
                if (acceptType.contains(SuffixType.suffixList[i])) {
                    types.add(MimeType.MimeList[i]);
                }
            }
        } else if (acceptType.equals("image/*")) {
            uploadType = 4;
        } else {
            uploadType = 2;
        }

        switch (uploadType) {
            case 1:
                recordVideo(activity);
                break;
            case 2:
            case 4:
                selectPhoto(activity);
                break;
            case 3:
                getFile(activity, types.toArray(new String[types.size()]));
                break;
        }
    }

    /**
     * If both callbacks are somehow set, the single-Uri one is answered and the array one waits
     * for a later result.
     */
    public void chooseResult(int resultCode, Intent intent) {
        //5.0以下
        if (mUploadCallbackBelow != null) {
            chooseBelow(resultCode, intent);
            //5.0以上
        } else if (mUploadCallbackAboveL != null) {
            chooseAbove(resultCode, intent);
        }
    }

    /**
     * 5.0以下获取选择后的文件
     *
     * @param resultCode
     * @param intent
     */
    private void chooseBelow(int resultCode, Intent intent) {
        // Every branch calls the callback exactly once and the field is cleared afterward, so the
        // web view never waits on a result and a stale callback cannot be answered twice.
        if (Activity.RESULT_OK == resultCode) {
            // Runs before delivery so a new camera photo is indexed by the media scanner.
            notifySystemMediaScanner();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    // Only document uploads are checked by extension; photos and videos are passed
                    // through unchecked. A mismatch shows a toast and delivers null, which resets
                    // the web input.
                    if (uploadType == 3 && !matchAcceptType(result)) {
                        ToastUtil.showToast("选择的文件类型异常，请重新选择！");
                        mUploadCallbackBelow.onReceiveValue(null);
                    } else {
                        mUploadCallbackBelow.onReceiveValue(result);
                    }
                } else {
                    // Intent with no data: for photo types this is taken as the camera path, whose
                    // output was written to imageUri.
                    mUploadCallbackBelow.onReceiveValue(uploadType == 2 || uploadType == 4 ? imageUri : null);
                }
            } else {
                // The camera app with EXTRA_OUTPUT can return no intent at all, so imageUri is
                // sent regardless of uploadType.
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    /**
     * 5.0以上获取选择后的文件
     *
     * @param resultCode
     * @param intent
     */
    private void chooseAbove(int resultCode, Intent intent) {
        if (Activity.RESULT_OK == resultCode) {
            notifySystemMediaScanner();
            if (intent != null) {
                Uri result = intent.getData();
                // Only getData is read, so at most one file is returned even though the callback
                // accepts an array.
                Uri[] results = new Uri[]{result};
                if (result != null) {
                    if (uploadType == 3 && !matchTypes(results)) {
                        ToastUtil.showToast("选择的文件类型异常，请重新选择！");
                        mUploadCallbackAboveL.onReceiveValue(null);
                    } else {
                        mUploadCallbackAboveL.onReceiveValue(results);
                    }
                } else {
                    // Same camera fallback as chooseBelow, wrapped in a one-element array.
                    mUploadCallbackAboveL.onReceiveValue(uploadType == 2 || uploadType == 4 ? new Uri[]{imageUri} : null);
                }
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * 通过文件后缀匹配
     *
     * @param uri
     * @return
     */
    /** Whether the accept type asks for a document: Word, Excel or PDF. */
    private static boolean isDocumentType(String type) {
        return type.contains(SuffixType.DOC_SUFFIX) || type.contains(SuffixType.XLS_SUFFIX) || type.contains(SuffixType.PDF_SUFFIX);
    }

    /**
     * Substring match against the whole accept string: a null extension fails, and an extension
     * that appears anywhere in acceptType passes, so "doc" also passes for an acceptType of
     * ".docx".
     */
    private boolean matchAcceptType(Uri uri) {
        // Resolves the file extension of the uri, e.g. "pdf" for a PDF document, which matches an
        // acceptType like ".pdf,.doc".
        String suffix = UriUtil.getFileExtension(HospitalApplication.instance(), uri);
        if (suffix != null && acceptType.contains(suffix)) {
            return true;
        }
        return false;
    }

    /**
     * 通过数组
     *
     * @param uris
     * @return
     */
    private boolean matchTypes(Uri[] uris) {
        // A match holds if either string contains the other, so an extension "pdf" passes against
        // the entry ".pdf"; only uris[0] is examined, and the extension is recomputed on each
        // pass.
        for (int i = 0; i < types.length; i++) {
            Context mContext = HospitalApplication.instance();
            String filePath = UriUtil.getFileExtension(mContext, uris[0]);
            if (filePath != null) {
                if (filePath.contains(types[i]) || types[i].contains(filePath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Broadcasts imageUri whatever the upload type; when no activity is held, the scan request is
     * dropped silently.
     */
    private void notifySystemMediaScanner() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imageUri);
        Activity activity = mFragment.get();
        if (activity == null) return;
        activity.sendBroadcast(mediaScanIntent);
    }

    /**
     * 只拍照
     */
    private void onlyTakePhoto(Fragment fragment) {
        // Camera-only variant launched from a fragment, so its result arrives in that fragment's
        // onActivityResult, not the activity's.
        String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String fileName = "IMG_" + DateFormat.format("yyyy-MMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        //通过FileProvider创建一个content类型的Uri
        imageUri = FileProvider.getUriForFile(HospitalApplication.instance(),
                "com.telvimex.iihuser.fileprovider", new File(savePath + fileName));

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Only read access is granted here, unlike selectPhoto, which also grants write access to
        // the camera app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 拍照
     */
    private void selectPhoto(Activity activity) {

        //拍照需要准备一个 本地的Uri
        String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // File name comes from the current time to the second; imageUri is saved before launch
        // because the camera result often carries no data and chooseBelow/chooseAbove fall back to
        // it.
        String fileName = "IMG_" + DateFormat.format("yyyy-MMdd-hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageUri = FileProvider.getUriForFile(HospitalApplication.instance(), "com.telvimex.iihuser.fileprovider",
                new File(savePath + fileName));

        //相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Write permission lets the camera app store its picture at the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        //照片
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        String title = activity.getString(R.string.intent_title_choose_image);
        // The gallery pick is the chooser's main intent and the camera is added as an extra
        // initial option, so one REQUEST_CODE result covers both.
        Intent chooserIntent = Intent.createChooser(pickIntent, title);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{intent});
        activity.startActivityForResult(chooserIntent, REQUEST_CODE);

    }

    /**
     * 文件
     */
    private void getFile(Activity activity, String[] mimetypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        activity.startActivityForResult(Intent.createChooser(intent, "文件选择"), FILE_REQUEST);

    }

    /**
     * 录视频
     */
    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 requests high quality; the duration limit is in seconds, so recordings stop at
        // 15.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);

        activity.startActivityForResult(intent, VIDEO_REQUEST);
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
         * Parallel to MimeType.MimeList: index i of this array maps to index i there, so both
         * arrays must change together and stay the same length.
         */
        public static final String[] suffixList = new String[]{
                DOC_SUFFIX, DOCX_SUFFIX, XLS_SUFFIX, XLSX_SUFFIX, PDF_SUFFIX, TXT_SUFFIX, JPG_SUFFIX, JPEG_SUFFIX, PNG_SUFFIX
        };
    }

    public static class MimeType {
        //doc xls pdf txt jpg png

        public static final String DOC = "application/msword";
        public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        public static final String XLS = "application/vnd.ms-excel";
        public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        public static final String PDF = "application/pdf";
        public static final String TXT = "text/plain";
        public static final String JPG = "image/jpeg";
        public static final String PNG = "image/png";


        /**
         * JPG appears twice so both ".jpg" and ".jpeg" (indices 6 and 7) map to image/jpeg,
         * keeping the nine entries aligned with suffixList.
         */
        public static final String[] MimeList =
                new String[]{
                        DOC, DOCX, XLS, XLSX, PDF, TXT, JPG, JPG, PNG
                };
    }

    /**
     * The fragment must be attached, since its activity supplies both the popup's context and the
     * R.id.main_view anchor; the popup is centered with no offset.
     */
    public void showPopFormBottom(Fragment fragment) {
        TakePhotoPopupWindow mPopWindow = new TakePhotoPopupWindow(fragment.getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        });
        mPopWindow.showAtLocation((View) fragment.getActivity().findViewById(R.id.main_view), Gravity.CENTER, 0, 0);
    }
}
