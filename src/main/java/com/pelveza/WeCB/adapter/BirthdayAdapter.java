package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Years, months or days of the birthday spinners. The list is shared with the screen, which
 * changes it and calls notifyDataSetChanged. A lunar year adapter shows each year with its
 * sexagenary name (e.g. "2012 壬辰年").
 */
public class BirthdayAdapter extends BaseAdapter {
    static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";

    final LayoutInflater inflater;
    final List<String> items;
    boolean lunar;

    public BirthdayAdapter(Context context, List<String> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setLunarAdapter(boolean lunar) {
        this.lunar = lunar;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        view.setText(label(items.get(position)));
        return view;
    }

    private String label(String item) {
        if (!lunar) {
            return item;
        }
        try {
            int cycle = Integer.parseInt(item) - 4;
            return item + " " + STEMS.charAt(((cycle % 10) + 10) % 10) + BRANCHES.charAt(((cycle % 12) + 12) % 12) + "年";
        } catch (NumberFormatException e) {
            return item;
        }
    }
}
