/*
 * Full-screen canvas that shows a title and a word-wrapped message in the small bitmap font.
 * setMessage breaks the message into lineStr by newlines and by the available width, and grows the
 * array through checkLength. paint draws lines from startLine while they fit above height-100 and
 * records the first undrawn index in lineEnd. keyPressed then scrolls startLine and repaints. The
 * overridden command methods keep local copies when the platform throws, and keyPressed forwards
 * soft keys -6 and -7 to that stored listener.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class mform extends Canvas{
     /**
      * Initial capacity of lineStr; checkLength adds 5 slots each time it fills.
      */
     final static int ARRAY_SIZE=200;
     int menu_node_count=0;
     final static int PAINT_WIDTH=300;
     int form_state=0;
     int tip_rarr_x=0,tip_larr_x=0;
     /**
      * Drawn centred when lineCount is 0.
      */
     String defaultStr="No Data ";
     String temp_str[]=null,temp_hold[]=null;

     int up_x=0,up_y=0,dn_x=0,dn_y=0;
     main mnu =null ;
     Font font;
    int maxy;
    int maxx;
    int displacing;
    int hg;
    boolean frm_search=false;
    boolean up_flag =false,down_flag =false,lft_flg=false,right_flg =false;
    /**
     * paint declares its own local currentY starting at 40.
     */
    int currentY = 70;
    Command leftCommand, rightCommand;
    CommandListener parent;
    static Image back;
    Image backImg;
    int id;
    public int form_morex=0, form_morey=0, form_moredx, form_moredy;

    Image detail_bg, upArrow, uponsel, dnonsel, downArrow, bar, btm_bar, home, home_sel, more, more_sel, left_arr, right_arr, stupid_img;
    String stupid_str;

    int Page_cnt = 0;
    mfont fstrip;
    String title;

    /**
     * lineCount is the number of lines, startLine the first drawn, lineEnd one past the last
     * drawn, and endLine the total copied after setMessage.
     */
    String lineStr[] = null;
    int lineCount, startLine;
    int endLine, lineEnd, curIndex, lft_x, rt_x, lft_y, width, height, strHeight, tickerHeight;
    /**
     * Added to the font height to give strHeight, the vertical step between lines.
     */
    int spaceHeight = 10;
    int endCount;
    MIDlet mid;
    /**
     * Width and height are read before full-screen mode is set and are not refreshed later; a
     * height of 320 gives displacing 320/21 = 15.
     */
    public mform(String str, Image img, int id,int state) throws IOException {
    	font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
    	maxy=this.getHeight();
		maxx=this.getWidth();
		width=maxx;
		height=maxy;
		displacing =  maxy/21;
		hg=font.getHeight();
	fstrip = new mfont();
    setFullScreenMode(true);

    title = str;
    this.id = id;
    form_state=state;
     strHeight = font.getHeight() + spaceHeight;
     backImg = img;

    try {
        up_x = width/3;
         // An IOException thrown while constructing main is ignored.
         mnu = new main(mid) ;
    } catch (IOException ex) {
    }
    }

    public void setTitle(String str)
    {
        title = str;
    }

public void paint(Graphics g)
{
    int last=20;
    int currentY = 40;
    g.setFont(font);
// Only when back is null is the whole screen filled with the current colour.
if(back == null ) g.fillRect(0, 0, width, height);
if(bar == null) {}
    // The title x is a sixth of the free width, e.g. (240-60)/6 = 30, at y 60.
    if(title != null) fstrip.drawString(g, title, (width - mfont.stringWidth(title,0))/6, 60, 0,0);
    g.setFont(font);
    if(lineCount==0) {
    fstrip.drawString(g, defaultStr, (width - mfont.stringWidth(defaultStr,0))/2, currentY+spaceHeight/2+5, last,0);
    }else{
        int i=startLine;
        // With strHeight 24 and height 320, lines go at y 40 to 184 (7 lines), since 208+24 is not
        // below 220.
        while(i<lineCount && (currentY+strHeight) < height - 100) {
            g.setColor(0, 0, 0);
             fstrip.drawString(g, lineStr[i], 50, currentY, last,0);
            currentY += strHeight;
            i++;
        }
        // keyPressed compares this with endLine to decide whether DOWN can scroll.
        lineEnd = i;
    }
    if(startLine > 0 && lineCount > 1) {
        if(up_flag)
        {}
        // up_y is only updated once scrolled past the first line and when btm_bar is loaded.
        if(btm_bar != null) up_y = height - 40 - btm_bar.getHeight()/3;
    }
    
if(lineEnd < lineCount && lineCount > 1 && down_flag){
    }
tip_larr_x = width/3;
up_x = width/3;
}




/**
 * The local soft-key copy is cleared whether or not the platform call succeeded.
 */
public void removeCommand(Command c) {
    try {
        super.removeCommand(c);
    } catch (Exception ex) {
        // do nothing
    }
    if (c == leftCommand)
        leftCommand = null;
    else if (c == rightCommand)
        rightCommand = null;
}
/**
 * Only on a platform exception are commands kept locally: BACK, EXIT and CANCEL go to the right
 * soft key, all other types to the left.
 */
