/*
 * One frame of a JSON sprite sheet, with fields named after the JSON keys shown below, plus atlas
 * name and size copied from the sheet metadata.
 */
package com.fenredex.spritesheet;

public class JsonFrame {
//	{
//        "filename":"loading_array-0001.png",
//        "frame":{"x":1061,"y":970,"w":125,"h":217},
//        "rotated":false,
//        "trimmed":true,
//        "spriteSourceSize":{"x":0,"y":1,"w":123,"h":213},
//        "sourceSize":{"w":125,"h":219},
//        "pivot":{"x":0.5,"y":0.5}
//    }
	
	public String filename;
	public boolean rotated;
	public boolean trimmed;
	
	public Rect frame;
	public Rect spriteSourceSize;
	
	public Size sourceSize;
	
	
	/**
	 * 代表Json文件的图片都合成到一张大图上,该属性表示这张大图的大小
	 */
	public Size textureSize;
	
	/**
	 * 代表Json文件的图片都合成到一张大图上，该属性表示这张大图的文件名字
	 */
	public String textureName;
}
