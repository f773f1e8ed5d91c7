/*
 * Fetches a list of SomeGfBean items by posting the stored user name to the scgflist endpoint,
 * then shows them in a RecyclerView with an empty view or a network error view as fallbacks.
 * onCreateView binds the views and starts the load through data(). onResume, and taps on the error
 * view, call data() again. Each successful response replaces the shared data list and builds a new
 * adapter. Tapping a row reads that list by position and opens GfjianjieActivity with the item's
 * name and id.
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
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class ScGfFragment extends Fragment {
    @BindView(R.id.rv_sc_gf)
    RecyclerView rvScGf;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    Unbinder unbinder;
    @BindView(R.id.iv_status_empty_img)
    ImageView ivStatusEmptyImg;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    /**
     * Holds the last parsed list; the row click listener indexes into this field, so it must match
     * the list given to the current adapter.
     */
    List<SomeGfBean> data;
    /**
     * Both values are read from shared preferences once, when the fragment object is constructed,
     * so a later change is only picked up by a new instance.
     */
    String userId = SharedPreferenceUtil.getStringData("userId");
    String uname = SharedPreferenceUtil.getStringData("userName");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sc_gf, container, false);
        unbinder = ButterKnife.bind(this, view);
        data();
        return view;
    }

    /**
     * Shows the loader, sends the request and fills the list in the callback; safe to call
     * repeatedly because every response installs a fresh adapter.
     */
    private void data() {
        prMyloading.setVisibility(View.VISIBLE);
        Map<String,String> map=new HashMap<>();
        map.put("username",uname);
        // The JSONObject is built only for the log line; the request itself sends the map as form
        // parameters.
        JSONObject jsonObject=new JSONObject(map);
        Log.e("waa","请求参数："+jsonObject);
        OkHttpUtils.post().url("https://www.appserver.example/app/newdata/norm/scgflist.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa","收藏规范列表："+e);
                // The callback can arrive after onDestroyView, when unbind has set the view fields
                // to null, so each view is checked before use.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa","收藏规范列表："+response);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // A null progress bar means the views are unbound; returning here keeps the code
                // below from touching mEmptyView or rvScGf.
                if (prMyloading == null) {
                    return;
                }
                prMyloading.setVisibility(View.GONE);
                // A malformed body raises JsonParseException and a JSON null literal makes Gson
                // return null; both paths end with an empty list below.
                try {
                    data=new Gson().fromJson(response,new TypeToken<List<SomeGfBean>>(){}.getType());
                } catch (JsonParseException e) {
                    data=null;
                }
                if (data==null){
                    data=new ArrayList<>();
                }
                // With zero items the empty view is shown, but the adapter is still set, so rows
                // from an earlier load are cleared.
                if (data.size()==0){
                    mEmptyView.setVisibility(View.VISIBLE);
                }else {
                    mEmptyView.setVisibility(View.GONE);
                }
                SomeGfAdapter someGfAdapter=new SomeGfAdapter(getContext(),data);
                someGfAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int position, String tag) {
                        Intent intent=new Intent(getContext(),GfjianjieActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("gfname",data.get(position).getGfmc());
                        // String.valueOf ensures the gfid extra is always stored as a String,
                        // whatever type the getter returns.
                        bundle.putString("gfid",String.valueOf(data.get(position).getGfid()));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onBuyListener(int position) {

                    }
                });
                rvScGf.setLayoutManager(new LinearLayoutManager(getContext()));
                rvScGf.setAdapter(someGfAdapter);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields are null and any pending callback falls into the null checks
        // above.
        unbinder.unbind();
    }

    /**
     * Tapping the network error view retries the same request.
     */
    @OnClick(R.id.network_error_view)
    public void onViewClicked() {
        data();
    }
    /**
     * Runs on every return to the fragment, for example after closing GfjianjieActivity, so the
     * list is reloaded each time; on first display this follows the load started in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
       data();
    }

}
