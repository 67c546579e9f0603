/*
 * Supplies the starting data for editing a device comment: the existing grade and text, plus a
 * list of tags, each with a name and an int id.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class MyPhoneEditInitBean {
    /**
     * commentDto stays null unless set from outside, so callers reading its grade or content
     * should check it first.
     */
    private CommentDtoBean commentDto;
    private List<TagListBean> tagList;

    public CommentDtoBean getCommentDto() {
        return commentDto;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public static class CommentDtoBean {
        private int grade;
        private String content;

        public int getGrade() {
            return grade;
        }

        public String getContent() {
            return content;
        }
    }

    public static class TagListBean {
        private String tag_name;
        private int tag_id;

        public String getTag_name() {
            return tag_name;
        }

        public int getTag_id() {
            return tag_id;
        }
    }
}
