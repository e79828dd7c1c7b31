package com.by.yuquan.app.material;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

/**
 * The daily-goods column of the materials page (MaterialFragment1): the material list of one
 * column (pid) and category (cid), shown by MyDailyGoodsContentFragment; scroll events of the
 * page are passed on to it.
 */
public class DailyGoodsFragment extends BaseFragment {
    private String pid = "";
    private String cid = "";
    private MyDailyGoodsContentFragment content;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dailygoodsfragment_layout, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = new MyDailyGoodsContentFragment(null, pid);
        content.setCid(cid);
        getChildFragmentManager().beginTransaction().replace(R.id.dailygoods_content, content).commitNow();
    }

    @Override
    public void parentSendEventMessage(Message msg) {
        if (content != null) content.parentSendEventMessage(msg);
    }
}
