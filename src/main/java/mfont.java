/*
 * Draws text from two bitmap font strips, small (type 0) and big (type 1). For each character, a
 * linear search of the character table gives an index j, and that index picks the glyph width and
 * its x offset in the strip from the parallel arrays. drawString copies a region width+2 pixels
 * wide from the strip and advances x by the same amount, and a space adds a fixed 4 or 8 pixels.
 * stringWidth and charWidth use the same advance rule without drawing, so callers can centre or
 * wrap text.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class mfont {
    /**
     * Any load failure is swallowed and the strip stays null.
     */
    public mfont() {
    try {
		SMALL_FONT_STRIP = Image.createImage("/Font-strip.png");
		BIG_FONT_STRIP = Image.createImage("/big-font.png");
	} catch (Exception e) {
	}
	}
    /**
     * Glyphs are copied one after another from x; for glyph 0 then glyph 1 in the small font,
     * strip x 0 to 6 is drawn at x, then strip x 7 onward at x+7. The loc argument is not read.
     */
    public void drawString(Graphics g, String str, int x, int y, int loc,int type) {
    int startingLoc=x;
    if (type == 0) {
        for (int i = 0; i < str.length(); i++) {
        	 // A space has no table entry, so only this 4-pixel gap applies.
        	 if((str.charAt(i))==' ') startingLoc+=4; 
            // A character with no entry is skipped and does not move later glyphs.
            for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
                if (SMALL_FONT_CHARACTER[j] == str.charAt(i)) {
                    // ':' is known but not drawn in the small font
                    if(str.charAt(i) !=':') {
                        // Anchor 0 is treated as TOP|LEFT, and the region is the strip's full
                        // height.
                        g.drawRegion(SMALL_FONT_STRIP, SMALL_FONT_POSITION[j], 0, SMALL_FONT_WIDTH[j] + 2, SMALL_FONT_STRIP.getHeight(), Sprite.TRANS_NONE, startingLoc, y, 0);
                        startingLoc += SMALL_FONT_WIDTH[j] + 2;
                    }
                    break;
                }
     }
    }
    }
    // Same rule with an 8-pixel space; a type other than 0 or 1 draws nothing.
    if (type == 1) {
        for (int i = 0; i < str.length(); i++) {
       	 if((str.charAt(i))==' ') startingLoc+=8; 
        for (int j = 0; j < BIG_FONT_CHARACTER.length; j++) {
            if (BIG_FONT_CHARACTER[j] == str.charAt(i)) {
                g.drawRegion(BIG_FONT_STRIP, BIG_FONT_POSITION[j], 0, BIG_FONT_WIDTH[j] + 2, BIG_FONT_STRIP.getHeight(), Sprite.TRANS_NONE, startingLoc, y, 0);
                startingLoc += BIG_FONT_WIDTH[j] + 2;
                break;
            }
        }
  }
    }
}

/**
 * Static so that callers can measure without an instance; two glyphs of widths 5 and 4 give 7+6 =
 * 13, and 17 with a space between them.
 */
public static int stringWidth(String str, int type) {
int length = 0;
if (type == 0) {
    for (int i = 0; i < str.length(); i++) {
    	if((str.charAt(i))==' ') length+=4; 
        for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
            if (SMALL_FONT_CHARACTER[j] == str.charAt(i)) {
                length += SMALL_FONT_WIDTH[j] + 2;
                break;
            }
        }
    }
}
if (type == 1) {
    for (int i = 0; i < str.length(); i++) {
    	if((str.charAt(i))==' ') length+=8; 
        for (int j = 0; j < BIG_FONT_CHARACTER.length; j++) {
            if (BIG_FONT_CHARACTER[j] == str.charAt(i)) {
                length += BIG_FONT_WIDTH[j] + 2;
                break;
            }
        }
    }
}
return length;
}
/**
 * Returns 4 or 8 for a space, width+2 for a known glyph, and 0 for anything else.
 */
public int charWidth(char c, int type) {
int length = 0;
if (type == 0) {
	if((c)==' ') length+=4;
        for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
            if (SMALL_FONT_CHARACTER[j] == c) {
                length += SMALL_FONT_WIDTH[j] + 2;
                break;
            }
        }
}
if (type == 1) {
	if((c)==' ') length+=8;
        for (int j = 0; j < BIG_FONT_CHARACTER.length; j++) {
            if (BIG_FONT_CHARACTER[j] == c) {
                length += BIG_FONT_WIDTH[j] + 2;
                break;
            }
        }
    }
