package com.fenredex.spritesheet;

/**
 * 所有plist文件通用的头部信息
 *
 */
public class CommonFrame
{

	/**
	 * 代表plist文件的图片都合成到一张大图上,该属性表示这张大图的大小
	 */
	public Size textureSize;
	
	/**
	 * 代表plist文件的图片都合成到一张大图上，该属性表示这张大图的文件名字
	 */
	public String textureFileName;
	
}
