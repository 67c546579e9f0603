/*
 * Serves as one list item of a search page. It carries a circle list, a topic list and a list of
 * plain strings, and it reports its view type from the type field. All three lists and the type
 * have setters, so code can build an item by setting a list and a type.
 */
package cn.net.vellazo.world.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;
import java.util.List;

public class NewSearchMainBean implements IViewItem {
    private List<CircleListBean> circleLists;
    private List<TopicListBean> topicLists;
    private List<String> useLists;
    private int type;

    public List<CircleListBean> getCircleLists() {
        return circleLists;
    }

    public void setCircleLists(List<CircleListBean> circleLists) {
        this.circleLists = circleLists;
    }

    public List<TopicListBean> getTopicLists() {
        return topicLists;
    }

    public void setTopicLists(List<TopicListBean> topicLists) {
        this.topicLists = topicLists;
    }

    public List<String> getUseLists() {
        return useLists;
    }

    public void setUseLists(List<String> useLists) {
        this.useLists = useLists;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the value stored by setType, or 0 if it was never set. Two items left unset
     * therefore report the same type.
     */
    @Override
    public int getIViewItemType() {
        return type;
    }

    /**
     * This is distinct from the nested CircleListBean and TopicListBean in NewSearchResultBean.
     * Those hold different fields under the same simple names.
     */
    public static class CircleListBean {
        private String circleLogo;
        private String circleName;
        /**
         * circle_id is an int here, whereas circle ids in the search-result beans are strings.
         */
        private int circle_id;
        private String leaguerSum;

        public String getCircleLogo() {
            return circleLogo;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public int getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(int circle_id) {
            this.circle_id = circle_id;
        }

        public String getLeaguerSum() {
            return leaguerSum;
        }
    }

    public static class TopicListBean {
        /**
         * topic_id and topic_name both have setters, so topic entries can be created and filled in
         * code.
         */
        private int topic_id;
        private String topic_name;

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }
    }
}
