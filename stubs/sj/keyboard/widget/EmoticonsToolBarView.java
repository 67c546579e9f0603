// Replaces sj.keyboard.widget.EmoticonsToolBarView (XhsEmoticonsKeyboard, not served): a row with the icon of
// each page set; tapping one tells the OnToolBarItemClickListener, the shown set's icon is highlighted.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.imageloader.ImageBase;

public class EmoticonsToolBarView extends HorizontalScrollView {
    private final LinearLayout items;
    private OnToolBarItemClickListener itemClickListener;

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        items = new LinearLayout(context);
        addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        itemClickListener = listener;
    }

    public void addToolItemView(final PageSetEntity pageSetEntity) {
        ImageView icon = new ImageView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        icon.setPadding(pad, pad / 2, pad, pad / 2);
        String name = ImageBase.Scheme.DRAWABLE.crop(pageSetEntity.getIconUri());
        int resId = name == null ? 0 : getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        if (resId != 0) icon.setImageResource(resId);
        icon.setTag(pageSetEntity.getUuid());
        icon.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onToolBarItemClick(pageSetEntity);
        });
        items.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            item.setBackgroundColor(uuid.equals(item.getTag()) ? 0xffe8e8e8 : 0);
        }
    }
}
