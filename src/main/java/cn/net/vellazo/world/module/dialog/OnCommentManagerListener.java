package cn.net.vellazo.world.module.dialog;

/**
 * Callbacks of the comment manager dialog (and of reply lists that open it) to the screen showing
 * the comments.
 */
public interface OnCommentManagerListener {

    /**
     * 点击回复：被回复人的昵称、评论内容和评论id
     */
    void onDialogReplyClickListener(String name, String content, int pid);

    /**
     * 评论删除成功
     */
    void onDialogDeleteSuccessListener(int pid);

    void onShowLoadingDialog();

    void onDismissLoadingDialog();
}
