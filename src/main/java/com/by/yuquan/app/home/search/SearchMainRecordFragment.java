/*
 * Shows up to 20 saved search records, newest first, in a grid; a tap puts the record into the
 * host search screen's box and runs that search. Records are read from the database on a
 * background thread and handed back through handler, so only the main thread changes records and
 * the adapter. A reload runs on resume, each time the view turns from hidden to shown, and when
 * the parent sends message 1.
 */
package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.HistoricalRecord;
import com.youquanyun.app.greendao.HistoricalRecordDao;

import java.util.ArrayList;
import java.util.List;

/** One platform tab of the search screen: the saved search history; a tap searches it again. */
public class SearchMainRecordFragment extends BaseFragment {
    /**
     * Backing list of the ArrayAdapter; changed only inside the posted runnable, on the main
     * thread.
     */
    private final ArrayList<String> records = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayAdapter<String> adapter;
    private TextView record_empty;
    /**
     * Whether the view was shown at the last layout pass, so a reload fires once per
     * hidden-to-shown change rather than on every layout.
     */
    private boolean wasShown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.searchmainrecordfragment_layout, container, false);
        record_empty = mView.findViewById(R.id.record_empty);
        GridView record_grid = mView.findViewById(R.id.record_grid);
        adapter = new ArrayAdapter<>(getContext(), R.layout.search_record_item, R.id.record_txt, records);
        record_grid.setAdapter(adapter);
        record_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Does nothing unless hosted by HomeMainSearchActivity. isClickKeyword is set
                // before the text changes, then clicking the host's search_quxiao_btn starts the
                // search.
                if (!(getActivity() instanceof HomeMainSearchActivity)) return;
                HomeMainSearchActivity activity = (HomeMainSearchActivity) getActivity();
                activity.isClickKeyword = true;
                activity.search_edit.setText(records.get(position));
                activity.search_quxiao_btn.performClick();
            }
        });
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean shown = mView != null && mView.isShown();
                if (shown && !wasShown) loadRecords();
                wasShown = shown;
            }
        });
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecords();
    }

    @Override
    public void parentSendEventMessage(Message msg) {
        if (msg.what == 1) loadRecords();
    }

    private void loadRecords() {
        // Skipped when detached, since the database lookup needs a context.
        if (getContext() == null) return;
        final HistoricalRecordDao dao = DbManager.getInstance(getContext()).getDaoSession().getHistoricalRecordDao();
        new Thread() {
            @Override
            public void run() {
                // Highest ids first, at most 20, read off the main thread.
                final List<HistoricalRecord> list = dao.queryBuilder().orderDesc(HistoricalRecordDao.Properties.Id).limit(20).list();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // adapter is null only before onCreateView has run, in which case the
                        // result is dropped.
                        if (adapter == null) return;
                        records.clear();
                        for (HistoricalRecord record : list) records.add(record.getContent());
                        adapter.notifyDataSetChanged();
                        record_empty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }.start();
    }
}
