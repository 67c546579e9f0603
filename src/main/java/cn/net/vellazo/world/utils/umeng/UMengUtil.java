/*
 * Registers the current user with Umeng push. Aliases are built from the user id under the alias
 * type "gfan", and tags can be added or removed. addAlias and the varargs addTags are static,
 * while deleteAlias, deleteTags and the "sport" addTags need getInstance(). Alias callbacks only
 * log the result; tag callbacks ignore it.
 */
package cn.net.vellazo.world.utils.umeng;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.world.module.mine.UserInfoControl;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

public class UMengUtil {
    private static final String TAG = UMengUtil.class.getSimpleName();
    private static UMengUtil uMengUtil = null;
    private UMengUtil() {}
    public static UMengUtil getInstance() {
        if (null == uMengUtil) {
            synchronized (UMengUtil.class) {
                uMengUtil = new UMengUtil();
            }
        }
        return uMengUtil;
    }


    /**
     * The alias is the numeric user id as a string, for example 1024 becomes "1024"; deleteAlias
     * builds the same pair, so both must read the same user id to match.
     */
    public static void addAlias(Context context)  {
        /**
         * 可以自己设置Alias类型，我这里设置为uid
         */
        PushAgent.getInstance(context).addAlias(String.valueOf(UserInfoControl.getUserId())/**自己用户的id*/, "gfan", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, "addAlias - onMessage: " + isSuccess + "/" + message);
            }
        });
    }

    public void deleteAlias(Context context)  {
        /**
         * 可以自己设置Alias类型，我这里设置为uid
         */
        PushAgent.getInstance(context).deleteAlias(String.valueOf(UserInfoControl.getUserId())/**自己用户的id*/, "gfan", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, "deleteAlias - onMessage: " + isSuccess + "/" + message);
            }
        });

    }

    /**
     * This overload always adds the single fixed tag "sport".
     */
    public void addTags(Context context) {
        PushAgent.getInstance(context).getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
            }
        },"sport");
    }

    public void deleteTags(Context context, String... deleteTags) {
        PushAgent.getInstance(context).getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
            }
        }, deleteTags);
    }

    /**
     * A static overload that adds whatever tags are passed; calling it with none passes an empty
     * array.
     */
    public static void addTags(Context context, String... addTags) {
        PushAgent.getInstance(context).getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
            }
        }, addTags);
    }
}
