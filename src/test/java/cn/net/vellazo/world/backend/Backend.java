package cn.net.vellazo.world.backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.net.vellazo.backend.BackendStandIn;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.login.LoginsUtil;
import cn.net.vellazo.world.login.mvp.AccountLoginNewContacts;
import cn.net.vellazo.world.login.mvp.AccountLoginNewPresenter;
import cn.net.vellazo.world.login.mvp.ChangePwdNoOldNoPhoneContacts;
import cn.net.vellazo.world.login.mvp.ChangePwdNoOldNoPhonePresenter;
import cn.net.vellazo.world.login.mvp.LoginNewContacts;
import cn.net.vellazo.world.login.mvp.LoginNewPresenter;
import cn.net.vellazo.world.module.circle.mvp.CircleOtherPepplePostFmContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleOtherPepplePostFmPresenter;
import cn.net.vellazo.world.module.dialog.mvp.CommentDialogPresenter;
import cn.net.vellazo.world.module.dialog.mvp.ICommentDialog;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.mvp.ExtractContacts;
import cn.net.vellazo.world.module.mine.mvp.ExtractPresenter;
import cn.net.vellazo.world.module.mine.mvp.GChangeContacts;
import cn.net.vellazo.world.module.mine.mvp.GChangePresenter;
import cn.net.vellazo.world.module.post.mvp.PostEditContacts;
import cn.net.vellazo.world.module.post.mvp.PostEditPresenter;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Test side of the backend stand-in: {@code Backend.start()}, an account made through the login
 * presenters, waiting on the main looper for a real round trip, and a view that records what a
 * presenter hands it.
 */
public final class Backend {

    private static BackendStandIn backend;
    /** The app's tasks on the io scheduler (its requests run there and hand their replies to the main looper) not yet run or dropped. */
    private static final AtomicInteger IO_TASKS = new AtomicInteger();
    private static final Function<Scheduler, Scheduler> COUNTED = Counted::new;

    private Backend() {
    }

    public static BackendStandIn start() {
        counted();
        return backend = BackendStandIn.start();
    }

    public static void stop() {
        backend.stop();
    }

