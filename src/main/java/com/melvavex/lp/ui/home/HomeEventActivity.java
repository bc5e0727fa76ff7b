/*
 * Shows an event's banner and its commodity grid. initView reads the basicId, imgurl and title
 * extras, adds a header holding that image and title to the HeaderGridView, and asks
 * NursingService for the commodities linked to basicId. The service's success callback replaces
 * mDataSource and installs a new HomeEventAdapter. Grid item clicks and adapter row clicks both
 * open CommodityDetailActivity with the chosen item's id parsed as an int. mDataSource is shared
 * by the callback and both click paths, so a click made before the response arrives finds an empty
 * list.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.FavoriteListAdapter;
import com.melvavex.lp.adapters.HomeEventAdapter;
import com.melvavex.lp.beans.nursing.HomeEventBean;
import com.melvavex.lp.beans.nursing.HomeEventItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.CommodityDetailActivity;
import com.melvavex.lp.widgets.HeaderGridView;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeEventActivity extends BaseActivity {
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.screen_commodity_recycler_view)
    HeaderGridView screenCommodityRecyclerView;
    @Bind(R.id.screen_commodity_none_layout)
    LinearLayout screenCommodityNoneLayout;
    /**
     * Stays null until the first successful response creates it.
     */
    private HomeEventAdapter adapter = null;
    /**
     * The response replaces this list rather than filling it; it starts empty so the grid click's
     * bounds check returns early before any data arrives.
     */
    private List<HomeEventItem> mDataSource = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_event_view);
        // Runs after setContentView so the ids resolve, and before initView, which uses subjectTv
        // and the grid.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        subjectTv.setText("活动详情页面");
        String basicId = getIntent().getStringExtra("basicId");
        String imgurl  = getIntent().getStringExtra("imgurl");
        String title   = getIntent().getStringExtra("title");
        LayoutInflater mInflater = LayoutInflater.from(this);
        View view = mInflater.inflate(R.layout.home_event_head_view, null);
        ImageView img = (ImageView) view.findViewById(R.id.active_iv);
        TextView tit = (TextView) view.findViewById(R.id.active_tv);
        GlideProcess.load(this, ImgRuleType.None,  imgurl, R.drawable.home_active_def_img, 0, 0, 0, img);
        tit.setText(title);
        // The header is added before the request is sent, so it is already in place when the
        // adapter is set in the success callback.
        screenCommodityRecyclerView.addHeaderView(view);

        int userId = UserDataCache.getCacheUserInfo().getUserId();
        // A user id of 0 is treated as no logged-in user, and an empty string is sent instead of
        // "0".
        if (userId != 0){
            unrsingService.requestCommodityByLinkId(this,basicId,String.valueOf(userId));
        }else {
            unrsingService.requestCommodityByLinkId(this,basicId,"");
        }
        screenCommodityRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The banner header fills one full row of the grid, so skip its slots.
                int index = position - screenCommodityRecyclerView.getNumColumns();
                // Worked example with 2 columns: position 2 maps to index 0, while positions 0 and
                // 1 are header slots and give a negative index, so they return here. Positions
                // past the end of the list return as well.
                if (index < 0 || index >= mDataSource.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // getId returns a String; Integer.parseInt throws NumberFormatException if it is
                // not numeric.
                bundle.putInt("COMMODITY_ID", Integer.parseInt(mDataSource.get(index).getId()));
                RedirectUtils.startActivity(HomeEventActivity.this, CommodityDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Created as a field initializer, so the service exists before onCreate calls initView and
     * sends the request.
     */
    private NursingService unrsingService = new NursingService() {
        @Override
        protected void onRequestCommodityByLinkIdSuccessful(HomeEventBean homeEventItem) {
            List<HomeEventItem> homeEventItems =   homeEventItem.getCommodityListByTypeId();
            // The returned list is assigned without copying, so the adapter and both click
            // listeners read the same list object.
            mDataSource = homeEventItems;
            adapter = new HomeEventAdapter(HomeEventActivity.this, mDataSource);

            screenCommodityRecyclerView.setAdapter(adapter);
            adapter.setOnItemViewClickListener(new FavoriteListAdapter.OnItemViewClickListener() {
                @Override
                public void onInvestItemClick(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("COMMODITY_ID", Integer.parseInt(mDataSource.get(position).getId()));
                    RedirectUtils.startActivity(HomeEventActivity.this, CommodityDetailActivity.class, bundle);
                }
            });
            adapter.notifyDataSetChanged();
        }

        // Left empty because this screen shows no loading dialog that would need dismissing.
        @Override
        protected void onRequestCompleted() {

        }
    };
    @OnClick(R.id.return_ib)
    public void onClick(View view) {
        // Only return_ib is bound to this method, so the default branch is never reached through
        // the binder.
        switch (view.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
            default:
                break;
        }
    }
}
