/*
 * Fills list rows from a list of maps: each map gives a drawable resource id under "picture" and
 * strings under "name", "degree" and "dengji". Rows are recycled through a ViewHolder stored as
 * the view's tag. A tap on a row's start area is passed on to the enclosing list as an ordinary
 * item click, so the list's item click listener handles it with that row's position.
 */
package com.talvalia.myguzheng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

class MyAdapter extends BaseAdapter {// 列表项适配器
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list by reference, so changes to it appear after notifyDataSetChanged.
     */
    ArrayList<HashMap<String, Object>> listItem;

    public MyAdapter(Context context,ArrayList<HashMap<String, Object>> mlistItem) {
        mInflater = LayoutInflater.from(context);
        listItem=mlistItem;
    }

    public int getCount() {
        return listItem.size();
    }

    public Object getItem(int position) {
        return listItem.get(position);
    }

    /**
     * Ids equal positions, so they change whenever items are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a new row inflates and looks up its views; a recycled row reuses the holder from
        // its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_listview, null);
            holder.mimag = (ImageView) convertView.findViewById(R.id.mimage);
            holder.mname = (TextView) convertView.findViewById(R.id.mname);
            holder.measy = (TextView) convertView.findViewById(R.id.mdegree);
            holder.mdj = (TextView) convertView.findViewById(R.id.mdj);
            holder.mstart = (RelativeLayout) convertView.findViewById(R.id.mstart);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A value of another type under a key throws ClassCastException, and a missing "picture"
        // entry throws NullPointerException on unboxing.
        holder.mimag.setImageResource((Integer) listItem.get(position).get("picture"));
        holder.mname.setText((String) listItem.get(position).get("name"));
        holder.measy.setText((String) listItem.get(position).get("degree"));
        holder.mdj.setText((String) listItem.get(position).get("dengji"));
        // A new listener is set on every bind so a recycled row reports its current position;
        // parent must be an AdapterView for the cast to succeed.
        holder.mstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AdapterView<?>) parent).performItemClick(view, position, getItemId(position));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        public ImageView mimag;
        public TextView mname;
        public TextView measy;
        public TextView mdj;
        public RelativeLayout mstart;


    }
}
