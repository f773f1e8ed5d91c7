/*
 * Loads a list of SomeGfBean items for the "zymc" value passed in the fragment arguments, with a
 * GET to the gflist endpoint, and shows them in a RecyclerView. The request is tagged with the
 * fragment, so onDestroyView cancels it before the views are unbound. The load runs once, from
 * onCreateView. Tapping a row reads the shared data list by position and opens GfjianjieActivity
 * with the item's name and id.
 */
package cn.torrabex.fragment.jzgf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.adapter.SomeGfAdapter;
import cn.torrabex.bean.SomeGfBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.jzgf.GfjianjieActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ZyGfFragment extends Fragment {
    @BindView(R.id.rvgf)
    RecyclerView rvgf;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.iv_status_empty_img)
    ImageView ivStatusEmptyImg;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    Unbinder unbinder;
    /**
     * Filter value sent as the zymc query parameter; it comes from the fragment arguments.
     */
    String zymc;
    List<SomeGfBean> data;
    SomeGfAdapter someGfAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jz_gf, container, false);
        // getArguments() must not be null here, so the fragment has to be created with a Bundle
        // set through setArguments.
        zymc=getArguments().getString("zymc");
        unbinder = ButterKnife.bind(this, view);
        data();
        return view;
    }
    private void data() {
        prMyloading.setVisibility(View.VISIBLE);
        // The list stays hidden while loading and is shown again only once a response arrives.
        rvgf.setVisibility(View.GONE);
        // addParams appends zymc to the URL query, and the tag(this) below lets cancelTag in
        // onDestroyView find this request.
        OkHttpUtils.get().url("https://www.appserver.example/app/newdata/norm/gflist.ashx")
                .addParams("zymc",zymc)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa","专业规范："+response);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
                // A null list view means the views are unbound; the other views were already
                // null-checked above.
                if (rvgf == null) {
                    return;
                }
                rvgf.setVisibility(View.VISIBLE);
                // The body is expected to be a JSON array of SomeGfBean objects; the result also
                // feeds the click listener through the data field.
                data =new Gson().fromJson(response,new TypeToken<List<SomeGfBean>>(){}.getType());
                someGfAdapter=new SomeGfAdapter(getContext(),data);
                someGfAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int position, String tag) {
                        Intent intent=new Intent(getContext(),GfjianjieActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("gfname",data.get(position).getGfmc());
                        bundle.putString("gfid",String.valueOf(data.get(position).getGfid()));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onBuyListener(int position) {

                    }
                });
                rvgf.setLayoutManager(new LinearLayoutManager(getContext()));
                rvgf.setAdapter(someGfAdapter);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops an in-flight request from delivering into a view that is about to
        // be unbound.
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
    }
    /**
     * Clicks on the loading indicator are routed here and do nothing.
     */
    @OnClick(R.id.pr_myloading)
    public void onViewClicked() {
    }

}
