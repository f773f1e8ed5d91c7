/*
 * Shows one company's page in a WebView, with a progress bar that follows the load. onCreateView
 * inflates the layout, binds the WebView and bar, reads "id" and "gsmc" from the arguments, then
 * calls data. data configures the WebView and loads a page whose query parameter is id.
 * onDestroyView unbinds the views, which is why the progress callback checks the bar for null.
 */
package cn.torrabex.fragment.yxpp;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.other.MyWebViewClient;

public class EnterpriseHonorFragment extends Fragment {



    private View view;
    String id,gsmc;
    @BindView(R.id.wv_qiyerongyv)
    WebView wvQiyerongyv;

    private Unbinder unbinder;

    @BindView(R.id.pb_jindutiao)
    ProgressBar pbJindutiao;

    /**
     * getArguments must return a bundle here, or the getString calls throw NullPointerException. A
     * missing "id" comes back as null, and the URL then ends in the text null.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        View view = inflater.inflate(R.layout.fragment_enterprise_honor, container, false);
        unbinder = ButterKnife.bind(this, view);
        id = bundle.getString("id");
        gsmc = bundle.getString("gsmc");
        data();
        return view;

    }

    private void data() {
        //Http和Https混合出现的解决办法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from API 21, so older devices skip this setting.
            wvQiyerongyv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        wvQiyerongyv.getSettings().setJavaScriptEnabled(true);  // 设置支持JavaScript

        wvQiyerongyv.getSettings().setAppCacheEnabled(true);  //开启应用缓存

        wvQiyerongyv.getSettings().setDatabaseEnabled(true);  //开启数据库存储

        wvQiyerongyv.getSettings().setDomStorageEnabled(true);  //开启本地DOM存储

        // The query value is id as read from the arguments, concatenated without encoding.
        wvQiyerongyv.loadUrl("https://www.portal.example/app/newdata/Company/view/ry.aspx?cid=" +id);

        wvQiyerongyv.setWebViewClient(new MyWebViewClient());

        wvQiyerongyv.setWebChromeClient(new WebChromeClient(){
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any other value, such as 40, shows the bar at 40. Both
                // branches check for null because a callback can arrive after unbind has cleared
                // the field.
                if (newProgress == 100) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call both bound fields are null until the view is created again.
        unbinder.unbind();
    }
}
