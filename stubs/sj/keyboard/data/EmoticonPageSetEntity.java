// Replaces sj.keyboard.data.EmoticonPageSetEntity (XhsEmoticonsKeyboard, not served): a set of emoticons cut
// into pages of line x row cells (one cell kept for the delete key when asked), built with its Builder.
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

public class EmoticonPageSetEntity extends PageSetEntity {

    private EmoticonPageSetEntity(Builder builder) {
        super(builder.iconUri);
        int perPage = Math.max(1, builder.line * builder.row - (builder.delBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST ? 1 : 0));
        List<EmoticonEntity> all = builder.emoticonList;
        for (int start = 0; start < all.size(); start += perPage) {
            List<EmoticonEntity> page = new ArrayList<>(all.subList(start, Math.min(all.size(), start + perPage)));
            pageEntityList.add(new EmoticonPageEntity(page, builder.line, builder.row, builder.delBtnStatus, builder.instantiateListener));
        }
    }

    public static class Builder {
        private int line = 3;
        private int row = 7;
        private List<EmoticonEntity> emoticonList = new ArrayList<>();
        private PageViewInstantiateListener<EmoticonPageEntity> instantiateListener;
        private EmoticonPageEntity.DelBtnStatus delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        private String iconUri;

        public Builder setLine(int line) {
            this.line = line;
            return this;
        }

        public Builder setRow(int row) {
            this.row = row;
            return this;
        }

        public Builder setEmoticonList(List<EmoticonEntity> emoticonList) {
            this.emoticonList = emoticonList;
            return this;
        }

        public Builder setIPageViewInstantiateItem(PageViewInstantiateListener<EmoticonPageEntity> listener) {
            instantiateListener = listener;
            return this;
        }

        public Builder setShowDelBtn(EmoticonPageEntity.DelBtnStatus delBtnStatus) {
            this.delBtnStatus = delBtnStatus;
            return this;
        }

        public Builder setIconUri(String iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        public EmoticonPageSetEntity build() {
            return new EmoticonPageSetEntity(this);
        }
    }
}
