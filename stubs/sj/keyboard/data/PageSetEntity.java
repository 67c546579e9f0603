// Replaces sj.keyboard.data.PageSetEntity (XhsEmoticonsKeyboard, not served): a set of emoticon pages with
// its toolbar icon, told apart by a uuid.
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PageSetEntity {
    private final String uuid = UUID.randomUUID().toString();
    final String iconUri;
    final List<EmoticonPageEntity> pageEntityList = new ArrayList<>();

    PageSetEntity(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIconUri() {
        return iconUri;
    }

    public int getPageCount() {
        return pageEntityList.size();
    }

    public List<EmoticonPageEntity> getPageEntityList() {
        return pageEntityList;
    }
}
