/*
 * Binds a comment's attachments into a three-column grid RecyclerView and hides the view when the
 * list is null or empty. The overload without a parent passes null, so taps on blank grid space
 * are then ignored.
 */
package cn.net.vellazo.world.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import cn.net.vellazo.world.bean.UploadFileBean;
import cn.net.vellazo.world.face.CommentImageImpl;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.List;

/**
 * 评论里的图片/视频：三列九宫格，没有附件时隐藏；点在图片之间的空白处时交给外层 itemView 的点击
 */
public class CommentImageUtils {

    public static void setCommentImageList(Context context, RecyclerView recyclerView, List<UploadFileBean> list, int padding) {
        setCommentImageList(context, null, recyclerView, list, padding);
    }

    /**
     * @param padding 传给 CommentImageImpl，用于计算格子宽度（可以为负）
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setCommentImageList(Context context, View parent, RecyclerView recyclerView, List<UploadFileBean> list, int padding) {
        if (recyclerView == null) {
            return;
        }
        if (list == null || list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on every call, so a recycled row shows only the
        // latest list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(new JacenRecyclerViewAdapter<>(context, list, new CommentImageImpl(padding)));
        // On ACTION_UP with no child under the touch point, the tap is forwarded to parent through
        // performClick. Returning false leaves the event to the RecyclerView and its cells.
        recyclerView.setOnTouchListener((v, event) -> {
            if (parent != null && event.getAction() == MotionEvent.ACTION_UP
                    && recyclerView.findChildViewUnder(event.getX(), event.getY()) == null) {
                parent.performClick();
            }
            return false;
        });
    }
}
