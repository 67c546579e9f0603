/*
 * Adapts an RxJava observer to two callbacks: each emitted item goes to onSuccess, and an error
 * becomes a message for onFailure.
 */
package cn.net.vellazo.world.retrofit;

import cn.net.vellazo.world.retrofit.exception.CustomException;
import cn.net.vellazo.world.retrofit.exception.ResultException;
import cn.net.vellazo.world.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class ServerResponseCallBack<T> extends DisposableObserver<T> {

  public abstract void onSuccess(T response);

  public abstract void onFailure(String msg);

  @Override public void onNext(T response) {
    onSuccess(response);
  }

  @Override public void onError(Throwable e) {
    e.printStackTrace();
    LogUtils.e(e);
    // Server-reported errors already carry a message; any other throwable is first converted by
    // CustomException.handleException.
    if (e instanceof ResultException) {//服务器返回的错误
      ResultException resultException = (ResultException) e;
      onFailure(resultException.getMsg());
    } else {
      CustomException exception = CustomException.handleException(e);
      onFailure(exception.getMessage());
      onError(exception.getMessage());
    }
  }

  /**
   * Completion needs no action, because every item has already been delivered through onSuccess.
   */
  @Override public void onComplete() {

  }

  /**
   * 预留的非服务器错误处理
   */
  private void onError(String message) {
  }
}
