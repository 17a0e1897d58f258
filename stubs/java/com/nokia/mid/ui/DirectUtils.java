// Stand-in for the Nokia UI API's DirectUtils, which MicroEmulator lacks: wraps a Graphics as DirectGraphics.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils{
	public static DirectGraphics getDirectGraphics(final Graphics g){
		return new DirectGraphics(){
			public void drawImage(Image img,int x,int y,int anchor,int manipulation){
				// Sprite turns clockwise, so a counter-clockwise 90 is its 270
				int t=Sprite.TRANS_NONE;
				if(manipulation==FLIP_HORIZONTAL) t=Sprite.TRANS_MIRROR;
				else if(manipulation==ROTATE_90) t=Sprite.TRANS_ROT270;
				else if(manipulation==ROTATE_270) t=Sprite.TRANS_ROT90;
				g.drawRegion(img,0,0,img.getWidth(),img.getHeight(),t,x,y,anchor);
			}
		};
	}
}
