/*
 * Fragment that shows a menu of order categories built from a list of maps, each with type, url
 * and text keys. The list arrives through the constructor and is copied into the arguments bundle.
 * initView reads it back, reveals the layout matching each known type, stores the url in that
 * layout's tag and sets its label. A tap on a layout builds an intent: the taoke entry opens
 * MyOrderMainActivity with "notmenu" set, and the other entries open a web view with the url taken
 * from the tapped layout's tag.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderMenuFragment extends BaseFragment {
    @BindView(R.id.taoke_layout)
    public RelativeLayout taoke_layout;
    @BindView(R.id.shangcheng_layout)
    public RelativeLayout shangcheng_layout;
    @BindView(R.id.oto_layout)
    public RelativeLayout oto_layout;
    @BindView(R.id.xingyongka_layout)
    public RelativeLayout xingyongka_layout;
    @BindView(R.id.otoName)
    public TextView otoName;
    @BindView(R.id.shangchengName)
    public TextView shangchengName;
    @BindView(R.id.taokeName)
    public TextView taokeName;

    /**
     * Raw list of HashMap entries; it starts empty, so without a supplied list initView's loop
     * reveals nothing.
     */
    private ArrayList menuList = new ArrayList();
    /**
     * Android re-creates fragments through a public no-argument constructor, after which the list
     * is restored from the arguments.
     */
    public MyOrderMenuFragment() {
    }


    @SuppressLint("ValidFragment")
    public MyOrderMenuFragment(ArrayList menuList) {
        // Putting the list in the arguments lets it survive re-creation; ArrayList and HashMap are
        // both Serializable.
        this.menuList = menuList;
        Bundle arguments = new Bundle();
        arguments.putSerializable("menuList", menuList);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermenufragment_layout, null);
        // The Unbinder is kept in the inherited unbinder field so the bindings can be released
        // later.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so the layouts and TextViews used by
        // initView are non-null.
        initView();
    }


    private void initView() {
        setTitleName("订单类型");
        // When arguments exist, they take precedence over the field set by the constructor.
        if (getArguments() != null) menuList = (ArrayList) getArguments().getSerializable("menuList");
       for(int i = 0;i<menuList.size();i++){
           // String.valueOf turns a missing key into the text "null". For example, the entry
           // {type:"bbc", url:"u1", text:"Mall"} makes shangcheng_layout visible, with tag "u1"
           // and label "Mall".
           String type = String.valueOf(((HashMap)menuList.get(i)).get("type"));
           String url = String.valueOf(((HashMap)menuList.get(i)).get("url"));
           String text = String.valueOf(((HashMap)menuList.get(i)).get("text"));
           // Entries with other types are skipped. If a type repeats, the later entry's url and
           // text overwrite the earlier ones.
           if("amoy".equals(type)){
               taoke_layout.setVisibility(View.VISIBLE);
               taoke_layout.setTag(url);
               taokeName.setText(text);
           }else if("bbc".equals(type)){
               shangcheng_layout.setVisibility(View.VISIBLE);
               shangcheng_layout.setTag(url);
               shangchengName.setText(text);
           }else if("oto".equals(type)){
               oto_layout.setVisibility(View.VISIBLE);
               oto_layout.setTag(url);
               otoName.setText(text);
           }
       }

    }

    /**
     * One handler serves all four layouts and switches on the id of the view that was clicked.
     */
    @OnClick({R.id.oto_layout, R.id.shangcheng_layout, R.id.taoke_layout, R.id.xingyongka_layout})
    public void onItemClickLister(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.taoke_layout:
                // When ClickUtils.isFastClick() returns false, the intent is left with no target
                // class.
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), MyOrderMainActivity.class);
                    intent.putExtra("notmenu", true);
                }
                break;
            case R.id.shangcheng_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    // Reads back the url that initView stored as this layout's tag.
                    intent.putExtra("url",String.valueOf(shangcheng_layout.getTag()));
                }
                break;
            case R.id.oto_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url", String.valueOf(oto_layout.getTag()));
                }
                break;
            case R.id.xingyongka_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url", String.valueOf(xingyongka_layout.getTag()));
                }
                break;
        }
        // Any exception from startActivity is swallowed, so the tap does nothing. That includes an
        // intent left without a target and a fragment with no context.
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {

        }

    }
}
