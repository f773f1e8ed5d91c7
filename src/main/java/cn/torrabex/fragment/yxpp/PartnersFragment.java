/*
 * Reads the company id and gsmc from the fragment arguments and posts the id as "cid" to the
 * partners endpoint. The response and any error are only logged, and the inflated layout is
 * returned without being filled from them.
 */
package cn.torrabex.fragment.yxpp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.torrabex.R;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PartnersFragment extends Fragment {

    String id;
    String gsmc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_partners, container, false);
        Bundle arguments = getArguments();

        // Requires the arguments to be set before the view is created; a missing "id" stays null.
        id = arguments.getString("id");
        gsmc = arguments.getString("gsmc");


        data();
        return inflate;
    }




    private void data() {
        Map<String, String> params = new HashMap<>();
        // The concatenation turns a null id into the text "null" rather than leaving the parameter
        // out.
        params.put("cid", id + "");
        OkHttpUtils.post().params(params).url("https://www.portal.example/app/newdata/Company/getHzhb.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--合作伙伴：" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "**合作伙伴：" + response);
            }
        });

    }


}
