/*
 * Shows term options fetched from NursingService by category key and returns the chosen one to the
 * caller. initView sends the request, and on success getData fills a SimpleAdapter and sets an
 * item click handler. That handler packs the choice into a result Intent with code
 * SysKeys.BORROW_EXTRA_RESULT and finishes. The return button finishes without setting a result.
 */
package com.melvavex.lp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.BorrowTermBean;
import com.melvavex.lp.beans.nursing.BorrowTermItem;
import com.melvavex.lp.services.NursingService;
import com.melvavex.resources.dialog.LoadingDialog;
import com.melvavex.ypresources.SysKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BorrowTermActivity extends BaseActivity {

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.borrow_term_list)
    ListView borrowTermList;
    private LoadingDialog loadingDialog = new LoadingDialog();
    private NursingService nursingService =new NursingService(){
        @Override
        protected void onRequestGetCategoryListByKeySuccessful(BorrowTermBean borrowTermBean){
            getData(borrowTermBean.getCommodityCategoryList());
        }
        @Override
        protected void onRequestCompleted(){
            loadingDialog.dismiss();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.borrow_term_view);
        ButterKnife.bind(this);
            initView();
    }
    private void initView(){
        // The request is sent before the title is set; the response comes back through the
        // callbacks above.
        nursingService.requestGetCategoryListByKey(this,"ypysqwqx");
        subjectTv.setText("借款期限");
    }

    /**
     * Shows each item's name. An empty list leaves the view empty. The click handler indexes the
     * same termItems by position, with no header offset.
     */
    private void getData(final List<BorrowTermItem> termItems){

        // Each row map holds id, day (the item name), metaKeywords and coefficient, but only day
        // is displayed.
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for(int i = 0; i<termItems.size();i++){
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", String.valueOf(termItems.get(i).getId()));
            map.put("day", termItems.get(i).getName());
            map.put("metaKeywords", termItems.get(i).getMetaKeywords());
            map.put("coefficient", termItems.get(i).getCoefficient());
            list.add(map);
        }
        // Maps the "day" key to borrow_term_item_tv in each row.
        SimpleAdapter adapter = new SimpleAdapter(BorrowTermActivity.this, list, R.layout.borrow_term_item_view, new String[]{"day"},
                new int[]{R.id.borrow_term_item_tv});
        borrowTermList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        borrowTermList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent();
                // termDay joins the name and id with a colon, so name "30" and id 5 give "30:5".
                // metaKeywords and coefficient are passed on unchanged.
                mIntent.putExtra("termDay", termItems.get(position).getName()+":"+termItems.get(position).getId());
                mIntent.putExtra("metaKeywords", termItems.get(position).getMetaKeywords());
                mIntent.putExtra("coefficient", termItems.get(position).getCoefficient());
                // The caller must check for the result code SysKeys.BORROW_EXTRA_RESULT to read
                // these extras.
                BorrowTermActivity.this.setResult(SysKeys.BORROW_EXTRA_RESULT, mIntent);
                BorrowTermActivity.this.finish();
            }
        });
    }
    @OnClick(R.id.return_ib)
    public void onClick(View view){
      switch (view.getId()){
           case R.id.return_ib:
              // Finishing without setResult gives the caller RESULT_CANCELED and no extras.
              this.finish();
               break;
      }
    }
}
