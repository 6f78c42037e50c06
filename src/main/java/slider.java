/**
 * Stores a position, type and angle; only the four-argument set flips is to true.
 */
public class slider {
	
public int x;
public int y;
public int type;
public int angle;
public boolean is=false;

slider(){


		
}

public void set(int xcorr,int ycorr, int mtype, int angle)
{
	x=xcorr;
	y=ycorr;
	is=true;
	type=mtype;
	this.angle=angle;
}

public void set(int mtype)
{
	type=mtype;
}

}
