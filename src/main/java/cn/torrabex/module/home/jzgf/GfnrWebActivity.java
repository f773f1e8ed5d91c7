/*
 * Loads one regulation article as HTML and shows it in a WebView, with a title bar and a retry
 * view for network errors. onCreate reads the title and id from the extras and calls data only
 * when extras exist. data GETs contentUrl with the id and renders the response; subclasses such as
 * the local-regulation screen override contentUrl to reuse this flow. Tapping the error view calls
 * data again.
 */
package cn.torrabex.module.home.jzgf;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.utils.StatusBarUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 规范条文内容：extras "title"（规范名称）、"id"（目录/条文 id）、"gfid"（规范 id）
 */
public class GfnrWebActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Article id from the extras, kept so a retry from the error view repeats the same request.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gfnr_web);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        Bundle bundle = getIntent().getExtras();
        // Without extras no title is set and no request is made, leaving an empty page.
        if (bundle != null) {
            tvName.setText(bundle.getString("title"));
            id = bundle.getString("id");
            data();
        }
    }

    private void data() {
        prMyloading.setVisibility(View.VISIBLE);
        // Hides a previous error before the spinner shows, so a retry starts clean.
        networkErrorView.setVisibility(View.GONE);
        OkHttpUtils.get().url(contentUrl())
                .addParams("id", id)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                prMyloading.setVisibility(View.GONE);
                // The error view stays visible until tapped, which calls data again.
                networkErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                prMyloading.setVisibility(View.GONE);
                // Uses the endpoint as base URL, so relative links and images in the returned HTML
                // resolve against that host.
                webview.loadDataWithBaseURL(contentUrl(), response, "text/html", "utf-8", null);
            }
        });
    }

    /**
     * Overridable endpoint; the request always adds the id parameter, whatever URL a subclass
     * returns.
     */
    protected String contentUrl() {
        return "https://www.buildnorm.example/app/newdata/norm/gfnr.ashx";
    }

    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                data();
                break;
        }
    }
}
