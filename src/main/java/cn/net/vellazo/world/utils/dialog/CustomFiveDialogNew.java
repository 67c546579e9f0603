/*
 * Builds a full-width dialog whose content depends on the view_mode of a TkDataBean:
 * createFiveDialog inflates one shared layout, looks up all its views, then a switch hides, fills
 * and wires views for one of six modes. Modes 0 and 1 only show a toast and hide the content
 * container; modes 2 to 5 show the container as a banner, text card, two-button card or image card
 * with a button. Taps go to the Builder's DialogClickListener, which is read at tap time, so it
 * may be set before or after createFiveDialog. The caller shows the returned dialog and, except
 * for the mode-2 banner image, must dismiss it from its listener.
 */
package cn.net.vellazo.world.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TkDataBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.bumptech.glide.Glide;

public class CustomFiveDialogNew extends Dialog {

    public CustomFiveDialogNew(Context context) {
        super(context);
    }

    public CustomFiveDialogNew(Context context, int theme) {
        super(context, theme);
    }

    protected CustomFiveDialogNew(Context context, boolean cancelable,
                                  OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Each createFiveDialog call replaces mDialog, mtkdataBean and every view field, so one
     * Builder holds only its latest dialog; the mode-2 image handler dismisses whatever mDialog
     * holds at tap time.
     */
    public static class Builder {
        /**
         * Unset by default; every forwarding handler checks it for null, so taps before it is set
         * do nothing.
         */
        DialogClickListener dialogClickListener;

        public void setDialogClickListener(DialogClickListener dialogClickListener) {
            this.dialogClickListener = dialogClickListener;
        }

        private Activity activity;
        public CustomFiveDialogNew mDialog;
        private TextView mdialog_title;
        private TextView mdialog_mid_message;
        private ImageView mdialog_mid_image;
        private TextView mmidd_submit;
        private LinearLayout mdialog_bottom1;
        private LinearLayout mdialog_bottom2;
        private RelativeLayout mdialog_five;
        private TextView mleftpush_botton;
        private TextView mrightpush_botton;
        private ImageView mdialog_close;
        private LinearLayout mdialog_mid;

        private ImageView mdialogbackgrou_image;
        TkDataBean mtkdataBean;
        private LocalBroadcastManager localBroadcastManager;


        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Precondition: mtkdataBean must be non-null, since its view mode is read immediately;
         * activity is the dialog's context and also the context for Glide and the mode-0 toast.
         */
        public CustomFiveDialogNew createFiveDialog(TkDataBean mtkdataBean) {
            this.mtkdataBean = mtkdataBean;
            mDialog = new CustomFiveDialogNew(activity, R.style.Dialog);
            final Window window = mDialog.getWindow();
            window.setContentView(R.layout.dialog_interfc_xin);
            // Width fills the screen and height wraps the content, so modes that hide rows make
            // the dialog shorter.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside taps never dismiss; the back key still cancels, since cancelable is left at
            // the Dialog default.
            mDialog.setCanceledOnTouchOutside(false);

            mdialog_title = (TextView) window.findViewById(R.id.dialog_title);
            mdialog_mid_message = (TextView) window.findViewById(R.id.dialog_mid_message);
            mdialog_mid_image = (ImageView) window.findViewById(R.id.dialog_mid_image);
            mdialog_bottom1 = (LinearLayout) window.findViewById(R.id.dialog_bottom1);
            mmidd_submit = (TextView) window.findViewById(R.id.midd_submit);


            mdialog_bottom2 = (LinearLayout) window.findViewById(R.id.dialog_bottom2);
            mdialog_five = (RelativeLayout) window.findViewById(R.id.dialog_five);
            mleftpush_botton = (TextView) window.findViewById(R.id.leftpush_botton);
            mrightpush_botton = (TextView) window.findViewById(R.id.rightpush_botton);
            mdialog_close = (ImageView) window.findViewById(R.id.dialog_close);

            mdialogbackgrou_image = (ImageView) window.findViewById(R.id.dialogbackgrou_image);
            mdialog_mid = (LinearLayout) window.findViewById(R.id.dialog_mid);


            localBroadcastManager = LocalBroadcastManager.getInstance(activity);
            Log.d("lscxd", "View_mode" + this.mtkdataBean.getView_mode());
            // Values outside 0 to 5 fall to default, leaving the layout exactly as inflated with
            // no click handlers attached.
            switch (this.mtkdataBean.getView_mode()) {
                //消失
                case 0:
                    // Mode 0 shows the message as a platform Toast; the dialog is still built and
                    // returned, only its content container is hidden.
                    mdialog_five.setVisibility(View.GONE);
                    Toast.makeText(activity, this.mtkdataBean.getMessage(), Toast.LENGTH_SHORT).show();

                    break;
                //消失
                case 1:
                    // Mode 1 matches mode 0 but sends the message through CustomToast, which is
                    // given no Context here.
                    mdialog_five.setVisibility(View.GONE);
                    CustomToast.show(this.mtkdataBean.getMessage());
                    break;
                case 2:
                    // Mode 2 is an image banner: title, message, middle image, middle row and
                    // two-button row are hidden so the background image carries the content.
                    mdialog_five.setVisibility(View.VISIBLE);
                    mdialog_mid.setVisibility(View.GONE);
                    mdialog_title.setVisibility(View.GONE);
                    mdialog_mid_message.setVisibility(View.GONE);
                    mdialog_mid_image.setVisibility(View.GONE);
                    mdialog_bottom2.setVisibility(View.GONE);

                    mdialog_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialogClickListener != null) {
                                // Close only notifies the listener; it does not dismiss, so the
                                // listener must call dismiss itself.
                                dialogClickListener.setOnCliCancleck(v);
                            }
                        }
                    });

