/*
 * Fragment that only inflates the fragment_cy_gf layout and returns it, with no data loading,
 * bindings or listeners.
 */
package cn.torrabex.fragment.jzgf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.torrabex.R;

public class CyGfFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_cy_gf, container, false);
        return view;
    }
}
