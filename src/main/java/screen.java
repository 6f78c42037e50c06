/**
 * Parses one text description of a screen into an id, a type, and a run of key=value entries that
 * fill the bg and menu_text slots and the form strings. The constructor creates every slot, then
 * extract reads the header and, for the three known types, hands off to set_menu. set_menu maps
 * each key to an INDEX_ constant and calls set_image_var, set_text_var, set_menu_var or
 * set_form_var. All of them share the start and end cursor fields: each handler is entered with
 * end on the key's '=' and leaves it on the ':' that closes the entry.
 */
public class screen {

/**
 * Slot numbers into bg, used for text, menu and form entries as well as images; each must stay
 * below 30, the array size set in the constructor.
 */
public static final int INDEX_IMG_BG=0;
public static final int INDEX_IMG_TOP=1;
public static final int INDEX_IMG_BOTTOM=2;
public static final int INDEX_IMG_LEFT=3;
public static final int INDEX_IMG_RIGHT=4;
public static final int INDEX_IMG_LEFT_SEL=5;
public static final int INDEX_IMG_RIGHT_SEL=6;
public static final int INDEX_IMG_UP=7;
public static final int INDEX_IMG_DOWN=8;
public static final int INDEX_IMG_CENTER=9;
public static final int INDEX_IMG_CENTER_SEL=10;
public static final int INDEX_IMG_MENUNODE=11;
public static final int INDEX_IMG_MENUNODE_SEL=12;
public static final int INDEX_TEXT_LEFT=13;
public static final int INDEX_TEXT_RIGHT=14;
public static final int INDEX_TEXT_CENTER=15;
public static final  int INDEX_IMG_DOWN_SEL=16;
public static final int INDEX_IMG_UP_SEL=17;
public static final  int INDEX_IMG_MENU=18;
public static final int INDEX_IMG_FORM=19;
public static final int INDEX_FORM=20;
public static final int INDEX_MENU=21;
public static final int INDEX_IMG_FONT1=22;
public static final int INDEX_IMG_FONT2=23;
public static final int INDEX_IMG_FONT3=24;

public static final int SCREEN_MENU=1;
public static final int SCREEN_FORM=2;
public static final int SCREEN_SPLASH=3;
/**
 * Buffer size used only by set_form_var, so a form title or text segment may reach 2000 characters
 * while every other reader is limited to 200.
 */
public static final int MAX_LENGTH=2000;
public  String screen_id, screen_type;
/**
 * Indexed by the INDEX_ constants; depending on the entry kind, a slot holds value, text, allign
 * and bg_img.
 */
bg_image[] bg;
/**
 * Filled in order by set_menu_var; a declared node count above 30 throws
 * ArrayIndexOutOfBoundsException.
 */
_menu_text[] menu_text;
public  String total_nodes;
public String form_title,form_text;


/**
 * Shared parse cursor: start is where the current segment begins and end is the delimiter found
 * after it; every parsing method advances both.
 */
int start=0, end=0;
screen(String source)
{
	bg=new bg_image[30];
	menu_text=new _menu_text[30];

	

	for(int i=0;i<30;i++)
	{
		bg[i]=new bg_image();
		menu_text[i]=new _menu_text();
	}

	extract(source,0);
}

private void extract(String source, int mm){


	char []temp_str;

	temp_str=new char[200];	

	start=end=0;
	// The id runs from just after the first '=' to the next ':' and is not trimmed, so 'id= home:'
	// yields ' home'. It must fit the 200-char buffer, or getChars throws.
	end=source.indexOf("=",0);
	end++;
	start=end;
	end=source.indexOf(":",start);

	source.getChars(start, end, temp_str,0);
	screen_id=new String(temp_str, 0, end-start);

	end++;
	start=end;
	end=source.indexOf("=",start);
	end++;
	start=end;
	end=source.indexOf(":",start);

	source.getChars(start, end, temp_str,0);
	screen_type=new String(temp_str, 0, end-start);
	screen_type=screen_type.trim();

	System.out.println("in splash 11");

	if(screen_type.compareTo("SCREEN_SPLASH")==0)
	{	System.out.println("in splash 111111111");
		set_menu(source);
	}

	else if(screen_type.compareTo("SCREEN_MENU")==0)
		{	System.out.println("in menu11111111111111");
			set_menu(source);
		}

	else if(screen_type.compareTo("SCREEN_FORM")==0)
	{
		System.out.println("in form1111111111");
		set_menu(source);
	}

}

