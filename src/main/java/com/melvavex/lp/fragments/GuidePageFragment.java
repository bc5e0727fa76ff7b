/*
 * Shows one page of the guide by inflating the layout given through setLayoutId, and keeps its
 * position and layout across re-creation through the saved state. On the page at position 3, a tap
 * on the guide image clears a stored flag and replaces the activity with the main screen.
 */
package com.melvavex.lp.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvavex.basicfun.BaseFragment;
import com.melvavex.core.utils.SharedPrefUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.ui.Main;
import com.melvavex.resources.RedirectUtils;

public class GuidePageFragment extends BaseFragment {

    private int layoutId = 0;
    private int position = 0;

    public GuidePageFragment(){ }

    /**
     * Only this constructor sets position. Re-creation through the no-argument constructor restores
     * position and layoutId from the saved instance state.
     */
    @SuppressLint("ValidFragment")
    public GuidePageFragment(int position){
        this.position = position;
    }
    public void setLayoutId(int resId){
        this.layoutId = resId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved values take priority over the fields; when a key is absent, the current field
        // value is kept as the default.
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt("layoutId", layoutId);
            position = savedInstanceState.getInt("position", position);
        }
        // layoutId must be set before the view is created; inflating with no parent means the
        // layout's root does not get its XML layout parameters.
        return View.inflate(getActivity(), layoutId, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutId", layoutId);
        outState.putInt("position", position);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init(){
        if (position == 3) {
            // The image is looked up among the activity's views rather than this page's own view.
            ImageView imExpressBtn = (ImageView) getActivity().findViewById(R.id.guide_four_img);
            imExpressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores false under this key, then starts the main screen and finishes the
                    // guide activity, so the guide is not left on the back stack.
                    SharedPrefUtils.setPrefBoolean(getContext(), "864463844",false);
                    RedirectUtils.startActivity(GuidePageFragment.this.getActivity(), Main.class);
                    RedirectUtils.finishActivity(GuidePageFragment.this.getActivity());
                }
            });
        }
    }
}
