/*
 * Keeps game progress in three MIDP record stores: a best score per level (stored as a short), an
 * unlock flag per level, and a ranked table of five int scores with names. Each open method opens
 * its store. If the store is empty it seeds default records; otherwise it reads record i+1 into
 * slot i of a static array, then sets an init flag so later opens skip the read. Getters load
 * lazily on first use, opening and then closing the store; setters update both the array and the
 * matching record. Array slot i and record ID i+1 line up because the seed loops add records in
 * index order to a fresh store.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class GameScore {

	/**
	 * Number of levels; sizes highScore, TopFive and level_flag, and is the record count seeded
	 * into the HighScores and Levellock stores.
	 */
	static int MAX_LEVEL = 20 ;

	/**
	 * Length of the ranked table and the record count of the TopFiveScore store; TopFive has
	 * MAX_LEVEL slots but only the first MAX_FBSCORE are read or written.
	 */
	static int MAX_FBSCORE = 5 ;
        /**
         * Best score for level i, kept in record i+1 of HighScores.
         */
        public static short[] highScore = new short[MAX_LEVEL] ;

	/**
	 * Ranked scores, highest at index 0, paired by index with highScoreName.
	 */
	public static int[]  TopFive = new int [MAX_LEVEL] ;
	/**
	 * Unlock flag for level i, kept in record i+1 of Levellock; Java's default false holds until a
	 * load succeeds.
	 */
	public static  boolean[] level_flag = new boolean[MAX_LEVEL];
	public static String[]  highScoreName = new String [MAX_FBSCORE];

	/**
	 * Handle for the HighScores store; null after closeHighScores.
	 */
	public static RecordStore myStore ;


	/**
	 * Handle for the Levellock store; null after closeLevellock.
	 */
	public static RecordStore rs;
    /**
     * Handle for the TopFiveScore store; null after closeTopFiveScore.
     */
    public static RecordStore Tscore ;
    
	/**
	 * Set only after a load or seed finishes without a RecordStoreException, so a failed load is
	 * tried again on the next open.
	 */
	public static boolean highScoresHaveBeenInit = false ;
	public static boolean LevellockHaveBeenInit  = false;
	public static boolean  TopFiveinit = false ;
	static final String REC_STORE = "ReadWriteRMS";

	/**
	 * Opens all three stores and leaves them open; nothing here closes them.
	 */
	public GameScore() {
		openHighScores() ;
		openLevelLock();
		openTopFiveScores();
	}


	/**
	 * Serializes a single false and adds it MAX_LEVEL times; on any store failure the store is
	 * closed and every flag keeps its default false.
	 */
	private static void initializeLock() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
					DataOutputStream dos = new DataOutputStream(baos) ;
					byte[] bytes ;
		try {
					try {
		// initially every level flag is false
					     dos.writeBoolean(false);
		    
				bytes = baos.toByteArray() ;
				dos.close() ;
			} catch (IOException ioe) {
				// Turns the stream failure into a RecordStoreException so the outer handler closes
				// the store.
				throw new RecordStoreException() ;
                                
			}
			
			for (int i = 0 ; i < MAX_LEVEL ; i++) {
				rs.addRecord(bytes, 0, bytes.length) ;
		
			}
                                                //initializing levellock is completed 
		} catch (RecordStoreException rse) {
			// Close the recordstore and reset state
			closeLevellock() ;
			
		}
	}


	static void openLevelLock(){
		try {
			rs = RecordStore.openRecordStore("Levellock", true) ;
			if (LevellockHaveBeenInit) {
				return ;
			}
			if (rs.getNumRecords() == 0) {
				initializeLock() ;
		
			} else {
				for (int i = 0 ; i < MAX_LEVEL ; i++) {
					// A missing record ID throws InvalidRecordIDException, a RecordStoreException,
					// which ends the whole loop and leaves LevellockHaveBeenInit false.
					byte[] data = rs.getRecord(i + 1) ;
				
					if (data != null) {
						try {
							ByteArrayInputStream bais = new ByteArrayInputStream(data) ;
							DataInputStream dis = new DataInputStream(bais) ;
							// An empty record fails with an IOException that is ignored, so that
							// level keeps its previous flag.
							level_flag[i] =  dis.readBoolean();
							
							dis.close() ;
						} catch (IOException ioe) {
	
						}
						} 
				}
			}
		
			LevellockHaveBeenInit = true ;
		} catch (RecordStoreException rse) {
			/**
                        * Cannot get levelflag's now
			 */
		}
	}

	

	/**
	 * Seeds five records, each an int 0 followed by an empty UTF string, and sets every name to ""
	 * so getHighScoreName never returns null after seeding.
	 */
	private static void initializeTopFiveScores() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
		DataOutputStream dos = new DataOutputStream(baos) ;
		byte[] bytes ;
		try {
			try {
				
				dos.writeInt(0);
				
				dos.writeUTF("");
				bytes = baos.toByteArray() ;
				dos.close() ;
			} catch (IOException ioe) {
				// This error handler will be invoked if the
				// write calls fail. Throw an exception
				// so the recordstore gets invalidated properly.
				throw new RecordStoreException() ;
			}
			
			for (int i = 0 ; i < MAX_FBSCORE ; i++) {
				Tscore.addRecord(bytes, 0, bytes.length) ;
				highScoreName[i] = "" ;
		
			}
		} 
	
                                  
			catch(RecordStoreException rse) {
			// Close the recordstore and reset state
			closeTopFiveScore() ;
			
		}
	}

	/**
	 * Each seeded record is a short 0 then an empty UTF string, the same layout setHighScore
	 * writes; the loader reads only the leading short.
	 */
	private static void initializeScores() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
		DataOutputStream dos = new DataOutputStream(baos) ;
		byte[] bytes ;
		try {
			try {
				dos.writeShort(0);
				
				dos.writeUTF("");
				bytes = baos.toByteArray() ;
				dos.close() ;
			} catch (IOException ioe) {
				// This error handler will be invoked if the
				// write calls fail. Throw an exception
				// so the recordstore gets invalidated properly.
				throw new RecordStoreException() ;
			}
			
			for (int i = 0 ; i < MAX_LEVEL ; i++) {
				myStore.addRecord(bytes, 0, bytes.length) ;
		
			}
                                                //initializing scores is completed 
		} catch (RecordStoreException rse) {
			// Close the recordstore and reset state
			closeHighScores() ;
			
		}
	}

	static void openHighScores() {
		try {
			myStore = RecordStore.openRecordStore("HighScores",  true) ;
			// After the first successful load only the handle is reopened; the array is trusted as
			// the current state.
			if (highScoresHaveBeenInit) {
				return ;
			}

			// See the number of records in the recordstore. If there are
			// none, we need to populate the recordstore with all 0's
			if (myStore.getNumRecords() == 0) {
			
				initializeScores() ;
			} else {
				// We have records, so read in the highscores
				for (int i = 0 ; i < MAX_LEVEL ; i++) {
					byte[] data = myStore.getRecord(i + 1) ;
					if (data != null) {
						try {
							ByteArrayInputStream bais = new ByteArrayInputStream(data) ;
							DataInputStream dis = new DataInputStream(bais) ;
							highScore[i] = dis.readShort();
							dis.close() ;
						} catch (IOException ioe) {
	
						}
					}
				}
			}
			highScoresHaveBeenInit = true ;
		} catch (RecordStoreException rse) {
			/**
			 * There was a problem initializing the record store. We
			 * cannot load or save high scores now. Other routines
			 * that use highScores will fail if initialization wasn't
			 * successful, so we don't clean it up here, or anywhere else.
			 */

		}
	}

	/**
	 * Unlike the other open methods, an already initialised table is read again from all five
	 * records rather than skipped.
	 */
	static void openTopFiveScores() {
		try {
			Tscore = RecordStore.openRecordStore("TopFiveScore", true) ;
			if (TopFiveinit) {
				System.out.println(" top five init");
				for (int i = 0 ; i < MAX_FBSCORE ; i++) {
					byte[] data = Tscore.getRecord(i + 1) ;
					if (data != null) {
						try {
							ByteArrayInputStream bais = new ByteArrayInputStream(data) ;
							DataInputStream dis = new DataInputStream(bais) ;
							 
							 TopFive[i] = dis.readInt();
	
							 // Fields are read in write order, int then UTF, matching
							 // initializeTopFiveScores and setTopFiveScore.
							 highScoreName[i] = dis.readUTF();
							 System.out.println(" loop2="+TopFive[i]);
							dis.close() ;
						} catch (IOException ioe) {
	
						}
					}
				}
				return ;
			}
						if (Tscore.getNumRecords() == 0) {
				System.out.println(" initiazling") ;
				initializeTopFiveScores() ;
			} else {
				System.out.println(" in reading");
				// We have records, so read in the highscores
				for (int i = 0 ; i < MAX_FBSCORE ; i++) {
					byte[] data = Tscore.getRecord(i + 1) ;
					if (data != null) {
						try {
							ByteArrayInputStream bais = new ByteArrayInputStream(data) ;
							DataInputStream dis = new DataInputStream(bais) ;
					
							TopFive[i] = dis.readInt();
							highScoreName[i] = dis.readUTF();
							
							dis.close() ;
						} catch (IOException ioe) {
	
						}
					}
				}
			}
			TopFiveinit = true ;
		} catch (RecordStoreException rse) {
		
		}
	}

	/**
	 * Closing sets the field to null, so the next open creates a new handle.
	 */
	static void closeHighScores() {
		if (myStore != null) {
			try {
				myStore.closeRecordStore() ;
			} catch (RecordStoreException frse) {

			}
			myStore = null ;
		}
	}

	static void closeTopFiveScore(){
		if (Tscore != null) {
			try {
				Tscore.closeRecordStore() ;
			} catch (RecordStoreException frse) {

			}
			Tscore = null ;
		}
	}

	static void closeLevellock(){
		if (rs != null) {
			try {
				rs.closeRecordStore() ;
			} catch (RecordStoreException frse) {

			}
			rs = null ;
		}
	}

	/**
	 * Writes one boolean to record level+1 when the Levellock store is open; if the store is
	 * closed or the write fails, only the in-memory flag changes. level must be in 0..MAX_LEVEL-1.
	 */
	public void setlevelLock(int level,boolean lvl_lock)
	{ try {
		
		byte[] data ;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
			DataOutputStream das = new DataOutputStream(baos) ;
			das.writeBoolean(lvl_lock) ;
			
			data = baos.toByteArray() ;
			das.close() ;
		} catch (IOException ioe) {
			throw new RecordStoreException() ;
		}
		
		if (rs != null) rs.setRecord(level+1, data, 0, data.length) ;		
	} catch (RecordStoreException rse) {
		
	}
         level_flag[level]=lvl_lock;
	}
      

	/**
	 * Inserts newScore at the first slot it strictly beats and shifts the rest down. Example:
	 * {50,40,30,20,10} with 35 gives i=2, then slots 4 and 3 take the old 3 and 2, giving
	 * {50,40,35,30,20}; the 10 drops off. A tie never displaces an entry.
	 */
	static void setTopFiveScore(int count, int newScore,String name) {
		 
	
		try {
			int i = 0 ; 
			for( i = 0 ; i <= 4 ; i++){
				if(newScore > TopFive[i])
					break;
				// Reached only after newScore has failed to beat the last entry, so the table
				// stays unchanged.
				if(i == 4){
					 
					return;
				}
			}
              
			int x = 4;
			
			// shift lower scores down to make room for the new one
		    while(x > i){
			        TopFive[x] = TopFive[x-1];
			        highScoreName[x] = highScoreName[x-1];
				x--;
			}
		    TopFive[i] = newScore;
		    highScoreName[i] = name;
			
	
			// Reopens the store, rewrites all five records and then closes it.
			Tscore = RecordStore.openRecordStore("TopFiveScore", true);
			for(int t = 0 ; t < MAX_FBSCORE ; t++){
				ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
				DataOutputStream dos = new DataOutputStream(baos) ;
				byte[] bytes ;
				try {
					
					dos.writeInt(TopFive[t]);
					
					dos.writeUTF(highScoreName[t]);
					// Closing first flushes the stream so toByteArray holds both fields.
					dos.close() ;
					bytes = baos.toByteArray() ;
				} catch (IOException ioe) {
					// This error handler will be invoked if the
					// write calls fail. Throw an exception
					// so the recordstore gets invalidated properly.
					throw new RecordStoreException() ;
				}
				System.out.println("adding records");
				Tscore.setRecord(t + 1, bytes, 0, bytes.length) ;
			}
			closeTopFiveScore() ;
	} catch (RecordStoreException rse) {
		
	}
   
	}

	

	/**
	 * Replaces the stored best only when newScore is strictly higher than the in-memory value; the
	 * score is narrowed to a short, so it must fit in 32767.
	 */
	static void setHighScore(int level, int newScore,String name) {
		 
		if (newScore <= highScore[level]) {
			return ;
		}
		try {
			
			byte[] data ;
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
				DataOutputStream das = new DataOutputStream(baos) ;
				das.writeShort((short) newScore) ;
				das.writeUTF(name) ;
				data = baos.toByteArray() ;
				das.close() ;
			} catch (IOException ioe) {
				throw new RecordStoreException() ;
			}
			myStore.setRecord(level+1, data, 0, data.length) ;
		} catch (RecordStoreException rse) {
			
		}
		// Runs even when the record write failed, so the array can be ahead of the store.
		highScore[level] = (short) newScore ;
           
	}

	/**
	 * The first call loads the flags and closes the store; later calls read the array only.
	 */
	static boolean  getLevelLock(int Level){
		
		if (!LevellockHaveBeenInit) {
			openLevelLock();
			closeLevellock();
		}
		return level_flag[Level];
	}
	
	
	static short getHighScore(int level) {
	
		if (!highScoresHaveBeenInit) {
			openHighScores() ;
			closeHighScores() ;
		}
		return highScore[level] ;
	
	}

	
	static int getTopFiveScore(int count){
		
		if (!TopFiveinit) {
			openTopFiveScores() ;
			closeTopFiveScore();
		}
		return TopFive[count] ;
	
		
	}

	static String getHighScoreName(int count){
		 
		if (!TopFiveinit) {
			openTopFiveScores() ;
			closeTopFiveScore();
		}
		return highScoreName[count];
	
	}
}
