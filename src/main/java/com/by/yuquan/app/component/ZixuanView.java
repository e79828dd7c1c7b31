/*
 * Shows a title bar and a horizontal strip of goods cards whose data source is chosen by a config
 * map. Only the one-argument constructor runs initHandler and initView, and updateView and both
 * load callbacks rely on what they create. updateView applies the colours and titles, takes a link
 * from the config items, and loads either the user's own picks or goods by tag. Both loaders post
 * a what=0 Message whose list the handler appends to the adapter's list before refreshing it.
 * dispatchTouchEvent asks the enclosing PageRecyclerView not to steal swipes, so this strip can
 * scroll horizontally inside it.
 */
package com.by.yuquan.app.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.HomeZixuanAdapter;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.recyclerpager.PageRecyclerView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("AppCompatCustomView")
public class ZixuanView extends LinearLayout implements View.OnClickListener {
	private RecyclerView listView;
	private LinearLayout right_layout;
	private TextView leftText;
	private TextView rightTxt;
	private View contentView;
	private RelativeLayout title_layout;
	private HomeZixuanAdapter adapter;
	/**
	 * The same list instance is passed to HomeZixuanAdapter, so appending to it and calling
	 * notifyDataSetChanged updates the strip.
	 */
	private ArrayList list = new ArrayList();

	public ZixuanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.home_zixuan_layout, this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(interceptTouch) {
			// When there is no PageRecyclerView ancestor, getParent eventually returns null and
			// the next getParent call throws. The catch ends the walk with no effect.
			ViewParent parent = this;
			try {
				// keep the enclosing PageRecyclerView from taking over horizontal swipes
				do {
					parent = parent.getParent();
				} while (!(parent instanceof PageRecyclerView));
				parent.requestDisallowInterceptTouchEvent(true);
			}catch (Exception e){

			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public ZixuanView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.home_zixuan_layout, this);
		initHandler();
		initView();
	}

	public ZixuanView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.home_zixuan_layout, this);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public ZixuanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		LayoutInflater.from(context).inflate(R.layout.home_zixuan_layout, this);
	}

	@Override
	public void onClick(View v) {

	}

	private boolean interceptTouch = true;
	private Handler handler;

	/**
	 * The handler is created in the constructor, so messages are handled on the view's thread even
	 * when the service calls back from another thread.
	 */
	private void initHandler() {
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if(msg.what==0) {
					list.addAll((ArrayList) msg.obj);
					adapter.notifyDataSetChanged();
				}
				return false;
			}
		});
	}

	private void initView() {
		title_layout = (RelativeLayout)findViewById(R.id.title_layout);
		right_layout = (LinearLayout)findViewById(R.id.right_layout);
		leftText = (TextView)findViewById(R.id.leftText);
		rightTxt = (TextView)findViewById(R.id.rightTxt);
		listView = (RecyclerView) findViewById(R.id.listView);
		adapter = new HomeZixuanAdapter(getContext(), list);
		RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		listView.setLayoutManager(layoutManager);
		listView.setAdapter(adapter);


	}

	private void initData(int sourece, String goods_ids, String collect_goods_ids){
		// The list is read from data.goodsList. If a cast fails or data is missing, nothing is
		// posted, and a failure leaves the list as it was.
		GoodService.getInstance(getContext()).getZixuanGoodsList(1, goods_ids, collect_goods_ids, new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap content) {
				try {
					HashMap data = (HashMap) content.get("data");
					ArrayList goodsList = (ArrayList) data.get("goodsList");
					Message message = new Message();
					message.what = 0;
					message.obj = goodsList;
					handler.sendMessage(message);
				}catch (Exception e){

				}
			}

			@Override
			public void fail(HashMap content) {

			}
		});
	}

	//获取用户自选数据
	private void initDataFromGood() {
		// Loads the user's optional goods and posts the response's data field as-is; the handler
		// expects it to be an ArrayList.
		GoodService.getInstance(getContext()).opgoods_optional_goods(1, new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap content) {
				if(content.get("data")!=null) {
					try {
						Message msg = new Message();
						msg.what = 0;
						msg.obj = content.get("data");
						handler.sendMessage(msg);
					} catch (Exception e) {

					}
				}
			}

			@Override
			public void fail(HashMap content) {

			}
		});
	}

	/**
	 * zixuanList supplies bgColor, items, leftTitle, rightTitle, leftColor, rightColor and tag. If
	 * items is not a map, the empty default stays and link stays empty.
	 */
	public void updateView(LinkedTreeMap zixuanList) {
		title_layout.setBackgroundColor(ColorUtil.formtColor(String.valueOf(zixuanList.get("bgColor"))));
		LinkedTreeMap items = new LinkedTreeMap();
		try {
			items =  (LinkedTreeMap)zixuanList.get("items");
		}catch (Exception e){

		}
		LinkedTreeMap link = new LinkedTreeMap();
		// link ends up as the link of the last items entry (LinkedTreeMap keeps insertion order)
		// whose casts succeed.
		for(Object k:items.keySet()){
			try {
				LinkedTreeMap item = (LinkedTreeMap) items.get(k);
				link = (LinkedTreeMap) item.get("link");
			}catch (Exception e){

			}
		}
		// A lambda needs an effectively final variable, and link is reassigned in the loop, so it
		// is copied here.
		final LinkedTreeMap linked = link;
		right_layout.setTag(link);
		leftText.setText(String.valueOf(zixuanList.get("leftTitle")));
		rightTxt.setText(String.valueOf(zixuanList.get("rightTitle")));
		leftText.setTextColor(ColorUtil.formtColor(String.valueOf(zixuanList.get("leftColor"))));
		rightTxt.setTextColor(ColorUtil.formtColor(String.valueOf(zixuanList.get("rightColor"))));
		// Gson reads JSON numbers into untyped maps as Double, so a type of 0 prints as "0.0".
		// Both spellings select the user's own picks; any other value, including a missing type
		// ("null"), loads goods by tag.
		if("0".equals(String.valueOf(link.get("type"))) ||
					"0.0".equals(String.valueOf(link.get("type")))){
			initDataFromGood();
		}else {
			initData(1, String.valueOf(zixuanList.get("tag")), "0");
		}
		// Tapping the right side opens whatever screen the selected link describes.
		right_layout.setOnClickListener(v -> {
			ActivityManager.getInstance().startActivity(getContext(),linked);
		});
	}
}
