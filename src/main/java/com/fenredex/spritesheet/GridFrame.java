/*
 * Splits a texture into a row-by-column grid of cells in 0-1 coordinates; each cell holds a
 * four-corner quad and a repeat count of at least one.
 */
package com.fenredex.spritesheet;

public class GridFrame {
	public Vertex value;
	public int repeat;
	private int row;
	private int column;
	public int limit;
	private float rowBase,columnBase;
	
	public GridFrame(int row, int column, float x, float y, int repeat){
		this.row=row;
		this.column=column;
		limit=row*column;
		rowBase=1f/(float)row;
		columnBase=1f/(float)column;
		this.repeat=repeat;
		if (repeat<=0){
			this.repeat=1;
		}
		// Example: a 2-row, 4-column grid at origin gives (0,0.5), (0.25,0.5), (0,0), (0.25,0).
		value=new Vertex(new float[]{
				x,this.rowBase+y,
				this.columnBase+x,this.rowBase+y,
				x,y,
				this.columnBase+x,y
		});
	}
	
	public static GridFrame[] generate(int row,int column,int repeat){
		int limit=row*column;
		float rowBase=1f/(float)row;
		float columnBase=1f/(float)column;
		
		GridFrame[] frames=new GridFrame[limit];
		int count=0;
		for (int i=0;i<row;i++){
			for (int j=0;j<column;j++){
				// Cells fill row-major, so cell (i, j) lands at index i*column+j.
				frames[count]=new GridFrame(row, column, columnBase*(float)j, rowBase*(float)i, repeat);
				count++;
				if (count==limit){
					return frames;
				}
			}
		}
		
		return frames;
	}

}
