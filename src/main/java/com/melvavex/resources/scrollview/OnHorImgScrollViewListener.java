/*
 * Callbacks that HorImgScrollView uses to bind each item holder and to report item clicks.
 */
package com.melvavex.resources.scrollview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnHorImgScrollViewListener {
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    void onItemClickListener(View v);
}
