/*
 * Fetches one interview by the intent's id and shows its title, date and HTML body. data posts the
 * id, toggles the spinner and error view, and fills the views from the JSON fields title, rq and
 * nr. onCreate calls data once; the error view calls it again to retry, and the back icon
 * finishes.
 */
package cn.torrabex.module.home.rwzf;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * 人物专访详情：id 那篇专访的标题、日期和正文
 */
public class FigureInterviewDataActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.wb_neirong)
    WebView wbNeirong;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_figure_interview_data);
        ButterKnife.bind(this);
        tvName.setText("人物专访");
        data();
    }

    private void data() {
        progress.setVisibility(View.VISIBLE);
        // The id is read from the intent on every call, and concatenation sends the text "null" if
        // the extra is absent.
        OkHttpUtils.post().addParams("id", "" + getIntent().getStringExtra("id"))
                .url("https://www.app-host.example/app/newdata/videos/zhuanfang.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--专访详情--" + e);
                progress.setVisibility(View.GONE);
                // The error view is shown only on network failure and is the tap target for a
                // retry.
                networkErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                progress.setVisibility(View.GONE);
                // Clears the error view left by an earlier failure once a retry succeeds.
                networkErrorView.setVisibility(View.GONE);
                try {
                    // getString throws if a field is missing, so views filled before the missing
                    // field keep their new text and the rest stay unchanged.
                    JSONObject object = new JSONObject(response);
                    tvTitle.setText(object.getString("title"));
                    tvDate.setText(object.getString("rq"));
                    // A null base URL means relative links in the body have no host to resolve
                    // against.
                    wbNeirong.loadDataWithBaseURL(null, object.getString("nr"), "text/html", "UTF-8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            data();
        }
    }
}