	// Reads key=value entries one after another until the end of the source
	void set_menu(String source)
	{


		String temp_str=null;
		char [] temp_char=null;
		int current_id=0;

		
	
	while(true)
	{	
		// A fresh buffer is needed for each key because new String(temp_char) takes all 200 chars,
		// so leftovers from a longer earlier key would otherwise remain.
		temp_char=new char[200];
		current_id=-1;
		// At this point end sits on the ':' that closed the header or the previous entry, so this
		// step moves to the first character of the next key.
		end++;
		start=end;
		
		if(end>=source.length())
			break;
		end=source.indexOf("=",start);
		if(end<0)
			break;
		source.getChars(start, end,temp_char,0);
		temp_str=new String(temp_char);
		// The string is the key followed by NUL padding; trim drops those NULs, because they sort
		// below space, along with any spaces or line breaks around the key.
		temp_str=temp_str.trim();

		System.out.println("start="+temp_str+" m="+start+" n="+end);

		// Keys must match exactly; an unknown key leaves current_id at -1 and reaches default.
		if(temp_str.compareTo("bg_image")==0)
			current_id=INDEX_IMG_BG;
		else	if(temp_str.compareTo("top_image")==0)
			current_id=INDEX_IMG_TOP;
		else	if(temp_str.compareTo("left_button")==0)
			current_id=INDEX_IMG_LEFT;
		else	if(temp_str.compareTo("right_button")==0)
			current_id=INDEX_IMG_RIGHT;
		else	if(temp_str.compareTo("left_button_sel")==0)
			current_id=INDEX_IMG_LEFT_SEL;
		else	if(temp_str.compareTo("right_button_sel")==0)
			current_id=INDEX_IMG_RIGHT_SEL;
		else	if(temp_str.compareTo("center_button")==0)
			current_id=INDEX_IMG_CENTER;
		else	if(temp_str.compareTo("center_button_sel")==0)
			current_id=INDEX_IMG_CENTER_SEL;
		else	if(temp_str.compareTo("left_text")==0)
			current_id=INDEX_TEXT_LEFT;
		else	if(temp_str.compareTo("right_text")==0)
			current_id=INDEX_TEXT_RIGHT;
		else	if(temp_str.compareTo("up_arrow")==0)
			current_id=INDEX_IMG_UP;
		else	if(temp_str.compareTo("down_arrow")==0)
			current_id=INDEX_IMG_DOWN;
		else	if(temp_str.compareTo("up_arrow_sel")==0)
			current_id=INDEX_IMG_UP_SEL;
		else	if(temp_str.compareTo("down_arrow_sel")==0)
			current_id=INDEX_IMG_DOWN_SEL;
		else	if(temp_str.compareTo("menu_node_sel")==0)
			current_id=INDEX_IMG_MENUNODE_SEL;
		else	if(temp_str.compareTo("menu_node")==0)
			current_id=INDEX_IMG_MENUNODE;
		else	if(temp_str.compareTo("menu_bg")==0)
			current_id=INDEX_IMG_MENU;
		else	if(temp_str.compareTo("form_bg")==0)
			current_id=INDEX_IMG_FORM;
		else	if(temp_str.compareTo("menu")==0)
			current_id=INDEX_MENU;
		else	if(temp_str.compareTo("form")==0)
			current_id=INDEX_FORM;
		else	if(temp_str.compareTo("bottom_image")==0)
			current_id=INDEX_IMG_BOTTOM;



			
System.out.println("tester="+current_id);
		switch(current_id)
		{
			case INDEX_IMG_BG:
			   set_image_var(source,temp_str,INDEX_IMG_BG);
				break;

			case INDEX_IMG_TOP:
			   set_image_var(source,temp_str,INDEX_IMG_TOP);
				break;

			case INDEX_IMG_BOTTOM:
			   set_image_var(source,temp_str,INDEX_IMG_BOTTOM);
				break;

			case INDEX_IMG_LEFT:
			   set_image_var(source,temp_str,INDEX_IMG_LEFT);
				break;

			case INDEX_IMG_RIGHT:
			   set_image_var(source,temp_str,INDEX_IMG_RIGHT);
				break;

			case INDEX_IMG_LEFT_SEL:
			   set_image_var(source,temp_str,INDEX_IMG_LEFT_SEL);
				break;

			case INDEX_IMG_RIGHT_SEL:
			   set_image_var(source,temp_str,INDEX_IMG_RIGHT_SEL);
				break;

			case INDEX_IMG_UP:
			   set_image_var(source,temp_str,INDEX_IMG_UP);
				break;

			case INDEX_IMG_DOWN:
			   set_image_var(source,temp_str,INDEX_IMG_DOWN);
				break;

			case INDEX_IMG_UP_SEL:
			   set_image_var(source,temp_str,INDEX_IMG_UP_SEL);
				break;

			case INDEX_IMG_DOWN_SEL:
			   set_image_var(source,temp_str,INDEX_IMG_DOWN_SEL);
				break;

		   case INDEX_IMG_CENTER:
			   set_image_var(source,temp_str,INDEX_IMG_CENTER);
				break;
		   case INDEX_IMG_CENTER_SEL:
			   set_image_var(source,temp_str,INDEX_IMG_CENTER_SEL);
				break;

		   case INDEX_IMG_MENUNODE:
			   set_image_var(source,temp_str,INDEX_IMG_MENUNODE);
				break;

		   case INDEX_IMG_MENUNODE_SEL:
			   set_image_var(source,temp_str,INDEX_IMG_MENUNODE_SEL);
				break;

		   case INDEX_TEXT_LEFT:
			    set_text_var(source,temp_str,INDEX_TEXT_LEFT);
				break;

		   case INDEX_TEXT_RIGHT:
		 	 
			   set_text_var(source,temp_str,INDEX_TEXT_RIGHT);
				break;

		   case INDEX_TEXT_CENTER:
			   
			 	set_text_var(source,temp_str,INDEX_TEXT_CENTER);
				break;

		   case INDEX_MENU:
			   set_menu_var(source,temp_str,INDEX_MENU);
				break;

		   case INDEX_FORM:

			   set_form_var(source,temp_str,INDEX_FORM);
				break;

		   case INDEX_IMG_MENU:
			   set_image_var(source,temp_str,INDEX_IMG_MENU);
				break;

		   case INDEX_IMG_FORM:
			   set_image_var(source,temp_str,INDEX_IMG_FORM);
				break;

		   default:
					// An unknown entry is skipped whole by jumping to its closing ':'.
					end=source.indexOf(":",start);
					break;
			}
		}
	}	

