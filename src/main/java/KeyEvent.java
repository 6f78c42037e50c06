/*
 * Works out the handset family and resolves its soft-key codes into public static fields that key
 * handlers compare against. init must run first. It sets the RTL flag from the
 * microedition.platform property, then calls getPlatform, and only after that the four key
 * lookups, since each lookup branches on PLATFORM_NAME. getPlatform tests the platform string,
 * then probes vendor-specific classes with Class.forName, then checks key names. Each lookup
 * returns fixed codes for some platforms and matches Canvas.getKeyName text for others, and falls
 * back to a default code when anything throws. isNumericKeyPad is a separate check that init does
 * not call.
 */
import javax.microedition.lcdui.Canvas;

public class KeyEvent {

	
	/**
	 * Left soft-key code chosen by getLeftSoftkeyCode; holds 0 until init runs.
	 */
	public static int KEY_SOFT_LEFT;
	
	
	

	/**
	 * Right soft-key code chosen by getRightSoftkeyCode; holds 0 until init runs.
	 */
	public static int KEY_SOFT_RIGHT;

	
	
	
	/**
	 * Middle soft-key code, which can be 8 on platforms where no middle key is found.
	 */
	public static int KEY_SOFT_CENTER;

	/**
	 * Delete/back code from getDeleteKeyCode.
	 */
	public static int BACK_KEY;


    //##############################################################

    // User device platform definitions
    public static final String PLATFORM_MOTOROLA       = "motorola";
    /**
     * Platform tags returned by getPlatform and compared with equals, so they must stay distinct
     * strings.
     */
    public static final String PLATFORM_NOKIA          = "nokia";
    public static final String PLATFORM_SONY_ERICSSON  = "SE";
    public static final String PLATFORM_SIEMENS        = "siemens";
    public static final String PLATFORM_SAMSUNG        = "samsung";
    public static final String PLATFORM_LG             = "LG";

     /**
      * Returned when no probe matches; it makes both soft-key lookups scan every key code.
      */
     public static final String PLATFORM_NOT_DEFINED    = "NA";

    //###### Sony Ericsson Q-Wherty keuboard devices ###########################
    private static final String[] _SQwertyDevices = {"SonyEricssonP1i"};


    //###### shadow keys for blackberry ########################################
    public static final String PLATFORM_BLACKBERRY   = "blackberry";

    /**
     * Null before init; a lookup run earlier throws on equals, lands in its catch-all, and returns
     * its default code.
     */
    public static String PLATFORM_NAME;

    /**
     * Soft key macros for Sony Ericsson
     */
    private static final int SOFT_KEY_LEFT_SE        = -6;
    /**
     * The same -6/-7/-8 codes are also declared for the Samsung and Nokia platform tags below;
     * PLATFORM_NAME only decides which branch reads them.
     */
    private static final int SOFT_KEY_RIGHT_SE       = -7;
    private static final int DELETE_KEY_SE           = -8;
    private static final int INTERNET_KEY_SE         = -5;

    /**
     * Soft key macros for Samsung
     */
    private static final int SOFT_KEY_LEFT_SAMSUNG   = -6;
    private static final int SOFT_KEY_RIGHT_SAMSUNG  = -7;
    private static final int DELETE_KEY_SAMSUNG      = -8;
    

    /**
     * Soft key macros for Siemens
     */
    private static final int SOFT_KEY_LEFT_SIEMENS   = -1;
    /**
     * Used only when the key name confirms a soft key; otherwise the -6/-7 defaults remain.
     */
    private static final int SOFT_KEY_RIGHT_SIEMENS  = -4;
    
  
    /**
     * Soft key macros for Nokia
     */
    private static final int SOFT_KEY_LEFT_NOKIA     = -6;
    private static final int SOFT_KEY_RIGHT_NOKIA    = -7;
    private static final int DELETE_KEY_NOKIA        = -8;
    private static final int SOFT_KEY_MIDLE_NOKIA    = -5;
  


    /**
     * Soft key macros for Motorola
     */
    private static final int SOFT_KEY_LEFT_MOTOROLA  = -21;
    /**
     * Motorola handsets are probed at three codes, the negative pair here and the positive 21/22
     * pair plus -20 below, because the lookups accept whichever code reports a soft-key name.
     */
    private static final int SOFT_KEY_RIGHT_MOTOROLA = -22;