public void addCommand(Command c) {
    try {
        super.addCommand(c);
    } catch (Exception ex) {
        int type = c.getCommandType();
        if (type == Command.BACK ||
            type == Command.EXIT ||
            type == Command.CANCEL)
            rightCommand = c;
        else
            leftCommand = c;
    }
}
/**
 * parent is set only when the superclass call throws, so soft-key forwarding in keyPressed happens
 * only in that case.
 */
public void setCommandListener(CommandListener c) {
    try {
        super.setCommandListener(c);
    } catch (Exception ex) {
        parent = c;
    }
}

 /**
  * Returns the largest of the three, e.g. (3, 5, 4) gives 5.
  */
 public int getbig(int m1, int m2, int m3) {
    	int big=0;
         if(m1>=m2)
         {
         	big=m1;
         }
         else
         {
         	big=m2;
         }
         if(m3>big)
         {
         	big=m3;
         }
         return big;
    }

/**
 * tempWidth is the width of the word being read and curWidth the width of text already placed on
 * the line; the limit is width minus the width of "M" minus 70.
 */
public void setMessage(String msg) {
    int counter = 0;
    int tempWidth = 0, curWidth = 0;
    int stdWidth=this.width-mfont.stringWidth("M",0)-70;
    startLine = 0;
    lineStr = new String[ARRAY_SIZE];

    lineCount = 0;
    lineStr[lineCount] = "";

    char strData[] = msg.toCharArray();
    boolean space = false;
    for (int i = 0; i < strData.length; i++) {
        tempWidth += fstrip.charWidth(strData[i],0);
        // "\r\n" counts as two breaks and leaves an empty line between the two parts.
        if (strData[i] == '\r' ||
            strData[i] == '\n') {
            lineStr[lineCount] += (new String(strData, counter, i-counter));
            lineCount++;
            checkLength(lineCount);
            lineStr[lineCount] = "";
            curWidth = 0;
            tempWidth = 0;
            counter = i+1;
        } else if (strData[i] == ' ') {
            // The finished word and its space join the line, and curWidth is measured again.
            lineStr[lineCount] += (new String(strData, counter, i-counter) + " "); //words
            tempWidth = 0;
            curWidth = mfont.stringWidth(lineStr[lineCount],0);
            counter = i+1;
            space = true;
        } else if (tempWidth + curWidth > stdWidth) {
            // line is full: wrap at the last space, or break the word if there was none
            if (space == true) {
                // With an earlier space, the partial word starts a new line; the current character
                // stays pending because counter becomes i.
                lineCount++;
                checkLength(lineCount);
                lineStr[lineCount] = (new String(strData, counter, i-counter));
                space = false;
            } else {
                // With no space, the word is broken: the characters so far end this line and an
                // empty line follows.
                lineStr[lineCount] += (new String(strData, counter, i-counter));
                lineCount++;
                checkLength(lineCount);
                lineStr[lineCount] = "";
            }
            tempWidth = fstrip.charWidth(strData[i],0);
            curWidth = mfont.stringWidth(lineStr[lineCount],0);
            counter = i;
        } 
    }
    // Characters after the last space or break are appended here.
    lineStr[lineCount] += (new String(strData, counter, strData.length-counter)); //the last word

    lineCount++;
    checkLength(lineCount);
    endLine = lineCount;
}

/**
 * Grows only when the next index equals the length, e.g. 200 to 205, copying the existing lines.
 */
public void checkLength(int lineCount) {
    if (lineCount == lineStr.length) {
        String[] temp = new String[lineStr.length + 5];
        System.arraycopy(lineStr, 0, temp, 0, lineStr.length);
        lineStr = null;
        lineStr = temp;
        temp = null;
        System.gc();
    }
}

public void keyPressed(int keyCode) {
    if (getGameAction(keyCode) == DOWN) {
        up_flag = false;
        down_flag = true;
        // DOWN scrolls only while lines remain past the last one drawn; UP stops at 0.
        if(endLine > lineEnd) startLine++;
    } else if (getGameAction(keyCode) == UP) {
        up_flag = true;
        down_flag = false;
        if(startLine >0 )
        {
        	startLine--;
        }
    }
      else if (keyCode == -6) {
        //left it is!!
        if (leftCommand != null && parent != null)
            parent.commandAction(leftCommand, this);
    } else if (keyCode == -7 && rightCommand != null && parent != null) {
        //right it is!!
        parent.commandAction(rightCommand, this);
    }
    // Repaints after every key so scrolling shows at once.
    repaint();
}

public void pointerPressed(int x, int y) {
}

/**
 * Returns the index of the first space, or -1 when there is none.
 */
int getIndex(String msg) {
    for(int i = 0; i < msg.length(); i++)
        if(msg.charAt(i) == ' ') return i;
    return -1;
}
/**
 * Only stores the pair; paint here does not read them.
 */
public void set_imgstr(String str, Image img)
{
	stupid_img = img;
	stupid_str = str;
	}
}
