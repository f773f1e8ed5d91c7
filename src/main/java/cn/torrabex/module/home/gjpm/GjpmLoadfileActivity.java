/*
 * Shows the downloadable files attached to one public-building floor-plan record and lets the user
 * view, download and share them. onCreate reads the record id from the intent, and netData posts
 * it with the stored user id, parsing the JSON reply into the list that operationData binds to the
 * RecyclerView. Item taps go to opeanFile for a copy already on storage, or to loadFile. loadFile
 * sends .jpg links through OkGo into the gallery and other links through a HttpURLConnection
 * worker thread into the app's external files folder. Worker threads report back through the
 * main-thread handler by message code, and the share sheet sends whatever file1 holds to WeChat or
 * QQ.
 */
package cn.torrabex.module.home.gjpm;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.GjpmLoadFileItemAdapter;
import cn.torrabex.bean.GjpmLoadFileListbean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.utils.FileSizeUtil;
import cn.torrabex.utils.HaveCheckDialog;
import cn.torrabex.utils.ShareUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Also acts as the click listener for the three views of the share sheet built in handleMessage;
 * see onClick.
 */
public class GjpmLoadfileActivity extends AppCompatActivity implements View.OnClickListener {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.progress_view)
	ProgressBar progressView;
	/**
	 * Both values are read once, when the activity object is constructed; uid goes into the list
	 * request and uname is passed to netData.
	 */
	String uname = SharedPreferenceUtil.getStringData("userName");
	String uid = SharedPreferenceUtil.getStringData("userId");
	String mainid;//文件所属信息ID
	String mFileRelativeUrl;
	String downLink;
	/**
	 * Name of the item last tapped, set before either view or download runs; it becomes the
	 * chooser title and the WeChat share title.
	 */
	String fileName;
	List<GjpmLoadFileListbean> loadFileListbeans;
	GjpmLoadFileItemAdapter gjpmloadFileListAdapter;
	/**
	 * Position of the previous download request, -1 until the first one; loadFile compares against
	 * it to set jl to "0" for a new item or "1" for a repeat.
	 */
	int pos = -1;
	private ProgressDialog mProgressDialog;
	/**
	 * Absolute path of the last image saved by OkGo; being static, it is shared by every instance
	 * of this activity.
	 */
	private static String mBasePath;
	private Dialog dialog;
	String filePath;
	private View inflate;
	private LinearLayout llWx;
	private LinearLayout llqq;
	private TextView tvDismiss;
	/**
	 * Message codes for handler; worker threads post these so that dialogs and intents run on the
	 * main thread.
	 */
	public static final int DOWNLOAD_SUCCESS = 1;
	public static final int DOWNLOAD_ERROR = 2;
	public static final int DOWNLOAD_SUCCESS_HAVE_FILE = 3;
	public static final int OPEAN_FILE = 0;
	private static final int REQUEST_CODE_PERMISSION_SD = 101;
	private static final int REQUEST_CODE_SAVE_IMG = 10;
	private Context context;
	List<String> list;
	/**
	 * The file most recently found, downloaded or opened; the share sheet and its WeChat and QQ
	 * actions act on this one.
	 */
	private File file1;
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * Static, so the registration made by the most recently created activity is the one
	 * shareFileToWeiXin uses.
	 */
	public static IWXAPI mIWXAPI;
	int money;
	String jl = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gjpm_loadfile);
		ButterKnife.bind(this);
		tvName.setText("公建平面");
		StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
		regToWx();
		// Asks for storage read and write up front; rationaleListener supplies the explanation
		// dialog when one is due.
		AndPermission.with(this).requestCode(REQUEST_CODE_PERMISSION_SD).permission(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE).rationale(rationaleListener).send();
		context = this;
		//获取上一个界面传送过来的值
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Set only when the intent carries extras; without them the list is never requested.
			mainid = extras.getString("mainid");
			money = extras.getInt("money");
			netData(mainid, uname);
		}

	}

	/**
	 * Must run before any share, since shareFileToWeiXin calls isWXAppInstalled and sendReq on
	 * this instance.
	 */
	private void regToWx() {
		mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
		mIWXAPI.registerApp(APP_ID);
	}

	@OnClick(R.id.iv_back)
	public void onViewClicked() {
		finish();
	}

	private void netData(String id, String name) {
		// The spinner stays up and the list stays hidden until a reply arrives.
		progressView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("uid", uid);
		OkHttpUtils
				.post()
				.params(map)
				.url("https://www.api-host.example/API_System/api_Android/archData/ad_GongJian/getDownFileList.ashx")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Log.e("waa", "--公建平面获取文件下载列表：" + e);
					}

					@Override
					public void onResponse(String response, int id) {
						Log.e("waa", "**公建平面获取文件下载列表：" + response);
						progressView.setVisibility(View.GONE);
						recyclerView.setVisibility(View.VISIBLE);
						// Expects a JSON array of items; the TypeToken gives Gson the generic List
						// type, which a plain class literal cannot carry.
						loadFileListbeans = new Gson().fromJson(response, new TypeToken<List<GjpmLoadFileListbean>>() {
						}.getType());
						operationData();

					}
				});
	}

	private void operationData() {
		gjpmloadFileListAdapter = new GjpmLoadFileItemAdapter(this, loadFileListbeans);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(gjpmloadFileListAdapter);
		// The adapter reports the tapped position plus an action label: "查看" (view) opens a local
		// copy, and "下载" (download) fetches a copy or reuses an existing one.
		gjpmloadFileListAdapter.setOnClickitem(new ITeamWorkImpl() {
			@Override
			public void onTeanWorkListener(int position, String type) {
				fileName = loadFileListbeans.get(position).getFilename();
				if (type.equals("查看")) {
					opeanFile(fileName, 1);
				}
				if (type.equals("下载")) {
					loadFile(position);
				}

			}

			@Override
			public void onBuyListener(int position) {

			}
		});
	}

	/**
	 * Looks for a file of that name in the external storage root and opens it if found; otherwise
	 * it downloads, images via OkGo into that same root and other files via downFile.
	 */
	private void loadFile(int position) {
		File filea = new File(Environment.getExternalStorageDirectory(), "");
		File[] l = filea.listFiles();
		list = new ArrayList<>();
		// l is null when the directory cannot be listed, and the loop then leaves list empty.
		for (int i = 0; l != null && i < l.length; i++) {
			list.add(l[i].getName());
		}
		String s = loadFileListbeans.get(position).getFilename();
		String fileName;
		// Image names get a second extension; for example, "plan.jpg" is looked up and saved as
		// "plan.jpg.jpg", the same rule opeanFile applies when ls is 1.
		if (s.endsWith(".jpg")) {
			fileName = s+".jpg";
		}else {
			fileName = s;
		}
			for (int i = 0; i < list.size(); i++) {
				if (fileName.equals(list.get(i))) {
					opeanFile(fileName,0);
					return;
				}

			}

			if (pos != position) {
				jl = "0";

			} else {
				jl = "1";
			}
			mFileRelativeUrl = loadFileListbeans.get(position).getFilepath();
			pos = position;
			// Server paths are relative, so the host is prepended here; the relative path itself
			// is kept in mFileRelativeUrl.
			downLink = "https://www.api-host.example" + loadFileListbeans.get(position).getFilepath();
			if (downLink.endsWith(".jpg")) {
					List<String> permissionList = new ArrayList<>();
					// Writing to the storage root needs WRITE_EXTERNAL_STORAGE at runtime; if it
					// is missing, the download continues in onRequestPermissionsResult under
					// request code 1.
					if (ContextCompat.checkSelfPermission(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					}
					if (!permissionList.isEmpty()) {
						String[] permissions = permissionList.toArray(new String[permissionList.size()]);
						ActivityCompat.requestPermissions(this, permissions, 1);
					} else {
						//请求多文件下载
						downloadFile(this, downLink, Environment.getExternalStorageDirectory() + "", fileName, mFileRelativeUrl);
					}

			} else {
				downFile(downLink);
			}
		}

	/**
	 * ls is 1 for a view tap, which passes the raw name, and 0 from loadFile, which has already
	 * added the extension. For example, "plan.jpg" becomes "plan.jpg.jpg" with ls 1 and stays
	 * unchanged with ls 0. Nothing happens if the file does not exist.
	 */
	private void opeanFile(String fileName, int ls) {
		String fileName1 =fileName;
		if (fileName.endsWith(".jpg")&&ls==1) {
			fileName1 = fileName+".jpg";
		}

		file1 = new File(Environment.getExternalStorageDirectory(), getFileName(fileName1));
		// The existence check runs off the main thread, and the result goes to handler, which
		// starts the viewer.
		new Thread() {
			@Override
			public void run() {
				if (file1.exists()) {
					Message obtain = Message.obtain();
					obtain.obj = file1;
					obtain.what = OPEAN_FILE;
					handler.sendMessage(obtain);
				}
			}
		}.start();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		switch (requestCode) {
			// Code 1 is the request made in loadFile; a single denial in grantResults aborts the
			// download.
			case 1:
				//如果用户取消，权限请求可能就会被叫停了，grantResults就是空的了
				if (grantResults.length > 0) {
					for (int result : grantResults) {
						if (result != PackageManager.PERMISSION_GRANTED) {
							Toast.makeText(this, "拒绝了权限", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					//请求多文件下载
					downloadFile(this, downLink, Environment.getExternalStorageDirectory() + "", fileName, mFileRelativeUrl);
				} else {
					Toast.makeText(this, "发生未知错误", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * AndPermission shows this dialog when a rationale is due; resume re-issues the request and
	 * cancel ends it.
	 */
	private RationaleListener rationaleListener = new RationaleListener() {
		@Override
		public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
			// 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
			AlertDialog.build(GjpmLoadfileActivity.this)
					.setTitle(R.string.title_dialog)
					.setMessage(R.string.message_permission_rationale)
					.setPositiveButton(R.string.btn_dialog_yes_permission, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							rationale.resume();
						}
					})
					.setNegativeButton(R.string.btn_dialog_no_permission, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							rationale.cancel();
						}
					}).show();
		}
	};


	/**
	 * True only if external storage is mounted and the app's own external files directory is
	 * writable.
	 */
	private boolean sdCardIsAvailable() {

		/**
		 * 获取状态下sd卡的状态，如果sd不可用则直接返回
		 */
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File sd = new File(getExternalFilesDir(null).getAbsolutePath());
			return sd.canWrite();
		} else
			return false;
	}

	/**
	 * Runs the download on a worker thread behind a horizontal, non-cancelable progress dialog. An
	 * existing copy skips the network and goes straight to the share sheet.
	 */
	public void downFile(final String loadUrl) {

		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
		new Thread() {
			@Override
			public void run() {
				if (!sdCardIsAvailable()) {
					mProgressDialog.dismiss();
					handler.sendEmptyMessage(DOWNLOAD_ERROR);
					return;
				}
				// Non-image files go to an app-specific subfolder, not to the storage root that
				// loadFile searched.
				filePath = getExternalFilesDir(null).getAbsolutePath() + "/搜建筑/公建平面";
				File file = new File(filePath);
				if (!file.exists())
					file.mkdirs();
				// 获取文件名
				String dwgName = (fileName);
				// The name comes from the tapped item, not from loadUrl; getFileName strips any
				// directory part.
				file1 = new File(filePath, getFileName(dwgName));
				if (file1.exists()) {
					mProgressDialog.dismiss();
					Message obtain = Message.obtain();
					obtain.obj = file1;
					obtain.what = DOWNLOAD_SUCCESS_HAVE_FILE;
					handler.sendMessage(obtain);
				} else {
					File download = downLoad(loadUrl, file1.getAbsolutePath(), mProgressDialog);
					Message msg = Message.obtain();
					if (download != null) {
						msg.obj = download;
						msg.what = DOWNLOAD_SUCCESS;
					} else {
						msg.what = DOWNLOAD_ERROR;
					}
					// DOWNLOAD_SUCCESS leads to dialogShow, and DOWNLOAD_ERROR leads to a failure
					// toast.
					handler.sendMessage(msg);
					mProgressDialog.dismiss();
				}

			}
		}.start();

	}

	/**
	 * Returns the text after the last slash, or the whole string when there is none, because
	 * lastIndexOf then gives -1; for example, "/files/a.dwg" gives "a.dwg".
	 */
	public static String getFileName(String serverurl) {
		return serverurl.substring(serverurl.lastIndexOf("/") + 1);
	}

	/**
	 * Blocks, so it must be called off the main thread. It returns the written file for HTTP 200
	 * and null for other status codes or any exception; after an exception a partly written file
	 * is deleted.
	 */
	public static File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
		File file = null;
		try {
			// 设置显示ProgressDialog的进度单位
			pd.setProgressNumberFormat("%1d M /%2d M");

			URL url = new URL(serverpath);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Only the connect phase is limited to 5 seconds; no read timeout is set here.
			conn.setConnectTimeout(5000);

			if (conn.getResponseCode() == 200) {
				// getContentLength gives -1 when the server sends no length, and integer division
				// then makes the maximum 0; 5,500,000 bytes gives 5,500,000/1024/1024 = 5.
				int max = conn.getContentLength();
				// 获取文件大小并设置ProgressDialog的最大值
				pd.setMax(max / 1024 / 1024);

				InputStream input = conn.getInputStream();
				file = new File(String.valueOf(savedfilepath));
				FileOutputStream fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int len = 0;
				int total = 0;
				while ((len = input.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					total = total + len;
					// The same truncation applies here, so the bar only moves after each full
					// megabyte.
					pd.setProgress(total / 1024 / 1024);
				}

				fos.flush();
				fos.close();
				input.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (file != null) {
				file.delete();
			}
			file = null;
		}
		return file;// null或文件
	}

	/**
	 * Confirming reposts DOWNLOAD_SUCCESS_HAVE_FILE with file1, which opens the share sheet;
	 * declining just closes the dialog.
	 */
	private void dialogShow() {
		HaveCheckDialog dialog = new HaveCheckDialog(this, R.style.dialog, "下载完成，可以在【我的】，【我的下载】下【公建平面】中查找公建下载记录，也可以在手机中的【文件管理】中Android > data > cn.torrabex > files > 搜建筑 文件夹下查看", new HaveCheckDialog.OnCloseListener() {
			@Override
			public void onClick(Dialog dialog, boolean confirm) {
				if (confirm) {
					Message obtain = Message.obtain();
					obtain.obj = file1;
					obtain.what = DOWNLOAD_SUCCESS_HAVE_FILE;
					handler.sendMessage(obtain);
					dialog.dismiss();
				} else {
					dialog.dismiss();
				}
			}
		}, new HaveCheckDialog.OnCkeckListener() {
			@Override
			public void onCkeck(Dialog dialog, boolean isCheck) {

			}
		});
		dialog.setTitle("提示").show();
	}


	/**
	 * Created on the main thread during field initialisation, so every message from the worker
	 * threads is handled on the UI thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
				case DOWNLOAD_SUCCESS:

					dialogShow();

					break;
				case OPEAN_FILE:
					File file = (File) msg.obj;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					String s = "*/*";
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						Uri contentUri = FileProvider.getUriForFile(context, "cn.torrabex.FileProvider", file);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.setDataAndType(contentUri, s);
					} else {
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setDataAndType(Uri.fromFile(file), s);
					}
					startActivity(Intent.createChooser(intent, fileName));

					break;
				case DOWNLOAD_ERROR:
					ToastUtils.show(GjpmLoadfileActivity.this, "文件加载失败");

					break;
				case DOWNLOAD_SUCCESS_HAVE_FILE:
					// Builds a new full-width share sheet anchored to the bottom each time, and
					// keeps it in dialog so tv_dismiss can close it.
					dialog = new Dialog(context, R.style.MyDialog);
					inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share_wx, null);
					llWx = inflate.findViewById(R.id.ll_wx);
					llqq = inflate.findViewById(R.id.ll_qq);
					tvDismiss = inflate.findViewById(R.id.tv_dismiss);
					llWx.setOnClickListener(GjpmLoadfileActivity.this);
					llqq.setOnClickListener(GjpmLoadfileActivity.this);
					tvDismiss.setOnClickListener(GjpmLoadfileActivity.this);
					dialog.setContentView(inflate);
					Window dialogWindow = dialog.getWindow();
					dialogWindow.setGravity(Gravity.BOTTOM);
					WindowManager.LayoutParams p = dialogWindow.getAttributes();
					p.width = ViewGroup.LayoutParams.MATCH_PARENT;
					p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					dialogWindow.setAttributes(p);
					dialog.show();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 下载文件
	 */
	public void downloadFile(final Context context, String fileUrl, String destFileDir, final String destFileName, final String mFileRelativeUrl) {
		// Tagged with the context so the request can be cancelled by tag; FileCallback writes the
		// body to destFileDir/destFileName.
		OkGo.<File>get(fileUrl)//
				.tag(context)//
				.execute(new FileCallback(destFileDir, destFileName) {  //文件下载时，需要指定下载的文件目录和文件名
					@Override
					public void onStart(Request<File, ? extends Request> request) {
						super.onStart(request);
						// An indeterminate dialog; downloadProgress does not update it.
						mProgressDialog = ProgressDialog.show(context,
								"正在下载", "图片正在下载中，请稍等...", true);
					}

					@Override
					public void onSuccess(Response<File> response) {
						mProgressDialog.dismiss();
						//文件的绝对路径
						mBasePath = (response.body().getAbsolutePath());
						try {
							//插入图库
							MediaStore.Images.Media.insertImage(context.getContentResolver(), mBasePath, destFileName, null);
							// Rebuilt from the storage root plus destFileName, which matches where
							// FileCallback saved the file when destFileDir is that root, as
							// loadFile passes it.
							file1 = new File(Environment.getExternalStorageDirectory(), getFileName(destFileName));
							new Thread() {
								@Override
								public void run() {
									if (file1.exists()) {
										Message obtain = Message.obtain();
										obtain.obj = file1;
										obtain.what = DOWNLOAD_SUCCESS;
										handler.sendMessage(obtain);
									}
								}
							}.start();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}

						//发送消息更新图库
						context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mBasePath)));

					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onError(Response<File> response) {
						super.onError(response);
						mProgressDialog.dismiss();
						Toast.makeText(context, "下载失败,请重试", Toast.LENGTH_SHORT).show();
						mProgressDialog.dismiss(); //关闭进度条

					}

					@Override
					public void downloadProgress(Progress progress) {
						super.downloadProgress(progress);
						float fraction = progress.fraction;
					}
				});
	}

	/**
	 * Handles the share sheet built for DOWNLOAD_SUCCESS_HAVE_FILE; every branch acts on file1.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_qq:
				ShareUtils.shareImageToQQ(this, file1.getAbsolutePath());
				break;
			case R.id.ll_wx:
				String autoFileOrFilesSize = FileSizeUtil.getAutoFileOrFilesSize(file1.getAbsolutePath());
				// The size is checked through its formatted string, so any file reported in GB is
				// refused.
				if (autoFileOrFilesSize.endsWith("GB")) {
					ToastUtils.show(this, "该文件太大，不支持微信分享");
				} else {
					String fileUri = getFileUri(context, file1);
					shareFileToWeiXin(fileUri, fileName);
				}

				break;
			case R.id.tv_dismiss:
				dialog.dismiss();
				break;
		}
	}

	/**
	 * Sends the file as a WeChat chat message, or shows a toast if the client is not installed;
	 * path is the content URI string from getFileUri.
	 */
	private void shareFileToWeiXin(String path, String title) {
		if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()) {
			ToastUtils.show(this, "您还未安装微信客户端呢");
			return;
		}
		WXFileObject fileObj = new WXFileObject();
		// Raises the allowed content length to 500 MB.
		fileObj.setContentLengthLimit(500 * 1024 * 1024);
		fileObj.filePath = path;
		WXMediaMessage msg = new WXMediaMessage(fileObj);
		msg.title = title;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as a unique id for this request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		mIWXAPI.sendReq(req);
	}

	/**
	 * Reads the whole file into memory one byte at a time and returns null on any error.
	 */
	public static byte[] inputStreamToByte(String path) {
		FileInputStream ins;
		try {
			ins = new FileInputStream(path);
			ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
			int ch;
			while ((ch = ins.read()) != -1) {
				bytestream.write(ch);
			}
			byte imgdata[] = bytestream.toByteArray();
			bytestream.close();
			return imgdata;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 7.0下微信分享图片
	 *
	 * @param context 上下文
	 * @param file    文件
	 * @return 文件的content uri，文件不存在时为null
	 */
	public String getFileUri(Context context, File file) {
		// Builds a FileProvider URI and grants WeChat's package read access so it can open the
		// file; the result is null if file is null or missing.
		String destFileUri = null;
		if (file != null && file.exists()) {
			//7.0获取文件uri
			Uri fileUri = FileProvider.getUriForFile(context, "cn.torrabex.FileProvider", file);
			context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
			destFileUri = fileUri.toString();
		}
		return destFileUri;
	}

}
