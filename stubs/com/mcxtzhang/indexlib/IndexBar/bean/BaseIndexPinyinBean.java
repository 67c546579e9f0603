// Replaces com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean (mcxtzhang IndexBar, not served): a list
// item filed under an index tag, the first letter of its target text's pinyin (or a tag set directly for
// items that need no pinyin); its suspension tag titles its group.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;

    /** The text whose pinyin files this item. */
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
