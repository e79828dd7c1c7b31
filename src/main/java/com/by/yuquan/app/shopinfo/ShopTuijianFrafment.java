/*
 * Shows recommended goods for one item. initData asks GoodService for the guess-like data, the
 * success callback posts the list to a Handler, and the Handler's callback builds an adapter and
 * sets it on the ListView. An empty, failed or malformed response becomes message -1, which the
 * Handler ignores, so the list keeps whatever it showed before. initData needs onCreateView to
 * have run first, because the Handler is created there.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultGrideAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopTuijianFrafment extends BaseFragment {

    @BindView(R.id.shop_tuijian_listview)
    public ListView shop_tuijian_listview;

    /**
     * Created in onCreateView on the thread running it, so handleMessage runs on that thread's
     * Looper, which is also where updateData touches the ListView.
     */
    private Handler handler;
    /**
     * Passed to each new adapter in updateData. It defaults to 1 and only takes effect if set
     * before the data arrives.
     */
    private int cainixihuan_title=1;
    public ShopTuijianFrafment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The inherited mView and unbinder are assigned before
        // super.onCreateView runs.
        mView = inflater.inflate(R.layout.shoptuijianfrafment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        // Must follow binding, because the handler's callback uses shop_tuijian_listview.
        initHandler();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * Only what 0 is acted on, with the list carried in obj; any other value, including -1, does
     * nothing. A bad obj or a failing update is swallowed by the catch. Returning false lets the
     * Handler's own handleMessage run too, which does nothing for a plain Handler.
     */
    private void initHandler(){
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what==0){
                    try {
                        ArrayList<HashMap> datalist= (ArrayList<HashMap>) msg.obj;
                        updateData(datalist);
                    }catch (Exception e){

                    }
                }
                return false;
            }
        });

    }
    /**
     * Example: a response whose "data" is an empty list sends -1 and leaves the list unchanged,
     * while one with two maps sends what 0 carrying those two maps. A missing "data" or one that
     * is not a list throws inside the try and is also turned into -1.
     */
    public void initData(String item_id,String pagesize){
        GoodService.getInstance(getContext()).getTaobao_guess_like(item_id, pagesize, new OnLoadLifefulListener<HashMap>(
                new OnLoadListener<HashMap>(){

                    @Override
                    public void success(HashMap data) {
                        try {
                            ArrayList<HashMap> datalist = (ArrayList<HashMap>)data.get("data");
                            if(datalist!=null&&datalist.size()>0){
                                Message msg=new Message();
                                msg.what=0;
                                msg.obj=datalist;
                                handler.sendMessage(msg);
                            }else{
                                handler.sendEmptyMessage(-1);
                            }
                        }catch (Exception e){
                            handler.sendEmptyMessage(-1);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                        handler.sendEmptyMessage(-1);
                    }
                },this
        ));
    }

    public void setCainixihuan_title(int cainixihuan_title) {
        this.cainixihuan_title = cainixihuan_title;
    }

    /**
     * Builds a fresh adapter on every call instead of updating the old one. The height helper is
     * called after setAdapter, so it runs against the new adapter.
     */
    private void updateData(ArrayList<HashMap> datalist){
        SearchRsultGrideAdapter adapter=new SearchRsultGrideAdapter(getActivity(),datalist);
        adapter.setCainixihuan_title(cainixihuan_title);
        shop_tuijian_listview.setAdapter(adapter);
        setListViewHeightBasedOnChildren(shop_tuijian_listview);

    }
}
