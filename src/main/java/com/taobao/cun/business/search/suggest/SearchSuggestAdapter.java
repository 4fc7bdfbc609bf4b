/*
 * Feeds search suggestions into a list view, with rows read from the SearchSuggestionModel
 * singleton each time updateSuggestions runs. getView inflates a row once, keeps its views in a
 * ViewHolder stored as the row's tag, and rebinds that holder whenever the row is reused. Tapping
 * one of a row's three side keys builds a combined query, records it through SearchUtUtil and
 * posts a PerformSearch event on the default EventBus.
 */
package com.taobao.cun.business.search.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.SearchUtUtil;
import com.taobao.cun.business.search.event.PerformSearch;
import com.taobao.cun.business.search.model.SearchSuggestion;
import com.taobao.cun.business.search.model.SearchSuggestionModel;
import com.taobao.cun.ui.UIHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SearchSuggestAdapter extends BaseAdapter {
    private Context context;

    public SearchSuggestAdapter(Context context) {
        // Starting with an empty list lets getCount return 0 before the first updateSuggestions
        // call, instead of failing on a null field.
        suggestions = new ArrayList<SearchSuggestion>();
        this.context = context;
    }

    private ArrayList<SearchSuggestion> suggestions;


    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end yields null instead of throwing.
        return position < suggestions.size() ? suggestions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder implements View.OnClickListener {
        TextView searchKey;

        TextView magicKeyLeft;
        TextView magicKeyMiddle;
        TextView magicKeyRight;

        ViewHolder(View view) {
            searchKey = (TextView) view.findViewById(R.id.search_key);
            magicKeyLeft = (TextView) view.findViewById(R.id.magic_key_left);
            magicKeyMiddle = (TextView) view.findViewById(R.id.magic_key_middle);
            magicKeyRight = (TextView) view.findViewById(R.id.magic_key_right);
            // The holder is the click listener for all three side keys, so onClick can read
            // searchKey from the same row; setTag lets getView find this holder again when the row
            // is recycled.
            magicKeyLeft.setOnClickListener(this);
            magicKeyMiddle.setOnClickListener(this);
            magicKeyRight.setOnClickListener(this);
            view.setTag(this);
        }


        void bind(SearchSuggestion searchSuggestion) {
            searchKey.setText(searchSuggestion.keyword);
            UIHelper.setTextOrHide(magicKeyLeft, searchSuggestion.getSuggestion(0));
            UIHelper.setTextOrHide(magicKeyMiddle, searchSuggestion.getSuggestion(1));
            UIHelper.setTextOrHide(magicKeyRight, searchSuggestion.getSuggestion(2));
        }

        @Override
        public void onClick(View view) {
            if (view instanceof TextView) {
                // search for the keyword combined with the tapped magic key
                String key = searchKey.getText().toString() + " " + ((TextView) view).getText().toString();
                // For a row keyword shoes and a tapped key reading red, key is "shoes red"; it is
                // tracked first and then posted as the search.
                SearchUtUtil.trackEvent11(key);
                EventBus.getDefault().post(new PerformSearch(key));
            }
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.history_key_item, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(suggestions.get(position));
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // A plain notifyDataSetChanged call from outside reloads the suggestions for an empty
        // query.
        updateSuggestions("");
    }

    public void updateSuggestions(String query) {
        suggestions = SearchSuggestionModel.getInstance().getSuggestions(query);
        // super is required here, because calling the overridden notifyDataSetChanged would call
        // updateSuggestions again and recurse without end.
        super.notifyDataSetChanged();
    }


}
