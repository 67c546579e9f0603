/*
 * Static helpers for circle posts that hand navigation to RouterUtils: one opens the comment page
 * for a post id, one opens the picture page at a chosen image, and a private helper copies a
 * PostBean into an ImageOrVideoBean.
 */
package cn.net.vellazo.world.module.circle;

import cn.net.vellazo.world.bean.ImageOrVideoBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.utils.RouterUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleStyleUtils {


    public static void clickComment(int tid, int fromType) {
        RouterUtils.getInstance().gotoCommmentPage(tid, fromType, false);
    }

    /**
     * imageIndex is forwarded unchanged, and no range check happens here.
     */
    public static void gotoPictures(PostBean postBean, int imageIndex) {
        //新 图片详情
        RouterUtils.getInstance().gotoNewPicturePage(postBean, imageIndex);
    }

    private static ImageOrVideoBean getImageOrVideoBean(PostBean postBean) {
        ImageOrVideoBean imageOrVideoBean = new ImageOrVideoBean();
        imageOrVideoBean.setAvatar(postBean.getAvatar());
        imageOrVideoBean.setTitle(postBean.getTitle());
        imageOrVideoBean.setCollected(postBean.getCollected());
        imageOrVideoBean.setAdmired(postBean.getAdmired());
        imageOrVideoBean.setTid(postBean.getTid());
        imageOrVideoBean.setNickname(postBean.getNickname());
        imageOrVideoBean.setReply_count(postBean.getReply_count());
        imageOrVideoBean.setContent(postBean.getContent());
        imageOrVideoBean.setSummary(postBean.getSummary());
        imageOrVideoBean.setPub_time(postBean.getPub_time());
        // The resulting image list is never null: a null or empty source list gives an empty list,
        // and a three-image post gives three entries in the same order, each holding only the full
        // and thumbnail URLs.
        List<ImageOrVideoBean.ImageListBean> mList = new ArrayList<>();
        List<PostBean.ImageListBeanX> imageList = postBean.getImage_list();
        if (imageList != null && imageList.size() > 0) {
            for (PostBean.ImageListBeanX imageListBeanX : imageList) {
                ImageOrVideoBean.ImageListBean imageListBean = new ImageOrVideoBean.ImageListBean();
                imageListBean.setImage_url(imageListBeanX.getImage_url());
                imageListBean.setThumb_url(imageListBeanX.getThumb_url());
                mList.add(imageListBean);
            }
        }
        imageOrVideoBean.setImage_list(mList);
        return imageOrVideoBean;
    }
}
