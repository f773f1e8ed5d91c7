/*
 * Enables or disables every EditText and Spinner found anywhere under a view group. Both public
 * methods first collect matching views recursively into this object's lists, then set each one's
 * enabled flag.
 */
package cn.torrabex.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Iterator;

public class ColView {

    /**
     * These lists are never cleared, so each later call also applies to views gathered by earlier
     * calls on the same instance.
     */
    ArrayList<EditText> listText = new ArrayList<>();
    ArrayList<Spinner> listSpiner = new ArrayList<>();

    /**
     * Walks the tree depth first and returns at once on null. The Spinner test comes before the
     * ViewGroup test, so a Spinner's own children are not searched.
     */
    private void getViewAble(ViewGroup v) {
        if (v == null)
            return;
        int count = v.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = v.getChildAt(i);
            if (view instanceof EditText) {
                EditText que = (EditText) view;
                listText.add(que);

            } else if (view instanceof Spinner) {
                Spinner sp = (Spinner) view;
                listSpiner.add(sp);
            } else if (view instanceof ViewGroup) {
                ViewGroup child = (ViewGroup) view;
                getViewAble(child);
            }
        }
    }

    /**
     * 不可用
     */
    public void setDisAble(ViewGroup v) {
        // Collects first, then disables everything in both lists, including views collected in
        // earlier calls.
        getViewAble(v);
        Iterator<EditText> it = listText.iterator();
        while (it.hasNext()) {
            EditText n = it.next();
            n.setEnabled(false);
        }

        Iterator<Spinner> iter = listSpiner.iterator();
        while (iter.hasNext()) {
            Spinner sp = iter.next();
            sp.setEnabled(false);
        }
    }

    /**
     * 可用
     */
    public void setAvailable(ViewGroup v) {
        // Collects first, then re-enables every EditText and Spinner held by this instance.
        getViewAble(v);
        Iterator<EditText> it = listText.iterator();
        while (it.hasNext()) {
            EditText n = it.next();
            n.setEnabled(true);
        }

        Iterator<Spinner> iter = listSpiner.iterator();
        while (iter.hasNext()) {
            Spinner sp = iter.next();
            sp.setEnabled(true);
        }
    }
}