    //##############################################################
    private static final int SOFT_KEY_LEFT_MOTOROLA2 = -20;
    private static final int SOFT_KEY_LEFT_MOTOROLA1 = 21;
    private static final int SOFT_KEY_RIGHT_MOTOROLA1 = 22;

    //##############################################################


    /**
     * Soft key macros for Motorola
     */
    private static final int SOFT_KEY_MIDLE_MOTOROLA = -23;



    /**
     * Matched against upper-cased key names, so a name such as "Soft1" counts.
     */
    private static final String SOFT_WORD = "SOFT";


    //Blackberry variable
    protected static final int DELETE_KEY_BLACKBERRY = 8;



    static int _keysPressed     = 0;
    static int _keysCurrent     = 0;
    static int _keyCode = 0;
    /**
     * Set once by init; it stays false when the platform property is missing.
     */
    private static boolean isRTLDevice = false;

    /**
     * Is this device a RTL device?
     * @return boolean
     */
    public static boolean isIsRTLDevice() {
        return isRTLDevice;
    }

  /**
    * This  init method should be called first in order to initiate all class properties!
    * This function parse and init all class public variables.
    */

     public static void init(Canvas canvas){
        // The property may be null, hence the check; lower-casing lets any letter case match.
        String phone = System.getProperty("microedition.platform");
        if (phone != null){
            if ((phone.toLowerCase().indexOf("sony") != -1) || (phone.toLowerCase().indexOf("motorola") != -1)){
                    isRTLDevice = true;
            }
        }

       // Must come before the key lookups because each of them branches on PLATFORM_NAME.
       PLATFORM_NAME = getPlatform(canvas);
	KEY_SOFT_LEFT = getLeftSoftkeyCode(canvas);
        
        
	KEY_SOFT_RIGHT = getRightSoftkeyCode(canvas);
        
        
        
	KEY_SOFT_CENTER = getMiddleSoftkeyCode(canvas);
        
       
   
	BACK_KEY = getDeleteKeyCode(canvas);
        
	
	
    }	
    
  /*get delete key*/
    protected static int getDeleteKeyCode(Canvas canvas){
		
        
		// Every branch, including the Siemens fall-through and the catch-all, returns -8; the name
		// checks only change which return statement supplies it.
		try {
                    if (PLATFORM_NAME.equals(PLATFORM_MOTOROLA)) {
				return -8;
		  
                        
		} else if (PLATFORM_NAME.equals(PLATFORM_NOKIA)){
				// getKeyName throws IllegalArgumentException for a code the device does not know;
				// the outer catch then returns the same -8.
				if(canvas.getKeyName(DELETE_KEY_NOKIA).toUpperCase().indexOf("CLEAR") >= 0){
					return DELETE_KEY_NOKIA;
                                        
                                       
				}else{
					return DELETE_KEY_NOKIA;
                                        
                                       
				}
                                
			
		} else if (PLATFORM_NAME.equals(PLATFORM_SAMSUNG)){
				if(canvas.getKeyName(DELETE_KEY_SAMSUNG).toUpperCase().indexOf("CLEAR") >= 0){
                                        return DELETE_KEY_SAMSUNG;
				}else{
                                        return  DELETE_KEY_SAMSUNG;
				}
                                
			
		} else if (PLATFORM_NAME.equals(PLATFORM_SIEMENS)){

		} else if (PLATFORM_NAME.equals(PLATFORM_SONY_ERICSSON)) {
				if(canvas.getKeyName(DELETE_KEY_SE).toUpperCase().indexOf("CLEAR") >= 0){
					return DELETE_KEY_SE;
				}else if(canvas.getKeyName(DELETE_KEY_SE).toUpperCase().indexOf("C") >= 0){
					return DELETE_KEY_SE;
				}else{
                                    return DELETE_KEY_SE;
				}
                                
			

                }
    } catch(Throwable e) { }

                return DELETE_KEY_NOKIA;
    }
	
