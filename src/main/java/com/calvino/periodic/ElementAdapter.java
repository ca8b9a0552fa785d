/*
 * Backs a ListView of elements. getView inflates or reuses a row, caches its five text views in a
 * ViewHolder stored as the view's tag, and fills them from the element at that position. filter
 * rebuilds the shown list from the full copy by a case-insensitive substring match on the name,
 * then tells the list to redraw.
 */
package com.calvino.periodic;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter with a name filter. elements is what is shown; allElements is a full copy
 * taken at construction and never changed afterwards.
 */
public class ElementAdapter extends BaseAdapter {

    private ArrayList<Element> allElements;
    public LayoutInflater inflater;
    private List<Element> elements = null;

    public ElementAdapter(Activity activity, List<Element> elements) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's list is kept by reference, so filter empties and refills that same list in
        // place and the caller sees its contents change.
        this.elements = elements;
        allElements = new ArrayList<>();
        allElements.addAll(elements);
    }

    public class ViewHolder {
        TextView nameView;
        TextView subtitleView;
        TextView subtitle2View;
        TextView abbreviationView;
        TextView numberView;
    }

    public Element getElement(int position) {
        return elements.get(position);
    }

    public void filter(String query) {
        // Both sides are lowercased with the default locale, so the query "ON" matches "Neon" and
        // "Argon" alike; an empty query restores every element.
        query = query.toLowerCase(Locale.getDefault());
        elements.clear();

        if (query.length() == 0) {
            elements.addAll(allElements);
        }
        else {
            for (Element e : allElements) {
                if (e.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                    elements.add(e);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Object getItem(int position) {
        return getElement(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift after a filter and do not identify an element.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no recycled row is available; otherwise the holder kept in its
        // tag saves repeating the five lookups.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.listview_item, null);

            holder.nameView = convertView
                    .findViewById(R.id.item_element_name);

            holder.subtitleView = convertView
                    .findViewById(R.id.item_element_subtitle);

            holder.subtitle2View = convertView
                    .findViewById(R.id.item_element_subtitle2);

            holder.abbreviationView = convertView
                    .findViewById(R.id.listview_element_abbreviation);
            holder.numberView = convertView
                    .findViewById(R.id.listview_element_number);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }
        holder.nameView.setText(elements.get(position).getName());
        // Subtitles are parsed as HTML, so markup in them shows as styled text rather than literal
        // tags.
        holder.subtitleView.setText(Html.fromHtml(elements.get(position).getSubtitle()));
        holder.subtitle2View.setText(Html.fromHtml(elements.get(position).getSubtitle2()));
        holder.abbreviationView.setText(elements.get(position).getAbbreviation());
        holder.numberView.setText(elements.get(position).getNumber());
        return convertView;
    }
}
