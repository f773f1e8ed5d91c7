/*
 * Shows a course page in a WebView that stays blank until an event supplies its address.
 * onCreateView inflates the layout, registers the fragment with the default EventBus once, and
 * finds the WebView. onEvent then gets each posted MyBean on the main thread. For a non-empty url
 * it prefixes a fixed host, turns on JavaScript, cache-first loading and DOM storage, and loads
 * the page. onDestroy ends the subscription.
 */
package cn.torrabex.fragment.blws;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.torrabex.R;
import cn.torrabex.bean.MyBean;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KcjsFragment extends Fragment {
    /**
     * Set in onCreateView; onEvent dereferences it, so an event must not arrive before the view
     * exists.
     */
    WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kcjs, null);
        // EventBus throws on a second register of the same subscriber, which would happen if the
        // view is rebuilt while this instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SharedPreferenceUtil.getStringData("ketangUrl");
        //H5中的视频
        webView = (WebView) view.findViewById(R.id.webview);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyBean myBean) {
        // url must not be null; an empty url leaves the current page unchanged.
        if (!myBean.url.equals("")) {
            String url = "https://www.courses.example" + myBean.url;

            //启用支持javascript
            webView.getSettings().setJavaScriptEnabled(true);
            // Any cached copy is used, even if stale, and the network is used only when nothing is
            // cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setDomStorageEnabled(true);

            webView.loadUrl(url);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