		 /*get middle soft key*/
    protected static int getMiddleSoftkeyCode(Canvas canvas){
		
        
		// The Motorola and Nokia tags get their middle code only when its name contains SOFT;
		// otherwise, and for the Samsung tag, unknown platforms or any exception, the result is 8.
		// The Sony Ericsson tag always gets -5.
		try {
                            if (PLATFORM_NAME.equals(PLATFORM_MOTOROLA)) {
                                if(canvas.getKeyName(SOFT_KEY_MIDLE_MOTOROLA).toUpperCase().indexOf(SOFT_WORD) >= 0){
					return SOFT_KEY_MIDLE_MOTOROLA;
				}else{
					return DELETE_KEY_BLACKBERRY;
				}
                                
		  
                        } else if (PLATFORM_NAME.equals(PLATFORM_NOKIA)){
				if(canvas.getKeyName(SOFT_KEY_MIDLE_NOKIA).toUpperCase().indexOf(SOFT_WORD) >= 0){
					return SOFT_KEY_MIDLE_NOKIA;
				}else{
					return DELETE_KEY_BLACKBERRY;
				}
                                
			
		} else if (PLATFORM_NAME.equals(PLATFORM_SAMSUNG)){

		} else if (PLATFORM_NAME.equals(PLATFORM_SIEMENS)){
                     
                                return DELETE_KEY_BLACKBERRY; 

		} else if (PLATFORM_NAME.equals(PLATFORM_SONY_ERICSSON)) {
				return INTERNET_KEY_SE;
                }
    } catch(Throwable e) { }

                return DELETE_KEY_BLACKBERRY;
    }

	