	/**
	 * Expects 'key=1,name=text,name=align:', and any flag other than '1' skips the entry.
	 * 'left_text=1,t=Back,a=left:' stores text 'Back' and allign 'left' in bg[INDEX_TEXT_LEFT].
	 */
	void set_text_var(String source,String temp_str,int index_id)
	{
		
		char[] temp=new char[200];
		end++;
		start=end;
		end=source.indexOf(",", start);
		source.getChars(start, end, temp,0);
		temp_str=new String(temp, 0, end-start);
		temp_str=temp_str.trim();
		if(temp_str.compareTo("1")==0)
		{	

			bg[index_id].text="1";
			end++;
			start=end;
			end=source.indexOf("=",start);
			end++;
			start=end;
			end=source.indexOf(",",start);
			source.getChars(start, end,temp,0);
			temp_str=new String(temp, 0, end-start);
			temp_str=temp_str.trim();
			System.out.println("tester1"+temp_str);

			bg[index_id].text=temp_str;


			end++;
			start=end;
			end=source.indexOf("=",start);
			end++;
			start=end;
			end=source.indexOf(":",start);
			source.getChars(start, end,temp,0);
			temp_str=new String(temp, 0, end-start);
			temp_str=temp_str.trim();
			bg[index_id].allign=temp_str;
			
		}

		else
			end=source.indexOf(":",start);

	}


