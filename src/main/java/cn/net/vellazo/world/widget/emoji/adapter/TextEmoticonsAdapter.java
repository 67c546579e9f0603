/*
 * Supplies the grid cells of one emoticon page. Each cell is a TextView showing an emoticon's
 * text, drawn as an image through SmileyParser when an instance exists. When the page's delete
 * status is LAST, the count is padded to fill the page's line×row grid and the final cell becomes
 * a delete key; padding cells are blank and do not respond to clicks. Clicks pass the entity,
 * ACTION_INSERT and a delete flag to the EmoticonClickListener.
 */
package cn.net.vellazo.world.widget.emoji.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.net.vellazo.world.face.SmileyParser;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;

/**
 * 表情页的格子：每格显示表情文字（经SmileyParser换成表情图），DelBtnStatus.LAST时最后一格为删除键
 */
public class TextEmoticonsAdapter extends BaseAdapter {

    /** 点击表情时回调的actionType：插入表情文字 */
    public static final int ACTION_INSERT = 1;

    private final Context mContext;
    private final EmoticonPageEntity mPageEntity;
    private final EmoticonClickListener mListener;

    public TextEmoticonsAdapter(Context context, EmoticonPageEntity pageEntity, EmoticonClickListener listener) {
        mContext = context;
        mPageEntity = pageEntity;
        mListener = listener;
    }

    boolean hasDelBtn() {
        return mPageEntity.getDelBtnStatus() == EmoticonPageEntity.DelBtnStatus.LAST;
    }

    boolean isDelBtn(int position) {
        return hasDelBtn() && position == getCount() - 1;
    }

    @Override
    public int getCount() {
        int size = mPageEntity.getEmoticonList() == null ? 0 : mPageEntity.getEmoticonList().size();
        // Example: 10 emoticons on a 3×7 page give max(11,21)=21 cells, so 0–9 are emoticons,
        // 10–19 are blank and 20 is delete; 25 emoticons would give 26 cells.
        return hasDelBtn() ? Math.max(size + 1, mPageEntity.getLine() * mPageEntity.getRow()) : size;
    }

    @Override
    public EmoticonEntity getItem(int position) {
        // Positions past the list belong to padding or the delete key and return null.
        return position < mPageEntity.getEmoticonList().size() ? mPageEntity.getEmoticonList().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is always one of the TextViews created below, so the cast holds.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            // A fixed cell height of 44 density-independent pixels.
            int height = (int) (44 * mContext.getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        final EmoticonEntity entity = getItem(position);
        final boolean delBtn = isDelBtn(position);
        if (delBtn) {
            textView.setText("⌫");
        } else if (entity != null) {
            SmileyParser parser = SmileyParser.getInstance();
            textView.setText(parser != null ? parser.addScaledSmileySpans(entity.getContent()) : entity.getContent());
        } else {
            textView.setText(null);
        }
        // Blank cells get a null listener, so a recycled view does not keep an old click; for the
        // delete key, entity is null and the flag tells the listener.
        textView.setOnClickListener(delBtn || entity != null ? v -> {
            if (mListener != null) mListener.onEmoticonClick(entity, ACTION_INSERT, delBtn);
        } : null);
        return textView;
    }
}