  /*get soft right key*/
    protected static int getRightSoftkeyCode(Canvas canvas){
		
        // Default for unmatched branches, the Sony Ericsson tag, and a scan that finds nothing.
        int softRightKey = SOFT_KEY_RIGHT_SE;
		try {
                            if (PLATFORM_NAME.equals(PLATFORM_MOTOROLA)) {
                                    // Empty defaults make indexOf return -1 when a getKeyName call
                                    // fails, so that code can never match.
                                    String softkeyRightName1			="";
                                    String softkeyRightName2			="";
                                    String softkeyRightName3			="";
                                try{
                                   softkeyRightName3 = canvas.getKeyName(SOFT_KEY_LEFT_MOTOROLA1).toUpperCase();
                                }catch (IllegalArgumentException ilae) {
                                    softkeyRightName3  = "";
                                }
                                try{
                                    softkeyRightName1 = canvas.getKeyName(SOFT_KEY_RIGHT_MOTOROLA).toUpperCase();
                                }catch (IllegalArgumentException ilae) {
                                    softkeyRightName1  = "";
                                }
                                try{
                                    softkeyRightName2 = canvas.getKeyName(KeyEvent.SOFT_KEY_RIGHT_MOTOROLA1).toUpperCase();
                                }catch (IllegalArgumentException ilae) {
                                    softkeyRightName2  = "";
                                }
                                // Names containing "2" are tried before names containing "RIGHT",
                                // and across codes in the order -22, 21, 22. For example, a name
                                // "SOFT2" at -22 yields -22 even if code 22 is called "SOFT
                                // RIGHT".
                                if (softkeyRightName1.indexOf(SOFT_WORD) >= 0 && softkeyRightName1.indexOf("2") >= 0) {
					softRightKey =  SOFT_KEY_RIGHT_MOTOROLA;
                                }else if (softkeyRightName3.indexOf(SOFT_WORD) >= 0 && softkeyRightName3.indexOf("2") >= 0) {
					softRightKey =  SOFT_KEY_RIGHT_MOTOROLA;
                                }else if (softkeyRightName2.indexOf(SOFT_WORD) >= 0 && softkeyRightName2.indexOf("2") >= 0) {
                                        softRightKey = KeyEvent.SOFT_KEY_RIGHT_MOTOROLA1;
				}else if (softkeyRightName1.indexOf(SOFT_WORD) >= 0 && softkeyRightName1.indexOf("RIGHT") >= 0){
					softRightKey =  SOFT_KEY_LEFT_MOTOROLA;

                                }else if (softkeyRightName3.indexOf(SOFT_WORD) >= 0 && softkeyRightName3.indexOf("RIGHT") >= 0){
					softRightKey =  KeyEvent.SOFT_KEY_RIGHT_MOTOROLA1;

                                }else if (softkeyRightName2.indexOf(SOFT_WORD) >= 0 && softkeyRightName2.indexOf("RIGHT") >= 0){
					softRightKey =  SOFT_KEY_RIGHT_MOTOROLA;
				}
		 
                 
		  
                        } else if (PLATFORM_NAME.equals(PLATFORM_NOKIA)){
                              	softRightKey = SOFT_KEY_RIGHT_NOKIA;
                            

			
		} else if (PLATFORM_NAME.equals(PLATFORM_SAMSUNG)){
                        softRightKey = SOFT_KEY_RIGHT_SAMSUNG;

		} else if (PLATFORM_NAME.equals(PLATFORM_SIEMENS)){
                            // This getKeyName call has no inner catch, so an unknown -4 jumps to
                            // the outer catch and returns -7; a name without SOFT, or without "4"
                            // or "RIGHT", keeps the -7 default.
                            String softRightKeySiemensName = canvas.getKeyName(SOFT_KEY_RIGHT_SIEMENS).toUpperCase();
                            if(softRightKeySiemensName.indexOf(SOFT_WORD) >= 0 ){
				if(softRightKeySiemensName.indexOf("4") >= 0){
					softRightKey = SOFT_KEY_RIGHT_SIEMENS;
                                        
                                            

				}else if(softRightKeySiemensName.indexOf("RIGHT") >= 0){
					softRightKey = SOFT_KEY_RIGHT_SIEMENS;
                                           

				}
			}

		} else if (PLATFORM_NAME.equals(PLATFORM_SONY_ERICSSON)) {
                     softRightKey = SOFT_KEY_RIGHT_SE;

                   

                }else if (PLATFORM_NAME.equals(PLATFORM_NOT_DEFINED)) {
		//need to take all the keycodes and find right soft accordingly
                        for (int i=-125;i<=125;i++) {
                            // Skips code 0 by moving i to 1; the scan runs from -125 upward and
                            // stops at the first name that contains SOFT and "2", "4" or "RIGHT",
                            // so negative codes win over positive ones.
                            if (i==0)
                                i++;
                            String softRightKeyName = "";
                            try{
                                // Unsupported codes throw and leave the name empty, so the scan
                                // just moves on.
                                softRightKeyName = canvas.getKeyName(i).toUpperCase();
                            }catch (IllegalArgumentException ilae) { }
                            if (softRightKeyName.indexOf(SOFT_WORD) >= 0){
                                    if(softRightKeyName.indexOf("2") >= 0){

                                            softRightKey = i;
                                            break;

                                    }else if(softRightKeyName.indexOf("4") >= 0){

                                            softRightKey = i;
                                            break;

                                    }else if(softRightKeyName.indexOf("RIGHT") >= 0){
                                            softRightKey = i;
                                             break;

                                    }
                            }
                    }
                }

                // Either the matched code or the -7 default.
                return softRightKey;
    } catch(Throwable iaEx ) { }

                // Reached when the try block throws anything, for example a null PLATFORM_NAME or
                // a null key name.
                return SOFT_KEY_RIGHT_SE;
    }
    /*get soft left key*/
    protected static int getLeftSoftkeyCode(Canvas canvas){
		
        // Default for unmatched branches, the Sony Ericsson tag, and a failed scan.
        int softLeftKey	=SOFT_KEY_LEFT_SE;
		try {
                            if (PLATFORM_NAME.equals(PLATFORM_MOTOROLA)) {
                               
				String softkeyLeftName1	="";
                                String softkeyLeftName2	="";
                                String softkeyLeftName3	="";


                                try{
                                   softkeyLeftName1 = canvas.getKeyName(SOFT_KEY_LEFT_MOTOROLA).toUpperCase();
                                }catch (IllegalArgumentException ilae) {
                                    softkeyLeftName1  = "";
                                }
                                try{
                                    softkeyLeftName2 = canvas.getKeyName(SOFT_KEY_LEFT_MOTOROLA1).toUpperCase();
                                }catch (IllegalArgumentException ilae) {
                                    softkeyLeftName2  = "";
                                }
                                try{
                                    softkeyLeftName3 = canvas.getKeyName(SOFT_KEY_LEFT_MOTOROLA2).toUpperCase();
                                }catch (IllegalArgumentException ilae) {
                                    softkeyLeftName3  = "";
                                }

                                // Names containing "1" take priority over names containing "LEFT",
                                // and codes are tried in the order -21, 21, -20. A name "SOFT1" at
                                // 21 beats "SOFT LEFT" at -21.
                                if (softkeyLeftName1.indexOf(SOFT_WORD) >= 0 && softkeyLeftName1.indexOf("1") >= 0) {
						softLeftKey = SOFT_KEY_LEFT_MOTOROLA;
				}else if (softkeyLeftName2.indexOf(SOFT_WORD) >= 0 && softkeyLeftName2.indexOf("1") >= 0) {
					softLeftKey = SOFT_KEY_LEFT_MOTOROLA1;
                                }else if (softkeyLeftName3.indexOf(SOFT_WORD) >= 0 && softkeyLeftName3.indexOf("1") >= 0) {
					softLeftKey = SOFT_KEY_LEFT_MOTOROLA2;
				}else if (softkeyLeftName1.indexOf(SOFT_WORD) >= 0 && softkeyLeftName1.indexOf("LEFT") >= 0){
					softLeftKey = SOFT_KEY_LEFT_MOTOROLA;
				}else if (softkeyLeftName2.indexOf(SOFT_WORD) >= 0 && softkeyLeftName2.indexOf("LEFT") >= 0){
					softLeftKey = SOFT_KEY_LEFT_MOTOROLA1;
                                }else if (softkeyLeftName3.indexOf(SOFT_WORD) >= 0 && softkeyLeftName3.indexOf("LEFT") >= 0){
					softLeftKey = SOFT_KEY_LEFT_MOTOROLA2;
                                }
		 
                  
		  
                        } else if (PLATFORM_NAME.equals(PLATFORM_NOKIA)){
                                softLeftKey = SOFT_KEY_LEFT_NOKIA;
                       
			
		} else if (PLATFORM_NAME.equals(PLATFORM_SAMSUNG)){
                        softLeftKey = SOFT_KEY_LEFT_SAMSUNG;
                        

		} else if (PLATFORM_NAME.equals(PLATFORM_SIEMENS)){
                                // As on the right side, an unknown -1 escapes to the outer catch
                                // and the result is -6.
                                String softkeyLeftNameSiemens =canvas.getKeyName(SOFT_KEY_LEFT_SIEMENS).toUpperCase(); 
                                if(softkeyLeftNameSiemens.indexOf(SOFT_WORD) >= 0 ){
					if(softkeyLeftNameSiemens.indexOf("1") >= 0){
						softLeftKey = SOFT_KEY_LEFT_SIEMENS;
                                               

					}else if(softkeyLeftNameSiemens.indexOf("LEFT") >= 0){
						softLeftKey = SOFT_KEY_LEFT_SIEMENS;
                                                
					}
				}

		} else if (PLATFORM_NAME.equals(PLATFORM_SONY_ERICSSON)) {
                                softLeftKey = SOFT_KEY_LEFT_SE;
                        
                } else if (PLATFORM_NAME.equals(PLATFORM_NOT_DEFINED)) {
		//need to take all the keycodes and find left soft accordingly
                            for (int i=-125;i<=125;i++) {
                                // Same skip of 0 as the right-key scan; the first name that
                                // contains SOFT together with "1" or "LEFT" wins.
                                if (i==0)
                                    i++;
                                String softkeyLeftName = "";
                                try{
                                    softkeyLeftName = canvas.getKeyName(i).toUpperCase();
                                }catch (IllegalArgumentException ilae) { }
                                    if (softkeyLeftName.indexOf(SOFT_WORD) >= 0){
                                    if(softkeyLeftName.indexOf("1") >= 0){
                                            softLeftKey = i;
                                            break;
                                    }else if(softkeyLeftName.indexOf("LEFT") >= 0){
                                            softLeftKey = i;
                                             break;
                                    }
                            }
                    }
                }

                // Turns a zero result into -6, so a zero code is never returned.
                if (softLeftKey == 0)
                    softLeftKey = SOFT_KEY_LEFT_SE;

                return softLeftKey;
    } catch(Throwable iaEx ) { }

                return SOFT_KEY_LEFT_SE;
    }

   

