/*
 * Shows a company's recruitment page in a web view. data() posts the id as "cid", parses the reply
 * into BrabdRecruitmentBean, and loads a mobile article page for the first job entry's ID. The
 * progress spinner covers the request, while pbJindutiao tracks the page load. A failed request
 * shows the network error view, and tapping it repeats data() after a delay.
 */
package cn.torrabex.fragment.yxpp;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.bean.BrabdRecruitmentBean;
import cn.torrabex.other.MyWebViewClient;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RecruitmentFragment extends Fragment {


    /**
     * Holds the loaded job page; its settings are applied only once a reply arrives.
     */
    @BindView(R.id.wv_zhaopin)
    WebView wvZhaopin;
    /**
     * Page-load bar, separate from the request spinner bound as progress.
     */
    @BindView(R.id.pb_jindutiao)
    ProgressBar pbJindutiao;
    String id;
    String gsmc;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    private Unbinder unbinder;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_recruitment, container, false);
        // Must run before networkErrorView is used below; onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        id = arguments.getString("id");
        gsmc = arguments.getString("gsmc");
        data();

        // Tapping the error view retries the request after a short delay
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry waits 1500 ms on a new thread before posting again; repeated taps
                // start parallel requests.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            data();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        return inflate;
    }




    private void data(){
        Map<String, String> params = new HashMap<>();
        params.put("cid", id);
        OkHttpUtils.post().url("https://www.portal.example/app/newdata/Company/getJob.ashx").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--品牌招聘：" + e);
                // The null checks cover a reply that arrives after onDestroyView has cleared the
                // bound fields.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "**品牌招聘：" + response);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                if (progress == null || wvZhaopin == null) {
                    return;
                }
                progress.setVisibility(View.GONE);
                BrabdRecruitmentBean brabdRecruitmentBean = new Gson().fromJson(response, BrabdRecruitmentBean.class);
                // setMixedContentMode exists only from API 21 (Lollipop); compatibility mode lets
                // a secure page load some insecure content.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    wvZhaopin.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                // JavaScript, cache, database and DOM storage are enabled before any page is
                // loaded, so the page runs with them from the start.
                wvZhaopin.getSettings().setJavaScriptEnabled(true);
                wvZhaopin.getSettings().setAppCacheEnabled(true);
                wvZhaopin.getSettings().setDatabaseEnabled(true);
                wvZhaopin.getSettings().setDomStorageEnabled(true);
                // With no entries the settings are applied but nothing is loaded, so the web view
                // stays blank.
                if (brabdRecruitmentBean.getDatajson().isEmpty()) {
                    return;
                }
                // Only the first entry is shown; its ID becomes the id query parameter, so an ID
                // of 5 gives id=5.
                wvZhaopin.loadUrl("https://www.portal.example/jobs/wap_article_1.aspx?id=" + brabdRecruitmentBean.getDatajson().get(0).getID());

                wvZhaopin.setWebViewClient(new MyWebViewClient());
                wvZhaopin.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // Progress runs from 0 to 100. At 100 the bar is hidden; otherwise it is
                        // shown with the current value, such as 40.
                        if (newProgress == 100) {
                            // The bar may already be unbound when late progress events arrive.
                            if (pbJindutiao != null) {
                                pbJindutiao.setVisibility(View.GONE);
                            }
                        } else {
                            if (pbJindutiao != null) {
                                pbJindutiao.setVisibility(View.VISIBLE);
                                pbJindutiao.setProgress(newProgress);
                            }
                        }
                    }
                });

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
