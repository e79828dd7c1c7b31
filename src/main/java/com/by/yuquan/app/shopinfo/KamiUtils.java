/*
 * Wraps GoodService.checkBuy for a detail screen. changeReduceMonney posts the check, reads
 * data.status from a successful answer and reports it to the caller's CheckKamiLister; when the
 * status blocks buying, it also shows the server's message. A failed request, missing data or an
 * unreadable status reports -1, so a caller treats only 0 as permission to buy.
 */
package com.by.yuquan.app.shopinfo;

import android.app.Activity;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.Lifeful;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** Asks the server whether the user may buy the goods now; status 0 lets the buy link open. */
public class KamiUtils {
    private Activity activity;

    public KamiUtils(Activity activity) {
        this.activity = activity;
    }

    public interface CheckKamiLister {
        void checkOverLister(int status);
    }

    public void changeReduceMonney(String itemId, String platform, final CheckKamiLister lister) {
        GoodService.getInstance(activity).checkBuy(itemId, platform, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                int status = -1;
                String msg = "";
                try {
                    HashMap data = (HashMap) map.get("data");
                    // The status passes through Double and then intValue, so both a parsed number
                    // such as 0.0 and the text "0" give 0; a non-numeric or missing status throws
                    // and leaves -1.
                    status = Double.valueOf(String.valueOf(data.get("status"))).intValue();
                    msg = data.get("msg") == null ? "" : String.valueOf(data.get("msg"));
                } catch (Exception e) {
                }
                // A toast appears only for a non-zero status that has a message; status 0 stays
                // silent.
                if (status != 0 && msg.length() > 0) {
                    ToastUtils.showCenter(activity, msg);
                }
                lister.checkOverLister(status);
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(activity, String.valueOf(map.get("msg")));
                // Network and server failures also reach the caller, as -1, after the message
                // toast.
                lister.checkOverLister(-1);
            }
        }, activity instanceof Lifeful ? (Lifeful) activity : null));
    }
}