     /**
      * The first matching test wins: the platform property, then vendor class probes, then
      * Motorola key names, then Siemens and LG class probes. A null property throws here, is
      * caught, and moves straight on to the probes.
      */
     private static String getPlatform(Canvas canvas){
       //Check the platform property for Nokia or Sony Ericsson
      try {
          String currentPlatform = System.getProperty("microedition.platform");
          // indexOf is case-sensitive here, unlike the lower-cased test in init.
          if(currentPlatform.indexOf("Nokia") != -1){
              return PLATFORM_NOKIA;
            }
            if(currentPlatform.indexOf("SonyEricsson") != -1){
                return PLATFORM_SONY_ERICSSON;
            }
      }catch(Throwable ex) { }
                    //Check if Samsung
        try {
          // Class.forName succeeds only when the device library contains that class; a missing
          // class throws and is ignored, so the next probe runs.
          Class.forName("com.samsung.util.Vibration");
          return PLATFORM_SAMSUNG;
      }catch(Throwable ex){ }
      //Check if Motorola
        try {
          Class.forName("com.motorola.multimedia.Vibrator");
          return PLATFORM_MOTOROLA;
        }catch(Throwable ex) { }
     //Check if Motorola
    try {
     Class.forName("com.motorola.graphics.j3d.Effect3D");
     return PLATFORM_MOTOROLA;
     }catch(Throwable ex) { }
     //Check if Motorola
    try {
    Class.forName("com.motorola.multimedia.Lighting");
    return PLATFORM_MOTOROLA;
    }catch(Throwable ex) { }
 //Check if Motorola
   try {
    Class.forName("com.motorola.multimedia.FunLight");
    return PLATFORM_MOTOROLA;
      }catch(Throwable ex) {}
    //Check if Motorola device by its soft key names; each next key code is only tried if the previous one is unknown
      try {
          // A name that lacks SOFT returns nothing and ends the key-name tests, so only a thrown
          // exception moves on to the next code.
          String softkeyLeftName	= canvas.getKeyName(SOFT_KEY_LEFT_MOTOROLA).toUpperCase();
          if (softkeyLeftName.indexOf(SOFT_WORD)> -1) return PLATFORM_MOTOROLA;
        }
        catch(Throwable ex){
        try {
          String softkeyLeftName	= canvas.getKeyName(SOFT_KEY_LEFT_MOTOROLA1).toUpperCase();
          if (softkeyLeftName.indexOf(SOFT_WORD)> -1) return PLATFORM_MOTOROLA;
       }
        catch(Throwable ex1){
        try {
               String softkeyLeftName	= canvas.getKeyName(SOFT_KEY_LEFT_MOTOROLA2).toUpperCase();
               if (softkeyLeftName.indexOf(SOFT_WORD)> -1) return PLATFORM_MOTOROLA;
        }
        catch(Throwable ex2){ }
        }
        }
      //Check if Siemenes
        try {
          Class.forName("com.siemens.mp.io.File");
          return PLATFORM_SIEMENS;
          }catch(Throwable ex) {}
      //Check if LG
        try {
          // Four separate class probes map to PLATFORM_LG; any single class being present is
          // enough.
          Class.forName("mmpp.media.MediaPlayer");
          return PLATFORM_LG;
          }catch(Throwable ex) { }
      try {
          Class.forName("mmpp.phone.Phone");
          return PLATFORM_LG;
      }catch(Throwable ex) { }
    try {
          Class.forName("mmpp.lang.MathFP");
          return PLATFORM_LG;
    }catch(Throwable ex) { }
    try {
          Class.forName("mmpp.media.BackLight");
          return PLATFORM_LG;
    }catch(Throwable ex) { }
        // Leads both soft-key lookups into their full scan of key codes.
        return PLATFORM_NOT_DEFINED;
    }
    
