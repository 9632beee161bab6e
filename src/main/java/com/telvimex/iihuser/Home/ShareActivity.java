/*
 * Shows the stored user's avatar, name and a QR code for a registration link carrying the user's
 * party id, and offers to share that link. onCreate reads the stored user info and finishes at
 * once if there is none. It builds the link from the intent's type and isUserShare extras, then
 * loads a logo bitmap with Glide, whose callback draws the QR code with that logo. The share
 * button opens a share board, where choosing a platform sends a web card for the same link.
 * ShareResultListener reports the outcome with toasts.
 */
package com.telvimex.iihuser.Home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.uikit.widget.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.util.ImageLoadUtils;
import app.util.PreferenceStore;
import app.util.QrCodeUtils;
import app.util.SystemUtils;

import java.lang.ref.WeakReference;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.img_share_qrcode)
    public ImageView imgQrCode;
    public UserInfoResponse userInfo;
    public ShareAction shareAction;
    public UMShareListener shareListener;
    public String shareType;
    public String shareUrl;
    public Bitmap qrBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A non-empty type picks the my-QR-code title and adds bindDoc=Y to the link; a null or
        // empty type picks the share-to-friends title.
        shareType = getIntent().getStringExtra("type");


        userInfo = PreferenceStore.getUserInfo(HospitalApplication.instance());
        // The toast shows only when no user is stored; the activity then finishes and returns
        // before any view is touched.
        SystemUtils.toastIfTrue(userInfo == null,"网络异常");
        if (userInfo == null) {
            finish();
            return;
        }
        shareUrl = ApiConstants.HOSPITAL_WEB_URL;

        // Defaults to 0 when the extra is missing; the value becomes the link's userShare
        // parameter and also chooses the logo drawable.
        int isUserShare = getIntent().getIntExtra("isUserShare", 0);
        if (!TextUtils.isEmpty(shareType)){
            initToolbar("我的二维码", R.drawable.nav_btn_arrow_black, 0);
            // With party id 42, isUserShare 1 and a non-empty type, the base URL is followed by
            // partyNewRegister?refereePartyId=42&userShare=1&bindDoc=Y.
            shareUrl += "partyNewRegister?refereePartyId=" +userInfo.getPartyId()+"&userShare="+isUserShare+"&bindDoc=Y";
        }else {
            initToolbar("分享给好友", R.drawable.nav_btn_arrow_black, 0);
            shareUrl += "partyNewRegister?refereePartyId=" +userInfo.getPartyId()+"&userShare="+isUserShare;
        }


        // shareUrl must be complete before this point, because the callback reads the field when
        // the bitmap arrives. Until then imgQrCode stays empty, and the QR is drawn at size 500
        // with the loaded logo.
        Glide.with(this)
                .asBitmap()
                .load(isUserShare == 0 ? R.drawable.app_icon : R.drawable.yihu)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        qrBitmap = QrCodeUtils.createQrWithLogo(shareUrl,500,resource);
                        imgQrCode.setImageBitmap(qrBitmap);
                    }
                });




        // The listener holds the activity only weakly, so a share result that arrives late does
        // not keep a finished activity alive.
        shareListener = new ShareResultListener(this);

        // The board lists six platforms. Choices whose display word matches one of the two copy
        // entries only show a toast, and any other choice shares the web card.
        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,  SHARE_MEDIA.QZONE)
                .setShareboardclickCallback((snsPlatform, media) -> {

                    if (snsPlatform.mShowWord.equals("复制文本")) {
                        Toast.makeText(ShareActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                    } else if (snsPlatform.mShowWord.equals("复制链接")) {
                        Toast.makeText(ShareActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                    } else {

                        // A fresh ShareAction is built for each choice, reusing shareUrl and the
                        // single result listener.
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("掌上医护");
                        web.setDescription("掌上医护是连接用户与医院的线上服务平台，让用户足不出户，在家即可享受医疗健康服务。 护士：上门采样、护理、送检、陪诊等，为客户提供便捷的医疗服务。 医生：家庭医生、远程问诊、诊后回访、健康管理，为客户提供优质健康服务。");
                        web.setThumb(new UMImage(this, R.drawable.img_share));
                        new ShareAction(ShareActivity.this).withMedia(web)
                                .setPlatform(media)
                                .setCallback(shareListener)
                                .share();

                    }
                });


        // userInfo is non-null here because of the early return above.
        ImageLoadUtils.loadAvatar(this, userInfo.getUserPhoto(),ivAvatar);
        tvUserName.setText(userInfo.getFirstName());

    }

    @OnClick(R.id.share)
    public void onShareClick() {
        shareAction.open();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }


    public static class ShareResultListener implements UMShareListener {
        public WeakReference<ShareActivity> activityRef;

        public ShareResultListener(ShareActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The favourite target is matched by enum name and gets its own success message. Other
            // successes toast only when the platform is outside the excluded list.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activityRef.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE

                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(activityRef.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures use the same exclusion list as successes, while cancellations below toast
            // for every platform.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE

                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(activityRef.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activityRef.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

    }
}
