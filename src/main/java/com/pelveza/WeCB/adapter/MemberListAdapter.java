/*
 * Lists members in sorted order and maps alphabet sections to rows for a section index. Each
 * section is keyed by the character code of a member's first sort letter.
 */
package com.pelveza.WeCB.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;
import com.pelveza.WeCB.bean.MemberBean;

import java.util.List;

@SuppressWarnings("rawtypes")
public class MemberListAdapter extends ItemAdapter implements SectionIndexer {



    public MemberListAdapter(Context context, List datas, ListView listView){
        super(context,datas,listView);
    }

    @Override
    public ItemBinder createItem(Context context, int viewType) {
        return new MemberViewHolder(this,context);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first row whose upper-cased first sort letter equals the
        // section code, so section 66 matches "b…" or "B…"; returns -1 when no row matches.
        for(int position = 0; position < getCount(); position++){
            MemberBean bean = (MemberBean)getItem(position);
            char firstLetter = bean.getSortLetters().toUpperCase().charAt(0);
            if(firstLetter == section){
                return position;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        MemberBean bean = (MemberBean) getItem(position);
        // The letter is not upper-cased here, so "b" gives 98.
        return bean.getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