return length;
}
    /**
     * Codes compared against string characters; index j here must line up with SMALL_FONT_WIDTH
     * and SMALL_FONT_POSITION, all 91 entries long.
     */
    static final int SMALL_FONT_CHARACTER[] = {
     65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, //0-12
     78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, //13-25
     97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, //26-38
     110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, //39-51
     33, 40, 41, 44, 46, 45, 39, 34, 124, 92, 47, 61, 37, //52-64
     35, 36, 126, 43, 60, 62, 63, 58, 59, 91, 93, 123, 125, //65-77
     64, 94, 95, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57 //78-90
 };

     /**
      * Glyph widths in pixels; 2 is added on every draw and measure.
      */
     static final int SMALL_FONT_WIDTH[] = {
     5, 4, 4, 4, 4, 4, 4, 4, 5, 3, //0-9
     4, 4, 5, 4, 4, 4, 5, 4, 4, 5, //10-19
     4, 5, 4, 5, 5, 5, 5, 4, 4, 4, //20-29
     4, 4, 4, 4, 3, 3, 4, 4, 5, 4, //30-39
     4, 4, 4, 4, 4, 4, 4, 4, 4, 5, //40-49
     4, 4, 1, 3, 3, 2, 2, 3, 2, 3, //50-59
     1, 5, 5, 5, 5, 5, 4, 5, 4, 4, //60-69
     4, 4, 2, 2, 3, 3, 3, 3, 5, 4, //70-79
     5, 4, 5, 4, 4, 5, 3, 4, 4, 4, //80-89
     4//90
 };

     /**
      * Left edge of each glyph in the small strip, indexed like the character table.
      */
     static final int SMALL_FONT_POSITION[] = {
     0, 7, 14, 20, 27, 34, 41, 48, 54, 62,
     68, 75, 82, 88, 95, 102, 109, 116, 122, 129,
     136, 143, 150, 156, 163, 170, 177, 184, 190, 197,
     204, 211, 218, 224, 231, 238, 245, 252, 258, 264,
     272, 279, 286, 292, 299, 306, 313, 320, 326, 333,
     340, 347, 356, 362, 368, 375, 382, 389, 395, 402,
     410, 414, 422, 428, 435, 443, 450, 457, 464, 470,
     477, 484, 492, 499, 506, 512, 519, 526, 532, 538,
     545, 552, 559, 566, 573, 579, 587, 593, 601, 606,
     613
 };

     /**
      * Same character order as the small table, so both fonts share the same index j.
      */
     static final int BIG_FONT_CHARACTER[] = {
     65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, //0-12
     78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, //13-25
     97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, //26-38
     110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, //39-51
     33, 40, 41, 44, 46, 45, 39, 34, 124, 92, 47, 61, 37, //52-64
     35, 36, 126, 43, 60, 62, 63, 58, 59, 91, 93, 123, 125, //65-77
     64, 94, 95, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57 //78-90
 };

      /**
       * Big-font glyph widths, 91 entries to match the big character table.
       */
      static final int BIG_FONT_WIDTH[] = {
     9, 9, 10, 10, 9, 8, 10, 9, 1, 6, //0-9
     9, 7, 11, 9, 10, 9, 10, 9, 9, 9, //10-19
     9, 9, 15, 11, 9, 9, 7, 7, 6, 7, //20-29
     7, 4, 7, 6, 1, 3, 7, 1, 11, 6, //30-39
     7, 7, 7, 4, 6, 4, 6, 7, 11, 7, //40-49
     7, 7, 1, 3, 3, 1, 1, 4, 1, 3, //50-59
     1, 4, 4, 7, 12, 9, 7, 8, 7, 7, //60-69
     7, 7, 1, 1, 3, 3, 5, 5, 13, 7, //70-79
     9, 7, 4, 7, 7, 8, 7, 7, 7, 7, //80-89
     7//90
 };

       /**
        * Left edge of each glyph in the big strip image.
        */
       static final int BIG_FONT_POSITION[] = {
     0, 14, 28, 44, 59, 73, 86, 101, 116, 122,
     133, 147, 159, 176, 190, 205, 219, 234, 249, 262,
     275, 289, 302, 321, 335, 347, 360, 372, 385, 396,
     408, 419, 427, 440, 451, 456, 464, 475, 482, 498,
     509, 521, 533, 546, 554, 564, 572, 582, 593, 607,
     617, 627, 639, 647, 655, 664, 671, 676, 686, 693,
     701, 706, 713, 722, 734, 750, 763, 774, 788, 800,
     812, 824, 836, 844, 851, 857, 864, 872, 882, 900,
     910, 923, 936, 948, 960, 971, 984, 996, 1009, 1021,
     1033
 };

    /**
     * Loaded in the constructor; their heights set the glyph height drawn.
     */
    Image SMALL_FONT_STRIP;
    Image BIG_FONT_STRIP;
}
