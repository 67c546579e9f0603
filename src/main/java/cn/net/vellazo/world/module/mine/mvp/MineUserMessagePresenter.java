/*
 * Backs the user profile screen: three requests (initial data, profile changes, avatar upload) are
 * each built from a string map by RequestBodyUtils, sent with startHttpTask, and passed to the
 * view if one is attached. Server responses go to the matching onSuccess callback as they are, and
 * transport failures go to onError with the flag set to true. compressReSave prepares an image
 * before upload: it re-encodes a file as JPEG, lowering quality until it fits about 300 KB, and
 * writes the bytes to a new file from createCameraFile.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MineUserMessageInitBean;
import cn.net.vellazo.world.bean.ModifyUserInformationBean;
import cn.net.vellazo.world.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class MineUserMessagePresenter extends MineUserMessageContacts.AbPresenter {
	/**
	 * Kept so that compressReSave can hand it to createCameraFile, which needs it for the app
	 * files directory when external storage is not mounted.
	 */
	private Context context;

	public MineUserMessagePresenter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void uploadPhotoAsAvatar(Map<String, String> map) {
		startHttpTask(createApiRequestServiceLogin().getUpLoadPhotoAsAvatarData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<UpLoadPhotoAsAvatarBean>>() {
			@Override
			public void onSuccess(BaseResponse<UpLoadPhotoAsAvatarBean> response) {
				if (mView != null){
					mView.onSuccessUpLoadPhotoAsAvatar(response);
				}
			}

			@Override
			public void onFailure(String errorCode) {
				if (mView != null){
					mView.onError(errorCode,true);
				}
			}
		});
	}

	@Override
	public void modifyUserInformation(Map<String, String> map) {
		startHttpTask(createApiRequestServiceLogin().getModifyUserInformationData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<ModifyUserInformationBean>>() {
			@Override
			public void onSuccess(BaseResponse<ModifyUserInformationBean> response) {
				if (mView != null){
					mView.onSuccessModifyUserInformation(response);
				}
			}

			@Override
			public void onFailure(String errorCode) {
				if (mView != null){
					mView.onError(errorCode,true);
				}
			}
		});
	}

	@Override
	public void mineUserMessageInit(Map<String, String> map) {
		startHttpTask(createApiRequestServiceLogin().userMessageInit(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<MineUserMessageInitBean>>() {
			@Override
			public void onSuccess(BaseResponse<MineUserMessageInitBean> response) {
				// Like the other two calls, the response is passed on whether or not it is
				// successful.
				if (mView != null) {
					mView.onSuccessUserMessageInit(response);
				}
			}

			@Override
			public void onFailure(String errorCode) {
				if (mView != null){
					mView.onError(errorCode,true);
				}
			}
		});
	}

	/**
	 * Picks the cameraPic folder on external storage if it is mounted, or under the app's files
	 * directory if not. It creates the folder if needed and returns the absolute path of a file
	 * named by the current time in milliseconds.
	 */
	private String createCameraFile(Context context) {
		File fromFile;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			fromFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "cameraPic");
		} else {
			fromFile = new File(context.getFilesDir().getPath() + File.separator + "cameraPic");
		}
		if (!fromFile.exists()) {
			fromFile.mkdir();
		}
		// The millisecond timestamp keeps names distinct between calls, for example
		// 1700000000000.png, so a new compressed image does not overwrite an earlier one.
		File tempFile = new File(fromFile, System.currentTimeMillis() + ".png");
		try {
			if (tempFile.exists()) {
				tempFile.delete();
			} else {
				tempFile.createNewFile();
			}
			return tempFile.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only when creating the file throws. The empty path then makes the
		// FileOutputStream in compressReSave fail, so that method returns null.
		return "";
	}

	/**
	 * Returns "" if the file cannot be decoded as a bitmap, null if writing fails, and otherwise
	 * the path of the new JPEG.
	 */
	public String compressReSave(String path) {
		Bitmap noCompressBitmap = BitmapFactory.decodeFile(path);
		if (noCompressBitmap == null) {
			return "";
		} else {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The first encoding at quality 100 sets the baseline size. The loop below runs only
			// if that result is over the limit.
			noCompressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// Each pass encodes at the current quality, then lowers it by 10 down to 10 and then
			// by 5. When it reaches 5 the loop breaks, so the attempts are 90, 80, …, 10: at most
			// nine, and the lowest quality used is 10.
			int quality = 90;
			//大于300KB就需要压缩质量
			while (baos.toByteArray().length / 1024 > 300) {
				//清空输出流
				baos.reset();
				noCompressBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
				//控制压缩次数
				if (quality > 10) {
					quality -= 10;
				} else {
					quality -= 5;
				}
				// 循环次数上限
				if (quality == 5) {
					break;
				}
			}
			// The path comes from createCameraFile, which already created the file.
			// FileOutputStream replaces its contents with the final compressed bytes.
			String cameraFilePath = createCameraFile(context);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(cameraFilePath);
				fos.write(baos.toByteArray());
				fos.close();
				return cameraFilePath;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
