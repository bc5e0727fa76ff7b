/*
 * Shows the current user's followed users as a pull-to-refresh list backed by a presentation
 * model. A pull asks MineService for a page of 10 with the Refresh key, and the success callback
 * either replaces the model's list or appends to it according to that key. A tap on a row asks
 * BuyService for that user's details. That callback packs them into a Bundle and opens
 * UserDetailActivity. The ButterKnife fields are filled only after onCreate binds them, and both
 * listeners read them, so callbacks that arrive earlier would find nulls.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.ConvertUtils;
import com.melvavex.core.utils.PixelUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyCollextUsersBean;
import com.melvavex.lp.beans.mine.MyCollextUsersItem;
import com.melvavex.lp.beans.mine.UserInfoDetailsBean;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.enums.ImageSuffixType;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.ui.home.UserDetailActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.lp.viewModels.AttentionListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class AttentionActivity extends BaseAppCompatActivity{
    /**
     * Builds the content view and ties the layout's bindings to attentionListPresentationModel,
     * which holds the list shown on screen.
     */
    private BinderInstance binderInstance=new BinderInstance();
    private AttentionListPresentationModel attentionListPresentationModel=new AttentionListPresentationModel();

    @Bind(R.id.return_ib)
    ImageButton returnIb;

    @Bind(R.id.subject_tv)
    TextView subjectTv;

    @Bind(R.id.attention_xlistview)
    XRefreshListView attentionXlistview;

    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;

    @Bind(R.id.activity_attention)
    LinearLayout activityAttention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through the binder so the list is bound to the model;
        // ButterKnife.bind must follow setContentView because it looks the views up in that
        // content.
        View contentView=binderInstance.getContentView(this, R.layout.activity_attention,attentionListPresentationModel,true);
        setContentView(contentView);
        ButterKnife.bind(this);
        // initView uses subjectTv and attentionXlistview, so it has to run after ButterKnife.bind
        // has assigned them.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    private void initView(){
        subjectTv.setText("我的关注");
        // The model forwards item clicks, refresh and load-more to this listener, so without this
        // call none of the three handlers below would run.
        attentionListPresentationModel.setOnBinderListViewListener(binderListViewListener);
        // Only pull-to-refresh is switched on here, which makes onListRefresh the request path
        // this screen sets up.
        attentionXlistview.setPullLoadEnable(false);
        attentionXlistview.setEnableSliding(false);
        attentionXlistview.setPullRefreshEnable(true);
    }
    private OnBinderListViewListener binderListViewListener=new OnBinderListViewListener(){
        @Override
        public void onItemClickListener(ItemClickEvent event) {
            super.onItemClickListener(event);
            // The event id is converted to an int and used as a position in the model's list, so
            // an id outside the list size makes get() throw rather than return null.
            MyCollextUsersItem myCollextUsersItem=attentionListPresentationModel.getUserList().get(ConvertUtils.toInt(event.getId()));
            if(myCollextUsersItem!=null){
                // Sends the signed-in user's id together with the tapped user's id; the result
                // arrives in buyService's success callback below.
                buyService.requestGetUserInfoDetails(AttentionActivity.this, UserDataCache.getCacheUserInfo().getUserId(), myCollextUsersItem.getId());
            }
        }

        @Override
        public void onListRefresh() {
            getCurrPageIndex();
            // Passing the Refresh key makes the success callback replace the model's list instead
            // of appending to it.
            requestList(ListStateEnum.Refresh.getValue());
        }

        @Override
        public void onListLoadMore() {
            // The page index goes up before the request, and the empty key sends the result down
            // the append branch of the success callback.
            currPageIndex++;
            requestList("");
        }
    };

    /**
     * Receives the user-detail result that the row-click handler asks for and turns it into the
     * extras for UserDetailActivity.
     */
    private BuyService buyService=new BuyService(){
        @Override
        protected void onRequestGetUserInfoDetailsSuccessful(
                UserInfoDetailsBean resultBean) {
            super.onRequestGetUserInfoDetailsSuccessful(resultBean);
            Bundle bundle=new Bundle();
            // UserDetailActivity gets the follow state as an int, the user id and name as strings,
            // and the avatar URL under "litpic".
            bundle.putInt("attent",resultBean.getUserInfoDetails().getIsAttention());
            bundle.putString("userId",String.valueOf(resultBean.getUserInfoDetails().getUserId()));
            bundle.putString("username",resultBean.getUserInfoDetails().getUsername());
            // getImgUrlFormat gives back a format string, and String.format then fills in a width
            // and a height, each 60 dp converted to pixels for this screen.
            String url=CommonUtils.getImgUrlFormat(resultBean.getUserInfoDetails().getLitpic(), ImageSuffixType.GeometricForWidth.getValue());
            url=String.format(url, PixelUtils.dip2px(AttentionActivity.this, 60),PixelUtils.dip2px(AttentionActivity.this, 60));

            bundle.putString("litpic",url);
            RedirectUtils.startActivity(AttentionActivity.this, UserDetailActivity.class, bundle);
        }
    };

    @OnClick(R.id.return_ib)
    public void onClick() {
        this.finish();
    }

    /**
     * Handles the follow-list responses; reqKey is the key that requestList passed in, and it
     * tells a refresh apart from a load-more.
     */
    private MineService mineService=new MineService(){
        @Override
        protected void onRequestAttentionListSuccessful(MyCollextUsersBean resultBean, String reqKey) {
            List<MyCollextUsersItem> list=resultBean.getUserList();
            // A null or empty page hides the list and shows the empty-state layout, whichever key
            // the request carried.
            if (list!=null&&list.size()>0){
                if (TextUtils.equals(reqKey,ListStateEnum.Refresh.getValue())){
                    attentionListPresentationModel.setUserList(list);
                }else {
                    attentionListPresentationModel.getUserList().addAll(list);
                }
                // The presentation model is told to refresh so the bound list view redraws with
                // the replaced or extended data.
                attentionListPresentationModel.refresh();
            }else {
                favoriteNoneLayout.setVisibility(View.VISIBLE);
                attentionXlistview.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onRequestCompleted() {
            // initRL is called on the list whenever the service reports that a request has
            // finished.
            attentionXlistview.initRL();
        }
    };
    private void requestList(String reqKey){
        try {
            // If reading the cached user or sending the request throws, the exception is logged
            // and no request goes out.
            int useId= UserDataCache.getCacheUserInfo().getUserId();
            // The user id is sent as a string, with the current page index and a page size of 10.
            mineService.requestAttentionList(this,""+useId,currPageIndex,10,reqKey);
        }catch (Exception ex) {
            Logger.L.error("request platform list error:",ex);
        }
    }

}
