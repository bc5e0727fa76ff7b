/*
 * Shows and edits the signed-in user's profile: avatar and nickname are read from the cached user
 * info on creation. Tapping the avatar opens an image picker, and the chosen file is uploaded
 * through CommonService. On success the returned address is written back into the cache, posted on
 * EventBus and shown in the avatar view. Tapping the nickname opens EditNickNameActivity for a
 * result, and the saved name comes back through onActivityResult. The picker and service are field
 * initializers whose callbacks reach the loading dialog and each other only once they fire, after
 * construction has set every field.
 */
package com.melvavex.lp.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.beans.FileResultBean;
import com.melvavex.basicfun.beans.SelectImageProperties;
import com.melvavex.basicfun.dialogs.ImageSelectDialog;
import com.melvavex.basicfun.enums.UpdateFileType;
import com.melvavex.basicfun.services.CommonService;
import com.melvavex.core.ObjectJudge;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.PathsUtils;
import com.melvavex.core.utils.PixelUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.enums.ServiceAddress;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.CircleImageView;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;
import com.melvavex.lp.YuPaiConstants;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PortraitActivity extends BaseAppCompatActivity{

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.user_portrait)
    CircleImageView userPortrait;
    @Bind(R.id.user_nick)
    TextView userNick;
    @Bind(R.id.activity_portrait)
    LinearLayout activityPortrait;
    @Bind(R.id.nickname_tv)
   TextView nicknameTv;
    /**
     * Full image address from the last successful upload; it is also stored in the cached user
     * info.
     */
    private String headImgUrl;
    private String nickName;
   /**
    * One dialog shared by the upload: shown when a file is picked and dismissed in
    * onRequestCompleted.
    */
   private LoadingDialog loadingDialog = new LoadingDialog();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait);
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Fills the header from UserDataCache: the avatar loads only when a litpic is cached, with
     * def_bg as placeholder and zero sizes passed to GlideProcess.
     */
    private void initView() {
        commonTitleBarTitleTv.setText("个人信息");
        if (!TextUtils.isEmpty(UserDataCache.getCacheUserInfo().getLitpic())) {
            String url = CommonUtils.getRawImgUrlFormat(UserDataCache.getCacheUserInfo().getLitpic());
            GlideProcess.load(PortraitActivity.this, ImgRuleType.None, url, R.drawable.def_bg, 0, 0,0, userPortrait);
        }
        // Prefers the nickname and falls back to the username when it is empty; userNick is
        // cleared in both branches.
        if (!TextUtils.isEmpty(UserDataCache.getCacheUserInfo().getNickname())) {
            nicknameTv.setText(UserDataCache.getCacheUserInfo().getNickname());
            userNick.setText("");
        } else
        {
            nicknameTv.setText(UserDataCache.getCacheUserInfo().getUsername());
            userNick.setText("");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker gets every result first so it can finish its own selection flow, whatever the
        // request code.
        imageSelectDialog.onActivityResult(this, requestCode, resultCode, data);
        switch (resultCode){
            // The branch is chosen by result code, so any returning activity that sets
            // EditNickNameSaveCode must put a "nickName" extra, which then replaces the shown
            // name.
            case YuPaiConstants.EditNickNameSaveCode:
                nickName = data.getStringExtra("nickName");
                nicknameTv.setText(nickName);
        }

    }

    @OnClick({R.id.user_portrait, R.id.common_title_bar_back_iv, R.id.nickname_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_portrait:
                // Limits the picker to one image of at most 1024 in the picker's size unit, with
                // the camera option and cropping turned off.
                imageSelectDialog.setMaxFileSize(1024);
                imageSelectDialog.setMaxSelectNumber(1);
                imageSelectDialog.setShowTakingPictures(false);
                imageSelectDialog.setTailoring(false);
                imageSelectDialog.show(this,view);
                break;
            case R.id.nickname_tv:
                // Sends the name as currently displayed, which is the username when no nickname is
                // set, and starts the editor with request code 101.
                String nickName = nicknameTv.getText().toString();
                Intent nameIntent = new Intent();
                nameIntent.setClass(this, EditNickNameActivity.class);
                nameIntent.putExtra("nickName",nickName);
                startActivityForResult(nameIntent,101);
                break;
            case R.id.common_title_bar_back_iv:
                // Posts the cached user info before finishing so subscribers can refresh to any
                // new avatar.
                EventBus.getDefault().post(UserDataCache.getCacheUserInfo());
                RedirectUtils.finishActivity(this);
                break;

        }
    }
    /**
     * Handles the picked images: only the first entry is uploaded, under the "imgFile" field with
     * the cached token and UpdateFileType.User; an empty or null list does nothing.
     */
    private ImageSelectDialog imageSelectDialog = new ImageSelectDialog() {
        @Override
        protected void onSelectCompleted(List<SelectImageProperties> selectImageProperties, Object extra) {
            if(!ObjectJudge.isNullOrEmpty(selectImageProperties)) {
                SelectImageProperties selimageitem = selectImageProperties.get(0);
               File imgfile = new File(selimageitem.getImagePath());
                Uri imguri = Uri.fromFile(imgfile);
                loadingDialog.show(PortraitActivity.this, R.string.updating_just);
                String  token = UserDataCache.getCacheUserInfo().getToken();
                List<String>files = new ArrayList<String>();
                files.add(imguri.getPath());
                commonService.upfilesByPaths(PortraitActivity.this,"ypauth",token,"imgFile",selimageitem.getImageFileName(),files,"", UpdateFileType.User);
            }

        }
    };
    private CommonService commonService = new CommonService() {
        @Override
        public void onUpfileSuccessful(FileResultBean fileResultBean, String reqKey) {
            ServiceAddress serviceAddress = YuPaiApplication.getInstance().getServiceAddress();
            headImgUrl = PathsUtils.combine(serviceAddress.getImgUrl(), fileResultBean.getUrl());
            UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
            userCacheInfo.setLitpic(headImgUrl);
            // The cache is written back before the event is posted, so subscribers that read
            // UserDataCache see the new avatar.
            UserDataCache.setCacheUserInfo(userCacheInfo);
            EventBus.getDefault().post(userCacheInfo);
            String url = CommonUtils.getRawImgUrlFormat(headImgUrl);
            GlideProcess.load(PortraitActivity.this, ImgRuleType.GeometricForWidth, url, R.mipmap.default_user_head,
                    PixelUtils.dip2px(PortraitActivity.this.getActivity(), 80), PixelUtils.dip2px(PortraitActivity.this.getActivity(), 80),
                    userPortrait);

        }

        @Override
        protected void onRequestCompleted() {
        // Closes the dialog opened in onSelectCompleted.
        loadingDialog.dismiss();
        }
    };
}
