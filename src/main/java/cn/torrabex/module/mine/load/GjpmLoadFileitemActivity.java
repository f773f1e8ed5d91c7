/*
 * Lists the files of one project from a server and lets the user open a local copy or download it,
 * with a payment prompt when a charge applies. onCreate reads mainId and money from the intent,
 * netData posts for the file list, and operationData binds it to the adapter and routes each item
 * click to opeanFile or loadFile by the pressed control's tag. loadFile searches the external
 * storage root for the name; a miss leads to netPay when money is positive, otherwise to an OkGo
 * download for image links or a raw HttpURLConnection thread for others. Background threads hand
 * results to the main-thread handler, which opens the file through an ACTION_VIEW chooser. The
 * click handler fills fileName, mFileRelativeUrl and downLink, which the dialogs, threads and
 * permission callback read later, so a click must come first.
 */
package cn.torrabex.module.mine.load;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.GjpmLoadFileItemAdapter;
import cn.torrabex.app.App;
import cn.torrabex.bean.GjpmLoadFileListbean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.utils.CommomDialog;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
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

import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 公建平面 文件加载
 */
public class GjpmLoadFileitemActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; these views are null until that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    /**
     * Read at construction, before onCreate runs; uname and uid go into the list request, the
     * download link and the payment request.
     */
    String uname = SharedPreferenceUtil.getStringData("userName");
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Project id from the intent extras, sent as mainid in the list request, mid in the download
     * link and id in the payment request.
     */
    String mainId;
    Context context;
    List<GjpmLoadFileListbean> loadFileListbeans;
    GjpmLoadFileItemAdapter gjpmLoadFileItemAdapter;
    List<String> list;
    /**
     * Raw server file name of the most recently clicked item; used as the chooser title, as the
     * downFile target name and by the permission callback.
     */
    String fileName;
    /**
     * Target file that a method sets before starting the thread that checks it and posts it to the
     * handler.
     */
    private File file1;
    /**
     * Absolute path of the most recent OkGo download, passed to the gallery insert and the media
     * scan broadcast.
     */
    private static String mBasePath;
    String downLink;                                //下载链接
    String mFileRelativeUrl;                                //文件相对路径
    /**
     * Message codes handled by handler: OPEAN_FILE opens a file already on disk, DOWNLOAD_SUCCESS
     * announces and opens a fresh download, DOWNLOAD_ERROR only shows a toast.
     */
    public static final int OPEAN_FILE = 0x00;      //打开文件
    public static final int DOWNLOAD_SUCCESS = 0x01;
    public static final int DOWNLOAD_ERROR = 0x02;
    /**
     * Charge passed in by the caller; when positive, a missing local file leads to the payment
     * dialog instead of the download dialog.
     */
    int money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gjpm_load_fileitem);
        ButterKnife.bind(this);
        // Colours the status bar with the app's top colour.
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        tvName.setText("公建下载");
        context = this;
        // Without extras no request is sent and the list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mainId = bundle.getString("mainId");
            money = bundle.getInt("money");
            netData(mainId, uname);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 公建明细的文件
     */
    private void netData(String mainid, String uname) {
        // The spinner stays in place of the list until onResponse swaps them back.
        progressView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("mainid", mainid);
        map.put("uname", uname);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.api-host.example/app/newdata/gjpm/filelist.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progressView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The response is parsed as a JSON array of GjpmLoadFileListbean;
                        // operationData must run after this assignment because the adapter and
                        // click handler read loadFileListbeans.
                        loadFileListbeans = new Gson().fromJson(response, new TypeToken<List<GjpmLoadFileListbean>>() {
                        }.getType());
                        operationData();
                    }
                });
    }

    private void operationData() {
        gjpmLoadFileItemAdapter = new GjpmLoadFileItemAdapter(this, loadFileListbeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(gjpmLoadFileItemAdapter);
        // The adapter reports the clicked row and the text of the pressed control; both file
        // fields are set before branching so later asynchronous steps read this row's values.
        gjpmLoadFileItemAdapter.setOnClickitem(new ITeamWorkImpl() {
            @Override
            public void onTeanWorkListener(int position, String tag) {
                fileName = loadFileListbeans.get(position).getFilename();
                mFileRelativeUrl = loadFileListbeans.get(position).getFilepath();
                // "查看" opens a local copy with state 1, so the .jpg naming rule in opeanFile
                // applies; "下载" goes through loadFile; any other tag only updates the fields.
                if (tag.equals("查看")) {
                    opeanFile(fileName,1);
                }
                if (tag.equals("下载")) {
                    loadFile(position);
                }
            }

            @Override
            public void onBuyListener(int position) {

            }
        });
    }

    /**
     * Builds downLink from uid, uname, mainId and the item's server path, then opens a matching
     * file in the storage root if there is one, else shows a payment or download dialog.
     */
    private void loadFile(int pos) {
        //文件下载接口 (uid, uname, 项目mainid, 下载附加费用-传1, 为付款测试，付款成功穿0, filepath相对路径)
         downLink = "https://www.api-host.example/app/newdata/gjpm/Down.aspx" + "?uid=" + uid + "&uname=" + uname + "&mid=" + mainId + "&jl=1&e=0&filepath=" + loadFileListbeans.get(pos).getFilepath();
        //先遍历本地是否有。本地有则直接打开

        //设置文件存放的位置,返回一个文件目录的抽象
        File f = new File(Environment.getExternalStorageDirectory(), "");
        // listFiles returns null when the directory cannot be read, which the loop condition
        // guards so the list just stays empty.
        File[] files = f.listFiles();// 列出所有文件
        // 将所有文件存入list中
        list = new ArrayList<String>();
        for (int i = 0; files != null && i < files.length; i++) {
            list.add(files[i].getName());
        }
        String serverFileName=loadFileListbeans.get(pos).getFilename();
        String fileName;
        // Example: a server name "plan.jpg" is looked up as "plan.jpg.jpg", while "plan.pdf" is
        // looked up unchanged; opeanFile with state 1 applies the same rule.
        if (loadFileListbeans.get(pos).getFilename().endsWith(".jpg")){
            fileName=serverFileName+".jpg";
        }else{
            fileName=serverFileName;
        }
        // Exact, case-sensitive name match; state 0 makes opeanFile use the name as given, since
        // the suffix was already added here.
        for (int i = 0; i < list.size(); i++) {
            if (fileName.equals(list.get(i)))//判断集合中是否包含该文件
            {
                opeanFile(fileName,0);//文件存在调用系统可以打开的应用来这个文件
                return;
            }
        }
        //本地没有文件
        if (money > 0) {
            // On confirm, checks through the App's IWXAPI that the WeChat client is installed,
            // clears the stored order number, then requests an order with type "3" and sb "0".
            new CommomDialog(this, R.style.dialog, "文件已过期，请重新购买!", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                        if (!((App) getApplication()).getmWxApi().isWXAppInstalled()) {
                            ToastUtils.show(GjpmLoadFileitemActivity.this, "您还未安装微信客户端呢");
                        } else {
                            App.getInstance().setOrderNo("");
                            netPay(uid, mainId, "3", "0");
                        }

                    }
                }
            }).setTitle("提示").show();
        } else {
            // Copies the local, possibly suffixed name so the dialog listener can use it; the
            // fileName field still holds the raw server name.
            String s = fileName;
            new CommomDialog(this, R.style.dialog, "本地无此文件，请下载", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();

                        //获取下载地址
                        if (downLink.endsWith(".jpg")){
                            //加载图片
                            List<String> permissionList = new ArrayList<>();
                            // Needs WRITE_EXTERNAL_STORAGE before writing to the storage root;
                            // request code 1 is the one onRequestPermissionsResult acts on, and it
                            // resumes the download there.
                            if (ContextCompat.checkSelfPermission(GjpmLoadFileitemActivity.this,  WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                permissionList.add(WRITE_EXTERNAL_STORAGE);
                            }

                            if (!permissionList.isEmpty()) {
                                String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                                ActivityCompat.requestPermissions(GjpmLoadFileitemActivity.this, permissions, 1);
                            } else {
                                // Saves into the external storage root, the same directory
                                // loadFile and opeanFile search, so a second click finds the file
                                // locally.
                                downloadFile(GjpmLoadFileitemActivity.this, downLink, Environment.getExternalStorageDirectory() + "", s, mFileRelativeUrl);
                            }
                        }else {
                            // Links not ending in ".jpg" go through downFile's HttpURLConnection
                            // path with a horizontal progress dialog.
                            downFile(downLink);
                        }
                    }
                }
            }).setTitle("提示").show();
        }
    }


    /**
     * State 1 applies the .jpg suffix rule; the file is resolved in the storage root by the name's
     * last path segment, and a background check posts OPEAN_FILE only if it exists, so a missing
     * file leads to no action and no message.
     */
    private void opeanFile(String fileName,int state) {
        String s;
        if (fileName.endsWith(".jpg")&&state==1){
             s=fileName+".jpg";
        }else{
            s=fileName;
        }
        //设置文件存放的位置,返回一个文件目录的抽象
        file1 = new File(Environment.getExternalStorageDirectory(), getFileName(s));
        new Thread() {
            @Override
            public void run() {
                File file = new File(file1.getAbsolutePath());
                if (file.exists()) {
                    Message msg = Message.obtain();
                    msg.obj = file1;
                    msg.what = OPEAN_FILE;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }


    /**
     * Created at construction, which runs on the main thread, so handleMessage runs there and may
     * start activities and show toasts for the worker threads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    //下载完毕
                    ToastUtils.show(GjpmLoadFileitemActivity.this, "下载完成");
                    File downloadedFile = (File) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= 24) { // 判读版本是否在7.0以上
                        Uri apkUri = FileProvider.getUriForFile(context, "cn.torrabex.FileProvider", downloadedFile);  // 在AndroidManifest中的 android:authorities 值。
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The wildcard type lets the chooser offer any app that accepts
                        // ACTION_VIEW.
                        intent.setDataAndType(apkUri, "*/*");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(downloadedFile), "*/*");
                    }

                    // The chooser title is the fileName field.
                    startActivity(Intent.createChooser(intent, fileName));
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtils.show(GjpmLoadFileitemActivity.this, "文件加载失败");
                    break;
                case OPEAN_FILE:
                    //使用系统软件打开这个文件
                    File file = (File) msg.obj;
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String type = "*/*"; //此处mime type 唯有 */* 才可以打开所有类型文件。
                    // Greater than M is API 24 and up, the same cut-off as the DOWNLOAD_SUCCESS
                    // branch.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        Uri contentUri = FileProvider.getUriForFile(context, "cn.torrabex.FileProvider", file);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 临时添加读取URI的权限
                        intent1.setDataAndType(contentUri, type);
                    } else {
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.setDataAndType(Uri.fromFile(file), type);
                    }
                    startActivity(Intent.createChooser(intent1, fileName));
                    break;
            }
        }
    };


    /**
     * Shared by downFile and downloadFile; each call replaces it with a new dialog, and the
     * matching thread or callback dismisses it.
     */
    private ProgressDialog mProgressDialog;

    public void downFile(final String loadUrl) {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so it stays up until the worker thread dismisses it in either branch.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        //设置文件存放的位置,返回一个文件目录的抽象
        file1 = new File(Environment.getExternalStorageDirectory(), getFileName(fileName));
        new Thread() {
            @Override
            public void run() {
                //判断文件是否存在，如果不存在就下载（getFileName()去得文件的名称），
                File file = new File(file1.getAbsolutePath());
                // An existing file is reported as a success with no network request.
                if (file.exists()) {
                    Message msg = Message.obtain();
                    msg.obj = file1;
                    msg.what = DOWNLOAD_SUCCESS;
                    handler.sendMessage(msg);
                    mProgressDialog.dismiss();
                } else {
                    // downLoad returns null on any failure, which maps to DOWNLOAD_ERROR.
                    File downloadfile = downLoad(loadUrl, file1.getAbsolutePath(), mProgressDialog);
                    //下载完成
                    Message msg = Message.obtain();
                    if (downloadfile != null) {
                        msg.obj = downloadfile;
                        msg.what = DOWNLOAD_SUCCESS;
                    } else {
                        msg.what = DOWNLOAD_ERROR;
                    }
                    handler.sendMessage(msg);
                    mProgressDialog.dismiss();
                }
            }
        }.start();
    }


    //取最后一个 / 之后的文件名
    public static String getFileName(String filename) {
        // lastIndexOf gives -1 when there is no slash, so the whole string is returned;
        // "a/b/c.pdf" gives "c.pdf".
        return filename.substring(filename.lastIndexOf("/") + 1);
    }

    //下载到指定路径，保存到本地
    public static File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
        // Streams the URL into savedfilepath while updating pd as a percentage, returning the file
        // on success or null on a non-200 reply or an exception.
        File file = null;
        try {
            URL url = new URL(serverpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set, at five seconds.
            conn.setConnectTimeout(5 * 1000);
            // Any status other than 200 skips writing and returns null.
            if (conn.getResponseCode() == 200) {

                int max = conn.getContentLength();
                // The bar is scaled to 0–100: after 512 of 2048 bytes, 512 * 100 / 2048 sets 25.
                pd.setMax(100);
                InputStream is = conn.getInputStream();
                file = new File(String.valueOf(savedfilepath));
                FileOutputStream fos = new FileOutputStream(file);
                // Copies in 1024-byte chunks; total counts bytes written so far.
                byte[] buffer = new byte[1024];
                int len = 0;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    //当前下载的总长度
                    total = total + len;
                    //把当前下载的总长度传进progressdialog中
                    pd.setProgress(total * 100 / max);
                }
                fos.flush();
                fos.close();
                is.close();
            }
        } catch (Exception e) {
            // A partly written file is deleted and null returned, so callers never receive an
            // incomplete file.
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
            file = null;
        }
        return file;
    }

    //权限申请结果处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1, sent from the image download dialog, resumes a download.
        switch (requestCode) {
            case 1:
                // The platform may deliver empty results when the request is interrupted, which is
                // reported as an unknown error.
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this, "拒绝了权限", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Retries the image download with the fileName field, the raw server name, as
                    // the destination name.
                    downloadFile(GjpmLoadFileitemActivity.this, downLink, Environment.getExternalStorageDirectory() + "", fileName, mFileRelativeUrl);
                } else {
                    Toast.makeText(this, "发生未知错误", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    //  依次传入 userid 项目id 付款类型 sb
    private void netPay(String userId, String id, String lx, String sb) {
        // Posts user id, project id, payment type and sb to the order endpoint; a non-empty data
        // object is turned into a payment request to the WeChat client.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("lx", lx);
        map.put("sb", sb);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.api-host.example/app/newdata/UnifiedOrder/UnifiedOrder.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "公建平面下载：" + response);
                        JSONObject obj;
                        try {
                            obj = new JSONObject(response);
                            // An empty data string means no order was created, so nothing is sent.
                            if (!obj.getString("data").equals("")) {
                                obj = obj.getJSONObject("data");
                                String appid = obj.getString("appid");
                                String noncestr = obj.getString("noncestr");
                                String packageX = obj.getString("package");
                                String partnerid = obj.getString("partnerid");
                                String prepayid = obj.getString("prepayid");
                                String timestamp = obj.getString("timestamp");
                                String paySign = obj.getString("sign");
                                // 将该app注册到微信
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(GjpmLoadFileitemActivity.this, null);
                                // Registers the app with the SDK before sendReq.
                                msgApi.registerApp("YOUR_WECHAT_APP_ID");

                                // Each field comes straight from the server's order data,
                                // including the signature, so none is computed on the device.
                                PayReq request = new PayReq();
                                request.appId = appid;
                                request.partnerId = partnerid;
                                request.prepayId = prepayid;
                                request.packageValue = packageX;
                                request.nonceStr = noncestr;
                                request.timeStamp = timestamp;
                                request.sign = paySign;
                                // The payment result comes back through the SDK's callback, not to
                                // this activity.
                                msgApi.sendReq(request);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    public  void downloadFile(final Context context, String fileUrl, final String destFileDir, final String destFileName, String mFileRelativeUrl) {
        // The request is tagged with the context so OkGo can cancel it by that tag; FileCallback
        // writes into destFileDir using the last segment of destFileName.
        OkGo.<File>get(fileUrl)
                .tag(context)
                .execute(new FileCallback(destFileDir, getFileName(destFileName)) {  //文件下载时可以指定下载的文件目录和文件名
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // An indeterminate dialog replaces mProgressDialog; onSuccess and onError
                        // dismiss it.
                        mProgressDialog = ProgressDialog.show(context, "正在下载", "图片正在下载中，请稍等...", true);
                    }
                    @Override
                    public void onSuccess(Response<File> response) {
                        mProgressDialog.dismiss();
                        mBasePath = response.body().getAbsolutePath();
                        try {
                            // Copies the saved image into the MediaStore images collection; throws
                            // FileNotFoundException if the path does not exist, which skips the
                            // open step below.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                    mBasePath,  destFileName, null);
                            //设置文件存放的位置,返回一个文件目录的抽象
                           file1 = new File(Environment.getExternalStorageDirectory(), getFileName(destFileName));
                            // Posts DOWNLOAD_SUCCESS so the handler shows the toast and opens the
                            // chooser on the main thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    //判断文件是否存在，存在则打开
                                    File file = new File(file1.getAbsolutePath());
                                    if (file.exists()) {
                                        Message msg = Message.obtain();
                                        msg.obj = file1;
                                        msg.what = DOWNLOAD_SUCCESS;
                                        handler.sendMessage(msg);
                                    }
                                }
                            }.start();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Asks the media scanner to index the saved path so gallery apps see it.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mBasePath)));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Toast.makeText(context, "下载完成,已保存到相册", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Closes the indeterminate dialog opened in onStart before reporting the
                        // failure.
                        mProgressDialog.dismiss();
                        Toast.makeText(context, "下载失败,请重试", Toast.LENGTH_SHORT).show();
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        float rate = progress.fraction;                   //下载进度
                    }
                });
    }
}
