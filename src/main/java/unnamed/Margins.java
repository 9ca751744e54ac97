/*
 * Plain mutable holder of four int edge values; the no-argument constructor leaves all of them
 * zero.
 */
package unnamed;

public final class Margins 
{

	public Margins(int left, int top, int right, int bottom) 
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public Margins() {}
	
	public int left;
    public int top;
    public int right;
    public int bottom;
 
    
}
