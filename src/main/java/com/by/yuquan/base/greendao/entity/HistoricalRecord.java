package com.by.yuquan.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/** One searched keyword of the search history. */
@Entity
public class HistoricalRecord {
    @Id(autoincrement = true)
    private Long id;
    private String content;
    private String createTime;

    @Generated(hash = 1826233371)
    public HistoricalRecord(Long id, String content, String createTime) {
        this.id = id;
        this.content = content;
        this.createTime = createTime;
    }

    @Generated(hash = 1469914335)
    public HistoricalRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
