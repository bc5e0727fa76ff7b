/*
 * Shows a two-column category picker over a dimmed backdrop. show stores the previous parent and
 * sub selections and asks typeProcess for the parent types. The parent callback checks the
 * matching parent and requests its sub types (or the first parent's), and the sub callback checks
 * the matching sub type; both lists are drawn by adapters through buildItem. A parent tap reloads
 * the sub list and reports onCompleted without closing, while a sub tap reports onCompleted with
 * isClosed true and dismisses. Tapping the backdrop dismisses and calls onClosed.
 */
package com.melvavex.lp.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.melvavex.core.ObjectJudge;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.ConvertUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.interal.CategoryTabBean;
import com.melvavex.lp.datalayers.TypeProcess;
import com.melvavex.resources.popuppanel.BaseDropPanel;
import com.melvavex.resources.popuppanel.DropPanelListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryDialog extends BaseDropPanel {
    private Context context = null;
    private ParentTypeAdapter parentTypeAdapter = null;
    private SubTypeAdapter subTypeAdapter = null;
    /**
     * Key for the second view tag set in buildItem, which holds 1 for a parent row or 2 for a sub
     * row, next to the default tag that holds the row's bean.
     */
    private int TYPE_TAG_KEY = 1266641836;
    /**
     * Replaced wholesale by the parent callback, while subTypeItems is refilled in place; the
     * adapters read these fields on every call.
     */
    private List<CategoryTabBean> parentTypeItems = new ArrayList<>();
    private List<CategoryTabBean> subTypeItems = new ArrayList<>();
    private ListView parentTypeLv = null;
    private ListView subTypeLv = null;
    private ProgressBar progressBar = null;
    /**
     * Defaults replaced by show's arguments, which may be null, so both callbacks check for null.
     */
    private CategoryTabBean currentParentType = new CategoryTabBean();
    private CategoryTabBean currentSubType = new CategoryTabBean();
    private DropPanelListener dropPanelListener = new DropPanelListener() {
        @Override
        public void onDropPanelView(View contentView) {
            Drawable bg = contentView.getBackground();
            if (bg != null) {
                // An alpha of 120 out of 255 leaves the backdrop at roughly half opacity.
                bg.setAlpha(120);
            }
            // Taps the lists do not consume reach the content view and close the panel through
            // onClosed, without calling onCompleted.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CategoryDialog.this.dismiss();
                    onClosed();
                }
            });

            parentTypeLv = (ListView) contentView.findViewById(R.id.parent_type_lv);
            parentTypeAdapter = new ParentTypeAdapter();
            parentTypeLv.setAdapter(parentTypeAdapter);

            subTypeLv = (ListView) contentView.findViewById(R.id.sub_type_lv);
            subTypeAdapter = new SubTypeAdapter();
            subTypeLv.setAdapter(subTypeAdapter);

            progressBar = (ProgressBar) contentView.findViewById(R.id.type_loading_pb);
            // Stays visible until typeProcess reports onCompleted.
            progressBar.setVisibility(ProgressBar.VISIBLE);

        }
    };

    private TypeProcess typeProcess = new TypeProcess() {
        @Override
        protected void onParentTypeCallback(List<CategoryTabBean> items) {
            parentTypeItems = items;

            //设置上次选中
            parentTypeAdapter.notifyDataSetChanged();
            if (currentParentType != null && currentParentType.getId() != null) {
                Log.i("选中的父种类", currentParentType.getId() + "");
                for (CategoryTabBean bean : parentTypeItems) {
                    // The matching parent is checked, and its id is converted with
                    // ConvertUtils.toInt for the sub type request; for example, id "12" requests
                    // the sub types of 12.
                    if (bean.getId().equals(currentParentType.getId())) {
                        bean.setChk(1);
                    }
                }
                typeProcess.requestSubTypeList(context, ConvertUtils.toInt(currentParentType.getId()));
            } else {
                // Without a previous parent (none, or one without an id), the first parent's sub
                // types are loaded, so at least one parent type is expected.
                CategoryTabBean bean = items.get(0);
                typeProcess.requestSubTypeList(context, ConvertUtils.toInt(bean.getId()));
            }
        }

        @Override
        protected void onSubTypeCallback(List<CategoryTabBean> items) {
            // Refilled in place so subTypeAdapter keeps reading the same list object.
            subTypeItems.clear();
            subTypeItems.addAll(items);


            // A current sub type whose id is null matches no row, so nothing is checked.
            if (currentSubType != null) {
                Log.i("选中的子种类", currentSubType.getId() + "");
                for (CategoryTabBean bean : subTypeItems) {
                    if (bean.getId().equals(currentSubType.getId())) {
                        bean.setChk(1);
                    }
                }
            }
            subTypeAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onCompleted() {
            // progressBar exists only once the content view has been built, hence the null check.
            if(progressBar != null){
                progressBar.setVisibility(ProgressBar.GONE);
            }

        }
    };


    /**
     * Empty hook; isClosed is false after a parent tap (panel stays open) and true after a sub tap
     * (panel dismissed).
     */
    protected void onCompleted(CategoryTabBean parentType, CategoryTabBean subType, boolean isClosed) {
    }

    /**
     * Empty hook, called only when the backdrop is tapped.
     */
    protected void onClosed() {

    }

    /**
     * 构建条目视图
     *
     * @param convertView 条目视图
     * @param text        文本
     * @param obj         数据对象
     * @param bgResId     背景
     * @param chk         是否选中
     * @param type        类型：1父种类；2子种类
     */
    private View buildItem(View convertView, String text, Object obj, int bgResId, int chk, int type) {
        try {
            AreaItemViewHolder holder;
            // Click listener and holder are attached only when a row is inflated; the rebinding
            // below refreshes both tags, so a recycled row reports the bean it now shows.
            if (convertView == null) {
                holder = new AreaItemViewHolder();
                View itemView = View.inflate(context, R.layout.type_screen_item_view, null);
                holder.itemRb = (android.widget.RadioButton) itemView.findViewById(R.id.in_area_item_tv);
                holder.itemRb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickProcess(v);
                    }
                });
                itemView.setTag(holder);
                convertView = itemView;
            } else {
                holder = (AreaItemViewHolder) convertView.getTag();
            }

            holder.itemRb.setBackgroundResource(bgResId);
            holder.itemRb.setTag(obj);
            holder.itemRb.setTag(TYPE_TAG_KEY, type);
            holder.itemRb.setText(text);
            // A chk of 1 means checked; any other value unchecks.
            holder.itemRb.setChecked(chk == 1);
        } catch (Exception ex) {
            Logger.L.error("build area item error:", ex);
        }
        return convertView;
    }

    /**
     * 条目选择事件处理
     */
    private void onItemClickProcess(View v) {
        try {
            if (v.getTag() != null) {
                // The keyed tag tells a parent row (1) from a sub row (2); any other value does
                // nothing.
                int type = ConvertUtils.toInt(v.getTag(TYPE_TAG_KEY));

                CategoryTabBean allitem = new CategoryTabBean();
                allitem.setId("-1");
                allitem.setName("全部");

                if (type == 1) {
                    // The tag is the bean from parentTypeItems itself, so setChk(1) on
                    // currentParentType checks that list entry.
                    currentParentType = (CategoryTabBean)
                            v.getTag();
                    //先去除之前全部选中的
                    for (CategoryTabBean bean : parentTypeItems) {
                        bean.setChk(0);
                    }
                    //设置选中
                    currentParentType.setChk(1);
                    //在刷新列表
                    parentTypeAdapter.notifyDataSetChanged();
                    //清空
                    subTypeItems.clear();
                    subTypeAdapter.notifyDataSetChanged();
                    typeProcess.requestSubTypeList(context, ConvertUtils.toInt(currentParentType.getId()));

                    // Reports the new parent with the previous currentSubType, and keeps the panel
                    // open.
                    onCompleted(currentParentType, currentSubType, false);

                } else if (type == 2) {

                    // A sub tap takes the sub bean from the row's tag, reports it with the current
                    // parent, then closes.
                    currentSubType = (CategoryTabBean) v.getTag();
                    onCompleted(currentParentType, currentSubType, true);
                    dismiss();
                }
            }
        } catch (Exception ex) {
            Logger.L.error("on area item click process error:", ex);
        }
    }

    /**
     * 显示视图
     *
     * @param parent  父视图
     * @param xoffset x轴偏移量
     * @param yoffset y轴偏移量
     */
    public void show(Context context, View parent, int xoffset, int yoffset, CategoryTabBean pType, CategoryTabBean cType) {
        try {
            this.context = context;
            setContentView(R.layout.category_panel_view);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setDropPanelListener(dropPanelListener);
            showAsDropPanel(context, parent, xoffset, yoffset);

            // Stored before the parent request, so the callbacks compare against these selections.
            currentParentType = pType;
            currentSubType = cType;
            typeProcess.requestParentTypeList(context);
        } catch (Exception ex) {
            Logger.L.error("show area panel error:", ex);
        }
    }

    private class AreaItemViewHolder {
        public RadioButton itemRb = null;
    }

    private class SubTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null or empty list counts as 0 rows.
            return ObjectJudge.isNullOrEmpty(subTypeItems) ? 0 : subTypeItems.size();
        }

        @Override
        public Object getItem(int position) {
            return ObjectJudge.isNullOrEmpty(subTypeItems) ? null : subTypeItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Indexes the list directly, relying on getCount to keep position in range.
            CategoryTabBean subTypeItem = subTypeItems.get(position);
            return buildItem(convertView, subTypeItem.getName(), subTypeItem, R.drawable.screen_sub_item_selector, subTypeItem.getChk(), 2);
        }
    }

    private class ParentTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ObjectJudge.isNullOrEmpty(parentTypeItems) ? 0 : parentTypeItems.size();
        }

        @Override
        public Object getItem(int position) {
            return ObjectJudge.isNullOrEmpty(parentTypeItems) ? null : parentTypeItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryTabBean parentTypeItem = parentTypeItems.get(position);
            return buildItem(convertView, parentTypeItem.getName(), parentTypeItem, R.drawable.screen_parent_item_selector, parentTypeItem.getChk(), 1);

        }
    }
}
