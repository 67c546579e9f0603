/*
 * greenDAO entity holding one uid string per row under an autoincremented Long id. Leaving the id
 * null before insert lets the database assign it.
 */
package cn.net.vellazo.world.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * IM 用户信息
 */
@Entity
public class ImUserInfo {
    @Id(autoincrement = true)
    private Long id;
    private String uid;

    public ImUserInfo(Long id, String uid) {
        this.id = id;
        this.uid = uid;
    }

    public ImUserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
