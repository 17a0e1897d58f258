/*
 * Runs a javelin-throw game as a MIDlet whose nested screens share the fields of this class and
 * switch among themselves by setting the state number. A 100 ms timer task calls one step of the
 * screen that state selects, and that step ends in a repaint. The menu canvas draws and handles
 * loading, title, menus, text pages, the local score table and the end prompts, and it hands the
 * display to the game canvas in state 10. The game canvas advances the run, aim and flight once
 * per paint, driven by stage, the frame index mfr and the Float values set by initpara. After a
 * throw the score can go into a six-slot table that is sorted and saved as one delimited string,
 * and two forms can send it to, or fetch rankings from, the host named by the Score-Server
 * application property.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class Javalin_N60 extends MIDlet{
	Display display;
	Intro intro;
	GameCanvas gameCanvas;
	SubmitPoints subPts;
	ShowScore shwScr;
	
	/**
	 * Scheduled in startApp for every 100 ms; its run picks the screen to advance from state.
	 */
	FieldMover mover=new FieldMover(this);
	Timer timer=new Timer();
	Random ran;
	int lastRan;
	int spare;
	/**
	 * Set to 2 by each game paint; End, the left soft key and state 10 set it to 0, so hiding the
	 * canvas on purpose does not pause the game.
	 */
	public int gamePaint;
	/**
	 * When true the game canvas draws only the PAUSED band and ignores game keys; the right soft
	 * key toggles it, and scroll sets it when the canvas is hidden mid-game.
	 */
	public boolean checkPause;
	/**
	 * Set by the left soft key or 1 on the prompt in state 14, so Entername goes on to
	 * SubmitPoints after saving.
	 */
	public boolean yes;
	String store,temp1,name1;
	/**
	 * Slots 0 to 4 are the local top five; slot 5 takes the newest score before Sorting, and
	 * restartGame overwrites all six from the saved string.
	 */
	String playerNames[]={"Allen","Weaver","Sachs","Rickman ","Enrico","Fern"};
	/**
	 * Held in tenths as drawn everywhere: 523 shows as 52.3.
	 */
	int scores[] = {0,0,0,0,0,0};
	public int temp;
	public int xch;
	public Entername n1=new Entername(this);
	public TextField name;
	/**
	 * Indexed like sndnm: 0 intro, 1 over, 2 right; intsnd fills only the first three slots.
	 */
	private static Player[] snd=new Player[5];
	public InputStream istream[]=new InputStream[5];
	String sndnm[]={"/intro.mid","/over.mid","/right.mid"};
	String sndty[]={"audio/midi","audio/midi","audio/midi"};
	public Image hash;
	public Image loading; //loading screen image
	public Image tri;
	int fire,width,height,introcnt;
	int textX,textY,start,endp;
	int listX,listY,spareK;
	int chr,lpp,init,im,tdif,gc; //chr = number of characters per line lpp = number of lines per page
	/**
	 * sound 0 means on, so playsnd starts players and the menu reads 'Sound (on)'. state picks the
	 * screen: 0 loading, 1 title, 2 main menu, 3 to 7 text pages and tables, 8 exit, 9 in-game
	 * menu, 10 game, 11 end, 12 and 13 lead into a new game, 14 submit prompt, 15 submitting, 16
	 * online table.
	 */
	byte sound=0,state,count,inputPhase;
	/**
	 * game is 1 once a game runs and gameend 1 after one ends; together they choose the first menu
	 * entry's label and whether it resumes. selected is the 1-based menu entry.
	 */
	byte game,selected,spareXy,gameend,fs,gmov,prc,nkpr;
	boolean kpr,dpt;
	int len[]={1,1,1,1,1,1};
	int pg[]={1,1,1,1};
// text for display
	public String tmp[]={"The stadium is packed to capacity for the Javelin Throw Finals at Greece. Make way to the centre of the field and get ready for your throw. Sprint your fastest and get the perfect angle behind that javelin, you just might set a New World Record.",
			  "Tap 6 or RIGHT continuously to run. The quicker you tap the key, the faster you run & the more power you throw the javelin with. # Press 5 or FIRE and keep it pressed once the player changes his action. Release the 5 or FIRE key when you have attained the desired angle.",
			  "","",
			  "List of top 10 players and their score.Downloading data may take some time.This functionality is available  only with compatible handsets & operator networks.",
			  "Copyright \u00A9 Acme Games Ltd. For any enquiries,send an email to # games@acmegames.example  Visit us at www.acmegames.example"};
// String for menu operations.
	public String menu[]={"Start2play","Game2play", "How2play","Sound (on)","Top Score","Hall of Fame", "About","Exit"};
	public String submenu[]={"Practice Mode","Play Mode","Load Game","Main Menu"};
	/**
	 * Entries of the in-game menu in state 9, chosen in scroll1 by selected 1 to 3.
	 */
	public String Exmenu[]={"Continue2play","New Game","Main Menu"};
