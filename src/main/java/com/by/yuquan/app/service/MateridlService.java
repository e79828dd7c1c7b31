/*
 * A lazily created singleton over BaseService with one call: a paged GET of material/list,
 * filtered by pid and cid.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The daily-goods materials (texts and pictures to share). */
public class MateridlService extends BaseService {
    private static MateridlService instance;

    private MateridlService(Context context) {
        super(context);
    }

    public static MateridlService getInstance(Context context) {
        if (instance == null) instance = new MateridlService(context);
        return instance;
    }

    /**
     * page is sent as decimal text; a null pid or cid is sent as "null" by params.
     */
    public void getMaterialList(int page, String pid, String cid, OnLoadListener<HashMap> listener) {
        get("material/list", params("page", page, "pid", pid, "cid", cid), listener);
    }
}
