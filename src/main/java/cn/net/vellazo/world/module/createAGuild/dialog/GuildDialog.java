/*
 * Dialog with a preselected next button and a jump control. A click on either one calls the
 * matching GuildDialogListener method when a listener is set, and then dismisses the dialog.
 * nextBtn and both clicks are wired by GuildDialog_ViewBinding.
 */
package cn.net.vellazo.world.module.createAGuild.dialog;

import android.content.Context;
import android.widget.Button;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.mvp.BaseMvp;

public class GuildDialog extends BaseDialog {
    Button nextBtn;

    GuildDialogListener     mGuildDialogListener;


    public GuildDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        nextBtn.setSelected(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_a_guild_dialog;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    /**
     * The listener runs before dismiss, while the dialog is still showing.
     */
    void nextPost() {
        if (mGuildDialogListener != null) {
            mGuildDialogListener.post();
        }
        // Dismisses even when no listener is set, so a click always closes the dialog.
        dismiss();
    }

    void jump(){
        if (mGuildDialogListener != null) {
            mGuildDialogListener.jump();
        }
        dismiss();
    }

    public interface GuildDialogListener {
        void post();
        void jump();
    }

    public void setGuildDialogListener(GuildDialogListener mGuildDialogListener) {
        this.mGuildDialogListener = mGuildDialogListener;
    }
}
