/*
 * Holds a mutable pair of integers, a main value and a sub value, and prints them as "mat:subMat",
 * so 5 and 2 give "5:2".
 */
package dorvoria;

public class EllianMat 
{
	private int mat = 0, subMat = 0;

	public int getMat() {
		return mat;
	}

	public void setMat(int mat) {
		this.mat = mat;
	}

	public int getSubMat() {
		return subMat;
	}

	public void setSubMat(int subMat) {
		this.subMat = subMat;
	}

	public EllianMat(int mat, int subMat)
	{
		this.mat = mat;
		this.subMat = subMat;
	}
	
	public String toString()
	{
		return mat + ":" + subMat;
	}
	
}