        /**
     *This method check if you are using special device with all 0-9 keys for moving
     */
    protected static boolean isNumericKeyPad(Canvas canvas){
       // Returns false for a letter keyboard, either when the letter codes 'A', 'D', 'W' and 'Z'
       // map to LEFT, RIGHT, UP and DOWN, or when the platform names a listed device. Any
       // exception, such as an unsupported letter code in the getKeyName loop or a null platform
       // property, ends in true.
       try {
	    //=== This method gets the name of the key represented by keyCode and then compares outputs. ===
            for (int i = 65; i < 91; i++){
              canvas.getKeyName(i);
            }
            //we can use the game action to our advantague
            if ((canvas.getGameAction(65) == Canvas.LEFT) &&  // 'A'
                (canvas.getGameAction(68) == Canvas.RIGHT) && // 'D'
                (canvas.getGameAction(87) == Canvas.UP) &&    // 'W'
                (canvas.getGameAction(90) == Canvas.DOWN)) {  // 'Z'
                return false;
            }
            String platform = System.getProperty("microedition.platform");
            // Substring match, so any platform string that contains a listed name counts as a
            // letter keyboard.
            for (int devCnt = 0; devCnt < _SQwertyDevices.length; devCnt++) {
                if (platform.indexOf(_SQwertyDevices[devCnt]) != -1)
                    return false;
            }
        } catch (Exception e) {
        }
        // Also the result when a check throws part way through.
        return true;
    }


}
