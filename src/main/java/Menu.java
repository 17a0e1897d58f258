import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Draws the horizontal menus and the pages of the text screens.
public class Menu{
	static byte prc; // characters of the selected caption shown so far
	static int lnno,txend; // first line of the page, and the line the reveal has reached
	static boolean mv; // set while the page is being revealed

	// draws the selected item (1-based), one more character each paint
	static void drawHmenu(Graphics g,String[] items,int x,int y,byte selected){
		String s=items[selected-1];
		g.setColor(255,255,255);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		g.drawString(s.substring(0,Math.min(prc,s.length())),x,y,Graphics.HCENTER|Graphics.TOP);
		if(prc<s.length()) prc++;
	}

	/**
	 * Draws the page of text that starts at line tdif, with the line ends frmarr stored in lines.
	 * Returns 1 when all lines fit on one page, 2 on the first page, 8 on the last, else 0.
	 */
	static byte drawtext(Graphics g,Vector lines,String text,int width,int height,int start,int endp,int fs,int listX,int listY,int tdif,int lpp){
		int n=lines.size();
		g.setColor(255,255,255);
		g.setClip(0,listY,width,endp);
		for(int i=tdif;i<n && i<tdif+lpp;i++){
			int from=i==0 ? 0 : ((Integer)lines.elementAt(i-1)).intValue();
			g.drawString(text.substring(from,((Integer)lines.elementAt(i)).intValue()),listX,listY+(i-tdif)*fs,Graphics.LEFT|Graphics.TOP);
		}
		if(n<=lpp) return 1;
		if(tdif==0) return 2;
		if(tdif+lpp>=n) return 8;
		return 0;
	}

	public static void inittext(){
		lnno=0;
		txend=0;
		mv=true;
	}

	// as drawtext, but the page comes in one line per paint: lines lnno up to txend show
	static byte drawchrtext(Graphics g,Vector lines,String text,int width,int height,int start,int endp,int fs,int listX,int listY,int tdif,int lpp){
		byte code=drawtext(g,lines,text,width,height,start,(txend-lnno)*fs,fs,listX,listY,lnno,lpp);
		int full=Math.min(lnno+lpp,lines.size());
		if(mv && ++txend>=full){
			txend=full;
			mv=false;
		}
		return code;
	}
}
