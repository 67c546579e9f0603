/*
 * Records which post ids have been viewed as one comma-separated string under the "looked_post"
 * key in Cfsp, and answers whether a given id is in it. A lazily created singleton holds the Cfsp
 * instance. addLookedPost appends an id only when it is absent. It then removes the first, oldest
 * entry once the count passes SAVE_NUMBER.
 */
package cn.net.vellazo.world.manager;

import android.text.TextUtils;

import cn.net.vellazo.world.utils.Cfsp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已看过帖子的逻辑处理相关类
 */

public class PostLookedManager {

    private Cfsp mCfsp;
    private static PostLookedManager sInstance;
    private static final int SAVE_NUMBER = 100;

    private PostLookedManager(){
        mCfsp = Cfsp.getInstance();
    }

    public static PostLookedManager getInstance(){
        if (sInstance == null){
            synchronized (PostLookedManager.class){
                if (sInstance == null){
                    sInstance = new PostLookedManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 将帖子的id存入已看过帖子的缓存中。
     */
    public void addLookedPost(int postId){
        String lookedPost = mCfsp.getString("looked_post");
        if (TextUtils.isEmpty(lookedPost)){
            lookedPost = String.valueOf(postId);
        }else{
            // Membership is tested on exact strings, so an id already present leaves the list
            // unchanged.
            if (!Arrays.asList(lookedPost.split(",")).contains(String.valueOf(postId))){
                lookedPost = lookedPost+","+String.valueOf(postId);
            }
        }

        String[] split = lookedPost.split(",");
        StringBuilder stringBuilder = new StringBuilder();

        if (split.length == 0){
            stringBuilder.append(lookedPost);
        }else{
            List<String> postIds = new ArrayList<>(Arrays.asList(split));
            // Only one entry is removed, and the count stays within 100 because each call adds at
            // most one id. For example, the 101st id pushes out the first.
            if (postIds.size() > SAVE_NUMBER){
                postIds.remove(0);
            }

            int postIdCount = postIds.size();
            // Joins the ids back with commas and no trailing separator, the same format that split
            // reads.
            for (int i = 0;i < postIdCount;i++){
                if (i == 0){
                    stringBuilder.append(postIds.get(i));
                }else{
                    stringBuilder.append(",");
                    stringBuilder.append(postIds.get(i));
                }
            }
        }
        mCfsp.putString("looked_post", stringBuilder.toString());
    }

    /**
     * 判断帖子是否已经被看过了。
     */
    public boolean isPostSaved(int postId){
        String lookedPost = mCfsp.getString("looked_post");
        if (TextUtils.isEmpty(lookedPost)){
           return false;
        }else{
            // This uses the same exact string match as addLookedPost, so "12" does not match
            // "120".
            List<String> postIds = Arrays.asList(lookedPost.split(","));
            if (postIds.contains(String.valueOf(postId))){
                return true;
            }else{
                return false;
            }
        }
    }
}
