/*
 * Lists a project's exterior images from the intent and lets the user download each one. Each row
 * loads the image with Glide and labels its download button with a one-based number; tapping it
 * calls downLoad for that position. downLoad copies the URL's bytes on a background thread into an
 * app-specific external folder, naming the file after the project name and number, then posts a
 * toast back to the UI thread.
 */
package cn.torrabex.module.home.wg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.utils.ToastUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * 外观下载列表：属于项目的外观按张下载，存到 搜建筑/外观 下
 */
public class WgDownListActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Large-image URLs passed by the caller; both row display and download index into this list.
     */
    List<String> bigImageList;
    /**
     * Project name from the intent, used both as the screen title and as the prefix of saved file
     * names.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wg_down_list);
        ButterKnife.bind(this);
        bigImageList = getIntent().getStringArrayListExtra("bigImageList");
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(WgDownListActivity.this).inflate(R.layout.item_wg_down, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
                // Rows show the full-size image itself, so the list and the download use the same
                // URL.
                Glide.with(WgDownListActivity.this).load(bigImageList.get(position)).into(holder.ivImg);
                // Labels are one-based: position 0 reads 下载第1张.
                holder.tvXiazai.setText("下载第" + (position + 1) + "张");
                holder.tvXiazai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downLoad(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return bigImageList.size();
            }
        });
    }

    private void downLoad(final int position) {
        final String url = bigImageList.get(position);
        // Files go under the app's own external files directory, so no shared-storage path is
        // used.
        final File dir = new File(getExternalFilesDir(null).getAbsolutePath() + "/搜建筑/外观");
        // Network and file I/O run on a new thread because they would block the main thread.
        new Thread() {
            @Override
            public void run() {
                dir.mkdirs();
                // Name, one-based number and the URL's extension from its last dot: name "A",
                // position 0 and ".../x.jpg" give "A_1.jpg". A repeat download overwrites the same
                // file.
                File file = new File(dir, name + "_" + (position + 1) + url.substring(url.lastIndexOf(".")));
                boolean ok;
                // Try-with-resources closes both streams even when copying fails, so a partial
                // file can remain but no handle leaks.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    ok = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    ok = false;
                }
                final String msg = ok ? "下载完成：" + file.getName() : "文件加载失败";
                // Toasts must be shown on the UI thread, so the result message is posted back from
                // the worker.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(WgDownListActivity.this, msg);
                    }
                });
            }
        }.start();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }

    /**
     * Holds the row's image and download label, found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvXiazai;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvXiazai = itemView.findViewById(R.id.tv_xiazai);
        }
    }
}
