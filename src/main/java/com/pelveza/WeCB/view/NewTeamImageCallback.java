/*
 * Image loader callback that puts a loaded bitmap into the NewTeamView's photo view and ignores
 * the ImageView argument. A null bitmap leaves the current image in place.
 */
package com.pelveza.WeCB.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class NewTeamImageCallback implements ImageCallBack2{

	final NewTeamView teamView;
	
	NewTeamImageCallback(NewTeamView teamView){
		this.teamView = teamView;
	}
	
	@Override
	public void onImageLoaded(ImageView ImageView, Bitmap imageBitmap, Config config) {
		if(imageBitmap!=null)
			teamView.photo.setImageBitmap(imageBitmap);
	}

}
