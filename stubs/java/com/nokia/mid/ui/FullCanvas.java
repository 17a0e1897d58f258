// Stand-in for the Nokia UI API's FullCanvas, which MicroEmulator lacks: a Canvas that takes the whole screen.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas{
	// the left and right soft keys
	public static final int KEY_SOFTKEY1=-6;
	public static final int KEY_SOFTKEY2=-7;

	protected FullCanvas(){
		setFullScreenMode(true);
	}
}
