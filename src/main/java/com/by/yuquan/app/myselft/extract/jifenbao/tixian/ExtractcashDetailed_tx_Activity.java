/*
 * Shows a paged list of the user's withdrawal records in a RecyclerView with a load-more footer.
 * initListView wraps the adapter so that reaching the footer calls onLoadMore, which stores the
 * footer control, increments page and calls initData. The service result is turned back into JSON
 * and posted to the Handler, which parses it and then shows the empty-state view, appends rows, or
 * switches the footer to its no-more state. page, list and loadMoreEnabled are shared across these
 * steps, so onLoadMore must set loadMoreEnabled before any response arrives. A header link opens
 * FanyongActivity.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

//提现明细
public class ExtractcashDetailed_tx_Activity extends BaseActivity {
	@BindView(R.id.right_text_layout) public LinearLayout right_text_layout;
	@BindView(R.id.right_text) public TextView right_text;
	@BindView(R.id.listView) public RecyclerView listView;
	@BindView(R.id.nomessage_layout) public LinearLayout nomessage_layout;//没有提现记录
	@BindView(R.id.nomessage_txt) public TextView nomessage_txt;
	@BindView(R.id.nomessage_logo) ImageView nomessage_logo;

	private Handler handler;
	/**
	 * Rows behind the adapter; the handler clears this list for page 1 and appends later pages to
	 * it, so the adapter keeps the same list instance throughout.
	 */
	private ArrayList<HashMap<String,String>> list = new ArrayList<>();
	private TiXianDetaileAdapter adapter;
	private LoadMoreAdapter loadMoreAdapter;
	/**
	 * Last page requested; it starts at 0 so the first onLoadMore pre-increments it to 1, which
	 * the handler treats as a fresh load.
	 */
	private int page = 0;
	/**
	 * Footer control from the latest onLoadMore call; it stays null until the wrapper first asks
	 * for more, and both the fail path and the no-more branch use it.
	 */
	private LoadMoreAdapter.Enabled loadMoreEnabled;
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extractcashdetailed_tx_activity_layout);
		unbinder=ButterKnife.bind(this);
		// handler must exist before any load starts because initData's success path posts to it;
		// any exception raised here is swallowed.
		try{
			initHandler();
		}catch(Exception e){ } 
		initView();
	}
	private void initView(){
		initErrorView();
		setTitleName("提现明细");
		right_text.setTextColor(Color.parseColor("#FF666666"));
		// If USERINFO is empty or fails to parse, the catch hides the header text; a missing lv
		// entry becomes the text null, which also fails the match below.
		String user = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
		try{
			Gson gson =new Gson();
			HashMap info = gson.fromJson(user, HashMap.class);
			String lv = String.valueOf(info.get("lv"));
			// The header text is shown only when the level text contains this marker.
			if(lv.contains("运营商")){
				right_text.setVisibility(View.VISIBLE);
				right_text.setText("运营商返佣");
			}else{
				right_text.setVisibility(View.GONE);
			}
		}catch(Exception e){
			right_text.setVisibility(View.GONE);
		}
		// The layout itself stays visible and clickable even when its text is hidden.
		right_text_layout.setVisibility(View.VISIBLE);
		initListView();
	}

	private void initErrorView(){
		nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
		// The app-wide empty-state text replaces the layout's default only when it is non-empty
		// and not the literal string null.
		if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)){
			nomessage_txt.setText(AppApplication.NODATA_TEXT);
		}
	}

	private void initHandler() throws Exception{
		// The handler is built on the thread running onCreate, so list and view updates triggered
		// by service responses run on that thread.
		handler = new Handler(new Handler.Callback(){
			public boolean handleMessage(Message msg) {
				if(msg.what==0){
					Gson gson = new Gson();
					ArrayList<HashMap<String,String>> newlist = gson.fromJson((String) msg.obj,new TypeToken<ArrayList<HashMap<String,String>>>(){}.getType());
					// Page 1 replaces the list; an empty first page shows the empty-state view and
					// returns early, leaving the footer untouched.
					if (page==1){
						list.clear();
						if (newlist.size()==0){
							nomessage_layout.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
							return false;
						}else{
							nomessage_layout.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
						}
					}
					// An empty later page means the end of the data: further loads are turned off
					// and the footer shows its no-more view. For example, if pages 1 and 2 return
					// rows and page 3 returns none, the rows stay and page 4 is never requested.
					if (newlist.size()==0 && page!=1){
						loadMoreEnabled.setLoadMoreEnabled(false);
						loadMoreAdapter.setShowNoMoreEnabled(true);
						adapter.notifyItemChanged(list.size());
					}else{
						// start is the old size, so the insert notice covers exactly the new rows;
						// for example, 10 existing rows plus 10 new ones notifies positions 10 to
						// 19.
						int start=list.size();
						list.addAll(newlist);
						adapter.notifyItemRangeInserted(start,newlist.size());
					}
				}
				return false;
			}
		});
	}
	private void initData(int page){
		Log.i("=page==",""+page);
		// The page is recorded before the request so the handler can tell a first page from a
		// later one.
		this.page=page;
		MySelfService.getInstance(this).withdrawList_userMoney(page, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>(){
			public void success(HashMap result) {
				Message message =new Message();
				message.what=0;
				// The data entry is serialized back to JSON so the handler can parse it into typed
				// string maps.
				message.obj=new Gson().toJson(result.get("data"));
				handler.sendMessage(message);
			}
			public void fail(HashMap result) {
				// Rolls page back to one below the failed request, so the next onLoadMore asks for
				// the same page again; for example, a failed page 3 leaves page at 2 and the retry
				// requests 3.
				ExtractcashDetailed_tx_Activity.this.page = page - 1;
				loadMoreEnabled.setLoadFailed(true);
			}
		},this));
	}
	private void initListView(){
		adapter = new TiXianDetaileAdapter(this,list);
		listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
		listView.setAdapter(adapter);
		loadMoreAdapter = LoadMoreWrapper.with(adapter).setFooterView(R.layout.more_items_layout).setNoMoreView(R.layout.item_load_complete).setLoadFailedView(R.layout.item_load_failed).setShowNoMoreEnabled(true).setListener(new LoadMoreAdapter.OnLoadMoreListener() {
			public void onLoadMore(final LoadMoreAdapter.Enabled enabled) {
				// The footer's animated image comes from the configured loading image if one
				// exists, otherwise from the built-in loading drawable.
				GifImageView more_img =	loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
				byte[] loading_img = ImageUtils.getLoading_img(ExtractcashDetailed_tx_Activity.this);
				if (loading_img!=null){
					Glide.with(ExtractcashDetailed_tx_Activity.this).load(loading_img).into(more_img);
				}else{
					Glide.with(ExtractcashDetailed_tx_Activity.this).load(R.drawable.loading_dialog).into(more_img);
				}
				if(more_img!=null){
					more_img.startAnimation();
				}
				// Stored before initData runs because both the response handler and the fail
				// callback use it.
				loadMoreEnabled = enabled;
				initData(++page);
			}
		}).into(listView);
	}

	@OnClick(R.id.right_text_layout)
	public void right_text_layout(){
		Intent intent = new Intent(ExtractcashDetailed_tx_Activity.this,FanyongActivity.class);
		startActivity(intent);
	}

	/**
	 * Left empty; taps on the header layout go through right_text_layout.
	 */
	@Override
	public void onClick(View v) {};
}
