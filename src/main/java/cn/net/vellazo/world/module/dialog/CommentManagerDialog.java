/*
 * Shows a comment's author and text with actions to reply, copy, report, delete or cancel, built
 * from either a ReplyCircleDetailBean or a CommentReplyBean. initContent copies pid, name and
 * content from whichever bean was given, and uses the bean's op string to show or hide copy,
 * report and delete. Reply and copy act directly. Report and delete open a loading indicator
 * through OnCommentManagerListener and call CommentManagerDialogPresenter, which answers through
 * the four IView result callbacks. Those callbacks close the indicator, then either show the error
 * or dismiss the dialog after notifying others.
 */
package cn.net.vellazo.world.module.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CommentReplyBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.world.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.module.dialog.mvp.CommentManagerContacts;
import cn.net.vellazo.world.module.dialog.mvp.CommentManagerDialogPresenter;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentManagerDialog extends BaseDialog<CommentManagerContacts.IView, CommentManagerDialogPresenter> implements CommentManagerContacts.IView {

  @BindView(R.id.tv_dialog_comment_manager_report)
  TextView tvReport;
  @BindView(R.id.tv_dialog_comment_manager_delete)
  TextView tvDelete;
  @BindView(R.id.tv_dialog_comment_manager_title)
  TextView tvTitle;
  @BindView(R.id.tv_dialog_comment_manager_reply)
  TextView tvReply;
  @BindView(R.id.tv_dialog_comment_manager_copy)
  TextView tvCopy;

  @BindView(R.id.view_1)
  View mViewReply;
  @BindView(R.id.view_2)
  View mViewCopu;
  @BindView(R.id.view_3)
  View mViewReport;
  @BindView(R.id.view_4)
  View mViewDelete;

  /**
   * Set by whichever constructor was used. The one-argument constructor leaves both beans null, so
   * the title, pid, name and content stay unset.
   */
  private ReplyCircleDetailBean mDetailBean;
  private CommentReplyBean mReplyBean;
  private OnCommentManagerListener mManagerListener;
  private int mPid;
  /**
   * Only the ReplyCircleDetailBean constructor sets this. Otherwise it stays 0, and that 0 is what
   * OnCommentSuccessEvent carries after a delete.
   */
  private int mTid;
  private String mName;
  private String mContent;

  public CommentManagerDialog(Context context) {
    super(context);
  }

  public CommentManagerDialog(Context context, OnCommentManagerListener managerListener, ReplyCircleDetailBean detailBean, int tid) {
    super(context);
    mManagerListener = managerListener;
    this.mDetailBean = detailBean;
    this.mTid = tid;
  }

  public CommentManagerDialog(Context context, OnCommentManagerListener managerListener, CommentReplyBean detailBean) {
    super(context);
    mManagerListener = managerListener;
    this.mReplyBean = detailBean;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_comment_manager;
  }

  @Override
  protected void initContent() {
    String op = null;
    if (mDetailBean != null) {
      // Order matters: the text is set as HTML first, then re-set with smiley spans added to what
      // setHtmlText produced.
      TextViewUtils.setHtmlText(mContext, tvTitle, mDetailBean.getNickname() + ":" + mDetailBean.getContent());
      tvTitle.setText(SmileyParser.getInstance().addScaledSmileySpans(tvTitle.getText()));
      tvTitle.setGravity(Gravity.CENTER_VERTICAL);
      mPid = mDetailBean.getPid();
      mName = mDetailBean.getNickname();
      mContent = mDetailBean.getContent();
      op = mDetailBean.getOp();
    } else if (mReplyBean != null) {
      TextViewUtils.setHtmlText(mContext, tvTitle, mReplyBean.getNickname() + ":" + mReplyBean.getContent());
      tvTitle.setText(SmileyParser.getInstance().addScaledSmileySpans(tvTitle.getText()));
      tvTitle.setGravity(Gravity.CENTER_VERTICAL);
      mPid = mReplyBean.getPid();
      mName = mReplyBean.getNickname();
      mContent = mReplyBean.getContent();
      op = mReplyBean.getOp();
    }
    // op is matched by substring; for example, "2,4" shows copy and delete and hides report. A
    // null or empty op leaves all three as the layout defines them, and the reply row is never
    // changed here.
    if (!TextUtils.isEmpty(op)) {
      if (op.contains("2")) {
        tvCopy.setVisibility(View.VISIBLE);
        mViewCopu.setVisibility(View.VISIBLE);
      } else {
        tvCopy.setVisibility(View.GONE);
        mViewCopu.setVisibility(View.GONE);
      }
      if (op.contains("3")) {
        tvReport.setVisibility(View.VISIBLE);
        mViewReport.setVisibility(View.VISIBLE);
      } else {
        tvReport.setVisibility(View.GONE);
        mViewReport.setVisibility(View.GONE);
      }
      if (op.contains("4")) {
        tvDelete.setVisibility(View.VISIBLE);
        mViewDelete.setVisibility(View.VISIBLE);
      } else {
        tvDelete.setVisibility(View.GONE);
        mViewDelete.setVisibility(View.GONE);
      }
    }

  }

  @Override
  public void onRefreshSuccess(BaseResponse response) {

  }

  @Override
  public void onRefreshFail(BaseResponse response) {

  }

  @Override
  public void onError(String message, boolean isRefresh) {

  }

  @OnClick(R.id.tv_dialog_comment_manager_reply)
  void clickReply() {
    // The dialog dismisses only when a listener exists; without one, the tap does nothing and the
    // dialog stays open.
    if (mManagerListener != null) {
      mManagerListener.onDialogReplyClickListener(mName, mContent, mPid);
      dismiss();
    }
  }

  @OnClick(R.id.tv_dialog_comment_manager_copy)
  void clickCopy() {
    // The success toast and dismiss happen only when the clipboard service is available.
    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("Label", mContent);
    if (cmb != null) {
      //将ClipData内容放到系统剪贴板里。
      cmb.setPrimaryClip(clip);
      ToastUtil.showToast(mContext, "复制成功");
      dismiss();
    }
  }

  @OnClick(R.id.tv_dialog_comment_manager_report)
  void clickReport() {
    // The report targets the comment by its pid, with content_type sent as the fixed value 2.
    Map<String, Object> params = new HashMap<>();
    params.put("content_id", mPid);
    params.put("content_type", 2);
    // The request starts before the loading indicator is shown; both result callbacks close the
    // indicator again.
    mPresenter.reportComment(params);
    if (mManagerListener != null) {
      mManagerListener.onShowLoadingDialog();
    }

  }

  @OnClick(R.id.tv_dialog_comment_manager_delete)
  void clickDelete() {
    Map<String, Object> params = new HashMap<>();
    params.put("pid", mPid);
    // Delete sends only the pid. The loading indicator is shown after the request starts, as with
    // report.
    mPresenter.deleteComment(params);

    if (mManagerListener != null) {
      mManagerListener.onShowLoadingDialog();
    }
  }

  @OnClick(R.id.tv_dialog_comment_manager_cancel)
  void clickCancel() {
    dismiss();
  }

  @Override
  protected CommentManagerDialogPresenter initPresenter() {
    return new CommentManagerDialogPresenter(mContext);
  }

  @Override
  public void onReportCommentSuccess() {
    // The success toast depends on a listener being present, but the dialog is dismissed either
    // way.
    if (mManagerListener != null) {
      ToastUtil.showToast(mContext, "举报成功");
      mManagerListener.onDismissLoadingDialog();
    }
    dismiss();
  }

  @Override
  public void onReportCommentFailure(String msg) {
    // Failures leave the dialog open and show the presenter's message as given.
    if (mManagerListener != null) {
      mManagerListener.onDismissLoadingDialog();
    }
    ToastUtil.showToast(mContext, msg);
  }

  @Override
  public void onDeleteCommentSuccess() {
    // Tracking and both EventBus posts happen only when a listener is present; without one, only
    // the dialog is dismissed. The delete event carries the pid, and the second event carries mTid
    // with 2.
    if (mManagerListener != null) {
      mManagerListener.onDismissLoadingDialog();
      mManagerListener.onDialogDeleteSuccessListener(mPid);
      AnalysysManager.trackCommentPublish(null, null, null, null, null, false, "评论", String.valueOf(mPid), false);
      EventBus.getDefault().post(new OnCommentDeleteSuccessEvent(mPid));
      EventBus.getDefault().post(new OnCommentSuccessEvent(mTid, 2));
    }
    dismiss();
  }

  @Override
  public void onDeleteCommentFailure(String msg) {
    if (mManagerListener != null) {
      mManagerListener.onDismissLoadingDialog();
    }
    ToastUtil.showToast(mContext, msg);
  }

}