// line break offsets of each text
	public Vector Game2play=new Vector();
	public Vector How2play=new Vector();
	public Vector about=new Vector();
	public Vector HallOfFame=new Vector();
	static final String DBNAME="OOO";
	public boolean highscorecheck=true;
	public boolean highscoretext=false;
	public int score,level,health,life;
	int diff,imno,rantem,cloind,iran;
	int post[]=new int[4];
	int cntr[]=new int[5];
	/**
	 * jang is the throw angle in degrees, raised while FIRE is held in stage 3; gt counts game
	 * frames 0 to 100 and paces power decay and Throw's reference point.
	 */
	int popup,popupx,jang,gt;
    /**
     * 0 before landing, then counts 1 to 7 one per frame, then -1 once the throw-again text shows;
     * its parity makes the landed javelin shake.
     */
    int vibrate,gravity;
    /**
     * jx,jy is the javelin centre in flight; jx2,jy2 and jx3,jy3 are its two ends, drawn shifted
     * by X; jx1,jy1 is the earlier point Throw measures the slope from.
     */
    int jx,jy,pX,pY,jx1,jy1,jx2,jy2,jx3,jy3,px,py;
    int slop;
    /**
     * Values of the Float helper type; zx and zy are the launch components set when stage 4
     * begins.
     */
    Float slope,radius,spareF1,spareF2,work,timeStep,halfGravity,vx,vy,zx,zy;
    Float time=new Float(0);
    /**
     * Kept between 40 and 63 during the run: RIGHT raises it, Act lowers it, and it scales the
     * launch.
     */
    int power;
    /**
     * X is the camera shift that keeps the javelin centred in flight; bg1x wraps back by 176 px,
     * one tile of bg1 and bg2.
     */
    int X,Y,bg1x,bg1y,bg2x,bg2y,bg3x,bg3y,bg4x,bg4y;
    Image bg1;
    Image bg2;
    Image bg3;
    Image bg4;
    /**
     * Run and throw frames J1 to J14, indexed by mfr.
     */
    Image pl[]=new Image[14];
    /**
     * stage 0 standing, 1 running, 2 running past the switch point, 3 aiming with FIRE held, 4
     * throw and flight; mfr indexes pl; pfy falls 8 px per run frame and measures the run.
     */
    int stage,mfr,pfy;
    Image stand;
    Image unit;
    Image powerbar;
    Image Introi;
    /**
     * GameCanvas's constructor fills width and height, which the menu canvas also lays out by, so
     * both canvases are built here before startApp.
     */
    public Javalin_N60(){
    	intro=new Intro(this);
		gameCanvas=new GameCanvas(this);
		display=Display.getDisplay(this);
		
    }
    /**
     * Advances the flight one step from the launch components zx and zy, places both javelin ends
     * along the direction of travel, and scrolls the scene so the javelin stays centred.
     */
    public void Throw(){
	// Projectile step: after five calls time is 1, so the centre lies zx right of x 70 and zy less
	// halfGravity above y 150, screen y growing downward; each part is parsed back as an int.
	time=time.Add(timeStep);
	vx=(Float.Int(zx.Mul(time)));
	vy=(Float.Int(zy.Mul(time)));
	work=Float.Int(halfGravity.Mul(time.Mul(time)));
	vy=vy.Sub(work);
	jx =70+Integer.parseInt(vx.toString());    //Adjust the new coordinates
	jy =150-Integer.parseInt(vy.toString());
	// Every tenth frame the current centre becomes the reference point, so the slope below is the
	// direction over the last few frames.
	if ((gt%10)==1){
	  jx1 =jx;
	  jy1 =jy;
	}
	// Skipped on the reference frame itself, where jx equals jx1 and the run would be zero; slope
	// then keeps its last value.
	if ((gt%10)!=1) slope=new Float(jy-jy1).Div(new Float(jx-jx1));
	// Each end lies radius 25 from the centre, one at the slope's angle and one at that angle plus
	// 180 degrees, so the shaft follows the flight path.
	work=Float.atan(slope);
	vx=Float.Int(radius.Mul(Float.cos(work)));
	vy=Float.Int(radius.Mul(Float.sin(work)));
	jx2 =Integer.parseInt(vx.toString());
	jy2 =Integer.parseInt(vy.toString());
	jx2 =jx+jx2;
	jy2 =jy+jy2;
	work=work.Add(Float.toRadians(new Float(180)));
	vx=(Float.Int(radius.Mul(Float.cos(work))));
	vy=(Float.Int(radius.Mul(Float.sin(work))));
	jx3 =Integer.parseInt(vx.toString());
	jy3 =Integer.parseInt(vy.toString());
	jx3 =jx+jx3;
	jy3 =jy+jy3;
	// X = width/2 − jx keeps the centre mid-screen; x is how far the camera moved since last
	// frame, and it shifts the backdrop and, from throw frame 13, the runner.
	int lastX=X;
	X = width/2-jx;
	int x=lastX-X;
	if(mfr>12)px=px-x;
	bg1x=bg1x-x;
	bg3x=bg3x-x;
	// bg1 and bg2 are drawn as two 176 px tiles, so stepping back one tile width shows no seam.
	if(bg1x<=-176){
		bg1x=bg1x+176;
	}
    }
    /**
     * One game frame, called from GameCanvas.paint while not paused: drains power, raises the
     * angle in stage 3, steps the runner frame and scroll, and moves between stages by pfy.
     */
    public void Act(){
    	if(stage<=2){
    		// Decay is faster at high power: at 44 it loses 1 every 4th frame (8−4), at 63 every
    		// 2nd; it stops at 40, so the divisor stays between 2 and 4.
    		if(gt%(8-(power/10))==0){
    			if(power>40)
    				power--;
    		}
    	}
    	if(stage==3){
    		// From the start value 25 the angle reaches 65 after 20 aiming frames, the tip rising
    		// 1 px each step to match.
    		if(jang<65){
    			jy2--;
    			jang+=2;
    		}
    	}
    	if(stage==0)
    		mfr=1;
    	if(stage==1){
    		// Running frames loop 0 to 3 while the field scrolls 8 px per frame.
    		if(++mfr==4) mfr=0;
    		bg1x=bg1x-8;
    		bg3x=bg3x-8;
    		pfy=pfy-8;
    	}
    	if(stage==2 || stage==3){
    		// Frames loop 7 to 9; arriving from stage 1 at, say, frame 3, mfr first passes 4, 5
    		// and 6 once, which paint uses for the javelin pull-back.
    		if(++mfr==10) mfr=7;
    		bg1x=bg1x-8;
    		bg3x=bg3x-8;
    		pfy=pfy-8;
    	}
    	if(stage==4){    		
    		// Throw frames run on to 13 and stop there; the field scrolls only until then, after
    		// which Throw moves the camera.
    		if(++mfr==14) {mfr=13;}
    		if(mfr<13){
      		bg1x=bg1x-8;
      		bg3x=bg3x-8;
      		pfy=pfy-8;    		  			
    		}
    	}
    	if(bg1x<=-176){
    		bg1x=bg1x+176;
    	}
    	// pfy drops 8 per frame from 0, so stage 2 begins on frame 38 at −304 and, if FIRE is
    	// never released, stage 4 is forced on frame 73 at −584.
    	if(stage==1 && pfy<-302){
    		stage=2;
    	}
    	if((stage==2 || stage==3) && pfy<-578){
    		stage=4;
  			// Launch components are power times the cosine and sine of jang in degrees, the same
  			// values a FIRE release sets in keyReleased.
  			zx=Float.Int(Float.cos(Float.toRadians(new Float(jang))).Mul(power));
  			zy=Float.Int(Float.sin(Float.toRadians(new Float(jang))).Mul(power));
    	}
    }
    /**
     * Leaves a finished game for the end screen: gameend makes the menu offer 'Play again',
     * gamePaint 0 keeps scroll from pausing as the canvas hides, and state 11 shows the distance.
     */
    public void End(){

		gameend=1;
		gamePaint=0;
		state=11;
	    playsnd(1);
		display.setCurrent(intro);	
    }

    /**
     * Loads images, restores the saved table and starts the timer; the loading screen in state 0
     * then calls initpara, inittext and intsnd once its bar fills.
     */
    public void startApp(){
    	// On a resume after pauseApp the timer and all that was loaded carry on.
    	if(ran!=null) return;
    	ran = new Random();
    	state=0;
    	count=0;
    	fire=0;
    	sound=0;
    	selected=1;
    	Menu.prc=11;
	 	// An image that fails to load skips the rest of its try block, leaving those fields null.
	 	try {
		    loading=Image.createImage("/loading.gif");
		    tri=Image.createImage("/arrow.gif");
		    Introi=Image.createImage("/intro.gif");}
	     	catch(Exception e){e.printStackTrace();System.out.println("Unable to create loading");}
	     	try {
	         bg1=Image.createImage("/bg1.gif");
	         bg2=Image.createImage("/bg2.gif");
	         bg3=Image.createImage("/bg3.gif");
	         bg4=Image.createImage("/bg4.gif");
	         unit=Image.createImage("/unit.gif");
	         powerbar=Image.createImage("/powerbar.gif");
	         for(int i=0;i<pl.length;i++) pl[i]=Image.createImage("/J"+(i+1)+".gif");
	         stand=Image.createImage("/Jstand.gif");
	         }
	         catch(Exception e){
	             System.out.println("Unable to create game image");
	        	 e.printStackTrace();
	        }
	     	  // restartGame keeps the default names and zero scores for every field from the first
	     	  // one it cannot parse.
	     	  store=SaveGame.getGameData();
		      restartGame(store);
		      // First tick now, then every 100 ms; each tick ends in a repaint, which is what
		      // drives the game.
		      timer.schedule(mover, 0,100);
		      display.setCurrent(intro);
    }

    public void pauseApp(){}
    public void destroyApp(boolean unconditional) {}
    public int ranno(int min ,int max){
    	int s;
    	int d=max-min;
    	if(d==0) return max;
    	s=Math.abs(ran.nextInt()%(d+1));
    	if(s==lastRan) { 
    		s=s+(d/3);
    		if(s<=0) s=s+d/2;
    		else if(s>=max) s=s-d/2;
    	}
    	lastRan=s;
    	return (min+Math.abs(s));
    }

  // splits ms into lines of at most mll characters and stores the end offset of each line in v; '#' forces a break
  public void frmarr(String ms,Vector v,int mll){
  		String part;
  		part=" ";
  		int l=0,in=0,m=1;
  		int ts=0,prev=0;
		System.out.println("tt"+ms.length());
		  // Each pass cuts one line from the front of ms; offsets are cumulative, each the
		  // previous end plus the cut position.
		  while(in==0){
  		    if (ms.length()>mll){
  		    ts=mll;
  		    part=ms.substring(0,ts+1);
  		    if(l!=0)
  		        prev=((Integer)v.elementAt(l-1)).intValue();
			  // A '#' within the first mll+1 characters forces the break there; otherwise m
			  // becomes 0 and the cut falls back to the last space at or before mll, or to mll
			  // itself if there is none.
			  while((part.charAt(ts)!='#') && (m!=0)){
				ts--;
				if (ts<=0)
				{
				    ts=mll;
				    m=0;
				}
			  }
			  while((part.charAt(ts)!=' ') &&(m==0))
			  {
				ts--;
				if (ts<=0)
				{
				    ts=mll;
				    break;
				}
			   }
		  	part=ms.substring(ts+1,ms.length());
		  	ms=part;
		    // The break character counts into the line and a '#' adds one more: for a first line
		    // whose last space is at index 27 the offset is 28, so substring(0,28) is that line.
		    if (l==0){
				if (m!=0)
					v.addElement(new Integer(ts+2));
				else
					v.addElement(new Integer(ts+1));
    			System.out.println(l+" "+ts+" "+((Integer)v.elementAt(l)).intValue());
		    }
		    else
		    {
				if (m!=0)
    				v.addElement(new Integer(prev+ts+2));
				else
    				v.addElement(new Integer(prev+ts+1));
    			System.out.println(l+" "+prev+" "+ts+" "+((Integer)v.elementAt(l)).intValue());
			}
		  }
		  else
		   {
			// Last line: the −1 cancels the single space the previous pass appended to ms.
			prev=((Integer)v.elementAt(l-1)).intValue();
			v.addElement(new Integer(prev+ms.length()-1));

			System.out.println("In"+l+" "+prev+" "+ts+" "+((Integer)v.elementAt(l)).intValue()+" "+ms.length()+" "+prev);
	        in=1;
    		System.out.println("In");
			// trimToSize makes capacity equal the line count, which inittext's loops read through
			// capacity().
			v.trimToSize();
    	   }
  	    // Leading spaces are dropped and one space appended before the next pass.
  	    ms=(ms.trim()).concat(" ");
	    l++;
	    m=1;
	}
  }
  
  // saved format: name@score/name*score~name^score(name)score!name#score%name&score
  void restartGame(String s1){
		// Fields are cut between fixed delimiter characters, so Entername turns those characters
		// in names into spaces before saving. A failure part way leaves earlier slots updated and
		// later ones as they were.
		try{
	    		{playerNames[0]=s1.substring(0,s1.indexOf('@'));
	    		scores[0]=Integer.parseInt(s1.substring(s1.indexOf('@')+1,s1.indexOf('/')));
	    		playerNames[1]=s1.substring(s1.indexOf('/')+1,s1.indexOf('*'));
	    		scores[1]=Integer.parseInt(s1.substring(s1.indexOf('*')+1,s1.indexOf('~')));
	    		playerNames[2]=s1.substring(s1.indexOf('~')+1,s1.indexOf('^'));
	    		scores[2]=Integer.parseInt(s1.substring(s1.indexOf('^')+1,s1.indexOf('(')));
	    		playerNames[3]=s1.substring(s1.indexOf('(')+1,s1.indexOf(')'));
	    		scores[3]=Integer.parseInt(s1.substring(s1.indexOf(')')+1,s1.indexOf('!')));
	    		playerNames[4]=s1.substring(s1.indexOf('!')+1,s1.indexOf('#'));
	    		scores[4]=Integer.parseInt(s1.substring(s1.indexOf('#')+1,s1.indexOf('%')));
	    		playerNames[5]=s1.substring(s1.indexOf('%')+1,s1.indexOf('&'));
	    		scores[5]=Integer.parseInt(s1.substring(s1.indexOf('&')+1,s1.length()));}
	    }
		catch(Exception e)
		{
			System.out.println("Here is an exception in reading Game settings"+e); 

		}
  }
  /**
   * Bubble sort of all six slots, highest score first, moving each name with its score; a pass
   * with no swap (xch 0) ends early, and ties keep their order since only a strictly lower score
   * moves down.
   */
  public void Sorting()
	{
	   int i,j;
		for (i = 0; i < scores.length; i++) {
		    xch = 0;
		    for (j = 0; j < scores.length - i - 1; j++) {
				if (scores[j] < scores[j + 1]) {
				    temp = scores[j];
				    temp1= playerNames[j];
				    scores[j] = scores[j + 1];
				    playerNames[j] = playerNames[j + 1];
				    scores[j + 1] = temp;
				    playerNames[j + 1]=temp1;
				    xch++;
				}
		    }

		    if (xch == 0) {
				break;
		    }
		}
	}
  /**
   * Resets one throw: angle 25, power 44, javelin half-length 25, and the runner at stage 0 with
   * pfy 0. The popup starts at x 176. timeStep and halfGravity are the 0.2 and 4.5 that Throw
   * uses.
   */
  public void initpara(){
		vibrate=0;time=new Float(0);radius=new Float(25);timeStep=(new Float(1)).Div(5);halfGravity=(new Float(1)).Div(2).Mul(new Float(9));
  		pX=0;pY=0;popup=0;popupx=176;jang=25;power=44;
        px=20;py=140;X=0;Y=0;jx=40;jy=150;jx1=35;jy1=155;jx2=66;jy2=146;jx3=13;jy3=146;stage=0;
        // slope starts along the line from jx1,jy1 to jx,jy, 45° up, until Throw sets it.
        slope=new Float(jy-jy1).Div(new Float(jx-jx1));
        bg1x=0;bg2x=0;bg3x=0;bg4x=500;bg1y=0;bg2y=105;bg3y=165;bg4y=105;mfr=0;pfy=0;
  }
	
   /**
    * Text layout: 11 lines of 14 px make a 154 px page (endp), 30 characters a line, lines from y
    * 27; then four texts are broken into line offsets.
    */
   public void inittext(){
		textX=30;textY=30;start=5;fs=14;init=start+22;tdif=0; nkpr=0;listX=10;listY=init;chr=30;lpp=11;endp=fs*lpp;score=0;
		frmarr(tmp[0],Game2play,chr);
		frmarr(tmp[1],How2play,chr);
		frmarr(tmp[4],HallOfFame,chr);
		frmarr(tmp[5],about,chr);
		
		// '#' only marks forced breaks; replacing it one for one with a space keeps the offsets
		// valid.
		for(int jj=0; jj < tmp.length; jj++){ tmp[jj]=tmp[jj].replace('#',' ');}
		// Prints each line to the console so the breaks can be checked.
		for(int i=0;i<Game2play.capacity();i++)
		{
		    if (i==0)
				System.out.println(tmp[0].substring(0,((Integer)Game2play.elementAt(i)).intValue()));
		    else 
				System.out.println(tmp[0].substring(((Integer)Game2play.elementAt(i-1)).intValue(),((Integer)Game2play.elementAt(i)).intValue()));
		 }
		for(int i=0;i<How2play.capacity();i++)
		{
		    if (i==0)
				System.out.println(tmp[1].substring(0,((Integer)How2play.elementAt(i)).intValue()));
		    else
				System.out.println(tmp[1].substring(((Integer)How2play.elementAt(i-1)).intValue(),((Integer)How2play.elementAt(i)).intValue()));
		  }
	   for(int i=0;i<about.capacity();i++)
	  	{
		    if (i==0)
				System.out.println(tmp[5].substring(0,((Integer)about.elementAt(i)).intValue()));
		    else 
				System.out.println(tmp[5].substring(((Integer)about.elementAt(i-1)).intValue(),((Integer)about.elementAt(i)).intValue()));
	    }

}
  public int unsran(int low,int high){
      Random ran=new Random();
	  if(checkPause==false){
		  int y=ran.nextInt()%high;
		  y=y<0?-y:y;
		  int hh=(high-y)/2;
		  if(low>0){
		  if (y<=low) y=low+unsran(0,hh);
		  }
		  if(y==rantem){
		  	if(y<high)
		  	y=y+hh;
		  	else if(y>=high)
		  	y=y-hh;
		  }
		  rantem=y;
		  return y;
	  }
	  return 0;
  }

  /**
   * Builds, realizes and prefetches a player for each of the three MIDI resources; a failure is
   * printed and the loop goes on to the next sound.
   */
  public void intsnd(int as) {
		for(int i=0;i<sndnm.length;i++){
        try{
       		istream[i]=this.getClass().getResourceAsStream(sndnm[i]);
       		snd[i]=Manager.createPlayer(istream[i],sndty[i]);
       		snd[i].realize();                                       
       		snd[i].prefetch();                                          
		    }
		catch(Exception e)
        {
        	e.printStackTrace();
        }
		}

    }
    /**
     * Starts sound dd only when sound is on (0); a MediaException is dropped so play goes on
     * silent.
     */
    public void playsnd(int dd){
    	 try{
    	 	if(sound==0){
    	 	snd[dd].start();        
    	 	}
    	 }
    	 catch(MediaException e){
         }
    }
    public void movetext(int as, int a)
    {
    switch(as)
    {
	case 1:
    if (kpr==false)
    {
        listY = listY + a;
        if (state!=6){      
          if (listY + ((len[(state)-3])/chr)*fs + 10 == start+fs+5)
	      listY = height-30;

	    }
        else{
          if (listY + ((len[2])/chr)*fs + 10 == start+fs+5)
	      listY = height-30;
        }
    }
       break;
    // UP and DOWN pass ∓lpp, so a press pages tdif by 11 lines and hands the new position to
    // Menu's fields.
    case 2:
        tdif=tdif+a;
        Menu.lnno=tdif;
        Menu.txend=tdif;
        Menu.mv=true;
       break;
    }
    }
    /**
     * Draws tri turned by type through the DirectGraphics transform: 0 rotated 90 and centred on
     * x, the arrow above text; 180 rotated 270, the one below; 90 flipped and 270 unturned, the
     * menu's side arrows, both lowered by h/2. Other values draw nothing.
     */
    public void drtrng(DirectGraphics g,int x,int y,int h,int type){
        switch(type){
        case 0:
            g.drawImage(tri,x-h/2,y,Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_90);
            break;
        case 90:
            g.drawImage(tri,x,y+h/2,Graphics.LEFT|Graphics.TOP,DirectGraphics.FLIP_HORIZONTAL);
            break;
        case 180:
            g.drawImage(tri,x,y,Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_270);
            break;
        case 270:                        
            g.drawImage(tri,x,y+h/2,Graphics.LEFT|Graphics.TOP,0);
            break;

            }
    }
    /**
     * Menu canvas for every state but the game; paint draws by state, and scroll1, run by the
     * timer, acts on a pending FIRE and repaints.
     */
    public static class Intro extends FullCanvas{
       private final Javalin_N60 app;

	public Intro(Javalin_N60 app) {
			this.app=app;
    }
      public void paint(Graphics g){
        DirectGraphics dg=DirectUtils.getDirectGraphics(g);
	        switch(app.state){
		        // Each loading paint adds 1 to count and 5 px to the bar, so at count 21 the bar
		        // is 105 px and the one-time setup runs.
		        case 0:
				    g.setColor(255,0,0);
				    g.fillRect(0,0,app.width,app.height);
				    app.count++;
				    app.fire=0;
				    g.drawImage(app.loading,0,0,Graphics.LEFT|Graphics.TOP);
					g.setColor(0,0,0);
				    g.fillRect(38,196,(app.count)*5,8);
				    g.setColor(255,255,0);
				    g.drawRect(37,195,102,9);
				    if (app.count>20)
	        		   { 
						 app.initpara();
				         app.inittext();
					     // The title in state 1 plays sound 0, so the players are built before
					     // state changes.
					     app.intsnd(3);
					     app.state=1;
					     app.count=0;
					     // inputPhase 0 during loading keeps scroll1 from acting on FIRE; the
					     // title sets it to 5.
					     app.inputPhase=0;    
				       }
				    break;
			    // Title: starts sound 0 on each paint while sound is on, and hides the prompt
			    // every third paint so it blinks.
			    case 1:
					if(app.sound==0){
						app.playsnd(0);
						}
					app.introcnt++;
				    g.setColor(0,0,0);
					g.fillRect(0,0,app.width,app.height);
					g.setColor(255,255,255);
					g.drawImage(app.Introi,0,0,Graphics.LEFT|Graphics.TOP);
				    app.inputPhase=5;
				    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
				    if(app.introcnt%3!=0)
				    	g.drawString("PRESS JOYSTICK",app.width/2, app.height-15,Graphics.HCENTER|Graphics.TOP);
				    break;
			    // Main menu: the side arrows blink off when gc is a multiple of 3.
			    case 2:
				    g.setColor(0,0,0);
				    g.fillRect(0,0,app.width,app.height);
				    g.setColor(255,255,255);
					g.drawImage(app.Introi,0,0,Graphics.LEFT|Graphics.TOP);
				    g.setColor(85,55,55);
				    g.fillRect(0,app.height-22,app.width,22);
				    if(app.gc%3!=0){
					    app.drtrng(dg,20,app.height-17,6,90);
                        app.drtrng(dg,app.width-20,app.height-17,6,270);
				    }
	                Menu.drawHmenu(g, app.menu,app.width/2, app.height-15,app.selected);
				    break;
			    // Text pages 3, 4, 6 and 7 share this layout; Menu's draw call returns nkpr, which
			    // hides the up arrow for 2, the down arrow for 8 and both for 1, the same values
			    // that block UP and DOWN in keyPressed.
			    case 3://Instruction to Game2Play:
			    	g.setColor(200,0,0);
                    g.fillRect(0,0,app.width,app.height);
                    g.setColor(0,0,0);
                    g.fillRect(4,4,app.width-8,app.height-8);
                    g.setColor(0xFFCC00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
                    // menu[state−2] is the heading: 'Game2play' for 3, 'How2play' for 4; states 5
                    // to 7 use state−1 to step over the sound entry.
                    g.drawString(app.menu[app.state-2],app.width/2,app.start,Graphics.HCENTER|Graphics.TOP);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                    app.nkpr=Menu.drawchrtext(g,app.Game2play,app.tmp[0],app.width,app.height,app.start,app.endp, app.fs,app.listX,app.listY,app.tdif, app.lpp);
	                g.setClip(0,0,app.width,app.height);
	                if(app.nkpr!=1){
   	                if(app.nkpr!=2)
   	                app.drtrng(dg,app.width/2,app.start+app.fs+2,6,0);
   	                if(app.nkpr!=8) 
   	                app.drtrng(dg,app.width/2,app.init+app.endp+3,6,180);
	                }
   				break;

			    case 4:
			    g.setColor(200,0,0);
                g.fillRect(0,0,app.width,app.height);
                g.setColor(0,0,0);
                g.fillRect(4,4,app.width-8,app.height-8);
                g.setColor(255,255,255);
                g.setColor(0xFFCC00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
                g.drawString(app.menu[app.state-2],app.width/2,app.start,Graphics.HCENTER|Graphics.TOP);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                app.nkpr=Menu.drawtext(g,app.How2play,app.tmp[1],app.width,app.height,app.start,app.endp, app.fs,app.listX,app.listY,app.tdif, app.lpp);
                g.setClip(0,0,app.width,app.height);
                if(app.nkpr!=1){
   	            if(app.nkpr!=2)
   	            app.drtrng(dg,app.width/2,app.start+app.fs+2,6,0);
   	            if(app.nkpr!=8) 
   	            app.drtrng(dg,app.width/2,app.init+app.endp+3,6,180);
                }
			    break;
			    // Only slots 0 to 4 are listed, 20 px apart from y 40; slot 5 is the spare a new
			    // score enters through.
			    case 5://Top scores
                g.setColor(200,0,0);
                g.fillRect(0,0,app.width,app.height);
                g.setColor(0,0,0);
                g.fillRect(4,4,app.width-8,app.height-8);
                g.setColor(255,255,255);
                g.setColor(0xFFCC00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
                g.drawString(app.menu[app.state-1],app.width/2,app.start,Graphics.HCENTER|Graphics.TOP);
                g.setColor(255,0,0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                g.drawString("Players",10,25,Graphics.LEFT|Graphics.TOP);
                g.drawString("Distance",100,25,Graphics.LEFT|Graphics.TOP);
                g.drawString("\u00A9Acme Games",app.width/2,app.height-15,Graphics.HCENTER|Graphics.TOP);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                for(int i=0;i<app.scores.length-1;i++){
                	g.drawString(""+(i+1)+"    "+app.playerNames[i],12,i*20+40,Graphics.LEFT|Graphics.TOP);
                	// Tenths shown with a point: 523 becomes '52.3'.
                	g.drawString(""+(app.scores[i]/10)+"."+(app.scores[i]%10),100,i*20+40,Graphics.LEFT|Graphics.TOP);
                }
			    break;
			    // The soft key labels match keyPressed: the left key or 1 opens the online table
			    // in state 16, the right returns to the menu.
			    case 6: //Hall of Fame
 				    g.setColor(200,0,0);
                g.fillRect(0,0,app.width,app.height);
                g.setColor(0,0,0);
                g.fillRect(4,4,app.width-8,app.height-8);
                g.setColor(255,255,255);
                g.setColor(0xFFCC00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
                g.drawString(app.menu[app.state-1],app.width/2,app.start,Graphics.HCENTER|Graphics.TOP);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                app.nkpr=Menu.drawtext(g,app.HallOfFame,app.tmp[4],app.width,app.height,app.start,app.endp, app.fs,app.listX,app.listY,app.tdif, app.lpp);
                g.setClip(0,0,app.width,app.height);
                if(app.nkpr!=1){
   	            if(app.nkpr!=2)
   	            app.drtrng(dg,app.width/2,app.start+app.fs+2,6,0);
   	            if(app.nkpr!=8) 
   	            app.drtrng(dg,app.width/2,app.init+app.endp+3,6,180);
                }

                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                g.drawString("Back",getWidth()-2,getHeight()-12,Graphics.TOP|Graphics.RIGHT);
                g.drawString("Continue",2,getHeight()-12,Graphics.LEFT|Graphics.TOP);
			    
				break;
		        case 7:
			    g.setColor(200,0,0);
                g.fillRect(0,0,app.width,app.height);
                g.setColor(0,0,0);
                g.fillRect(4,4,app.width-8,app.height-8);
                g.setColor(255,255,255);
			    g.setColor(0xFF0000);
                g.setClip(0,0,app.width,app.height);
			    g.setColor(0xFFCC00);
			    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
                g.drawString(app.menu[app.state-1],app.width/2,app.start,Graphics.HCENTER|Graphics.TOP);
			    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			    app.nkpr=Menu.drawtext(g,app.about,app.tmp[5],app.width,app.height,app.start,app.endp, app.fs,app.listX,app.listY,app.tdif, app.lpp);
	            g.setClip(0,0,app.width,app.height);
	            if (app.nkpr!=1){
				    if (app.nkpr!=2)
    		            app.drtrng(dg,app.width/2,app.start+app.fs+2,6,0);
   			        if (app.nkpr!=8)
				        app.drtrng(dg,app.width/2,app.init+app.endp+3,6,180);
			    }
				break;
			    // Exit is reached through paint as well as through menu entry 8 in scroll1.
			    case 8://exit
			    app.destroyApp(false);
                app.notifyDestroyed();
                break;
		        // In-game menu, reached by the left soft key during a game; same layout as the
		        // main menu but over Exmenu.
		        case 9://in-game menu
		            g.setClip(0,0,app.width,app.height);
                    g.setColor(0,0,0);
                    g.fillRect(0,0, app.width,app.height);
                    g.setColor(255,255,255);
                    g.drawImage(app.Introi,0,0,Graphics.LEFT|Graphics.TOP);
                    g.setColor(85,55,55);
                    g.fillRect(0,app.height-22,app.width,22);
                    if(app.gc%3!=0){
                      app.drtrng(dg,20,app.height-17,6,90);
                      app.drtrng(dg,app.width-30,app.height-17,6,270);
                    }
                    Menu.drawHmenu(g,app.Exmenu,app.width/2,app.height-15,app.selected);
                    break;
		        // Hands the display to the game canvas; gameend is cleared so a later menu offers
		        // to continue.
		        case 10://Running the game 
			    	app.gamePaint=0;
				    if(app.gameend==1) app.gameend=0;
		            app.display.setCurrent(app.gameCanvas);
				    break;
		        // End screen: score in tenths, 124 shown as '12.4M'.
		        case 11: //end screen
				    g.drawImage(app.Introi,0,0,Graphics.LEFT|Graphics.TOP);
				    g.setColor(0,0,0);
				    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
                    g.fillRect(0,app.height-18,app.width,18);
				    g.setColor(255,255,255);
                    g.drawString("Distance: "+(app.score/10)+"."+(app.score%10)+"M", app.width/2,app.height-15,Graphics.HCENTER|Graphics.TOP);
				    break;
		        // One paint on the way to 13; scroll1 also moves 12 to 13 on FIRE.
		        case 12: //moves on to the records screen
				    app.state=13;
	    			app.fire=0;
 				    break;
		        // Record screen with an auto-advance bar: count gains 2 on paints where gc is a
		        // multiple of 3, and fire is wiped each paint until count reaches 20, a 100 px
		        // bar, when it turns 1 so scroll1 starts the game.
		        case 13://records screen shown before the throw
				    g.setColor(200,0,0);
                    g.fillRect(0,0,app.width,app.height);
                    g.setColor(0,0,0);
                    g.fillRect(4,4,app.width-8,app.height-8);
                    g.setColor(255,0,0);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                    g.drawString("World Record",app.width/2,30,Graphics.HCENTER|Graphics.TOP);
                    g.drawString("Jan Zelezny 98.48 meters",app.width/2,50,Graphics.HCENTER|Graphics.TOP);
                    g.drawString("Olympic Record",app.width/2,100,Graphics.HCENTER|Graphics.TOP);
                    g.drawString("Jan Zelezny 89.66 meters",app.width/2,120,Graphics.HCENTER|Graphics.TOP);
				    app.fire=0;
				    if(app.gc%3==0)
					    app.count+=2;
				    if(app.count>=20)
					    app.fire=1;
				    g.setColor(255,255,0);
				    g.drawRect(38,190,102,8);
                    g.setColor(255,0,0);
				    g.fillRect(39,191,(app.count)*5,7);
				    break;
		        // Prompt after the end screen: left soft key or 1 enters a name and submits, the
		        // right saves only a top-five score, and FIRE returns to the menu.
		        case 14://asks whether to submit the score online
				    g.setColor(0, 0, 0);
                    g.fillRect(0, 0,app.width, app.height);
                    g.setColor(255, 255, 255);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
				    g.drawString("Wanna compete with ", app.width/2, 60,Graphics.HCENTER|Graphics.TOP);
					g.drawString("other gamers? Submit ", app.width/2, 75,Graphics.HCENTER|Graphics.TOP);
					g.drawString("your score now...", app.width/2, 90,Graphics.HCENTER|Graphics.TOP);
					g.drawString("This functionality is", app.width/2, 105,Graphics.HCENTER|Graphics.TOP);
					g.drawString("available  only with", app.width/2, 120,Graphics.HCENTER|Graphics.TOP);
					g.drawString("compatible handsets &", app.width/2, 135,Graphics.HCENTER|Graphics.TOP);
					g.drawString("operator networks.", app.width/2, 150,Graphics.HCENTER|Graphics.TOP);
					g.drawString("Yes", 5, app.height-12,Graphics.LEFT|Graphics.TOP);
					g.drawString("No", app.width-15, app.height-12,Graphics.LEFT|Graphics.TOP);
					break;
		   }
      }
      /**
       * Timer step for the menu canvas: bumps the blink counter gc, runs a pending FIRE for the
       * current state, refreshes the sound and first menu labels, and repaints.
       */
      public void scroll1() {
    app.gc++;
    if(app.gc>1000) app.gc=0;
    // FIRE is acted on only once the title has set inputPhase 5; each branch clears fire so one
    // press acts once.
    if ((app.fire==1)&&(app.inputPhase==5))
        switch(app.state)
        { 
		    case 1: app.state=2;
			    app.fire=0; 
			    break;
		    // Main menu entries 1 to 8 by selected. Entry 1 resumes a running game in state 10, or
		    // starts a new one through 12 with score 0 when none runs or the last has ended.
		    case 2: 
				app.kpr=false;
			   app.tdif=0; 
			   app.nkpr=0; 
	    	   Menu.inittext();

			   switch(app.selected)
			  {
				  case 1: if (app.gameend!=1){
   						if(app.game==1){	
        					app.state=10 ;
	        			    app.fire=0; 
				            app.selected=1;
        			    }
	    				else{
   						   app.state=12;
   						   app.fire=0;
   						   app.selected=1;
    					   app.score=0;
	    				   app.initpara();
    					}
				}
				   else
				     {
						app.state=12; 
						app.fire=0;
						app.selected=1; 
						app.score=0; 
						app.initpara();
					  }
				   // Every text page opens at its top line.
				   app.listY=app.init;
				 break;
				 case 2: app.state=3;
					 app.fire=0;
					 app.listY=app.init;
				 break;
				 case 3: app.state=4;
					app.fire=0; 
					app.listY=app.init; 
					break;
				// Entry 4 toggles sound and stays on the menu; the label is rewritten below.
				case 4: if (app.sound==0)
				    {
					    app.sound=1;
					    app.fire=0;
				    }
				    else 
				    if (app.sound==1)
				    {
					   app.sound=0;
					   app.fire=0;
				    }
				    break;
				case 5: app.state=5;
				    app.fire=0;
				    app.listY=app.init;
					break;
				case 6: app.state=6;
				    app.fire=0;
				    app.listY=app.init;
					break;
				case 7: app.state=7;
				    app.fire=0;
				    app.listY=app.init;
					break;
				case 8:
					app.state=8; 
					app.destroyApp(false);
				    app.notifyDestroyed(); 
							break;
          }
          break;
          // In-game menu: 1 resumes, 2 restarts through 12, 3 goes to the main menu with game 1 so
          // entry 1 reads 'Continue2play'.
          case 9: switch(app.selected)
          	{
          	case 1: app.state=10; 
          			app.fire=0;
          			app.selected=1;
          			app.game=1;
          			app.gameend=0;
          			break;
          	case 2: app.state=12; 
          			app.fire=0;
          			app.game=0;
          			app.gameend=1;
          			app.score=0;
	    		    app.initpara();
          			break;
          	case 3: app.state=2; 
          			app.fire=0;
          			app.selected=1;
          			app.game=1;
          			app.gameend=0;
          			break;
          	}
          	break;
          // From the end screen FIRE moves on to the submit prompt.
          case 11:
          	app.state=14;
          	app.fire=0;
        	break;
          case 12:
   			   	app.state=13;
   			   	app.fire=0;
   			   	app.selected=1;
    			break;
          // FIRE from 13 counts only once the bar is full.
          case 13:
          		if(app.count>=20){
   			   		app.state=10;
   			   		app.game=1;
   			   		app.fire=0;
   			   		app.selected=1;
    				app.count=0;
	    	   	}
    			break;
          // Any other state, the text pages and the prompt in 14 among them, returns to the main
          // menu on FIRE.
          default: if(app.state!=11){
          	app.state=2; 
          	app.fire=0; 
          	app.listY=app.init;
          }
         break;
      }
      if(app.sound==0) {
  		 app.menu[3]="Sound (on)";
      }
  	  else {app.menu[3]="Sound (off)";
	  }
      // 'Play again' after an ended game, 'Continue2play' while one runs, otherwise 'Start2play'.
      if(app.gameend==1)
  	  app.menu[0]="Play again";
      else if(app.game==1)
  		app.menu[0]="Continue2play";
      else 
  		app.menu[0]="Start2play";
      repaint();
  }  
  /**
   * Menu keys: UP and DOWN page text in states 3 to 7, LEFT and RIGHT move the selection with
   * wrap, FIRE and the left soft key queue a press for scroll1, and the soft keys act at once in
   * states 6 and 14.
   */
  public void keyPressed (int keyCode){
       int   gameAction = getGameAction (keyCode);
	  switch(gameAction)
	  {
		  case Canvas.UP:
			  if(app.state>2 && app.state<8 && app.nkpr!=1 && app.nkpr!=2)
				  app.movetext(2,-app.lpp);
	  		  break;
		  case Canvas.LEFT:
			  Menu.prc=0;
			  // In state 2 the selection wraps over 8 entries; elsewhere LEFT wraps over the 3
			  // Exmenu entries.
			  if(app.state==2){
				  app.selected--;
				  if(app.selected<=0) app.selected=(byte)app.menu.length;
				  break;
			  }
			  app.selected--;
			  if(app.selected<=0) app.selected=(byte)app.Exmenu.length;
			  break;
		  case Canvas.RIGHT:
			  Menu.prc=0;
			  if(app.state==2){
				  app.selected++;
				  if(app.selected>app.menu.length) app.selected=1;
				  break;
			  }
			  if(app.state==9){
				  app.selected++;
				  if(app.selected>app.Exmenu.length) app.selected=1;
			  }
			  break;
		  case Canvas.DOWN:
			  if(app.state>2 && app.state<8 && app.nkpr!=1 && app.nkpr!=8)
				  app.movetext(2,app.lpp);
			  break;
		  case Canvas.FIRE:
	    	  if(app.fire==0) app.fire=1;
			  break;
		  default:
			  if(keyCode==FullCanvas.KEY_SOFTKEY1)
			  {
				  // Opens the online table; ShowScore.scroll starts at cnt 1 and the timer drives
				  // it while state is 16.
				  if(app.state==6) {
					  app.shwScr =new ShowScore(app);
					  app.shwScr.cnt=1;
					  app.display.setCurrent(app.shwScr);
					  app.state=16;
				  }
				  if(app.state==14){
					  app.n1=new Entername(app);
					  app.display.setCurrent(app.n1);
					  app.yes=true;
					  break;
				  }
				  if (app.fire ==0) app.fire =1;
				  break;
			  }
			  if(keyCode==FullCanvas.KEY_SOFTKEY2)
			  {
				  if(app.state==6)
				  {
					  app.state=2;
					  app.fire=0;
					  break;
				  }
				  // Declining submission: the score enters slot 5 and is kept only if it is above
				  // at least one of slots 0 to 4; a tie does not count.
				  if(app.state==14){
					  app.yes=false;
					  app.scores[5]=app.score;
					  if(app.score<=app.scores[0] && app.score<=app.scores[1] && app.score<=app.scores[2] && app.score<=app.scores[3] && app.score<=app.scores[4])
					  {
						  app.state=2;
						  app.display.setCurrent(app.intro);
						  break;
					  }
					  // Saved locally through Entername with yes false, so no submission follows.
					  app.n1=new Entername(app);
					  app.display.setCurrent(app.n1);
				  }
				  break;
			  }
			  // The '1' key is handled like the left soft key.
			  if(keyCode==Canvas.KEY_NUM1){
				  if(app.state==6) {
					  app.shwScr =new ShowScore(app);
					  app.shwScr.cnt=1;
					  app.display.setCurrent(app.shwScr);
					  app.state=16;
				  }
				  if(app.state==14){
					  app.n1=new Entername(app);
					  app.display.setCurrent(app.n1);
					  app.yes=true;
					  break;
				  }
				  if(app.fire==0)app.fire=1;
			  }
			  break;
	  }
  }
   public void keyReleased(int keyCode)
   {
         switch(getGameAction(keyCode))
         {
        	 case Canvas.UP:if (app.checkPause!=true){ }break;
        	 case Canvas.LEFT:if (app.checkPause!=true){ }break;
        	 case Canvas.RIGHT:if (app.checkPause!=true){ }break;
        	 case Canvas.DOWN:if (app.checkPause!=true){ }break;
        	 case Canvas.FIRE:if (app.checkPause!=true){ }break;
	    }
   }
 }
 /**
  * Canvas for the throw; each paint runs Act and maybe Throw once, so the game moves at the
  * timer's repaint rate.
  */
 public static class GameCanvas extends FullCanvas{
   private final Javalin_N60 app;
   
   public GameCanvas(Javalin_N60 app){
		this.app=app;
		app.highscorecheck=true; 
	    app.highscoretext=false; 

        // FullCanvas covers the whole screen, and these sizes lay out both canvases.
        app.width = getWidth();
        app.height = getHeight();
        
   }
   public void paint(Graphics g){
			// gt cycles 0 to 100 for the power decay and Throw's reference frame.
			if(++app.gt>100) app.gt=0;
			// 2 while the game shows, so that scroll pauses it when the canvas is hidden.
			app.gamePaint=2;
			if(app.checkPause==false){
            app.Act();
            // Flight runs from the last throw frame (mfr 13) until the tip reaches the ground line
            // bg3y+25, where it is held; that line is the landing test used below.
            if(app.jy2<app.bg3y+25 && app.stage==4 && app.mfr>=13) app.Throw();
    		if(app.jy2>=app.bg3y+25) app.jy2=app.bg3y+25;
            g.setColor(93,169,228);
        	g.fillRect(0,0,app.width,app.height);
		    // Layers are drawn as side-by-side 176 px tiles; bg3 gets three, 528 px, and the start
		    // line sits right after them at bg3x+528.
		    g.drawImage(app.bg2,app.bg1x,app.bg2y,Graphics.LEFT|Graphics.TOP);
		    g.drawImage(app.bg2,app.bg1x+176,app.bg2y,Graphics.LEFT|Graphics.TOP);
        	g.drawImage(app.bg1,app.bg1x,app.bg1y+20,Graphics.LEFT|Graphics.TOP);
            g.drawImage(app.bg1,app.bg1x+176,app.bg1y+20,Graphics.LEFT|Graphics.TOP);
    		g.drawImage(app.bg3,app.bg3x,app.bg3y,Graphics.LEFT|Graphics.TOP);
		    g.drawImage(app.bg3,app.bg3x+176,app.bg3y,Graphics.LEFT|Graphics.TOP);
		    g.drawImage(app.bg3,app.bg3x+176+176,app.bg3y,Graphics.LEFT|Graphics.TOP);
            g.setColor(255,255,255);
            // distance markers
            g.drawLine(app.bg3x+528,app.bg2y,app.bg3x+528,300);
            // Markers every 100 px past the start line read 0, 20, ..., 140, so 100 px is 20 m and
            // a landing 250 px past the line reads 50.
            for(int i=0;i<8;i++){
	            g.drawLine(app.bg3x+i*100+528,app.bg2y+21+4,app.bg3x+i*100+528,300);
                g.drawString(""+i*20,app.bg3x+i*100+528+5,app.bg2y+21+4,Graphics.LEFT|Graphics.TOP);
            }
            g.setColor(70,70,70);
            // Runner's shadow, wider on odd frames.
            if(app.mfr%2==0)
            g.fillArc(app.px+13,app.bg3y+18,20,10,0,360);
            else g.fillArc(app.px+10,app.bg3y+18,26,10,0,360);
    	    // Javelin's shadow on the ground line.
    	    g.drawLine(app.jx2+app.X,app.bg3y+25,app.jx3+app.X,app.bg3y+25);
		    if(app.stage==0){
                g.drawString("Ready...",app.width/2,20,Graphics.HCENTER|Graphics.TOP);
                g.drawString("Press FIRE to start",app.width/2,35,Graphics.HCENTER|Graphics.TOP);
                g.drawImage(app.stand,app.px,app.py,Graphics.LEFT|Graphics.TOP);
    	    }
		    else if(app.mfr==13)
		    g.drawImage(app.pl[app.mfr],app.px-4,app.py,Graphics.LEFT|Graphics.TOP);
		    else
		    g.drawImage(app.pl[app.mfr],app.px,app.py,Graphics.LEFT|Graphics.TOP);
            g.setColor(0,0,0);    		
            g.fillRect(18,app.height-14,70,12);
            g.setColor(0xD2FF00);    		
            // Power bar is (power − 38) × 3 px, 18 px at the start value 44.
            g.fillRect(18,app.height-14,(app.power-38)*3,12);
            g.drawImage(app.powerbar,0,app.height-14,Graphics.LEFT|Graphics.TOP);
            // unit is the distance popup; it slides in from x 176 once popup is set.
            g.drawImage(app.unit,app.popupx,0,Graphics.LEFT|Graphics.TOP);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
    		// pfy below −474, reached on run frame 60 at −480, is a foul whatever the landing;
    		// vibration starts once the tip is down.
    		if(app.pfy<-474){
    		    if(app.jy2>=app.bg3y+25 && app.vibrate==0) app.vibrate=1;
    			app.popup=1;
                g.drawString("FOUL",app.popupx+20,12,Graphics.LEFT|Graphics.TOP);
    		}
    		else if(app.jy2>=app.bg3y+25 && app.bg3x<(app.jx2+app.X)-528 ) {
	    		app.popup=1;
		       // The sound plays once, as vibrate first leaves 0.
		       if(app.vibrate==0) {app.vibrate=1;app.playsnd(2);}
		       int x=(Math.abs((app.bg3x+528)-(app.jx2+app.X)));
		       if(app.score<x*2) app.score=x*2;
               g.drawString(""+(x*2)/10+"."+((x*2)%10)+"0 M",app.popupx+10,12,Graphics.LEFT|Graphics.TOP);
    		}
    		else if(app.jy2>=app.bg3y+25){
    			app.popup=1;
    		    if(app.vibrate==0) app.vibrate=1;
                g.drawString("FOUL",app.popupx+20,12,Graphics.LEFT|Graphics.TOP);
    		}
    		// The popup moves 10 px a frame and stops at 103: 176, 166, ..., 106, then 103.
    		if(app.popup==1) { app.popupx-=10;if(app.popupx<103) app.popupx=103;}
            // Javelin offsets per runner frame: it bobs 1 px on frames 0 to 3, drops 5 and moves
            // back 2 on 4, back 2 more on 5, takes a fixed pose on 6, rises 1 on 10, rises 5 and
            // goes 8 forward on 11 and 8 more on 12.
            if(app.stage>=1){
		      switch(app.mfr)
		      {
		 		case 0:app.jy2++;app.jy3++;break;
		 		case 1:app.jy2--;app.jy3--;break;
		 		case 2:app.jy2++;app.jy3++;break;
		 		case 3:app.jy2--;app.jy3--;break;
		 		case 4:app.jy2+=5;app.jy3+=5;app.jx3-=2;app.jx2-=2;break;
		 		case 5:app.jx3-=2;app.jx2-=2;break;
		 		case 6:app.jx3=18;app.jy3=160;app.jx2=70;app.jy2=150;break;
		 		case 10:app.jy3--;app.jy2--;break;
		 		case 11:app.jy2-=5;app.jy3-=5;app.jx3+=8;app.jx2+=8;break;
		 		case 12:app.jx3+=8;app.jx2+=8;break;
		      }
		    }
		    // After landing vibrate counts up each frame; past 6 it becomes −1, which ends the
		    // shake and shows the replay text.
		    if(app.vibrate>0)app.vibrate++;
		    if(app.vibrate>6) app.vibrate=-1;
            g.setColor(0,0,0);
		    if(app.vibrate==-1){
             g.drawString("Press FIRE to throw again.",app.width/2,35,Graphics.HCENTER|Graphics.TOP);
             g.drawString("Press 0 to exit.",app.width/2,150,Graphics.HCENTER|Graphics.TOP);
			}
            g.setColor(0xFFFF00);
            // While vibrate is positive, even counts draw the shaft as is and odd ones with one
            // end 5 px right, so the landed javelin shakes.
            if(app.vibrate>0 && app.vibrate%2==0) g.drawLine(app.jx2+app.X,app.jy2,app.jx3+app.X,app.jy3);
            else  g.drawLine(app.jx2+app.X,app.jy2,app.jx3+app.X+5,app.jy3);
            }
    	else{
			    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			    g.setColor(255,255,255);
                g.fillRect(0,app.height/2-10,app.width,20);
                g.setColor(0,0,0);
                g.drawString("PAUSED",app.width/2,app.height/2-5,Graphics.HCENTER|Graphics.TOP);
        }
    }
    /**
     * Game keys, ignored while paused except the right soft key that toggles the pause.
     */
    public void keyPressed (int keyCode){
       switch(getGameAction (keyCode))
		{
		  case Canvas.UP:
		        if(app.checkPause!=true){ }
                break;
  		  case Canvas.LEFT:
		        if(app.checkPause!=true){ }
			    break;
	      case Canvas.RIGHT:
		        if(app.checkPause!=true){
		        // Each RIGHT press during the run adds 1 power, up to 63.
		        if(app.stage>=1&&app.stage<=3) {
	              app.power++;
	              if(app.power>63) app.power=63;
	              }
                }
			    break;
		  case Canvas.DOWN:
		        if(app.checkPause!=true){ }
			    break;
	      case Canvas.FIRE:
		      if (app.checkPause!=true) {
	              // FIRE starts the run from stage 0, starts aiming from stage 2, and after
	              // landing resets for another throw; in stage 1 it does nothing.
	              if(app.stage==0){
	                app.stage=1;
	              }
	              else if(app.stage==2){
	                app.stage=3;
	              }
    		      else if(app.jy2>=app.bg3y+25){
	                // gameend 1 makes the menu offer 'Play again' if the player leaves now; score
	                // is kept, so the best throw survives.
	                app.gameend=1;
                    app.initpara();
    		      }
                 }  
    	         break;
	      default:
	    	  if(keyCode==FullCanvas.KEY_SOFTKEY1)
	    	  {
	    		  // Leaving for a menu: gamePaint 0 keeps scroll from treating the hidden canvas
	    		  // as a pause; a running game returns to the in-game menu, otherwise the main
	    		  // menu.
	    		  if(app.checkPause!=true){
	    			  app.gamePaint=0;
	    			  if(app.game==1)
	    				  app.state=9;
	    			  else app.state=2;
	    			  app.selected=1;
	    			  app.display.setCurrent(app.intro);
	    		  } 
	    	  }
	    	  if(keyCode==FullCanvas.KEY_SOFTKEY2)
	    	  {
	    		  // The toggle works while paused too; repaint shows or clears the PAUSED band at
	    		  // once.
	    		  app.checkPause=!app.checkPause;
	    		  repaint();
	    	  }	   
	    	  // Ending is only allowed after the javelin has landed.
	    	  if(keyCode==Canvas.KEY_NUM0)
	    	  {
	    		  if(app.checkPause!=true)
	    			  if(app.jy2>=app.bg3y+25) app.End();
	    	  }
	    	  break;
       }
	}	
   public void keyReleased(int keyCode)
   {

         switch(getGameAction(keyCode))
		{
          case Canvas.UP: if(app.checkPause!=true){
         	  } 
		      break;
		  case Canvas.LEFT: if(app.checkPause!=true){ 
         	  } 
		      break;
	      case Canvas.RIGHT: if(app.checkPause!=true){
         	  }
   			  break; 
          case Canvas.DOWN: if(app.checkPause!=true){
         	  } 
			  break;
		  case Canvas.FIRE: 
			         if (app.checkPause!=true) { 
		             // Releasing FIRE while aiming throws at the angle reached, with the same
		             // launch formula as the forced release in Act.
		             if(app.stage==3){
		                app.stage=4;
  			            app.zx=Float.Int(Float.cos(Float.toRadians(new Float(app.jang))).Mul(app.power));
  			            app.zy=Float.Int(Float.sin(Float.toRadians(new Float(app.jang))).Mul(app.power));
                     }
    	             }
    	             break;
		  }

	}
	/**
	 * Timer step while state is 10.
	 */
	public void scroll()
	{
        // pauses the game when the canvas is hidden
		if ( !app.gameCanvas.isShown() && app.gamePaint==2)
			{
				// The pause stays set here; only the right soft key clears it.
				app.checkPause=true; 
			} 
			else
			{
                app.gc++; //increment the number of times scroll has been called
				if(app.gc>1000) app.gc=0;
				// This repaint is what advances the game.
				repaint();
			}
	}
 }
  /**
   * Form listing the online top ten: scroll, called by the timer in state 16, shows a wait message
   * at cnt 1 and fetches when cnt reaches 10, nine ticks later; formatScore then sets cnt 0 to
   * stop.
   */
  static class ShowScore extends Form implements CommandListener{
	private String rows[][];
	private String body;
	private Command cmBack;
	private Alert altErr;
	int cnt;
	private final Javalin_N60 app;

	public static final int TOP = 10;
    /**
     * rows has TOP+1 rows of name and score.
     */
    public static final int ROW = TOP;
	public static final int COL = 2; // Player name and score
	ShowScore(Javalin_N60 app){
		super("Hall of fame");
		this.app=app;
		cmBack = new Command("Back",Command.BACK, 1);
        altErr = new Alert("Connection Error");
        altErr.setString("Couldn't retrieve data from the server.");
        altErr.setType(AlertType.ERROR);
        altErr.setTimeout(3000);
	    this.setCommandListener(this);
	}
	
	public void scroll(){
		if(cnt==10){
			getScore();
		}
			
		if(cnt==1){
			append("Please wait while retrieving online scores...");
		}
		
		if(cnt>0)
		cnt++;
	}
	
	/**
	 * Reads the whole response body, by its length when the server gives one and byte by byte
	 * otherwise, each byte becoming one char; any failure returns to the main menu behind a 3 s
	 * error alert and empties the form.
	 */
	public void getScore(){
	    HttpConnection c = null;
		InputStream is = null;
		try{
	        rows=new String[ROW+1][COL];
	        body="";
			int ch;
			int rc;

			// The host comes from the Score-Server application property; the query asks for the
			// top 10 of this game and series.
			String url=app.getAppProperty("Score-Server")+"/wapsite/ShowScore.asp?game=Javalin&series=60&top=10";
			c = (HttpConnection)Connector.open(url);
			is = c.openInputStream();
			String type=c.getType();
			int len=(int)c.getLength();
			rc=c.getResponseCode();
			if (len > 0) {
				byte[] data = new byte[len];
				int off=0,n;
				while(off<len && (n=is.read(data,off,len-off))!=-1) off+=n;
				for(int i=0;i<off;i++) body=body+((char)data[i]);
			}
			else {
				while((ch = is.read()) != -1) {
				body=body+((char)ch);
				}
			}
			formatScore();		
		}catch(Exception e){
			app.state=2;
			app.fire=0;
			// state 2 stops the timer from calling this form's scroll.
			app.display.setCurrent(altErr,app.intro);
			while(this.size()>0){
				this.delete(this.size()-1);
			}
			e.printStackTrace();
		}finally{
			// The stream and the connection are closed on every path.
			try{ if(is!=null) is.close(); if(c!=null) c.close(); }catch(Exception e){}
		}
	}
	
	// response format: name~~score~~name~~score...
	private void formatScore(){
		try{
		// Drops the wait message before the rows are parsed.
		this.delete(0);
		int x=0,y=0;
		rows[x][y]="";		
		// A '~~' pair ends a field: after a name it moves to the score column, after a score to
		// the next row; other characters append. For 'A~~523~~B~~410', rows 0 and 1 become A, 523
		// and B, 410.
		for(int i=0;i<body.length();i++){			
			if(body.charAt(i)=='~'&&body.charAt(i+1)=='~')
			{
				if(y==1)
				{	
					x++;
					y=0;
				 }
				 else
				 {
				 	y++;
				 }
				 rows[x][y]="";
				 i++;
			}
			else{
				rows[x][y]=rows[x][y]+body.charAt(i);
			}						
		}
		try{
			while(this.size()>0){
				this.delete(this.size()-1);
			}
			// Lists up to TOP rows with scores in tenths: 523 shows as 52.3.
			this.append("Top "+TOP+" scores\n");
			for(int i=0;i<TOP;i++){				
				if(rows[i][0]!=null)
				{
					if(rows[i][0].length()==0 && "null".equals(rows[i][1]))
					continue;	
					else	{
						this.append(""+(i+1)+". "+rows[i][0]+" - "+(Integer.parseInt(rows[i][1])/10)+"."+(Integer.parseInt(rows[i][1])%10)+"\n");
					}	
				} 			
			}
		}catch(Exception e){
			e.printStackTrace();
		}		
		this.addCommand(cmBack);
		// cnt 0 stops scroll from counting and fetching again.
		cnt=0;
		}catch(Exception e){
			
		}
	}

	/**
	 * Back returns to the main menu and empties the form for the next visit.
	 */
	public void commandAction(Command c,Displayable d) {
		if (c == cmBack){
      	app.state=2;
      	app.fire=0;
      	app.display.setCurrent(app.intro);
      	while(this.size()>0){
			this.delete(this.size()-1);
		}	
      	this.removeCommand(cmBack);
      return;
        }
    }
  }
  /**
   * Name form after a game; it shares its TextField through app.name and, on OK, stores, sorts and
   * saves the score, then either submits it or returns to the menu.
   */
  static class Entername extends Form implements CommandListener
  {
   private Command cmOK, cmCancel;
   private final Javalin_N60 app;

	Entername(Javalin_N60 c) {
	    super("Enter Your Name");
		app=c;
	    cmOK = new Command("OK", Command.SCREEN, 1);
	    cmCancel = new Command("Cancel", Command.CANCEL, 1);
		app.name = new TextField("Your name:", "",7, TextField.ANY);
	    addCommand(cmOK);
	    addCommand(cmCancel);
	    append(app.name);
	    setCommandListener(this);
	}
    public void commandAction(Command c, Displayable d){
  	   if (c == cmOK){
  	   	 // An empty name keeps the form open.
  	   	 if(app.name.getString().length() != 0)
  	   	 { 
		        app.name1=app.name.getString();
				// The save layout's delimiters become spaces, so restartGame reads the name back.
				for(int i=0;i<11;i++) app.name1=app.name1.replace("@/*~^()!#%&".charAt(i),' ');
				// The new score enters slot 5, below the top five, and Sorting moves it up to its
				// place; whatever ends in slot 5 is not shown in the table.
				app.scores[5]=app.score;
				app.playerNames[5]=app.name1;
				app.Sorting();
				// This is the same layout restartGame parses.
				app.store=app.playerNames[0]+"@"+app.scores[0]+"/"+app.playerNames[1]+"*"+app.scores[1]+"~"+app.playerNames[2]+"^"+app.scores[2]+"("+app.playerNames[3]+")"+app.scores[3]+"!"+app.playerNames[4]+"#"+app.scores[4]+"%"+app.playerNames[5]+"&"+app.scores[5]; 
				SaveGame.saveGame(app.store);
		  	    System.out.println("store "+app.store);
		  	    app.gamePaint=0;
     			app.fire=0;
     			// gameend 1 so the menu offers 'Play again'.
     			app.gameend=1;
				if(app.yes){
					app.subPts=new SubmitPoints(app);
 					app.subPts.setData(app.score,app.name1);
					app.state=15;
 					app.display.setCurrent(app.subPts);
 				}else{
 					app.state=2;
     				app.display.setCurrent(app.intro);
     			}
     		}
  	   }else if (c == cmCancel){ 
    		app.state=2;
    		app.display.setCurrent(app.intro);
  	   }
    }
  }
  /**
   * Form that sends one score: setData fills it, OK or Try Again starts a countdown in cnt, and
   * scroll, run by the timer while state is 15, calls subPoints when it reaches 10.
   */
  static class SubmitPoints extends Form implements CommandListener
 {
   private Command cmCancel;
   private Command cmOK,cmTry;
   private TextField txtName;
   private String strName;
   private int points; 
   /**
    * Lets only the first OK or Try Again of an attempt start a countdown; a failure resets it to
    * allow a retry.
    */
   private int checkSub;
   private final Javalin_N60 app;
		public int cnt;
   	SubmitPoints( Javalin_N60 c) {
    	super("Submit Points");
    	app=c;
    	cmOK = new Command("OK", Command.SCREEN, 1);
    	cmTry = new Command("Try Again", Command.SCREEN, 1);
    	cmCancel = new Command("Cancel", Command.CANCEL, 1);
		this.addCommand(cmCancel);
		this.setCommandListener(this);
   }

	/**
	 * cnt keeps growing past 10, so each countdown sends once, nine ticks after it starts.
	 */
	public void scroll(){
		if(cnt>0)
		cnt++;
		if(cnt==10){
			subPoints();
		}
	}
	// percent-encodes characters that would break the query string
	private static String encodeParam(String s){
		StringBuffer sb=new StringBuffer();
		for(int i=0;i<s.length();i++){
			char ch=s.charAt(i);
			if((ch>='a'&&ch<='z')||(ch>='A'&&ch<='Z')||(ch>='0'&&ch<='9')||ch=='_'||ch=='-'||ch=='.'||ch>127)
				sb.append(ch);
			else
				sb.append('%').append(Integer.toHexString(0x100|ch).substring(1).toUpperCase());
		}
		return sb.toString();
	}
	public void subPoints(){
			HttpConnection c = null;
			try{
				// Spaces become underscores before encoding; the score is sent as the raw integer
				// in tenths.
				String url=app.getAppProperty("Score-Server")+"/wapsite/SubmitScore.asp?game=Javalin&name="+encodeParam(strName.replace(' ','_'))+"&score="+points+"&series=60";
				c = (HttpConnection)Connector.open(url);
				// Asking for the length moves the connection to the connected state, which sends
				// the request; the body is not read.
				c.getLength();
				while(this.size()>0){
					this.delete(this.size()-1);
				}
				this.removeCommand(cmOK);
				this.removeCommand(cmTry);
				// Success returns to the main menu, and the timer stops calling scroll once state
				// leaves 15.
				app.state=2;
				app.display.setCurrent(app.intro);
			}catch(Exception dp){
				dp.printStackTrace();
				this.removeCommand(cmOK);
				this.addCommand(cmTry);
				while(this.size()>=1){
						this.delete(this.size()-1);
				}
				// checkSub 0 lets Try Again start a new countdown.
				checkSub=0;
				this.append("Connection Failed\n");
			}finally{
				// The connection is closed on every path.
				try{ if(c!=null) c.close(); }catch(Exception e){}
			}
	}
    /**
     * Cancel abandons the submission; Entername has already saved the score locally.
     */
    public void commandAction(Command c, Displayable d){
    	if (c == cmCancel){ 
    		while(this.size()>0){
				this.delete(this.size()-1);
			}
			this.removeCommand(cmOK);
			this.removeCommand(cmTry);
			this.removeCommand(cmCancel);
     		app.state=2;
	     	app.display.setCurrent(app.intro);
    		checkSub=0;
    	}else
    	{
    	if(c==cmOK)
    	{    checkSub++;if(checkSub==1){
    	        cnt=1;
	     		this.append("Submiting your score please wait...");
	}
	} 
	   	else if(c==cmTry)
    	{   checkSub++;if(checkSub==1){ cnt=1;
    			// Keeps only the first item, which after a failure is the 'Connection Failed'
    			// line, and adds the wait text.
    			while(this.size()>1){
					this.delete(this.size()-1);
				   }
	     		this.append("Submiting your score please wait...");
	    }
	   }	   
       }
  }

  /**
   * Must run before OK can act: it adds the OK command and the summary and resets the countdown.
   */
  public void setData(int points, String st){
     this.points = points;
  	 cnt=0;
	 checkSub=0;
     strName=st;
     this.append("Name "+st+"\nScore "+points+"\n");
     this.addCommand(cmOK);
  }

  public int getData(){
     return points;
  }
 }
 /**
  * Timer task that routes each tick by state: the game canvas at 10, the submit form at 15, the
  * score table at 16, and the menu canvas otherwise.
  */
 static class FieldMover extends TimerTask{
	private final Javalin_N60 app;
	
	FieldMover( Javalin_N60 c){
		app=c;
	}
	 public void run(){
	   if(app.state==10){
		  app.gameCanvas.scroll(); 
	   }else if(app.state == 15){
		  app.subPts.scroll();
	   }else if(app.state == 16){
		  app.shwScr.scroll();
	   }else{
		  app.intro.scroll1(); 
	   }
	 }
 }
}
