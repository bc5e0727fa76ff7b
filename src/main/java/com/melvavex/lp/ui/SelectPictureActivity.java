/*
 * Hosts a multi-image picker fragment and returns the chosen file paths to the caller. initView
 * sets the title bar texts, creates the path list and adds the picker with a limit of nine and no
 * camera. The picker then reports each selection and deselection through the Callback methods,
 * which add or remove paths in imgUrlPathList. Tapping the right-hand title text hands the list
 * back as a result, while the back icon just closes.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.ypresources.SysKeys;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorFragment;

public class SelectPictureActivity extends BaseAppCompatActivity implements MultiImageSelectorFragment.Callback {

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    /**
     * Kept in selection order; created in initView before the picker fragment is added, so the
     * callbacks find it in place.
     */
    private ArrayList<String> imgUrlPathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        imgUrlPathList = new ArrayList<String>();
        commonTitleBarTitleTv.setText(getString(R.string.consign_choose_pic_title));
        commonTitleBarRightTv.setText(getString(R.string.consign_choose_pic_title_right));
        commonTitleBarRightTv.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", 9);
        // 1: multi-select mode
        bundle.putInt("select_count_mode", 1);
        bundle.putBoolean("show_camera", false);
        getSupportFragmentManager().beginTransaction().add(R.id.select_picture_frame, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle)).commit();
    }

    @OnClick({R.id.common_title_bar_back_iv, R.id.common_title_bar_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_bar_back_iv:
                // Closing without setResult leaves the caller with the default cancelled result.
                this.finish();
                break;
            case R.id.common_title_bar_right_tv:
                Intent data = new Intent();
                // Returns the current list, which is empty if nothing was picked, under this extra
                // key with SysKeys.CHOOSE_PICTURE_LIST_RESULT as the result code.
                data.putStringArrayListExtra("7713B000B99", imgUrlPathList);
                this.setResult(SysKeys.CHOOSE_PICTURE_LIST_RESULT, data);
                this.finish();
                break;
        }
    }

    @Override
    public void onSingleImageSelected(String path) {

    }

    @Override
    public void onImageSelected(String path) {
        imgUrlPathList.add(path);
    }

    @Override
    public void onImageUnselected(String path) {
        // Removes the first entry equal to the path, keeping the list in line with the picker's
        // current selection.
        imgUrlPathList.remove(path);
    }

    @Override
    public void onCameraShot(File imageFile) {

    }
}
