/*
 * A form for renaming the mart: it finds the name box and the save button through the base class's
 * typed finders, sends save clicks to the base class's listener, and lets a caller set or read the
 * name.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.widget.Button;
import android.widget.EditText;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.R;

public class MicroMartUpdateNameVu extends BaseVuImpl {
	EditText update_name;
	Button save_martname;

	@Override
	protected void onViewCreate() {
		update_name = findEdiText(R.id.update_name);
		save_martname = findButton(R.id.save_martname);
		save_martname.setOnClickListener(this);

	}

	public EditText getUpdate_name() {
		return update_name;
	}
	
	public void setName(String name){
		update_name.setText(name);
	}

}
