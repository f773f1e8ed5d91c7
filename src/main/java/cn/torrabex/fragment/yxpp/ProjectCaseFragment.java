/*
 * Shows a two-column grid of brand cases for one company. onCreateView binds the views, reads id
 * and gsmc from the arguments and calls data(), which posts gsmc as "cname". On success the JSON
 * is parsed into ProjectCaseBean, the spinner is hidden and a BrandCaseAdapter is attached;
 * tapping an item opens NewProjectDataActivity with that case's news id. On failure the network
 * error view is shown, and tapping it runs data() again after a delay.
 */
package cn.torrabex.fragment.yxpp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.adapter.BrandCaseAdapter;
import cn.torrabex.bean.ProjectCaseBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.xxm.NewProjectDataActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ProjectCaseFragment extends Fragment {


    private Unbinder unbinder;
    private View view;
    String id;
    String gsmc;
    @BindView(R.id.rv_xiangmu_list)
    RecyclerView rvXiangmuList;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_project_case, container, false);
        // Must run before the bound fields are used below; onDestroyView releases this binding.
        unbinder = ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        id = arguments.getString("id");
        gsmc = arguments.getString("gsmc");

        data();

        // Tapping the error view retries the request after a short delay
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A background thread sleeps 1500 ms so the retry is not immediate, then starts a
                // new request; each tap starts another thread and another request.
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
        // This fragment queries by company name, not by the id that the sibling fragments send.
        params.put("cname", gsmc);

        OkHttpUtils.post().url("https://www.portal.example/app/newdata/Company/getCase.ashx").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--品牌案例：" + e);
                // Views may be null here because unbind clears the bound fields once the view is
                // destroyed, while the request can still complete afterwards.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                Log.e("waa", "**品牌案例：" + response);
                ProjectCaseBean projectCaseBean = new Gson().fromJson(response, ProjectCaseBean.class);

                List<ProjectCaseBean.DatajsonBean> list_anli = new ArrayList<>();
                // The cases are copied into a local list that the adapter and the click listener
                // below share, so a tapped position indexes the same entry.
                list_anli.addAll(projectCaseBean.getDatajson());

                // Parsing still runs after the view is gone; only the UI work is skipped.
                if (progress == null || rvXiangmuList == null) {
                    return;
                }
                progress.setVisibility(View.GONE);
                rvXiangmuList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                BrandCaseAdapter brandCaseAdapter = new BrandCaseAdapter(getContext(), list_anli);
                rvXiangmuList.setAdapter(brandCaseAdapter);
                brandCaseAdapter.setOnMyClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent = new Intent(getContext(), NewProjectDataActivity.class);
                        Log.e("waa","id:"+list_anli.get(position).getNews_id());
                        // The news id is sent as a string extra named "id"; a news id of 12 gives
                        // the extra "12".
                        intent.putExtra("id", list_anli.get(position).getNews_id() + "");
                        startActivity(intent);
                    }
                });

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @BindView fields, which is what the null checks in the callbacks guard
        // against.
        unbinder.unbind();
    }
}
