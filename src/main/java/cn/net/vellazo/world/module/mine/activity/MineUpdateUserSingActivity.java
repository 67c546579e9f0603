package cn.net.vellazo.world.module.mine.activity;

import cn.net.vellazo.world.eventbus.UpdateUserSing;

import com.alibaba.android.arouter.facade.annotation.Autowired;

/**
 * Edits the signature: the nickname page sending modifyName "sign"; on success the new sign goes out as
 * an UpdateUserSing (the profile page keeps it) and the page closes.
 */
public class MineUpdateUserSingActivity extends MineUpdateUserNameActivity {
    @Autowired
    String userSign;

    {
        title = "个性签名";
        hint = "介绍一下自己吧~";
        modifyName = "sign";
        emptyTip = "签名不能为空~";
    }

    @Override
    String before() {
        return userSign;
    }

    @Override
    Object changed(String value) {
        return new UpdateUserSing(value);
    }
}
