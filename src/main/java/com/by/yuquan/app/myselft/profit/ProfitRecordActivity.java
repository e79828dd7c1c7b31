/*
 * Shows a grouped list of the records that MySelfService.user_income_detail returns for one year
 * and month, and lets the user pick another month. onCreate binds the views, builds a Handler on
 * the main thread, and then requests the current month. The success callback posts the returned
 * map to the Handler. The Handler either flattens the map into the shared list and refreshes the
 * adapter, or shows the no-data layout. year and month hold the month last requested or picked,
 * and the confirm button requests again with them.
 */
package com.by.yuquan.app.myselft.profit;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ProfitRecordAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 描    述：明细
 */

public class ProfitRecordActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.profit_record_listview)
    public RecyclerView profit_record_listview;
    private ProfitRecordAdapter adapter;

    /**
     * Backing list shared with ProfitRecordAdapter. It is cleared and refilled in place and never
     * replaced, so the adapter always sees the same instance. Each entry has a "type" key: "0"
     * marks a group header and "1" marks a record.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    @BindView(R.id.selectDate)
    public CalendarView selectDate;
    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;

    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;

    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    /**
     * month is 1-based, from 1 to 12. Both fields are overwritten by initData and by the calendar
     * listener.
     */
    private int year;
    private int month;
    /**
     * Created in onCreate on the main thread, so messages posted from the service callback are
     * handled there.
     */
    private Handler handler;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitrecordactivity_layout);
        unbinder = ButterKnife.bind(this);
        try {
            initHandler();
        } catch (Exception e) {

        }
        // The calendar reports a zero-based month, so adding 1 keeps month in the same 1–12 range
        // that initData uses; for example, selectedMonth 2 is stored as month 3. Picking a day
        // loads nothing by itself; only confirm does.
        selectDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int selectedYear, int selectedMonth, int dayOfMonth) {
                year = selectedYear;
                month = selectedMonth + 1;
            }
        });
        initView();
        initErrorView();
        // Date.getYear() counts years from 1900 and getMonth() starts at 0, hence the +1900 and
        // +1, which give the same 1-based month the calendar listener stores.
        initData(new Date().getYear() + 1900, new Date().getMonth() + 1);
    }

    /**
     * When AppApplication.NODATA_TEXT is empty or is the literal string "null", the layout's own
     * text is kept.
     */
    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        setTitleName("明细");
        right_text.setText("日期刷选");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
        initListView();
    }

    /**
     * Message what 0 carries the records map in obj; what 1 means the data was empty or could not
     * be read. Any exception while building the list also falls back to the no-data view.
     */
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        try {
                            initDataVeiwNew((HashMap<String, ArrayList<HashMap<String, String>>>) msg.obj);
                        } catch (Exception e) {
                            nomessage_layout.setVisibility(View.VISIBLE);
                            profit_record_listview.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        nomessage_layout.setVisibility(View.VISIBLE);
                        profit_record_listview.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Flattens the map into list. For each key it adds one header entry, holding the key as value
     * and the summed rebate of that key's records, followed by that key's records in order. Groups
     * appear in the map's iteration order. For example, key "A" with rebates "1.5" and "2" yields
     * the header {type 0, value A, rebate 3.5} and then the two records.
     */
    private void initDataVeiwNew(HashMap<String, ArrayList<HashMap<String, String>>> records) {
        list.clear();
        Iterator it = records.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("type", "0");
            hashMap.put("value", (String) entry.getKey());
            double all = 0.00;

            ArrayList<HashMap<String, String>> mList = (ArrayList<HashMap<String, String>>) entry.getValue();
            for (int k = 0; k < mList.size(); k++) {
                HashMap<String, String> itemMap = mList.get(k);
                itemMap.put("type", "1");
                double rebateValue = 0.00;
                try {
                    // A missing rebate becomes the string "null". Like any other unparsable value,
                    // it makes Double.valueOf throw and counts as 0.
                    String rebate = String.valueOf(itemMap.get("rebate"));
                    rebateValue = Double.valueOf(rebate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                all += rebateValue;
            }
            hashMap.put("rebate", String.valueOf(all));
            list.add(hashMap);
            // This second pass adds the records after their header. The records are the service's
            // own maps, changed in place rather than copied.
            for (int j = 0; j < mList.size(); j++) {
                HashMap<String, String> item = mList.get(j);
                item.put("type", "1");
                list.add(item);
            }
        }
        nomessage_layout.setVisibility(View.GONE);
        profit_record_listview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void initDataVeiw(HashMap<String, ArrayList<HashMap<String, String>>> records) {
        list.clear();
        int i = 0;
        Iterator it = records.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("type", "0");
            hashMap.put("value", (String) entry.getKey());
            list.add(hashMap);
            ArrayList<HashMap<String, String>> mList = (ArrayList<HashMap<String, String>>) entry.getValue();
            double all = 0.00;
            for (int j = 0; j < mList.size(); j++) {
                HashMap<String, String> item = mList.get(j);
                item.put("type", "1");
                double rebateValue = 0.00;
                try {
                    String rebate = String.valueOf(item.get("rebate"));
                    rebateValue = Double.valueOf(rebate);
                } catch (Exception e) {
                }
                all += rebateValue;
                list.add(item);
            }
            list.get(i).put("rebate", String.valueOf(all));
            i++;
        }
        nomessage_layout.setVisibility(View.GONE);
        profit_record_listview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the requested month first, so that confirm with no new pick reloads the same month.
     * Only success changes the screen; fail leaves the list and the view visibility as they are.
     */
    private void initData(int year, int month) {
        this.year = year;
        this.month = month;
        MySelfService.getInstance(ProfitRecordActivity.this).user_income_detail(String.valueOf(year), String.valueOf(month), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                try {
                    HashMap<String, ArrayList<HashMap<String, String>>> recodes = (HashMap<String, ArrayList<HashMap<String, String>>>) data.get("data");
                    // An empty map shows the no-data layout. A null or non-map "data" value throws
                    // and reaches the catch, with the same result.
                    if (recodes.size() == 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        Message message = new Message();
                        message.what = 0;
                        message.obj = recodes;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void fail(HashMap data) {
            }
        }, this));
    }

    private void initListView() {
        adapter = new ProfitRecordAdapter(this, list);
        profit_record_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        profit_record_listview.setAdapter(adapter);
    }

    /**
     * Only shows the picker; nothing is requested until confirm.
     */
    @OnClick(R.id.right_text_layout)
    public void selectDate() {
        selectDate_layout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // Proceeds only when ClickUtils.isFastClick() returns true; otherwise the picker stays
        // open and no request is made.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        selectDate_layout.setVisibility(View.GONE);
        // Uses year and month as last set by the calendar listener, or by the previous initData if
        // nothing was picked.
        initData(year, month);
    }

    /**
     * Hides the picker without reverting year and month, so a later confirm still uses any day
     * picked before cancelling.
     */
    @OnClick(R.id.cancel)
    public void cancel() {
        selectDate_layout.setVisibility(View.GONE);
    }
}