	/**
	 * Expects 'menu=1,[count,node,handle,...,node,handle,],name=align:'.
	 * 'menu=1,[2,Play,h1,Quit,h2,],a=left:' sets total_nodes to '2', menu_text[0] to Play/h1,
	 * menu_text[1] to Quit/h2, and allign to 'left'.
	 */
	void set_menu_var(String source,String temp_str,int index_id)
	{
		char temp[]=new char[200];

		end++;
		start=end;
		end=source.indexOf(",", start);
		source.getChars(start, end, temp,0);

		// The whole 200-char buffer becomes the string; trim strips the unused NUL tail, which
		// works only because the buffer is fresh.
		temp_str=new String(temp);
		temp_str=temp_str.trim();
		

		if(temp_str.compareTo("1")==0)
		{
			int nn=0;
			char temp_in1[]=new char[200];
			bg[index_id].bg_img="1";
			end++;
			start=end;
			end=source.indexOf("[", start);
			end++;
			start=end;
			end=source.indexOf(",", start);
			source.getChars(start, end, temp_in1,0);
			temp_str=new String(temp_in1);
			temp_str=temp_str.trim();
			total_nodes=temp_str;		
			System.out.println("extract="+temp_str);
			// A count that is not a plain integer throws NumberFormatException.
			nn=Integer.parseInt(total_nodes);

			

			for(int mm=0;mm<nn;mm++)
			{
				
				// Buffers are renewed for each field because the whole array becomes the string;
				// reusing one would keep the tail of a longer earlier value.
				char temp_in2[]=new char[200];
				end++;
				start=end;
				end=source.indexOf(",", start);
				source.getChars(start, end, temp_in2,0);
				temp_str=new String(temp_in2);
				temp_str=temp_str.trim();
				menu_text[mm].node=temp_str;
				
				end++;
				start=end;
				end=source.indexOf(",", start);
				temp_in2=new char[200];
				source.getChars(start, end, temp_in2,0);
				temp_str=new String(temp_in2);
				temp_str=temp_str.trim();
				menu_text[mm].handle_id=temp_str;
			}



			// The last handle ends at a ',', so the text from there up to the next ',' (the ']' in
			// the example) is passed over before the alignment is read.
			end++;
			start=end;
			end=source.indexOf(",", start);

			end++;
			start=end;
			end=source.indexOf("=", start);
			end++;
			start=end;
			end=source.indexOf(":", start);
			source.getChars(start, end, temp,0);
			temp_str=new String(temp, 0, end-start);
			temp_str=temp_str.trim();

			bg[index_id].allign=temp_str;
		}

		else
			end=source.indexOf(":", start);

	}

	/**
	 * Expects 'form=1,[title,text],name=align:'. The title stops at the first ',', while the text
	 * runs to ']' and may hold commas, so 'form=1,[Hi,Some, text],a=center:' gives 'Hi', 'Some,
	 * text' and allign 'center'.
	 */
	void set_form_var(String source,String temp_str,int index_id)
	{
		
		char temp[]=new char[MAX_LENGTH];

		end++;
		start=end;
		end=source.indexOf(",", start);
		source.getChars(start, end, temp,0);

		temp_str=new String(temp);
		temp_str=temp_str.trim();
		

		if(temp_str.compareTo("1")==0)
		{
			bg[index_id].bg_img="1";
			end++;
			start=end;
			end=source.indexOf("[", start);

			for(int mm=0;mm<2;mm++)
			{
				end++;
				start=end;

				if(mm==0)
				{
					end=source.indexOf(",", start);
					source.getChars(start, end, temp,0);
					temp_str=new String(temp, 0, end-start);
					temp_str=temp_str.trim();
					form_title=temp_str;
					System.out.println(form_title);

				}
					else
					{

						end=source.indexOf("]", start);
						source.getChars(start, end, temp,0);
						temp_str=new String(temp, 0, end-start);
						temp_str=temp_str.trim();
						form_text=temp_str;
						System.out.println(form_text);


					}

			}
				

			end++;
			start=end;
			end=source.indexOf("=", start);
			end++;
			start=end;

			end=source.indexOf(":", start);
			source.getChars(start, end, temp,0);
			temp_str=new String(temp, 0, end-start);
			temp_str=temp_str.trim();

			bg[index_id].allign=temp_str;
		}

		else
			end=source.indexOf(":", start);

	}

	/**
	 * Expects 'key=1,name=value,name=align:' and stores value and allign in bg[index_id], so
	 * 'bg_image=1,file=bg.png,a=center:' gives 'bg.png' and 'center'. Any flag other than '1'
	 * skips the entry.
	 */
	void set_image_var(String source,String temp_str,int index_id)
	{
		char temp[]=new char[200];

		end++;
		start=end;
		end=source.indexOf(",", start);
		source.getChars(start, end, temp,0);

		temp_str=new String(temp);
		temp_str=temp_str.trim();
		System.out.println("check="+temp_str);

		 if(temp_str.compareTo("1")==0)
		{
			bg[0].text="0";
			end++;
			start=end;
			end=source.indexOf("=", start);
			end++;
			start=end;
			end=source.indexOf(",", start);
			source.getChars(start, end, temp,0);

			temp_str=new String(temp, 0, end-start);
			temp_str=temp_str.trim();

			bg[index_id].value=temp_str;

			end++;
			start=end;
			end=source.indexOf("=", start);
			end++;
			start=end;
			end=source.indexOf(":", start);
			source.getChars(start, end, temp,0);
			temp_str=new String(temp, 0, end-start);
			temp_str=temp_str.trim();

			bg[index_id].allign=temp_str;
		}

		else
		end=source.indexOf(":", start);
	}

}
