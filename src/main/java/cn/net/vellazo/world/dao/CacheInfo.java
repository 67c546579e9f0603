/*
 * greenDAO entity that stores one cached record as a key, a value, and two time strings. The id is
 * a boxed Long marked autoincrement, so inserting with a null id lets the database assign the key.
 * Both times are plain strings that nothing here parses or orders.
 */
package cn.net.vellazo.world.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地缓存：key-value 形式保存接口数据的 JSON
 */
@Entity
public class CacheInfo {
    /**
     * Boxed so it can be null before insert; greenDAO then fills in the autoincremented key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String key;
    private String value;
    private String createTime;
    private String upDateTime;

    /**
     * Arguments follow field declaration order, and key, value and the two times are all Strings,
     * so a swapped pair still compiles; check the order at each call.
     */
    public CacheInfo(Long id, String key, String value, String createTime, String upDateTime) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.createTime = createTime;
        this.upDateTime = upDateTime;
    }

    public CacheInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpDateTime() {
        return this.upDateTime;
    }

    public void setUpDateTime(String upDateTime) {
        this.upDateTime = upDateTime;
    }
}
