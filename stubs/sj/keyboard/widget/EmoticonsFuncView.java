// Replaces sj.keyboard.widget.EmoticonsFuncView (XhsEmoticonsKeyboard, not served): the pager of emoticon
// pages; tells its listener when the shown page moves inside a page set (playBy) or into another set
// (emoticonSetChanged and playTo).
package sj.keyboard.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

public class EmoticonsFuncView extends ViewPager {
    private PageSetAdapter pageSetAdapter;
    private OnEmoticonsPageViewListener listener;
    private PageSetEntity currentSet;
    private int currentPosition;

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        pageSetAdapter = adapter;
        super.setAdapter(adapter);
        currentSet = null;
        if (adapter != null && adapter.getCount() > 0) showPage(0);
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        this.listener = listener;
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (pageSetAdapter == null || pageSetAdapter.getCount() <= 0) return;
        setCurrentItem(pageSetAdapter.getPageSetStartPosition(pageSetEntity));
    }

    private void showPage(int position) {
        for (PageSetEntity set : pageSetAdapter.getPageSetEntityList()) {
            if (position < set.getPageCount()) {
                if (set != currentSet) {
                    currentSet = set;
                    if (listener != null) {
                        listener.emoticonSetChanged(set);
                        listener.playTo(position, set);
                    }
                } else if (listener != null) {
                    listener.playBy(currentPosition, position, set);
                }
                currentPosition = position;
                return;
            }
            position -= set.getPageCount();
        }
    }
}
