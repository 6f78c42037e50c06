/**
 * Holds position, type and two more ints; set fills them and sets is.
 */
public class type {

public int x;
public int y;
public int type;
public int m;
public int n;
public boolean is=false;

type(){

}

public void set(int xcorr,int ycorr, int mtype, int mm, int nn)
{
	x=xcorr;
	y=ycorr;
	is=true;
	type=mtype;
	m=mm;
	n=nn;
}

}