    public static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Runs the main looper until the condition holds (a reply came and was shown) and the replies still coming have come,
     * at most 20 s. A screen may ask twice: the first reply may meet the condition while the other is on its way; what the
     * test reads or does next comes after both. Replies have all come when no task is left on the io scheduler (where the
     * app's requests run and hand their replies to the main looper) and the main looper is idle.
     */
    public static void until(String what, BooleanSupplier done) {
        counted();
        long end = System.currentTimeMillis() + 20000;
        boolean held = false;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if ((held = held || done.getAsBoolean()) && IO_TASKS.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("not within 20 s: " + what + (held ? " (replies still coming)" : ""));
    }

    /** Counts the io scheduler's tasks (again after a test reset RxJavaPlugins; not while a test puts its own scheduler there). */
    private static void counted() {
        if (RxJavaPlugins.getIoSchedulerHandler() == null) RxJavaPlugins.setIoSchedulerHandler(COUNTED);
    }

    /** The io scheduler, counting each task in IO_TASKS from its scheduling until it has run or was dropped. */
    private static final class Counted extends Scheduler {
        private final Scheduler io;

        Counted(Scheduler io) {
            this.io = io;
        }

        @Override
        public Worker createWorker() {
            Worker worker = io.createWorker();
            Set<Object> open = ConcurrentHashMap.newKeySet(); // its tasks not yet run or dropped
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    Object task = new Object();
                    IO_TASKS.incrementAndGet();
                    open.add(task);
                    Runnable end = () -> {
                        if (open.remove(task)) IO_TASKS.decrementAndGet();
                    };
                    Disposable scheduled = worker.schedule(() -> {
                        try {
                            run.run();
                        } finally {
                            end.run();
                        }
                    }, delay, unit);
                    if (scheduled.isDisposed()) end.run(); // done already, or refused by a disposed worker
                    return new Disposable() {
                        @Override
                        public void dispose() {
                            scheduled.dispose();
                            end.run();
                        }

                        @Override
                        public boolean isDisposed() {
                            return scheduled.isDisposed();
                        }
                    };
                }

                @Override
                public void dispose() {
                    worker.dispose();
                    for (Object task : open) if (open.remove(task)) IO_TASKS.decrementAndGet();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    /** The next start of this service by the app; Umeng push starts its channel service in between when it likes. */
    public static Intent startedService(Class<?> service) {
        Intent[] found = new Intent[1];
        until(service.getSimpleName() + " started", () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) return (found[0] = i) != null;
            }
            return false;
        });
        return found[0];
    }

    /** Exchanges G coins for jewels and withdraws the given packages, as the wallet's presenters do. */
    public static void withdraw(Context ctx, int gcoin, int... packageIds) {
        View<GChangeContacts.IView> coins = new View<>(GChangeContacts.IView.class);
        GChangePresenter exchange = new GChangePresenter(ctx);
        exchange.attachView(coins.view);
        Map<String, Object> m = new HashMap<>();
        m.put("gcoin", gcoin);
        exchange.getGBChange(m);
        coins.await("onSuccessGetGBChange");
        View<ExtractContacts.IView> extract = new View<>(ExtractContacts.IView.class);
        ExtractPresenter presenter = new ExtractPresenter(ctx);
        presenter.attachView(extract.view);
        for (int packageId : packageIds) {
            Map<String, Object> p = new HashMap<>();
            p.put("packageId", packageId);
            presenter.getWithDraw(p);
            extract.await("onSuccessGetWithDraw");
        }
    }

    /** Signs in by phone + SMS code as the login screen does (the first time makes the account). */
    public static UserBean signIn(Context ctx, String phone) {
        View<AccountLoginNewContacts.IView> login = new View<>(AccountLoginNewContacts.IView.class);
        AccountLoginNewPresenter presenter = new AccountLoginNewPresenter(ctx);
        presenter.attachView(login.view);
        presenter.getVerity(map("mobile", phone, "msgType", "1"));
        login.await("onSuccessGetVerity");
        presenter.loginPhone(map("mobile", phone, "verifyCode", backend.smsCode(phone)));
        BaseResponse<UserBean> signedIn = login.await("onSuccessPhoneLogin");
        LoginsUtil.saveUserInfo(ctx, signedIn.getResult());
        return signedIn.getResult();
    }

    /** Signs in with WeChat as the login screen does once WeChat gave this code (the first time makes an account without phone); saves nothing. */
    public static UserBean wechatSignIn(Context ctx, String code) {
        View<LoginNewContacts.IView> wechat = new View<>(LoginNewContacts.IView.class);
        LoginNewPresenter presenter = new LoginNewPresenter(ctx);
        presenter.attachView(wechat.view);
        presenter.loginWechat(map("code", code));
        return wechat.<BaseResponse<UserBean>>await("onSuccessWechatLogin").getResult();
    }

    /** Makes an account by phone + SMS code and sets its password, as the login screens do; signs out. */
    public static void register(Context ctx, String phone, String password) {
        signIn(ctx, phone);
        View<ChangePwdNoOldNoPhoneContacts.IView> pwd = new View<>(ChangePwdNoOldNoPhoneContacts.IView.class);
        ChangePwdNoOldNoPhonePresenter pwdPresenter = new ChangePwdNoOldNoPhonePresenter(ctx);
        pwdPresenter.attachView(pwd.view);
        pwdPresenter.getVerity(map("mobile", phone, "msgType", "3"));
        pwd.await("onSuccessGetVerity");
        pwdPresenter.getChangePwdNoOldNoPhone(map("authCode", backend.smsCode(phone), "mobile", phone,
                "password", password, "userId", String.valueOf(UserInfoControl.getUserId())));
        pwd.await("onSuccessChangePwdNoOldNoPhone");
        UserInfoControl.logout();
    }

    /** The signed-in user's posts, as the user's own posts page asks for them. */
    public static List<PostBean> myPosts(Context ctx) {
        View<CircleOtherPepplePostFmContacts.IView> mine = new View<>(CircleOtherPepplePostFmContacts.IView.class);
        CircleOtherPepplePostFmPresenter presenter = new CircleOtherPepplePostFmPresenter(ctx);
        presenter.attachView(mine.view);
        presenter.getMyPostListData(new HashMap<>());
        return mine.<BaseResponse<List<PostBean>>>await("onSuccessPostList").getResult();
    }

    /**
     * Taps as a user would, a moment after the last route (PreventContinuousInterceptor drops a route within
     * 500 ms of the previous one), and returns the activity the tap started.
     */
    public static Intent opened(Runnable tap) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // drops what was started before
        }
        Thread.sleep(600);
        tap.run();
        Intent[] opened = new Intent[1];
        until("an activity started", () -> (opened[0] = app.getNextStartedActivity()) != null);
        return opened[0];
    }

    /** Signs in and publishes a post with this title as the post editor sends it; returns the author. */
    public static UserBean publish(Context ctx, String phone, String title) {
        UserBean me = signIn(ctx, phone);
        post(ctx, title, 0);
        return me;
    }

    /** Posts as the signed-in user, as the post editor sends it (in that circle when circleId > 0); answers its tid. */
    public static int post(Context ctx, String title, int circleId) {
        View<PostEditContacts.IView> edit = new View<>(PostEditContacts.IView.class);
        PostEditPresenter presenter = new PostEditPresenter(ctx);
        presenter.attachView(edit.view);
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", UserInfoControl.getUserToken())
                .addFormDataPart("function_code", "1").addFormDataPart("title", title).addFormDataPart("content", "内容");
        if (circleId > 0) parts.addFormDataPart("circle_id", String.valueOf(circleId));
        presenter.submitEdit(parts.build().parts());
        BaseResponse<?> posted = edit.await("onRefreshSuccess");
        return ((Number) ((Map<?, ?>) posted.getResult()).get("tid")).intValue();
    }

    /** The signed-in user comments on a post as the comment dialog sends it. */
    public static void comment(Context ctx, int tid, String content) {
        View<ICommentDialog.IView> dialog = new View<>(ICommentDialog.IView.class);
        CommentDialogPresenter presenter = new CommentDialogPresenter(ctx);
        presenter.attachView(dialog.view);
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(tid));
        params.put("content", content);
        presenter.replyThread(params);
        dialog.await("onSuccessComment");
    }

    /** A view of the given contract interface that records each call's arguments by method name. */
    public static final class View<V> {
        public final V view;
        private final Map<String, Object[]> calls = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public View(Class<V> type) {
            view = (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> record(m, a));
        }

        private Object record(Method m, Object[] a) {
            calls.put(m.getName(), a == null ? new Object[0] : a);
            Class<?> r = m.getReturnType();
            return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : null;
        }

        /** Runs the main looper until the presenter called one of the named methods; returns its first argument. */
        @SuppressWarnings("unchecked")
        public <T> T await(String... names) {
            Object[][] got = new Object[1][];
            until(java.util.Arrays.asList(names).toString(), () -> {
                for (String n : names) {
                    if ((got[0] = calls.remove(n)) != null) return true;
                }
                Object[] err = calls.containsKey("onError") ? calls.remove("onError") : calls.remove("onLoadError");
                if (err != null) fail("request failed: " + java.util.Arrays.toString(err));
                return false;
            });
            return got[0].length == 0 ? null : (T) got[0][0];
        }
    }
}