                    // A null URL skips loading, keeping whatever the layout sets for this
                    // ImageView.
                    if (this.mtkdataBean.getImage_url() != null) {
                        Glide.with(activity).load(this.mtkdataBean.getImage_url())
                                .into(mdialogbackgrou_image);
                    }
                    mdialogbackgrou_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap routes by login state: a null or empty token opens login,
                            // otherwise intentSelf is called with the activity; either way the
                            // dialog is then dismissed.
                            if (TextUtils.isEmpty(UserInfoControl.getUserToken())) {
                                RouterUtils.getInstance().launchLogin();
                            } else {
                                RouterUtils.getInstance().intentSelf(activity);
                            }
                            mDialog.dismiss();

                        }
                    });
                    break;
                case 3:
                    // Mode 3 is a text card over the background image: title at 24 and message at
                    // 12 scaled pixels, both white and the message centered, with the two-button
                    // row and middle image hidden and the single-button row left as the layout
                    // sets it.
                    mdialog_five.setVisibility(View.VISIBLE);
                    mdialog_five.setBackgroundColor(Color.WHITE);
                    mdialog_title.setText(this.mtkdataBean.getTitle());
                    mdialog_mid_message.setText(this.mtkdataBean.getMessage());
                    mdialog_mid_message.setGravity(Gravity.CENTER);

                    mdialog_title.setTextColor(Color.WHITE);
                    mdialog_title.setTextSize(24);

                    mdialog_mid_message.setTextSize(12);
                    mdialog_mid_message.setTextColor(Color.WHITE);

                    mdialog_bottom2.setVisibility(View.GONE);
                    mdialog_close.setVisibility(View.VISIBLE);
                    mdialog_mid_image.setVisibility(View.GONE);

                    mdialog_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialogClickListener != null) {
                                dialogClickListener.setOnCliCancleck(v);
                            }
                        }
                    });
                    if (this.mtkdataBean.getImage_url() != null) {
                        Glide.with(activity).load(this.mtkdataBean.getImage_url())
                                .into(mdialogbackgrou_image);
                    }

                    break;
                case 4:
                    // Mode 4 is a two-button card: the single-button row and middle image are
                    // hidden, the right button takes btn_title, and the left button keeps its
                    // layout text.
                    mdialog_five.setVisibility(View.VISIBLE);
                    mdialog_five.setBackgroundColor(Color.WHITE);
                    mdialog_title.setText(this.mtkdataBean.getTitle());
                    mdialog_mid_message.setText(this.mtkdataBean.getMessage());

                    mdialog_mid_image.setVisibility(View.GONE);
                    mdialog_bottom1.setVisibility(View.GONE);
                    mdialog_bottom2.setVisibility(View.VISIBLE);
                    mrightpush_botton.setText(this.mtkdataBean.getBtn_title());
                    // Close and both buttons all call setOnCliCancleck, so the listener tells them
                    // apart by the tapped View's id (dialog_close, rightpush_botton,
                    // leftpush_botton).
                    mdialog_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialogClickListener != null) {
                                dialogClickListener.setOnCliCancleck(v);
                            }
                        }
                    });
                    mrightpush_botton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialogClickListener != null) {
                                dialogClickListener.setOnCliCancleck(v);
                            }
                        }
                    });

                    mleftpush_botton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (dialogClickListener != null) {
                                dialogClickListener.setOnCliCancleck(v);
                            }
                        }
                    });
                    break;
                //有关闭按钮
                case 5:
                    // Mode 5 is an image card with a single submit button: title at 18, message at
                    // 15 and centered, the middle image loaded through
                    // GlideUtils.loadCornerImageView, and the two-button row hidden.
                    mdialog_five.setVisibility(View.VISIBLE);
                    mdialog_five.setBackgroundColor(Color.WHITE);
                    mdialog_title.setText(this.mtkdataBean.getTitle());
                    mdialog_title.setTextSize(18);
                    mdialog_mid_message.setText(this.mtkdataBean.getMessage());
                    mdialog_mid_message.setGravity(Gravity.CENTER);
                    mdialog_mid_message.setTextSize(15);
                    mdialog_mid_image.setVisibility(View.VISIBLE);
                    GlideUtils
                            .loadCornerImageView(activity, mdialog_mid_image, this.mtkdataBean.getImage_url(), 3);


                    mmidd_submit.setText(this.mtkdataBean.getBtn_title());
                    mmidd_submit.setTextSize(15);

                    mdialog_close.setVisibility(View.VISIBLE);
                    mdialog_bottom1.setVisibility(View.VISIBLE);
                    mdialog_bottom2.setVisibility(View.GONE);

                    // Submit is the only control in any mode that calls setOnGoNextClick; like
                    // close below, it leaves the dialog open.
                    mmidd_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialogClickListener != null) {
                                dialogClickListener.setOnGoNextClick(v);
                            }
                        }
                    });


                    mdialog_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialogClickListener != null) {
                                dialogClickListener.setOnCliCancleck(v);
                            }


                        }
                    });


                    break;


                default:
                    break;
            }
            // Returned unshown in every mode, including 0 and 1 where the message already went to
            // a toast.
            return mDialog;
        }


    }


    /**
     * Callbacks for taps on the built dialog; each receives the tapped View.
     */
    public interface DialogClickListener {
        void setOnGoNextClick(View view);

        void setOnCliCancleck(View view);

        void setOnSubmitClick(View view);

    }
}
