// Replaces com.mcxtzhang.indexlib.IndexBar.widget.IndexBar (mcxtzhang IndexBar, not served): the side bar of
// index letters; touching a letter shows it in the hint view and scrolls the list to its first item. Its
// DataHelper files items under the first letter of their pinyin and sorts them.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexBar extends View {
    private static final String[] ALL_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataHelper dataHelper = new DataHelper();
    private List<String> indexDatas = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private TextView pressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager layoutManager;
    private int headerViewCount;

    /** Files items under the first letter of their target's pinyin and sorts them by it. */
    public static class DataHelper {
        // The first character (in Chinese pinyin collation) of each pinyin initial.
        private static final String BOUNDS = "阿八嚓咑妸发旮哈讥咔垃妈拏噢妑七呥仨他屲夕丫帀";
        private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
        // Characters read otherwise at the start of place names (重庆, 长沙, 厦门) than the collation reads them.
        private static final String PLACE_READINGS = "重C长C厦X";
        // Android's java.text.Collator is ICU's, as is android.icu's; elsewhere (e.g. on a JVM) only android.icu sorts by pinyin.
        private final Comparator<Object> collator = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? android.icu.text.Collator.getInstance(Locale.CHINA) : Collator.getInstance(Locale.CHINA);

        /** "A"-"Z" for a latin or Chinese first character, else "#". */
        String letterOf(String text) {
            if (text == null || text.isEmpty()) return "#";
            char c = Character.toUpperCase(text.charAt(0));
            if (c >= 'A' && c <= 'Z') return String.valueOf(c);
            if (c < 0x4E00 || c > 0x9FA5) return "#";
            int place = PLACE_READINGS.indexOf(c);
            if (place >= 0 && place % 2 == 0) return String.valueOf(PLACE_READINGS.charAt(place + 1));
            String s = String.valueOf(c);
            for (int i = BOUNDS.length() - 1; i >= 0; i--) {
                if (collator.compare(s, String.valueOf(BOUNDS.charAt(i))) >= 0) return String.valueOf(LETTERS.charAt(i));
            }
            return "#";
        }

        void convert(List<? extends BaseIndexPinyinBean> datas) {
            for (BaseIndexPinyinBean bean : datas) {
                if (bean.isNeedToPinyin()) bean.setBaseIndexTag(letterOf(bean.getTarget()));
            }
        }

        /** Tags the items and sorts them by tag ("#" last), then by their text in Chinese order. */
        public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
            if (datas == null) return;
            convert(datas);
            Collections.sort(datas, (a, b) -> {
                String ta = a.getBaseIndexTag(), tb = b.getBaseIndexTag();
                if (!ta.equals(tb)) {
                    if ("#".equals(ta)) return 1;
                    if ("#".equals(tb)) return -1;
                    return ta.compareTo(tb);
                }
                return collator.compare(String.valueOf(a.getTarget()), String.valueOf(b.getTarget()));
            });
        }
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x66, 0x66, 0x66));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        Collections.addAll(indexDatas, ALL_INDEX);
    }

    public DataHelper getDataHelper() {
        return dataHelper;
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        pressedShowTextView = textView;
        return this;
    }

    /** True: only the tags the data holds are listed, in data order; false: A-Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        dataHelper.convert(sourceDatas);
        if (needRealIndex) {
            indexDatas = new ArrayList<>();
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !indexDatas.contains(tag)) indexDatas.add(tag);
            }
        }
        requestLayout();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexDatas.isEmpty()) return;
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexDatas.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            float y = getPaddingTop() + cell * i + (cell - fm.bottom - fm.top) / 2;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexDatas.size();
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(indexDatas.size() - 1, index));
                String tag = indexDatas.get(index);
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(VISIBLE);
                    pressedShowTextView.setText(tag);
                }
                scrollTo(tag);
                return true;
            default:
                if (pressedShowTextView != null) pressedShowTextView.setVisibility(GONE);
                return true;
        }
    }

    private void scrollTo(String tag) {
        if (layoutManager == null || sourceDatas == null) return;
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
