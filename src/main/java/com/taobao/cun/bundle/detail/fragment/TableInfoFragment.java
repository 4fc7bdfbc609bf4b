/*
 * Shows a two-column table, one row per entry of a LinkedHashMap, with a separator after each row.
 * setInfo must be called before the view is created, because initView reads the map without a null
 * check. Each row holds the key and the value as multi-line text views with equal 12 dp padding
 * and their own text styles.
 */
package com.taobao.cun.bundle.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Set;

import unnamed.AppResources;
import unnamed.ScreenUtils;

public class TableInfoFragment extends BaseFragment {
    private LinkedHashMap<String, String> infos;
    private int vPadding;
    private int hPadding;

    public void setInfo(LinkedHashMap<String, String> infos) {
        this.infos = infos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(AppResources.layout.fragment_table_info, container, false);

        initView(view);

        return view;
    }

    protected void initView(View view) {
        // Both paddings are 12 dp converted to pixels for the current screen density.
        vPadding = ScreenUtils.dpToPx(12, getActivity().getResources());
        hPadding = ScreenUtils.dpToPx(12, getActivity().getResources());
        TableLayout table = (TableLayout) view.findViewById(AppResources.id.table_content);

        Set<String> keys = infos.keySet();
        if (keys != null) {
            // LinkedHashMap keeps insertion order, so rows appear in the order the entries were
            // put into the map.
            for (String key : keys) {
                addRow(table, key, infos.get(key));
            }
        }
    }

    private void addRow(TableLayout table, String key, String value) {
        TableRow row = new TableRow(getActivity());

        TextView keyPane = new TextView(getActivity());
        keyPane.setText(key);
        keyPane.setTextAppearance(getActivity(), AppResources.style.biz_detail_table_key);
        keyPane.setPadding(hPadding, vPadding, hPadding, vPadding);
        keyPane.setSingleLine(false);

        TextView valuePane = new TextView(getActivity());
        valuePane.setText(value);
        valuePane.setTextAppearance(getActivity(), AppResources.style.biz_detail_table_value);
        valuePane.setPadding(hPadding, vPadding, hPadding, vPadding);
        valuePane.setSingleLine(false);

        row.addView(keyPane);
        row.addView(valuePane);
        table.addView(row);
        // Inflating with the table as root attaches the separator below each row, the last row
        // included.
        getLayoutInflater(null).inflate(AppResources.layout.separator_deep, table);
    }
}
